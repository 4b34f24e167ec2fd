package offline;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import app.core2.ServerVersion;
import app.core2.StringIds;
import app.mobile.DocumentVersion;
import app.offline.OfflineWriteBackDao;
import app.offline2.OfflineAlpFeedEntity;
import app.offline2.OfflineDocumentEntity;
import app.offline2.OfflineWriteBackAction;
import app.request.WriteBackBodyBuilder;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.rest.bodies.OfflinePostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.scripts.ScriptExecutionError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/**
 * Runs offline write-back actions: builds the request body, stores it as a pending record, and
 * replays the action against locally cached documents and feeds so the screen can show the result
 * before sync.
 */
public class OfflineActionController {

    private final OfflineSyncManager actionService;
    private final OfflineScriptExecutor scriptExecutor;
    private final WriteBackActionExecutor offlineRepository;
    private final OfflineWriteBackDao writeBackRepository;
    private final WriteBackBodyBuilder requestBuilder;
    private final WriteBackSyncManager documentCache;
    private final Resources resources;
    private final jx.a_2<DocumentVersion> featureFlags;
    private final RefreshedItemBuilder refreshResolver;
    private final OfflineDocumentRepository documentRepository;
    private final jx.a_2<ServerVersion> settingsProvider;
    private final AttachmentFeatureGate connectivityChecker;

    public OfflineActionController(OfflineSyncManager actionService, OfflineScriptExecutor scriptExecutor, WriteBackActionExecutor offlineRepository, OfflineWriteBackDao writeBackRepository,
                                   WriteBackBodyBuilder requestBuilder, WriteBackSyncManager documentCache,
                                   Resources resources, jx.a_2<DocumentVersion> featureFlags, RefreshedItemBuilder refreshResolver, OfflineDocumentRepository documentRepository,
                                   jx.a_2<ServerVersion> settingsProvider, AttachmentFeatureGate connectivityChecker) {
        this.actionService = actionService;
        this.scriptExecutor = scriptExecutor;
        this.offlineRepository = offlineRepository;
        this.writeBackRepository = writeBackRepository;
        this.requestBuilder = requestBuilder;
        this.documentCache = documentCache;
        this.resources = resources;
        this.featureFlags = featureFlags;
        this.refreshResolver = refreshResolver;
        this.documentRepository = documentRepository;
        this.settingsProvider = settingsProvider;
        this.connectivityChecker = connectivityChecker;
    }

    /**
     * The returned completable is subscribed here and not handed back, so callers cannot observe
     * or cancel the delete; the outcome is only logged.
     */
    @SuppressLint("CheckResult")
    public void clearWriteBackActions() {
        ew.b.E(writeBackRepository::deleteAll).Z(cx.a_2.d()).X(
                () -> q50.a_2.j("Successfully cleared write back actions"),
                q50.a_2::f
        );
    }

    /**
     * The argument goes straight to documentCache.deleteById, so it is used as an id and no retry
     * limit is stored here.
     */
    public void setMaxRetries(int maxRetries) {
        documentCache.deleteById(maxRetries);
    }

    public ew.v_2<Integer> countPendingActions() {
        return writeBackRepository.count();
    }

    public LiveData<List<OfflineWriteBackAction>> observePendingRecords() {
        return writeBackRepository.observeAll();
    }

