/*
 * Shows a searchable, paged list of choices for the current report parameter and writes the chosen
 * items back to the activity-scoped ParamsViewModel2. onCreateView gets that shared view model and
 * a fragment-scoped ParamListViewModel through the injected factory. It initializes the search
 * once, wires the search bar and the list, and then observes results, item clicks, refresh
 * triggers, errors and selection counts. Typing a changed filter clears the list and restarts
 * paging, and scrolling near the end loads more. The selection is applied on an item click for
 * plain lists, or through the select button for search-list parameters.
 */
package app.counter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ParamsSearchBinding3;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import com.lapism.searchview.widget.SearchLayout;
import app.state.ThemeColors;
import app.ui.Severity;
import app.upload2.AccessibilityHelper;
import app.upload2.EndlessScrollListener;
import app.util.KeyboardUtils2;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamRefreshListener;
import com.zennetec.mobilesky.ui.params.ParamsViewModel2;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;

public class ParamSearchFragment extends BaseParamFragment {
    public static final String TAG = "v0";
    /**
     * Theme colors injected by ParamSearchFragmentInjector. They go to the list adapter and the
     * layout binding, and their current value styles the error snackbar.
     */
    LiveData<ThemeColors> searchStateLiveData;
    /**
     * Injected factory used for both view model lookups in onCreateView. It must be set before the
     * view is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    private ParamsSearchBinding3 binding;
    /**
     * Fragment-scoped search state: filter, paging, selection and result streams.
     */
    private ParamListViewModel searchViewModel;
    private ParamListAdapter resultsAdapter;
    /**
     * Activity-scoped view model shared with the other parameter screens. It holds the current
     * param, redirection context and stored values.
     */
    private ParamsViewModel2 paramViewModel;
    /**
     * Created in setupRecyclerView. The query listener resets it so paging restarts when the
     * filter changes.
     */
    private EndlessScrollListener endlessScrollListener;

    private ParamFieldModel getParamFieldModel() {
        Param currentParam = getParam(paramViewModel);
        // Returns null when there is no current param. Every caller checks for that before reading
        // the field.
        return currentParam != null ? currentParam.getParamField() : null;
    }

    private ListParamValue getListParamValue() {
        Param currentParam = getParam(paramViewModel);
        // Any value that is not a ListParamValue, or a missing param, yields null, and that null
        // is passed on to searchViewModel.init.
        if (currentParam != null && currentParam.getParamValue() instanceof ListParamValue) {
            return (ListParamValue) currentParam.getParamValue();
        }
        return null;
    }

