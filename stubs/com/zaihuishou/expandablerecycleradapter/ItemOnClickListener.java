// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou.expandablerecycleradapter): row click callback.
package com.zaihuishou.expandablerecycleradapter;

/** Called by item views (through AbstractAdapterItem.itemOnClickListener) with their row data. */
public interface ItemOnClickListener {
    void ItemOnClick(int position, int type);
}
