/*
 * Binds a StudyBean question bank to a card showing the cover, name, guide text, a question count,
 * and a VIP badge only for isVip "1". A tap logs the analytics event "question" and opens
 * QuestionBankChapterActivity, passing the bean's note id as "bookId" and its name as "title".
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.StudyBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.QuestionBankChapterActivity;
import com.umeng.analytics.MobclickAgent;

public class QuestionBankViewHolder extends BaseHolder<StudyBean> {

    @BindView(R.id.note_img) ImageView note_img;
    @BindView(R.id.note_title) TextView note_title;
    @BindView(R.id.note_type) TextView note_type;
    @BindView(R.id.note_num) TextView note_num;
    @BindView(R.id.vip_tv) TextView vip_tv;

    public QuestionBankViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(StudyBean data, int position) {
        super.setData(data, position);

        // Unlike NoteViewHolder, the image value is passed on as given, with no prefix added.
        GlideImgManager.glideLoader(data.getImage(), note_img, R.drawable.default_img_3);
        note_title.setText(data.getName());
        note_type.setText(data.getGuide());
        // The total sits between two fixed strings; a total of 30 displays as 共30题.
        note_num.setText("共" + data.getTotal() + "题");

        // A null value, an empty value or anything but "1" hides the badge with INVISIBLE, which
        // keeps its space in the layout.
        if(data.getIsVip() != null && !data.getIsVip().isEmpty() && data.getIsVip().equals("1")){
            if(data.getIsVip().equals("1")){
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else{
            vip_tv.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick(R.id.note_item_layout)
    void onClick(View view) {
       switch (view.getId()){
           case R.id.note_item_layout:
               MobclickAgent.onEvent(mContext, "question");
               Intent intent = new Intent(mContext, QuestionBankChapterActivity.class);
               // The chapter screen gets getNoteId under the key "bookId", not "note_id".
               intent.putExtra("bookId",mData.getNoteId());
               intent.putExtra("title", mData.getName());
               mContext.startActivity(intent);
               break;
       }
    }

}
