// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou.expandablerecycleradapter): one row's view logic.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

/**
 * One row: the adapter inflates getLayoutResId(), calls onBindViews(root) and onSetViews() once,
 * and onUpdateViews(model, position) on every bind, position being the row in the adapter's list.
 */
public abstract class AbstractAdapterItem<T> {

    /** The listener given to BaseExpandableAdapter.setItemOnClickListener. */
    protected ItemOnClickListener itemOnClickListener;

    protected BaseExpandableAdapter adapter;

    public abstract int getLayoutResId();

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public abstract void onUpdateViews(T model, int position);

    /** Called by the adapter when the row is created. */
    public void attach(BaseExpandableAdapter adapter, ItemOnClickListener listener) {
        this.adapter = adapter;
        this.itemOnClickListener = listener;
    }
}
