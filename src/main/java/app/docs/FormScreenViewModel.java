/*
 * Drives a form screen: it applies form templates, derives segmented-control state from them and
 * manages a screen alert and its primary button. Templates arrive directly through loadTemplate,
 * from a mapped document in loadDocument, from the page loader set by setAlertLoader, or through
 * repository signals observed in onRefreshedItem and onTemplateChanged. Each accepted template
 * passes setTemplate, which drops stale offline templates and rebuilds the sticky segment, the
 * segment list and the item views by id before the superclass applies it. Alert visibility is
 * derived from a visit state that showAlert, hideAlert and markAlertVisited move. Observers
 * registered with observeForever and the three alert and embedded subscriptions are released in
 * onCleared.
 */
package app.docs;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.livedata.BooleanLiveData;
import app.livedata.ResultLoader;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.DocumentFetcher;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.document.ScreenFavoritesViewModel;
import app.actions.ButtonEventResolver;
import refresh2.RefreshContract;
import app.screen.refresh.Preferences;
import app.screenrefresh.ScreenRefresh;
import app.request.WriteBackBodyBuilder;
import app.misalio.MisaLioDocumentLoader;
import app.upload3.AttachmentFeatureGate;
import javax.inject.Provider;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AnalyticsManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.SegmentItemView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.SegmentedControl;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;


import logging.Logger2;

import app.res.OfflineModeManager;

import app.upload2.Timestamped;
import java.util.Comparator;

@SuppressLint("CheckResult")
public class FormScreenViewModel extends ScreenFavoritesViewModel {
    /**
     * The three observers are created once in the constructor as method references, so the same
     * instances can later be passed to removeObserver in onCleared; a new reference would not
     * match the registered one.
     */
    private final Observer<RefreshedItem> refreshedItemObserver;
    private final Observer<Object> documentObserver2;
    private final Observer<FormScreenTemplateModel> templateObserver2;
    private final MisaLioDocumentLoader misaLioDocumentLoader;
    /**
     * Orders Timestamped templates by ascending getTimestamp; setTemplate uses it to reject an
     * older template while offline.
     */
    private final Comparator<Timestamped> timestampComparator = Comparator.comparingLong(Timestamped::getTimestamp);
    @NonNull
    private final MutableLiveData<Boolean> hasSegmentedControl = new MutableLiveData<>(false);
    @NonNull
    private final HashMap<String, SegmentItemView> segmentItemViews = new HashMap<>();
    /**
     * Form segments from the embedded templates, without the sticky first segment when there is
     * one.
     */
    private final List<FormSegmentItem> segmentItems = new ArrayList<>();
    private final AttachmentFeatureGate analyticsChecker;
    private final DocumentFetcher pageLoader;
    private ImageSizeCalculator layoutHelper;
    /**
     * Both sizes stay -1 until a template with a segmented control is applied.
     */
    private int segmentMinWidth = -1;
    private int segmentHeight = -1;
    /**
     * Only dismissAlert assigns this, and only to true; hasActiveAlert reads it.
     */
    private boolean alertDismissed = false;
    /**
     * NO_ALERT, NOT_VISITED or VISITED; alertVisible below is true only for NOT_VISITED, so both
     * NO_ALERT and VISITED hide it.
     */
    private final MutableLiveData<VisitStatus> alertVisitState = new MutableLiveData<>(VisitStatus.NO_ALERT);
    private final LiveData<Boolean> alertVisible = Transformations.map(alertVisitState, FormScreenViewModel::isNotVisited);
    private final MutableLiveData<ScreenAlertModel> screenAlert = new MutableLiveData<>();
    private final MutableLiveData<ActionButtonModel> primaryButton = new MutableLiveData<>();
    /**
     * Posted true by showAlert and false by hideAlert, independently of the visit state.
     */
    private final BooleanLiveData alertVisibleEvent = new BooleanLiveData();
    private String itemId;
    private String secondaryId;
    /**
     * Held apart from segmentItems; getSegmentCount adds one for it.
     */
    private FormSegmentItem stickySegment = null;
    private boolean hasStickySegment;
    private final MutableLiveData<String> stickySegmentTitle = new MutableLiveData<>();
    private final MutableLiveData<Boolean> stickySegmentVisible = new MutableLiveData<>(false);
    /**
     * Set by loadTemplate and sent with the refreshed-item request in onNoDocument.
     */
    String requestRecordId = null;
    private IconModel alertIcon;
    private String selectedBackgroundColor;
    private String selectedTextColor;
    private int pageIndex;
    /**
     * Set in initFromParams; when true, runActionWithParams bypasses the pending-context and
     * superclass path.
     */
    private boolean isInlineDocument;
    /**
     * Set by runAction and runActionWithParams when online, and consumed by retryPendingAlert so
     * an action leads to one later re-request.
     */
    private boolean pendingAlertRefresh = false;
    /**
     * Each holds the latest subscription of its kind so it can be disposed in cancelAlertRequest
     * or onCleared.
     */
    Disposable embeddedDisposable;
    Disposable alertDisposable;
    Disposable alertButtonDisposable;

