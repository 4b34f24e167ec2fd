package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the app's list screens.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

  private boolean touchBlocked;

  // Edges of the area where a pull may start: the start edge (x) and the bottom edge (y).
  private int startViewPort = -1;
  private int bottomViewPort = -1;

  public CustomSwipeToRefresh(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * While blocked, the layout starts no pull-to-refresh gesture; its children still get touches.
   */
  public void setEnableTouchBlocked(boolean blocked) {
    touchBlocked = blocked;
  }

  /**
   * Start edge of the pull area: touches before it (left of it, or right of it in RTL) start no pull.
   */
  public void setStartViewPort(int start) {
    startViewPort = start;
  }

  /**
   * Bottom edge of the pull area: touches below it start no pull.
   */
  public void setBottomViewPort(int bottom) {
    bottomViewPort = bottom;
  }

  private boolean isInViewPort(MotionEvent event) {
    if (startViewPort >= 0) {
      boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      if (rtl ? event.getX() > startViewPort : event.getX() < startViewPort) {
        return false;
      }
    }
    return bottomViewPort < 0 || event.getY() <= bottomViewPort;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (touchBlocked || (event.getActionMasked() == MotionEvent.ACTION_DOWN && !isInViewPort(event))) {
      return false;
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (touchBlocked) {
      return false;
    }
    return super.onTouchEvent(event);
  }
}
