// Stand-in for EasySwipeMenuLayout: first child is the content, second the right menu, third the left menu, shown by a swipe.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class EasySwipeMenuLayout extends FrameLayout {
    private boolean canLeftSwipe = true, canRightSwipe = true, dragging;
    private float downX, lastX;
    private final int touchSlop;

    public EasySwipeMenuLayout(Context context) { this(context, null); }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) { this.canLeftSwipe = canLeftSwipe; }

    public void setCanRightSwipe(boolean canRightSwipe) { this.canRightSwipe = canRightSwipe; }

    private int menuWidth(int index) { return getChildCount() > index ? getChildAt(index).getMeasuredWidth() : 0; }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = r - l;
        if (getChildCount() > 1) getChildAt(1).layout(w, 0, w + menuWidth(1), b - t);
        if (getChildCount() > 2) getChildAt(2).layout(-menuWidth(2), 0, 0, b - t);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        int min = canRightSwipe ? -menuWidth(2) : Math.min(0, getScrollX());
        int max = canLeftSwipe ? menuWidth(1) : Math.max(0, getScrollX());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo((int) Math.max(min, Math.min(max, getScrollX() + lastX - ev.getX())), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int x = getScrollX();
                // Jumps straight to the open or closed position with no animation, whereas the
                // library slides there with a Scroller.
                scrollTo(x > max / 2 && x > 0 ? max : x < min / 2 && x < 0 ? min : 0, 0);
                break;
        }
        return true;
    }
}