    FormScreenViewModel(
            @NonNull Application application,
            @NonNull DocumentRepository documentRepository,
            @NonNull ServiceNowManager serviceNowManager,
            @NonNull OfflineModeManager offlineModeManager,
            @NonNull LinkManager linkManager,
            @NonNull Provider<AppseeAnalytics> analyticsProvider,
            @NonNull Provider<ServerPropertiesPreferences> serverPropertiesProvider,
            @NonNull ChartReportRepository chartReportRepository,
            @NonNull FavoritesManager favoritesManager,
            @NonNull WriteBackBodyBuilder excludedTouchListener,
            @NonNull Provider<EmptyStateCache> emptyStateCache,
            @NonNull MisaLioDocumentLoader misaLioDocumentLoader,
            @NonNull RefreshContract refreshContract,
            @NonNull Preferences preferences,
            @NonNull AttachmentFeatureGate attachmentFeatureGate,
            @NonNull ButtonEventResolver buttonEventResolver,
            @NonNull DocumentFetcher pageLoader,
            @NonNull ImageSizeCalculator layoutHelper,
            @NonNull PendingResultStore resultStore
    ) {
        // Shared dependencies go to the superclass; the fetcher, feature gate and size calculator
        // are kept here for page loading, retry gating and segment sizing.
        super(
                application, documentRepository, serviceNowManager, offlineModeManager, linkManager,
                analyticsProvider, serverPropertiesProvider, chartReportRepository, favoritesManager, excludedTouchListener,
                emptyStateCache, refreshContract, preferences, attachmentFeatureGate, buttonEventResolver, resultStore
        );
        refreshedItemObserver = this::onRefreshedItem;
        documentObserver2 = this::onDocumentChanged;
        templateObserver2 = this::onTemplateChanged;
        this.misaLioDocumentLoader = misaLioDocumentLoader;
        this.analyticsChecker = attachmentFeatureGate;
        this.pageLoader = pageLoader;
        this.layoutHelper = layoutHelper;
    }

    /**
     * Sizes are copied unconditionally, but the selected colors come only from the first item
     * view; an empty list leaves the previous colors in place.
     */
    private void updateSegmentStyle(@Nullable SegmentedControl control) {
        if (control == null) return;
        this.segmentMinWidth = control.getSegmentMinimumWidthInDP();
        this.segmentHeight = control.getSegmentHeightInDP();
        List<SegmentItemView> views = control.getSegmentItemViews();
        if (!views.isEmpty()) {
            SegmentItemView selected = views.get(0);
            this.selectedBackgroundColor = selected.getSelectedBackgroundColorHexCode();
            this.selectedTextColor = selected.getSelectedTextColorHexCode();
        }
    }

    /**
     * A null alert or one whose primary button is hidden clears the alert; anything else is shown.
     */
    private void handleAlertResponse(@NonNull ScreenAlertResponseModel responseModel) throws Throwable {
        ScreenAlertModel alert = responseModel.getAlert();
        if (alert == null || alert.getPrimaryButton().isHidden()) {
            hideAlert();
        } else {
            showAlert(alert);
        }
    }

    private static void logAlertError(@NonNull Throwable throwable) throws Throwable {
        Logger2.error(throwable, "Error fetching alerts");
    }

    /**
     * Supplier for the ResultLoader built in setAlertLoader, fetching the document with the two
     * strings given there.
     */
    private Single loadPage(String str, String str2) {
        return pageLoader.fetchDocument(str, str2);
    }