    /**
     * Returns the response to show plus a list of ids of the local entries and feeds that were
     * rewritten; on the V2 path that list is always null.
     */
    public ew.v_2<Pair<AlertResponse, List<String>>> submitAction(String resultRefreshDocumentId, List<? extends ParamValue<?>> widgetParameters, String resultRefreshWidgetSysId,
                                                                  ActionMetadataModel actionMetadata,
                                                                  List<? extends ParamValue<?>> attachmentParameters, ParameterData parameterData, Redirection redirection,
                                                                  ParameterDocumentProperties parameterDocumentProperties, String key) {

        // Deferred so the body is built only when the returned chain is subscribed, and again on
        // each resubscribe.
        final ew.v_2 offlineAction = ew.v_2.i(
                () -> createOfflineAction(actionMetadata, parameterData, resultRefreshDocumentId, widgetParameters, resultRefreshWidgetSysId, attachmentParameters, key)
        );

        // Null when no parameter document properties were given; both branches accept a null
        // embedded document.
        final FullDocumentNetworkModel embeddedParameterDocument =
                parameterDocumentProperties != null ? parameterDocumentProperties.getEmbeddedParameterDocument() : null;

        hw.h<PostWriteBackActionBody, ew.v_2> saveOfflineRecord = (writeBackBody) -> saveOfflineRecord(actionMetadata, attachmentParameters, redirection, embeddedParameterDocument, writeBackBody);
        hw.h<PostWriteBackActionBody, ew.v_2> syncDocuments = (writeBackBody) -> runDocumentAction(actionMetadata, writeBackBody);
        hw.h<PostWriteBackActionBody, ew.v_2> syncFeeds = (writeBackBody) -> runFeedActionFlow(actionMetadata, writeBackBody);
        hw.h<AlertResponse, AlertResponse> addRefreshedItemToResponse = (response) -> refreshAlertResponse(resultRefreshWidgetSysId, resultRefreshDocumentId, response);
        // A response that already carries alerts is passed through unchanged, so a warning from
        // handleOfflineError is not replaced by the queued-for-sync warning.
        hw.h<AlertResponse, AlertResponse> updateIfOffline = (response) -> applyIfNoAlerts(addRefreshedItemToResponse, response);
        Callable resultCallable = () -> refreshDocumentResponse(resultRefreshDocumentId, addRefreshedItemToResponse);
        // The refreshed document is fetched only after local sync has finished, so it reflects the
        // entries just rewritten.
        hw.h<List, Pair> convertToResponseTuple = (f) -> pairWithCallResult(resultCallable, f);
        hw.h<PostWriteBackActionBody, ew.z> synchronousSync = (writeBackBody) -> combineSyncResults(syncDocuments, syncFeeds, writeBackBody);

        final ew.v_2<Pair<AlertResponse, List<String>>> sequentialSync;
        // The flag is read on every call, so a change takes effect on the next submission without
        // rebuilding the controller.
        if (featureFlags.get() == DocumentVersion.V2) {
            sequentialSync = offlineRepository.submitWriteBack(actionMetadata, attachmentParameters, redirection, embeddedParameterDocument, offlineAction)
                    .z(e -> handleOfflineError(e))
                    .I()
                    .E(updateIfOffline)
                    .E(res -> toPair(res));
        } else {
            // Order matters: the record is saved first, then the documents and feeds are
            // rewritten, and only then is the response built.
            sequentialSync = offlineAction
                    .w(saveOfflineRecord)
                    .w(synchronousSync)
                    .E(convertToResponseTuple);
        }
        return sequentialSync;
    }


    /**
     * Rewrites a stored pending action with new form values and re-syncs it. The record is saved
     * again before the sync runs, so edits persist even when the sync fails.
     */
    public ew.v_2<AlertResponse> refreshDocument(int id, List<? extends ParamValue<?>> parameterData, ParameterData template) {
        final List<String> parametersTextList = requestBuilder.convertAll(parameterData);

        return writeBackRepository.getById(id)
                .E((action) -> applyParametersToRecord(template, parametersTextList, parameterData, action))
                .s(writeBackRepository::insert)
                .w(documentCache::syncRecord)
                .E((result) -> firstAlertResponse(result));
    }

    public ew.b clearDocuments() {
        return documentCache.syncAll();
    }

