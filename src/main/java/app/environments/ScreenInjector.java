/*
 * Dagger members injector that sets two ScreenFragment fields, a boolean and the ThemeColors
 * LiveData, from providers resolved once per injectMembers call.
 */
package app.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.ScreenFragment;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class ScreenInjector implements MembersInjector<ScreenFragment> {
    private final javax.inject.Provider<Boolean> enabledProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;

    public ScreenInjector(javax.inject.Provider<Boolean> enabledProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider) {
        this.enabledProvider = enabledProvider;
        this.viewStateProvider = viewStateProvider;
    }

    public static MembersInjector<ScreenFragment> create(javax.inject.Provider<Boolean> enabledProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider) {
        return new ScreenInjector(enabledProvider, viewStateProvider);
    }

    @Override
    public void injectMembers(ScreenFragment instance) {
        // The Boolean from enabledProvider is unboxed to call injectEnabled, so a null throws
        // NullPointerException here, before viewState is set.
        injectEnabled(instance, enabledProvider.get());
        injectViewState(instance, viewStateProvider.get());
    }

    /**
     * Takes a primitive, so the fragment gets a value copied at injection time; later changes in
     * what the provider returns are not seen.
     */
    public static void injectEnabled(ScreenFragment fragment, boolean enabled) {
        fragment.enabled = enabled;
    }

    public static void injectViewState(ScreenFragment fragment, LiveData<ThemeColors> viewState) {
        fragment.viewState = viewState;
    }
}