    /**
     * Callback for loadDocument: the mapped model comes last so the other arguments can be
     * captured, and its content template is forwarded to loadTemplate.
     */
    private void loadEmbeddedTemplate(
            @NonNull String str,
            @Nullable List<ParamValue<?>> list,
            @Nullable String str2,
            @NonNull String str3,
            @NonNull String str4,
            @NonNull String str5,
            @NonNull String str6,
            @NonNull String str7,
            @NonNull FullDocumentNetworkModel documentModel
    ) throws Throwable {
        loadTemplate(documentModel.getContent().getTemplate(), str, list, str2, str3, str4, str5, str6, str7);
    }

    /**
     * A null state yields false, so a missing value never counts as an unvisited alert.
     */
    private static Boolean isNotVisited(@Nullable VisitStatus alertVisitState) {
        return alertVisitState == VisitStatus.NOT_VISITED;
    }

    private void showTemplate(@NonNull FullDocumentNetworkModel documentModel) throws Throwable {
        setTemplate(documentModel.getTemplate());
    }

    /**
     * Loading is cleared first, even for items that are ignored. Only items for the current itemId
     * are handled. An embedded full document wins over an embedded form, and either is used only
     * when its id equals documentId2. The current template is nulled before each apply, so
     * setTemplate neither skips it as equal nor rejects it as older while offline.
     */
    private void onRefreshedItem(RefreshedItem item) {
        this.loadingState.setValue(false);
        if (item != null && item.getItem() != null && TextUtils.equals(this.itemId, item.getItemId())) {
            FullDocumentNetworkModel documentModel = item.getItem().getEmbeddedFullDocumentNetworkModel();
            if (documentModel != null) {
                if (this.documentId2 != null
                        && this.documentId2.equals(documentModel.getId())) {
                    this.template = null;
                    documentRepository.mapDocumentModel(documentModel).subscribe(
                            this::showTemplate,
                            Logger2::logError
                    );
                }
            } else {
                TemplateModel model = item.getItem().getEmbeddedForm();
                if (model != null && this.documentId2 != null && this.documentId2.equals(model.getId())) {
                    this.template = null;
                    setTemplate(model);
                }
            }
        }
    }

    /**
     * Any emission of the metadata-ready signal reloads the document; the value itself is ignored.
     */
    private void onDocumentChanged(Object o) {
        refreshDocument();
    }

    /**
     * Only a template whose id matches the current one is applied; nulling the current template
     * forces setTemplate to reapply it even when equal.
     */
    private void onTemplateChanged(FormScreenTemplateModel model) {
        if (model != null
                && template != null
                && model.getId().equals(this.template.getId())
        ) {
            documentRepository.clearDocumentSignal();
            this.template = null;
            setTemplate(model);
        }
    }

    private static void logRedirectError(@NonNull Throwable throwable) throws Throwable {
        Logger2.error(throwable, "Error fetching alerts");
    }

    /**
     * Publishes only the primary button; unlike handleAlertResponse it leaves the alert and visit
     * state alone.
     */
    private void handleAlertButton(@NonNull ScreenAlertResponseModel responseModel) throws Throwable {
        ScreenAlertModel alert = responseModel.getAlert();
        if (alert != null && !alert.getPrimaryButton().isHidden()) {
            primaryButton.postValue(alert.getPrimaryButton());
        }
    }

    /**
     * Runs from doFinally in onNoDocument, so loading is cleared on success, error or disposal;
     * postValue is used because the stream runs on the io scheduler.
     */
    private void onRefreshFailed() throws Throwable {
        this.loadingState.postValue(false);
    }

    private static void logRefreshSuccess(RefreshedItem item) throws Throwable {
        Logger2.debug("Successfully refreshed items");
    }

    /**
     * The visit state moves to NOT_VISITED only if it is not VISITED, so once the user has visited
     * an alert a later one does not make alertVisible true again. canShowAlert reads the last set
     * value, not a value still waiting to be posted.
     */
    private void showAlert(@NonNull ScreenAlertModel screenAlertModel) {
        screenAlert.postValue(screenAlertModel);
        alertIcon = screenAlertModel.getIcon();
        alertVisibleEvent.postValue(true);
        if (canShowAlert()) {
            alertVisitState.postValue(VisitStatus.NOT_VISITED);
        }
    }

