/*
 * Sends stored write-back actions for execution and applies the outcomes locally. Actions go to
 * OfflineSyncManager.submitWriteBacks when attachment upload is enabled, and to
 * AuthFlow.executeWriteBackActions otherwise; the returned execution results are paired with the
 * actions by position. A pair without error alerts goes through
 * AttachmentUploadUtils.collectUploads: the files it names are deleted, distinct alerts go to the
 * outbox, and the action is removed from the DAO. A pair with error alerts is saved back as
 * SYNC_ERROR with its joined messages. syncAll handles every stored action, while syncRecord
 * handles one and also returns its alerts.
 */
package offline;

import android.text.TextUtils;
import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.offline.OfflineWriteBackDao;
import app.offline2.OfflineWriteBackAction;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import app.upload3.AttachmentUploadUtils;
import app.writeback.WriteBackResult;
import com.google.gson.Gson;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Pair;

public class WriteBackSyncManager {

  /**
   * Taken from the database once, in the constructor, and used to read, insert and delete actions.
   */
  private final OfflineWriteBackDao dao;

  private final AuthFlow authFlow;

  private final FileVault2 fileVault;

  private final Gson gson;

  /**
   * Resolved only when a sync produces alerts to store, so no outbox is requested before then.
   */
  private final Provider<OfflineOutboxManager> outboxManager;

  /**
   * Resolved again each time a result without error alerts is handled.
   */
  private final Provider<ServiceNowManager> serviceNowManager;

  private final AttachmentFeatureGate attachmentFeatureGate;

  /**
   * Used only on the remote execution path, when the attachment gate is on.
   */
  private final OfflineSyncManager offlineSyncManager;

  public WriteBackSyncManager(OfflineWriteBackActionsDatabase database, AuthFlow authFlow,
                              FileVault2 fileVault, Gson gson,
                              Provider<OfflineOutboxManager> outboxManager,
                              Provider<ServiceNowManager> serviceNowManager,
                              AttachmentFeatureGate attachmentFeatureGate,
                              OfflineSyncManager offlineSyncManager) {
    dao = database.getOfflineWriteBackDao();
    this.authFlow = authFlow;
    this.fileVault = fileVault;
    this.gson = gson;
    this.outboxManager = outboxManager;
    this.serviceNowManager = serviceNowManager;
    this.attachmentFeatureGate = attachmentFeatureGate;
    this.offlineSyncManager = offlineSyncManager;
  }

  private SingleSource createSyncSingle(List list, List<OfflineWriteBackExecutionResult> syncResults) throws Throwable {
    return buildSyncResponses(list, syncResults);
  }

  private SingleSource createSyncBatch(List records, List results) throws Throwable {
    return buildBatchResponses(records, results);
  }

  /**
   * A response with no results raises a Throwable, which fails the Single instead of completing
   * with nothing synced.
   */
  private static List extractResults(OfflineWriteBackActionsSynchronizeResponse response) throws Throwable {
    if (response.getOfflineWriteBackExecutionResults().isEmpty()) {
      throw new Throwable("Sync writeBackAction failed. Invalid response");
    }
    return response.getOfflineWriteBackExecutionResults();
  }

  private Completable processResults(List records) throws Throwable {
    // An empty DAO list completes at once, without calling either execution path.
    return records.isEmpty() ? Completable.complete() : applyResults(records);
  }

  private Single<List<AlertResponse>> buildBatchResponses(List<OfflineWriteBackAction> records, List<OfflineWriteBackExecutionResult> syncResults) {
    // zipWith pairs by index and stops at the shorter list: three actions with two results yield
    // two pairs, so the third action gets no outcome.
    return io.reactivex.rxjava3.core.Observable.fromIterable(records)
      .zipWith(io.reactivex.rxjava3.core.Observable.fromIterable(syncResults), Pair::new)
      .concatMapSingle(this::toAlertRecord)
      .toList();
  }

  /**
   * Unlike buildBatchResponses, this only builds WriteBackResult objects; the handling happens
   * later, in persistResults.
   */
  private Single<List<WriteBackResult>> buildSyncResponses(List<OfflineWriteBackAction> records, List<OfflineWriteBackExecutionResult> syncResults) {
    return io.reactivex.rxjava3.core.Observable.fromIterable(records)
      .zipWith(io.reactivex.rxjava3.core.Observable.fromIterable(syncResults), Pair::new)
      .map(WriteBackSyncManager::toResultRecord)
      .toList();
  }

  private Single<List<WriteBackResult>> fetchSyncResults(List<OfflineWriteBackAction> actions) {
    return fetchResults(actions).flatMap(syncResults -> createSyncSingle(actions, syncResults));
  }

  private Single<List<OfflineWriteBackExecutionResult>> fetchLocalResults(List<OfflineWriteBackAction> actions) {
    return authFlow.executeWriteBackActions(actions);
  }

  private Single<List<OfflineWriteBackExecutionResult>> fetchRemoteResults(List<OfflineWriteBackAction> actions) {
    return offlineSyncManager
      .submitWriteBacks(actions)
      .map(WriteBackSyncManager::extractResults);
  }

  private Completable applyResults(List<OfflineWriteBackAction> actions) {
    return fetchSyncResults(actions).flatMapCompletable(this::persistResults);
  }

