package app.preferences.firstday;

import app.prefs.DateTimePreferences;
import app.res.CoroutineDispatchers;
import app.state.ThemeColorsLiveData;

import sv.e_2;

/**
 * Builds FirstDayOfWeekViewModel by constructor injection, then sets the theme colors field
 * afterwards.
 */
public final class PresenterFactory implements e_2<FirstDayOfWeekViewModel> {
    private final jx.a_2<ThemeColorsLiveData> eventBusProvider;
    private final jx.a_2<CoroutineDispatchers> clientProvider;
    private final jx.a_2<DateTimePreferences> repositoryProvider;

    /**
     * Parameter order differs from field declaration order; callers must pass preferences,
     * dispatchers, theme colors.
     */
    public PresenterFactory(jx.a_2<DateTimePreferences> provider, jx.a_2<CoroutineDispatchers> provider2, jx.a_2<ThemeColorsLiveData> provider3) {
        this.repositoryProvider = provider;
        this.clientProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static PresenterFactory create(jx.a_2<DateTimePreferences> provider, jx.a_2<CoroutineDispatchers> provider2, jx.a_2<ThemeColorsLiveData> provider3) {
        return new PresenterFactory(provider, provider2, provider3);
    }

    public static FirstDayOfWeekViewModel newInstance(DateTimePreferences dateTimePreferences, CoroutineDispatchers coroutineDispatchers) {
        return new FirstDayOfWeekViewModel(dateTimePreferences, coroutineDispatchers);
    }

    @Override
    public FirstDayOfWeekViewModel get() {
        FirstDayOfWeekViewModel newInstance = newInstance(this.repositoryProvider.get(), this.clientProvider.get());
        // Theme colors are only set after construction, so the view model's constructor cannot use
        // them.
        PresenterMembersInjector.injectEventHandler(newInstance, this.eventBusProvider.get());
        return newInstance;
    }
}