    /**
     * Only NOT_VISITED is reset to NO_ALERT; a VISITED state survives the hide.
     */
    private void hideAlert() {
        screenAlert.postValue(null);
        alertIcon = null;
        alertVisibleEvent.postValue(false);
        if (alertVisitState.getValue() == VisitStatus.NOT_VISITED) {
            alertVisitState.postValue(VisitStatus.NO_ALERT);
        }
    }

    /**
     * A null list leaves the segments as they were. Example: three embedded templates whose first
     * segment is sticky give a sticky segment and two list items, and getSegmentCount returns 3;
     * with no sticky first segment, all three stay in the list and no sticky title is posted.
     */
    private void updateEmbeddedSegments(@Nullable List<EmbeddedTemplate> embeddedTemplates) {
        if (embeddedTemplates != null) {
            segmentItems.clear();
            for (EmbeddedTemplate et : embeddedTemplates) {
                FormSegmentItem item = et.getFormSegment();
                segmentItems.add(item);
            }

            if (segmentItems.size() > 0 && segmentItems.get(0).getIsSticky()) {
                stickySegment = segmentItems.remove(0);
                hasStickySegment = true;
            } else {
                stickySegment = null;
                hasStickySegment = false;
            }
            stickySegmentTitle.postValue(stickySegment != null ? stickySegment.getDisplayValue() : null);
            stickySegmentVisible.postValue(hasStickySegment);
        }
    }

    /**
     * Items with a duplicate id overwrite earlier ones, so the last view for an id wins.
     */
    private void updateSegmentItems(@NonNull FormScreenTemplateModel model) {
        SegmentedControl segmentedControl = model.getSegmentedControl();
        if (segmentedControl == null) return;
        segmentItemViews.clear();
        for (SegmentItemView segmentItemView : segmentedControl.getSegmentItemViews()) {
            segmentItemViews.put(segmentItemView.getId(), segmentItemView);
        }
    }

    /**
     * Non-form templates change nothing. A form template without a control posts false but leaves
     * the earlier sizes, colors and segments in place.
     */
    private void updateSegmentState(@NonNull TemplateModel model) {
        if (model instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formModel = (FormScreenTemplateModel) model;
            boolean hasControl = formModel.getSegmentedControl() != null;
            this.hasSegmentedControl.postValue(hasControl);
            if (hasControl) {
                updateSegmentStyle(formModel.getSegmentedControl());
                updateSegmentItems(formModel);
                updateEmbeddedSegments(formModel.getEmbeddedTemplates());
            }
        }
    }

    /**
     * True for NO_ALERT, NOT_VISITED and an unset value; only VISITED blocks.
     */
    private boolean canShowAlert() {
        return alertVisitState.getValue() != VisitStatus.VISITED;
    }

    private void notifySegmentHeight() {
        // The page index becomes the action manager's write-back segment index, only once the
        // action manager exists and the control flag is true.
        if (actionManager != null && hasSegmentedControlValue()) {
            actionManager.setResultLimit(getPageIndex());
        }
    }

    /**
     * Example: "#FF0000" is returned unchanged; "primary" with a map holding primary=#123456 gives
     * "#123456"; "primary" with a map lacking that key gives ""; with a null map the raw name is
     * returned. A null or empty value is returned as is.
     */
    private String resolveColor(@Nullable Map<String, String> styleMap, @Nullable String raw) {
        if (TextUtils.isEmpty(raw)) return raw;
        if (raw.startsWith("#")) return raw;
        if (styleMap != null) {
            String resolved = styleMap.get(raw);
            return resolved != null ? resolved : "";
        }
        return raw;
    }

    @Nullable
    @Override
    public List<? extends ParamValue<?>> buildParamValues() {
        return null;
    }

    public @Nullable ActionButtonModel getTopNavBarAction() {
        if (getCurrentFormTemplate() != null) {
            return getCurrentFormTemplate().getTopNavBarAction();
        }
        return null;
    }

    @Override
    protected void refreshActions() {
        // The superclass refresh runs first, then the document is reloaded.
        super.refreshActions();
        refreshDocument();
    }

    public @Nullable IconModel getTopNavBarIcon() {
        if (this.getCurrentFormTemplate() != null && getCurrentFormTemplate().getTopNavBarAction() != null) {
            return getCurrentFormTemplate().getTopNavBarAction().getIconModel();
        }
        return null;
    }

