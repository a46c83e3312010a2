/*
 * Shows one map search result: setData loads the image, writes the name with the search keyword
 * highlighted, and shows the VIP label only when isVip is "1". Tapping the row opens
 * MapDetailActivity with the graph id and the name taken from the held bean.
 * SearchMapHolder_ViewBinding supplies the views and the click.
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
import com.ralmelio.edrmd.responsetentity.SearchGraphBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.MapDetailActivity;

public class SearchMapHolder extends BaseHolder<SearchGraphBean> {
    @BindView(R.id.note_img)
    ImageView note_img;
    @BindView(R.id.note_name)
    TextView note_name;
    @BindView(R.id.vip_tv)
    TextView vip_tv;
    public SearchMapHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void setData(SearchGraphBean data, int position) {
        super.setData(data, position);
        GlideImgManager.glideLoader(data.getImage(),note_img);
        setSpannableText(data.getName(),data.getKeyword());
        // Any isVip value other than exactly "1", including null or empty, hides the label with
        // INVISIBLE. INVISIBLE keeps the label's space, so the row layout does not shift from one
        // row to the next.
        if (data.getIsVip() != null && !data.getIsVip().isEmpty() && data.getIsVip().equals("1")) {
            if(data.getIsVip().equals("1")){
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else{
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 改变文字颜色
     */
    public void setSpannableText(String data, String key) {
        // Only the first match is coloured. For name "lung map" and key "map", a is 5 and b is 8,
        // so characters 5 to 7 get the span. A null name or key throws here, and an empty key
        // matches at 0 and gives an empty span.
        int a = data.indexOf(key);
        if (a >= 0) {
            int b = a + key.length();
            SpannableString ss = new SpannableString(data);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The span recolours its text from a fixed hex string and removes the
                    // underline a ClickableSpan draws by default. Its onClick does nothing.
                    ds.setColor(Color.parseColor("#EA8833"));
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View widget) {
                }
            };
            ss.setSpan(clickableSpan, a, b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            note_name.setText(ss);
        } else {
            note_name.setText(data);
        }
    }

    @OnClick({R.id.note_layout})
    void onClick(View v) {
        switch (v.getId()){
            case R.id.note_layout:
                Intent intent=new Intent(mContext,MapDetailActivity.class);
                intent.putExtra("graphId",mData.getGraphId());
                intent.putExtra("title",mData.getName());
                mContext.startActivity(intent);
                break;

        }
    }
}
