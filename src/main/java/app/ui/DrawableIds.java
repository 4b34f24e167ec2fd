package app.ui;

/**
 * Holds drawable resource ids. The first eleven are fixed integers; the others are copied from the
 * library's R class when the class loads. All of them are public, static and not final, so any
 * code can reassign them.
 */
public final class DrawableIds {
  public static int drawableRes1 = 2131231468;

  public static int drawableRes2 = 2131231469;

  public static int drawableRes3 = 2131231470;

  public static int drawableRes4 = 2131231471;

  public static int drawableRes5 = 2131231472;

  public static int drawableRes6 = 2131231473;

  public static int drawableRes7 = 2131231474;

  public static int drawableRes8 = 2131231475;

  public static int drawableRes9 = 2131231476;

  /**
   * SnackbarBuilder.applyColors loads this drawable and casts it to GradientDrawable. It must
   * resolve to a shape drawable, or that cast throws ClassCastException.
   */
  public static int drawableRes10 = 2131231478;

  public static int drawableRes11 = 2131231480;
  /**
   * The remaining fields mirror library drawables under the same names, so callers in this package
   * can use them without importing the library's R.
   */
  public static int IC_BACK = com.zennetec.mobilesky.R.drawable.IC_BACK;
  public static int backArrow = com.zennetec.mobilesky.R.drawable.backArrow;
  public static int backIcon = com.zennetec.mobilesky.R.drawable.backIcon;
  public static int buttonOutline = com.zennetec.mobilesky.R.drawable.buttonOutline;
  public static int close = com.zennetec.mobilesky.R.drawable.close;
  public static int closeButton = com.zennetec.mobilesky.R.drawable.closeButton;
  public static int closeIcon = com.zennetec.mobilesky.R.drawable.closeIcon;
  public static int collapsedIcon = com.zennetec.mobilesky.R.drawable.collapsedIcon;
  public static int defaultButton = com.zennetec.mobilesky.R.drawable.defaultButton;
  public static int drawable_res = com.zennetec.mobilesky.R.drawable.drawable_res;
  public static int expandedIcon = com.zennetec.mobilesky.R.drawable.expandedIcon;
  public static int homeAsUpIcon = com.zennetec.mobilesky.R.drawable.homeAsUpIcon;
  public static int homeAsUpIndicator = com.zennetec.mobilesky.R.drawable.homeAsUpIndicator;
  public static int ic_arrow_back = com.zennetec.mobilesky.R.drawable.ic_arrow_back;
  public static int ic_arrow_back_24dp = com.zennetec.mobilesky.R.drawable.ic_arrow_back_24dp;
  public static int ic_close = com.zennetec.mobilesky.R.drawable.ic_close;
  public static int ic_menu_back = com.zennetec.mobilesky.R.drawable.ic_menu_back;
  public static int ic_navigation_back = com.zennetec.mobilesky.R.drawable.ic_navigation_back;
  public static int iconThumbsDown = com.zennetec.mobilesky.R.drawable.iconThumbsDown;
  public static int iconThumbsDownSelected = com.zennetec.mobilesky.R.drawable.iconThumbsDownSelected;
  public static int iconThumbsUp = com.zennetec.mobilesky.R.drawable.iconThumbsUp;
  public static int iconThumbsUpSelected = com.zennetec.mobilesky.R.drawable.iconThumbsUpSelected;
  public static int navigationBack = com.zennetec.mobilesky.R.drawable.navigationBack;
  public static int upIndicator = com.zennetec.mobilesky.R.drawable.upIndicator;
}
