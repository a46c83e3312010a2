/*
 * Fills one row of a direct-message detail list from a DirectMessageDetailsBean and sends taps on
 * it to other screens. setData loads the round avatar and the time. It then shows the message
 * either as plain text or, when the bean names a highlighted substring, with that substring as a
 * coloured clickable span and the whole row clickable. Both click paths end in link, which picks a
 * target screen from the bean's type code and reads mData at click time. A long press on the row
 * is passed to the holder's item callback with the row's position.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.DirectMessageDetailsBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.CouponActivity;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.bugly.beta.Beta;

public class DirectMessageDetailsHolder extends BaseHolder<DirectMessageDetailsBean> {
    @BindView(R.id.message_img)
    ImageView message_img;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.message_time)
    TextView message_time;
    @BindView(R.id.message_content_img)
    ImageView message_content_img;
    @BindView(R.id.activeName)
    TextView activeName;
    @BindView(R.id.message_details_layout)
    RelativeLayout message_details_layout;

    public DirectMessageDetailsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(DirectMessageDetailsBean data, int position) {
        super.setData(data, position);
        // CircleCrop crops the avatar to a circle; the placeholder image shows while it loads.
        Glide.with(mContext).load(data.getHeadImage2x())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.headplaceholder))
                .into(message_img);
        message_time.setText(data.getTime());
        // Holders are reused, so the plain branch clears any row click listener left from an
        // earlier bean that had a highlight.
        if (data.getBlueStr() == null || data.getBlueStr().isEmpty()) {
            message.setText(data.getMessage());
            message_details_layout.setOnClickListener(null);
        } else {
            setSpannableText(data.getMessage(), data.getBlueStr());
        }
        // Each optional part is set to GONE when its value is null or empty and to VISIBLE
        // otherwise, because a reused row may still carry the previous bean's visibility.
        if (data.getImage()==null|| data.getImage().isEmpty()){
            message_content_img.setVisibility(View.GONE);
        }else {
            message_content_img.setVisibility(View.VISIBLE);
            GlideImgManager.glideLoaderImg(data.getImage(), message_content_img);
        }
        if (data.getActiveName()==null||data.getActiveName().isEmpty()){
            activeName.setVisibility(View.GONE);
        }else {
            activeName.setVisibility(View.VISIBLE);
            activeName.setText(data.getActiveName());
        }
    }
    /**
     * Colours only the first occurrence of blueStr, and blueStr must occur in message, since
     * indexOf gives -1 otherwise. For message "Tap here now" and blueStr "here", start is 4 and
     * end is 8, covering exactly "here".
     */
    public void setSpannableText(String message, String blueStr) {
        int start = message.indexOf(blueStr, 0);
        int end = start + blueStr.length();
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                link(mData.getType());

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4FAFBC"));
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tap anywhere on the row runs the same link action as a tap on the highlighted words.
        message_details_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                link(mData.getType());
            }
        });
        // LinkMovementMethod is what lets the span receive taps; the transparent highlight hides
        // the colour otherwise drawn behind the span while it is pressed.
        this.message.setMovementMethod(LinkMovementMethod.getInstance());
        this.message.setHighlightColor(0x00000000);
        this.message.setText(spannableString);
    }

    /**
     * Returning true consumes the long press, so the row's click listener does not also fire on
     * release.
     */
    @OnLongClick(R.id.message_details_layout)
    boolean longgClick() {
        getItemOnClick().onClickCallbaclk(position);
        return true;
    }

    /**
     * Maps a type code to an action. 110 runs an upgrade check. 111 and 150 open the note by its
     * book id. 112 opens the notice URL with type "4", or does nothing when that URL is null or
     * empty. 120 and 121 open MyVIPActivity, and 130 and 131 open CouponActivity. 140 and any
     * other code do nothing.
     */
    private void link(String type) {
        Intent intent = null;
        switch (type) {
            case "110":
                // Asks the upgrade library for an update check; no intent is built for this code.
                Beta.checkUpgrade(true, false);
                break;
            case "111":
                intent = new Intent(mContext, NoteDetailsActivity.class);
                intent.putExtra("note_id",mData.getBookId());
                mContext.startActivity(intent);
                break;
            case "112":
                if (mData.getNoticeUrl()==null|| mData.getNoticeUrl().isEmpty()){
                    return;
                }
                intent=new Intent(mContext, PromoteDetailsActivity.class);
                intent.putExtra("news_url",mData.getNoticeUrl());
                intent.putExtra("type","4");
                mContext.startActivity(intent);
                break;
            case "120":
                intent = new Intent(mContext, MyVIPActivity.class);
                mContext.startActivity(intent);
                break;
            case "121":
                intent = new Intent(mContext, MyVIPActivity.class);
                mContext.startActivity(intent);
                break;
            case "130":
                intent = new Intent(mContext, CouponActivity.class);
                mContext.startActivity(intent);
                break;
            case "131":
                intent = new Intent(mContext, CouponActivity.class);
                mContext.startActivity(intent);
                break;
            case "140":
                break;
            case "150":
                intent = new Intent(mContext, NoteDetailsActivity.class);
                intent.putExtra("note_id", mData.getBookId());
                mContext.startActivity(intent);
                break;
        }
    }

}
