/*
 * Abstract ActionFactory that adds no members; subclasses still implement createActionItem.
 */
package ui.actions;

public abstract class BaseActionFactory implements ActionFactory {

}
