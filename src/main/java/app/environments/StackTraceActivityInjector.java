package app.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.StackTraceActivity;
import com.zennetec.mobilesky.utils.IntentFactory;

import app.core2.SecureWindowObserver;

import app.state.ReportNavigator;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for StackTraceActivity. Each assigns one dependency directly and does no checks,
 * so a null argument is stored as null.
 */
public final class StackTraceActivityInjector implements MembersInjector<StackTraceActivity> {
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
