// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou.expandablerecycleradapter): the expandable adapter.
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a flat list in which an expanded {@link ExpandableListItem} is followed by its children.
 * The list given to the constructor / updateData is the adapter's own list and is edited in place:
 * expanding inserts the children after their group, collapsing removes them, so callers may look
 * rows up by adapter position in that same list. Subclasses map each row object to a type
 * (getItemViewType) and each type to a row view (getItemView).
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemHolder> {

    private List<Object> mData;
    private ItemOnClickListener mItemOnClickListener;
    private final Map<Object, Integer> mTypeCodes = new HashMap<>();
    private final List<Object> mTypes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public BaseExpandableAdapter(List data) {
        mData = data != null ? data : new ArrayList<>();
    }

    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    public abstract Object getItemViewType(Object t);

    public void setItemOnClickListener(ItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    /** Uses data as the adapter's list from now on and redraws. */
    @SuppressWarnings("unchecked")
    public void updateData(List data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Same as updateData: redraws every row of data. */
    public void refreshData(List data) {
        updateData(data);
    }

    /** Expands every collapsed group, children included if they are groups themselves. */
    public void expandAllParents() {
        for (int i = 0; i < mData.size(); i++) {
            Object item = mData.get(i);
            if (item instanceof ExpandableListItem && !((ExpandableListItem) item).isExpanded()) {
                expand(i);
            }
        }
        notifyDataSetChanged();
    }

    public void onParentListItemExpanded(int position) {
        Object item = mData.get(position);
        if (item instanceof ExpandableListItem && !((ExpandableListItem) item).isExpanded()) {
            int count = expand(position);
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        }
    }

    public void onParentListItemCollapsed(int position) {
        Object item = mData.get(position);
        if (item instanceof ExpandableListItem && ((ExpandableListItem) item).isExpanded()) {
            int count = removeChildren(position);
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    /** The row of item in the adapter's list (compared by identity), or -1. */
    public int indexOf(Object item) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private int expand(int position) {
        ExpandableListItem group = (ExpandableListItem) mData.get(position);
        group.setExpanded(true);
        List<?> children = group.getChildItemList();
        if (children == null) {
            return 0;
        }
        mData.addAll(position + 1, children);
        return children.size();
    }

    /** Removes the rows that follow the group at position as its children (and theirs). */
    private int removeChildren(int position) {
        ExpandableListItem group = (ExpandableListItem) mData.get(position);
        List<?> children = group.getChildItemList();
        int count = 0;
        if (group.isExpanded() && children != null) {
            for (Object child : children) {
                if (mData.size() > position + 1 && mData.get(position + 1) == child) {
                    if (child instanceof ExpandableListItem) {
                        count += removeChildren(position + 1);
                    }
                    mData.remove(position + 1);
                    count++;
                }
            }
        }
        group.setExpanded(false);
        return count;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mData.get(position));
        Integer code = mTypeCodes.get(type);
        if (code == null) {
            code = mTypes.size();
            mTypeCodes.put(type, code);
            mTypes.add(type);
        }
        return code;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(mTypes.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.attach(this, mItemOnClickListener);
        item.onBindViews(root);
        item.onSetViews();
        return new ItemHolder(root, item);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.item.onUpdateViews(mData.get(position), position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> item;

        ItemHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            this.item = item;
        }
    }
}
