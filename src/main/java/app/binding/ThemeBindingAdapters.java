package app.binding;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zennetec.mobilesky.utils.PickerThemeHelper.RippleHelper;

import app.state.ThemeColors;

/**
 * Theme adapters of the environment row: its icon and the swipe-action labels. A null theme
 * leaves the views as they are.
 */
public final class ThemeBindingAdapters {

  private ThemeBindingAdapters() {
  }

  /** Tints the icon's background in the theme's icon color. */
  public static void applyIconTheme(View view, @Nullable ThemeColors theme) {
    Drawable background = view.getBackground();
    if (theme != null && background != null) {
      background.mutate().setColorFilter(theme.getIconColor(), PorterDuff.Mode.SRC_IN);
    }
  }

  /** Gives a swipe-action label the theme's ripple as its foreground. */
  public static void applyActionTheme(TextView view, @Nullable ThemeColors theme) {
    if (theme != null) {
      RippleHelper.applyForegroundRipple(view, theme);
    }
  }
}
