package app.preferences.firstday;

import app.state.ThemeColorsLiveData;

import qv.b;

/**
 * Field injection for FirstDayOfWeekViewModel; themeColors must remain accessible from this
 * package.
 */
public final class PresenterMembersInjector implements b<FirstDayOfWeekViewModel> {
    public static void injectEventHandler(FirstDayOfWeekViewModel firstDayOfWeekViewModel, ThemeColorsLiveData themeColorsLiveData) {
        firstDayOfWeekViewModel.themeColors = themeColorsLiveData;
    }
}
