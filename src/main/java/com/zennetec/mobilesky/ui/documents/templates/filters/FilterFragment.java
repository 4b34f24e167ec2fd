/*
 * Shows a report document's filters and categories in a list and routes the user's choices onward.
 * Filters, categories and the mode ordinal travel in the safe-arguments bundle written by
 * newInstance or updateFilters. onCreate builds the FilterViewModel, and onViewCreated seeds it
 * from that bundle and observes its LiveData to refill the adapters. When the activity implements
 * FilterHost, a grouped FilterListAdapter and a horizontal category strip are used, and taps go to
 * the host or open a date picker. Otherwise a flat list forwards taps to the enclosing
 * BaseFilterFragment. Injected theme LiveData triggers a rebind of every adapter.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;

import app.di.factories3.PerformanceTraceRouter;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;

import app.settings2.ClockSettings;

import app.state.ThemeColors;

import app.itemstream.BaseFilterFragment;
import app.itemstream.TimeFormatHelper;
import app.itemstream.CategoryAdapter;
import app.itemstream.FilterHost;
import app.itemstream.FilterListAdapter;
import app.itemstream.FilterSelectionListener;
import app.itemstream.FilterSheetFragment;

import app.databinding2.FilterListBinding2;
import app.databinding2.ResultHeaderBinding;

import list.ClickBindingAdapter;

import app.safeargs.SafeArgsDaggerSupportFragment;

import R2.ResourceIds2;
import R2.ResourceIds3;

import app.upload2.AccessibilityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FilterFragment extends SafeArgsDaggerSupportFragment implements FilterSelectionListener {
    public static final String TAG = FilterSheetFragment.class.getSimpleName();

    /**
     * Used only when there is no filter host; the grouped adapter and category adapter below are
     * used only when there is one.
     */
    private ClickBindingAdapter<CellFilter, ResultHeaderBinding> flatFilterAdapter;
    private FilterListBinding2 binding;
    ViewModelProvider.Factory viewModelFactory;
    LiveData<ThemeColors> themeColorsLiveData;
    javax.inject.Provider<ThemeColors> themeColorsEvent;
    private FilterViewModel viewModel;
    private FilterListAdapter filterAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Set in onAttach, and only when the parent fragment is a BaseFilterFragment. Flat-list taps
     * and mode changes dereference it.
     */
    private BaseFilterFragment parentListener;
    ServerVersion analytics;
    PerformanceTraceRouter themeApplier;
    ClockSettings dialogManager;
    ServiceNowManager navigationHelper;
    TimeFormatHelper adapterFactory;

    /**
     * Pending delayed focus request scheduled by onCellFiltersChanged; onDestroy disposes it.
     */
    private io.reactivex.rxjava3.disposables.Disposable disposable;
    private MaterialDatePickerFragment datePickerFragment;

    private FilterMode getFilterModeArgument() {
        // The mode is stored as an enum ordinal. A missing bundle or key gives 0, which selects
        // the first FilterMode constant.
        int modeOrdinal = getSafeArguments() != null
                ? getSafeArguments().getInt("filterMode", 0)
                : 0;
        return FilterMode.values()[modeOrdinal];
    }

    private List<CellFilter> getFiltersArgument() {
        Bundle bundle = getSafeArguments();
        ArrayList<CellFilter> filters = bundle != null ? bundle.getParcelableArrayList("filters") : null;
        // Never returns null, so callers can iterate over or size the result without checks.
        return filters == null ? new ArrayList<>() : filters;
    }

    private List<Category> getCategoriesArgument() {
        Bundle bundle = getSafeArguments();
        ArrayList<Category> categories = bundle != null ? bundle.getParcelableArrayList("categories") : null;
        return categories == null ? new ArrayList<>() : categories;
    }

    private void setUpRecyclerViews() {
        if (hasSortingHost()) {
            // The grouped adapters live in fields and survive onDestroyView, so a recreated view
            // reuses them and only receives fresh items. The flat adapter, by contrast, is created
            // anew each time.
            if (filterAdapter == null) {
                filterAdapter = new FilterListAdapter(themeColorsEvent, getContext(), themeApplier, navigationHelper.getPropertiesComponent(), dialogManager, adapterFactory);
            }
            filterAdapter.setItems(getFilterItems(getFiltersArgument()));
            filterAdapter.setListener(filter -> onFilterClicked(filter));
            binding.list.setAdapter(filterAdapter);

            if (categoryAdapter == null) {
                categoryAdapter = new CategoryAdapter(themeColorsEvent, requireContext());
            }
            categoryAdapter.setCategories(getCategoriesArgument());

            // Example: a title "Sort" with categories "A" and "B" produces the description "Sort A
            // B".
            StringBuilder sb = new StringBuilder(binding.statusView.titleText.getText().toString());
            for(Category category : categoryAdapter.getCategories()){
                sb.append(" ").append(category.getTitle());
            }
            // We append our category titles, so that talk back can read it completely as one section title
            binding.statusView.rootLayout.setContentDescription(sb);
            // The category strip scrolls horizontally, unlike the main list, which gets a vertical
            // layout manager at the end of this method.
            binding.statusView.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.statusView.listView.setAdapter(categoryAdapter);
        } else {
            flatFilterAdapter = new ClickBindingAdapter<>(ResourceIds2.resultHeaderItem, this::bindFilterItem);
            flatFilterAdapter.setClickListener(filter -> onFilterSelectionChanged(filter));
            binding.list.setAdapter(flatFilterAdapter);
        }
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onFilterClicked(CellFilter filter) {
        if (filter instanceof DateFilter) {
            // A picker that is still added is not shown again, so repeated taps cannot stack
            // pickers. The filter is cloned so the picker edits a copy rather than the list entry.
            if (datePickerFragment == null || !datePickerFragment.isAdded()) {
                DateFilter dateFilter = (DateFilter) filter.clone();
                datePickerFragment = MaterialDatePickerFragment.Companion.newInstance(dateFilter);
                datePickerFragment.show(getChildFragmentManager(), MaterialDatePickerFragment.class.getSimpleName());
            }
        } else {
            // With an accessibility service on, tapping the sorting filter marks focus as pending.
            // onCellFiltersChanged consumes that flag after the next list update and moves focus
            // to the first row. Any other tap clears the flag.
            boolean isHint = AccessibilityHelper.isAccessibilityServiceEnabled(requireContext()) && (filter instanceof ItemSorting);
            if (isHint) {
                viewModel.setSortingFocusPending(true);
            } else {
                viewModel.setSortingFocusPending(false);
            }
            if (getFilterHost() != null) {
                getFilterHost().onFilterSelected(filter);
            }
        }
    }

    private void bindFilterItem(CellFilter filter, ResultHeaderBinding binding) {
        binding.setLabelText(getString(ResourceIds3.filterLabel));
        binding.setCellFilter(filter);
        binding.setLiveData(themeColorsLiveData);
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void onFilterSelectionChanged(CellFilter filter) {
        parentListener.updateFilter(filter);
    }

    /**
     * Reads the binding when the timer fires, and it may be null by then because onDestroyView
     * clears it. The tick value is ignored, and the throws clause matches RxJava's Consumer.
     */
    private void requestFocusOnFirstItem(Long tick) throws Throwable {
        FilterListBinding2 currentBinding = binding;
        if (currentBinding != null && currentBinding.list.getChildAt(0) != null) {
            currentBinding.list.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void onCellFiltersChanged(List<CellFilter> cellFilters) {
        // The empty label shows only for an empty list: size 0 gives VISIBLE, and any other size
        // gives GONE.
        filterAdapter.setItems(getFilterItems(cellFilters));
        binding.label.setVisibility(cellFilters.size() == 0 ? View.VISIBLE : View.GONE);

        if (viewModel.isSortingFocusPending()) {
            // The flag is cleared before scheduling, so only this update triggers a focus request.
            // Results are observed on a main-looper Handler because the timer emits off the main
            // thread, and views must be touched on it.
            viewModel.setSortingFocusPending(false);
            // The 250 ms delay lets the list lay out rows before focus is sent. Errors go to
            // Timber::e.
            disposable = io.reactivex.rxjava3.core.Observable.timer(250L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(new android.os.Handler(android.os.Looper.getMainLooper())::post))
                    .subscribe(this::requestFocusOnFirstItem, timber.log.Timber::e);
        }
    }

    private void onCategoriesChanged(List<Category> categories) {
        categoryAdapter.setCategories(categories);
        categoryAdapter.notifyDataSetChanged();
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Only true triggers a refresh. clearSelections posts true, while setFilters posts false.
        if (isLoading) {
            filterAdapter.refreshItems();
        }
    }

    private void onFlatFiltersChanged(List<CellFilter> cellFilters) {
        flatFilterAdapter.setItems(getFilterItems(cellFilters));
        binding.label.setVisibility(cellFilters.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onSortingVisibilityChanged(Boolean isAvailable) {
        binding.statusView.rootLayout.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
    }

    private void onThemeChanged(ThemeColors themeColors) {
        // The emitted colors are not used directly. Instead the LiveData is rebound and every
        // adapter that exists is redrawn so its rows read the new colors. executePendingBindings
        // then applies the bindings immediately rather than on the next frame.
        binding.setData(themeColorsLiveData);
        if (flatFilterAdapter != null) {
            flatFilterAdapter.notifyDataSetChanged();
        }
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
        binding.executePendingBindings();
    }

    public static FilterFragment newInstance(List<? extends CellFilter> cellFilters, List<Category> categories, FilterMode filterMode) {
        FilterFragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        // The lists are copied into ArrayList because that is what the bundle stores. The mode is
        // saved as its ordinal, which getFilterModeArgument reads back.
        bundle.putParcelableArrayList("filters", new ArrayList<>(cellFilters));
        bundle.putParcelableArrayList("categories", new ArrayList<>(categories));
        bundle.putInt("filterMode", filterMode.ordinal());
        fragment.setSafeArguments(bundle);
        return fragment;
    }

    // Uses the view model's sorted list unless the first entry is the sorting filter (empty id)
    private List<CellFilter> getFilterItems(List<CellFilter> cellFilters) {
        // For example, a first id "price" returns the view model's sorted list, while a first id
        // of "" or null returns the input list unchanged.
        if (cellFilters.size() > 0 && cellFilters.get(0) != null && cellFilters.get(0).getId() != null && !cellFilters.get(0).getId().equals("")) {
            return viewModel.getSortedCellFilters();
        }

        return cellFilters;
    }

    private void setEmptyState(boolean isEmpty) {
        // An empty state hides the header and mode switcher, shows the status area and sets the
        // no-filters text. A non-empty state does the reverse and leaves the label text as it was.
        binding.header.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.modeSwitcher.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.statusView.rootLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty) {
            binding.label.setText(ResourceIds3.noFiltersText);
        }
    }

    private boolean hasSortingHost() {
        // The host is looked for on the activity, not on a parent fragment. An activity that does
        // not implement FilterHost selects the flat layout.
        return getFilterHost() != null;
    }

    private void initViewModel() {
        // The view model is scoped to this fragment, so it and its maps survive view recreation
        // and configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FilterViewModel.class);
    }

    private void setFilterMode(FilterMode filterMode) {
        // Notifies the parent listener first, then the view model; parentListener must have been
        // set in onAttach.
        parentListener.setFilterMode(filterMode);
        viewModel.setFilterMode(filterMode);
    }

    private FilterHost getFilterHost() {
        return getActivity() instanceof FilterHost ? (FilterHost) getActivity() : null;
    }

    public void updateFilters(List<? extends CellFilter> cellFilters, List<Category> categories, FilterMode filterMode) {
        Bundle bundle = getSafeArguments();
        // Without an existing bundle nothing is stored. The view model is then reset from the
        // argument getters' defaults: empty lists and the first mode constant.
        if (bundle != null) {
            bundle.putParcelableArrayList("filters", new ArrayList<>(cellFilters));
            bundle.putParcelableArrayList("categories", new ArrayList<>(categories));
            bundle.putInt("filterMode", filterMode.ordinal());
            setSafeArguments(bundle);
        }
        // Before onCreate there is no view model yet; onViewCreated later seeds it from the stored
        // arguments.
        if (viewModel != null) {
            viewModel.resetFilters(getFiltersArgument(), getCategoriesArgument(), getFilterModeArgument());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null && getParentFragment() instanceof BaseFilterFragment) {
            parentListener = (BaseFilterFragment) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.filterListFragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Stops a still-pending focus request once the fragment is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the binding releases the views; later callbacks such as requestFocusOnFirstItem
        // check for null.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (hasSortingHost()) {
            // With a host, the view model starts in the default mode whatever the mode argument
            // holds. setFilters adds to the view model's maps without clearing them.
            viewModel.setFilters(getFiltersArgument(), getCategoriesArgument(), FilterMode.getDefault());
            viewModel.getVisibleCellFilters().observe(getViewLifecycleOwner(), this::onCellFiltersChanged);
            viewModel.getCategories().observe(getViewLifecycleOwner(), this::onCategoriesChanged);
            viewModel.getLoadingEvent().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        } else {
            // Without a filter host, the mode comes from the arguments
            viewModel.setFilters(getFiltersArgument(), getCategoriesArgument(), getFilterModeArgument());
            viewModel.getCellFilters().observe(getViewLifecycleOwner(), this::onFlatFiltersChanged);
        }

        viewModel.getFiltersAvailableEvent().observe(getViewLifecycleOwner(), this::onSortingVisibilityChanged);

        // Must run after the view model is seeded, because getFilterItems reads its sorted list.
        setUpRecyclerViews();
        setEmptyState(filterAdapter != null);

        // The mode is set before the listener is attached, so restoring the argument mode does not
        // call setFilterMode back into the parent or the view model.
        binding.modeSwitcher.setFilterMode(getFilterModeArgument());
        binding.modeSwitcher.setOnFiltersModeChangeListener(this::setFilterMode);

        themeColorsLiveData.observe(getViewLifecycleOwner(), this::onThemeChanged);
    }

    @Override
    public void onFilterChanged(CellFilter filter) {
        if (viewModel != null) {
            // Ignored until onCreate has built the view model.
            viewModel.selectValues(filter.getId(), filter.getSelectedValues());
        }
    }

    @Override
    public void clearSelection() {
        // Clearing republishes the lists and posts loading true, which makes onLoadingChanged
        // refresh the grouped adapter.
        viewModel.clearSelections();
    }
}
