/*
 * Data binding AfterTextChanged adapter that forwards edited text along with the fixed position of
 * the item that owns the field.
 */
package app.ui.listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
  final TextChangedCallback callback;
  final int position;

  public TextChangedListener(TextChangedCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The Editable is passed as is, so the callback sees the live text of the field.
    callback.onItemTextChanged(position, s);
  }

  public interface TextChangedCallback {
    void onItemTextChanged(int position, Editable editable);
  }
}