    /**
     * Wraps the body with the key so the stored record can be matched to it later. With parameter
     * data the document id is passed and attachment parameters are dropped; without it the
     * document id is null and attachments are included.
     */
    private ew.z createOfflineAction(ActionMetadataModel actionMetadata, ParameterData parameterData, String resultRefreshDocumentId, List<? extends ParamValue<?>> widgetParameters,
                                     String resultRefreshWidgetSysId, List<? extends ParamValue<?>> attachmentParameters, String key) throws Throwable {
        final String guid = actionMetadata.getId();

        final ew.v_2<PostWriteBackActionBody> body;
        if (parameterData != null) {
            body = requestBuilder.writeBackWithData(resultRefreshDocumentId, widgetParameters, parameterData, guid, resultRefreshWidgetSysId);
        } else {
            body = requestBuilder.writeBackTwoLists(null, widgetParameters, guid, attachmentParameters, resultRefreshWidgetSysId);
        }
        return body.E((writeBackBody) -> toOfflineBody(key, writeBackBody));
    }

    /**
     * Replaces any alerts in the response with one queued-for-sync warning. From Utah on the
     * server response already holds the refreshed item; older servers need it rebuilt from the
     * widget and document ids.
     */
    private AlertResponse refreshAlertResponse(String resultRefreshWidgetSysId, String resultRefreshDocumentId, AlertResponse response) throws Throwable {
        final AlertModel offlineAlert = new AlertModel(
                "",
                resources.getString(StringIds.warning_entry_queued_for_sync),
                AlertModel.AlertType.warning
        );
        final List<AlertModel> alerts = new ArrayList<>();
        alerts.add(offlineAlert);


        final RefreshedItem refreshedItem;
        if (settingsProvider.get().isUtahOrLater()) {
            refreshedItem = response.getRefreshedItem();
        } else {
            refreshedItem = refreshResolver.refresh(resultRefreshWidgetSysId, resultRefreshDocumentId);
        }
        return new AlertResponse(alerts, response.getDocument(), refreshedItem);
    }

    /**
     * The function is applied only when the alert list is empty; a null alert list would throw
     * here.
     */
    private static AlertResponse applyIfNoAlerts(hw.h<AlertResponse, AlertResponse> applyIfNoAlerts, AlertResponse response) throws Throwable {
        final List<AlertModel> alerts = response.getAlerts();
        if (response.getAlerts().size() > 0) {
            return response;
        } else {
            return applyIfNoAlerts.apply(response);
        }
    }

    /**
     * A document missing from local storage is logged and the response is built with a null
     * document rather than failing. Any error while adding the refreshed item is turned into a
     * single generic error alert, so this never fails because of that step.
     */
    private AlertResponse refreshDocumentResponse(String resultRefreshDocumentId, hw.h<AlertResponse, AlertResponse> addRefreshToAlertResponse) throws Exception {
        FullDocumentNetworkModel freshDocument = null;
        try {
            freshDocument = documentRepository.fetchDocumentById(resultRefreshDocumentId).b();

        } catch (NoSuchElementException e) {
            q50.a_2.e("Unable to find document using resultRefreshDocumentId: %s", resultRefreshDocumentId);
        }

        try {
            return addRefreshToAlertResponse.apply(new AlertResponse(freshDocument));
        } catch (Throwable e) {
            q50.a_2.e("Error adding refreshed item to alert response");
            final AlertModel alert = new AlertModel("", resources.getString(R.string.error_dialog_title), AlertModel.AlertType.error);
            final List<AlertModel> alerts = new ArrayList<>();
            alerts.add(alert);
            return new AlertResponse(alerts, null);
        }
    }

    private static Pair pairWithCallResult(Callable callable, List list) throws Throwable {
        return new Pair<>((AlertResponse) callable.call(), list);
    }

    private static List firstList(List a, List ignored) throws Throwable {
        return a;
    }

    private static ew.z combineSyncResults(hw.h<PostWriteBackActionBody, ew.v_2> syncDocuments, hw.h<PostWriteBackActionBody, ew.v_2> syncFeeds, PostWriteBackActionBody writeBackBody) throws Throwable {
        // Documents and feeds are synced together; only the document id list is kept and the feed
        // ids are discarded.
        return ew.v_2.Y(syncDocuments.apply(writeBackBody), syncFeeds.apply(writeBackBody), (a, ignored) -> firstList(a, ignored));
    }

