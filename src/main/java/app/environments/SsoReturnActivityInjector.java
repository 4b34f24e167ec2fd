package app.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;

import app.account.SsoReturnHandler;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for SSOReturnActivity; each writes straight into the activity field, so it must
 * run before the field is read.
 */
public final class SsoReturnActivityInjector implements MembersInjector<SSOReturnActivity> {
    public static void injectSettings(SSOReturnActivity activity, SsoReturnHandler ssoReturnHandler) {
        activity.ssoReturnHandler = ssoReturnHandler;
    }

    public static void injectViewModel(SSOReturnActivity activity, LiveData<ThemeColors> themeColorsLiveData) {
        activity.themeColorsLiveData = themeColorsLiveData;
    }
}
