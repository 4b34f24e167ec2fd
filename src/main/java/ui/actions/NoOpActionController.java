/*
 * Base ActionController whose flags report false, whose setState refuses with false, and whose
 * title, finish and callback methods do nothing. Subclasses must still implement getState and
 * createAction.
 */
package ui.actions;

import app.callback.ActionCallback;
import actionstate.ActionState;

public abstract class NoOpActionController implements ActionController {

  @Override public boolean isEnabled() {
    return false;
  }

  @Override public boolean isSelected() {
    return false;
  }

  @Override public boolean setState(ActionState state) {
    return false;
  }

  @Override public void setTitle(CharSequence title) {
  }

  @Override public void finish() {
  }

  @Override public void setCallback(ActionCallback actionCallback) {
  }
}
