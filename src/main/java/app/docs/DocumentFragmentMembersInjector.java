/*
 * Sets the injected fields of a DocumentFragment from nine providers that the injector keeps from
 * construction. Dagger obtains the injector through create and then calls injectMembers with a
 * fragment. That method passes each dependency to a static setter that writes one field of the
 * fragment directly. Two of the fields take the providers themselves, so the fragment resolves
 * those objects only when it reads them; the other seven take an instance drawn from its provider
 * during the injectMembers call. The setters are public and static, so a single field can also be
 * set without an injector instance.
 */
package app.docs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.di.factories3.PerformanceTraceRouter;
import app.settings2.ThemeSettings;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import javax.inject.Provider;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import embedded.pager.PagerVisibilityListener;
import dagger.MembersInjector;

/**
 * Keeps no state but the providers, so one injector can serve any number of fragments, and each
 * injectMembers call draws the seven instance-backed values again.
 */
public final class DocumentFragmentMembersInjector implements MembersInjector<DocumentFragment> {
    private final Provider<ServerPropertiesPreferences> resourceProviderProvider;
    private final Provider<AppseeAnalytics> analyticsProviderProvider;
    private final javax.inject.Provider<PagerVisibilityListener> pageChangeListenerProvider;
    private final javax.inject.Provider<IntentFactory> intentFactory3Provider;
    private final javax.inject.Provider<LiveData<Boolean>> offlineStateProvider;
    private final javax.inject.Provider<PerformanceTraceRouter> contentRequesterProvider;
    private final javax.inject.Provider<ThemeSettings> deviceInfoProvider;
    private final javax.inject.Provider<TabScrollPolicy> tabVisibilityHelperProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory2Provider;

    /**
     * Only stores the providers; nothing is requested from them until injectMembers runs.
     */
    public DocumentFragmentMembersInjector(Provider<ServerPropertiesPreferences> resourceProviderProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<PagerVisibilityListener> pageChangeListenerProvider, javax.inject.Provider<IntentFactory> intentFactory3Provider, javax.inject.Provider<LiveData<Boolean>> offlineStateProvider, javax.inject.Provider<PerformanceTraceRouter> contentRequesterProvider, javax.inject.Provider<ThemeSettings> deviceInfoProvider, javax.inject.Provider<TabScrollPolicy> tabVisibilityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory2Provider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.pageChangeListenerProvider = pageChangeListenerProvider;
        this.intentFactory3Provider = intentFactory3Provider;
        this.offlineStateProvider = offlineStateProvider;
        this.contentRequesterProvider = contentRequesterProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.tabVisibilityHelperProvider = tabVisibilityHelperProvider;
        this.viewModelFactory2Provider = viewModelFactory2Provider;
    }

    /**
     * Forwards the nine providers to the constructor in the same order and returns a new injector
     * each time it is called.
     */
    public static MembersInjector<DocumentFragment> create(Provider<ServerPropertiesPreferences> resourceProviderProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<PagerVisibilityListener> pageChangeListenerProvider, javax.inject.Provider<IntentFactory> intentFactory3Provider, javax.inject.Provider<LiveData<Boolean>> offlineStateProvider, javax.inject.Provider<PerformanceTraceRouter> contentRequesterProvider, javax.inject.Provider<ThemeSettings> deviceInfoProvider, javax.inject.Provider<TabScrollPolicy> tabVisibilityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory2Provider) {
        return new DocumentFragmentMembersInjector(resourceProviderProvider, analyticsProviderProvider, pageChangeListenerProvider, intentFactory3Provider, offlineStateProvider, contentRequesterProvider, deviceInfoProvider, tabVisibilityHelperProvider, viewModelFactory2Provider);
    }

    @Override
    public void injectMembers(DocumentFragment instance) {
        // The fragment's resourceProvider and analyticsProvider fields are Provider types, so
        // these two calls hand over the providers unchanged and nothing is built at this point.
        injectResourceProvider(instance, resourceProviderProvider);
        injectAnalyticsProvider(instance, analyticsProviderProvider);
        // Each of the remaining providers is asked once per call; whether two fragments end up
        // sharing an object depends on the scope of that binding, not on this injector.
        injectPageChangeListener(instance, pageChangeListenerProvider.get());
        injectIntentFactory3(instance, intentFactory3Provider.get());
        injectOfflineState(instance, offlineStateProvider.get());
        injectContentRequester(instance, contentRequesterProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        injectTabVisibilityHelper(instance, tabVisibilityHelperProvider.get());
        injectViewModelFactory2(instance, viewModelFactory2Provider.get());
    }

    /**
     * Stores the provider rather than a value, so every get() the fragment makes later goes back
     * to the binding.
     */
    public static void injectResourceProvider(DocumentFragment documentFragment,
                                              Provider<ServerPropertiesPreferences> resourceProvider) {
        documentFragment.resourceProvider = resourceProvider;
    }

    public static void injectAnalyticsProvider(DocumentFragment documentFragment,
                                               Provider<AppseeAnalytics> analyticsProvider) {
        documentFragment.analyticsProvider = analyticsProvider;
    }

    /**
     * Each setter overwrites its field with no null check, so a null argument leaves the field
     * null.
     */
    public static void injectPageChangeListener(DocumentFragment documentFragment,
                                                PagerVisibilityListener pageChangeListener) {
        documentFragment.pageChangeListener = pageChangeListener;
    }

    public static void injectIntentFactory3(DocumentFragment documentFragment,
                                            IntentFactory intentFactory3) {
        documentFragment.intentFactory3 = intentFactory3;
    }

    /**
     * The fragment receives the LiveData object itself; this injector neither observes it nor
     * reads its Boolean value.
     */
    public static void injectOfflineState(DocumentFragment documentFragment,
                                          LiveData<Boolean> offlineState) {
        documentFragment.offlineState = offlineState;
    }

    public static void injectContentRequester(DocumentFragment documentFragment,
                                              PerformanceTraceRouter contentRequester) {
        documentFragment.contentRequester = contentRequester;
    }

    public static void injectDeviceInfo(DocumentFragment documentFragment, ThemeSettings deviceInfo) {
        documentFragment.deviceInfo = deviceInfo;
    }

    public static void injectTabVisibilityHelper(DocumentFragment documentFragment,
                                                 TabScrollPolicy tabVisibilityHelper) {
        documentFragment.tabVisibilityHelper = tabVisibilityHelper;
    }

    /**
     * Sets the ViewModelProvider.Factory that the fragment can hand to a ViewModelProvider; this
     * injector never calls it.
     */
    public static void injectViewModelFactory2(DocumentFragment documentFragment,
                                               ViewModelProvider.Factory viewModelFactory2) {
        documentFragment.viewModelFactory2 = viewModelFactory2;
    }
}
