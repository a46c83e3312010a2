// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): an options picker's wheels moved.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