    /**
     * When online and the embedded alert is actionable, it is shown directly. Otherwise, whether
     * offline or not actionable, the alert is fetched through the redirection model, and
     * handleAlertResponse shows or hides it. Non-form templates are ignored.
     */
    public void handleScreenAlert(@Nullable TemplateModel template) {
        if (template instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formModel = (FormScreenTemplateModel) template;
            if (connectivity.isOnline()) {
                ScreenAlertModel screenAlert = formModel.getScreenAlertModel();
                if (isAlertActionable(screenAlert)) {
                    showAlert(screenAlert);
                    return;
                }
            }

            ScreenAlertRedirectionModel redirectionModel = formModel.getScreenAlertRedirectionModel();
            if (redirectionModel != null) {
                // Each call disposes the previous subscription before storing the new one;
                // cancelAlertRequest and onCleared dispose the stored one.
                if (alertDisposable != null) {
                    alertDisposable.dispose();
                }
                alertDisposable = documentRepository.fetchScreenAlert(redirectionModel)
                        .subscribe(this::handleAlertResponse, FormScreenViewModel::logAlertError);
            }
        }
    }

    /**
     * Does nothing without a current form template or when the top bar action has no action model.
     */
    public void performTopNavBarAction() {
        if (getCurrentFormTemplate() == null) {
            return;
        }
        ActionButtonModel topNavBarAction = getCurrentFormTemplate().getTopNavBarAction();
        if (topNavBarAction != null && topNavBarAction.getActionModel() != null) {
            runAction(topNavBarAction.getActionModel());
        }
    }

    /**
     * Without a request context there is nothing to fetch, so loading ends at once. Otherwise
     * loading is set, and the refreshed item is requested on the io scheduler with requestRecordId
     * and itemId. The result is only logged, and doFinally clears loading. The subscription joins
     * the shared disposables.
     */
    @Override
    protected void onNoDocument() {
        String str = getRequestContext3();
        if (str == null) {
            loadingState.setValue(false);
        } else {
            loadingState.setValue(true);
            disposables.add(
                    documentRepository
                            .fetchRefreshedItem(requestRecordId, itemId, str)
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                            .doFinally(this::onRefreshFailed)
                            .subscribe(FormScreenViewModel::logRefreshSuccess, Logger2::logError)
            );
        }
    }

    /**
     * Auto-load is turned off before the document is opened. The metadata and form-screen signals
     * are then observed forever, and onCleared removes those same observers. The source id and
     * itemId are stored last; onRefreshedItem filters on itemId.
     */
    void initFromParams(
            String str,
            @Nullable List<? extends ParamValue<?>> list,
            @Nullable ParameterData parameterData,
            String str2,
            String str3,
            String str4,
            String str5,
            String str6
    ) {
        setAutoLoad(false);
        super.openDocumentWithFavorite(str, list, parameterData, str2, str3, true, str6);
        // A non-null value here marks the document as inline, which routes actions straight to the
        // action manager.
        isInlineDocument = str6 != null;
        documentRepository.getMetadataReady().observeForever(documentObserver2);
        documentRepository.getFormScreenSignal().observeForever(templateObserver2);
        setSourceId(str5);
        this.itemId = str4;
    }

    /**
     * Replaces the document resource with a loader that fetches through the page loader using
     * these two strings, and reloads at once.
     */
    void setAlertLoader(String str, String str2) {
        this.documentResource = new ResultLoader<>(() -> loadPage(str, str2));
        this.refreshDocument();
    }

    @Override
    public Unit onScreenRefresh(ScreenRefresh screenRefresh) {
        refreshCurrentState();
        return super.onScreenRefresh(screenRefresh);
    }

    /**
     * The document is mapped before its content template is loaded. The subscription is stored so
     * onCleared can dispose it if mapping is still running.
     */
    void loadDocument(
            @NonNull FullDocumentNetworkModel documentModel,
            @NonNull String str,
            @Nullable List<ParamValue<?>> list,
            @Nullable String str2,
            @NonNull String str3,
            @NonNull String str4,
            @NonNull String str5,
            @NonNull String str6,
            @NonNull String str7
    ) {
        embeddedDisposable = documentRepository.mapDocumentModel(documentModel).subscribe(
                embeddedDocumentNetworkModel -> loadEmbeddedTemplate(
                        str, list, str2, str3, str4, str5, str6, str7, embeddedDocumentNetworkModel
                ),
                Logger2::logError
        );
    }

