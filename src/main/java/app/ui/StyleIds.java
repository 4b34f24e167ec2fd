package app.ui;

/**
 * Holds style resource ids: five fixed integers and two copied from the library's R class.
 */
public final class StyleIds {
  public static int styleRes1 = 2132083097;

  /**
   * SnackbarBuilder applies this appearance to the snackbar action button.
   */
  public static int styleRes2 = 2132083099;

  /**
   * SnackbarBuilder applies this appearance to the snackbar message text.
   */
  public static int styleRes3 = 2132083100;

  public static int styleRes4 = 2132083101;

  public static int styleRes5 = 2132083102;
  public static int alertDialog_title = com.zennetec.mobilesky.R.style.alertDialog_title;
  public static int dialogTheme = com.zennetec.mobilesky.R.style.dialogTheme;
}
