/*
 * Dagger members injector for SSOReturnActivity. injectMembers resolves two providers once per
 * call and assigns the SsoReturnHandler and the ThemeColors LiveData to activity fields, which
 * must be public because the activity is in another package.
 */
package app.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;

import app.account.SsoReturnHandler;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class SsoReturnActivityInjector implements MembersInjector<SSOReturnActivity> {
    private final javax.inject.Provider<SsoReturnHandler> ssoReturnHandlerProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    public SsoReturnActivityInjector(javax.inject.Provider<SsoReturnHandler> ssoReturnHandlerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        this.ssoReturnHandlerProvider = ssoReturnHandlerProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    public static MembersInjector<SSOReturnActivity> create(javax.inject.Provider<SsoReturnHandler> ssoReturnHandlerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        return new SsoReturnActivityInjector(ssoReturnHandlerProvider, themeColorsLiveDataProvider);
    }

    @Override
    public void injectMembers(SSOReturnActivity instance) {
        // Method names differ from the fields they set: injectSettings sets ssoReturnHandler and
        // injectViewModel sets themeColorsLiveData.
        injectSettings(instance, ssoReturnHandlerProvider.get());
        injectViewModel(instance, themeColorsLiveDataProvider.get());
    }

    public static void injectSettings(SSOReturnActivity activity, SsoReturnHandler ssoReturnHandler) {
        activity.ssoReturnHandler = ssoReturnHandler;
    }

    /**
     * Stores the LiveData object itself, so the activity reads the current ThemeColors from it
     * rather than a value fixed at injection.
     */
    public static void injectViewModel(SSOReturnActivity activity, LiveData<ThemeColors> themeColorsLiveData) {
        activity.themeColorsLiveData = themeColorsLiveData;
    }
}
