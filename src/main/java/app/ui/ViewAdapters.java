package app.ui;

import android.view.View;

/**
 * Binding adapters the generated layout bindings call for view visibility, tint and text style.
 */
public final class ViewAdapters {
  private ViewAdapters() {
  }

  /** Shows the view when visible is true, otherwise removes it from the layout. */
  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
