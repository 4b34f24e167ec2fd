package app.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentSelectionFragment;

import app.state.ThemeColors;

import viewmodel.ProviderMapViewModelFactory;

import dagger.MembersInjector;

/**
 * Field setters for EnvironmentSelectionFragment; the selected state arrives as LiveData rather
 * than a fixed value.
 */
public final class EnvironmentViewModelInjector implements MembersInjector<EnvironmentSelectionFragment> {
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
