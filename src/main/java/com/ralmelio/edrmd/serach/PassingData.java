/*
 * Callback that hands back any number of values, of any type, to its receiver.
 */
package com.ralmelio.edrmd.serach;

/**
 * 接口方法回传数据
 */
public interface PassingData {
    void transferData(Object... data);
}
