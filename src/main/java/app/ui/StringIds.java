package app.ui;

/**
 * Generated string resource ids; stringRes8 labels the snackbar text in automation runs.
 */
public final class StringIds {
  public static int stringRes1 = 2132018561;

  public static int stringRes2 = 2132018562;

  public static int stringRes3 = 2132018563;

  public static int stringRes4 = 2132018564;

  public static int stringRes5 = 2132018565;

  public static int stringRes6 = 2132018567;

  public static int stringRes7 = 2132018568;

  public static int stringRes8 = 2132018570;
}
