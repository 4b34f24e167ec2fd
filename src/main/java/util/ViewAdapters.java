package util;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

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

  /** Tints the view's image with one colour. */
  public static void setTintColor(ImageView view, int color) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
  }

  /** Tints the compound drawables of the view with one colour. */
  public static void setDrawableTint(TextView view, int color) {
    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color));
  }

  public static void setBold(TextView view, boolean bold) {
    view.setTypeface(Typeface.create(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
  }

  /** Applies a Typeface style (NORMAL, BOLD, ITALIC or BOLD_ITALIC) to the view's current font. */
  public static void setTextStyle(TextView view, int style) {
    view.setTypeface(Typeface.create(view.getTypeface(), style));
  }

  /** Shows the mandatory-field marker only for a mandatory field. */
  public static void setMandatoryIndicator(View view, boolean mandatory) {
    view.setVisibility(mandatory ? View.VISIBLE : View.GONE);
  }

  /** Gives a mentions editor the theme its mention spans are coloured from; a null theme keeps the one it has. */
  public static void setItemState(com.zennetec.mobilesky.ui.core.mentions.MentionsEditText view, app.state.ThemeColors colors) {
    if (colors != null) {
      view.setThemeColors(colors);
    }
  }

  public static void setHeading(View view, boolean heading) {
    ViewCompat.setAccessibilityHeading(view, heading);
  }

  public static void bindEnabled(View view, boolean enabled) {
    view.setEnabled(enabled);
  }

  /** Bound to the security rows with "the PIN is not enforced": they are live exactly then. */
  public static void setDisabled(View view, boolean notEnforced) {
    view.setEnabled(notEnforced);
  }

  public static void setImageTint(ImageView view, int color) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
  }

  public static void bindIconTint(ImageView view, int color) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
  }

  public static void setImageColor(ImageView view, int color) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
  }

  public static void setTextSelectable(TextView view, boolean selectable) {
    view.setTextIsSelectable(selectable);
  }

  public static void bindVisibility(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** Sets one margin, in pixels, on every side of the view (a map card's detail inside its coloured header). */
  public static void setDimension(View view, float margin) {
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      int pixels = Math.round(margin);
      params.setMargins(pixels, pixels, pixels, pixels);
      view.setLayoutParams(params);
    }
  }
}
