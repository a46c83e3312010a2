/*
 * Shows string choices in a dialog pinned full width to the bottom of the window, with a cancel
 * row that only dismisses it. onCreate builds the list and sizes the window. Each row tap reaches
 * the listener with position as the index into names.
 */
package com.ralmelio.edrmd.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;

import java.util.List;

/**
 * Bottom sheet listing choices (e.g. "拍照" / "从相册选择") with a cancel row. A tap on a choice
 * is passed to the listener and closes the sheet.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Activity mActivity;
    private SelectDialogListener mListener;
    private List<String> mNames;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mNames = names;
        // Tapping outside the sheet dismisses it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout's root params are dropped and the explicit
        // params passed to setContentView decide its size.
        View view = getLayoutInflater().inflate(R.layout.dialog_select, null);
        ListView select_list = view.findViewById(R.id.select_list);
        select_list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mNames));
        select_list.setOnItemClickListener(this);
        TextView select_cancel_tv = view.findViewById(R.id.select_cancel_tv);
        select_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Full width at the bottom of the screen.
        Window window = getWindow();
        // Animation and size are set on the dialog's own window, overriding the theme's defaults.
        window.setWindowAnimations(R.style.MyAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is called without a null check, so it must be non-null; it runs before
        // dismiss, while the dialog is still showing.
        mListener.onItemClick(parent, view, position, id);
        dismiss();
    }
}
