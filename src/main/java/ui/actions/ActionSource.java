/*
 * Supplies a label and the ActionController it belongs to.
 */
package ui.actions;

public interface ActionSource {

  CharSequence getLabel();

  ActionController getAction();
}
