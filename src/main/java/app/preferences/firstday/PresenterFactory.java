/*
 * Dagger factory that builds a FirstDayOfWeekViewModel in two steps. First it constructs the view
 * model with DateTimePreferences and CoroutineDispatchers from their providers. Then it sets the
 * themeColors field through PresenterMembersInjector. Each get call draws from all three providers
 * and returns a new view model.
 */
package app.preferences.firstday;

import app.prefs.DateTimePreferences;
import app.res.CoroutineDispatchers;
import app.state.ThemeColorsLiveData;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<FirstDayOfWeekViewModel> {
    private final javax.inject.Provider<ThemeColorsLiveData> eventBusProvider;
    private final javax.inject.Provider<CoroutineDispatchers> clientProvider;
    private final javax.inject.Provider<DateTimePreferences> repositoryProvider;

    /**
     * repositoryProvider holds the DateTimePreferences, clientProvider the CoroutineDispatchers
     * and eventBusProvider the ThemeColorsLiveData, in the order the parameters arrive.
     */
    public PresenterFactory(javax.inject.Provider<DateTimePreferences> provider, javax.inject.Provider<CoroutineDispatchers> provider2, javax.inject.Provider<ThemeColorsLiveData> provider3) {
        this.repositoryProvider = provider;
        this.clientProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static PresenterFactory create(javax.inject.Provider<DateTimePreferences> provider, javax.inject.Provider<CoroutineDispatchers> provider2, javax.inject.Provider<ThemeColorsLiveData> provider3) {
        return new PresenterFactory(provider, provider2, provider3);
    }

    /**
     * Does no field injection, so a view model made only through this method has no themeColors
     * set.
     */
    public static FirstDayOfWeekViewModel newInstance(DateTimePreferences dateTimePreferences, CoroutineDispatchers coroutineDispatchers) {
        return new FirstDayOfWeekViewModel(dateTimePreferences, coroutineDispatchers);
    }

    @Override
    public FirstDayOfWeekViewModel get() {
        FirstDayOfWeekViewModel newInstance = newInstance(this.repositoryProvider.get(), this.clientProvider.get());
        // Field injection runs after construction, so themeColors is still unset while the
        // constructor runs.
        PresenterMembersInjector.injectEventHandler(newInstance, this.eventBusProvider.get());
        return newInstance;
    }
}
