package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

/**
 * Vertical scroll container of the app's filter and form layouts.
 */
public class CustomScrollView extends ScrollView {

  public CustomScrollView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
