/*
 * Callback an item view invokes with the clicked position; BaseHolder holds one.
 */
package com.ralmelio.edrmd.base;

/**
 * 功能：Item点击事件回调接口
 */
public interface ItemOnClick {
    void onClickCallbaclk(int po);
}