    private static OfflinePostWriteBackActionBody toOfflineBody(String key, PostWriteBackActionBody writeBackBody) throws Throwable {
        return new OfflinePostWriteBackActionBody(writeBackBody, key);
    }

    private static PostWriteBackActionBody identityBody(PostWriteBackActionBody a) throws Throwable {
        return a;
    }

    private ew.v_2 saveOfflineRecord(ActionMetadataModel actionMetadata, List<? extends ParamValue<?>> attachmentParameters, Redirection redirection, FullDocumentNetworkModel embeddedParameterDocument, PostWriteBackActionBody writeBackBody) throws Throwable {
        // The record is saved as NOT_SYNCED with the current time, and the original body is passed
        // on so the next step reuses it.
        return writeBackRepository.insert(OfflineWriteBackAction.create(writeBackBody, new Date(), SyncStatus2.NOT_SYNCED, actionMetadata.getName(), attachmentParameters, redirection, embeddedParameterDocument))
                .e0(() -> identityBody(writeBackBody));
    }

    /**
     * An empty result list is an error, because the caller needs the first response to show.
     */
    private static AlertResponse firstAlertResponse(List<AlertResponse> result) throws Throwable {
        if (result.isEmpty()) {
            throw new Throwable("Sync writeBackAction failed. Invalid response");
        }
        return result.get(0);
    }

    private ew.q_2 syncDocumentWithScript(PostWriteBackActionBody writeBackBody, ActionMetadataModel actionMetadata, OfflineDocumentEntity offlineDocument) throws Throwable {
        return runDocumentScript(writeBackBody, offlineDocument, actionMetadata);
    }

    private ew.z resolveDocumentSync(OfflineDocumentEntity offlineDocument) throws Throwable {
        // The rewritten JSON is saved first, and only then is the id emitted.
        return actionService.saveEntry(offlineDocument.getId(), offlineDocument.getDocumentJson()).k(ew.v_2.D(offlineDocument.getId()));
    }

    /**
     * Each entry is run through the action script, and entries the script does not change are
     * filtered out (see OfflineScriptExecutor). The ids of saved entries are collected into one
     * list; with no changed entries the list is empty.
     */
    private ew.v_2 runDocumentAction(ActionMetadataModel actionMetadata, PostWriteBackActionBody writeBackBody) throws Throwable {
        return actionService.loadEntries()
                .m(offlineDocument -> syncDocumentWithScript(writeBackBody, actionMetadata, offlineDocument))
                .o(offlineDocument -> resolveDocumentSync(offlineDocument))
                .D0();
    }

    private ew.q_2 runFeedAction(PostWriteBackActionBody writeBackBody, ActionMetadataModel actionMetadata, OfflineAlpFeedEntity offlineFeed) throws Throwable {
        return syncFeedWithScript(writeBackBody, offlineFeed, actionMetadata);
    }

    private ew.z syncFeedItem(OfflineAlpFeedEntity offlineFeed) throws Throwable {
        return actionService.saveFeed(offlineFeed).k(ew.v_2.D(offlineFeed.getId()));
    }

    private ew.v_2 runFeedActionFlow(ActionMetadataModel actionMetadata, PostWriteBackActionBody writeBackBody) throws Throwable {
        return actionService.loadAllFeeds()
                .m(offlineFeed -> runFeedAction(writeBackBody, actionMetadata, offlineFeed))
                .o(offlineFeed -> syncFeedItem(offlineFeed))
                .D0();
    }

