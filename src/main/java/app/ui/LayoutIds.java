package app.ui;

/**
 * Holds layout resource ids: five fixed integers and one copied from the library's R class.
 */
public final class LayoutIds {
  public static int layoutRes1 = 2131558922;

  public static int layoutRes2 = 2131558923;

  public static int layoutRes3 = 2131558924;

  public static int layoutRes4 = 2131558925;

  public static int layoutRes5 = 2131558926;
  public static int nowviewsDialogCustomProgressFragment = com.zennetec.mobilesky.R.layout.nowviews_dialog_custom_progress_fragment;
}
