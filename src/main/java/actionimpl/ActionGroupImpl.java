/*
 * Collects action controllers into one builder whose width and height setters return the same
 * object, and whose build returns it unchanged, so sizes set before build stay on the result.
 */
package actionimpl;

import ui.actions.ActionBuilder;
import ui.actions.ActionController;

/**
 * Builder over a group of controllers; width and height stay -1 until set.
 */
public final class ActionGroupImpl extends ActionBuilder {
  public final ActionController[] components;
  public int width = -1;
  public int height = -1;

  public ActionGroupImpl(ActionController... components) {
    this.components = components;
  }

  @Override
  public ActionBuilder withWidth(int width) {
    this.width = width;
    return this;
  }

  @Override
  public ActionBuilder withHeight(int height) {
    this.height = height;
    return this;
  }

  @Override
  public ActionBuilder build() {
    return this;
  }
}
