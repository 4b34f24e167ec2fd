/*
 * Fills PhoneOptionsDialog's loading-state LiveData and theme fields from two providers.
 * injectMembers takes a value from each provider on every call and assigns the loading state
 * first, then the presenter. The static setters write package-private fields, so this class has to
 * share the dialog's package.
 */
package app.docviewer;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class PhoneOptionsDialogInjector implements MembersInjector<PhoneOptionsDialog> {
    private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
    private final javax.inject.Provider<ThemeColors> presenterProvider;

    public PhoneOptionsDialogInjector(javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<ThemeColors> presenterProvider) {
        this.loadingStateProvider = loadingStateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhoneOptionsDialog> create(javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<ThemeColors> presenterProvider) {
        return new PhoneOptionsDialogInjector(loadingStateProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PhoneOptionsDialog instance) {
        injectLoadingState(instance, loadingStateProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Also callable alone, for example to set one field without touching the other.
     */
    public static void injectLoadingState(PhoneOptionsDialog instance, LiveData<Boolean> loadingState) {
        instance.loadingState = loadingState;
    }

    public static void injectPresenter(PhoneOptionsDialog instance, ThemeColors presenter) {
        instance.presenter = presenter;
    }
}
