// Stand-in for textutillib (com.shuyu.textutillib): an EditText that colours @user and #topic# text.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub only colours the text, so a backspace removes a mention one character at a time,
 * unlike textutillib's RichEditText, which deletes a whole mention at once.
 */
public class RichEditText extends EditText {

    private final List<UserModel> users = new ArrayList<>();
    private final List<TopicModel> topics = new ArrayList<>();
    private int atColor = Color.BLUE;
    private int topicColor = Color.BLUE;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                colorize(s);
            }
        });
    }

    /** Called by RichEditBuilder.builder(). */
    void setup(List<UserModel> userModels, List<TopicModel> topicModels, int atColor, int topicColor) {
        users.clear();
        if (userModels != null) users.addAll(userModels);
        topics.clear();
        if (topicModels != null) topics.addAll(topicModels);
        this.atColor = atColor;
        this.topicColor = topicColor;
        colorize(getText());
    }

    /** Inserts "@name " at the cursor; the name is coloured from then on. */
    public void resolveAtResult(UserModel userModel) {
        users.add(userModel);
        int start = Math.max(getSelectionStart(), 0);
        getText().insert(start, "@" + userModel.getUser_name() + " ");
    }

    public String getRealText() {
        return getText().toString();
    }

    private void colorize(Editable s) {
        for (MentionSpan span : s.getSpans(0, s.length(), MentionSpan.class)) {
            s.removeSpan(span);
        }
        String text = s.toString();
        for (UserModel user : users) {
            mark(s, text, "@" + user.getUser_name(), atColor);
        }
        for (TopicModel topic : topics) {
            mark(s, text, "#" + topic.getTopicName() + "#", topicColor);
        }
    }

    private static void mark(Editable s, String text, String key, int color) {
        for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
            s.setSpan(new MentionSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class MentionSpan extends ForegroundColorSpan {
        MentionSpan(int color) {
            super(color);
        }
    }
}