  private Completable handleAlerts(List<WriteBackResult> results) {
    // concatMapCompletable handles results one after another, so each action's file and DAO
    // changes finish before the next starts, and an error stops the rest.
    return io.reactivex.rxjava3.core.Observable.fromIterable(results).concatMapCompletable(this::handleResultAlerts);
  }

  // Uploads attachments and removes the action, or marks it failed when the server reported errors
  private Completable handleResultAlerts(WriteBackResult result) {
    List<String> errors = new ArrayList<>();

    // Only alerts of type error block success; alerts of any other type are ignored here.
    for (AlertModel alert : result.getAlerts()) {
      if (alert.getType() == AlertModel.AlertType.error) {
        errors.add(alert.getBody());
      }
    }

    if (errors.isEmpty()) {
      // The action is deleted only after the collected uploads and the cache update complete, so a
      // failure earlier in the chain leaves it stored.
      return AttachmentUploadUtils.collectUploads(result.getAction(), result.getAttachments(), authFlow, fileVault, gson, serviceNowManager.get())
        .flatMapCompletable(uploads -> buildUpdateCompletable(uploads))
        .andThen(Completable.fromAction(() -> deleteSyncedRecord(result)));
    } else {
      return saveErrorAlerts(result, errors);
    }
  }

  private Single<List<OfflineWriteBackExecutionResult>> fetchResults(List<OfflineWriteBackAction> actions) {
    // The gate is read on each call, so the chosen path can differ from one sync to the next.
    return attachmentFeatureGate.isAttachmentUploadEnabled()
      ? fetchRemoteResults(actions)
      : fetchLocalResults(actions);
  }

  private Completable persistResults(List<WriteBackResult> results) {
    return handleAlerts(results);
  }

  private Completable saveErrorAlerts(WriteBackResult result, List<String> errors) {
    // Changes the action in place before inserting it. Errors are joined with newlines, so ["A",
    // "B"] becomes "A\nB".
    result.getAction().syncStatus = SyncStatus2.SYNC_ERROR;
    result.getAction().syncMessage = TextUtils.join("\n", errors);
    return dao.insert(result.getAction());
  }

  private Single<AlertResponse> toAlertResponse(OfflineWriteBackExecutionResult syncResult, OfflineWriteBackAction record) {
    // A missing attachments map becomes an empty HashMap, so WriteBackResult never receives null.
    Map<String, AlertResponse.AttachmentResponse> attachments = syncResult.getAttachments() != null ? syncResult.getAttachments() : new HashMap<>();
    // Applies the same success and error handling as syncAll, then emits the alerts; the second
    // AlertResponse argument is always null here.
    return handleResultAlerts(new WriteBackResult(record, attachments, syncResult.getAlerts()))
      .andThen(Single.just(new AlertResponse(syncResult.getAlerts(), null)));
  }

  private void cacheAlertsByFile(Pair<Set<String>, List<AlertModel>> result) {
    result.getFirst().forEach(this::deleteFile);

    List<AlertModel> aggregatedAlerts = result.getSecond();

    // Files are deleted even when there are no alerts; the outbox is updated only when alerts
    // exist.
    if (aggregatedAlerts.isEmpty()) {
      return;
    }

    List<AlertModel> alertsDistinctByBody = AttachmentUploadUtils.distinctAlertsByBody(aggregatedAlerts);

    // Alerts with duplicate bodies are removed before being passed to setAlerts.
    outboxManager.get().setAlerts(alertsDistinctByBody);
  }

  private void runCacheUpdate(Pair cacheResult) throws Throwable {
    cacheAlertsByFile(cacheResult);
  }

  private Completable buildUpdateCompletable(Pair cacheResult) throws Throwable {
    return Completable.fromAction(() -> runCacheUpdate(cacheResult));
  }

  private void deleteSyncedRecord(WriteBackResult result) throws Throwable {
    dao.deleteById(result.getAction().id);
  }

  private void deleteFile(String fileName) {
    try {
      fileVault.delete(fileName);
    } catch (IOException e) {
      timber.log.Timber.d("Cannot find file %s", fileName);
    }
  }

  private SingleSource toAlertRecord(Pair<OfflineWriteBackAction, OfflineWriteBackExecutionResult> pair) throws Throwable {
    OfflineWriteBackAction record = pair.getFirst();
    OfflineWriteBackExecutionResult syncResult = pair.getSecond();
    return toAlertResponse(syncResult, record);
  }

  private static WriteBackResult toResultRecord(Pair<OfflineWriteBackAction, OfflineWriteBackExecutionResult> pair) throws Throwable {
    OfflineWriteBackAction record = pair.getFirst();
    OfflineWriteBackExecutionResult syncResult = pair.getSecond();
    Map<String, AlertResponse.AttachmentResponse> attachments = syncResult.getAttachments() != null ? syncResult.getAttachments() : new HashMap<>();
    return new WriteBackResult(record, attachments, syncResult.getAlerts());
  }

  public Single<List<AlertResponse>> syncRecord(OfflineWriteBackAction record) {
    List<OfflineWriteBackAction> records = Collections.singletonList(record);
    // Wraps the record in a one-element list so that it follows the same fetch and pairing path as
    // a batch.
    return fetchResults(records).flatMap(syncResults -> createSyncBatch(records, syncResults));
  }

  public Completable syncAll() {
    // Handles the stored actions together as one batch.
    return dao.getAll().flatMapCompletable(this::processResults);
  }

  public void deleteById(int id) {
    dao.deleteById(id);
  }
}
