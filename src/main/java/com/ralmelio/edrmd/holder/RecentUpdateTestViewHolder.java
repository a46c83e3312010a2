/*
 * Fills a list row with a recently updated question bank item (cover image, name, guide text,
 * question count and a VIP tag) and opens the question bank chapter screen when the row is tapped.
 * The binding class assigns the view fields before setData runs. onClick reads mData and mContext
 * from BaseHolder, so it depends on setData having bound this row's item first.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.QuestionBankChapterActivity;
import com.umeng.analytics.MobclickAgent;

public class RecentUpdateTestViewHolder extends BaseHolder<RecentUpdateListBean> {

    TextView vip_tv;
    ImageView note_img;
    TextView note_title;
    TextView note_type;
    TextView note_num;


    public RecentUpdateTestViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int position) {
        super.setData(data, position);

        // Glide loads the cover into note_img, with default_img_3 as the fallback drawable.
        GlideImgManager.glideLoader(data.getImage(),note_img,R.drawable.default_img_3);
        note_title.setText(data.getName());
        note_type.setText(data.getGuide());
        // A total of 12 gives the text 共12题.
        note_num.setText("共" + data.getTotal() + "题");
        // The tag shows only when isVip is exactly "1". Null, empty or any other value hides it
        // with INVISIBLE, so the row keeps the tag's space. Each branch sets the visibility
        // because a reused row may still show the previous item's state.
        if (data.getIsVip()!=null&&!data.getIsVip().isEmpty()&&data.getIsVip().equals("1")) {
            if (data.getIsVip().equals("1")) {
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    void onClick(View view){
        switch (view.getId()) {
            case R.id.note_item_layout:
                // Logs the analytics event "question" before the screen opens.
                MobclickAgent.onEvent(mContext,"question");
                Intent intent = new Intent(mContext,QuestionBankChapterActivity.class);
                // The chapter screen receives the item's bookId and name, the name under the key
                // "title".
                intent.putExtra("bookId", mData.getBookId());
                intent.putExtra("title", mData.getName());
                mContext.startActivity(intent);
                break;
        }
    }


}
