package com.dorririx.Utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes, so pages change through the bottom bar only.
 */
public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
