package adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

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

  /** Tints the view's image with one colour. */
  public static void setTint(ImageView view, int color) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
  }

  /** Marks the view as a heading for accessibility services. */
  public static void setHeading(View view, boolean heading) {
    ViewCompat.setAccessibilityHeading(view, heading);
  }
}
