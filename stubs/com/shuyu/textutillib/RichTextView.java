// Stand-in for textutillib (com.shuyu.textutillib): a TextView that shows clickable @user and #topic# spans.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.List;

public class RichTextView extends TextView {

    private int atColor = Color.BLUE;
    private SpanAtUserCallBack spanAtUserCallBack;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAtColor(int atColor) {
        this.atColor = atColor;
    }

    public void setSpanAtUserCallBackListener(SpanAtUserCallBack spanAtUserCallBack) {
        this.spanAtUserCallBack = spanAtUserCallBack;
    }

    public void setRichText(String text) {
        setRichText(text, null, null);
    }

    /** Every "@name" of the users becomes a clickable span, every "#topic#" a coloured span. */
    public void setRichText(String text, List<UserModel> users, List<TopicModel> topics) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        String s = builder.toString();
        if (users != null) {
            for (final UserModel user : users) {
                String key = "@" + user.getUser_name();
                for (int i = s.indexOf(key); i >= 0 && key.length() > 1; i = s.indexOf(key, i + key.length())) {
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (spanAtUserCallBack != null) {
                                spanAtUserCallBack.onClick(widget, user);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(atColor);
                            ds.setUnderlineText(false);
                        }
                    }, i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Topics here take atColor and get no click callback, and no URLs are linked, whereas the
        // library's RichTextView has its own topic and link colours and callbacks for topic and
        // URL clicks.
        if (topics != null) {
            for (TopicModel topic : topics) {
                String key = "#" + topic.getTopicName() + "#";
                for (int i = s.indexOf(key); i >= 0 && key.length() > 2; i = s.indexOf(key, i + key.length())) {
                    builder.setSpan(new ForegroundColorSpan(atColor), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(builder);
    }

    /** A touch on a clickable span clicks it; any other touch goes on to the view or its parent. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (getText() instanceof Spanned && layout != null) {
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int line = layout.getLineForVertical(y);
            if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
                if (spans.length > 0) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        spans[0].onClick(this);
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
