/*
 * Wraps a click into a callback carrying a fixed item position, letting one handler tell list rows
 * apart.
 */
package app.ui.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

  final ClickCallback callback;
  /**
   * Set once in the constructor; it does not follow the row if the row moves.
   */
  final int position;

  public ClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

  public interface ClickCallback {
    void onItemClick(int position, View view);
  }
}
