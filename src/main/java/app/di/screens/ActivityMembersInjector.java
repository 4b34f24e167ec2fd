package app.di.screens;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.core2.ServerVersion;
import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Static field setters for ReferenceListFragment; each assigns one field as given, with no null
 * check.
 */
public final class ActivityMembersInjector implements MembersInjector<ReferenceListFragment> {

    /**
     * Stores the provider instead of a ServerVersion, so the fragment can read the version later
     * rather than at injection time.
     */
    public static void a(ReferenceListFragment instance, Provider<ServerVersion> apiVersionProvider) {
        instance.apiVersionProvider = apiVersionProvider;
    }

    public static void b(ReferenceListFragment instance, Handler handler) {
        instance.mainThreadHandler = handler;
    }

    public static void c(ReferenceListFragment instance, ReferenceListAdapter field) {
        instance.multiSelectAdapter = field;
    }

    public static void d(ReferenceListFragment instance, ReferenceListLoader view) {
        instance.referenceListHelper = view;
    }

    public static void e(ReferenceListFragment instance, ReferenceListAdapter2 field) {
        instance.selectedDisplayAdapter = field;
    }

    public static void f(ReferenceListFragment instance, ReferenceCardListAdapter field) {
        instance.selectedItemViewsAdapter = field;
    }

    public static void g(ReferenceListFragment instance, ReferenceListAdapter3 field) {
        instance.singleSelectAdapter = field;
    }

    /**
     * Stores the LiveData itself, so theme changes keep reaching the fragment after injection.
     */
    public static void h(ReferenceListFragment instance, LiveData<ThemeColors> viewModels) {
        instance.themeColors = viewModels;
    }

    public static void i(ReferenceListFragment instance, ProviderMapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
