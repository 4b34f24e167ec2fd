/*
 * Adds nothing to the SDK EditText except the two-argument constructor that layout inflation calls
 * with the XML attributes.
 */
package com.zennetec.mobilesky.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zennetec.sdk.mam.ui.views.EditText;

/**
 * Text field of the action inputs.
 */
public class ActionEditText extends EditText {

  public ActionEditText(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
