/*
 * Adapts TextWatcher to a one-method callback: after every edit it passes the whole current text
 * as a String, and the two earlier hooks are final no-ops that subclasses cannot override.
 */
package com.zennetec.mobilesky.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeWatcher implements TextWatcher {

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  @Override
  public final void afterTextChanged(Editable editable) {
    callback.onValueChanged(editable.toString());
  }

  private final TextCallback callback;

  public interface TextCallback {
    void onValueChanged(String value);
  }

  public TextChangeWatcher(TextCallback parentCallback) {
    this.callback = parentCallback;
  }
}
