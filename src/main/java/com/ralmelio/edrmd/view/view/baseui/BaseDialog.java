/*
 * The constructor sets up the window before any subclass calls setContentView. onTouchEvent then
 * turns touches beyond the window into onTouchOutside calls.
 */
package com.ralmelio.edrmd.view.view.baseui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

/**
 * 弹窗基类：无标题、透明背景（由布局自己画背景）。点击弹窗外部时不自动关闭，而是回调
 * onTouchOutside()，由子类决定关闭、隐藏还是不处理。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, which holds because subclasses
        // set their content after this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    /**
     * 点击了弹窗外部
     */
    protected abstract void onTouchOutside();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN && isOutside(event))) {
            onTouchOutside();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutside(MotionEvent event) {
        View decorView = getWindow().getDecorView();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Coordinates are relative to the window. With a 600×400 decor view, a touch at (650, 100)
        // is outside, while x exactly 600 still counts as inside.
        return x < 0 || y < 0 || x > decorView.getWidth() || y > decorView.getHeight();
    }
}
