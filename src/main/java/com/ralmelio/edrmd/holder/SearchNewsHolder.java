/*
 * Fills one news search result: setData shows the image, or clears it when there is none, then
 * writes the name into the title view with the search keyword coloured. A tap on the row opens
 * PromoteDetailsActivity with the item's url and type as extras. SearchNewsHolder_ViewBinding
 * connects the views and the click handler.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.SearchNewsBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;

public class SearchNewsHolder extends BaseHolder<SearchNewsBean> {
    @BindView(R.id.case_title)
    TextView case_title;
    @BindView(R.id.case_img)
    ImageView case_img;

    public SearchNewsHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void setData(SearchNewsBean data, int position) {
        super.setData(data, position);
        // A null or empty image skips loading and clears the previous image.
        if (data.getImage()!=null&&!data.getImage().isEmpty()){
            GlideImgManager.glideLoader(data.getImage(), case_img);
        } else {
            case_img.setImageDrawable(null);
        }
        // Both branches of setSpannableText set the title text, so a recycled row never keeps the
        // previous item's highlighted title.
        setSpannableText(data.getName(),data.getKeyword());
    }
    @OnClick(R.id.case_layout)
    void onClick(){
        Intent intent=new Intent(mContext, PromoteDetailsActivity.class);
        intent.putExtra("news_url",mData.getUrl());
        intent.putExtra("type",mData.getType());
        mContext.startActivity(intent);
    }

    /**
     * 改变文字颜色
     */
    public void setSpannableText(String data, String key) {
        // The first occurrence of key in data is coloured. For data "new drug news" and key
        // "drug", a is 4 and b is 8. With no match the plain name is shown, and a null name or key
        // throws.
        int a = data.indexOf(key);
        if (a >= 0) {
            int b = a + key.length();
            SpannableString ss = new SpannableString(data);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#EA8833"));
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View widget) {
                }
            };
            ss.setSpan(clickableSpan, a, b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            case_title.setText(ss);
        } else {
            case_title.setText(data);
        }
    }

}
