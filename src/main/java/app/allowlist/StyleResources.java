/*
 * Holds four public static int values named as themes, for other code to read by name.
 */
package app.allowlist;

public final class StyleResources {
  public static int themeDefault = 2132017597;

  public static int themeDark = 2132017598;

  public static int themeLight = 2132017599;

  public static int themeAccent = 2132017600;
}
