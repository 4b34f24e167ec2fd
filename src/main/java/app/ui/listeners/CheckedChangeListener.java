/*
 * Adapts a CompoundButton checked-change event into a callback that also receives a fixed item
 * position, so one callback can serve many list rows.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final CheckedChangeCallback callback;
  /**
   * Fixed at construction and never updated, so a listener must be recreated if its row's position
   * changes.
   */
  final int position;

  public CheckedChangeListener(CheckedChangeCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    callback.onItemCheckedChanged(position, compoundButton, b);
  }

  public interface CheckedChangeCallback {
    void onItemCheckedChanged(int position, CompoundButton compoundButton, boolean isChecked);
  }
}
