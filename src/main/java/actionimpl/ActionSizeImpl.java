package actionimpl;

import ui.actions.ActionSize;

/**
 * Size spec made by ActionSize's factories: -1 marks an unset dimension, wrapContent marks
 * wrap-content.
 */
public final class ActionSizeImpl extends ActionSize {
  public final int width;
  public final int height;
  public final boolean wrapContent;

  public ActionSizeImpl(int width, int height, boolean wrapContent) {
    this.width = width;
    this.height = height;
    this.wrapContent = wrapContent;
  }
}
