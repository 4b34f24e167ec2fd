/*
 * Filter sheet that shows a CellFilterFragment with the values of the one filter when the
 * arguments hold exactly one, and a FilterFragment listing all filters otherwise. The filters,
 * mode, item count and count flag travel in the arguments and go to a FilterListViewModel in
 * onCreate. updateFilters rewrites them and rebuilds the content. Whichever child is shown becomes
 * listener6, which receives clear and filter-change calls. The title view applies through refresh,
 * and the footer clears through clearSelection.
 */
package app.itemstream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.TitledScreenBinding;
import app.res.ResourceIds2;
import app.res.StringIds2;
import app.res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterFragment;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list of filters, or the values of the filter when there is only one.
 *
 */
public class FilterSheetFragment extends BaseFilterFragment {

    public static final String TAG;

    static {
        TAG = "h2";
    }

    /**
     * Must be set before onCreate. filterState must be set before onCreateView, which observes it.
     */
    ViewModelProvider.Factory viewModelFactory;
    LiveData<ThemeColors> filterState;
    private FilterListViewModel viewModel;
    private TitledScreenBinding binding;
    /**
     * The child that showContent last chose. It is null until showContent first runs.
     */
    private FilterSelectionListener listener6;

    /**
     * Defaults to true when the arguments or the key are missing.
     */
    private boolean shouldShowItemsCount(){
        return getSafeArguments() != null && getSafeArguments().containsKey("showItemsCount") ?
                getSafeArguments().getBoolean("showItemsCount", true) :
                true;
    }

    private void showContent() {
        // The single-filter check reads the arguments, but the filter shown is the first entry of
        // the view model's sorted list.
        if (hasSingleFilter()) {
            showFilterValueList(viewModel.getSortedFilters(false).get(0));
        } else {
            showFilterList();
        }
    }

