/*
 * Sets nine fields of a ReferenceListFragment from providers held since construction.
 * injectMembers calls the static setters a to i in order and resolves each provider first, except
 * apiVersionProvider, which is passed as the provider itself so the fragment reads the server
 * version when it asks. Each setter writes a fragment field directly, so those fields must be
 * visible to this package. Any setter can also be used alone to fill a single field.
 */
package app.di.screens;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.core2.ServerVersion;
import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

public final class ActivityMembersInjector implements MembersInjector<ReferenceListFragment> {
    private final Provider<ServerVersion> apiVersionProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<ReferenceListAdapter> multiSelectAdapterProvider;
    private final Provider<ReferenceListLoader> referenceListHelperProvider;
    private final Provider<ReferenceListAdapter2> selectedDisplayAdapterProvider;
    private final Provider<ReferenceCardListAdapter> selectedItemViewsAdapterProvider;
    private final Provider<ReferenceListAdapter3> singleSelectAdapterProvider;
    private final Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

    /**
     * Every provider here has a distinct type, so a misordered argument fails to compile instead
     * of wiring the wrong field.
     */
    public ActivityMembersInjector(Provider<ServerVersion> apiVersionProvider, Provider<Handler> handlerProvider,
            Provider<ReferenceListAdapter> multiSelectAdapterProvider, Provider<ReferenceListLoader> referenceListHelperProvider,
            Provider<ReferenceListAdapter2> selectedDisplayAdapterProvider, Provider<ReferenceCardListAdapter> selectedItemViewsAdapterProvider,
            Provider<ReferenceListAdapter3> singleSelectAdapterProvider, Provider<LiveData<ThemeColors>> themeColorsProvider,
            Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
        this.apiVersionProvider = apiVersionProvider;
        this.handlerProvider = handlerProvider;
        this.multiSelectAdapterProvider = multiSelectAdapterProvider;
        this.referenceListHelperProvider = referenceListHelperProvider;
        this.selectedDisplayAdapterProvider = selectedDisplayAdapterProvider;
        this.selectedItemViewsAdapterProvider = selectedItemViewsAdapterProvider;
        this.singleSelectAdapterProvider = singleSelectAdapterProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ReferenceListFragment instance) {
        // The fragment keeps this provider and calls it later; each of the following lines
        // resolves its value at injection time.
        a(instance, apiVersionProvider);
        b(instance, handlerProvider.get());
        // Four list adapters of distinct types go to separate fields. ReferenceListAdapter goes to
        // the multi-select field, ReferenceListAdapter2 and ReferenceCardListAdapter go to the two
        // selected-item fields, and ReferenceListAdapter3 goes to the single-select field.
        c(instance, multiSelectAdapterProvider.get());
        d(instance, referenceListHelperProvider.get());
        e(instance, selectedDisplayAdapterProvider.get());
        f(instance, selectedItemViewsAdapterProvider.get());
        g(instance, singleSelectAdapterProvider.get());
        h(instance, themeColorsProvider.get());
        // Resolved last; the order of these calls only sets the order in which the providers are
        // asked for values.
        i(instance, viewModelFactoryProvider.get());
    }

    public static void a(ReferenceListFragment instance, Provider<ServerVersion> apiVersionProvider) {
        instance.apiVersionProvider = apiVersionProvider;
    }

    public static void b(ReferenceListFragment instance, Handler handler) {
        instance.mainThreadHandler = handler;
    }

    public static void c(ReferenceListFragment instance, ReferenceListAdapter field) {
        instance.multiSelectReferenceListAdapter = field;
    }

    /**
     * Stores the ReferenceListLoader in referenceListHelper, even though the parameter is named
     * view.
     */
    public static void d(ReferenceListFragment instance, ReferenceListLoader view) {
        instance.referenceListHelper = view;
    }

    public static void e(ReferenceListFragment instance, ReferenceListAdapter2 field) {
        instance.selectedItemWithDisplayValueAdapter = field;
    }

    public static void f(ReferenceListFragment instance, ReferenceCardListAdapter field) {
        instance.selectedItemWithItemViewsAdapter = field;
    }

    public static void g(ReferenceListFragment instance, ReferenceListAdapter3 field) {
        instance.singleSelectReferenceListAdapter = field;
    }

    /**
     * The parameter named viewModels carries the theme colors LiveData, stored as
     * themeColorsLiveData.
     */
    public static void h(ReferenceListFragment instance, LiveData<ThemeColors> viewModels) {
        instance.themeColorsLiveData = viewModels;
    }

    public static void i(ReferenceListFragment instance, ProviderMapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
