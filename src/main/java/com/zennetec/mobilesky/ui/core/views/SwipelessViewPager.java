package com.zennetec.mobilesky.ui.core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages are changed only from code: touch swipes are neither intercepted nor
 * handled, so the touches go on to the page's own views.
 */
public class SwipelessViewPager extends ViewPager {

  public SwipelessViewPager(Context context) {
    super(context);
  }

  public SwipelessViewPager(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }
}
