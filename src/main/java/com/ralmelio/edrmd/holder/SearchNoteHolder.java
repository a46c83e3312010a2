/*
 * Fills one subject-level row of a note search: setData loads the cover and shows the subject
 * name, subtitle and VIP label. It then writes the content with the search keyword coloured. A tap
 * on the row opens SearchNoteDetailActivity with the keyword, the subject id under "noteId", and
 * the subject name as the title.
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
import com.ralmelio.edrmd.responsetentity.SearchNoteBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.SearchNoteDetailActivity;

public class SearchNoteHolder extends BaseHolder<SearchNoteBean> {
    @BindView(R.id.note_img)
    ImageView note_img;
    @BindView(R.id.note_name)
    TextView note_name;
    @BindView(R.id.note_price)
    TextView note_price;
    @BindView(R.id.source_tv)
    TextView source_tv;
    @BindView(R.id.keywords_tv)
    TextView keywords_tv;
    @BindView(R.id.more_note_detail)
    TextView more_note_detail;
    @BindView(R.id.vip_tv)
    TextView vip_tv;
    public SearchNoteHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void setData(SearchNoteBean data, int position) {
        super.setData(data, position);
        GlideImgManager.glideLoader(data.getImage(),note_img);
        note_name.setText(data.getSubjectName());
        note_price.setText(data.getSubTitle());
        // The label is VISIBLE for "1" and INVISIBLE for anything else, null and empty included,
        // so the row keeps the same width.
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
        // Only the first match gets the span. With content "cell cycle" and key "cycle", a is 5
        // and b is 10, so characters 5 to 9 are coloured. No match leaves the text plain.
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
    @OnClick({R.id.note_layout})
    void onClick(View v) {
        switch (v.getId()){
            case R.id.note_layout:
                Intent intent=new Intent(mContext,SearchNoteDetailActivity.class);
                intent.putExtra("keyword",mData.getKeyword());
                // The subject id is sent under the "noteId" key, so the receiving screen reads a
                // subject id from that name.
                intent.putExtra("noteId",mData.getSubjectId());
                intent.putExtra("title",mData.getSubjectName());
                mContext.startActivity(intent);
            break;

        }
    }

}
