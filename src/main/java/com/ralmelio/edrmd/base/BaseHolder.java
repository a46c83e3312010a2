/*
 * Generic RecyclerView row holder. It binds ButterKnife fields on the item view and stores per-row
 * state that an adapter sets: the row's item and position, a second item, two length figures, a
 * click flag, a list with a separate size value, and an ItemOnClick callback. Subclasses put view
 * setup in init(), which the constructor calls after binding.
 */
package com.ralmelio.edrmd.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：通用类型的Holder
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected View mView;
    protected T mData;
    protected T allData;
    protected int itemLength;
    protected int position;
    private boolean isClick = false;
    protected int datelenght;
    private int dataSize;
    private List<T> mDatas;      //集合数据


    public BaseHolder(View itemView) {
        super(itemView);
        mView = itemView;

        mContext = mView.getContext();

        // Binding comes before init() so an overriding init() already sees the bound views.
        ButterKnife.bind(this, mView);
        init();
    }

    public void init() {

    }

    /**
     * 获取根视图
     */
    public View getView() {
        return mView;
    }

    /**
     * 设置数据
     */
    public void setData(T data, int position) {
        mData = data;
        this.position = position;
    }

    /**
     * 设置数据
     */
    public void setallData(T data) {
        allData = data;
    }

    /**
     * @param length 集合长度
     * @param data   数据长度
     */
    public void itemLegith(int length, int data) {
        // Stores both numbers as given; nothing checks them against each other or against the
        // list.
        this.itemLength = length;
        this.datelenght = data;
    }

    /**
     * @param isClick Item点击事件
     */
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean isClick() {
        return this.isClick;
    }

    public void setListData(List<T> listData) {
        mDatas = listData;
    }

    public List<T> getListData() {
        // With no list set, each call returns a fresh empty list that is not stored, so items
        // added to it are lost.
        if (mDatas == null) {
            return new ArrayList<T>();
        } else {
            return mDatas;
        }
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public int getDataSize() {
        return dataSize;
    }

    /**
     * Null until setItemOnClick is called, so callers of getItemOnClick must check for null.
     */
    protected ItemOnClick itemOnClick;//item的点击事件

    public ItemOnClick getItemOnClick() {
        return itemOnClick;
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }


}
