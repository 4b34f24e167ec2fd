/*
 * Shows one list parameter as a filterable, selectable list and writes the chosen items back as a
 * ListParamValue. The parameter comes from ParamsViewModel2, which is scoped to the activity, and
 * the list state comes from a ListParamViewModel scoped to this fragment. onCreateView wires
 * everything in order: it binds the layout, gets both view models, reads the parameter, builds the
 * toolbar, search bar and adapter, then starts the list model and observes its LiveData. A submit
 * sends the value to the shared model, then either asks the activity to refresh or navigates back.
 * The injected state and viewModelFactory must be set before onCreateView runs.
 */
package app.counter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ParamsListBinding;
import res.R;
import app.state.ThemeColors;
import app.ui.Severity;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamRefreshListener;
import com.zennetec.mobilesky.ui.params.ParamsViewModel2;
import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;

import com.lapism.searchview.widget.SearchLayout;

import app.upload2.DrawableFactory;

import java.util.List;

public class ListParamFragment extends BaseParamFragment implements MenuProvider {

    public static final String TAG = "g0";

    /**
     * Injected theme colours; observed for the toolbar and menu tint, and read directly with
     * getValue for the search bar and snackbar colours.
     */
    LiveData<ThemeColors> state;

    /**
     * Injected factory used for both the activity-scoped shared model and the fragment-scoped list
     * model.
     */
    ViewModelProvider.Factory viewModelFactory;

    private ParamsListBinding binding;

    private ListParamViewModel viewModel;

    private ParamsViewModel2 sharedViewModel;

    private ParamListAdapter adapter;

    private MenuItem searchItem;

    private MenuItem doneItem;

    /**
     * Value stored earlier for this parameter, passed to init for preselection; stays null when
     * there is none or it is not a ListParamValue.
     */
    private ListParamValue selectedValue;

    /**
     * Null when getParam gives no parameter; the title then falls back to empty, the adapter runs
     * single-select, init is skipped and submit does nothing.
     */
    private ParamFieldModel field;

    /**
     * Sets the title even when the host is not an AppCompatActivity; only the support action bar
     * setup and its tint are skipped in that case.
     */
    private void setupToolbar() {
        binding.toolbarTitle.setText(field != null ? field.getName() : "");
        FragmentActivity activity = getActivity();
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        compatActivity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = compatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(R.string.sn_abs_abs_id_444);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Re-tints the close icon on every theme change for as long as the view lives;
        // applyHeaderColor tolerates a null action bar.
        state.observe(getViewLifecycleOwner(), data -> applyHeaderColor(actionBar, data));
    }

    private void setupRecyclerView() {
        // With no field the adapter defaults to single-select.
        boolean multiselect = field != null && field.isListMultiselect();
        adapter = new ParamListAdapter(state, multiselect);
        // The list model receives the adapter's check callbacks directly.
        adapter.setListener(viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupSearchView() {
        if (field != null && field.getName() != null) {
            binding.searchView.setHint(field.getName());
        }
        binding.searchView.setOnQueryTextListener(new SearchLayout.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                // Submit is consumed without action because filtering already follows every text
                // change.
                return true;
            }

            @Override
            public void onQueryTextChange(CharSequence query) {
                // Filters on each keystroke; setFilter ignores text equal to the current filter.
                viewModel.setFilter(query.toString());
            }
        });
        binding.searchView.setOnOpenCloseListener(new SearchLayout.OnOpenCloseListener() {

            @Override
            public void onClose() {
                // Closing resets the query so the full list returns, unticks select-all, and
                // recomputes the submit button from the current change signal.
                binding.searchView.setBackgroundColor(state.getValue().getSearchBarDefaultColor());
                binding.searchView.setQuery("", false);
                viewModel.setSelectAllChecked(false);
                updateVisibility(viewModel.getLoadingState().isTrue());
            }

            @Override
            public void onOpen() {
                // Opening the search bar leaves select-all as it is.
                binding.searchView.setBackgroundColor(state.getValue().getSearchBarActiveColor());
                binding.searchView.setQuery("", false);
                updateVisibility(viewModel.getLoadingState().isTrue());
            }
        });
    }

