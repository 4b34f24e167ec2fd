/*
 * Interface for one UI action: it reports enabled and selected flags, gets and sets an
 * ActionState, and sizes itself from an ActionQuery.
 */
package ui.actions;

import app.callback.ActionCallback;
import actionstate.ActionState;

public interface ActionController {
  boolean isEnabled();

  boolean isSelected();

  ActionState getState();

  boolean setState(ActionState actionState);

  void setTitle(CharSequence title);

  void finish();

  ActionSize createAction(ActionQuery actionQuery);

  void setCallback(ActionCallback actionCallback);
}
