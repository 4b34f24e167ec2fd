/*
 * Holds an action size. Each factory method passes -1 for a dimension it does not set, and none
 * returns null.
 */
package ui.actions;

import actionimpl.ActionSizeImpl;

public class ActionSize {
  protected ActionSize() {
  }

  public static ActionSize ofHeight(int height) {
    // Only the height is given, so width is -1 and the flag is false; ofWrapContent instead passes
    // -1 for both and true.
    return new ActionSizeImpl(-1, height, false);
  }

  public static ActionSize ofWidth(int width) {
    return new ActionSizeImpl(width, -1, false);
  }

  public static ActionSize ofWrapContent() {
    return new ActionSizeImpl(-1, -1, true);
  }

  public static ActionSize none() {
    return null;
  }
}
