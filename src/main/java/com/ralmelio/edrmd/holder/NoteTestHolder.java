package com.ralmelio.edrmd.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.TestOpstionBean;

/**
 * One answer option of a test question, e.g. "A. 心肌梗死". Type 1 marks a correct option and type
 * 2 a wrong pick; while type is 0 a selected option is highlighted. A tap reports the position to
 * the question fragment, which updates the selection.
 */
public class NoteTestHolder extends BaseHolder<TestOpstionBean> {

    @BindView(R.id.option_layout) LinearLayout option_layout;
    @BindView(R.id.option_tv) TextView option_tv;

    public NoteTestHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(TestOpstionBean data, int position) {
        super.setData(data, position);

        // R.array.tag holds the option letters A, B, C, ...
        String[] tag = mContext.getResources().getStringArray(R.array.tag);
        String letter = position < tag.length ? tag[position] : String.valueOf(position + 1);
        option_tv.setText(letter + ". " + data.getTestOption());

        switch (data.getType()) {
            case 1:
                option_layout.setBackgroundColor(Color.parseColor("#DDF1F4"));
                option_tv.setTextColor(Color.parseColor("#4FAFBC"));
                break;
            case 2:
                option_layout.setBackgroundColor(Color.parseColor("#FDE5E5"));
                option_tv.setTextColor(Color.parseColor("#FF5A5A"));
                break;
            default:
                if (data.isSelect()) {
                    option_layout.setBackgroundColor(Color.parseColor("#FDEFE3"));
                    option_tv.setTextColor(Color.parseColor("#EA8833"));
                } else {
                    option_layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    option_tv.setTextColor(Color.parseColor("#333333"));
                }
                break;
        }
    }

    @OnClick(R.id.option_layout)
    void onClick(View view) {
        if (getItemOnClick() != null) {
            getItemOnClick().onClickCallbaclk(position);
        }
    }
}
