package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the app's list screens.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

  public CustomSwipeToRefresh(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
