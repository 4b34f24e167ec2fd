/*
 * Injects theme colours into a MoreActionsBottomSheetDialogFragment by resolving a ThemeColors
 * provider and assigning the result to the fragment's field.
 */
package app.di.members;

import app.state.ThemeColors;
import dagger.MembersInjector;

/**
 * Sets the theme colours on a MoreActionsBottomSheetDialogFragment instance; it holds no state of its own.
 */
public final class StateMembersInjector implements MembersInjector<MoreActionsBottomSheetDialogFragment> {
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    public StateMembersInjector(javax.inject.Provider<ThemeColors> themeColorsProvider) {
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<MoreActionsBottomSheetDialogFragment> create(javax.inject.Provider<ThemeColors> themeColorsProvider) {
        return new StateMembersInjector(themeColorsProvider);
    }

    @Override
    public void injectMembers(MoreActionsBottomSheetDialogFragment instance) {
        // Unlike the debug screen injectors, this resolves a plain ThemeColors value rather than a
        // LiveData, so the fragment holds the object returned at injection time, not an observable
        // source.
        injectThemeColors(instance, themeColorsProvider.get());
    }

    public static void injectThemeColors(MoreActionsBottomSheetDialogFragment instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
