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

import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;

import app.alert.AlertMessageFormatter;
import app.core2.SecureWindowObserver;
import app.counter.ParamListFragment;
import app.itemstream.CellFilterFragment;
import app.itemstream.FilterHost;
import app.docviewer.ListFilterViewModel;
import app.res.OfflineModeManager;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import dagger.android.support.DaggerAppCompatActivity;
import viewmodel.ProviderMapViewModelFactory;

/**
 * The server filter screen of a list. It shows the BackendFilterFragment, which reads its
 * filters and categories from getCacheBundle() when it attaches and returns its result to the
 * caller through the bundle cache; as the FilterHost of the screens over it, it keeps their edits
 * there. Fields are set by FilterActivityInjector.
 */
public class FilterActivity extends DaggerAppCompatActivity implements FilterHost {

    private static final String BUNDLE_CACHE_KEY = "filter_activity_bundle_cache_key";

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
        args.putString("filter_id", title);
        args.putString("document_id", documentId);
        args.putParcelable("be_filters", Parcels.wrap(new ArrayList<>(filters.values())));
        args.putParcelable("be_filter_categories", Parcels.wrap(new ArrayList<>(categories.values())));
        Intent intent = new Intent(fragment.requireContext(), FilterActivity.class)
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
        setTitle(null); // each screen's own title view names it
        setContentView(com.zennetec.mobilesky.R.layout.filter_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(com.zennetec.mobilesky.R.id.filter_fragment, BackendFilterFragment.newInstance(), BackendFilterFragment.TAG).commit();
        }
    }

    private BackendFilterFragment getFilterList() {
        return (BackendFilterFragment) getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
    }

    /** Every screen here shows the up arrow, which goes back as the back key does. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void setLoading(boolean isLoad) {
        getFilterList().setSearchEnabled(isLoad);
        getFilterList().setClearEnabled(isLoad);
    }

    /** A list filter's values come from its list on the instance, a sort's options with it; back returns to the filters. */
    @Override
    public void onFilterSelected(CellFilter cellFilter) {
        Fragment values = cellFilter instanceof ListFilter
                ? ParamListFragment.newInstance(cellFilter, ((ListFilter) cellFilter).getOperator().getListFilter().getId(), getCacheBundle().getString("document_id"))
                : CellFilterFragment.newInstance(cellFilter);
        getSupportFragmentManager().beginTransaction().replace(com.zennetec.mobilesky.R.id.filter_fragment, values).addToBackStack(null).commit();
    }

    @Override
    public void onCategorySelected(Category category) {
        ArrayList<Category> categories = Parcels.unwrap(getCacheBundle().getParcelable("be_filter_categories"));
        boolean all = category.isSelected() && category.getId().equals(getString(com.zennetec.mobilesky.R.string.mj_doc_all_category));
        for (Category each : categories) {
            if (each.getId().equals(category.getId())) each.setSelected(category.isSelected());
            else if (all) each.setSelected(false); // "All" selected (as Reset does) stands alone
        }
        getFilterList().saveCategories(categories);
    }

    @Override
    public void onFilterEdited(CellFilter cellFilter) {
        ArrayList<CellFilter> filters = Parcels.unwrap(getCacheBundle().getParcelable("be_filters"));
        filters.replaceAll(each -> each.getId().equals(cellFilter.getId()) ? cellFilter : each);
        // the sort built from the categories' sorts (id "") is kept beside them
        if (!filters.contains(cellFilter)) filters.add(cellFilter);
        getFilterList().saveFilters(filters);
        // a values screen over the list edits it while it doesn't show: it shows the saved filters again on back
        if (getFilterList().isAdded()) getFilterList().refreshFilterList();
    }

    /** A duration's start or end value opens its picker. */
    @Override
    public void onFilterToggled(CellFilter cellFilter, boolean isItemChecked) {
        DurationFilterDialog.Companion.newInstance((DurationFilter) cellFilter, isItemChecked).show(getSupportFragmentManager(), null);
    }

    /**
     * A date filter's start or end time opens the time picker (24-hour when uncheck) on a copy, as the duration's
     * and the date's pickers get one: the list keeps the filter until OK hands the copy back.
     */
    @Override
    public void onFilterValueChanged(CellFilter cellFilter, boolean itemChecked, boolean uncheck) {
        TimeFilterDialogFragment.Factory.create(((DateFilter) cellFilter).clone(), itemChecked, uncheck).show(getSupportFragmentManager(), null);
    }

    /** The duration picker's value. */
    @Override
    public void onFilterApplied(CellFilter cellFilter) {
        onFilterEdited(cellFilter);
    }

    /** The date and time pickers' value, empty when no date was picked. */
    @Override
    public void onFilterCleared(CellFilter cellFilter) {
        onFilterEdited(cellFilter);
    }

    /** Clear on a values screen: its values are unselected. */
    @Override
    public void onClearRequested() {
        Fragment shown = getSupportFragmentManager().findFragmentById(com.zennetec.mobilesky.R.id.filter_fragment);
        if (shown instanceof CellFilterFragment) ((CellFilterFragment) shown).clearSelection();
    }

    /** A sort option was chosen: back to the filters. */
    @Override
    public void onResetRequested() {
        getSupportFragmentManager().popBackStack();
    }
}
