package app.docviewer;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Field injector. It assigns the package-private fields directly.
 */
public final class PhoneOptionsDialogInjector implements MembersInjector<PhoneOptionsDialog> {
    public static void injectLoadingState(PhoneOptionsDialog instance, LiveData<Boolean> loadingState) {
        instance.loadingState = loadingState;
    }

    public static void injectPresenter(PhoneOptionsDialog instance, ThemeColors presenter) {
        instance.presenter = presenter;
    }
}
