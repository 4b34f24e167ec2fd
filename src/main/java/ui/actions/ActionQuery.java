/*
 * Read-only view of the parameters for one action request.
 */
package ui.actions;

public interface ActionQuery {
  int getCount();

  boolean isRepeat();

  CharSequence getText();

  int getOffset();

  int getFlags();

  ActionController getAction();

  int getIndex();
}
