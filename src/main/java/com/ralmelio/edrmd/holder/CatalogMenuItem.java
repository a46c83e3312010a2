/*
 * Chapter row of an expandable catalog. The adapter binds the model through onUpdateViews and
 * reports toggles through onExpansionToggled, and the click handler decides whether a toggle is
 * allowed. mCatalog is set in onUpdateViews and read by the click handler, so a tap before the
 * first bind shows the empty-chapter toast.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.CatalogDataBean;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

/**
 * Expandable row for one chapter of a note's catalog; its children are SubNoteItem rows. The
 * arrow image follows the row's expanded state.
 */
public class CatalogMenuItem extends AbstractExpandableAdapterItem {

    private TextView mName;
    private ImageView mArrow;
    private CatalogDataBean mCatalog;

    @Override
    public int getLayoutResId() {
        return R.layout.item_menu_catalog;
    }

    @Override
    public void onBindViews(View root) {
        // Installed once when the views are created; it reads whichever chapter is bound at the
        // moment of the click.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chapter without sections never expands.
                if (mCatalog == null || mCatalog.getSubNote() == null || mCatalog.getSubNote().size() == 0) {
                    ToastUtils.showToast("本章暂无内容");
                } else {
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

    /**
     * Sets arrow_down_log when expanded and arrow_up_log when collapsed.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
        if (expanded) {
            mArrow.setImageResource(R.drawable.arrow_down_log);
        } else {
            mArrow.setImageResource(R.drawable.arrow_up_log);
        }
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // The cast expects the adapter to pass a CatalogDataBean to this item; any other model
        // throws ClassCastException.
        mCatalog = (CatalogDataBean) model;
        mName.setText(mCatalog.getName());
        // A chapter without sections always shows the collapsed arrow, even when its list item is
        // marked expanded.
        if (mCatalog.getSubNote() == null || mCatalog.getSubNote().size() == 0) {
            onExpansionToggled(false);
        } else {
            onExpansionToggled(getExpandableListItem().isExpanded());
        }
    }
}
