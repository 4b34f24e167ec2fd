/*
 * Runs a form's write-back action while offline and builds the alert response shown afterwards.
 * submitAction builds the request body and tags it with the caller's key, then takes one of two
 * paths, chosen on each call from the DocumentVersion provider. On V2 it hands everything to
 * WriteBackActionExecutor and turns certain offline-unavailable script errors into a warning.
 * Otherwise it stores a NOT_SYNCED record through the write-back DAO, reruns the action's script
 * over every cached document and feed, saves the results, and pairs the reloaded result document
 * with the saved document ids. The remaining public methods count, observe, clear or re-sync
 * queued records.
 */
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
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.scripts.ScriptExecutionError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public class OfflineActionController {

    /**
     * Source of the cached documents and feeds that the non-V2 path rewrites, and the sink that
     * saves them back afterwards.
     */
    private final OfflineSyncManager actionService;
    /**
     * Runs the action's script over one document or feed JSON; an empty result means the script
     * left it unchanged.
     */
    private final OfflineScriptExecutor scriptExecutor;
    /**
     * Handles the whole submission on the V2 path.
     */
    private final WriteBackActionExecutor offlineRepository;
    /**
     * Write-back queue storage: this class counts, observes, clears, reads by id and inserts
     * records through it.
     */
    private final OfflineWriteBackDao writeBackRepository;
    /**
     * Builds write-back bodies and converts parameter values to their server form.
     */
    private final WriteBackBodyBuilder requestBuilder;
    private final WriteBackSyncManager documentCache;
    private final Resources resources;
    /**
     * Read with get() on each submitAction call, so the path taken follows the value current at
     * that moment, not the value at construction.
     */
    private final javax.inject.Provider<DocumentVersion> featureFlags;
    private final RefreshedItemBuilder refreshResolver;
    private final OfflineDocumentRepository documentRepository;
    /**
     * Also read on each use, inside refreshAlertResponse.
     */
    private final javax.inject.Provider<ServerVersion> settingsProvider;
    /**
     * Only its attachment-upload flag is used, to decide whether offline-unavailable script errors
     * become a warning.
     */
    private final AttachmentFeatureGate connectivityChecker;

    public OfflineActionController(OfflineSyncManager actionService, OfflineScriptExecutor scriptExecutor, WriteBackActionExecutor offlineRepository, OfflineWriteBackDao writeBackRepository,
                                   WriteBackBodyBuilder requestBuilder, WriteBackSyncManager documentCache,
                                   Resources resources, javax.inject.Provider<DocumentVersion> featureFlags, RefreshedItemBuilder refreshResolver, OfflineDocumentRepository documentRepository,
                                   javax.inject.Provider<ServerVersion> settingsProvider, AttachmentFeatureGate connectivityChecker) {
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
     * The returned Disposable is dropped, hence the lint suppression. The delete runs in the
     * background on the io scheduler, success and failure are only logged, and callers cannot wait
     * for it to finish.
     */
    @SuppressLint("CheckResult")
    public void clearWriteBackActions() {
        io.reactivex.rxjava3.core.Completable.fromAction(writeBackRepository::deleteAll).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(
                () -> timber.log.Timber.i("Successfully cleared write back actions"),
                timber.log.Timber::e
        );
    }

    /**
     * Keeps no state here; the number goes directly to WriteBackSyncManager.deleteById.
     */
    public void setMaxRetries(int maxRetries) {
        documentCache.deleteById(maxRetries);
    }

    public io.reactivex.rxjava3.core.Single<Integer> countPendingActions() {
        return writeBackRepository.count();
    }

    public LiveData<List<OfflineWriteBackAction>> observePendingRecords() {
        return writeBackRepository.observeAll();
    }

    /**
     * Returns a Single of (alert response, saved document ids); the second element is null on the
     * V2 path. The two resultRefresh ids name the document and widget whose refreshed state goes
     * into the response, and key is carried on the body.
     */
    public io.reactivex.rxjava3.core.Single<Pair<AlertResponse, List<String>>> submitAction(String resultRefreshDocumentId, List<? extends ParamValue<?>> widgetParameters, String resultRefreshWidgetSysId,
                                                                  ActionMetadataModel actionMetadata,
                                                                  List<? extends ParamValue<?>> attachmentParameters, ParameterData parameterData, Redirection redirection,
                                                                  ParameterDocumentProperties parameterDocumentProperties, String key) {

        // Deferred so the body is built only when the returned Single is subscribed, and built
        // again on each resubscription; both paths below start from it.
        final io.reactivex.rxjava3.core.Single offlineAction = io.reactivex.rxjava3.core.Single.defer(
                () -> createOfflineAction(actionMetadata, parameterData, resultRefreshDocumentId, widgetParameters, resultRefreshWidgetSysId, attachmentParameters, key)
        );

        // Null-safe: without parameter document properties no embedded document is stored with the
        // record.
        final FullDocumentNetworkModel embeddedParameterDocument =
                parameterDocumentProperties != null ? parameterDocumentProperties.getEmbeddedParameterDocument() : null;

        io.reactivex.rxjava3.functions.Function<PostWriteBackActionBody, io.reactivex.rxjava3.core.Single> saveOfflineRecord = (writeBackBody) -> saveOfflineRecord(actionMetadata, attachmentParameters, redirection, embeddedParameterDocument, writeBackBody);
        io.reactivex.rxjava3.functions.Function<PostWriteBackActionBody, io.reactivex.rxjava3.core.Single> syncDocuments = (writeBackBody) -> runDocumentAction(actionMetadata, writeBackBody);
        io.reactivex.rxjava3.functions.Function<PostWriteBackActionBody, io.reactivex.rxjava3.core.Single> syncFeeds = (writeBackBody) -> runFeedActionFlow(actionMetadata, writeBackBody);
        // Replaces the response's alerts with a single queued-for-sync warning and attaches a
        // refreshed item.
        io.reactivex.rxjava3.functions.Function<AlertResponse, AlertResponse> addRefreshedItemToResponse = (response) -> refreshAlertResponse(resultRefreshWidgetSysId, resultRefreshDocumentId, response);
        // Applies that only when the response has no alerts, so a warning produced by
        // handleOfflineError passes through unchanged.
        io.reactivex.rxjava3.functions.Function<AlertResponse, AlertResponse> updateIfOffline = (response) -> applyIfNoAlerts(addRefreshedItemToResponse, response);
        // Reloads the result document with a blocking call. It is invoked from
        // convertToResponseTuple, so it runs after both sync passes finish, on whatever thread
        // delivers their result.
        Callable resultCallable = () -> refreshDocumentResponse(resultRefreshDocumentId, addRefreshedItemToResponse);
        io.reactivex.rxjava3.functions.Function<List, Pair> convertToResponseTuple = (f) -> pairWithCallResult(resultCallable, f);
        // Runs the document pass and the feed pass on the same body and waits for both.
        io.reactivex.rxjava3.functions.Function<PostWriteBackActionBody, io.reactivex.rxjava3.core.SingleSource> synchronousSync = (writeBackBody) -> combineSyncResults(syncDocuments, syncFeeds, writeBackBody);

        final io.reactivex.rxjava3.core.Single<Pair<AlertResponse, List<String>>> sequentialSync;
        if (featureFlags.get() == DocumentVersion.V2) {
            // A Maybe that ends empty becomes a NoSuchElementException error in toSingle, so this
            // Single succeeds only if the executor emits a response or the error handler emits a
            // warning.
            sequentialSync = offlineRepository.submitWriteBack(actionMetadata, attachmentParameters, redirection, embeddedParameterDocument, offlineAction)
                    .onErrorResumeNext(e -> handleOfflineError((Throwable) e))
                    .toSingle()
                    .map(updateIfOffline)
                    .map(res -> toPair((AlertResponse) res));
        } else {
            // The record is inserted before the scripts run, so a queued record exists even if a
            // later step fails.
            sequentialSync = offlineAction
                    .flatMap(saveOfflineRecord)
                    .flatMap(synchronousSync)
                    .map(convertToResponseTuple);
        }
        return sequentialSync;
    }


    /**
     * Parameter values are converted once, before the record is read. The record is changed in
     * memory, written back through insert and then synced; the first response of the sync is
     * returned, and an empty list fails the Single.
     */
    public io.reactivex.rxjava3.core.Single<AlertResponse> refreshDocument(int id, List<? extends ParamValue<?>> parameterData, ParameterData template) {
        final List<ServerParamValue<?>> parametersTextList = requestBuilder.convertAll(parameterData);

        return writeBackRepository.getById(id)
                .map((action) -> applyParametersToRecord(template, parametersTextList, parameterData, action))
                .flatMap(action -> writeBackRepository.insert(action).andThen(io.reactivex.rxjava3.core.Single.just(action)))
                .flatMap(documentCache::syncRecord)
                .map((result) -> firstAlertResponse(result));
    }

    public io.reactivex.rxjava3.core.Completable clearDocuments() {
        return documentCache.syncAll();
    }

    /**
     * The action metadata id becomes the body's guid. With parameter data the body is built from
     * it plus the result document id; without it, the body comes from the widget and attachment
     * parameters with no document id. The key is attached last.
     */
    private io.reactivex.rxjava3.core.SingleSource createOfflineAction(ActionMetadataModel actionMetadata, ParameterData parameterData, String resultRefreshDocumentId, List<? extends ParamValue<?>> widgetParameters,
                                     String resultRefreshWidgetSysId, List<? extends ParamValue<?>> attachmentParameters, String key) throws Throwable {
        final String guid = actionMetadata.getId();

        final io.reactivex.rxjava3.core.Single<PostWriteBackActionBody> body;
        if (parameterData != null) {
            body = requestBuilder.writeBackWithData(resultRefreshDocumentId, widgetParameters, parameterData, guid, resultRefreshWidgetSysId);
        } else {
            body = requestBuilder.writeBackTwoLists(null, widgetParameters, guid, attachmentParameters, resultRefreshWidgetSysId);
        }
        return body.map((writeBackBody) -> toOfflineBody(key, writeBackBody));
    }

    /**
     * Alerts already in the response are dropped; the result always carries exactly one warning
     * alert (blank first field) plus the response's document. When the ServerVersion check is true
     * the response's refreshed item is kept; otherwise one is rebuilt from the widget and document
     * ids.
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
     * A response with one alert is returned as it is; one with an empty alert list is passed
     * through the function. A null alert list would throw here.
     */
    private static AlertResponse applyIfNoAlerts(io.reactivex.rxjava3.functions.Function<AlertResponse, AlertResponse> applyIfNoAlerts, AlertResponse response) throws Throwable {
        final List<AlertModel> alerts = response.getAlerts();
        if (response.getAlerts().size() > 0) {
            return response;
        } else {
            return applyIfNoAlerts.apply(response);
        }
    }

    /**
     * A NoSuchElementException from the lookup is logged and leaves the document null, so the
     * response is still built, only without a document; other lookup failures propagate. If the
     * refresh function throws, a response with one generic error alert and no document is returned
     * instead.
     */
    private AlertResponse refreshDocumentResponse(String resultRefreshDocumentId, io.reactivex.rxjava3.functions.Function<AlertResponse, AlertResponse> addRefreshToAlertResponse) throws Exception {
        FullDocumentNetworkModel freshDocument = null;
        try {
            freshDocument = documentRepository.fetchDocumentById(resultRefreshDocumentId).blockingGet();

        } catch (NoSuchElementException e) {
            timber.log.Timber.e("Unable to find document using resultRefreshDocumentId: %s", resultRefreshDocumentId);
        }

        try {
            return addRefreshToAlertResponse.apply(new AlertResponse(freshDocument));
        } catch (Throwable e) {
            timber.log.Timber.e("Error adding refreshed item to alert response");
            final AlertModel alert = new AlertModel("", resources.getString(R.string.error_dialog_title), AlertModel.AlertType.error);
            final List<AlertModel> alerts = new ArrayList<>();
            alerts.add(alert);
            return new AlertResponse(alerts, null);
        }
    }

    /**
     * The callable runs here, so its blocking work happens when this mapping runs; its result must
     * be an AlertResponse.
     */
    private static Pair pairWithCallResult(Callable callable, List list) throws Throwable {
        return new Pair<>((AlertResponse) callable.call(), list);
    }

    /**
     * Zip combiner: keeps the document id list and drops the feed id list.
     */
    private static List firstList(List a, List ignored) throws Throwable {
        return a;
    }

    /**
     * The zip succeeds only if both passes succeed; an error from either fails the combined
     * result.
     */
    private static io.reactivex.rxjava3.core.SingleSource combineSyncResults(io.reactivex.rxjava3.functions.Function<PostWriteBackActionBody, io.reactivex.rxjava3.core.Single> syncDocuments, io.reactivex.rxjava3.functions.Function<PostWriteBackActionBody, io.reactivex.rxjava3.core.Single> syncFeeds, PostWriteBackActionBody writeBackBody) throws Throwable {
        return io.reactivex.rxjava3.core.Single.zip(syncDocuments.apply(writeBackBody), syncFeeds.apply(writeBackBody), (a, ignored) -> firstList((List) a, (List) ignored));
    }

    private static OfflinePostWriteBackActionBody toOfflineBody(String key, PostWriteBackActionBody writeBackBody) throws Throwable {
        return new OfflinePostWriteBackActionBody(writeBackBody, key);
    }

    /**
     * Supplied to toSingle so the body is emitted only after the insert completes.
     */
    private static PostWriteBackActionBody identityBody(PostWriteBackActionBody a) throws Throwable {
        return a;
    }

    /**
     * Stamps the record with the current time, NOT_SYNCED status and the action name, together
     * with the attachments, redirection and embedded document. It then forwards the same body to
     * the script passes.
     */
    private io.reactivex.rxjava3.core.Single saveOfflineRecord(ActionMetadataModel actionMetadata, List<? extends ParamValue<?>> attachmentParameters, Redirection redirection, FullDocumentNetworkModel embeddedParameterDocument, PostWriteBackActionBody writeBackBody) throws Throwable {
        return writeBackRepository.insert(OfflineWriteBackAction.create(writeBackBody, new Date(), SyncStatus2.NOT_SYNCED, actionMetadata.getName(), attachmentParameters, redirection, embeddedParameterDocument))
                .toSingle(() -> identityBody(writeBackBody));
    }

    /**
     * An empty sync result becomes an error rather than a null response.
     */
    private static AlertResponse firstAlertResponse(List<AlertResponse> result) throws Throwable {
        if (result.isEmpty()) {
            throw new Throwable("Sync writeBackAction failed. Invalid response");
        }
        return result.get(0);
    }

    private io.reactivex.rxjava3.core.Maybe<OfflineDocumentEntity> syncDocumentWithScript(PostWriteBackActionBody writeBackBody, ActionMetadataModel actionMetadata, OfflineDocumentEntity offlineDocument) throws Throwable {
        return runDocumentScript(writeBackBody, offlineDocument, actionMetadata);
    }

    /**
     * Saves the document JSON under its id, then emits that id; these ids form the list returned
     * with submitAction's response.
     */
    private io.reactivex.rxjava3.core.SingleSource resolveDocumentSync(OfflineDocumentEntity offlineDocument) throws Throwable {
        return actionService.saveEntry(offlineDocument.getId(), offlineDocument.getDocumentJson()).andThen(io.reactivex.rxjava3.core.Single.just(offlineDocument.getId()));
    }

    /**
     * Processes cached documents one at a time, in order. A document whose script reports
     * unchanged yields an empty Maybe and is skipped; one whose script fails keeps its original
     * JSON and is still saved. The list holds the ids of saved documents and is empty if none were
     * saved.
     */
    private io.reactivex.rxjava3.core.Single runDocumentAction(ActionMetadataModel actionMetadata, PostWriteBackActionBody writeBackBody) throws Throwable {
        return actionService.loadEntries()
                .concatMapMaybe(offlineDocument -> syncDocumentWithScript(writeBackBody, actionMetadata, offlineDocument))
                .concatMapSingle(offlineDocument -> resolveDocumentSync(offlineDocument))
                .toList();
    }

    private io.reactivex.rxjava3.core.Maybe<OfflineAlpFeedEntity> runFeedAction(PostWriteBackActionBody writeBackBody, ActionMetadataModel actionMetadata, OfflineAlpFeedEntity offlineFeed) throws Throwable {
        return syncFeedWithScript(writeBackBody, offlineFeed, actionMetadata);
    }

    /**
     * Saves the feed, then emits its id.
     */
    private io.reactivex.rxjava3.core.SingleSource syncFeedItem(OfflineAlpFeedEntity offlineFeed) throws Throwable {
        return actionService.saveFeed(offlineFeed).andThen(io.reactivex.rxjava3.core.Single.just(offlineFeed.getId()));
    }

    /**
     * Same pattern as runDocumentAction, applied to feeds; combineSyncResults discards its id
     * list.
     */
    private io.reactivex.rxjava3.core.Single runFeedActionFlow(ActionMetadataModel actionMetadata, PostWriteBackActionBody writeBackBody) throws Throwable {
        return actionService.loadAllFeeds()
                .concatMapMaybe(offlineFeed -> runFeedAction(writeBackBody, actionMetadata, offlineFeed))
                .concatMapSingle(offlineFeed -> syncFeedItem(offlineFeed))
                .toList();
    }

    /**
     * A script error falls back to the original feed, which is then saved unmodified; an unchanged
     * result completes empty and the feed is skipped.
     */
    private io.reactivex.rxjava3.core.Maybe<OfflineAlpFeedEntity> syncFeedWithScript(final PostWriteBackActionBody writeBackBody, final OfflineAlpFeedEntity offlineFeed, ActionMetadataModel actionMetadata) {
        return scriptExecutor.syncAction(offlineFeed.getFeedJson(), actionMetadata, writeBackBody)
                .map(script -> applyScriptOutputToFeed(offlineFeed, script))
                .onErrorResumeNext(e -> fallbackToOriginalFeed(offlineFeed, e));
    }

    /**
     * Mutates the entity in place and returns it.
     */
    private static OfflineAlpFeedEntity applyScriptOutputToFeed(OfflineAlpFeedEntity offlineFeed, final String script) throws Throwable {
        offlineFeed.setFeedJson(script);
        return offlineFeed;
    }

    private static io.reactivex.rxjava3.core.MaybeSource fallbackToOriginalFeed(OfflineAlpFeedEntity offlineFeed, Throwable e) throws Throwable {
        timber.log.Timber.e(e, "Error executing script. Returning original ALP feed.");
        return io.reactivex.rxjava3.core.Maybe.just(offlineFeed);
    }

    /**
     * Mutates the stored record in place: the parameter data and converted form go into its body,
     * and the raw values go into paramValueList.
     */
    private static OfflineWriteBackAction applyParametersToRecord(ParameterData template, List<ServerParamValue<?>> parametersTextList, List<? extends ParamValue<?>> parameterData, OfflineWriteBackAction offlineWriteBackAction) throws Throwable {
        offlineWriteBackAction.postWriteBackActionBody.setParameterData(template);
        offlineWriteBackAction.postWriteBackActionBody.setForm(parametersTextList);
        offlineWriteBackAction.paramValueList = parameterData;
        return offlineWriteBackAction;
    }

    /**
     * Document counterpart of syncFeedWithScript; the id is read up front for the failure log.
     */
    private io.reactivex.rxjava3.core.Maybe<OfflineDocumentEntity> runDocumentScript(PostWriteBackActionBody writeBackBody, final OfflineDocumentEntity offlineDocument, ActionMetadataModel actionMetadata) {
        final String docId = offlineDocument.getId();
        return scriptExecutor.syncAction(offlineDocument.getDocumentJson(), actionMetadata, writeBackBody)
                .map(script -> applyScriptOutput(offlineDocument, script))
                .onErrorResumeNext(e -> fallbackToOriginalDocument(docId, offlineDocument, e));
    }

    private static OfflineDocumentEntity applyScriptOutput(OfflineDocumentEntity offlineDocument, final String script) throws Throwable {
        offlineDocument.setDocumentJson(script);
        return offlineDocument;
    }

    private static io.reactivex.rxjava3.core.MaybeSource fallbackToOriginalDocument(String docId, OfflineDocumentEntity offlineDocument, Throwable e) throws Throwable {
        timber.log.Timber.e(e, "Error executing script. Returning original document model for doc %s.", docId);
        return io.reactivex.rxjava3.core.Maybe.just(offlineDocument);
    }

    /**
     * The V2 path yields no document ids, so the second element is null.
     */
    private static Pair toPair(AlertResponse alertResponse) throws Throwable {
        return new Pair<AlertResponse, List<String>>(alertResponse, null);
    }

    /**
     * Only when the attachment-upload flag is on do the three offline-unavailable script error
     * codes become a warning response. Every other error, and any error while the flag is off, is
     * re-emitted. The warning carries an alert, so applyIfNoAlerts leaves it as is.
     */
    private io.reactivex.rxjava3.core.MaybeSource handleOfflineError(Throwable err) throws Throwable {
        if (connectivityChecker.isAttachmentUploadEnabled()) {
            if ((err instanceof ScriptExecutionError) &&
                    ((ScriptExecutionError) err).getErrorCode() == ScriptExecutionError.ErrorCode.ActionUnavailableOffline) {
                return io.reactivex.rxjava3.core.Maybe.just(offlineWarningResponse());
            }
            if ((err instanceof ScriptExecutionError) &&
                    (((ScriptExecutionError) err).getErrorCode() == ScriptExecutionError.ErrorCode.DocumentUnavailableOfflineError ||
                    ((ScriptExecutionError) err).getErrorCode() == ScriptExecutionError.ErrorCode.RecordUnavailableOfflineError)) {
                return io.reactivex.rxjava3.core.Maybe.just(offlineWarningResponse());
            }
        }
        return io.reactivex.rxjava3.core.Maybe.error(err);
    }

    /**
     * One warning alert with a blank first field and no document.
     */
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
