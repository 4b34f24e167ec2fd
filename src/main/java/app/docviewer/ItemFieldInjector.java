package app.docviewer;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Sets fields on SortOptionsDialogFragment; the enabled LiveData is stored in the field named
 * isDark.
 */
public final class ItemFieldInjector implements MembersInjector<SortOptionsDialogFragment> {

    public static void injectEnabled(SortOptionsDialogFragment instance, LiveData<Boolean> isEnabled) {
        instance.isDark = isEnabled;
    }

    public static void injectTitle(SortOptionsDialogFragment instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
