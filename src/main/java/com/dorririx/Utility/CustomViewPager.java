package com.dorririx.Utility;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The slider's ViewPager: one page per file, changed by swiping.
 */
public class CustomViewPager extends d.a0.a.b {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
