package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for lists placed inside another scrolling container; it takes part in nested
 * scrolling so the outer container scrolls once the list reaches its end.
 */
public class NestedRecyclerView extends RecyclerView {

  public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setNestedScrollingEnabled(true);
  }
}
