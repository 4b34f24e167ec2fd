package app.ui;

/**
 * Holds view ids. The unqualified R here resolves to app.ui.R because there are no imports, while
 * snackbarAnchor reads the library's R.
 */
public final class ViewIds {
  /**
   * Names the standard Material snackbar action view, which SnackbarBuilder looks up through
   * IdResources instead.
   */
  public static int viewRes1 = R.id.snackbar_action;

  public static int viewRes2 = R.id.text;

  public static int viewRes3 = R.id.textSpacerNoButtons;

  public static int viewRes4 = R.id.snackbar_text;

  public static int viewRes5 = R.id.text2;

  public static int viewRes6 = R.id.navigation_header_container;

  public static int viewRes7 = R.id.container;

  public static int viewRes8 = R.id.icon;

  public static int viewRes9 = R.id.mtrl_child_content_container;

  public static int viewRes10 = R.id.mtrl_internal_children_alpha_tag;

  public static int viewRes11 = R.id.mtrl_picker_header;
  public static int snackbarAnchor = com.zennetec.mobilesky.R.id.snackbarAnchor;
}
