/*
 * Fills one home-screen card from a RecentUpdateBean and turns taps on it into screens. setData
 * sets the title, subtitle and two header colours, shows up to three detail names, and turns the
 * bean's type string into the numeric `type` field. onClick uses that field for the "see all"
 * path. For the three item rows, it re-reads the bound item's type string through startActivity.
 * The binding class must fill the view fields before setData runs.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.RecentUpdateBean;
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;
import com.ralmelio.edrmd.view.activity.QuestionBankChapterActivity;
import com.ralmelio.edrmd.view.activity.RecentUpdateActivity;
import com.ralmelio.edrmd.view.activity.VideoChapterActivity;

public class HomeViewHolder extends BaseHolder<RecentUpdateBean>{
    /**
     * The three item rows, in the order one, two, third, so index i shows detail entry i.
     */
    TextView[] textViews;

    TextView title_tv;
    TextView subTitle;
    TextView see_all_tv;
    TextView item_one_tv;
    TextView item_two_tv;
    TextView item_third_tv;
    LinearLayout item_top_layout;
    LinearLayout item_botton_layout;

    /**
     * Set to 0 when the type is unknown or null, 1 for video, 2 for note and 3 for test; onClick
     * reads it to decide the "see all" target.
     */
    private int type;

    public HomeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateBean data, int posi) {
        super.setData(data, posi);
        title_tv.setText(data.getTitle());
        subTitle.setText(data.getSubTitle());
        // A null or empty detail list hides the "see all" link and all three rows.
        if(data.getDetail()!=null && data.getDetail().size()>0) {
            // "See all" appears only when there are at least three entries; with two or fewer it
            // is hidden but keeps its space.
            if(data.getDetail().size()>=3){
                see_all_tv.setVisibility(View.VISIBLE);
            }else {
                see_all_tv.setVisibility(View.INVISIBLE);
            }
            // With two entries, rows 0 and 1 show names and row 2 is made invisible, so a reused
            // holder never shows a stale third name.
            for(int i=0;i<textViews.length;i++){
                if(i<data.getDetail().size()) {
                    textViews[i].setText(data.getDetail().get(i).getName());
                    textViews[i].setVisibility(View.VISIBLE);
                }else {
                    textViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }else {
            see_all_tv.setVisibility(View.INVISIBLE);
            for(int i=0;i<textViews.length;i++){
                textViews[i].setVisibility(View.INVISIBLE);
            }
        }
        ((GradientDrawable)item_top_layout.getBackground()).setColor(Color.parseColor("#"+data.getHeadColor()));
        ((GradientDrawable)item_botton_layout.getBackground()).setColor(Color.parseColor("#"+data.getSubColor()));
        // Reset on every bind because the holder is reused; without it, a type from an earlier
        // item would survive an unknown type.
        type = 0;
        if(data.getType()!=null){
            switch (data.getType()){
                case "video":
                    type = 1;
                    break;
                case "note":
                    type = 2;
                    break;
                case "test":
                    type = 3;
                    break;
            }
        }
    }

    /**
     * Item taps read detail entries 0 to 2 directly, relying on setData showing a row only when
     * that entry exists.
     */
    void onClick(View view){
        switch (view.getId()){
            case R.id.item_one_tv:
                startActivity(mData.getDetail().get(0).getDataId(),mData.getDetail().get(0).getName());
                break;
            case R.id.item_two_tv:
                startActivity(mData.getDetail().get(1).getDataId(),mData.getDetail().get(1).getName());
                break;
            case R.id.item_third_tv:
                startActivity(mData.getDetail().get(2).getDataId(),mData.getDetail().get(2).getName());
                break;
            case R.id.see_all_tv:
            case R.id.free_item_layout:
                // An unrecognised type (0) leaves the tap with no effect instead of opening the
                // list with no type.
                if (type<=0){
                    return;
                }
                Intent allintent = new Intent(mContext, RecentUpdateActivity.class);
                allintent.putExtra("type",type);
                mContext.startActivity(allintent);
                break;
        }
    }

    /**
     * Switches on the raw type string again; each target takes the id under its own extra key, and
     * only the test screen also gets the name as "title". Any other type launches nothing.
     */
    private void startActivity(String dataId, String name) {
        if (mData.getType()!=null){
            switch (mData.getType()){
                case "video":
                    Intent videointent = new Intent(mContext, VideoChapterActivity.class);
                    videointent.putExtra("subjectId",dataId);
                    mContext.startActivity(videointent);
                    break;
                case "note":
                    Intent noteintent = new Intent(mContext, NoteDetailsActivity.class);
                    noteintent.putExtra("note_id",dataId);
                    mContext.startActivity(noteintent);
                    break;
                case "test":
                    Intent testintent = new Intent(mContext, QuestionBankChapterActivity.class);
                    testintent.putExtra("bookId",dataId);
                    testintent.putExtra("title",name);
                    mContext.startActivity(testintent);
                    break;
            }
        }
    }
}
