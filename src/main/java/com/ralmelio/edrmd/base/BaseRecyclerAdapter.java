/*
 * Generic list adapter whose rows are created reflectively and filled by the holder itself. The
 * data list is held by reference, so setData, addAll and removeData all act on the list the caller
 * passed in. Each of them triggers a full refresh. A holder class must declare a public
 * constructor that takes a single View.
 */
package com.ralmelio.edrmd.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：通用列表适配器。每一行用 layoutId 生成，再通过 holderClass 的 (View) 构造方法创建 Holder；
 * 绑定时把数据、位置和 Item 点击回调交给 Holder，点击由 Holder 自己处理。
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    private List<T> mData;
    private int layoutId;
    private Class<? extends BaseHolder> holderClass;
    private ItemOnClick itemOnClick;

    public BaseRecyclerAdapter(int layoutId, Class<? extends BaseHolder> holderClass) {
        this(null, layoutId, holderClass);
    }

    public BaseRecyclerAdapter(List<T> data, int layoutId, Class<? extends BaseHolder> holderClass) {
        this.mData = data;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            // getConstructor only finds a public (View) constructor. If that constructor is
            // missing or throws, the error comes out as a RuntimeException that names the holder
            // class.
            return (BaseHolder<T>) holderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        // On each bind the holder receives the current click callback, the whole list and its size
        // before its own item, so its setData can rely on them.
        holder.setItemOnClick(itemOnClick);
        holder.setListData(mData);
        holder.setDataSize(mData.size());
        holder.itemLegith(getItemCount(), mData.size());
        holder.setData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 替换数据并刷新；保留传入的列表本身，外部对它的修改在 notifyDataSetChanged 后可见
     */
    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据并刷新
     */
    public void addAll(List<T> data) {
        // Starts a fresh list when none was given, for example after the one-argument constructor.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void removeData(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
        // Rebinds every row so that existing holders pick up the new callback.
        notifyDataSetChanged();
    }
}
