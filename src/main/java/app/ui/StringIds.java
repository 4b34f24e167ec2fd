package app.ui;

/**
 * Holds string resource ids. The first eight are fixed integers, and the remaining fields copy
 * same-named strings from the library's R class when the class loads.
 */
public final class StringIds {
  public static int stringRes1 = 2132018561;

  public static int stringRes2 = 2132018562;

  public static int stringRes3 = 2132018563;

  public static int stringRes4 = 2132018564;

  public static int stringRes5 = 2132018565;

  public static int stringRes6 = 2132018567;

  public static int stringRes7 = 2132018568;

  /**
   * SnackbarBuilder.applyTextStyle resolves this string as the message view's content description,
   * and only during automation runs.
   */
  public static int stringRes8 = 2132018570;
  public static int action_button_unpressed_state = com.zennetec.mobilesky.R.string.action_button_unpressed_state;
  public static int dateIconDescription = com.zennetec.mobilesky.R.string.dateIconDescription;
  public static int inputIconDescription = com.zennetec.mobilesky.R.string.inputIconDescription;
  public static int invitee_role_format = com.zennetec.mobilesky.R.string.invitee_role_format;
  public static int mandatoryFieldLabel = com.zennetec.mobilesky.R.string.mandatoryFieldLabel;
  public static int mandatoryLabelFormat = com.zennetec.mobilesky.R.string.mandatoryLabelFormat;
  public static int mandatory_field_label = com.zennetec.mobilesky.R.string.mandatory_field_label;
  public static int mandatory_label = com.zennetec.mobilesky.R.string.mandatory_label;
  public static int mandatory_label_format = com.zennetec.mobilesky.R.string.mandatory_label_format;
  public static int sectionEmptyMessage = com.zennetec.mobilesky.R.string.sectionEmptyMessage;
  public static int selected = com.zennetec.mobilesky.R.string.selected;
}
