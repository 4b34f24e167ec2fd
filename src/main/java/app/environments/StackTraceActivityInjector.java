/*
 * Dagger members injector for StackTraceActivity. It keeps four providers and, on each
 * injectMembers call, resolves them in order and assigns the IntentFactory, SecureWindowObserver,
 * ThemeColors LiveData and ReportNavigator to the activity. Because the activity lives in another
 * package, these fields must be public. The static injectX methods can set any one of them without
 * a provider.
 */
package app.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.StackTraceActivity;
import com.zennetec.mobilesky.utils.IntentFactory;

import app.core2.SecureWindowObserver;

import app.state.ReportNavigator;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class StackTraceActivityInjector implements MembersInjector<StackTraceActivity> {
    private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
    /**
     * Field names do not name their types: helperProvider yields a SecureWindowObserver,
     * viewModelProvider a LiveData of ThemeColors and sessionProvider a ReportNavigator. Each
     * value goes to the activity field with the same short name.
     */
    private final javax.inject.Provider<SecureWindowObserver> helperProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> viewModelProvider;
    private final javax.inject.Provider<ReportNavigator> sessionProvider;

    public StackTraceActivityInjector(javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<SecureWindowObserver> helperProvider, javax.inject.Provider<LiveData<ThemeColors>> viewModelProvider, javax.inject.Provider<ReportNavigator> sessionProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.helperProvider = helperProvider;
        this.viewModelProvider = viewModelProvider;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<StackTraceActivity> create(javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<SecureWindowObserver> helperProvider, javax.inject.Provider<LiveData<ThemeColors>> viewModelProvider, javax.inject.Provider<ReportNavigator> sessionProvider) {
        return new StackTraceActivityInjector(intentFactoryProvider, helperProvider, viewModelProvider, sessionProvider);
    }

    @Override
    public void injectMembers(StackTraceActivity instance) {
        // Each provider is asked once per call, so injecting twice replaces all four fields with
        // whatever the providers return the second time.
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectHelper(instance, helperProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectSession(instance, sessionProvider.get());
    }

    public static void injectIntentFactory(StackTraceActivity activity, IntentFactory intentFactory) {
        activity.intentFactory = intentFactory;
    }

    public static void injectHelper(StackTraceActivity activity, SecureWindowObserver helper) {
        activity.helper = helper;
    }

    public static void injectViewModel(StackTraceActivity activity, LiveData<ThemeColors> viewModel) {
        activity.viewModel = viewModel;
    }

    public static void injectSession(StackTraceActivity activity, ReportNavigator session) {
        activity.session = session;
    }
}
