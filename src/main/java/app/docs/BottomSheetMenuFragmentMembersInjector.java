package app.docs;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetMenuFragmentMembersInjector implements MembersInjector<BottomSheetMenuFragment> {
    public static void injectOfflineProvider(final BottomSheetMenuFragment instance,
                                             final Provider<LiveData<Boolean>> offlineProvider) {
        // Only sets the field; does no null check.
        instance.offlineProvider = offlineProvider;
    }

    public static void injectTheme(final BottomSheetMenuFragment instance, final ThemeColors theme) {
        instance.theme = theme;
    }
}