    private void showFilterList() {
        // The tagged child is reused with updated filters, or a new one is built.
        // commitAllowingStateLoss lets this run after state is saved, but the transaction can then
        // be lost when that state is restored.
        FilterFragment filterFragment = (FilterFragment) getChildFragmentManager().findFragmentByTag("filter_list");
        ArrayList<CellFilter> filters = new ArrayList<>(viewModel.getSortedFilters(false));

        FilterMode filterMode = viewModel.getFilterMode();

        if (filterFragment == null) {
            filterFragment = FilterFragment.newInstance(filters, new ArrayList<>(), filterMode);

        } else {
            filterFragment.updateFilters(filters, new ArrayList<>(), filterMode);

        }
        if (!filterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIds.fragmentContainer, filterFragment, "filter_list").commitAllowingStateLoss();
        }
        listener6 = filterFragment;
    }

    private void showFilterValueList(CellFilter filter) {
        // The same reuse rule applies to the value list. replace removes whichever child is in the
        // container, such as the filter list.
        CellFilterFragment filterValueFragment = (CellFilterFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");

        if (filterValueFragment == null) {
            filterValueFragment = CellFilterFragment.newInstance(filter);
        }else{
            filterValueFragment.setFilter(filter);
        }
        if (!filterValueFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, filterValueFragment, "filter_value_list").commitAllowingStateLoss();
        }
        listener6 = filterValueFragment;
    }


    /**
     * True when no filter is selected. An empty list also gives true, because allMatch is true on
     * an empty stream.
     */
    private Boolean allDefaultFilters(List<CellFilter> filters) {
        return filters.stream().allMatch(FilterSheetFragment::isDefaultFilter);

    }

    private boolean hasSingleFilter() {
        return getFilters() != null && getFilters().size() == 1;
    }

    /**
     * A filter counts as default when it is not selected.
     */
    private static boolean isDefaultFilter(CellFilter filter) {
        return !filter.isSelected();
    }

    private void onApplyClick(View view) {
        this.refresh();
    }

    private void onClearClick(View view) {
        this.clearSelection();
    }


    private void onStateChanged(ThemeColors themeColors) {
        binding.setSearchState(filterState);
        binding.executePendingBindings();
    }

    /**
     * The Integer is unboxed, so the observed live data must not emit null.
     */
    private void onCountChanged(Integer count) {
        showItemsCount(count);
    }

    public static FilterSheetFragment newInstance(ArrayList<CellFilter> filters, FilterMode filterMode, int itemsCount, boolean showItemsCount) {
        FilterSheetFragment fragment = new FilterSheetFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("filters", filters);
        // Stored as an ordinal, which getFilterMode turns back into a constant through
        // FilterMode.values().
        args.putInt("filterMode", filterMode.ordinal());
        args.putInt("itemsCount", itemsCount);
        args.putBoolean("showItemsCount", showItemsCount);

        fragment.setSafeArguments(args);

        return fragment;
    }

    private void showItemsCount(int itemsCount) {
        // itemsCount picks the plural form and is also the format argument.
        String message = getResources().getQuantityString(StringIds2.itemsCountPlural, itemsCount, itemsCount);
        binding.statusView.setText(message);
    }

    private void initViewModel() {

        viewModel = new ViewModelProvider(this, viewModelFactory).get(FilterListViewModel.class);
        // The item count defaults to 0 when the arguments lack it.
        viewModel.applyFilters(getFilters(), getFilterMode(), getItemsCount(), shouldShowItemsCount());
    }

    /**
     * The ordinal indexes FilterMode.values(), and a missing key gives the first constant. The
     * arguments must be non-null here.
     */
    private FilterMode getFilterMode() {
        //noinspection ConstantConditions
        return FilterMode.values()[getSafeArguments().getInt("filterMode", 0)];
    }

    /**
     * Can be null when the key is missing. hasSingleFilter checks for that.
     */
    private ArrayList<CellFilter> getFilters() {
        //noinspection ConstantConditions
        return getSafeArguments().getParcelableArrayList("filters");
    }

    private int getItemsCount(){
        return getSafeArguments() != null && getSafeArguments().containsKey("itemsCount") ? getSafeArguments().getInt("itemsCount") : 0;
    }

    /**
     * Writes is_filtered, the filters and the mode into the arguments, so later reads such as
     * hasSingleFilter see them. Then it updates the view model and redraws. viewModel exists only
     * after onCreate.
     */
    public void updateFilters(ArrayList<CellFilter> filters, FilterMode filterMode, int itemsCount, boolean showItemsCount) {

        if (getSafeArguments() != null) {
            getSafeArguments().putBoolean("is_filtered" , !allDefaultFilters(filters));
            getSafeArguments().putParcelableArrayList("filters", filters);
            getSafeArguments().putInt("filterMode", filterMode.ordinal());
        }
        viewModel.updateFilters(filters, filterMode, itemsCount, showItemsCount);
        showContent();
    }

    @Override
    public void clearSelection() {
        // The base listener is cleared first, then the shown child. listener6 is set because
        // onCreate already ran showContent, which sets it in both branches.
        super.clearSelection();
        listener6.clearSelection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        showContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.titledScreenLayout, container, false);
        // The lifecycle owner lets the binding follow the view model's live data.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setThemeState(viewModel);
        binding.titleView.setOnClickListener(this::onApplyClick);
        binding.footerView.setOnClickListener(this::onClearClick);
        //noinspection ConstantConditions
        filterState.observe(getViewLifecycleOwner(),
                this::onStateChanged);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if ( binding != null ) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //noinspection ConstantConditions
        viewModel.getSortOrderLive().observe(getViewLifecycleOwner(), this::onCountChanged);
    }

    public void onFilterChanged(CellFilter selectedFilter) {
        // Forwarded only once a child is shown.
        if (this.listener6 != null) {
            this.listener6.onFilterChanged(selectedFilter);
        }
    }
}
