package app.di.members;

import app.state.ThemeColors;
import dagger.MembersInjector;

/**
 * Sets the theme colours on a ScannerBase instance; it holds no state of its own.
 */
public final class StateMembersInjector implements MembersInjector<ScannerBase> {
    public static void injectThemeColors(ScannerBase instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