    /**
     * A script failure keeps the feed unchanged instead of failing the whole action; the same rule
     * applies to documents below.
     */
    private ew.m<OfflineAlpFeedEntity> syncFeedWithScript(final PostWriteBackActionBody writeBackBody, final OfflineAlpFeedEntity offlineFeed, ActionMetadataModel actionMetadata) {
        return scriptExecutor.syncAction(offlineFeed.getFeedJson(), actionMetadata, writeBackBody)
                .v(script -> applyScriptOutputToFeed(offlineFeed, script))
                .z(e -> fallbackToOriginalFeed(offlineFeed, e));
    }

    private static OfflineAlpFeedEntity applyScriptOutputToFeed(OfflineAlpFeedEntity offlineFeed, final String script) throws Throwable {
        offlineFeed.setFeedJson(script);
        return offlineFeed;
    }

    private static ew.q_2 fallbackToOriginalFeed(OfflineAlpFeedEntity offlineFeed, Throwable e) throws Throwable {
        q50.a_2.g(e, "Error executing script. Returning original ALP feed.");
        return ew.m.u(offlineFeed);
    }

    /**
     * Changes the record in place: form values, parameter template and attachments are replaced,
     * not merged.
     */
    private static OfflineWriteBackAction applyParametersToRecord(ParameterData template, List<String> parametersTextList, List<? extends ParamValue<?>> parameterData, OfflineWriteBackAction offlineWriteBackAction) throws Throwable {
        offlineWriteBackAction.actionBody.setParameterData(template);
        offlineWriteBackAction.actionBody.setForm(parametersTextList);
        offlineWriteBackAction.attachments = parameterData;
        return offlineWriteBackAction;
    }

    private ew.m<OfflineDocumentEntity> runDocumentScript(PostWriteBackActionBody writeBackBody, final OfflineDocumentEntity offlineDocument, ActionMetadataModel actionMetadata) {
        final String docId = offlineDocument.getId();
        return scriptExecutor.syncAction(offlineDocument.getDocumentJson(), actionMetadata, writeBackBody)
                .v(script -> applyScriptOutput(offlineDocument, script))
                .z(e -> fallbackToOriginalDocument(docId, offlineDocument, e));
    }

    private static OfflineDocumentEntity applyScriptOutput(OfflineDocumentEntity offlineDocument, final String script) throws Throwable {
        offlineDocument.setDocumentJson(script);
        return offlineDocument;
    }

    private static ew.q_2 fallbackToOriginalDocument(String docId, OfflineDocumentEntity offlineDocument, Throwable e) throws Throwable {
        q50.a_2.g(e, "Error executing script. Returning original document model for doc %s.", docId);
        return ew.m.u(offlineDocument);
    }

    private static Pair toPair(AlertResponse alertResponse) throws Throwable {
        return new Pair<AlertResponse, List<String>>(alertResponse, null);
    }

    /**
     * Errors are turned into a warning only when attachment upload is enabled; otherwise every
     * error is passed on.
     */
    private ew.q_2 handleOfflineError(Throwable err) throws Throwable {
        if (connectivityChecker.isAttachmentUploadEnabled()) {
            if ((err instanceof ScriptExecutionError) &&
                    ((ScriptExecutionError) err).getErrorCode() == ScriptExecutionError.ErrorCode.ActionUnavailableOffline) {
                return ew.m.u(offlineWarningResponse());
            }
            if ((err instanceof ScriptExecutionError) &&
                    (((ScriptExecutionError) err).getErrorCode() == ScriptExecutionError.ErrorCode.DocumentUnavailableOfflineError ||
                    ((ScriptExecutionError) err).getErrorCode() == ScriptExecutionError.ErrorCode.RecordUnavailableOfflineError)) {
                return ew.m.u(offlineWarningResponse());
            }
        }
        return ew.m.n(err);
    }

    private AlertResponse offlineWarningResponse() {
        final AlertModel offlineAlert = new AlertModel(
                "",
                resources.getString(StringIds.warning_entry_unavailable_offline),
                AlertModel.AlertType.warning
        );
        final List<AlertModel> alerts = new ArrayList<>();
        alerts.add(offlineAlert);

        return new AlertResponse(alerts, null);
    }
}
