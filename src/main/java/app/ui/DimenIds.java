package app.ui;

/**
 * Holds a dimension resource id and a boolean resource id.
 */
public final class DimenIds {
  public static int dimenRes1 = 2131034125;
  public static int isTablet = com.zennetec.mobilesky.R.bool.isTablet;
}
