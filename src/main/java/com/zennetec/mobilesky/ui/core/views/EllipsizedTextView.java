package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Text view that cuts text too long for it with an ellipsis at the end.
 */
public class EllipsizedTextView extends TextView {

  public EllipsizedTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setEllipsize(TextUtils.TruncateAt.END);
  }
}