    /**
     * Only form templates carry a request context; other types pass null. The document is set
     * before the template is applied, and pending parameters and ids follow. The refresh signal is
     * then observed under documentId2 as it stands after setDocument; onCleared removes the
     * observer under the same key.
     */
    void loadTemplate(
            @NonNull TemplateModel template,
            String str,
            List<ParamValue<?>> list,
            String str2,
            String str3,
            String str4,
            String str5,
            String str6,
            String str7
    ) {
        String requestContextX = null;
        if (template instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formScreenTemplateModel = (FormScreenTemplateModel) template;
            requestContextX = formScreenTemplateModel.getRequestContext();
        }
        super.setDocument(template.getId(), null, requestContextX, str3);
        setTemplate(template);
        setPendingDocument(str, list, str2);
        setSourceId(str6);
        this.itemId = str4;
        this.secondaryId = str5;
        this.requestRecordId = str7;
        documentRepository.getRefreshSignal(this.documentId2).observeForever(this.refreshedItemObserver);
    }

    /**
     * True only when the primary button exists, has an action model available offline, is a
     * redirection with a non-null redirected document id, and is not hidden. Any missing piece
     * gives false.
     */
    public boolean isAlertActionable(@Nullable ScreenAlertModel screenAlert) {
        boolean actionable = false;
        if (screenAlert != null
                && screenAlert.getPrimaryButton() != null
                && screenAlert.getPrimaryButton().getActionModel() != null) {
            boolean availableOffline = screenAlert
                    .getPrimaryButton()
                    .getActionModel()
                    .isAvailableOffline();
            // The redirection is read before the other conditions are checked
            boolean hasRedirectedDocument = screenAlert.getPrimaryButton().getActionModel() instanceof RedirectionActionModel
                    && ((RedirectionActionModel) screenAlert.getPrimaryButton().getActionModel())
                    .getRedirection().getRedirectedDocumentId() != null;
            if (availableOffline && hasRedirectedDocument && !screenAlert.getPrimaryButton().isHidden()) {
                actionable = true;
            }
        }
        return actionable;
    }

    @Override
    public void setTemplate(final TemplateModel template) {
        // With client refresh enabled, an equal template is still reapplied; otherwise a
        // template equal to the current one skips straight to posting the loading state.
        if (template != null && (documentStore.isRefreshEnabled() || !template.equals(this.template))) {
            // While offline, a template older than the current one is ignored
            if (!connectivity.isOnline()
                    && template instanceof Timestamped
                    && this.template instanceof Timestamped
                    && timestampComparator.compare((Timestamped) template, (Timestamped) this.template) < 0) {
                return;
            }
            // Segment state is rebuilt from the incoming template before the superclass takes it
            // over.
            this.updateSegmentState(template);
            super.setTemplate(template);
        } else {
            // Reached for a null template or an unchanged one while refresh is off; loading is
            // posted as whether the current template is empty.
            postLoading(isTemplateEmpty());
        }
    }

    boolean isStickySegmentPresent() {
        return hasStickySegment;
    }

    @NonNull
    @Override
    public Single<FullDocumentNetworkModel> createDocumentRequest() {
        if (connectivity.isOnline() && getFavoriteId() != null) {
            return documentRepository.fetchFavoriteDocument(documentId2, getFavoriteId());
        } else if (getFavoriteId() != null) {
            return documentRepository.fetchFavoriteScreen(favoriteId, queryParameters);
        } else {
            return super.createDocumentRequest();
        }
    }

    @Override
    protected void bindNetworkState(boolean networkState) {
        // The flag takes the state passed in, as in DocumentViewModel.bindNetworkState.
        this.networkUnavailable.setValue(networkState);
    }

    /**
     * Makes alertVisible false. The primary button is cleared only while an alert is present.
     */
    public void markAlertVisited() {
        alertVisitState.postValue(VisitStatus.VISITED);
        if (screenAlert.getValue() != null) {
            primaryButton.postValue(null);
        }
    }

    /**
     * A set document is reloaded; otherwise the refreshed-item path in onNoDocument runs.
     */
    void refreshCurrentState() {
        if (documentSet) {
            refreshDocument();
        } else {
            onNoDocument();
        }
    }

