package app.ui;

/**
 * Holds a one-element attribute array and an index into it.
 */
public final class StyleableIds {
  public static int[] styleableAttrs = {2130969668};

  /**
   * Not initialized, so it starts at 0, the array's only valid index.
   */
  public static int styleableIndex;
}
