/*
 * Shows a cell-based document template as a RecyclerView list inside a parent screen, and turns
 * the cells adapter's taps, long presses, checklist toggles, ratings, media and attachment events
 * into actions, dialogs and write-backs. onAttach picks the TemplateViewModel, sharing it through
 * the parent's ViewModelStore under a document/record key when it can. onCreateView configures and
 * loads that view model once and binds the layout, and onViewCreated then builds the adapter, so
 * the view model must exist before any view is made. Templates emitted by the view model's
 * LiveData go to both the adapter and the footer renderer, and the footer decides whether actions
 * are enabled. Renaming an attachment takes two calls: onActionRequested parks a WriteBackRequest
 * in the view model, and onParamValueChanged consumes it when the text dialog reports a value.
 */
package app.cell;

import app.document.DocumentFragment;
import app.document.DocumentTemplateViewModel;
import app.document.WriteBackDialogFragment;
import app.docs.DocumentHostFragment;
import app.docs.FormScreenViewModel;
import app.docviewer.PhoneOptionsDialog;
import app.docviewer.TextParamDialog;
import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.databinding2.RecyclerBinding;
import app.state.ThemeColors;
import app.storage.FileVault2;
import activitystream.LinkSpanFactory;
import app.navigation3.PdfPageRenderer;
import app.ui2.MenuSource;
import app.res.OfflineModeManager;
import app.res.ResourceIdsExtra;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.StyleIds2;
import app.res.ViewIds;
import app.di5.ActionHandler;
import torvivex.domain.WebViewClientNetworkTokenHandler;
import javax.inject.Provider;
import app.di.debug.DebugPreferences;
import download.Callback;
import app.settings2.ThemeSettings;
import footer.TemplateActionListener;
import footer.TemplateRenderer;
import logging.Logger;
import app.upload2.NetworkMonitor;
import app.upload2.ScrollTracker;
import offline.HtmlOfflineRewriter;
import web.WebViewClientDelegates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import touch.SwipeDirectionListener;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.PdfRecyclerView;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.params.ParamListBuilder;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.FlexDividerDecoration;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentTemplateFragment extends DocumentFragment
        implements CellActionListener, CellsAdapter.ActionListener, PhoneOptionsDialog.PhoneOptionListener,
        TemplateActionListener, CellsAdapter.MediaListener, PdfRecyclerView.PdfLoader, CellsAdapter.ChecklistListener,
        CellsAdapter.UrlListener, CellsAdapter.RatingListener {

    OfflineModeManager offlineModeProvider;
    DocumentRepository documentRepository;
    DeepLinkNavigator deepLinkNavigator;
    IntentFactory intentFactory;
    HtmlOfflineRewriter templateHolder;
    ThemeSettings featureFlags;
    /**
     * Set only by the one-argument constructor; a fragment the framework recreates through the
     * no-argument constructor has it null, which is why onTemplateChanged checks it before use.
     */
    private BaseTemplateModel.TemplateListener templateListener;
    ServiceNowManager currentSession;
    LinkManager navBarManager;
    LinkSpanFactory textSpanLinker;
    ActionHandler actionProcessor;
    DebugPreferences debugPreferences;
    Provider<ServerPropertiesPreferences> accessPermissionsProvider;
    NetworkMonitor connectivityMonitor;
    FileVault2 documentRef;
    PdfPageRenderer pagingState;
    OfflineImageLoader attachmentManager;
    AuthFlow restClient;
    WebViewClientNetworkTokenHandler analyticsRouter;
    Provider<AppseeAnalytics> analyticsProvider;
    SwipeDirectionListener recyclerTouchListener;
    WebViewClientDelegates webViewClientDelegates;
    CellFulfillmentUpdater cellsAdapterConfig;
    TemplateRenderer footerRenderer;
    javax.inject.Provider<app.state.ThemeColors> themeProvider;
    app.browser.EmailSender emailSender;
    Provider<String> documentIdProvider;
    String documentContext;

    /**
     * Built in onViewCreated; template observers registered in onCreateView first deliver once the
     * view lifecycle is started, which is after onViewCreated, so it exists by the time
     * onTemplateChanged uses it.
     */
    private CellsAdapter cellsAdapter;
    /**
     * Holds the inflated layout between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private RecyclerBinding binding;

    private TemplateViewModel templateViewModel;


    /**
     * Used when the framework recreates the fragment; arguments come back through the saved bundle
     * but the template listener does not.
     */
    public DocumentTemplateFragment() {
    }

    public DocumentTemplateFragment(BaseTemplateModel.TemplateListener templateListener) {
        this.templateListener = templateListener;
    }

    /**
     * Each header-state emission carries theme colours, so the divider decoration is rebuilt to
     * match them.
     */
    private void observeHeaderState() {
        headerState.observe(getViewLifecycleOwner(), this::updateDividers);
    }

    /**
     * Only newStaticInstance stores TEMPLATE_MODEL; for embedded instances the key is absent. An
     * empty bundle is only logged and the lookup still runs.
     */
    private CellsTemplateModel getTemplateArgument() {
        Bundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            Logger.e("Fragment without arguments");
        }
        return Parcels.unwrap(arguments.getParcelable("TEMPLATE_MODEL"));
    }

    private void setupRecyclerView() {
        // Get the document ID from the provider
        String documentId = documentIdProvider.get();
        
        // Both views are looked up in the hosting activity, not in this fragment's layout, and
        // handed to the adapter as they are, possibly null.
        View launcherView = getActivity().findViewById(ViewIds.s);
        ViewGroup menuView = (ViewGroup) getActivity().findViewById(ViewIds.u3);

        // The menu stack is optional: it is null whenever the host activity does not implement
        // MenuSource.
        ScreenStack menuStack = getActivity() instanceof MenuSource
                ? ((MenuSource) getActivity()).getMenuProvider().get()
                : null;
        // The current user is read once here with getValue(), so the adapter keeps that snapshot
        // rather than observing later changes.
        cellsAdapter = new CellsAdapter(
                networkStatus, documentRepository, themeProvider, intentFactory, navBarManager,
                documentRef, getResources(), documentId, launcherView, menuView, templateHolder,
                documentContext, currentSession.getSessionComponent(),
                getViewModel().getCurrentUser().getValue(), deepLinkNavigator, textSpanLinker,
                menuStack, analyticsRouter, pagingState, attachmentManager, webViewClientDelegates,
                featureFlags, cellsAdapterConfig, debugPreferences.getUseAppiumContentDescription(), analyticsProvider);
        // This fragment registers itself for every callback the adapter exposes, so all cell
        // events arrive at the overrides below.
        cellsAdapter.setActionListener(this);
        cellsAdapter.setActionHandler(this);
        cellsAdapter.setMediaListener(this);
        cellsAdapter.setUrlListener(this);
        cellsAdapter.setUrlListener(this);
        cellsAdapter.setChecklistListener(this);
        cellsAdapter.setPdfListener(this);
        cellsAdapter.setRatingListener(this);
        cellsAdapter.setLifecycleOwner(this);
        cellsAdapter.setPropertiesProvider(accessPermissionsProvider);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Add in recyclerView lines between items
        FlexDividerDecoration flexDivider = new FlexDividerDecoration(
                getResources().getDrawable(ResourceIdsExtra.C2),
                linearLayoutManager.getOrientation());
        // Drawing a divider after the last item as well closes off the list visually at its end.
        flexDivider.setShowLastDivider(true);
        flexDivider.applyTheme(themeProvider.get());
        binding.recyclerView.addItemDecoration(flexDivider);

        // Turning off change animations lets an updated cell rebind in place instead of
        // cross-fading between the old and new holder.
        if (binding.recyclerView.getItemAnimator() != null)
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        binding.recyclerView.setAdapter(cellsAdapter);
        // The same listener object watches both touches and scrolls, so it has to be added under
        // both roles.
        binding.recyclerView.addOnItemTouchListener(recyclerTouchListener);
        binding.recyclerView.addOnScrollListener(recyclerTouchListener);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change, including settling to idle, asks the scroll tracker
                // to release any media players that are currently playing.
                ScrollTracker.INSTANCE.releasePlayingPlayers();
            }
        });
    }

    /**
     * Reads the flag the factory methods store; a missing key gives false.
     */
    private boolean isParentHeaderShown() {
        Bundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            Logger.e("Fragment without arguments");
        }

        return arguments.getBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", false);
    }

    /**
     * Every existing decoration is removed first, including the one added in setupRecyclerView, so
     * repeated theme emissions never stack dividers. A fresh layout manager is installed too, and
     * its orientation feeds the new divider.
     */
    private void updateDividers(ThemeColors themeColors) {
        while (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Add in recyclerView lines between items
        FlexDividerDecoration flexDivider = new FlexDividerDecoration(
                getResources().getDrawable(ResourceIdsExtra.C2),
                linearLayoutManager.getOrientation());
        flexDivider.setShowLastDivider(true);
        flexDivider.applyTheme(themeColors);
        binding.recyclerView.addItemDecoration(flexDivider);
    }

    /**
     * Only interactive fragments fetch; either connectivity source reporting a connection is
     * enough to refresh the document.
     */
    private void loadDataIfNeeded() {
        if (isInteractive()) {
            if (networkStatus.isOnline() || connectivityMonitor.hasInternet()) {
                templateViewModel.refreshDocument();
            } else {
                handleOfflineState();
            }
        }

        // otherwise we use static template model
    }

    /**
     * Offline the document is not fetched; the offline banner is brought in line with the
     * attachment upload gate instead.
     */
    private void handleOfflineState() {
        if (offlineHandler != null) {
            offlineHandler.onConnectivityChanged();
        }
    }

    /**
     * Builds a fragment that loads its document by id: IS_EMBEDDED is true, while TEMPLATE_MODEL
     * and IS_STATIC are left unset, so getTemplateArgument has nothing to unwrap for it.
     */
    public static DocumentTemplateFragment newEmbeddedInstance(String documentId, String parentDocumentId, List<? extends ParamValue<?>> paramValues,
                                                               String documentContext, String previousId, String masterItemId,
                                                               boolean parentHasHeader, BaseTemplateModel.TemplateListener listener,
                                                               String dataSourceRestKey) {
        DocumentTemplateFragment fragment = new DocumentTemplateFragment(listener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putString("DOCUMENT_ID", documentId);
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        // Param values are wrapped into a single parcelable so the list survives the arguments
        // bundle being saved and restored.
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(paramValues));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putString("PREVIOUS_DOCUMENT_ID", previousId);
        args.putString("MASTER_ITEM_ID", masterItemId);
        args.putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", parentHasHeader);
        // The cache key is stored as given, including null.
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", dataSourceRestKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment around a template already in hand: it stores the model itself and
     * IS_STATIC instead of a DOCUMENT_ID, and it has no master item id.
     */
    public static DocumentTemplateFragment newStaticInstance(CellsTemplateModel model,
                                                             String parentDocumentId, List<? extends ParamValue<?>> paramValues,
                                                             String documentContext, String previousId,
                                                             boolean parentHasHeader, BaseTemplateModel.TemplateListener listener,
                                                             String dataSourceRestKey) {
        DocumentTemplateFragment fragment = new DocumentTemplateFragment(listener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(model));
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(paramValues));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putBoolean("IS_STATIC", true);
        args.putString("PREVIOUS_DOCUMENT_ID", previousId);
        args.putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", parentHasHeader);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", dataSourceRestKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Interactive fragments hand the view model ids so it can load the document itself; the rest
     * hand over the unwrapped template model directly. Both pass the same parent, context and
     * header values.
     */
    private void initViewModel() {
        if (isInteractive()) {
            templateViewModel.applyLinkAction(getDocumentId2(), getParentDocumentId(),
                    getParentParamValues(), getDocumentContext(), getPreviousDocumentId2(),
                    getCurrentScreenId(), getMasterItemId(), isParentHeaderShown());
        } else {
            templateViewModel.applyTemplateAction(getTemplateArgument(), getParentDocumentId(),
                    getParentParamValues(), getDocumentContext(), getPreviousDocumentId2(),
                    getCurrentScreenId(), isParentHeaderShown());
        }
    }

    private void observeEvents() {
        // Observers are tied to the view lifecycle owner, so they detach with the view and are
        // registered again on each new view.
        templateViewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), this::onTemplateChanged);
        // Each one-off event from the view model's event source asks the parent host to refresh.
        templateViewModel.getDisposables().observeEvent(getViewLifecycleOwner(), this::notifyParentRefresh);
    }

    /**
     * Null or empty URL models are ignored, so no preview activity starts without something to
     * show.
     */
    private void openImagePreview(UrlModel urlModel) {
        if (urlModel != null && !urlModel.isEmpty()) {
            PreviewMediaActivity.start(getContext(), urlModel, PreviewMediaActivity.MediaType.IMAGE);
        }
    }

    /**
     * The refresh only reaches a DocumentHostFragment parent; any other parent, or no parent,
     * means nothing happens.
     */
    private void notifyParentRefresh() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DocumentHostFragment) {
            ((DocumentHostFragment) parentFragment).onRefresh2();
        }
    }

    /**
     * Only CELLS templates are shown; any other type, or null, clears the adapter and disables
     * actions. The footer is rendered before hasActions is asked, so the enabled flag reflects the
     * footer that was just built.
     */
    private void onTemplateChanged(TemplateModel templateModel) {
        if (templateModel != null && templateModel.getType() == TemplateType.CELLS) {
            CellsTemplateModel template = (CellsTemplateModel) templateModel;
            if (templateListener != null) {
                templateListener.onTemplateLoaded(template);
            }
            cellsAdapter.updateCells(template);
            footerRenderer.render(template.getFooter(), template.getVisibleCells(), this);
            templateViewModel.setActionEnabled(footerRenderer.hasActions());
        } else {
            cellsAdapter.updateCells(null);
            templateViewModel.setActionEnabled(false);
        }
    }

    private void setupPlugins() {
        // The footer renderer is attached to the binding root, with this fragment receiving its
        // footer action callbacks.
        footerRenderer.attach(binding.root, this);
    }

    // Lets the parent form screen open the redirection's destination
    private void handleRedirection(ActionModel actionModel) {
        if (actionModel.getType() == ActionType.REDIRECTION) {
            Fragment parentFragment = getParentFragment();
            // This checks the app.docs DocumentFragment type, not the superclass this fragment
            // extends, so only that kind of parent gets the redirection.
            if (parentFragment instanceof app.docs.DocumentFragment) {
                FormScreenViewModel formScreenViewModel = ((app.docs.DocumentFragment) parentFragment).getViewModel();
                if (actionModel instanceof RedirectionActionModel) {
                    formScreenViewModel.openRedirection(
                            ((RedirectionActionModel) actionModel).getRedirection());
                }
            }
        }
    }

    /**
     * Sends the analytics phone-call event with the current online flag and the RECORD screen
     * type; it is called only when the dial option is chosen, and it is skipped when no analytics
     * instance is provided.
     */
    private void trackRecordView() {
        AppseeAnalytics analyticsInstance = analyticsProvider.get();
        if (analyticsInstance != null) {
            analyticsInstance.trackPhoneCall(networkStatus.isOnline(), AppseeAnalytics.ScreenType.RECORD);
        }
    }

    /**
     * Spannable ratings log the spannable tap event; every other rating cell type logs the
     * select-one tap event.
     */
    private void trackRatingTap(RatingCell ratingCell) {
        AppseeAnalytics analyticsInstance = analyticsProvider.get();
        if (analyticsInstance != null) {
            if (ratingCell.getType() == CellType.SPANNABLE_RATING) {
                analyticsInstance.trackEventName(AppseeAnalytics.AnalyticsEvent.SPANNABLE_TAP.getEventString());
            } else {
                analyticsInstance.trackEventName(AppseeAnalytics.AnalyticsEvent.SELECT_ONE_TAP.getEventString());
            }
        }
    }

    /**
     * A redirection is passed to the parent form screen and then also run locally through
     * runAction; other action types only go through runAction.
     */
    @Override
    public void onTemplateAction(ActionModel actionModel) {
        if (actionModel != null) {
            handleRedirection(actionModel);
            runAction(actionModel);
        }
    }

    /**
     * Only text-value cells react, and only when the server properties exist and do not disable
     * text selection. Cells with a location action make one view selectable, and all others use a
     * different view.
     */
    @Override
    public void onCellClick(Cell cell, View view) {
        if (cell instanceof TextValueCell) {
            ServerPropertiesPreferences serverProperties = ServiceNowManager.getInstance().getPropertiesComponent();
            if (serverProperties != null && !serverProperties.isTextSelectionDisabled()) {
                TextView addressV = null;
                // The action must be valid as well as a LocationActionModel; an invalid location
                // action falls through to the other view.
                if (cell.hasValidAction() && cell.getAction() instanceof LocationActionModel) {
                    addressV = view.findViewById(ViewIds.fa);
                } else {
                    addressV = view.findViewById(ViewIds.X9);
                }

                // Focus is requested after the text is made selectable, so select-all-on-focus
                // selects the whole text straight away.
                if (addressV != null) {
                    addressV.setTextIsSelectable(true);
                    addressV.setSelectAllOnFocus(true);
                    addressV.requestFocus();
                }
            }
        }
    }

    /**
     * Fixed to true for every instance, whichever factory method created it.
     */
    @Override
    public boolean isEmbedded() {
        return true;
    }

    /**
     * The download's result map is not passed on: success only signals the callback, errors are
     * forwarded as they are, and progress updates are dropped. Without a REST client the call
     * throws instead of reporting an error.
     */
    @Override
    public void loadPdf(UrlModel urlModel, String accessToken, PdfRecyclerView.PdfLoadCallback pdfLoadCallback) {
        if (restClient != null) {
            restClient.download(false, urlModel, new Callback<Map<String, String>>() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(Map<String, String> map) {
                    pdfLoadCallback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    pdfLoadCallback.onError(e);
                }
            }, accessToken);
        } else {
            throw new IllegalStateException("REST client not available");
        }
    }

    /**
     * Cells without an action are ignored. Otherwise the action is logged to analytics and then
     * dispatched by type: phone actions open the options dialog, redirections run with their cache
     * key, and any other type runs directly.
     */
    @Override
    public void onCellLongClick(Cell cell) {
        ActionModel actionModel = cell.getAction();

        if (actionModel == null) {
            return;
        }

        AppseeAnalytics analyticsInstance = analyticsProvider.get();
        if (analyticsInstance != null) {
            HashMap<String, Object> actionDetails = new HashMap<>();
            String actionTypeName = AppseeAnalytics.getActionTypeName(actionModel);

            // The document metadata is set before the event is tracked so that the event carries
            // the document's context.
            analyticsInstance.setDocumentContext(templateViewModel.getDocumentMetadata());

            AppScopeInfo appScopeInfo = actionModel.getActionAppScopeInfo();
            if (appScopeInfo != null) {
                analyticsInstance.addScopeProperties(appScopeInfo, actionDetails);
            }
            actionDetails.put(AppseeAnalytics.AnalyticsKey.BUTTON_TYPE.getKeyString(), actionTypeName);
            actionDetails.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineModeProvider.isOfflineMode());
            actionDetails.put(AppseeAnalytics.AnalyticsKey.FUNCTION_ID.getKeyString(), actionModel.getId());
            actionDetails.put(AppseeAnalytics.AnalyticsKey.FUNCTION_NAME.getKeyString(), actionModel.getName());
            analyticsInstance.trackScreenEvent(AppseeAnalytics.AnalyticsEvent.FIELD_ACTION.getEventString(), actionDetails);
        }

        // The cast relies on PHONE actions always being PhoneActionModel instances.
        if (ActionType.PHONE == actionModel.getType()) {
            PhoneOptionsDialog.newInstance(((PhoneActionModel) actionModel).getPhone(),
                    themeProvider.get().getAccentColor())
                    .show(getChildFragmentManager(), PhoneOptionsDialog.TAG);
            return;
        }

        // A redirection without a RedirectionActionModel, or without a redirection, still runs,
        // only with a null cache key.
        if (ActionType.REDIRECTION == actionModel.getType()) {
            Redirection redirectionInfo = null;
            String identifierKey = null;
            if (actionModel instanceof RedirectionActionModel) {
                redirectionInfo = ((RedirectionActionModel)actionModel).getRedirection();
                if (redirectionInfo != null) {
                    identifierKey = redirectionInfo.getCacheKey();
                }
            }
            getViewModel().runActionWithDefaults(actionModel, null, identifierKey);
            return;
        }

        runAction(actionModel);
        // After a link runs from a text cell, its click count goes up by one (for example 2 to 3),
        // the cell is marked fulfilled, and the link URL is recorded in the repository when one
        // exists.
        if (actionModel.getType() == ActionType.LINK) {
            if (cell instanceof TextCell) {
                TextCell textCell = (TextCell) cell;
                textCell.setClickCount(textCell.getClickCount() + 1);
                textCell.setFulfilled(true);
                if (actionModel instanceof LinkActionModel && documentRepository != null) {
                    Link link = ((LinkActionModel) actionModel).getLink();
                    if (link != null)
                        documentRepository.addUrlModel(link.getUrl());
                }
            }
        }
    }

    @Override
    public UrlModel createUrlModel(String s) {
        return null;
    }

    /**
     * The three strings are forwarded unchanged to the confirmation tracker, together with the
     * online flag and the RECORD screen type.
     */
    @Override
    public void onRedirectionConfirmed(String str, String str2, String str3) {
        AppseeAnalytics analyticsInstance = analyticsProvider.get();
        if (analyticsInstance != null) {
            analyticsInstance.trackActionConfirmation(str, str2, str3, networkStatus.isOnline(), AppseeAnalytics.ScreenType.RECORD);
        }
    }

    /**
     * Analytics sees this screen as the CELLS screen type.
     */
    @Override
    public String getIdentifier() {
        return AppseeAnalytics.ScreenType.CELLS.getValue();
    }

    /**
     * Only redirection actions are handled, and both attachment paths need a redirection and a
     * write-back action to be built. Delete asks for confirmation with the field id and attachment
     * id as its single param. Edit opens a text dialog whose result comes back later through
     * onParamValueChanged.
     */
    @Override
    public void onActionRequested(ActionModel actionModel, AttachmentAdapter.AttachmentAction attachmentAction, Bundle bundle) {
        if (ActionType.REDIRECTION == actionModel.getType()) {
            Redirection redirection = ((RedirectionActionModel) actionModel).getRedirection();
            if (redirection == null) return;
            ActionManager.WriteBackAction writeBackAction = getViewModel().getActionManager().createWriteBackAction(redirection, null, null);
            if (writeBackAction == null) return;
            if (AttachmentAdapter.AttachmentAction.DELETE_ATTACHMENT == attachmentAction) {

                // The param pairs the attachment field id with the attachment id, both read from
                // the bundle the adapter supplied.
                writeBackAction.setParams(Collections.singletonList(
                        new StringParamValue(bundle.getString("ATTACHMENT_FIELD_ID"), bundle.getString("ATTACHMENT_ID"))));
                WriteBackDialogFragment.newInstance(getChildFragmentManager(), writeBackAction, getString(ResourceIds3.gf),
                        redirection.getConformationText(), redirection.getConfirmLabel(), redirection.getCancelLabel(), StyleIds2.d);
                return;
            }

            if (AttachmentAdapter.AttachmentAction.EDIT_ATTACHMENT == attachmentAction) {
                WriteBackRequest writeBackRequest = new WriteBackRequest(writeBackAction, bundle);
                // The pending request is kept in the view model rather than in this fragment, so
                // it is still there for onParamValueChanged.
                templateViewModel.setListener(writeBackRequest);
                // The dialog's field id and initial text come from the attachment bundle, so the
                // reported value is the new name without its extension.
                TextParamDialog dialog = TextParamDialog.newInstance(bundle.getString("ATTACHMENT_FIELD_ID"),
                        getString(ResourceIds3.W3),
                        null,
                        bundle.getString("ATTACHMENT_NAME"),
                        true,
                        true);
                dialog.show(getChildFragmentManager(), "ModalTextField");
            }
        }
    }

    /**
     * Returns the same fixed true as isEmbedded.
     */
    @Override
    public boolean isTopLevel() {
        return isEmbedded();
    }

    /**
     * Activity streams are refreshed only for interactive fragments whose parent is a
     * DocumentHostFragment.
     */
    @Override
    protected void onMessageShown(String message) {
        if (isInteractive()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof DocumentHostFragment) {
                ((DocumentHostFragment) parentFragment).refreshActivityStreams();
            }
        }
    }

    /**
     * The tap is logged even when the cell has no action. With an action, a rating of 4 becomes a
     * single IntegerParamValue of 4L under the cell's rating field id, which is passed to
     * performAction.
     */
    @Override
    public void onRatingChanged(RatingCell cell, int rating) {
        ActionModel actionModel = cell.getAction();
        String ratingFieldId = cell.getRatingFieldId();

        trackRatingTap(cell);

        if (actionModel != null) {
            IntegerParamValue integerParamValue = new IntegerParamValue(ratingFieldId, Long.valueOf(rating));
            List<ParamValue<?>> paramValues = new ArrayList<>(1);
            paramValues.add(integerParamValue);
            performAction(actionModel, paramValues);
        }
    }

    /**
     * Dial builds a phone intent and logs analytics, while any other option builds an SMS intent.
     * A blocked intent shows a toast and stops there. A chooser opens only when some activity can
     * resolve the intent; otherwise a different toast is shown.
     */
    @Override
    public void onPhoneOptionSelected(PhoneOptionsDialog.PhoneAction action, Phone phone) {
        Context context = requireContext();
        Intent intent;
        try {
            if (PhoneOptionsDialog.PhoneAction.DIAL_NUMBER == action) {
                trackRecordView();
                intent = intentFactory.dialPhoneIntent(phone);
            } else {
                intent = intentFactory.smsIntent(phone);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            Toast.makeText(context, ResourceIds3.t2, Toast.LENGTH_LONG).show();
            return;
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(ResourceIds3.J1)));
        } else {
            Toast.makeText(context, ResourceIds3.P4, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public DocumentTemplateViewModel getViewModel() {
        return templateViewModel;
    }

    @Override
    public void onMediaClicked(MediaModel mediaModel) {
        // Only images open a preview; other media types are ignored here.
        if (mediaModel.getType() == MediaModel.Type.IMAGE) {
            openImagePreview(mediaModel.getUrl());
        }
    }

    @Override
    public void onDismiss2() {
    }

    /**
     * Without access the user only sees an error snackbar. With access, toggling node "n1" to true
     * writes back two params, the list item field set to "n1" and the value field set to true,
     * with writeBack's flag set to false.
     */
    @Override
    public void onChecklistChanged(ChecklistCell cell, String nodeId, boolean value, boolean hasAccess) {
        ActionModel actionModel = cell.getAction();

        if (actionModel != null) {
            if (!hasAccess) {
                showSnackbar(SnackbarFactory.createErrorSnackbar(getString(ResourceIds3.V4), themeProvider.get()));
            } else {
                // The cast assumes every checklist action is a redirection.
                Redirection redirection =
                        ((RedirectionActionModel) actionModel).getRedirection();
                ActionManager.WriteBackAction actionRequest =
                        getViewModel().getActionManager().createWriteBackAction(redirection, null, null);
                if (actionRequest != null) {
                    List<ParamValue<?>> params = new ParamListBuilder()
                            .addString(cell.getListItemIdFieldId(), nodeId)
                            .addBoolean(cell.getValueFieldId(), value)
                            .build();

                    actionRequest.setParams(params);
                    getViewModel().writeBack(actionRequest, false);
                }
            }
        }
    }
    @Override
    public void onUrlClicked(MediaCell mediaCell, UrlModel urlModel) {
        // Track media play count
        if (documentRepository != null)
            this.documentRepository.addUrlModel(urlModel);
        mediaCell.setPlayCount(mediaCell.getPlayCount() + 1);
        mediaCell.setFulfilled(true);
    }

    /**
     * The flag is passed straight to the view model's busy state.
     */
    public void setHeaderVisible(boolean z2) {
        templateViewModel.setBusy(z2);
    }

    /**
     * Runs before onCreateView, so the view model is ready when the view is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();

        String key = null;

        // Embedded fragments share a view model keyed by document and record
        if (parentFragment != null) {
            if (getDocumentId2() != null) {
                key = getDocumentId2();
            } else if (getTemplateArgument() != null) {
                key = getTemplateArgument().getId();
            }

            String currentRecordSysId = getRecordIdFromContext();
            if (key != null && currentRecordSysId != null) {
                key += "-" + currentRecordSysId;
            }
        }

        // A key is built only when there is a parent, so the parent is never null in the shared
        // branch. Without a key the view model is scoped to this fragment.
        if (key != null) {
            templateViewModel = new ViewModelProvider(parentFragment.getViewModelStore(), viewModelFactory).get(key, TemplateViewModel.class);
        } else {
            templateViewModel = new ViewModelProvider(this, viewModelFactory).get(TemplateViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is configured and loaded on first creation, or when a recreated fragment
        // gets a view model without a template (for example after the process was killed); a
        // retained view model keeps its state, so loading again would repeat the request.
        if (savedInstanceState == null || templateViewModel.getTemplateLiveData().getValue() == null) {
            initViewModel();
            loadDataIfNeeded();
        }

        binding = DataBindingUtil
                .inflate(inflater, ResourceIds2.R0, container, false);
        // The view model and header state are bound to the layout with the view lifecycle owner,
        // so binding expressions stop updating once the view is destroyed.
        binding.setListItems(templateViewModel);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setDataSource(headerState);
        setupPlugins();
        observeEvents();
        observeHeaderState();
        // The empty-list label comes from the server properties when they are available; otherwise
        // the layout's own text stays.
        if (accessPermissionsProvider.get() != null) {
            binding.emptyView.setText(accessPermissionsProvider.get().getUiNoDataAvailableLabel());
        }

        return binding.getRoot();
    }

    /**
     * The binding is released and cleared so that the destroyed view hierarchy is not kept alive
     * between views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter and its decorations are built for each new view, after the binding exists.
        setupRecyclerView();
    }

    /**
     * Only a pending attachment rename is handled here. The request is cleared before it is used,
     * so a later value change cannot send it again. A name of "report" with the extension ".pdf"
     * gives "report.pdf", and a non-string value gives only the extension.
     */
    @Override
    public void onParamValueChanged(ParamValue value) {
        super.onParamValueChanged(value);
        WriteBackRequest writeBackRequest = templateViewModel.getListener();
        if (writeBackRequest == null) return;
        templateViewModel.setListener(null);
        String attachmentName = value.getType() == ParamValueType.STRING ?
                ((StringParamValue) value).getString() : "";
        Bundle localBundle = writeBackRequest.getBundle();
        List<ParamValue<?>> params = new ParamListBuilder()
                .addString(localBundle.getString("ATTACHMENT_FIELD_ID"), localBundle.getString("ATTACHMENT_ID"))
                .addString(localBundle.getString("FILE_NAME_FIELD_ID"), attachmentName + localBundle.getString("ATTACHMENT_EXTENSION"))
                .build();
        ActionManager.WriteBackAction writeBackAction = writeBackRequest.getAction();
        writeBackAction.setParams(params);
        onWriteBack(writeBackAction);
    }
}
