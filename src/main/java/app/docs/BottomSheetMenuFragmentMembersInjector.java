/*
 * Assigns the injected dependencies of BottomSheetMenuFragment by writing its package-private
 * fields directly, which is why this class sits in the same package. injectMembers() stores the
 * offline provider itself but resolves the theme once. A fragment therefore keeps the theme it had
 * at injection, while the offline LiveData is fetched each time a dialog is created.
 */
package app.docs;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetMenuFragmentMembersInjector implements MembersInjector<BottomSheetMenuFragment> {
    private final Provider<LiveData<Boolean>> offlineProviderProvider;
    private final javax.inject.Provider<ThemeColors> themeProvider;

    public BottomSheetMenuFragmentMembersInjector(Provider<LiveData<Boolean>> offlineProviderProvider, javax.inject.Provider<ThemeColors> themeProvider) {
        this.offlineProviderProvider = offlineProviderProvider;
        this.themeProvider = themeProvider;
    }

    public static MembersInjector<BottomSheetMenuFragment> create(Provider<LiveData<Boolean>> offlineProviderProvider, javax.inject.Provider<ThemeColors> themeProvider) {
        return new BottomSheetMenuFragmentMembersInjector(offlineProviderProvider, themeProvider);
    }

    @Override
    public void injectMembers(BottomSheetMenuFragment instance) {
        injectOfflineProvider(instance, offlineProviderProvider);
        // The theme is resolved here, once per injection.
        injectTheme(instance, themeProvider.get());
    }

    public static void injectOfflineProvider(final BottomSheetMenuFragment instance,
                                             final Provider<LiveData<Boolean>> offlineProvider) {
        instance.offlineProvider = offlineProvider;
    }

    public static void injectTheme(final BottomSheetMenuFragment instance, final ThemeColors theme) {
        instance.theme = theme;
    }
}
