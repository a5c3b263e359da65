package com.quadera.mypopappresto.herramientas;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A DrawerLayout that ignores the IllegalArgumentException its touch interception can throw while
 * a zoomable picture handles a multi-touch gesture.
 */
public class HackyPhotoViewDrawerLayout extends DrawerLayout {

    public HackyPhotoViewDrawerLayout(Context context) {
        super(context);
    }

    public HackyPhotoViewDrawerLayout(Context context, AttributeSet attrs) {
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
