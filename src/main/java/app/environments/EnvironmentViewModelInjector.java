/*
 * Dagger members injector for EnvironmentSelectionFragment. injectMembers resolves three providers
 * once per call and hands each value to a static method that assigns one fragment field. The
 * fragment sits in another package, so these fields must be public.
 */
package app.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentSelectionFragment;

import app.state.ThemeColors;

import viewmodel.ProviderMapViewModelFactory;

import dagger.MembersInjector;

public final class EnvironmentViewModelInjector implements MembersInjector<EnvironmentSelectionFragment> {
    /**
     * Yields a LiveData object, not a Boolean, so the fragment reads the current value from it
     * later.
     */
    private final javax.inject.Provider<LiveData<Boolean>> selectedProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
    /**
     * Supplies the ProviderMapViewModelFactory that ends up in the fragment's navigator field.
     */
    private final javax.inject.Provider<ProviderMapViewModelFactory> navigatorProvider;

    public EnvironmentViewModelInjector(javax.inject.Provider<LiveData<Boolean>> selectedProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ProviderMapViewModelFactory> navigatorProvider) {
        this.selectedProvider = selectedProvider;
        this.viewStateProvider = viewStateProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<EnvironmentSelectionFragment> create(javax.inject.Provider<LiveData<Boolean>> selectedProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ProviderMapViewModelFactory> navigatorProvider) {
        return new EnvironmentViewModelInjector(selectedProvider, viewStateProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(EnvironmentSelectionFragment instance) {
        // Fields are set in the order selected, viewState, navigator. No step reads a field set
        // earlier, so the order does not change the result.
        injectSelected(instance, selectedProvider.get());
        injectViewState(instance, viewStateProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectSelected(EnvironmentSelectionFragment fragment, LiveData<Boolean> selected) {
        fragment.selected = selected;
    }

    public static void injectViewState(EnvironmentSelectionFragment fragment, LiveData<ThemeColors> viewState) {
        fragment.viewState = viewState;
    }

    public static void injectNavigator(EnvironmentSelectionFragment fragment, ProviderMapViewModelFactory navigator) {
        fragment.navigator = navigator;
    }
}
