package app.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.ScreenFragment;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for ScreenFragment; enabled is a primitive, so it is never null.
 */
public final class ScreenInjector implements MembersInjector<ScreenFragment> {
    public static void injectEnabled(ScreenFragment fragment, boolean enabled) {
        fragment.enabled = enabled;
    }

    public static void injectViewState(ScreenFragment fragment, LiveData<ThemeColors> viewState) {
        fragment.viewState = viewState;
    }
}