    /**
     * Same branching as handleScreenAlert, but it only publishes the primary button and uses its
     * own subscription slot, so both fetches can run side by side.
     */
    public void handleScreenAlertRedirect(TemplateModel template) {
        if (template instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formTemplate = (FormScreenTemplateModel) template;
            if (connectivity.isOnline()) {
                ScreenAlertModel screenAlert = formTemplate.getScreenAlertModel();
                if (isAlertActionable(screenAlert)) {
                    primaryButton.postValue(screenAlert.getPrimaryButton());
                    return;
                }
            }
            ScreenAlertRedirectionModel screenAlertRedirection = formTemplate.getScreenAlertRedirectionModel();
            if (screenAlertRedirection != null) {
                if (alertButtonDisposable != null) {
                    alertButtonDisposable.dispose();
                }
                alertButtonDisposable = documentRepository.fetchScreenAlert(screenAlertRedirection).subscribe(
                        this::handleAlertButton,
                        FormScreenViewModel::logRedirectError
                );
            }
        }
    }

    void dismissAlert() {
        alertDismissed = true;
    }

    /**
     * Needs connectivity, a pending flag and the attachment gate turned off. The flag is cleared
     * before the request, so each action leads to at most one retry.
     */
    public void retryPendingAlert() {
        if (connectivity.isOnline() && pendingAlertRefresh && !analyticsChecker.isAttachmentUploadEnabled()) {
            pendingAlertRefresh = false;
            onNoDocument();
        }
    }

    /**
     * Disposes both alert fetches; a fetch that already finished or was disposed is skipped.
     */
    public void cancelAlertRequest() {
        if (alertDisposable != null && !alertDisposable.isDisposed()) {
            alertDisposable.dispose();
        }
        if (alertButtonDisposable != null && !alertButtonDisposable.isDisposed()) {
            alertButtonDisposable.dispose();
        }
    }

    public void setLoading() {
        this.documentRepository.setRefreshing(false);
    }

