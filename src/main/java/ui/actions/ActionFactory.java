/*
 * Creates an ActionBuilder from a query and a source.
 */
package ui.actions;

public interface ActionFactory {
  ActionBuilder createActionItem(ActionQuery actionQuery, ActionSource actionSource);
}
