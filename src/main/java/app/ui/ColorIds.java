/*
 * Holds color resource ids for the ui package. The first five are fixed integers; the rest are
 * read from the library's R class when the class loads.
 */
package app.ui;

public final class ColorIds {
  public static int colorRes1 = 2131100695;

  public static int colorRes2 = 2131100696;

  public static int colorRes3 = 2131100700;

  public static int colorRes4 = 2131100705;

  public static int colorRes5 = 2131100718;
  public static int errorText = com.zennetec.mobilesky.R.color.errorText;
  public static int gray_900 = com.zennetec.mobilesky.R.color.gray_900;
  public static int label = com.zennetec.mobilesky.R.color.label;
}
