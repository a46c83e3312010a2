/*
 * Backs a list of text options in which one position is highlighted. getView draws the row at
 * selectorPosition with the pressed background and white text, and every other row with the normal
 * background and grey text. changeState moves the highlight and triggers a redraw.
 */
package com.ralmelio.edrmd.commonadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmelio.edrmd.R;

import java.util.List;

public class SuggestTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * An int field starts at 0, so the first option is highlighted until changeState is called.
     */
    private int selectorPosition;

    public SuggestTypeAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mList!=null?mList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return mList!=null?position:0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each call
        // rebuilds the row's colors from selectorPosition.
        View root= View.inflate(mContext, R.layout.item_suggestion,null);
        TextView tv_menu= root.findViewById(R.id.tv);
        tv_menu.setText(mList.get(position));

        if (selectorPosition==position){
            tv_menu.setBackgroundResource(R.drawable.shape_suggest_button_pressed);
            tv_menu.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            tv_menu.setBackgroundResource(R.drawable.shape_suggest_button_normal);
            tv_menu.setTextColor(Color.parseColor("#999999"));
        }

        return root;
    }

    public void changeState(int pos){
        this.selectorPosition=pos;
        this.notifyDataSetChanged();
    }

}
