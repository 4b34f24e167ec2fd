package app.preferences.firstday;

import app.state.ThemeColorsLiveData;

import dagger.MembersInjector;

/**
 * Field injection for FirstDayOfWeekViewModel; themeColors must remain accessible from this
 * package.
 */
public final class PresenterMembersInjector implements MembersInjector<FirstDayOfWeekViewModel> {
    public static void injectEventHandler(FirstDayOfWeekViewModel firstDayOfWeekViewModel, ThemeColorsLiveData themeColorsLiveData) {
        firstDayOfWeekViewModel.themeColors = themeColorsLiveData;
    }
}
