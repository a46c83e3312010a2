/*
 * Renders one chapter row of an expandable video catalog. onBindViews finds the name and arrow
 * views and makes the whole row clickable, onUpdateViews stores the bound chapter and matches the
 * arrow to the item's expansion state, and onExpansionToggled swaps the arrow image. A click
 * toggles expansion only when the stored chapter has at least one video, so onUpdateViews must run
 * before a row can open.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.VideoMenuBean;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class NoteVideoMenuItem extends AbstractExpandableAdapterItem {

    private TextView mName;
    private ImageView mArrow;
    /**
     * Chapter from the latest onUpdateViews; it stays null until then, which the click handler
     * checks first.
     */
    private VideoMenuBean mCompany;
    private int position;
    private ImageView see_img;

    @Override
    public int getLayoutResId() {
        return R.layout.item_menu_catalog;
    }
    @Override
    public void onBindViews(View root) {
        //容器可点击
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null chapter, a null video list and an empty list all show the toast instead,
                // so a chapter without videos never opens an empty child list.
                if(mCompany == null || mCompany.getVideos()==null || mCompany.getVideos().size()==0){
                    ToastUtils.showToast("本章暂无视频");
                }else{
                    doExpandOrUnexpand();
                }
            }
        });
        mName = (TextView) root.findViewById(R.id.menu_directory_tv);
        mArrow = (ImageView) root.findViewById(R.id.iv_arrow);
    }

    @Override
    public void onSetViews() {

    }
    @Override
    public void onExpansionToggled(boolean expanded) {
        if(expanded){
            mArrow.setImageResource(R.drawable.arrow_down_log);
        }else{
            mArrow.setImageResource(R.drawable.arrow_up_log);
        }
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        onSetViews();
        mCompany = (VideoMenuBean) model;
        this.position = position;
        mName.setText(mCompany.getName());
        // A chapter with no videos always gets the collapsed arrow, whatever the item's expansion
        // flag says; with zero videos arrow_up_log is shown even if isExpanded is true.
        if(mCompany.getVideos()==null || mCompany.getVideos().size()==0){
            onExpansionToggled(false);
        }else{
            onExpansionToggled(getExpandableListItem().isExpanded());
        }

    }
}
