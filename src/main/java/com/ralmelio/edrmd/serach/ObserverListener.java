package com.ralmelio.edrmd.serach;

//刷新数据回调
public interface ObserverListener {

     //更新数据
     void observerUpData(String webType);
}
