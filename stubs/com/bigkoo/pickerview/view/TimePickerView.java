// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): a date (DatePicker) or year (NumberPicker) in an AlertDialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean yearOnly;
    private final boolean cyclic;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean yearOnly, boolean cyclic,
                          Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.yearOnly = yearOnly;
        this.cyclic = cyclic;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** The date the picker opens on; after a choice it opens on the chosen one. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        final NumberPicker yearPicker;
        final DatePicker datePicker;
        final View view;
        if (yearOnly) {
            yearPicker = new NumberPicker(context);
            yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            int min = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
            int max = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
            yearPicker.setMinValue(min);
            yearPicker.setMaxValue(max);
            yearPicker.setWrapSelectorWheel(cyclic);
            yearPicker.setValue(Math.max(min, Math.min(date.get(Calendar.YEAR), max)));
            datePicker = null;
            view = yearPicker;
        } else {
            // Here cyclic only reaches the year-only wheel and this DatePicker never wraps,
            // whereas the library's setCyclic makes every one of its time wheels wrap.
            datePicker = new DatePicker(context);
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
            yearPicker = null;
            view = datePicker;
        }
        new AlertDialog.Builder(context)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = (Calendar) date.clone();
                        if (yearPicker != null) {
                            chosen.set(Calendar.YEAR, yearPicker.getValue());
                        } else {
                            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        date = chosen;
                        listener.onTimeSelect(chosen.getTime(), view);
                    }
                })
                .show();
    }
}
