/*
 * Builds a six-box code entry in code: a horizontal row of TextViews, then a transparent,
 * number-only EditText of the same height added after it so it sits on top and receives all
 * typing. After every text change the watcher copies each typed digit into its box and clears the
 * rest. It then tells the listener whether the code is complete. getEditContent reads the same
 * EditText text that the boxes mirror.
 */
package com.ralmelio.edrmd.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SMS code entry: a row of boxes, one digit each, over an invisible EditText that takes the
 * typing. Each change reports inputComplete() once all boxes are filled and invalidContent()
 * otherwise.
 */
public class VerifyCodeView extends RelativeLayout {

    /** Number of digits in a code. */
    private static final int COUNT = 6;

    private EditText editText;
    /**
     * Box i shows character i of the EditText; the array is filled once in the constructor and
     * never replaced.
     */
    private TextView[] textViews = new TextView[COUNT];
    /**
     * Null until setInputCompleteListener is called; text changes before that only update the
     * boxes.
     */
    private InputCompleteListener inputCompleteListener;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Boxes are 48dp high, which is 144 px at density 3.0; the EditText uses the same height
        // so it covers them.
        int boxHeight = (int) (48 * density);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(Color.parseColor("#333333"));
            GradientDrawable bg = new GradientDrawable();
            // The stroke is at least 1 px even on screens where density is below 1.
            bg.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            bg.setCornerRadius(4 * density);
            tv.setBackground(bg);
            // Zero width with weight 1 splits the row equally among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxHeight, 1f);
            lp.leftMargin = lp.rightMargin = (int) (5 * density);
            boxes.addView(tv, lp);
            textViews[i] = tv;
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Laid over the boxes, so a tap anywhere focuses it and opens the number keyboard.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at COUNT characters, so a seventh digit is rejected and the boxes never
        // overflow.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setBackground(null);
        // Text and cursor are hidden so that only the boxes show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxHeight));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < COUNT; i++) {
                    textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Reported on every change: typing the sixth digit gives inputComplete, and
                    // deleting one afterwards gives invalidContent.
                    if (code.length() == COUNT) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
