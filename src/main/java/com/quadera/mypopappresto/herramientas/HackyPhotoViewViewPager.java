package com.quadera.mypopappresto.herramientas;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores the IllegalArgumentException its touch interception can throw while a
 * zoomable picture handles a multi-touch gesture.
 */
public class HackyPhotoViewViewPager extends ViewPager {

    public HackyPhotoViewViewPager(Context context) {
        super(context);
    }

    public HackyPhotoViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
