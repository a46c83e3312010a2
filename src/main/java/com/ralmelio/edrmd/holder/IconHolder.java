/*
 * Shows one home-menu icon and turns a tap into navigation. setData loads the image, falling back
 * to a local drawable, and sets the label. OnClickBt switches on the item's keyword to choose a
 * screen. Keywords 7, 9 and 10 log an analytics event and then open a web page with the item's
 * URL.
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
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class IconHolder extends BaseHolder<IconData> {
    ImageView icon_img;
    TextView icon_tv;
    public IconHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(IconData data, int position) {
        super.setData(data, position);
        // A null image skips the load and shows the placeholder icon instead.
        if (data.getImage()!=null) {
            GlideImgManager.glideLoaderImg(data.getImage(), icon_img, R.drawable.home_icon);
        } else {
            icon_img.setImageResource(R.drawable.home_icon);
        }
        icon_tv.setText(data.getName());
    }

    void OnClickBt(View view){
        // Keyword values 1 to 10 each map to a target; any other value makes the tap do nothing.
        switch (mData.getKeyword()){
            case 1:
                mContext.startActivity(new Intent(mContext,NewsActivity.class));
                break;
            case 2:
                Intent humanListActivity = new Intent(mContext,HumanListActivity.class);
                // Passes a fixed content id under the same extra key the module list items use.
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
            case 9:
            case 10:
                // Records an "h5_onclick" event labelled with the item's name before the page
                // opens, so the event is logged even if the launch fails.
                Map<String, Object> label=new HashMap<>();
                label.put("type",mData.getName());
                MobclickAgent.onEventObject(mContext,"h5_onclick",label);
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
