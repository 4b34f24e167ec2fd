package app.ui;

/**
 * Generated drawable resource ids; drawableRes10 must be a GradientDrawable, as the snackbar
 * background casts it.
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

  public static int drawableRes10 = 2131231478;

  public static int drawableRes11 = 2131231480;
}
