/*
 * Presents one cell filter's values, or the sort options, as a checkable list with a search field,
 * and sends each edit back out. onAttach captures a parent BaseFilterFragment, onCreate builds
 * CellFilterFragmentViewModel from the filter kept in the fragment arguments, and onCreateView
 * binds the layout, toolbar and FilterItemAdapter. Item checks go from the adapter to the view
 * model, which sends the rebuilt lists back to the adapter and the edited filter to
 * onFilterChanged. That method forwards the filter to a FilterHost activity or the parent, logs
 * sorting choices and writes the filter back into the arguments. The injected theme LiveData
 * colours the toolbar, search view and rows.
 */
package app.itemstream;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.R;

import app.core2.ServerVersion;

import app.databinding2.ButtonListBinding;

import app.navigation3.ActionBarAccessibility;

import app.safeargs.SafeArgsDaggerSupportFragment;

import app.state.ThemeColors;

import app.upload2.DrawableFactory;

import app.util.ColorUtils2;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;

import com.lapism.searchview.widget.SearchLayout.OnOpenCloseListener;
import com.lapism.searchview.widget.SearchLayout.OnQueryTextListener;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the values of a cell filter, or the sort options, and lets the user search and select them.
 */
public class CellFilterFragment extends SafeArgsDaggerSupportFragment implements FilterSelectionListener, CompoundButton.OnCheckedChangeListener {
	public static final String TAG = FilterSearchFragment.class.getSimpleName();

	ViewModelProvider.Factory viewModelFactory;
	/**
	 * Theme colours; setupToolbar, setupSearchView and the search open and close callbacks read
	 * getValue() directly, so this must already hold a value when the view is built.
	 */
	LiveData<ThemeColors> filterLiveData;
	ServerVersion pickerCallbacks;
	Provider<AppseeAnalytics> analytics;
	private CellFilterFragmentViewModel viewModel;
	private ButtonListBinding binding;
	private FilterItemAdapter adapter;
	/**
	 * Set in onAttach only when the parent fragment is a BaseFilterFragment; onFilterChanged falls
	 * back to it when the activity is not a FilterHost.
	 */
	private BaseFilterFragment parentHost;

	/**
	 * Installs the bound toolbar as the action bar, tints the up arrow with the header text colour
	 * and labels it with the filter title for screen readers, then wires the search icon and the
	 * search view.
	 */
	private void setupToolbar() {
		AppCompatActivity supportActivity = (AppCompatActivity) getActivity();
		if (supportActivity != null) {
			supportActivity.setSupportActionBar(binding.innerBinding.toolbar);
			ActionBar actionBar = supportActivity.getSupportActionBar();
			if (actionBar != null) {
				Drawable upArrow = ColorUtils2.getTintedDrawable(getContext(), R.drawable.ic_back, filterLiveData.getValue().getScreenHeaderTextColor());
				if (upArrow != null) { actionBar.setHomeAsUpIndicator(upArrow); }
				ActionBarAccessibility.setHomeDescription(getContext(), actionBar, getFilterArgument().getTitle());
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
			}
			// Sorting shows the fixed menu_sort string, other filters show their own title.
			String title = getFilterArgument() instanceof ItemSorting ? getContext().getString(R.string.menu_sort) : getFilterArgument().getTitle();
			binding.innerBinding.title.setText(title);
			// This runs after setSearchVisible has made the action button visible, so this rule
			// wins: the clear button shows only for non-sorting filters inside a FilterHost
			// activity.
			binding.actionButton.setVisibility(!(getFilterArgument() instanceof ItemSorting) && getFilterHost() != null ? View.VISIBLE : View.GONE);
		}
		binding.innerBinding.searchIcon.setOnClickListener(this::onSearchIconClick);
		setupSearchView();
	}