    /**
     * Recolours the close icon with the header text colour so it matches the themed toolbar.
     */
    private void applyHeaderColor(ActionBar actionBar, ThemeColors theme) {
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(DrawableFactory.createColoredDrawable(
                    getContext(), theme.getScreenHeaderTextColor(), R.drawable.sn_menu_ic_nav_close));
        }
    }

    /**
     * The owner is null while no view exists; binding the provider to the view owner removes the
     * menu when that view is destroyed.
     */
    private void registerMenuProvider(Context context, LifecycleOwner owner) {
        if (owner != null && context instanceof ComponentActivity) {
            ((ComponentActivity) context).addMenuProvider(this, owner);
        }
    }

    /**
     * Caches both items and tints them; either item may be missing from the inflated menu, so each
     * is null-checked.
     */
    private void tintMenuIcons(Menu menu, ThemeColors theme) {
        searchItem = menu.findItem(R.id.choice_list_search);
        doneItem = menu.findItem(R.id.list_param_list_done);
        if (searchItem != null) {
            searchItem.setIconTintList(ColorStateList.valueOf(theme.getScreenHeaderTextColor()));
        }
        if (doneItem != null) {
            doneItem.setIconTintList(ColorStateList.valueOf(theme.getScreenHeaderTextColor()));
        }
    }

    private void updateItems(List<SelectedParamListItem> items) {
        adapter.setItems(items);
    }

    /**
     * Fired only by single-select picks; outside list type the pick is submitted at once, with no
     * confirm step.
     */
    private void onItemSelected(ParamListItem item) {
        if (!sharedViewModel.isListType()) {
            submit();
        }
    }

    /**
     * The throwable is not shown; every error gives the same network-error snackbar.
     */
    private void showError(Throwable e) {
        CustomSnackbar.fromResource(R.string.str_network_error, Severity.ERROR, state.getValue())
                .showOn(binding.getRoot());
    }

    private void showMessage(SelectionCounter progressTracker, Integer msg) {
        progressTracker.showCountMessage(msg, binding.getRoot());
    }

    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * Select-all and deselect-all act on every item, including ones hidden by the filter; the
     * search bar is closed first.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        binding.searchView.close();
        if (isChecked) {
            viewModel.selectAll();
        } else {
            viewModel.deselectAll();
        }
    }

    public static ListParamFragment newInstance() {
        return new ListParamFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // At attach time no view exists yet, so the view-owner LiveData is watched and the menu
        // provider is registered for each new view.
        getViewLifecycleOwnerLiveData().observe(this, owner -> registerMenuProvider(context, owner));
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.dashboard, menu);
        // Menu icons follow theme changes for the life of the view.
        state.observe(getViewLifecycleOwner(), theme -> tintMenuIcons(menu, theme));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.params_list, container, false);
        binding.setThemeData(state);
        // The shared model is keyed to the activity so other screens see setValueUpdate and
        // navigateBack; the list model is keyed to this fragment and survives configuration
        // changes.
        sharedViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel2.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ListParamViewModel.class);
        binding.setParams(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // setParam must run before the three setup calls because they all read field.
        Param param = getParam(sharedViewModel);
        setParam(param);
        setupToolbar();
        setupSearchView();
        setupRecyclerView();
        // Both ids stay null without a redirection; actionId also stays null when the redirection
        // has no destination.
        String contextId = null;
        String actionId = null;
        if (sharedViewModel.getRedirection() != null) {
            contextId = sharedViewModel.getRedirection().getRequestContext();
            if (sharedViewModel.getRedirection().getDestination() != null) {
                actionId = sharedViewModel.getRedirection().getDestination().getActionId();
            }
        }
        if (field != null) {
            viewModel.init(
                    field, selectedValue, actionId, contextId, getParamValues(field, sharedViewModel));
        }
        // The change-signal value is passed in as isLoading; it is false after init and true after
        // any selection change, and each emission recomputes the submit button.
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::updateVisibility);
        // These two observe on the view lifecycle, so they are removed when the view is destroyed.
        viewModel.getFilteredItems().observe(getViewLifecycleOwner(), this::updateItems);
        viewModel.getItemSelectedEvents().observe(getViewLifecycleOwner(), this::onItemSelected);
        viewModel.getErrors().observe(getViewLifecycleOwner(), this::showError);
        // The tracker's count is shown as a message on the root view each time it changes.
        final SelectionCounter progressTracker = viewModel.getProgressTracker();
        progressTracker.getCountLive()
                .observe(getViewLifecycleOwner(), msg -> showMessage(progressTracker, msg));
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        return binding.getRoot();
    }

    /**
     * Copies the selection into a new list before handing it over. For example, in single-select
     * outside list type, ticking an item posts a pick event, onItemSelected calls this, and the
     * screen navigates back.
     */
    private void submit() {
        List<ParamListItem> selectedItems = viewModel.getSelectedItems();
        if (field != null) {
            ListParamValue value = new ListParamValue(field.getId(), new java.util.ArrayList<>(selectedItems));
            sharedViewModel.setValueUpdate(value);
            if (sharedViewModel.isListType()) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ParamRefreshListener) {
                    ParamRefreshListener paramRefreshListener = (ParamRefreshListener) activity;
                    paramRefreshListener.onRefresh();
                }
            } else {
                sharedViewModel.navigateBack();
            }
        }
    }

    /**
     * Leaves field and selectedValue untouched when the parameter is null.
     */
    private void setParam(Param param) {
        if (param == null) {
            return;
        }
        field = param.getParamField();
        if (param.getParamValue() != null && param.getParamValue() instanceof ListParamValue) {
            selectedValue = (ListParamValue) param.getParamValue();
        }
    }

    // Shows the submit button only when a valid selection can be submitted.
    private void updateVisibility(boolean isLoading) {
        // Shown only if three conditions hold: the list is multiselect or the screen is list type;
        // the change signal is true or something is selected; and isValid passes. For example, a
        // multiselect list shows the button after the first tick, because the change signal
        // becomes true.
        if ((viewModel.multiselect || sharedViewModel.isListType())
                && (isLoading || viewModel.isAnySelected())
                && viewModel.isValid()) {
            binding.submitButton.show();
        } else {
            binding.submitButton.hide();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.choice_list_search) {
            binding.searchView.open();
            return true;
        } else if (itemId == R.id.list_param_list_done) {
            submit();
            return true;
        } else if (itemId == android.R.id.home) {
            sharedViewModel.navigateBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached on every resume, after the binding created in onCreateView
        // exists.
        binding.selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);
    }
}
