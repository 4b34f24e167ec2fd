/*
 * Drives attachment uploads and downloads for one record, identified by sysId and tableName, and
 * exposes their progress and outcome as LiveData for fragments to observe. Upload work is handed
 * to uploadManager together with the single uploadCallback, whose progress, completion, error,
 * batch and flush events update the streams here and the shared upload state object
 * uploadFileList, where counts, task lists and flags mostly live. All collaborators are plain
 * fields assigned after construction by an injector, so they stay null until injection has run.
 * registerUploadCallback attaches the callback to sessionManager; onCleared detaches it and
 * disposes pending vault imports.
 */
package app.attachment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.livedata.SingleEventLiveData2;
import app.mobile.LogSink;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.storage.FileVault2;
import app.storage.VaultNamespace;
import app.upload2.UploadFile;
import app.upload2.UploadResponsePair;
import app.upload2.UploadStatus;


import com.google.gson.JsonSyntaxException;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.sdk.rest.UploadAttachmentResponse;
import com.zennetec.sdk.rest.models.SessionNotification;
import com.zennetec.sdk.rest.models.general.UrlModel;

import download.AttachmentDownloader;
import download.Callback;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import logging.Logger2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class UploadViewModel extends AndroidViewModel {
    /**
     * Receives the raw server response of each completed upload, and also null whenever a batch of
     * ongoing task ids arrives.
     */
    private final SingleEventLiveData2<String> completedUploadLiveData = new SingleEventLiveData2<>();
    private final SingleEventLiveData2<String> progressMessageLiveData = new SingleEventLiveData2<>();
    private final SingleEventLiveData2<AttachmentDownloader.DownloadResult> downloadResultLiveData = new SingleEventLiveData2<>();
    /**
     * Shared by uploads and downloads: reportStatus, the download callback and resetProgress all
     * write here, and isUploadComplete reads it, so a finished download also counts as complete.
     */
    private final MutableLiveData<Integer> uploadProgressLiveData = new MutableLiveData<>();
    private final MutableLiveData<UploadResponsePair<String, Integer>> uploadProgressWithIdLiveData = new MutableLiveData<>();
    private final SingleEventLiveData2<String> errorLiveData = new SingleEventLiveData2<>();
    /**
     * Starts at 0 so onFileRemoved can read it without a null value; setUploadCount writes this
     * and uploadFileList together to keep the two counts equal.
     */
    private final MutableLiveData<Integer> uploadCountLiveData = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> uploadInProgressLiveData = new MutableLiveData<>(false);
    /**
     * Set true by startAttachmentUpload and back to false by flush and cancelAllUploads, always
     * mirrored into uploadFileList.setUploadRunning.
     */
    private final MutableLiveData<Boolean> uploadRunningLiveData = new MutableLiveData<>(false);
    /**
     * Pairs hold (uploadId, response); failedFilesLiveData below uses the same shape for errors.
     */
    private final SingleEventLiveData2<UploadResponsePair<String, String>> completedFilesLiveData = new SingleEventLiveData2<>();
    private final SingleEventLiveData2<UploadResponsePair<String, String>> failedFilesLiveData = new SingleEventLiveData2<>();
    // Each file's outcome again, for the attachment screen: a value reaches one observer only, and the upload window
    // observes the two above.
    private final SingleEventLiveData2<UploadResponsePair<String, String>> screenCompletedFilesLiveData = new SingleEventLiveData2<>();
    private final SingleEventLiveData2<UploadResponsePair<String, String>> screenFailedFilesLiveData = new SingleEventLiveData2<>();
    /**
     * No source is added to this mediator in this class, so it holds a value only if a subclass
     * adds one; hasUploads treats no value as false.
     */
    protected final MediatorLiveData<Boolean> hasUploadsLiveData = new MediatorLiveData<>();
    /**
     * Holds the vault-import subscriptions started in reportEvent, so onCleared can stop them.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    public ServiceNowManager sessionManager;
    AttachmentDownloader downloader;
    File file;
    FileVault2 attachmentRepository;
    /**
     * Shared upload state: task lists, upload size, max and uploaded counts and flags are stored
     * and read through this object, not in fields of this class.
     */
    public FieldType uploadFileList;
    protected OfflineModeManager networkMonitor;
    private String sysId;
    private String tableName;
    protected String baseUrl;
    public AttachmentUploader uploadManager;
    public AttachmentOptionsManager userSession;
    /**
     * Set by setCurrentUploadId and cleared on completion, on an online error, and by
     * clearCurrentUploadId; hasNoCurrentUploadId tests it for null.
     */
    private String currentUploadId;
    /**
     * One-shot URL used by the next retryUpload only, which clears it after reading.
     */
    private UrlModel overrideUrl;
    /**
     * The one listener passed to every uploadManager call and registered with sessionManager;
     * onCleared removes this same reference, so it must not be replaced by a new instance.
     */
    private final LogSink uploadCallback = new LogSink() {
        // Runs on the main thread only after the vault import in reportEvent succeeds, so
        // completion is published only once the file has been secured; a failed import is only
        // logged.
        private void handleCompleted(String response, String uploadId) throws Throwable {
            publishCompletion(response, uploadId);
        }

        // Posts to the three completion streams and the shared list, then calls the
        // onAllUploadsCompleted hook, and finally clears the manager's pending id.
        private void publishCompletion(String response, String uploadId) {
            completedUploadLiveData.postValue(response);
            completedFilesLiveData.postValue(new UploadResponsePair<>(uploadId, response));
            screenCompletedFilesLiveData.postValue(new UploadResponsePair<>(uploadId, response));
            uploadFileList.onUploadCompleted(new UploadResponsePair<>(uploadId, response));

            onAllUploadsCompleted();

            uploadManager.resetPendingId();
        }

        // The boolean result of File.delete is ignored, so a file that cannot be removed is left
        // in place without notice.
        private void deleteFile(String filePath) {
            File file = new File(filePath);
            file.delete();
        }

        @Override
        public void reportError(String filePath, String uploadId, String response, Exception e) {
            Logger2.error(e, "#onError#uploadId = %s and response = %s", uploadId, response);

            // while offline the file is kept
            if (!networkMonitor.isOffline()) {
                // clear current upload id on error
                currentUploadId = null;

                deleteFile(filePath);

                errorLiveData.postValue(response);
                failedFilesLiveData.postValue(new UploadResponsePair<>(uploadId, response));
                screenFailedFilesLiveData.postValue(new UploadResponsePair<>(uploadId, response));
                uploadFileList.onUploadFailed(new UploadResponsePair<>(uploadId, response));
                uploadManager.resetPendingId();

                // Business-rule notifications in the response take precedence: markUploadFailed
                // stores them on the task instead of the plain error text.
                List<SessionNotification> notifications = parseNotifications(response);

                markUploadFailed(uploadId, response, notifications);
            } else {
                errorLiveData.postValue(response);
            }
        }

        @Override
        public void reportStatus(int percent, String uploadId) {
            uploadProgressLiveData.setValue(percent);
            uploadProgressWithIdLiveData.setValue(new UploadResponsePair<>(uploadId, percent));

            updateUploadProgress(uploadId, percent);
        }

        @Override
        public void reportEvent(String filePath, String response, String uploadId) {
            Logger2.debug("#onCompleted#uploadId = %s", uploadId);

            currentUploadId = null;

            // The import runs on the IO scheduler and its completion is observed on the main
            // thread, where handleCompleted posts the results.
            Disposable disposable = createSecureAttachment(filePath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> handleCompleted(response, uploadId), Logger2::logError);

            disposables.add(disposable);

            increaseUploadFilesCounter();

            List<SessionNotification> notifications = parseNotifications(response);

            markFileForReview(uploadId, notifications);
        }

        @Override
        public void flush() {
            Logger2.debug("#onAllTaskCompleted");

            if (getUploadFilesCount() > 0) {
                uploadFileList.clearUploads();
                setUploadFilesUpdated(true);
            }

            setUploadFilesEnabled(true);
            uploadRunningLiveData.setValue(false);
            uploadFileList.setUploadRunning(false);
        }

        @Override
        public void reportBatch(List<String> ids) {
            Logger2.debug("#getOnGoingTasks");
            loadOngoingTasks(ids);
            setUploadFilesUpdated(true);
            completedUploadLiveData.postValue(null);

            if (isUploadInProgress() && (ids == null || ids.isEmpty())) {
                flush();
            }
        }
    };

    public UploadViewModel(Application application) {
        super(application);
    }

    /**
     * Puts the task on uploadFileList's failed list; markUploadFailed is its only caller here.
     */
    private void addInProgressTask(UploadFile task) {
        uploadFileList.addFailedTask(task);
    }


    private void addReviewTask(UploadFile task) {
        uploadFileList.addReviewTask(task);
    }

    /**
     * Offline, the file is imported into the Offline namespace under the current environment id;
     * online, it goes to the default import. The returned Completable does nothing until it is
     * subscribed to.
     */
    private Completable createSecureAttachment(final String file) {
        Logger2.debug("Securing attachment %s", file);

        File input = new File(file);

        if (networkMonitor.isOffline()) {
            return attachmentRepository.importFile(input, VaultNamespace.Offline.toString(), sessionManager.getEnvironmentId());
        } else {
            return attachmentRepository.importFile(input);
        }
    }

    private void setUploadCount(int count) {
        uploadCountLiveData.setValue(count);
        uploadFileList.setUploadCount(count);
    }

    /**
     * Never returns null: null input or a JsonSyntaxException gives an empty list, so callers can
     * test size() directly. Other exceptions are not caught.
     */
    private List<SessionNotification> parseNotifications(String jsonData) {
        List<SessionNotification> notifications = new ArrayList<>();

        if (jsonData != null) {
            try {
                final UploadAttachmentResponse response = UploadAttachmentResponse.Companion.parse(jsonData);

                if (response.getSession().getNotifications().size() > 0) {
                    // Set the notifications
                    notifications.addAll(response.getSession().getNotifications());
                }
            } catch (JsonSyntaxException e) {
                Logger2.logException(e, "handleAlertMessages: Unable to parse attachment api response.");
            }
        }
        return notifications;
    }

    /**
     * With no current value, the counter is set to 1 and the maximum is not checked. Otherwise it
     * rises only below a known maximum: 2 of 5 becomes 3, 5 of 5 stays 5, and a null maximum
     * leaves it unchanged.
     */
    private void increaseUploadFilesCounter() {
        Logger2.debug("#increaseUploadFilesCounter");
        final Integer counterValue = uploadFileList.getUploadedCountLiveData().getValue();

        if (counterValue != null) {
            Integer maxUploadFiles = uploadFileList.getMaxUploadsLiveData().getValue();
            if (maxUploadFiles != null && counterValue < maxUploadFiles) {
                int counterValueUpdated = counterValue + 1;
                uploadFileList.setUploadedCount(counterValueUpdated);
            }
        } else {
            uploadFileList.setUploadedCount(1);
        }
    }

    /**
     * Zeroes the shared progress and announces the file name; it uses setValue, so it must run on
     * the main thread.
     */
    private void resetProgress(String fileName) {
        uploadProgressLiveData.setValue(0);
        progressMessageLiveData.setValue(fileName);
    }

    private void loadOngoingTasks(List<String> fileUploadIds) {
        uploadFileList.loadOngoingTasks(fileUploadIds);
    }

    private UploadFile findTask(String fileId) {
        return uploadFileList.findTask(fileId);
    }

    public void resetUploadCount() {
        uploadFileList.setUploadedCount(0);
        setUploadCount(0);
    }
    /**
     * The pending tasks are copied into a new LinkedList, so the manager's queue is separate from
     * the caller's list, while the UploadFile objects stay shared.
     */
    protected void startUpload(List<UploadFile> pendingTasks, UrlModel overrideUrl, Boolean showErrors) {
        uploadManager.uploadQueue(new LinkedList<>(pendingTasks), overrideUrl, uploadCallback, getSysId(), getTableName(), baseUrl, showErrors);
    }

    /**
     * Must be called before session events can reach uploadCallback; onCleared undoes it.
     */
    public void registerUploadCallback() {
        sessionManager.addEventRecord(uploadCallback);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public boolean hasPendingFiles() {
        return uploadFileList.hasPendingFiles();
    }

    public void setUploadFilesEnabled(boolean enabled) {
        uploadFileList.setUploadFilesEnabled(enabled);
    }

    /**
     * Cancels in the manager first, then clears the list and drops the running flag, and flags the
     * file list as updated so observers reload it.
     */
    public void cancelAllUploads() {
        Logger2.debug("#cancelAllOfTheUploads");
        uploadManager.cancelAll();
        uploadFileList.clearUploads();

        uploadRunningLiveData.setValue(false);
        uploadFileList.setUploadRunning(false);
        setUploadFilesUpdated(true);
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns early when the shared progress is exactly 100; otherwise it only asks the manager to
     * cancel the pending upload request.
     */
    public void resumeUploads() {
        if (isUploadComplete()) {
            // nothing to do here
            return;
        }

        // cancel pending file upload requests
        uploadManager.cancelPendingUpload();
    }

    public void setOverrideUrl(UrlModel overrideUrl) {
        this.overrideUrl = overrideUrl;
    }

    /**
     * The cancel request is sent even when the id is not found in the list.
     */
    public void onFileRemoved(String uploadId) {
        uploadManager.cancelUpload(uploadId);

        // decrease counter
        UploadFile task = findTask(uploadId);

        // The counter stops at 0; it is lowered only when
        // the task is known.
        int currentCount = uploadCountLiveData.getValue() == null ? 0 : uploadCountLiveData.getValue();
        if (task != null) {
            if (currentCount > 0) {
                setUploadCount(--currentCount);
            }
        }
    }

    /**
     * postValue makes this callable from any thread; the value reaches observers later on the main
     * thread.
     */
    public void setUploadInProgress(boolean inProgress) {
        uploadInProgressLiveData.postValue(inProgress);
    }

    public void clearUploadState() {
        Logger2.debug("#onCleared");
        uploadFileList.clearUploadState();
    }

    public void setUploadSize(Long uploadSize) {
        uploadFileList.setUploadSize(uploadSize);
    }

    File getAttachmentFile(String guid) throws FileNotFoundException {
        return attachmentRepository.getFile(guid);
    }

    /**
     * A null downloader makes this post a localized error instead of downloading. Otherwise a
     * timestamped file name is derived from the injected file and the download is started. Its
     * callbacks use postValue because the thread they arrive on is not known here, and progress
     * goes into the upload progress stream.
     */
    protected void downloadAttachment(String relativeUrl) {
        if (downloader == null) {
            errorLiveData.postValue(getApplication().getResources().getString(ResourceIds3.attachment_download_error));
            Logger2.error("Unable to download attachment, environment is likely null");
        } else {
            UrlModel urlModel = new UrlModel(relativeUrl);
            File fileAfterDownload = FileUtils.createTimestampFile(file);

            downloader.download(urlModel.getFullUrl(), fileAfterDownload.getName(), new Callback<AttachmentDownloader.DownloadResult>() {
                @Override
                public void onProgress(int percent) {
                    uploadProgressLiveData.postValue(percent);
                }

                @Override
                public void onSuccess(AttachmentDownloader.DownloadResult result) {
                    downloadResultLiveData.postValue(result);
                }

                @Override
                public void onError(Exception e) {
                    errorLiveData.postValue(e.toString());
                }
            });
        }
    }

    public void setCurrentUploadId(String currentUploadId) {
        this.currentUploadId = currentUploadId;
    }

    public void cancelUpload(String uploadId) {
        uploadManager.cancelUpload(uploadId);
    }

    public void setUploadFilesUpdated(boolean isUpdated) {
        Logger2.debug("#setUploadFilesUpdated#isUpdated = %s", isUpdated);
        uploadFileList.setUploadFilesUpdated(isUpdated);
    }

    public void refreshSession() {
        sessionManager.flushSession();
    }

    /**
     * Writes the stream into the injected file directory on the IO scheduler and emits the saved
     * file's absolute path on the main thread.
     */
    Single<String> saveAttachmentFromStream(String filename, InputStream source) {
        return FileUtils.saveStreamAsync(source, filename, file)
                .map(File::getAbsolutePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The count includes failed tasks. Resume offsets run from 1 in list order, and the tasks are
     * split by state into maps keyed by fileUploadId, so a repeated id keeps the later task. For
     * [A pending, B failed, C pending], the offsets are 1, 2, 3, the pending map is {A, C} and the
     * failed map is {B}; uploading is re-enabled only when no pending task is left.
     */
    public void loadUploadTasks(List<UploadFile> tasks) {
        setUploadCount(tasks.size());

        HashMap<String, UploadFile> pendingTasks = new HashMap<>();
        HashMap<String, UploadFile> failedTasks = new HashMap<>();
        int iterator = 1;
        for (UploadFile task: tasks) {
            // set resume offset for each task
            task.setResumeOffset(iterator++);

            if (task.getState() == UploadStatus.FAILED) {
                failedTasks.put(task.getFileUploadId(), task);
            } else {
                pendingTasks.put(task.getFileUploadId(), task);
            }
        }

        uploadFileList.setPendingTasks(pendingTasks);
        uploadFileList.setFailedTasks(failedTasks);
        setUploadFilesUpdated(true);

        if (pendingTasks.isEmpty())
            setUploadFilesEnabled(true);
    }

    boolean hasNoCurrentUploadId() {
        return getCurrentUploadId() == null;
    }

    String getSysId() {
        return sysId;
    }

    /**
     * Does nothing for an unknown id. A non-empty notification list becomes the task's business
     * rules, and otherwise the error text is stored; notifications must not be null.
     */
    public void markUploadFailed(String uploadId, String error, List<SessionNotification> notifications) {
        // mark task as failed and add to failed list
        UploadFile task = findTask(uploadId);

        if (task != null) {
            task.setState(UploadStatus.FAILED);

            if (notifications.size() > 0) {
                task.setBusinessRules(notifications);
            } else {
                task.setError(error);
            }

            addInProgressTask(task);
        }
    }
    public LiveData<Boolean> getUploadingLiveData() {
        return uploadFileList.getUploadingLiveData();
    }


    /**
     * Adds the file's size to the running upload size only when both are known, so 1000 plus 250
     * gives 1250. The task moves to the REVIEW state and list only when notifications are present.
     */
    public void markFileForReview(String fileId, List<SessionNotification> notifications) {
        Logger2.debug("#updateFileForReviewInProcessedFilesListLiveData");

        UploadFile task = findTask(fileId);

        if (task != null) {
            final Long uploadedSize = getUploadSizeLiveData().getValue();
            final Long fileSize = task.getFileSize();

            if (uploadedSize != null && fileSize != null) {
                long newSize = uploadedSize + fileSize;
                setUploadSize(newSize);
            }

            if (notifications.size() > 0) {
                task.setState(UploadStatus.REVIEW);
                task.setBusinessRules(notifications);

                addReviewTask(task);
            }
        }
    }


    public void updateUploadProgress(String uploadId, int percent) {
        uploadFileList.updateUploadProgress(uploadId, percent);
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * A non-null uploadUrlModel wins over urlOverride. The running flags are raised right after
     * the request is handed off, not when the upload actually starts.
     */
    protected void startAttachmentUpload(String targetFilePath, String fileName, UrlModel urlOverride, String fileUploadId, UrlModel uploadUrlModel) {
        UrlModel overrideUrl = uploadUrlModel != null ? uploadUrlModel : urlOverride;
        uploadManager.uploadFile(targetFilePath, fileName, overrideUrl, getSysId(), uploadCallback, false, fileUploadId, getTableName(), false);

        uploadRunningLiveData.setValue(true);
        uploadFileList.setUploadRunning(true);
    }

    SingleEventLiveData2<AttachmentDownloader.DownloadResult> getDownloadResults() {
        return downloadResultLiveData;
    }

    public SingleEventLiveData2<String> getErrorLiveData() {
        return errorLiveData;
    }

    public List<UploadFile> getUploadTasks() {
        return uploadFileList.getUploadTasks();
    }

    public int getUploadCount() {
        return uploadFileList.getUploadCount();
    }

    public AttachmentOptionsManager getUserSession() {
        return userSession;
    }

    public SingleEventLiveData2<UploadResponsePair<String, String>> getFailedFilesLiveData() {
        return failedFilesLiveData;
    }

    public SingleEventLiveData2<UploadResponsePair<String, String>> getCompletedFilesLiveData() {
        return completedFilesLiveData;
    }

    SingleEventLiveData2<UploadResponsePair<String, String>> getScreenCompletedFilesLiveData() {
        return screenCompletedFilesLiveData;
    }

    SingleEventLiveData2<UploadResponsePair<String, String>> getScreenFailedFilesLiveData() {
        return screenFailedFilesLiveData;
    }

    public List<UploadFile> getPendingTasks() {
        return uploadFileList.getPendingTasks();
    }

    public int getPendingCount() {
        return uploadFileList.getPendingCount();
    }

    /**
     * A mediator with no value yet reads as false.
     */
    public boolean hasUploads() {
        Boolean value = hasUploadsLiveData.getValue();
        return value != null ? value.booleanValue() : false;
    }

    public LiveData<Boolean> getHasUploadsLiveData() {
        return hasUploadsLiveData;
    }

    public LiveData<Boolean> getUploadInProgressLiveData() {
        return uploadInProgressLiveData;
    }

    public LiveData<Long> getUploadSizeLiveData() {
        return uploadFileList.getUploadSizeLiveData();
    }

    public LiveData<Integer> getMaxUploadsLiveData() {
        return uploadFileList.getMaxUploadsLiveData();
    }

    /**
     * Returns the same object as getErrorLiveData.
     */
    SingleEventLiveData2<String> getErrorMessageLiveData() {
        return errorLiveData;
    }

    public LiveData<Integer> getUploadProgressLiveData() {
        return uploadProgressLiveData;
    }

    public LiveData<UploadResponsePair<String, Integer>> getUploadProgressWithIdLiveData() {
        return uploadProgressWithIdLiveData;
    }

    SingleEventLiveData2<String> getUploadSuccessLiveData() {
        return completedUploadLiveData;
    }

    public String getCurrentUploadId() {
        return currentUploadId;
    }

    public LiveData<Boolean> getUploadFilesUpdatedLiveData() {
        return uploadFileList.getUploadFilesUpdatedLiveData();
    }

    SingleEventLiveData2<String> getProgressMessageLiveData() {
        return progressMessageLiveData;
    }

    public LiveData<Integer> getUploadedCountLiveData() {
        return uploadFileList.getUploadedCountLiveData();
    }

    public List<UploadFile> getAllUploadTasks() {
        return uploadFileList.getAllUploadTasks();
    }

    public List<UploadFile> getFailedFilesList() {
        return uploadFileList.getFailedFilesList();
    }

    public List<UploadFile> getReviewFilesList() {
        return uploadFileList.getReviewFilesList();
    }

    public int getUploadFilesCount() {
        return uploadFileList.getUploadFilesCount();
    }

    /**
     * True only at exactly 100, so 99 or a null value both give false.
     */
    public boolean isUploadComplete() {
        final Integer percent = getUploadProgressLiveData().getValue();
        if (percent == null)
            return false;

        return percent == 100;
    }
    public boolean isUploadInProgress() {
        Logger2.debug("#isUploadInProgress = %s", uploadFileList.isUploadInProgress());
        return uploadFileList.isUploadInProgress();
    }

    /**
     * Use callback to notify child class upload complete
     */
    protected void onAllUploadsCompleted() {

    }

    protected void clearCurrentUploadId() {
        currentUploadId = null;
    }

    /**
     * A stored overrideUrl is used and cleared, so it applies to this one retry only; otherwise
     * the given id is used. resetProgress uses setValue, so this must run on the main thread.
     */
    protected void retryUpload(String targetFilePath, String fileName, UrlModel id, Boolean isAttachment) {
        UrlModel urlModel = overrideUrl != null ? overrideUrl : id;
        if (overrideUrl != null) {
            overrideUrl = null;
        }

        resetProgress(fileName);

        uploadManager.uploadFileByName(targetFilePath, fileName, urlModel, uploadCallback, getSysId(), getTableName(), isAttachment);
    }

    @Override
    protected void onCleared() {
        Logger2.debug("#onCleared");
        super.onCleared();

        // Disposes pending vault imports and unregisters the upload callback, so no completion
        // is posted after the view model is cleared.
        disposables.dispose();
        sessionManager.removeEventRecord(uploadCallback);
    }
}
