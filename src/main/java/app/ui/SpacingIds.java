package app.ui;

/**
 * Holds dimension resource ids for spacing. The first four are fixed integers; the rest come from
 * the library's R class.
 */
public final class SpacingIds {
  public static int spacingRes1 = 2131166433;

  /**
   * Used by SnackbarBuilder.applyDefaults as the left, right and bottom inset of every snackbar.
   */
  public static int spacingRes2 = 2131166435;

  public static int spacingRes3 = 2131166438;

  public static int spacingRes4 = 2131166439;
  public static int alert_dialog_titleViewStart = com.zennetec.mobilesky.R.dimen.alert_dialog_titleViewStart;
  public static int alert_dialog_titleViewTop = com.zennetec.mobilesky.R.dimen.alert_dialog_titleViewTop;
  public static int buttonCornerRadius = com.zennetec.mobilesky.R.dimen.buttonCornerRadius;
}
