/*
 * Sets the themeColors field of a FirstDayOfWeekViewModel. injectMembers takes a value from the
 * provider on each call and passes it to the static injectEventHandler. PresenterFactory also
 * calls injectEventHandler directly right after it builds the view model.
 */
package app.preferences.firstday;

import app.state.ThemeColorsLiveData;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<FirstDayOfWeekViewModel> {
    private final javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider;

    public PresenterMembersInjector(javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider) {
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    public static MembersInjector<FirstDayOfWeekViewModel> create(javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider) {
        return new PresenterMembersInjector(themeColorsLiveDataProvider);
    }

    @Override
    public void injectMembers(FirstDayOfWeekViewModel instance) {
        injectEventHandler(instance, themeColorsLiveDataProvider.get());
    }

    public static void injectEventHandler(FirstDayOfWeekViewModel firstDayOfWeekViewModel, ThemeColorsLiveData themeColorsLiveData) {
        // Plain assignment, so a second injection overwrites the first value.
        firstDayOfWeekViewModel.themeColors = themeColorsLiveData;
    }
}
