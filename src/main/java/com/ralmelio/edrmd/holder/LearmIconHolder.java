/*
 * Shows one icon on the learning screen and maps a tap to a screen by keyword, much like the home
 * icon holder. setData always hands the image to GlideImgManager with a fallback drawable and sets
 * the label. OnClickBt handles keywords 1 to 8. Keyword 7 opens the web page with the item's URL
 * and logs no analytics event.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.IconData;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.CaseActivity;
import com.ralmelio.edrmd.view.activity.HumanListActivity;
import com.ralmelio.edrmd.view.activity.MapTypeActivity;
import com.ralmelio.edrmd.view.activity.NewsActivity;
import com.ralmelio.edrmd.view.activity.NoteActivity;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;
import com.ralmelio.edrmd.view.activity.QuestionBankActivity;
import com.ralmelio.edrmd.view.activity.VideoListActivity;

public class LearmIconHolder extends BaseHolder<IconData> {
    ImageView icon_img;
    TextView icon_tv;
    public LearmIconHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(IconData data, int position) {
        super.setData(data, position);
        // Unlike the home icon holder, the image is passed to the loader even when it is null,
        // leaving the null case to GlideImgManager.
        GlideImgManager.glideLoaderImg(data.getImage(),icon_img,R.drawable.home_icon);
        icon_tv.setText(data.getName());
    }

    void OnClickBt(View view){
        // Only keywords 1 to 8 are handled, so 9, 10 and any other value make the tap do nothing.
        switch (mData.getKeyword()){
            case 1:
                mContext.startActivity(new Intent(mContext,NewsActivity.class));
                break;
            case 2:
                Intent humanListActivity = new Intent(mContext,HumanListActivity.class);
                // Uses the same fixed content id and extra key as the home icon holder's case 2.
                humanListActivity.putExtra("3d_content_id","2uMU");
                mContext.startActivity(humanListActivity);
                break;
            case 3:
                mContext.startActivity(new Intent(mContext,CaseActivity.class));
                break;
            case 4:
                mContext.startActivity(new Intent(mContext,MapTypeActivity.class));
                break;
            case 5:
                mContext.startActivity(new Intent(mContext,QuestionBankActivity.class));
                break;
            case 6:
                mContext.startActivity(new Intent(mContext,VideoListActivity.class));
                break;
            case 7:
                Intent intent7 = new Intent(mContext,PromoteDetailsActivity.class);
                intent7.putExtra("news_url",mData.getUrl());
                // The page type is sent as the string "2", not as a number.
                intent7.putExtra("type","2");
                mContext.startActivity(intent7);
                break;
            case 8:
                Intent intent8 = new Intent(mContext,NoteActivity.class);
                mContext.startActivity(intent8);
                break;
        }
    }
}
