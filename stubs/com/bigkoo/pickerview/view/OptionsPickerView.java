// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): one or two linked option wheels (NumberPicker) in an AlertDialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private final boolean restoreItem;
    private int option1;
    private int option2;
    private List<T> items1;
    private List<List<T>> items2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, OnOptionsSelectChangeListener changeListener,
                             int option1, int option2, boolean restoreItem) {
        this.context = context;
        this.listener = listener;
        this.changeListener = changeListener;
        this.option1 = option1;
        this.option2 = option2;
        this.restoreItem = restoreItem;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /** options2Items.get(i) are the second wheel's items while the first wheel is on item i. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
    }

    /** Opens the wheels on the last confirmed (or preset) items; "确定" reports the chosen indices. */
    public void show() {
        final LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        final NumberPicker picker1 = new NumberPicker(context);
        final NumberPicker picker2 = items2 == null ? null : new NumberPicker(context);
        fill(picker1, items1, option1);
        layout.addView(picker1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (picker2 != null) {
            fill(picker2, second(picker1.getValue()), option2);
            layout.addView(picker2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (changeListener != null) {
                        changeListener.onOptionsSelectChanged(picker1.getValue(), newVal, 0);
                    }
                }
            });
        }
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker2 != null) {
                    fill(picker2, second(newVal), restoreItem ? 0 : picker2.getValue());
                }
                if (changeListener != null) {
                    changeListener.onOptionsSelectChanged(newVal, picker2 == null ? 0 : picker2.getValue(), 0);
                }
            }
        });
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (items1 == null || items1.isEmpty()) {
                            return;
                        }
                        option1 = picker1.getValue();
                        option2 = picker2 == null ? 0 : picker2.getValue();
                        // The third index is always 0, in both change callbacks and here, since
                        // this stub builds at most two wheels; the library's OptionsPickerView
                        // also links a third wheel given through its three-list setPicker.
                        listener.onOptionsSelect(option1, option2, 0, layout);
                    }
                })
                .show();
    }

    private List<T> second(int option1) {
        return items2 != null && option1 < items2.size() ? items2.get(option1) : null;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        String[] values = new String[Math.max(items == null ? 0 : items.size(), 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
    }
}
