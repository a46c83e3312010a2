/*
 * Registers or removes ObserverListener objects and passes a web type to them on notify.
 */
package com.ralmelio.edrmd.serach;

//刷新数据回调
public interface SubjectListener {
     void add(ObserverListener observer);
     void remove(ObserverListener observer);
     void notifyObserver(String webType);
}
