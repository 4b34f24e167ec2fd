/*
 * Shows a searchable, paged list of reference values for a CellFilter passed in the arguments,
 * lets the user check items or a select-all box, and writes the choice back into that filter.
 * onCreateView inflates the binding, creates a fragment-scoped ParamListViewModel2 and an
 * activity-scoped ParamsViewModel, subscribes to the view model's LiveData, then wires toolbar,
 * search and RecyclerView. Scrolling and search submissions feed the view model, whose item,
 * selection and filter updates come back through the observers into the adapter and checkbox. The
 * Done button copies checked rows into the filter, tells the hosting FilterHost and navigates
 * back.
 */
package app.counter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsViewModel;
import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.utils.parcelable.Pair;

import app.state.ThemeColors;

import app.safeargs.SafeArgsDaggerSupportFragment;

import app.util.ColorUtils2;
import app.util.KeyboardUtils2;

import app.upload2.EndlessScrollListener;

import app.res.ResourceIds2;
import app.res.ResourceIds3;

import app.ui.DrawableIds;
import app.ui.Severity;

import app.databinding2.ListScreenBinding7;

import app.itemstream.BaseFilterFragment;
import app.itemstream.FilterHost;
import app.itemstream.FilterSelectionListener;

import app.navigation3.ActionBarAccessibility;

import com.lapism.searchview.widget.SearchLayout;

import java.util.List;

public class ParamListFragment extends SafeArgsDaggerSupportFragment implements FilterSelectionListener {
    public static final String TAG = "m";
    /**
     * The three keys are written by newInstance and read back through getSafeArguments; the filter
     * is read both as CellFilter and cast to ListFilter, so the stored parcelable has to be a
     * ListFilter.
     */
    private static final String CELL_FILTER = "cellFilter";
    private static final String LIST_ID = "listId";
    private static final String DOCUMENT_ID = "documentId";

    /**
     * Set by ParamListFragment_MembersInjector; both fields are read in onCreateView, so injection
     * has to finish before the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    LiveData<ThemeColors> stateLiveData;

    private ParamListViewModel2 viewModel;
    private ParamsViewModel activityViewModel;

    /**
     * The adapter outlives the view: onDestroyView only clears binding, so setupRecyclerView
     * reuses the same adapter when the view is rebuilt.
     */
    private ParamListAdapter adapter;
    private ListScreenBinding7 binding;
    private EndlessScrollListener scrollListener;

    private BaseFilterFragment parentListener;


    private Param getParam() {
        return null;
    }

    @Nullable
    private CellFilter getCellFilterArgument() {
        if (getSafeArguments() != null && getSafeArguments().containsKey(CELL_FILTER)) {
            return getSafeArguments().getParcelable(CELL_FILTER);
        }
        return null;
    }

    private ParamFieldModel getParamField2() {
        return getParam() != null ? getParam().getParamField() : null;
    }

    private ListParamValue getListParamValue() {
        Param param = getParam();
        ListParamValue listValue = null;
        if (param != null) {
            if (param.getParamValue() instanceof ListParamValue) {
                listValue = (ListParamValue) param.getParamValue();
            }
        }
        return listValue;
    }

