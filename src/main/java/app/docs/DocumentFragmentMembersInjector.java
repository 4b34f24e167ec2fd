package app.docs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.di.factories3.PerformanceTraceRouter;
import app.settings2.ThemeSettings;
import config.ApiVersionProvider;
import javax.inject.Provider;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import embedded.pager.PagerVisibilityListener;
import dagger.MembersInjector;

/**
 * Static setters that write straight into DocumentFragment fields, so the fragment must expose
 * those fields to this package.
 */
public final class DocumentFragmentMembersInjector implements MembersInjector<DocumentFragment> {
    public static void injectResourceProvider(DocumentFragment documentFragment,
                                              ApiVersionProvider resourceProvider) {
        documentFragment.resourceProvider = resourceProvider;
    }

    /**
     * Stores the provider itself rather than an instance, so the fragment decides when analytics
     * is resolved.
     */
    public static void injectAnalyticsProvider(DocumentFragment documentFragment,
                                               Provider<AppseeAnalytics> analyticsProvider) {
        documentFragment.analyticsProvider = analyticsProvider;
    }

    public static void injectPageChangeListener(DocumentFragment documentFragment,
                                                PagerVisibilityListener pageChangeListener) {
        documentFragment.pageChangeListener = pageChangeListener;
    }

    public static void injectIntentFactory3(DocumentFragment documentFragment,
                                            IntentFactory intentFactory3) {
        documentFragment.intentFactory3 = intentFactory3;
    }

    /**
     * Stores the LiveData object itself, so the fragment watches later offline-state changes
     * instead of reading one value.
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
                                                 DetailedChartDataInfo tabVisibilityHelper) {
        documentFragment.tabVisibilityHelper = tabVisibilityHelper;
    }

    /**
     * Stores the factory that the fragment uses to obtain its view models.
     */
    public static void injectViewModelFactory2(DocumentFragment documentFragment,
                                               ViewModelProvider.Factory viewModelFactory2) {
        documentFragment.viewModelFactory2 = viewModelFactory2;
    }
}
