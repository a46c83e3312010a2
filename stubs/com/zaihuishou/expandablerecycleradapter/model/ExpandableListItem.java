// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou.expandablerecycleradapter): a group row's model.
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

public interface ExpandableListItem {

    /** The children shown under this item while it is expanded (may be null). */
    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
