// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou.expandablerecycleradapter): a group row.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

/**
 * A row for an {@link ExpandableListItem}. doExpandOrUnexpand() (e.g. from the row's click
 * listener) shows or hides its children and then calls onExpansionToggled(expanded).
 */
public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    private ExpandableListItem mExpandableListItem;

    public abstract void onExpansionToggled(boolean expanded);

    @Override
    public void onUpdateViews(Object model, int position) {
        mExpandableListItem = model instanceof ExpandableListItem ? (ExpandableListItem) model : null;
    }

    public ExpandableListItem getExpandableListItem() {
        return mExpandableListItem;
    }

    public void doExpandOrUnexpand() {
        if (mExpandableListItem == null || adapter == null) {
            return;
        }
        int position = adapter.indexOf(mExpandableListItem);
        if (position < 0) {
            return;
        }
        if (mExpandableListItem.isExpanded()) {
            adapter.onParentListItemCollapsed(position);
        } else {
            adapter.onParentListItemExpanded(position);
        }
        onExpansionToggled(mExpandableListItem.isExpanded());
    }
}
