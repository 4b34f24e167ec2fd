package app.di.members;

import app.state.ThemeColors;
import qv.b;

/**
 * Sets the theme colours on a ScannerBase instance; it holds no state of its own.
 */
public final class StateMembersInjector implements b<ScannerBase> {
    public static void injectThemeColors(ScannerBase instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
