/*
 * Places a ThemedDialogBuilderFactory into the themedAlertDialog field of a
 * ThemedAlertDialogFragment, replacing any earlier value.
 */
package offline2;

import app.res.ThemedDialogBuilderFactory;

import app.config.FieldInjector;

public final class ViewDataInjector implements FieldInjector<ThemedAlertDialogFragment> {
    public static void injectBinding(ThemedAlertDialogFragment instance, ThemedDialogBuilderFactory dialogBuilderFactory) {
        instance.themedAlertDialog = dialogBuilderFactory;
    }
}