	/**
	 * Builds the adapter from the filter in the arguments; with no filter it gets an empty id and
	 * a total of 0.
	 */
	private void setupRecycler() {
		CellFilter filter = getFilterArgument();
		int total = 0;
		if (filter != null) {
			// The larger of the two value lists becomes the total, e.g. 0 sorting values and 12
			// filter values give 12.
			total = Math.max(filter.getSortingAllValues().size(), filter.getAllValues().size());
		}
		adapter = new FilterItemAdapter(
				filterLiveData,
				filter != null ? filter.getId() : "",
				hasHost(),
				filter instanceof ItemSorting,
                total);
        // Item checks go to the view model, so selection rules live there and the adapter only
        // redraws what filteredListLive sends back.
        adapter.setItemListener(viewModel);
        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultList.setAdapter(adapter);
        binding.resultList.setHasFixedSize(true);
    }

    private void setupSearchView() {
        Drawable drawable = DrawableFactory.createColoredDrawable(getContext(), filterLiveData.getValue().getSearchIconColor(), R.drawable.ic_back);
        binding.innerBinding.searchView.setLogoIcon(drawable);
        binding.innerBinding.searchView.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                // Submitting adds nothing, because the list is already filtered on every text
                // change.
                return true;
            }

            @Override
            public void onQueryTextChange(CharSequence newText) {
                onSearchQueryChanged(newText.toString());
            }
        });
        binding.innerBinding.searchView.setOnOpenCloseListener(new OnOpenCloseListener() {
            @Override
            public void onClose() {
                // Closing undoes what hideSearch set up: closed logo colour, select-all mode off,
                // empty query, title and icon shown again and the up arrow restored.
                binding.innerBinding.searchView.applyLogoColor(filterLiveData.getValue().getSearchClosedColor());
                adapter.setSelectAll(false);
                binding.innerBinding.searchView.setQuery("", false);
                binding.innerBinding.title.setVisibility(View.VISIBLE);
                binding.innerBinding.searchIcon.setVisibility(View.VISIBLE);
                AppCompatActivity supportActivity = (AppCompatActivity) getActivity();
                if (supportActivity != null) {
                    ActionBar actionBar = supportActivity.getSupportActionBar();
                    if (actionBar != null) { actionBar.setDisplayHomeAsUpEnabled(true); }
                }
            }

			// Opening recolours the logo and puts the adapter into select-all mode.
			@Override public void onOpen() {
                binding.innerBinding.searchView.applyLogoColor(filterLiveData.getValue().getSearchOpenColor());
                adapter.setSelectAll(true);
			}
		});
	}

	/**
	 * The search icon opens the search view through hideSearch.
	 */
	private void onSearchIconClick(View view) { hideSearch(); }

	/**
	 * selectionChangedLive starts as false, so only a later true, set when a sort option is
	 * picked, asks the host to reset.
	 */
	private void onSelectAllChanged(Boolean selectAll) {
		if (selectAll) { selectAll(); }
	}

	/**
	 * Runs as a posted task, so binding may already be null after onDestroyView; the check turns
	 * such a late run into a no-op. Counts show only while search is enabled, then every row is
	 * redrawn and the item count announced.
	 */
	private void refreshAdapter(Boolean searchEnabled) {
		if (binding != null && adapter != null) {
			adapter.setShowCount(searchEnabled);
			adapter.notifyDataSetChanged();
			adapter.announceItemCount(binding.resultList.getContext());
		}
	}

	/**
	 * Defers the redraw to the list's message queue instead of doing it inside the LiveData
	 * callback.
	 */
	private void postRefresh(Boolean searchEnabled) {
		if (adapter != null) { binding.resultList.post(() -> refreshAdapter(searchEnabled)); }
	}

	/**
	 * Lists come from refreshResults in the view model; the selected list is passed whole, not cut
	 * down to the visible rows.
	 */
	private void updateSelection(CellFilterFragmentViewModel.FilterSelectionLists selectionLists) {
		if (selectionLists != null) { adapter.setItems(selectionLists.visibleValues, selectionLists.selectedValues); }
	}

	/**
	 * The action button clears the selection through the host.
	 */
	private void onActionClick(View view) { onClearClick(); }

	/**
	 * A theme change retints the up arrow and redraws all rows, because the adapter reads the same
	 * theme LiveData.
	 */
	private void updateHeader(ThemeColors it) {
		updateHomeIndicator(it);
		adapter.notifyDataSetChanged();
	}

    /**
     * Only stores the filter in the arguments; the view model is built later in onCreate and reads
     * it from there.
     */
    public static CellFilterFragment newInstance(CellFilter filter) {
        CellFilterFragment instance = new CellFilterFragment();
        instance.setFilter(filter);
        return instance;
    }

    private void onClearClick() {
        if (getFilterHost() != null) { getFilterHost().onClearRequested(); }
    }

    private void selectAll() {
        if (getFilterHost() != null) { getFilterHost().onResetRequested(); }
    }

    /**
     * Receives each filter the view model publishes. A FilterHost activity takes precedence; the
     * parent fragment gets the filter only when there is no such host.
     */
    @Override
    public void onFilterChanged(CellFilter filter) {
        if (getFilterHost() != null) { getFilterHost().onFilterEdited(filter); }
        else if (parentHost != null) { parentHost.setFilter(filter); }
        // Only sort choices are logged, and only when the provider returns an analytics instance.
        if (viewModel.isSorting()) {
            if (analytics.get() != null) {
                Map<String, Object> properties = new HashMap<>();
                logSortingEvent(analytics.get(), properties);
            }
        }
        // Keeps the arguments in step with the latest edit, so later getFilterArgument calls such
        // as those in setupToolbar see it.
        saveFilterArgument(filter);
    }

    /**
     * Replaces the arguments; once onCreate has run, the view model also takes a fresh copy and
     * reruns the current search against it.
     */
    public void setFilter(CellFilter cellFilter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cellFilter", Parcels.wrap(cellFilter));
        setSafeArguments(bundle);
        if (viewModel != null) { viewModel.setFilter(getFilterArgument()); }
    }

    /**
     * Without a host the toolbar and action button stay hidden; showing them also rebuilds the
     * toolbar.
     */
    private void setSearchVisible(boolean visible) {
        binding.innerBinding.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) { setupToolbar(); }
    }

    private boolean hasHost() { return getFilterHost() != null; }

    /**
     * Opens the search view, hides the title and search icon, and hides the up arrow until onClose
     * restores it.
     */
    private void hideSearch() {
        binding.innerBinding.searchView.open();
        binding.innerBinding.title.setVisibility(View.GONE);
        binding.innerBinding.searchIcon.setVisibility(View.GONE);
        // Moving accessibility focus and sending a selection event let a screen reader land on the
        // newly opened field.
        binding.innerBinding.searchView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        binding.innerBinding.searchView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        AppCompatActivity supportActivity = (AppCompatActivity) getActivity();
        if (supportActivity != null) {
            ActionBar actionBar = supportActivity.getSupportActionBar();
            if (actionBar != null) { actionBar.setDisplayHomeAsUpEnabled(false); }
        }
    }

    private void updateHomeIndicator(ThemeColors colors) {
        AppCompatActivity supportActivity = (AppCompatActivity) getActivity();
        if (supportActivity != null) {
            ActionBar actionBar = supportActivity.getSupportActionBar();
            if (actionBar != null) {
                Drawable upArrow = ColorUtils2.getTintedDrawable(getContext(), R.drawable.ic_back, colors.getScreenHeaderTextColor());
				if (upArrow != null) { actionBar.setHomeAsUpIndicator(upArrow); }
			}
        }
    }

    /**
     * Writes under the same "cellFilter" key that setFilter writes and getFilterArgument reads.
     */
    private void saveFilterArgument(CellFilter filter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cellFilter", Parcels.wrap(filter));
        setSafeArguments(bundle);
    }

    /**
     * Runs in onCreate because onCreateView binds this view model. These observers use the
     * fragment as owner, so they outlive the view. filterLive starts with no value, so
     * onFilterChanged first fires on the first edit, not during setup.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CellFilterFragmentViewModel.class);
        viewModel.setFilter(getFilterArgument());
        viewModel.getFilterLive().observe(this, this::onFilterChanged);
        viewModel.getSelectionChangedLive().observe(this, this::onSelectAllChanged);
        // With a host, search text is also matched against this resource string, which decides
        // searchEnabled in refreshResults; sorting and ordinary filters use different strings.
        if (hasHost()) { viewModel.setValueKey(getString(viewModel.isSorting() ? R.string.sc_filter_host_value_key : R.string.filter_host_value_key)); }
    }

    /**
     * Sends an OPEN_SORTING_DIALOG event carrying the application, applet and screen names and the
     * chosen sort name.
     */
    private void logSortingEvent(AppseeAnalytics appseeAnalytics, Map<String, Object> hashMap) {
        hashMap.put(AppseeAnalytics.AnalyticsKey.APPLICATION_NAME.getKeyString(), appseeAnalytics.getAppName());
        // The regex matches a caret followed by non-caret characters up to the end, so only the
        // last caret section is dropped, e.g. "Date^desc" gives "Date"; with nothing selected the
        // resource string is sent instead.
        hashMap.put(AppseeAnalytics.AnalyticsKey.FILTER_SORT_NAME.getKeyString(), viewModel.getFilter().getSelectedValues().isEmpty() ? getString(R.string.sc_filter_host_value_key) : viewModel.getFilter().getSelectedValues().get(0).getFirst().replaceFirst("\\^[^^]*$", ""));
        hashMap.put(AppseeAnalytics.AnalyticsKey.APPLET_NAME.getKeyString(), appseeAnalytics.getCurrentAppName());
        hashMap.put(AppseeAnalytics.AnalyticsKey.APPLET_TYPE.getKeyString(), appseeAnalytics.getCurrentScreen());
        appseeAnalytics.trackCustomEvent(AppseeAnalytics.AnalyticsEvent.OPEN_SORTING_DIALOG.getEventString(), hashMap);
    }

    /**
     * Returns null when no arguments were set; setupRecycler handles that case.
     */
    private CellFilter getFilterArgument() {
        Bundle args = getSafeArguments();
        return (args != null) ? Parcels.unwrap(args.getParcelable("cellFilter")) : null;
    }

    /**
     * Only the hosting activity counts as a host; a parent fragment is reached through parentHost
     * instead.
     */
    private FilterHost getFilterHost() {
		if (getActivity() instanceof FilterHost) { return (FilterHost) getActivity(); }
		return null;
    }

    public void onSearchQueryChanged(String newText) { viewModel.setSearchText(newText); }

    @Override public void clearSelection() { viewModel.clearAllSelection(); }

	/**
	 * Captured here, before onCreate, so the parent is known from the first edit onward.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Fragment parent = getParentFragment();
		if (parent instanceof BaseFilterFragment) { parentHost = (BaseFilterFragment) parent; }
	}

	/**
	 * The select-all switch: checked selects every value, unchecked empties the selection, both
	 * through the view model.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) { viewModel.selectAll(); }
		else { viewModel.clearSelection(); }
	}

	/**
	 * Lifecycle
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViewModel();
	}

	/** @noinspection ConstantConditions*/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.button_list, container, false);
		binding.innerBinding.setThemeColors(filterLiveData);
		binding.setItemModel(viewModel);
		binding.setLifecycleOwner(getViewLifecycleOwner());
		// Tied to the view lifecycle; LiveData delivers only once that lifecycle is started, so
		// updateSelection finds the adapter that setupRecycler creates further down.
		viewModel.getSearchEnabledLive().observe(getViewLifecycleOwner(), this::postRefresh);
		viewModel.getFilteredListLive().observe(getViewLifecycleOwner(), this::updateSelection);
		binding.actionButton.setOnClickListener(this::onActionClick);
		// The toolbar and action button appear only inside a FilterHost activity.
		setSearchVisible(hasHost());
		setupRecycler();
		filterLiveData.observe(getViewLifecycleOwner(), this::updateHeader);
		binding.setStateData(filterLiveData);
		return binding.getRoot();
	}

	/**
	 * Clearing binding makes any refreshAdapter call still waiting on the list's queue do nothing.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (binding != null) {
			binding.unbind();
			binding = null;
		}
	}

	public void onFilterUpdated(CellFilter filter) {}

}
