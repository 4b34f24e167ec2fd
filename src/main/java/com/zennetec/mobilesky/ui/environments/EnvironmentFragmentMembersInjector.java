/*
 * Static helper that copies five already-built dependencies into an EnvironmentFragment's fields
 * in one call. It keeps no state, and its private constructor prevents instances. Each argument
 * lands in the field of the same name, so callers must pass them in parameter order.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.di.factories3.PerformanceTraceRouter;
import app.environments.LoginErrorHandler;
import app.state.ThemeColors;

import javax.inject.Provider;

/**
 * Fills EnvironmentFragment's injected fields, which are package-private.
 */
public final class EnvironmentFragmentMembersInjector {

    private EnvironmentFragmentMembersInjector() {
    }

    public static void inject(EnvironmentFragment instance, ViewModelProvider.Factory viewModelFactory,
            LiveData<ThemeColors> stateLiveData, PerformanceTraceRouter stateStore,
            Provider<ThemeColors> sessionProvider, LoginErrorHandler analyticsHelper) {
        instance.viewModelFactory = viewModelFactory;
        instance.stateLiveData = stateLiveData;
        instance.stateStore = stateStore;
        instance.sessionProvider = sessionProvider;
        instance.analyticsHelper = analyticsHelper;
    }
}
