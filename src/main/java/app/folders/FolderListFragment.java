/*
 * Lists an application's folders and reports in a grid and opens reports from it. onCreate builds
 * the FolderViewModel with the injected factory and starts loading the application named by the
 * "app_id" argument; onCreateView then relies on that view model to observe folders and the
 * application for the adapter and the toolbar title. Opening a report either shows a snackbar when
 * offline and the report lacks offline support, pushes the document onto the dynamic menu, or
 * first collects parameters in ParamsActivity under request code 100, whose result comes back
 * through onActivityResult. The options menu is added per view lifecycle through MenuProvider.
 */
package app.folders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dialogs.IconDialogFragment;
import app.databinding2.FilteredListBinding;
import app.navigation3.FragmentExtensionsKt;
import app.res.MenuIds;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.res.StringIds;
import app.res.ViewIds;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.state.ThemeColors;
import app.ui.DrawableIds;
import app.ui.Severity;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.ui.params.ParamValueUtils;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

import javax.inject.Provider;


import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

public class FolderListFragment extends SafeArgsDaggerSupportFragment implements
        FolderAdapter.ReportListener, MenuProvider {

    /**
     * Must be set before onCreate, which builds the view model with it.
     */
    ViewModelProvider.Factory viewModelFactory;

    OfflineModeManager settings;
    AnalyticsTracker analytics;
    Provider<ServerPropertiesPreferences> propertiesProvider;
    /**
     * Bound into the layout as its items and read for its current value each time a snackbar is
     * shown.
     */
    LiveData<ThemeColors> configLiveData;
    private FilteredListBinding binding;
    private FolderAdapter adapter;
    private FolderViewModel viewModel;

    private void trackReportOpened(DocumentMetadata docInfo) {
        // Tracking is skipped when analytics was not injected, the report has no metadata or the
        // application is not loaded yet.
        if (analytics != null && docInfo != null && viewModel.getApplication() != null) {
            // Runs before the offline check in onReportOpenRequested, so a tap is tracked even
            // when the report is then refused.
            analytics.trackOpenApplet(getAppId(), viewModel.getApplication().getName(),
                    docInfo.getId(), docInfo.getName(), null);
        }
    }

    /**
     * The "app_id" key must match the one getAppId reads.
     */
    private static Bundle createArgs(String appId) {
        final Bundle folderArgs = new Bundle();
        folderArgs.putString("app_id", appId);
        return folderArgs;
    }

    /**
     * Lets the dynamic menu build this screen for an application id.
     */
    public static DestinationScreen createDestination(String appId) {
        final Bundle args = createArgs(appId);
        return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.FOLDERS,
                args);
    }

    /**
     * Null when the arguments carry no "app_id"; the view model then queries the repository with a
     * null id.
     */
    private String getAppId() {
        return getSafeArguments().getString("app_id");
    }

    private void setupRecycler() {

        // A new adapter is made for each view; the folder observer registered later in
        // onCreateView refills it.
        this.adapter = new FolderAdapter(this.settings);
        this.adapter.setListener(this);

        // The empty text starts hidden here; its label is set later in onCreateView.
        this.binding.emptyText.setVisibility(View.GONE);
        this.binding.recyclerView.setAdapter(adapter);

        int orientation = getResources().getConfiguration().orientation;

        // Two columns in portrait, three in landscape; orientation is read once per view, so a
        // rotation takes effect only when the view is recreated.
        final int spanCount = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 3 : 2;
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // Lets the sectioned adapter decide the span per position, so folder headers and report
        // cells can take different widths.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        this.binding.recyclerView.setLayoutManager(layoutManager);
    }

    private void setupToolbar() {
        final AppCompatActivity activity = ((AppCompatActivity) getActivity());
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar.toolbar);
            final ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(DrawableIds.drawableRes2);
                supportActionBar.setDisplayHomeAsUpEnabled(true); // show home/up button in the toolbar
                supportActionBar.setDisplayShowHomeEnabled(true); // show home/up button in the toolbar
            }
        }
    }

    /**
     * Called each time a view lifecycle owner is published; the null owner published after the
     * view is destroyed is skipped. addMenuProvider with an owner removes the provider when that
     * owner is destroyed, so providers do not pile up across view recreations.
     */
    private void attachMenu(Context context, LifecycleOwner viewLifecycleOwner) {
        if (viewLifecycleOwner != null && context instanceof ComponentActivity) {
            ((ComponentActivity) context).addMenuProvider(this, viewLifecycleOwner);
        }
    }

    /**
     * A null list from the view model clears the adapter.
     */
    private void updateFolders(List folders) {
        adapter.setFolders(folders);
    }

    private void updateTitle(ApplicationModel model) {
        if (model != null) {
            binding.toolbar.primaryText.setText(model.getName());
        }
    }

    /**
     * Does nothing when no dynamic menu is found; paramValues is null for reports without
     * parameter fields.
     */
    private void navigateToReport(final DocumentMetadata docInfo, final List<ParamValue<?>> paramValues) {

        if (FragmentExtensionsKt.findDynamicMenu(this) != null) {
            final DestinationScreen screen = DestinationScreenFactory.createFilledDocumentScreen(docInfo, paramValues);

            FragmentExtensionsKt.findDynamicMenu(this).push(screen);
        }

    }

    private void startParamsActivity(
            final DocumentMetadata model,
            final List<ParamValue<?>> savedParams) {

        if (model == null) return;

        // Request code 100 is the one onActivityResult matches; other codes are passed to the
        // superclass.
        startActivityForResult(
                ParamsActivity.createIntent(
                        getContext(),
                        model,
                        null,
                        model.getName(),
                        model.getParamFields(),
                        savedParams,
                        model.getForm() == null ? null : model.getForm().getPolicies(),
                        model.getForm() == null ? null : model.getForm().getSymbolsMap()
                ),
                100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // A cancelled parameter screen leaves the user on the folder list.
            if (resultCode == Activity.RESULT_OK) {

                // The key object is cast back to DocumentMetadata, the type handed to createIntent
                // in startParamsActivity.
                final DocumentMetadata docInfo = (DocumentMetadata) ParamsActivity.getResultKeyObject(data);

                final List<ParamValue<?>> paramValues = ParamsActivity.getResultParamValues(data);

                navigateToReport(docInfo, paramValues);
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Observed with the fragment itself as owner, so the observer lives until the fragment is
        // destroyed and sees every view it creates.
        this.getViewLifecycleOwnerLiveData().observe(this, viewLifecycleOwner -> attachMenu(context, viewLifecycleOwner));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the view model and its loaded folders outlive view
        // recreation.
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(FolderViewModel.class);
        // Must run before onCreateView, which reads getFoldersLiveData; before loadApplication
        // that LiveData is null.
        this.viewModel.loadApplication(getAppId());
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(MenuIds.app_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, ResourceIds2.filtered_list, container, false);
        // The view model is bound as the layout's filter and configLiveData as its items.
        this.binding.setFilter(viewModel);
        this.binding.setItems(configLiveData);

        setupRecycler();
        setupToolbar();

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // the binding cleared.
        this.viewModel.getFoldersLiveData().observe(getViewLifecycleOwner(), this::updateFolders);
        this.viewModel.getApplicationLiveData().observe(getViewLifecycleOwner(), this::updateTitle);

        // The label is set only when the properties provider yields a value; otherwise the
        // layout's own text stays.
        if (this.propertiesProvider.get() != null) {
            this.binding.emptyText.setText(this.propertiesProvider.get().getUiNoDataAvailableLabel());
        }

        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so views are not held past their lifecycle; code reached after this
        // point must not use binding.
        if (this.binding != null) {
            this.binding.unbind();
            this.binding = null;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {

        final int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // The home arrow goes through the back dispatcher, so registered back callbacks run
            // just as for a system back.
            getActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        if (itemId == ViewIds.action_info) {
            // Nothing is shown while the application is not loaded.
            final ApplicationModel application = viewModel.getApplication();
            if (application == null) return true;
            IconDialogFragment.show(getChildFragmentManager(), application.getName(),
                    application.getIconModel(), application.getDescription());
            return true;
        }
        // Returning false lets other menu providers handle the item.
        return false;
    }

    @Override
    public void onReportInfoRequested(final ReportModel item) {
        IconDialogFragment.show(getChildFragmentManager(), item.getName(),
                item.getIconModel(), item.getDescription());
    }

    @Override
    public void onReportOpenRequested(final ReportModel item) {
        final DocumentMetadata docInfo = item.getDocumentMetadata();

        trackReportOpened(docInfo);

        // in offline mode should be allowed to open only offline supported reports
        if (settings.isOffline() && !item.isOfflineSupported()) {
            // The snackbar text names the report, and the theme colours are read from
            // configLiveData at this moment.
            CustomSnackbar.fromText(
                    getString(StringIds.report_not_available_in_offline, item.getName()),
                    Severity.INFO, this.configLiveData.getValue()).showOn(binding.getRoot());
            return;
        }

        // A report without document metadata cannot be opened, and tracking is skipped for it too.
        if (docInfo == null) return;
        final List<ParamFieldModel> fields = docInfo.getParamFields();

        // Reports with no parameter fields open at once with no values.
        if (fields == null || fields.isEmpty()) {
            navigateToReport(docInfo, null);

        } else {
            // Builds starting values for the fields with no saved values passed in.
            final List<ParamValue<?>> savedValues =
                    ParamValueUtils.buildParamValues(getContext(), fields, null);

            // Only fields that need user input send the user to the parameter screen, with the
            // built values as starting values; otherwise the built values are used as they are.
            if (ParamValueUtils.hasUserSourceInput(fields)) {
                startParamsActivity(docInfo, savedValues);

            } else {
                navigateToReport(docInfo, savedValues);
            }
        }
    }
}
