package com.ralmelio.edrmd.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager whose swiping can be taken over. With setIntercept(true) it pages as usual. With
 * setIntercept(false) it does not page by itself: a horizontal swipe is reported to the Callback
 * instead (SlipRight for a swipe towards the next page, SlipLift towards the previous one,
 * DoNotSlip for a tap or any other gesture), and the host decides whether to move.
 */
public class ControlViewpger extends ViewPager {

    private boolean intercept = true;
    private Callback callback;
    private float downX;
    private float downY;
    private boolean swiping;
    private final int touchSlop;

    public interface Callback {
        void SlipLift();

        void SlipRight();

        void DoNotSlip();
    }

    public ControlViewpger(Context context) {
        this(context, null);
    }

    public ControlViewpger(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop() * 2;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (intercept) {
            return super.dispatchTouchEvent(ev);
        }
        // The pager only watches the gesture's horizontal travel. Once it is a swipe, the page
        // gets a cancel, so a swipe across an answer option does not also tap it.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - downX);
                if (!swiping && moveX > touchSlop && moveX > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    if (swiping && ev.getX() < downX) {
                        callback.SlipRight();
                    } else if (swiping) {
                        callback.SlipLift();
                    } else {
                        callback.DoNotSlip();
                    }
                }
                break;
        }
        if (!swiping) {
            super.dispatchTouchEvent(ev);
        }
        // Claiming the gesture keeps the following events coming even when no page consumes them.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return intercept && super.onTouchEvent(ev);
    }
}
