package app.ui;

/**
 * Generated dimension resource id.
 */
public final class DimenIds {
  public static int dimenRes1 = 2131034125;
}
