/*
 * Shows a full-width, bottom-anchored dialog whose grid lists the items of a caller-supplied list,
 * each rendered by its toString(). The three-argument constructor inflates the layout, binds a
 * DialogAdapter over the list in initViews, scales the view with AutoUtils and sets it as content;
 * onCreate then sizes and positions the window. A tap on a grid cell is passed to the
 * EdrmdDialogListener with its position, and then the dialog closes. The adapter takes its
 * inflater from mActivity, so it can only be built after mActivity is assigned.
 */
package com.ralmelio.edrmd.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;

import java.util.List;

public class EdrmdDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Activity mActivity;
    private EdrmdDialogListener mListener;
    private List<?> list;

    public EdrmdDialog(Context context) {
        super(context);
    }

    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    /**
     * Calls the listener before dismissing; id equals position because getItemId returns the
     * position unchanged, so either can index the data list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mListener.onItemClick(parent, view, position, id);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        this.getWindow().setAttributes(wl);
        wl.width = d.getWidth();
        wl.gravity = Gravity.BOTTOM;
        // Reapplying the attributes is what makes the full display width and bottom gravity take
        // effect on the window.
        window.setAttributes(wl);
        window.setWindowAnimations(com.ralmelio.edrmd.R.style.MyAnimation);
    }

    private void initViews(View view) {
        DialogAdapter dialogAdapter = new DialogAdapter(list);
        GridView dialog_list = (GridView) view.findViewById(R.id.dialog_list);
        dialog_list.setOnItemClickListener(this);
        dialog_list.setAdapter(dialogAdapter);
    }

    /**
     * Order matters: mActivity must be set before initViews, since the DialogAdapter constructor
     * reads its LayoutInflater from it.
     */
    public EdrmdDialog(Activity activity, EdrmdDialogListener listener, List data) {
        super(activity);
        this.mActivity = activity;
        this.mListener = listener;
        this.list = data;
        View v = (View) getLayoutInflater().inflate(com.ralmelio.edrmd.R.layout.item_dialog_edrmdlist, null);
        initViews(v);
        AutoUtils.auto(v);
        this.setCanceledOnTouchOutside(true);
        super.setContentView(v);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface EdrmdDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public static class Viewholder {
        public ImageView mImageview;
        public TextView mTextview;
    }

    private class DialogAdapter extends BaseAdapter {
        private Viewholder viewholder;
        private LayoutInflater layoutInflater;
        private List<?> mStrings;

        public DialogAdapter(List<?> list) {
            this.mStrings = list;
            layoutInflater = mActivity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // A null list yields an empty grid instead of throwing.
            return mStrings == null ? 0 : mStrings.size();
        }

        @Override
        public Object getItem(int position) {
            return mStrings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles cells: a cell is inflated and scaled only when convertView is null, and its
         * TextView is cached in a Viewholder tag; reused cells read the holder back, so only the
         * text is rebound for each position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewholder = new Viewholder();
                convertView = layoutInflater.inflate(com.ralmelio.edrmd.R.layout.item_dialog_edrmd, null);
                AutoUtils.auto(convertView);
                viewholder.mTextview = (TextView) convertView.findViewById(R.id.mTextview);
                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }
            viewholder.mTextview.setText(mStrings.get(position).toString());
            return convertView;
        }
    }
}
