package com.ralmelio.edrmd.view.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the typed holders in multi-type comment lists; each subclass fills its row from one
 * item in bindHolder.
 */
public abstract class TypeBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public TypeBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(T item);
}