    /**
     * The new index is stored before notifying, because notifySegmentHeight reads it back through
     * getPageIndex.
     */
    void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        this.notifySegmentHeight();
    }

    public LiveData<Boolean> getAlertVisible() {
        return alertVisible;
    }

    FormSegmentItem getStickySegment() {
        return stickySegment;
    }

    public LiveData<String> getStickySegmentTitle() {
        return stickySegmentTitle;
    }

    public LiveData<Boolean> getStickySegmentVisible() {
        return stickySegmentVisible;
    }

    /**
     * True while an alert is held and dismissAlert has not been called.
     */
    boolean hasActiveAlert() {
        return !alertDismissed && screenAlert.getValue() != null;
    }

    /**
     * Null when there is no template or it is not a form template.
     */
    public @Nullable FormScreenTemplateModel getCurrentFormTemplate() {
        TemplateModel model = getTemplate();
        return model instanceof FormScreenTemplateModel ? (FormScreenTemplateModel) model : null;
    }

    public boolean isOnline() {
        return documentRepository.isRefreshing();
    }

    public BooleanLiveData getAlertEvent() {
        return alertVisibleEvent;
    }

    /**
     * An unset value counts as false.
     */
    boolean hasSegmentedControlValue() {
        return hasSegmentedControl.getValue() != null && hasSegmentedControl.getValue();
    }

    /**
     * Returns early when the provider yields nothing. The template title serves as both instance
     * and session id, and the template id as session screen. Metadata is passed even when null,
     * but the screen type is updated only when metadata exists.
     */
    public void recordAnalytics(@NonNull String documentId) {
        AnalyticsManager onInit = analyticsProvider.get();
        if (onInit == null) {
            return;
        }
        BaseTemplateModel model = (FormScreenTemplateModel) getTemplate();
        if (model != null) {
            onInit.setInstanceId(model.getTitle());
            onInit.setSessionId(model.getTitle());
            onInit.setSessionScreen(model.getId());
        }
        final DocumentMetadata meta = this.documentRepository.getDocumentMetadata(documentId);
        onInit.loadAppScopeInfo(documentId, meta);
        if (meta != null) {
            onInit.updateScreen(meta.getAnalyticsScreenType());
        }
    }

    LiveData<Boolean> getSegmentedControlState() {
        return hasSegmentedControl;
    }

    /**
     * Builds a new mapped LiveData on each call, true while the connectivity source reports
     * online.
     */
    public LiveData<Boolean> getAlertEnabled() {
        return Transformations.map(connectivity.offlineStateLiveData(), offline -> !offline);
    }

    public IconModel getAlertIcon() {
        return alertIcon;
    }

    public LiveData<ActionButtonModel> getPrimaryButton() {
        return primaryButton;
    }

    /**
     * Removes the exact observer instances registered in initFromParams and loadTemplate. It
     * disposes any still-active subscriptions, and calls the superclass last.
     */
    @Override
    protected void onCleared() {
        Logger2.debug("#onCleared");
        documentRepository.removeRefreshSignalObserver(
                documentId2,
                refreshedItemObserver
        );
        documentRepository.getMetadataReady().removeObserver(documentObserver2);
        documentRepository.getFormScreenSignal().removeObserver(templateObserver2);
        if (embeddedDisposable != null && !embeddedDisposable.isDisposed()) {
            embeddedDisposable.dispose();
        }

        if (alertDisposable != null && !alertDisposable.isDisposed()) {
            alertDisposable.dispose();
        }
        if (alertButtonDisposable != null && !alertButtonDisposable.isDisposed()) {
            alertButtonDisposable.dispose();
        }
        super.onCleared();
    }

    @Override
    public void runAction(@NonNull ActionModel actionModel) {
        if (connectivity.isOnline()) {
            pendingAlertRefresh = true;
        }
        runActionFull(actionModel, null, getPendingContext(), getPendingParams(), null, itemId, null, null, false, null, null);
    }

    @Nullable
    @Override
    protected RecordInfo buildRecordInfo() {
        // Only form templates carry record info; any other template gives null.
        if (!(template instanceof FormScreenTemplateModel)) return null;
        return ((FormScreenTemplateModel) template).getRecordInfo();
    }

    public LiveData<ScreenAlertModel> getScreenAlert() {
        return screenAlert;
    }

    @Nullable
    @Override
    protected String getRequestContext3() {
        FormScreenTemplateModel documentModel = (FormScreenTemplateModel) getTemplate();
        if (documentModel == null) return null;
        String requestContext = documentModel.getRequestContext();
        return !TextUtils.isEmpty(requestContext) ? requestContext : null;
    }

    List<FormSegmentItem> getSegmentItems() {
        return segmentItems;
    }

    @Override
    public void runActionWithParams(@NonNull ActionModel action, List<? extends ParamValue<?>> paramValues) {
        // Any in-flight alert fetch is cancelled before the action runs, for inline and regular
        // documents alike.
        cancelAlertRequest();
        if (isInlineDocument) {
            actionManager.handleActionWithParams(action, paramValues);
        } else {
            // Pending context is handed to the action manager before the action runs, so the
            // write-back carries it.
            if (pendingContext != null) {
                actionManager.setCurrentDocumentParams(this.contextId, pendingParams, pendingContext);
            }
            if (connectivity.isOnline()) {
                pendingAlertRefresh = true;
            }
            super.runActionWithParams(action, paramValues);
        }
    }

    /**
     * Example: two list segments plus a sticky one give 3; without the sticky segment, 2.
     */
    public int getSegmentCount() {
        int count = segmentItems.size();
        return stickySegment != null ? count + 1 : count;
    }

    /**
     * Converts the stored dp height to pixels; it is -1 dp until a segmented control has been
     * applied.
     */
    int getSegmentHeight(@NonNull Context context) {
        return layoutHelper.dpToPx(context, segmentHeight);
    }

    @Nullable
    ItemView getSegmentItem(String id) {
        return segmentItemViews.get(id);
    }

    /**
     * Returns a fresh copy of the views, so callers cannot alter the map. The order follows
     * HashMap iteration and is not defined.
     */
    List<SegmentItemView> getSegmentItemList() {
        return new ArrayList<>(segmentItemViews.values());
    }

    /**
     * The stored minimum width is sized against the total segment count, sticky segment included.
     */
    int getSegmentMinWidth(@NonNull Context context) {
        return layoutHelper.computeSize(context, segmentMinWidth, getSegmentCount());
    }

    /**
     * Resolved through resolveColor, so a style name maps through the given map and a hex value
     * passes through unchanged.
     */
    String getSelectedBackgroundColor(Map<String, String> styleMap) {
        return resolveColor(styleMap, this.selectedBackgroundColor);
    }

    String getSelectedTextColor(Map<String, String> styleMap) {
        return resolveColor(styleMap, this.selectedTextColor);
    }

    int getPageIndex() {
        return pageIndex;
    }
}
