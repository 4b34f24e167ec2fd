/*
 * Dagger MembersInjector for SortOptionsDialogFragment. On each injectMembers call, it takes a
 * LiveData<Boolean> and a ThemeColors from their providers and writes them into the fragment's
 * isDark and themeColors fields. The static methods write one field each, and their names do not
 * follow the fields: injectEnabled sets isDark and injectTitle sets themeColors.
 */
package app.docviewer;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class ItemFieldInjector implements MembersInjector<SortOptionsDialogFragment> {
    private final javax.inject.Provider<LiveData<Boolean>> isEnabledProvider;
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    public ItemFieldInjector(javax.inject.Provider<LiveData<Boolean>> isEnabledProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
        this.isEnabledProvider = isEnabledProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<SortOptionsDialogFragment> create(javax.inject.Provider<LiveData<Boolean>> isEnabledProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
        return new ItemFieldInjector(isEnabledProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(SortOptionsDialogFragment instance) {
        injectEnabled(instance, isEnabledProvider.get());
        injectTitle(instance, themeColorsProvider.get());
    }

    /**
     * The LiveData<Boolean> from isEnabledProvider ends up in isDark.
     */
    public static void injectEnabled(SortOptionsDialogFragment instance, LiveData<Boolean> isEnabled) {
        instance.isDark = isEnabled;
    }

    public static void injectTitle(SortOptionsDialogFragment instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
