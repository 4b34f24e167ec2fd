package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.utils.BundleUtils;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;

import app.alert.AlertMessageFormatter;
import app.core2.SecureWindowObserver;
import app.docviewer.ListFilterViewModel;
import app.res.OfflineModeManager;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import dagger.android.support.DaggerAppCompatActivity;
import viewmodel.ProviderMapViewModelFactory;

/**
 * The server filter screen of a list. Its layout holds the BackendFilterFragment, which reads its
 * filters and categories from getCacheBundle() when it attaches and returns its result to the
 * caller through the bundle cache. Fields are set by FilterActivityInjector.
 */
public class FilterActivity extends DaggerAppCompatActivity {

    private static final String BUNDLE_CACHE_KEY = "filter_activity_bundle_cache_key";
    private static final String EXTRA_TITLE = "filter_activity_title";

    OfflineModeManager clock;
    AlertMessageFormatter preferencesProvider;
    ReportNavigator resourceProvider;
    TabMenuController destinationRouter;
    ProviderMapViewModelFactory viewModelFactory;
    SecureWindowObserver windowStyler;
    javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    ThemeColors resourceHelper;

    /**
     * Opens the filter screen for the document's server filters and categories; the result comes
     * back to the fragment's onActivityResult under requestCode. The filter state is not passed
     * on: the screen starts from the filters and categories themselves.
     */
    public static void startForResult(String title, String documentId, Fragment fragment,
                                      HashMap<String, CellFilter> filters, HashMap<String, Category> categories,
                                      int requestCode, ListFilterViewModel.FilterState filterState) {
        Bundle args = new Bundle();
        args.putString("filter_id", documentId);
        args.putParcelable("be_filters", Parcels.wrap(new ArrayList<>(filters.values())));
        args.putParcelable("be_filter_categories", Parcels.wrap(new ArrayList<>(categories.values())));
        Intent intent = new Intent(fragment.requireContext(), FilterActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtras(BundleUtils.toCacheBundle(args, BUNDLE_CACHE_KEY));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The arguments startForResult put in the bundle cache; an empty bundle when there are none.
     */
    public Bundle getCacheBundle() {
        String cached = getIntent().getStringExtra(BUNDLE_CACHE_KEY);
        Bundle bundle = cached == null ? null : SkyNowApp.getAppSettings().getCachedBundle(cached);
        return bundle != null ? bundle : new Bundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (windowStyler != null) {
            windowStyler.applySecureFlag(getWindow());
        }
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(com.zennetec.mobilesky.R.layout.filter_activity);
    }
}
