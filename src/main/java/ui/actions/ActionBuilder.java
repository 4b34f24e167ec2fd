/*
 * Abstract builder with width, height and build steps; group wraps the given ActionController
 * components in an ActionGroupImpl.
 */
package ui.actions;

import actionimpl.ActionGroupImpl;

public abstract class ActionBuilder {

  protected ActionBuilder() {
  }

  public static ActionBuilder none() {
    // Returns null, so callers must check the result before calling builder methods on it.
    return null;
  }

  public static ActionBuilder group(ActionController... components) {
    return new ActionGroupImpl(components);
  }

  public abstract ActionBuilder withWidth(int width);

  public abstract ActionBuilder withHeight(int height);

  public abstract ActionBuilder build();
}
