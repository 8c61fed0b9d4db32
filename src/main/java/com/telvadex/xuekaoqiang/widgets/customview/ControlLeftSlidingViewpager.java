/*
 * Lets a ViewPager move only forward. Touch handling drops rightward drags, measured from the last
 * finger-down point, and setCurrentItem ignores any index lower than the current page.
 */
package com.telvadex.xuekaoqiang.widgets.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 类说明：只能向后翻页的 ViewPager：向右拖动（回到上一题）和跳回前面的页都被忽略
 */
public class ControlLeftSlidingViewpager extends ViewPager {
    private float downX;

    public ControlLeftSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isForward(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // Down, up and all other actions pass. A move passes only while the finger is at or to the
        // left of where it went down: down at x 300, then a move to 320 gives false and a move to
        // 250 gives true.
        return ev.getAction() != MotionEvent.ACTION_MOVE || ev.getX() <= downX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false on a rightward move keeps the pager from taking over the drag.
        return isForward(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isForward(ev) && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // An equal index is still passed on, so setting the current page again is allowed.
        if (item >= getCurrentItem()) {
            super.setCurrentItem(item, smoothScroll);
        }
    }
}
