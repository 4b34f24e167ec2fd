/*
 * Offers static helpers with no state of their own. They convert dp and px with rounding, query
 * the current configuration for orientation, size class, tablet flag, keyboard navigation and
 * layout direction, and show or hide the soft keyboard. Every query reads the Resources or
 * configuration of the given Context or View at call time. Showing the keyboard depends on the
 * view first taking focus, and hiding it depends on the window token of the focused view.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsCompat;

import app.ui.DimenIds;

public class KeyboardUtils2 {
  public static int dpToPxRounded(float dp, Resources resources) {
    float f = resources.getDisplayMetrics().density;
    // Rounds to the nearest pixel; for example, 10dp at density 2.625 gives 26.25, which becomes
    // 26.
    return Math.round(dp * f);
  }

  public static void hideKeyboardFromFocus(Activity activity) {
    // A null activity, or one with no focused view, leaves the keyboard as it is.
    if (activity == null)
      return; 
    View view = activity.getCurrentFocus();
    if (view != null)
      hideSoftInput(view); 
  }

  public static void hideSoftInput(View view) {
    Context context = view.getContext();
    // The string names the platform input method service; a null manager skips hiding.
    InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService("input_method");
    if (inputMethodManager != null) {
      IBinder iBinder = view.getWindowToken();
      int i = 0;
      // Flag value 0 requests hiding with no extra conditions.
      inputMethodManager.hideSoftInputFromWindow(iBinder, i);
    } 
  }

  public static boolean isLandscape(Context context) {
    boolean landscape = false;
    if (context == null)
      return false; 
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; a null context counts as not
    // landscape.
    if (configuration.orientation == 2)
      landscape = true; 
    return landscape;
  }

  public static boolean isPortrait(Context context) {
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    int i = configuration.orientation;
    boolean portrait = false;
    // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT, so a square or undefined
    // orientation gives false here.
    if (i == 1)
      portrait = true; 
    return portrait;
  }

  public static boolean isTablet(Context context) {
    Resources resources = context.getResources();
    // The answer comes from a boolean resource, so it follows whichever resource qualifiers match
    // the device.
    return resources.getBoolean(DimenIds.isTablet);
  }

  /**
   * True for a compact window height (below the 480dp medium-height breakpoint), such as a phone
   * held in landscape.
   */
  public static boolean isCompactLayout(Context context) {
    return context.getResources().getConfiguration().screenHeightDp
        < androidx.window.core.layout.WindowSizeClass.HEIGHT_DP_MEDIUM_LOWER_BOUND;
  }

  /**
   * True when focus can be moved without touch: a hardware keyboard or a d-pad/trackball is present.
   */
  public static boolean hasKeyboardNavigation(Context context) {
    Configuration configuration = context.getResources().getConfiguration();
    // KEYBOARD_UNDEFINED is excluded along with KEYBOARD_NOKEYS, so an unknown keyboard type does
    // not count as a keyboard.
    return (configuration.keyboard != Configuration.KEYBOARD_NOKEYS
        && configuration.keyboard != Configuration.KEYBOARD_UNDEFINED)
        || configuration.navigation == Configuration.NAVIGATION_DPAD
        || configuration.navigation == Configuration.NAVIGATION_TRACKBALL;
  }

  public static boolean isRtlLayout(Context context) {
    return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  public static int pxToDpRounded(float px, Resources resources) {
    float f = resources.getDisplayMetrics().density;
    // For example, 27px at density 2.625 gives about 10.29, which rounds to 10.
    return Math.round(px / f);
  }

  @Deprecated
  public static void showKeyboard(Context context, View view) {
    // The context is ignored; behaviour is the same as requestFocusAndShowKeyboard.
    requestFocusAndShowKeyboard(view);
  }

  public static void requestFocusAndShowKeyboard(View view) {
    // A disabled view, or one whose requestFocus() fails, never causes the keyboard to be shown.
    boolean canFocus = view.isEnabled();
    if (canFocus) {
      canFocus = view.requestFocus();
      if (canFocus) {
        WindowInsetsController windowInsetsController = view.getWindowInsetsController();
        // The controller is null when the view is not attached to a window, and then nothing is
        // shown.
        if (windowInsetsController != null) {
          windowInsetsController.show(WindowInsetsCompat.Type.ime());
        }
      }
    }
  }
}