    /**
     * Runs from onCreateView and again on every theme emission, so each call re-tints the up icon
     * and re-registers the header listeners. stateLiveData must already hold a value, since
     * getValue() is dereferenced for the header color.
     */
    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.itemHeader.toolbar);
            ActionBar actionBar = activity.getSupportActionBar();

            // The filter argument is required here: its ListFilter title labels both the header
            // and the up button's accessibility description.
            final String title = ((ListFilter) getSafeArguments().getParcelable(CELL_FILTER)).getTitle();
            if (actionBar != null) {
                Drawable actionBarIcon = ColorUtils2.getTintedDrawable(getContext(), DrawableIds.homeAsUpIcon, stateLiveData.getValue().getScreenHeaderTextColor());
                actionBar.setHomeAsUpIndicator(actionBarIcon);
                ActionBarAccessibility.setHomeDescription(getContext(), actionBar, title);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }

            binding.itemHeader.title.setText(title);
        }

        binding.itemHeader.cancelText.setOnClickListener(this::onClearClick);
        binding.itemHeader.searchView.setHardOnLogoClickListener(this::onLogoClick);
        // Submitting always goes through onQueryChanged; plain typing is ignored except when the
        // field becomes empty, so clearing the text reloads the unsearched list without a submit.
        binding.itemHeader.searchView.setOnQueryTextListener(new SearchLayout.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                return onQueryChanged(query.toString(), true);
            }

            @Override
            public void onQueryTextChange(CharSequence newText) {
                if (newText.length() == 0) {
                    onQueryChanged(newText.toString(), true);
                }
            }
        });
    }

    /**
     * The listener is set to the current view model each time so row checks reach
     * onItemCheckedChanged. EndlessScrollListener calls onLoadMore as the user nears the end;
     * onQueryChanged resets its state when a new search starts.
     */
    private void setupRecyclerView() {
        if (adapter == null) {
            adapter = new ParamListAdapter(stateLiveData, true);
        }
        adapter.setListener(viewModel);
        binding.itemList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.itemList.setLayoutManager(layoutManager);

        scrollListener = new EndlessScrollListener(layoutManager, this::onLoadMore);
        binding.itemList.addOnScrollListener(scrollListener);

        // findCheckedPosition returns -1 when no row is checked, in which case the list stays at
        // its top.
        int pos = adapter.findCheckedPosition();

        if (pos != -1) {
            layoutManager.scrollToPosition(pos);
        }
    }

    /**
     * ParamsViewModel is shared with the activity and supplies field values and the symbol value;
     * ParamListViewModel2 belongs to this fragment and survives recreation. Full setup runs only
     * on a first creation (bundle null) with a known field, because setup empties the selection;
     * after recreation only the filter id is refreshed so the kept state stays.
     */
    private void initViewModels(@Nullable Bundle bundle) {
        activityViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ParamListViewModel2.class);
        // setIds comes first so the view model has list and document ids even on the branch that
        // skips setup.
        viewModel.setIds(getSafeArguments().getString(DOCUMENT_ID), getSafeArguments().getString(LIST_ID));
        ParamFieldModel paramField = getParamField2();
        viewModel.setCellFilter(getCellFilterArgument());
        if (paramField != null && bundle == null) {
            viewModel.setup(getSafeArguments().getString(LIST_ID),
                    getSafeArguments().getString(DOCUMENT_ID),
                    ((ListFilter) getSafeArguments().getParcelable(CELL_FILTER)).getOperator().getSearchParameter(),
                    getListParamValue(),
                    activityViewModel.getFieldValues(paramField),
                    null,
                    activityViewModel.getSymbolValue(paramField.getListId()),
                    paramField);
        } else {
            viewModel.setFilterId(((ListFilter) getSafeArguments().getParcelable(CELL_FILTER)).getOperator().getSearchParameter());
        }
    }

    private void onClearClick(View view) {
        binding.itemHeader.searchView.setQuery(null, false);
    }

    private void onLogoClick(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtils2.hideKeyboardFromFocus(activity);
        }
        binding.itemHeader.searchView.close();
    }

    /**
     * The view model keeps its own offset, so reload fetches the page after what it has already
     * loaded.
     */
    private void onLoadMore(int page, int total) {
        viewModel.reload();

    }

    /**
     * While the view model holds no selection by id, rows whose ids appear in the filter argument
     * are re-checked before the list reaches the adapter, so a reopened screen shows the earlier
     * choice.
     */
    private void onItemsChanged(List<SelectedParamListItem> list) {
        if (viewModel.getSelectedItems().isEmpty()) {
            restoreSelection(list);
        }

        adapter.setItems(list);
        adapter.showToast(binding.itemList.getContext(), binding.selectCheckBox.getVisibility() == View.VISIBLE);
    }

    private void onError(Throwable throwable) {
        CustomSnackbar.fromResource(ResourceIds3.snackbar_error_message, Severity.ERROR, stateLiveData.getValue()).showOn(binding.getRoot());
    }

    private void onCountChanged(SelectionCounter repository, Integer integer) {
        repository.showCountMessage(integer, binding.getRoot());
    }

    private void onDoneClick(View view) {
        applySelection();
    }

    /**
     * Select-all toggles go to onSelectionChanged with isEmpty false; checking the box drops every
     * individual check in the view model.
     */
    private void onSelectionToggled(CompoundButton compoundButton, boolean checked) {
        viewModel.onSelectionChanged(checked, false);
    }

    /**
     * The binding gets the LiveData itself and reads colors from it; rows are redrawn and the
     * toolbar rebuilt so new colors reach views already on screen.
     */
    private void onDocumentChanged(ThemeColors themeColors) {
        binding.setScreenTheme(stateLiveData);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setupToolbar();
        binding.executePendingBindings();
    }

    /**
     * Returns whether the text differs from the view model's query. Only then are the rows and
     * scroll state reset, but setQuery runs either way, so re-submitting the same text still
     * restarts loading. Example: query "ab", submit "ab" gives false, rows stay, and a reload from
     * offset 0 follows.
     */
    private boolean onQueryChanged(String newText, boolean hideKeyboard) {
        boolean queryChanged = viewModel.isQueryChanged(newText);
        if (queryChanged) {
            adapter.setItems(null);
            scrollListener.resetState();
        }
        if (hideKeyboard) {
            binding.itemHeader.searchView.clearSearchFocus();
        }
        viewModel.setQuery(newText);
        return queryChanged;
    }

    public static ParamListFragment newInstance(CellFilter cellFilter, String listId, String documentId) {
        ParamListFragment fragment = new ParamListFragment();
        Bundle args = new Bundle();
        args.putString(LIST_ID, listId);
        args.putString(DOCUMENT_ID, documentId);
        args.putParcelable(CELL_FILTER, cellFilter);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * With select-all on, the filter's selection is cleared instead of listing values; otherwise
     * each checked row among the loaded rows is added as a (title, value) pair, with a null title
     * stored as "". The host is told and closes this screen only if the activity is a FilterHost;
     * the keyboard is hidden in every case.
     */
    private void applySelection() {
        FragmentActivity activity = getActivity();
        CellFilter cellFilter = getCellFilterArgument();
        if (cellFilter != null) {
            List<SelectedParamListItem> selectedItems = viewModel.getSelectedItemsList();
            if (viewModel.getSelectAllState().isTrue()) {
                cellFilter.clearSelection();
            } else {
                for (SelectedParamListItem item : selectedItems) {
                    if (item.isSelected()) {
                        cellFilter.selectReferenceValue(new Pair(item.getTitle() == null ? "" : item.getTitle(), item.getValue()));
                    }
                }
            }
            if (activity instanceof FilterHost) {
                FilterHost filterHost = (FilterHost) activity;
                filterHost.onFilterEdited(cellFilter);
                filterHost.onBackPressed();
            }
        }
        KeyboardUtils2.hideKeyboardFromFocus(getActivity());
    }

    /**
     * Compares each saved pair's second element with every row id, so k saved values and n rows
     * cost k×n comparisons. selectItem only flags the row object and leaves the view model's id
     * map unchanged, so this runs again on each list emission until the user checks something.
     */
    private void restoreSelection(List<SelectedParamListItem> list) {
        CellFilter cellFilter = getCellFilterArgument();
        if (cellFilter != null && !cellFilter.getSelectedValues().isEmpty()) {
            //iterate the filter values
            for (Pair cellFilterPair : cellFilter.getSelectedValues()) {
                //iterate the list items
                for (SelectedParamListItem item : list) {
                    //if the value matches, select it
                    if (item.getId().equals(cellFilterPair.getSecond())) {
                        viewModel.selectItem(item);
                    }
                }
            }
        }
    }

    /**
     * The posted filter is only tested for null; the host receives the filter read from this
     * fragment's arguments.
     */
    private void onFilterChanged2(CellFilter filter) {
        CellFilter localFilter = getCellFilterArgument();
        if (filter != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof FilterHost) {
                FilterHost filterHost = (FilterHost) getActivity();
                filterHost.onFilterEdited(localFilter);
            }
        }
    }

    @Override
    public void onFilterChanged(CellFilter filter) {

    }

    @Override
    public void clearSelection() {
        CellFilter cellFilter = getCellFilterArgument();
        if (cellFilter != null) {
            cellFilter.clearSelection();
        }
    }

    /**
     * Checked when select-all is on or nothing is selected. Example: selectAll false with
     * hasSelection false still checks the box.
     */
    private void updateSelectAll(boolean selectAll) {
        binding.selectCheckBox.setChecked(selectAll || !viewModel.getSelectionState().isTrue());
    }

    private void updateEnabled(boolean value) {
        binding.actionButton.setEnabled(value);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof BaseFilterFragment) {
                parentListener = (BaseFilterFragment) getParentFragment();
            }
        }
    }

    /**
     * Needs initViewModels to have run. Every observer is bound to the view lifecycle, so they are
     * dropped with the view and added again for the next one.
     */
    public void observeViewModel() {
        viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), this::onItemsChanged);
        viewModel.getSelectionState().observe(getViewLifecycleOwner(), this::updateEnabled);
        viewModel.getSelectAllState().observe(getViewLifecycleOwner(), this::updateSelectAll);
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), this::onError);
        viewModel.getFilterLiveData().observe(getViewLifecycleOwner(), this::onFilterChanged2);
        SelectionCounter repository = viewModel.getRepository();
        // The counter is captured once so each count update is shown through the same instance the
        // view model uses.
        repository.getCountLive().observe(getViewLifecycleOwner(), integer -> onCountChanged(repository, integer));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the binding must exist before anything touches views, and the view models
        // before the observers and the adapter listener.
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.list_screen, container, false);

        initViewModels(savedInstanceState);
        observeViewModel();

        setupToolbar();
        setupRecyclerView();

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setListState(viewModel);


        // Puts the view model's last query back into the search field without submitting, so a
        // recreated view shows the search that produced the kept rows.
        binding.itemHeader.searchView.setQuery(viewModel.getQuery(), false);
        binding.actionButton.setOnClickListener(this::onDoneClick);
        // The listener is attached before the default below, so setting the box checked also calls
        // onSelectionToggled and drops the view model's checks.
        binding.selectCheckBox.setOnCheckedChangeListener(this::onSelectionToggled);
        CellFilter cellFilter = getCellFilterArgument();
        if (cellFilter != null) {
            // Defaults to select-all when the filter has nothing selected and the view model holds
            // no ids.
            if (!cellFilter.isSelected() && viewModel.getSelectedItems().isEmpty()) {
                binding.selectCheckBox.setChecked(true);
            }
        }

        stateLiveData.observe(getViewLifecycleOwner(), this::onDocumentChanged); // Observer to react on screen color change
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // binding is null from here until the next onCreateView, so view code has to run only
        // while a view exists.
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