    private void setupSearchView() {
        binding.searchView.setLogoIcon(null);
        binding.searchView.setHardOnLogoClickListener(this::onLogoClicked);

        ParamFieldModel model = getParamFieldModel();
        // With no field or no field name, the search view keeps its layout-defined hint.
        if (model != null && model.getName() != null) {
            binding.searchView.setHint(model.getName());
        }

        binding.searchView.setOnQueryTextListener(new SearchLayout.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(CharSequence tag) {
                // Only a changed filter clears the list and resets paging; the filter is still
                // stored either way.
                boolean isChanged = searchViewModel.isFilterChanged(tag.toString());
                if (isChanged) {
                    resultsAdapter.setItems(null);
                    endlessScrollListener.resetState();
                    // The progress indicator stays visible until submitResults or showLoadError
                    // hides it.
                    binding.searchView.clearResults();
                    binding.searchView.showProgress();
                }
                searchViewModel.setFilter(tag.toString());
            }

            @Override
            public boolean onQueryTextSubmit(CharSequence tag) {
                return false;
            }
        });
    }

    private void setupRecyclerView() {
        ParamFieldModel model = getParamFieldModel();
        // Multi-select is false when there is no field, so the adapter then works in single-select
        // mode.
        boolean isListMultiSelect = model != null && model.isListMultiselect();

        resultsAdapter = new ParamListAdapter(searchStateLiveData, isListMultiSelect);
        // Adapter events go to searchViewModel, which republishes clicks through getItemClicks;
        // onCreateView observes them.
        resultsAdapter.setListener(searchViewModel);

        binding.recyclerView.setAdapter(resultsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // On reaching the end of the list, onEndlessScroll asks the view model for the next page.
        endlessScrollListener = new EndlessScrollListener(layoutManager, this::onEndlessScroll);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);

        // Scroll to last selected item
        int checkedPosition = resultsAdapter.findCheckedPosition();
        if (checkedPosition != RecyclerView.NO_POSITION) {
            layoutManager.scrollToPosition(checkedPosition);
        }
    }

    private void loadInitialSearch(Bundle savedInstanceState) {
        final ParamFieldModel paramField = getParamFieldModel();
        // initialize the search;
        if (paramField != null && savedInstanceState == null) {
            // The table id comes from the redirection destination's action id. For example, a
            // redirection with no destination gives tableId null, and no redirection leaves both
            // tableId and parentId null.
            String tableId = null;
            if (paramViewModel.getRedirection() != null) {
                tableId = paramViewModel.getRedirection().getDestination() != null ? paramViewModel.getRedirection().getDestination().getActionId() : null;
            }

            String parentId = null;
            if (paramViewModel.getRedirection() != null) {
                parentId = paramViewModel.getRedirection().getRequestContext();
            }

            // initializing the search view model with initial parameters.
            searchViewModel.init(paramField.getListId(),
                    tableId,
                    paramField.getSearchParamName(),
                    getListParamValue(),
                    getParamValues(paramField, paramViewModel),
                    parentId,
                    paramViewModel.resolveValue(paramField.getListId()),
                    paramField);
        }
    }

    /**
     * Hides the keyboard only while the fragment is attached to an activity, then returns to the
     * previous parameter screen.
     */
    private void onLogoClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtils2.hideKeyboardFromFocus(activity);
        }
        paramViewModel.navigateBack();
    }

    private void onEndlessScroll(int page, int totalItemsCount) {
        // The page number and item count are ignored; searchViewModel keeps its own paging
        // position between calls.
        searchViewModel.load();
    }

    private void onSelectButtonClicked(final View view) {
        applySelection();
    }

    private void submitResults(List<SelectedParamListItem> data) {
        binding.searchView.hideProgress();
        resultsAdapter.setItems(data);
    }

    private void onItemSelected(final ParamListItem itemClicked) {
        // Plain list parameters commit on a single tap. Search-list parameters wait for the select
        // button.
        if (!paramViewModel.isSearchListType()) {
            applySelection();
        }
    }

    private void showLoadError(final Throwable error) {
        // Stops the spinner started by a filter change, so a failed load does not leave it
        // running.
        binding.searchView.hideProgress();
        CustomSnackbar
                .fromResource(ResourceIds3.paramSearchError, Severity.ERROR, searchStateLiveData.getValue())
                .showOn(binding.getRoot());
    }

    private void showThemedMessage(final SelectionCounter counter, final Integer count) {
        counter.showCountMessage(count, binding.getRoot());
    }

    public static ParamSearchFragment newInstance() {
        return new ParamSearchFragment();
    }

    private void applySelection() {
        // Selections are read before the field check. With no field, nothing is stored, nothing
        // navigates and the keyboard is not hidden.
        List<ParamListItem> selections = searchViewModel.getSelectedItems();
        ParamFieldModel model = getParamFieldModel();
        if (model == null) {
            return;
        }
        // create a new listparam value with the selected item;
        SearchListParamValue listParamValue = new SearchListParamValue(
                model,
                selections
        );

        // Stores the chosen items as a SearchListParamValue, then records the current filter text
        // under the field's list id.
        paramViewModel.setValueUpdate(listParamValue);
        paramViewModel.setValue2(model.getListId(), searchViewModel.getCurrentFilter());

        // Search-list parameters stay on screen and ask the activity to refresh, which happens
        // only if it implements ParamRefreshListener. Other parameters navigate back.
        if (paramViewModel.isSearchListType()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ParamRefreshListener) {
                ((ParamRefreshListener) activity).onRefresh();
            }
        } else {
            // navigates back to the previous page;
            paramViewModel.navigateBack();
        }

        KeyboardUtils2.hideKeyboardFromFocus(getActivity());
    }

    private void updateSelectAllVisibility(boolean isChanged) {
        // The button shows only when the refresh trigger reports a change and the list is
        // multi-select or search-list type. For example, a single-select plain list with a change
        // keeps the button hidden.
        if ((searchViewModel.isMultiSelect() || paramViewModel.isSearchListType()) && isChanged) {
            binding.fab.show();
        } else {
            binding.fab.hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // inflates the layout for the fragment;
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragmentParamSearch, container, false);

        // The activity scoped view model for param value data;
        paramViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel2.class);

        // The fragment's view model for the search state;
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(ParamListViewModel.class);

        // Needs both view models, so it must follow their lookups. setupRecyclerView must also
        // come before the setQuery call below, because the query listener installed by
        // setupSearchView uses resultsAdapter and endlessScrollListener, which are created there.
        loadInitialSearch(savedInstanceState);

        // Setups the search bar for the ui state;
        setupSearchView();

        // Setups the results list view;
        setupRecyclerView();

        // Bind different lifecycle, data objects to layout;
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setParams(searchViewModel);
        binding.setData(searchStateLiveData);

        // Setup the perform search request on first run;
        binding.searchView.setQuery(searchViewModel.getCurrentFilter(), true);

        // Setup the select button action code.
        binding.fab.setOnClickListener(this::onSelectButtonClicked);

        // listen for search results to update results adapter data
        searchViewModel.getSelectedListLiveData()
                .observe(getViewLifecycleOwner(), this::submitResults);

        // on search list clicks;
        searchViewModel.getItemClicks()
                .observe(getViewLifecycleOwner(), this::onItemSelected);

        // show or hide the select button
        searchViewModel.getRefreshTrigger()
                .observe(getViewLifecycleOwner(), this::updateSelectAllVisibility);

        // on errors or exceptions
        searchViewModel.getErrors()
                .observe(getViewLifecycleOwner(), this::showLoadError);

        // Display count messages
        SelectionCounter counter = searchViewModel.getAnalytics();
        // Each new count value is shown as a message on the fragment's root view through the same
        // counter.
        counter.getCountLive()
                .observe(getViewLifecycleOwner(), aCount -> showThemedMessage(counter, aCount));

        // return the fragment's view reference;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With an accessibility service running, focus is cleared so the keyboard does not open;
        // otherwise the keyboard opens on the search field.
        if (AccessibilityHelper.isAccessibilityServiceEnabled(getContext())) {
            binding.searchView.clearSearchFocus();
        } else {
            FragmentActivity activity = getActivity();
            KeyboardUtils2.showKeyboard(
                    activity,
                    binding.searchView.getSearchEditText()
            );
        }
    }

}
