/*
 * Adapter for lists that subclasses create and fill per view type. This class owns the data list
 * and attaches a click listener to each row's root view. View types come from getItemViewType,
 * which this class leaves at its default.
 */
package com.ralmelio.edrmd.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 功能：由子类创建和绑定 Holder 的列表适配器；点击一行时回调该行的位置和数据。
 */
public abstract class TypesRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;
    private OnItemClickListener onItemClickListener;

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int type);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T data);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final T data = mData.get(position);
        onBind(holder, position, data);
        // The listener is replaced on every bind. A click reports the position and item captured
        // at bind time; they are not looked up again when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // applies.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Object object);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
