/*
 * Shows one note passage in a note search: setData puts the title in source_tv and the content,
 * with the keyword coloured, in keywords_tv, and shows the VIP label when isVip is "1". A tap on
 * the row opens WebActivity on a reading page, but only when the bean reports isAvailable. The
 * page URL's query carries the note id, the stored user id and token, and the app version name.
 * When the bean is not available, a toast message is shown instead.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.SearchNoteBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.WebActivity;
import com.tsy.sdk.myokhttp.util.ToastUtils;

public class SearchNoteDetailHolder extends BaseHolder<SearchNoteBean> {
    @BindView(R.id.source_tv)
    TextView source_tv;
    @BindView(R.id.keywords_tv)
    TextView keywords_tv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.vip_tv)
    TextView vip_tv;

    public SearchNoteDetailHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void setData(SearchNoteBean data, int position) {
        super.setData(data, position);
        source_tv.setText(data.getTitle());
        // A null, empty or any value other than "1" leaves the label INVISIBLE, so it still takes
        // up its space.
        if (data.getIsVip() != null && !data.getIsVip().isEmpty() && data.getIsVip().equals("1")) {
            if(data.getIsVip().equals("1")){
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else{
            vip_tv.setVisibility(View.INVISIBLE);
        }
        setSpannableText(data.getContent(),data.getKeyword());
    }

    /**
     * 改变文字颜色
     */
    public void setSpannableText(String data, String key) {
        // The content is searched, not the title. For content "acute chest pain" and key "chest",
        // a is 6 and b is 11, so only that first match is coloured.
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
            keywords_tv.setText(ss);
        } else {
            keywords_tv.setText(data);
        }
    }
    @OnClick({R.id.layout})
    void onClick(View v) {
        switch (v.getId()){
            case R.id.layout:
                if (mData.isAvailable()) {
                    Intent intent=new Intent(mContext, WebActivity.class);
                    intent.putExtra("position",mData.getNoteId());
                    // The user id and token are read through SPUtils with "" passed as the default
                    // and joined into the query as text, together with the note id and the version
                    // name.
                    intent.putExtra("url","https://app.notes.example/notes_app/study/v3.0/read"+"?noteId="+mData.getNoteId()+
                            "&userId="+SPUtils.get(mContext, "userId", "")
                            +"&token="+SPUtils.get(mContext, "usertoken", "")+
                            "&appVersion="+ APKVersionCodeUtils.getVerName(mContext));
                    mContext.startActivity(intent);
                }else{
                    ToastUtils.showToast("您还没有开通会员或购买此书");
                }
                break;
        }
    }
}
