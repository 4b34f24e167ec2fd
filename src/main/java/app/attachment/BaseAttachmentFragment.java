/*
 * Lets a screen pick, copy, validate and upload attachments, and open downloaded ones, by wiring a
 * view model's LiveData to progress dialogs and snackbars. Picker results arrive in
 * onActivityResult, which hands them to processAttachmentUpload. That method then chooses one of
 * three paths: retry the current upload, run a batch through buildUploadObservable and
 * startUploads, or stream a single file. Batch files are copied into tempDirectory on the io
 * scheduler and validated, and every failure becomes an UploadFile carrying an error instead of
 * breaking the stream. Online results go to the multi-upload dialog, which reports back through
 * onUploadQueueChanged; offline results go straight to the view model. The view model and content
 * resolver are set in onViewCreated, so most methods need the view to exist, and requestCode,
 * resultCode and resultData are captured per result and read later during validation.
 */
package app.attachment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.alert.AlertMessageFormatter;
import app.attachments2.ParameterActionAttachment;
import app.di.debug.DebugPreferences;
import app.document.AttachmentOptionsManager;
import logging.Logger2;
import app.navigation3.FragmentExtensionsKt;
import app.res.OfflineModeManager;
import app.res.R;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ThemeColorsLiveData;
import app.ui.ProgressDialogFragment;
import app.ui.Severity;
import app.ui.SnackbarBuilder;
import app.upload2.CleartextPolicy;
import app.upload2.UploadFile;
import app.upload2.UploadResponsePair;
import fileutils.FileUriUtils;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadProgressDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener;
import com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.NetworkHelper;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.rest.UploadAttachmentResponse;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.general.UrlModel;

import download.AttachmentDownloader;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * T is the view model type that subclasses return from getViewModel; its LiveData streams drive
 * every dialog and message shown here.
 */
public abstract class BaseAttachmentFragment<T extends UploadViewModel> extends SafeArgsDaggerSupportFragment
        implements AttachmentOptionsFragment.AttachmentOptionListener, AttachmentOptionsManager.AttachmentHost,
                   UploadProgressDialogFragment.UploadManagerListener, AttachmentCallback, MenuProvider,
                   DynamicMenuListener {



    /**
     * Builds the alert snackbars for server alerts; created lazily by ensureActionManager only
     * when nothing has set it first.
     */
    protected ActionManager actionManager;

    /**
     * The single-file progress dialog, or null when none is shown; showProgressDialog reuses it
     * while it is still added, and dismissProgressDialog clears it.
     */
    @Nullable
    protected
    ProgressDialogFragment progressDialog;

    /**
     * Target directory for the copies made by FileUtils.saveStreamAsync in both prepare methods;
     * this class reads it but never assigns it.
     */
    public File tempDirectory;

    /**
     * Batch upload dialog; while it is added, isProgressShowing returns true, which suppresses the
     * single-file dialog and most message snackbars.
     */
    @Nullable
    protected UploadProgressDialogFragment multiUploadDialog;

    protected Application application;
    /**
     * Taken from the activity in onViewCreated, so file-name and stream lookups only work after
     * the view has been created.
     */
    private ContentResolver contentResolver;
    AlertMessageFormatter alertFormatter;
    protected NetworkHelper connectivityChecker;

    IntentFactory intentFactory;

    /**
     * validateAttachment returns -1 for an acceptable file, otherwise a string resource id that is
     * shown as the error text.
     */
    AttachmentValidator attachmentValidator;

    /**
     * Every snackbar in this class is posted through this grouper via showSnackbar.
     */
    SnackbarAlertGrouper messenger;

    ThemeColorsLiveData themeSource;
    protected DebugPreferences viewBinding;

    /**
     * Cached from getViewModel in onViewCreated; methods that read it assume the view has been
     * created at least once.
     */
    private T viewModel;

    /**
     * Holds the Rx subscriptions from handleIntentData and startUploads; it is disposed in
     * onDestroy rather than onDestroyView, so copies keep running across a view recreation.
     */
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * requestCode, resultCode and resultData are stored by processAttachmentUpload and read later
     * by submitUpload, prepareUpload and every validateAttachment call, including those running on
     * the io thread; multiUpload is only written, through setMultiUpload.
     */
    int requestCode;int resultCode;Intent resultData;protected boolean multiUpload = false;


    /**
     * Its offline flag decides between saving locally and uploading to the server, and also mutes
     * server alert parsing.
     */
    OfflineModeManager networkState;

    /**
     * The view model must be fetched before the observers are registered, and resumePendingUpload
     * must run after them so a reopened batch dialog sees live updates.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        viewModel = getViewModel();
        ensureActionManager();

        contentResolver = requireActivity().getContentResolver();

        // Observers are bound to the view lifecycle, so they drop in onDestroyView and re-register
        // on the next onViewCreated; LiveData then redelivers the latest value of each stream.
        viewModel.getUploadSuccessLiveData().observe(getViewLifecycleOwner(), this::onPendingMessage);
        viewModel.getUploadingLiveData()
            .observe(getViewLifecycleOwner(), this::onInitialUploadState);
        viewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), this::onErrorMessage);
        viewModel.getDownloadResults().observe(getViewLifecycleOwner(), this::onFileReady);
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), this::onDownloadError);
        viewModel.getProgressMessageLiveData()
            .observe(getViewLifecycleOwner(), this::onUploadRequested);
        viewModel.getUploadProgressLiveData()
            .observe(getViewLifecycleOwner(), this::onProgressChanged);
        viewModel.getScreenCompletedFilesLiveData().observe(getViewLifecycleOwner(), this::onFileUploaded);
        viewModel.getScreenFailedFilesLiveData().observe(getViewLifecycleOwner(), this::onFileUploadFailed);






        resumePendingUpload();
        registerCallbacks();
    }


    /**
     * Keeps an ActionManager that was set before the view existed, and creates one tagged with
     * this fragment's tag only when none is present.
     */
    private void ensureActionManager() {
        if (actionManager != null)
            return;

        actionManager = new ActionManager(this, getTag());
    }

    /**
     * Dispatches a success message three ways. When offline, the hook gets null and no snackbar
     * appears. When online with no batch dialog and a non-empty message, the message is parsed as
     * server alerts and passed to the hook. Otherwise a WebPageFragment still gets the hook call,
     * even with an empty message or while the batch dialog is up.
     */
    private void onPendingMessage(String message) {
        dismissProgressDialog();
        if (networkState.isOffline()){
            onMessageShown(null);
        }else if (!isProgressShowing() && message != null && !message.isEmpty()) {
            handleAlertMessages(message, false);
            onMessageShown(message);
        } else if (this instanceof WebPageFragment) {
            onMessageShown(message);
        }
    }

    /**
     * Acts only when uploading is true while offline. It confirms the offline save and then clears
     * the upload state, so the value LiveData redelivers after a view recreation does not repeat
     * the snackbar. A null Boolean cannot be unboxed, so uploadData must be non-null.
     */
    private void onInitialUploadState(Boolean uploadData) {
        if (uploadData && networkState.isOffline()) {showSuccessSnackbar(getString(R.string.attachment_saved_offline), null);


            onMessageShown("");
            viewModel.clearUploadState();
        }
    }protected void showSuccessMessage(String succesMessage) {
        showSuccessSnackbar(succesMessage, null);
    }
    /**
     * onValidationError runs first on every error, even while the batch dialog is shown. The
     * snackbar follows only without that dialog: offline it shows the raw text as a warning, and
     * online it parses the text as a server response.
     */
    private void onErrorMessage(String error) {
        dismissProgressDialog();
        onValidationError(error);
        if (!isProgressShowing()) {
            if (networkState.isOffline()) {
                if (error != null) {
                    showWarningMessage(error);
                    onMessageShown("");
                }
            } else {
                handleAlertMessages(error, true);
            }
        }
    }
    /**
     * A finished download closes the progress dialog and opens the local file it produced.
     */
    private void onFileReady(AttachmentDownloader.DownloadResult downloadResult) {dismissProgressDialog();

        openFile(downloadResult.fileName, downloadResult.contentType);
    }
    /**
     * Resolves the downloaded file through the view model and wraps it in a content Uri from the
     * FileProvider authority, so another app can read it. It then asks intentFactory for a viewer
     * intent.
     */
    @SuppressLint("StringFormatInvalid")
    private void openFile(String fileLocation, String contentType) {
        Context ctx = getContext();
        View view = getView();

        // After the fragment is detached from its context or view there is nothing to launch into
        // or show a snackbar on, so the call only logs.
        if (ctx == null || view == null) {
            Logger2.error("Context or view is null when trying to show show a file");
            return;
        }

        File file;
        try {
            // A file the view model cannot locate is logged and dropped without any user message.
            file = viewModel.getAttachmentFile(fileLocation);
        } catch (FileNotFoundException e) {
            Logger2.logException(e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(ctx, "com.example.mobile.fulfiller.fileprovider", file);

        Intent intent;
        try {
            // When device management blocks the hand-off, a dedicated error snackbar replaces the
            // launch.
            intent = intentFactory.viewFileIntent(contentType, uri,
                ctx.getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            CustomSnackbar.fromResource(R.string.mam_app_tunnel_paste_disabled, Severity.ERROR,
                                        themeSource.getValue()).showOn(view);
            return;
        }
        if (intent != null) {
            ctx.startActivity(intent);
        } else {
            // A null intent means no viewer exists, so the downloaded copy is deleted and the
            // extension picks the message: report.pdf gives pdf, which is formatted into the
            // file-type error; a name without an extension yields an empty string and the generic
            // no-application error.
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            file.delete();
            if (extension.isEmpty()) {
                CustomSnackbar
                    .fromResource(R.string.error_no_application_for_attachment, Severity.ERROR,
                                  themeSource.getValue()).showOn(view);
            } else {
                CustomSnackbar.fromText(ctx.getString(R.string.error_no_application_for_file_type,
                                                      extension), Severity.ERROR,
                                        themeSource.getValue()).showOn(view);
            }
        }
    }
    /**
     * The error text from the stream is ignored; the user always sees the fixed
     * attachment-not-found message.
     */
    private void onDownloadError(String errorMessage) {
        dismissProgressDialog();
        showErrorMessage(getString(R.string.error_attachment_not_found));
    }private void onUploadRequested(String message) {
        if (!isProgressShowing()) {
            showProgressDialog(ProgressStage.UPLOAD, message);
        }
    }
    /**
     * Any value below 100 keeps the dialog determinate; for example 40 is a determinate bar, while
     * 100 switches it to indeterminate for the remaining wait.
     */
    private void onProgressChanged(Integer progress) {
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.setDeterminate(progress < 100);
        }
    }

    /**
     * Covers a view recreated, for example by rotation, while a batch is still uploading: it marks
     * the files as updated, re-registers the upload callback and reopens the batch dialog.
     */
    private void resumePendingUpload() {
        Logger2.debug("#checkIfUploadIsAlreadyInProgress");
        if (supportsBatchSelect() && viewModel.isUploadInProgress() && !isProgressShowing()) {
            viewModel.setUploadFilesUpdated(true);
            viewModel.registerUploadCallback();
            showMultiUploadDialog();
        }
    }

    /**
     * Runs in two modes and does nothing while offline. A null message or isError starts from the
     * generic server-format error, or the restore-connection text when connectivityChecker reports
     * no network, then tries to refine it from the parsed response. A non-error message is parsed
     * only for its alerts.
     */
    private void handleAlertMessages(String errorMessage, boolean isError) {
        if (networkState.isOffline()){return;}
        if (errorMessage == null || isError) {
            String message = getString(R.string.error_illegal_format_server_errors);
            if (!connectivityChecker.isOnline(requireContext())) {
                message = getString(R.string.network_error_restore_connection);
            }

            if (errorMessage!= null) {
                try {
                    UploadAttachmentResponse attachmentResponse = UploadAttachmentResponse.Companion
                        .parse(errorMessage);
                    List<AlertModel> alerts = attachmentResponse.getAlerts();
                    if (alerts.size() > 0) {
                        // The response's own error text is appended as an extra error alert; this
                        // makes anyMatch(isErrorAlert) in showAlerts true, so the snackbar is
                        // built as an error.
                        alerts.add(new AlertModel(attachmentResponse.getErrorMessage(), (com.zennetec.sdk.rest.models.general.Redirection) null,
                                                  AlertModel.AlertType.error));
                        showAlerts(alerts, true);
                        return;
                    }
                    // With no alerts, a non-empty server error text replaces the default; a
                    // JsonSyntaxException below leaves the default text in place.
                    if (!attachmentResponse.getErrorMessage().isEmpty()) {
                        message = attachmentResponse.getErrorMessage();
                    } else {
                        message = getString(R.string.error_illegal_format_server_errors);
                    }
                } catch (JsonSyntaxException e) {
                    Logger2
                        .logException(e, "handleAlertMessages: Unable to parse attachment api response.");
                }
            }
            showErrorMessage(message);

        } else {
            // A parsed success with no alerts goes to the onNoAlerts hook instead of a snackbar;
            // unparsable text falls back to the generic error.
            try {
                List<AlertModel> alerts = UploadAttachmentResponse.Companion.parse(errorMessage)
                    .getAlerts();
                if (alerts.isEmpty()) {
                    onNoAlerts();
                    return;
                }showAlerts(alerts, true);
            } catch (JsonSyntaxException e) {
                Logger2.logException(e,
                                     "handleAlertMessages isError=false: Unable to parse attachment api response.");
                showErrorMessage(getString(R.string.error_illegal_format_server_errors));
            }
        }
    }

    /**
     * onNoAlerts is empty here for subclasses to override; showErrorAndClose shows the resource
     * text and then clears the current upload id through onCancelled.
     */
    protected void onNoAlerts() {}private void showErrorAndClose(int message) {
        showErrorMessage(getResources().getString(message));
        onCancelled();
    }

    /**
     * An empty list, or a formatter that returns an empty title, falls back to the generic
     * upload-failed snackbar; otherwise ActionManager builds the snackbar and marks it as an error
     * when any alert has the error type.
     */
    private void showAlerts(List<AlertModel> alerts, boolean dismissible) {
        String title = "";
        if (!(alerts.size() == 0)) {
            title = alertFormatter.getAlertMessage(alerts);
        }

        CustomSnackbar outStandingMessage;
        if (TextUtils.isEmpty(title)) {
            outStandingMessage = SnackbarFactory.createErrorSnackbar(getString(R.string.error_upload_failed),
                                                     themeSource.getValue());
        } else {
            outStandingMessage = actionManager.buildAlertSnackbar(alerts,
                                                                  title,
                                                                  alerts.stream().anyMatch(e -> isErrorAlert(e)),
                                                                  dismissible);
        }
        showSnackbar(outStandingMessage);
    }

    private static boolean isErrorAlert(AlertModel e) {
        return e.getType() == AlertModel.AlertType.error;
    }private void showMultiUploadDialog() {
        Logger2.debug("#showMultiUploadDialog");
        multiUploadDialog = new UploadProgressDialogFragment();
        multiUploadDialog.show(getChildFragmentManager(), UploadProgressDialogFragment.class.getSimpleName());
    }
    /**
     * Captures the result for later validation, resets the view model's upload state and registers
     * its callback, then routes the result. Retrying the current upload comes first; a
     * subclass-enabled custom queue comes next; request codes 104 and 105 on batch-capable screens
     * use uploadIntentUris; any other non-null intent goes through handleIntentData.
     */
    public void processAttachmentUpload(int requestCode, int resultCode, Intent data, @Nullable Queue<Uri> filesToUpload, Boolean skipInternalCheck, List<ParameterActionAttachment> uploadUris) {
        Logger2.debug("#processAttachmentUpload");
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = data;

        viewModel.setUploadFilesUpdated(false);
        viewModel.clearUploadState();
        viewModel.setUploadFilesEnabled(false);
        viewModel.registerUploadCallback();

        if (isIntentInvalid(data)) {
            submitUpload(viewModel.getCurrentUploadId());
        } else if (isCustomUploadEnabled(filesToUpload != null)) {
            startUploads(filesToUpload, skipInternalCheck, uploadUris);
        } else if (data != null) {
            if (supportsBatchSelect() && (requestCode == 104 || requestCode == 105)) {
                uploadIntentUris(data, skipInternalCheck);
            } else {
                handleIntentData(data, skipInternalCheck);
            }
        }
    }private boolean isIntentInvalid(@Nullable Intent data) {
        if (viewModel.hasNoCurrentUploadId()) {
            return false;
        }

        if (data == null) {
            return true;
        }
        Uri selectedFileUri = data.getData();

        String fileName = FileUtils.getFileName(selectedFileUri, contentResolver);

        if (fileName == null) {
            return true;
        }

        return selectedFileUri != null && selectedFileUri.toString().contains(".fileprovider");
    }

    /**
     * Resolves the mime type from the stored request code and result Uri, validates against the
     * current upload id, and retries that upload with a URL model built from the same id.
     */
    private void submitUpload(String currentUploadId) {
        String mimeType = viewModel.userSession.resolveOption(requestCode, resultData.getData());

        int error = attachmentValidator
            .validateAttachment(resultCode, requestCode, mimeType, resultData.getData(), currentUploadId);

        // A validation failure reports through the hook, shows the message and clears the current
        // upload id.
        if (error != -1) {
            onValidationError(getResources().getString(error));
            showErrorAndClose(error);
            return;
        }

        viewModel.retryUpload(currentUploadId, mimeType, createUrlModel(currentUploadId),
                              allowsDuplicates());
    }

    /**
     * Overridable; its value is forwarded to both retryUpload and startUpload.
     */
    protected boolean allowsDuplicates() {
        return false;
    }

    /**
     * More than one clip item goes through the batch pipeline, which always runs the internal-file
     * check and waits for every file before checkUploadResults. A single item is streamed through
     * openUploadStream and submitted with the id the view model returns.
     */
    private void handleIntentData(@NonNull Intent data, Boolean skipInternalCheck) {
        if (data.getClipData() != null && data.getClipData().getItemCount() > 1) {

            Disposable disposable = buildUploadObservable(getClipUris(data), contentResolver,
                                                          true, new ArrayList<>())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(this::uploadSelected)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .toList()
                .subscribe(this::checkUploadResults, Logger2::error);

            disposables.add(disposable);
        } else {

            Disposable disposable = openUploadStream(data.getData(), skipInternalCheck)
                .subscribe(this::submitUpload, Logger2::error);

            disposables.add(disposable);
        }
    }

    /**
     * Uploads one prepared file through the view model's upload manager, with the default expiry
     * from resources, and adapts the Single to an Observable for flatMap.
     */
    private Observable<UploadFile> saveAttachment(UploadFile uploadFile2) throws Throwable {
        return viewModel.uploadManager
            .uploadSingle(uploadFile2, getResources().getString(R.string.default_expire_after))
            .toObservable();
    }

    /**
     * Used by the multi-clip path in handleIntentData; it sends each file through uploadSingle
     * with the same default expiry.
     */
    private Observable<UploadFile> uploadSelected(UploadFile uploadFile2) throws Throwable {
        return viewModel.uploadManager
            .uploadSingle(uploadFile2, getResources().getString(R.string.default_expire_after))
            .toObservable();
    }

    /**
     * Validates each result again; the first failure shows its error, clears the current upload
     * and skips onUploadsFinished for the whole list.
     */
    private void checkUploadResults(List<UploadFile> uploadFiles) {
        for (UploadFile uploadFile : uploadFiles) {
            int error = attachmentValidator
                .validateAttachment(resultCode, requestCode, uploadFile.getContentType(),
                                    uploadFile.getUri(), uploadFile.getFileName());

            if (error != -1) {
                onValidationError(getResources().getString(error));
                showErrorAndClose(error);
                return;
            }
        }onUploadsFinished(uploadFiles);
    }

    protected void onUploadsFinished(List<UploadFile> uploadFiles) {}

    /** Each file the server accepted: subclasses get the success and the server's response. */
    private void onFileUploaded(UploadResponsePair<String, String> result) {
        onUploadSucceeded();
        onUploadResponse(result.getResponse());
    }

    /**
     * Each file the server rejected: subclasses get the failure and the server's response.
     */
    private void onFileUploadFailed(UploadResponsePair<String, String> result) {
        onUploadFailed();
        onUploadError(result.getResponse());
    }

    /**
     * These four hooks are empty here and are called only from onFileUploaded and
     * onFileUploadFailed.
     */
    protected void onUploadSucceeded() {}

    protected void onUploadFailed() {}

    protected void onUploadResponse(String response) {}

    protected void onUploadError(String response) {}
    /**
     * Single-file path. A missing name, a failed internal check, or an unopenable stream shows a
     * message and returns Single.error, which the subscriber only logs. An internal file or a
     * SecurityException also clears the current upload id; the other failures leave it set.
     */
    private Single<String> openUploadStream(Uri uri, Boolean internalFileFilterOnly) {
        String filename = FileUtils.getFileName(uri, contentResolver);
        if (filename == null) {
            showErrorMessage(getResources().getString(R.string.no_file_selected_upload_error));
            return Single.error(new FileNotFoundException());
        }

        try {
            if (internalFileFilterOnly && FileUriUtils
                .isInternalFile(viewModel.getApplication().getApplicationContext(), uri)) {
                showErrorAndClose(R.string.internal_file_not_allowed_error);
                return Single.error(new SecurityException("Internal file cannot be uploaded"));
            }
        } catch (IOException e) {
            showErrorMessage(getResources().getString(R.string.no_file_selected_upload_error));
            return Single.error(new FileNotFoundException());
        }

        try {
            // The opened stream is passed to the view model, which saves it under the resolved
            // file name.
            InputStream stream = contentResolver.openInputStream(uri);
            return viewModel.saveAttachmentFromStream(filename, stream);
        } catch (FileNotFoundException e) {
            showErrorMessage(getResources().getString(R.string.no_file_selected_upload_error));
            return Single.error(e);
        } catch (SecurityException e) {
            showErrorAndClose(R.string.no_file_selected_upload_error);
            return Single.error(e);
        }
    }

    /**
     * Uses every clip item when clip data is present, otherwise the single data Uri, and always
     * applies the internal-file check.
     */
    private void uploadIntentUris(@NonNull Intent data, Boolean skipInternalCheck) {
        Queue<Uri> filesToUpload = new LinkedList<>();

        if (data.getClipData() != null) {
            filesToUpload = getClipUris(data);
        } else {
            filesToUpload.add(data.getData());
        }
        startUploads(filesToUpload, skipInternalCheck, new ArrayList<>());
    }
    /**
     * Keeps the clip items in their picker order in the returned queue.
     */
    private Queue<Uri> getClipUris(@NonNull Intent data) {
        Queue<Uri> filesToUpload;
        filesToUpload = new LinkedList<>();
        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
            filesToUpload.add(data.getClipData().getItemAt(i).getUri());
        }
        return filesToUpload;
    }


    /**
     * Offline shows the processing dialog only. Online resets the upload count and size, pins the
     * orientation and opens the batch dialog before work starts. Each Uri or model is then copied
     * on io, uploaded through saveAttachment, collected on the main thread and handed to
     * onUploadsComplete in one list.
     */
    public void startUploads(Queue<Uri> filesToUpload, Boolean skipInternalCheck, List<ParameterActionAttachment> uploadUris) {
        if (networkState.isOffline()) {
            showProgressDialog(ProgressStage.PROCESSING, null);
        } else {
            viewModel.resetUploadCount();
            viewModel.setUploadSize(0L);
            // Pins the activity to its current orientation so that a rotation does not recreate it
            // mid-batch.
            lockScreenOrientation();
            showMultiUploadDialog();
        }

        Disposable disposable = buildUploadObservable(filesToUpload, contentResolver, skipInternalCheck, uploadUris)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap(this::saveAttachment)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnComplete(BaseAttachmentFragment::logProcessEnded)
            .toList()
            .subscribe(this::onUploadsComplete, Logger2::error);

        disposables.add(disposable);
    }

    private static void logProcessEnded() throws Throwable {
        Logger2.debug("process Ended");
    }

    /**
     * Offline, the errored files are counted. If all of them failed, the offline-not-supported
     * message is shown; otherwise the whole list, errored entries included, goes to startUpload.
     * For example, 3 of 3 errored shows the message, while 2 of 3 submits all three. An empty list
     * counts as 0 of 0 and shows the message. Online, the list goes to the batch dialog.
     */
    private void onUploadsComplete(List uploadResults) throws Throwable {if (networkState.isOffline()) {

            int errors = (int) uploadResults.stream().filter(e -> hasError((UploadFile) e)).count();
            if (errors == uploadResults.size()) {
                showErrorMessage(getString(R.string.offline_upload_not_supported));
            }else {
                submitUploads(uploadResults);
            }

        } else {
            if (multiUploadDialog != null) {
                multiUploadDialog.loadProcessedFiles(uploadResults);
            }

        }
    }

    private void submitUploads(List<UploadFile> uploadResults) {
        viewModel.startUpload(uploadResults, createUrlModel(null), allowsDuplicates());
    }

    /**
     * An UploadFile counts as failed whenever its error text is non-null.
     */
    private static boolean hasError(UploadFile e) {
        return e.getError() != null;
    }

    /**
     * Converts both inputs with flatMap and merges them; because each inner Single runs on io, the
     * results arrive in completion order rather than input order.
     */
    Observable<UploadFile> buildUploadObservable(Queue<Uri> uris, ContentResolver cr, Boolean internalFileFilterOnly, List<ParameterActionAttachment> modelList) {
        Observable<UploadFile> urisUpload = Observable.fromIterable(uris).flatMap(e -> uploadFromUri(cr, internalFileFilterOnly, e));
        Observable<UploadFile> modelUpload = Observable.fromIterable(modelList).flatMap(e -> uploadFromModel(cr, e));
        return Observable.merge(modelUpload,urisUpload);
    }

    private Observable<UploadFile> uploadFromModel(ContentResolver cr, ParameterActionAttachment f) throws Throwable {
        return prepareUploadFromModel(cr, f).toObservable();
    }

    private Observable<UploadFile> uploadFromUri(ContentResolver cr, Boolean internalFileFilterOnly, Uri e) throws Throwable {
        return prepareUpload(e, cr, internalFileFilterOnly).toObservable();
    }

    /**
     * Expected failures never error the stream; each becomes an UploadFile whose error holds a
     * message string. A null mime type is stored as an empty string in every branch.
     */
    private Single<UploadFile> prepareUpload(Uri selectedFileUri, ContentResolver cr, Boolean skipInternalCheck) {
        String filename = FileUtils.getFileName(selectedFileUri, cr);

        String mimeType;

        // 107: result of the in-app image annotation, always saved as JPEG
        if (requestCode == 107) {
            mimeType = "image/jpeg";
        } else {
            mimeType = viewModel.userSession.resolveOption(requestCode, selectedFileUri);
        }


        if (filename == null) {
            // A file without a resolvable name becomes an UploadFile carrying an error instead of
            // failing the stream. This lets the rest of the batch continue and the error be
            // counted in onUploadsComplete.
            UploadFile file = new UploadFile("", mimeType == null ? "" : mimeType,
                getResources().getString(R.string.no_file_selected_upload_error), null, 0, UUID.randomUUID().toString());
            return Single.just(file);
        }

        // Despite the parameter name, true here means the internal-file check runs; an internal
        // file yields an error result that keeps its file name.
        if (skipInternalCheck) {
            try {
                if (FileUriUtils
                    .isInternalFile(viewModel.getApplication().getApplicationContext(),
                                    selectedFileUri)) {
                    UploadFile file = new UploadFile(filename, mimeType == null ? "" : mimeType,
                        getResources().getString(R.string.internal_file_not_allowed_error));
                    return Single.just(file);
                }
            } catch (IOException exception) {
                Logger2.logException(exception);
                UploadFile file = new UploadFile("", mimeType == null ? "" : mimeType,
                    getResources().getString(R.string.no_file_selected_upload_error), null, 0, UUID.randomUUID().toString());
                return Single.just(file);
            }
        }

        // Copies the stream into tempDirectory on io and validates the copy in buildUploadResult.
        try {
            return FileUtils
                .saveStreamAsync(cr.openInputStream(selectedFileUri), filename, tempDirectory)
                .map(e -> buildUploadResult(mimeType, selectedFileUri, e))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        } catch (FileNotFoundException e) {
            return Single.just(new UploadFile(filename, mimeType == null ? "" : mimeType,
                getResources().getString(R.string.no_file_selected_upload_error)));
        }
    }

    /**
     * Same flow as prepareUpload for parameter-action attachments, without the internal-file check
     * or the JPEG override; every result carries the attachment's own URL model, which
     * onUploadQueueChanged later passes on.
     */
    private Single<UploadFile> prepareUploadFromModel(ContentResolver cr,ParameterActionAttachment actionAttachment) {
        String filename = FileUtils.getFileName(actionAttachment.getImageUri(), cr);

        String mimeType;
        mimeType = viewModel.userSession.resolveOption(requestCode, actionAttachment.getImageUri());

        if (filename == null) {
            UploadFile file = new UploadFile("", mimeType == null ? "" : mimeType,
                getResources().getString(R.string.no_file_selected_upload_error), null, 0,
                UUID.randomUUID().toString(), null,
                null, actionAttachment.getParameterActionAttachmentUrlModel());
            return Single.just(file);
        }
        try {
            return FileUtils
                .saveStreamAsync(cr.openInputStream(actionAttachment.getImageUri()), filename, tempDirectory)
                .map(e -> buildUploadResultFromModel(mimeType,actionAttachment, e))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        } catch (FileNotFoundException e) {
            return Single.just(new UploadFile(filename, mimeType == null ? "" : mimeType,
                getResources().getString(R.string.no_file_selected_upload_error)));
        }
    }

    /**
     * Validates against the copied file's absolute path. A failure posts its text to the error
     * LiveData, since this runs on io, and returns an error result without source Uri or size;
     * success keeps the source Uri and the copied length.
     */
    private UploadFile buildUploadResult(String mimeType, Uri selectedFileUri, File file) throws Throwable {
        int error = attachmentValidator
            .validateAttachment(resultCode, requestCode, mimeType, selectedFileUri,
                                file.getAbsolutePath());

        if (error != -1) {
            viewModel.getErrorMessageLiveData().postValue(getResources().getString(error));
            return new UploadFile(file.getAbsolutePath(),
                                   mimeType == null ? "" : mimeType,
                                   getResources().getString(error),
                                   null, 0, UUID.randomUUID().toString()
            );
        } else {
            return new UploadFile(file.getAbsolutePath(), mimeType == null ? "" : mimeType,
                                   null, null, 0, UUID.randomUUID().toString(), selectedFileUri,
                                   file.length()
            );
        }
    }

    /**
     * Mirrors buildUploadResult but keeps the image Uri and URL model on both results, so even a
     * failed file stays linked to its action.
     */
    private UploadFile buildUploadResultFromModel(String mimeType,
                                                   ParameterActionAttachment actionAttachment,
                                                   File file) throws Throwable {
        int error = attachmentValidator
            .validateAttachment(resultCode, requestCode, mimeType, actionAttachment.getImageUri(),
                                file.getAbsolutePath());

        if (error != -1) {
            viewModel.getErrorMessageLiveData().postValue(getResources().getString(error));
            return new UploadFile(file.getAbsolutePath(),
                                   mimeType == null ? "" : mimeType,
                                   getResources().getString(error),
                                   null, 0, UUID.randomUUID().toString(),
                                   actionAttachment.getImageUri(),
                                   null,
                                   actionAttachment.getParameterActionAttachmentUrlModel()
            );
        } else {
            return new UploadFile(file.getAbsolutePath(), mimeType == null ? "" : mimeType,
                                   null, null, 0, UUID.randomUUID().toString(), actionAttachment.getImageUri(),
                                   file.length(), actionAttachment.getParameterActionAttachmentUrlModel()
            );
        }
    }

    /**
     * The session is attached here and detached in onDestroyView, so option and permission results
     * only reach it while a view exists.
     */
    private void registerCallbacks() {
        viewModel.userSession.attach(this);
    }

    /**
     * Maps the current configuration onto a fixed portrait or landscape request; any orientation
     * other than portrait becomes landscape.
     */
    private void lockScreenOrientation() {

        int orientation = getResources().getConfiguration().orientation;
        int screenOrientation;

        if (getActivity() == null) return;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            getActivity().setRequestedOrientation(screenOrientation);
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            getActivity().setRequestedOrientation(screenOrientation);
        }
    }

    public void setMultiUpload(boolean multiUpload) {
        this.multiUpload = multiUpload;
    }

    /**
     * Overridable gate for resumePendingUpload and for routing request codes 104 and 105 to
     * uploadIntentUris.
     */
    protected boolean supportsBatchSelect() {
        return false;
    }

    /**
     * Receives whether the caller supplied a queue; returning true sends that queue straight to
     * startUploads.
     */
    protected boolean isCustomUploadEnabled(boolean hasFilesToUpload) {
        return false;
    }

    /**
     * DOWNLOAD and PROCESSING pick fixed dialog texts; UPLOAD picks its text from the content
     * type.
     */
    public enum ProgressStage {UPLOAD, DOWNLOAD, PROCESSING}

    /**
     * Only a fragment without a parent registers the menu provider in onAttach.
     */
    protected boolean isRootFragment() {
        return getParentFragment() == null;
    }private boolean isProgressShowing() {
        return multiUploadDialog != null && multiUploadDialog.isAdded();
    }

    /**
     * An empty message becomes the generic upload-failed text; the short snackbar gets a cancel
     * action that only dismisses it.
     */
    private void showMessage(String message, Severity severity) {
        showSnackbar(CustomSnackbar.fromTextShort(TextUtils.isEmpty(message) ? getString(R.string.error_upload_failed) : message,
                                   severity,
                                   themeSource.getValue()
        ).setActionResource(R.string.snackbar_cancel, BaseTransientBottomBar::dismiss).setDuration(3));
    }
    /**
     * An empty text becomes the default success message, and the continue action is added only
     * when a callback is given.
     */
    void showSuccessSnackbar(String successMessage, SnackbarBuilder.SnackbarCallback callback) {
        CustomSnackbar snackbar = CustomSnackbar.fromText(TextUtils.isEmpty(successMessage) ? getString(R.string.success_text_message) : successMessage,
                                           Severity.SUCCESS,
                                           themeSource.getValue());
        if (callback != null) {
            snackbar.setActionResource(R.string.snackbar_continue, callback);
        }
        showSnackbar(snackbar);
    }
    void showWarningMessage(String message) {
        showMessage(message, Severity.WARNING);
    }@Override
    public void onRefresh() {
        FragmentExtensionsKt.observeViewForLayout(this);
    }
    @Override
    public void onSuccess2() {
        //Nothing to do
    }@Override
    public void onDismissed(boolean hasFiles, int fileCount) {

        if (multiUploadDialog != null) {
            multiUploadDialog.dismiss();
            multiUploadDialog = null;
        }

        if (fileCount > 0) {
            showSuccessMessage(getResources()
                                   .getQuantityString(R.plurals.number_of_files_uploaded, fileCount, fileCount));
        }
        onMessageShown("");


    }
    /**
     * The chosen attachment option is passed on to the user session.
     */
    @Override
    public void onOptionSelected(int selectedOption) {
        viewModel.userSession.selectOption(selectedOption);
    }
    @Override
    public void onCancelAllUploads() {
        viewModel.cancelAllUploads();
    }
    /**
     * Should be called when the current upload has been canceled.
     */
    @Override
    public void onCancelled() {
        viewModel.clearCurrentUploadId();
    }

    /**
     * True only when the session has a properties component with image annotation turned on;
     * onActivityResult then sends camera pictures to annotation first.
     */
    protected boolean isApprovalPending() {
        return viewModel.sessionManager.getPropertiesComponent() != null &&
               viewModel.sessionManager.getPropertiesComponent().isImageAnnotationEnabled();
    }
    /**
     * Starts a server upload for each queued file without an error; errored files are skipped, and
     * each URL model is built from the file name.
     */
    @Override
    public void onUploadQueueChanged(List<UploadFile> uploadFiles) {
        for (UploadFile file : uploadFiles) {
            if (file.getError() == null) {
                viewModel.startAttachmentUpload(file.getFileName(), file.getContentType(),
                                                createUrlModel(file.getFileName()),
                                                file.getFileUploadId(),
                                                file.getInputActionAttachmentUrlModel());
            }
        }
    }
    @Override
    public void onFailure() {
    }

    /**
     * A stalled file is cancelled by its upload id, and a user-cancelled one is removed from the
     * view model.
     */
    @Override
    public void onUploadStalled(UploadFile uploadFile) {
        viewModel.cancelUpload(uploadFile.getFileUploadId());
    }

    @Override
    public void onUploadCancelled(UploadFile uploadFile) {
        viewModel.onFileRemoved(uploadFile.getFileUploadId());
    }

    /**
     * Stores the action id and upload URL on the view model before showing the source options, so
     * the uploads that follow use this action's target.
     */
    protected void runAttachmentAction(AttachmentActionModel attachmentAction) {
        Context context = requireContext();
        if (!networkState.isOffline() && !CleartextPolicy.isCleartextBlocked(context)) {
            showPermissionWarning();
            return;
        }
        getViewModel().setSysId(attachmentAction.getActionId());

        getViewModel().setOverrideUrl(attachmentAction.getAttachment().getUploadUrl());

        getViewModel().userSession
            .showOptions(this, attachmentAction.getHiddenAttachmentSources());
    }protected void showPermissionWarning() {
        CustomSnackbar snackbar = CustomSnackbar.fromResource(R.string.attachment_not_available,
                                               Severity.WARNING,
                                               themeSource.getValue())
            .setActionResource(R.string.settings_page_title, this::onSnackbarAction);
        showSnackbar(snackbar);
    }protected void showNoConnectionError() {
        CustomSnackbar snackbar = CustomSnackbar.fromResource(R.string.error_cant_connect_to_internet,
                                               Severity.ERROR, themeSource.getValue());
        showSnackbar(snackbar);
    }

    private void onSnackbarAction(Snackbar snackbar) {
        openWirelessSettings();
        snackbar.dismiss();
    }

    /**
     * Uses the application context, which is why FLAG_ACTIVITY_NEW_TASK is needed; when no
     * settings screen resolves, the no-connection error is shown.
     */
    private void openWirelessSettings() {
        Context context = application;
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            showNoConnectionError();
        }
    }

    /**
     * Single exit for every snackbar in this class, so subclasses can redirect or group all of
     * them.
     */
    protected void showSnackbar(CustomSnackbar customSnackbar) {
        messenger.postSnackbar(customSnackbar);
    }@Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (isRootFragment()) {
            getViewLifecycleOwnerLiveData()
                .observe(this, lifeCycleOwner -> attachMenuProvider(context, lifeCycleOwner));
        }
    }

    private void attachMenuProvider(@NonNull Context context,
                                    LifecycleOwner lifeCycleOwner) {

        if (lifeCycleOwner != null && context instanceof ComponentActivity) {

            ((ComponentActivity)context).addMenuProvider(this, lifeCycleOwner);
        }
    }

    /**
     * Returns a new weak reference on each call, so holders do not keep the fragment alive.
     */
    @Override
    public WeakReference<Fragment> getFragmentRef() {
        return new WeakReference<>(this);
    }

    /**
     * Receives the current upload id, a file name, or null, depending on whether it is called from
     * a retry, a queue start or an offline batch.
     */
    protected abstract UrlModel createUrlModel(String currentUploadId);void showInfoMessage(String message) {
        showMessage(message, Severity.INFO);
    }

    /**
     * Called once in onViewCreated to fill the cached field, and again directly in
     * runAttachmentAction.
     */
    public abstract T getViewModel();



    public void setCurrentUploadId(String uploadId) {
        viewModel.setCurrentUploadId(uploadId);
    }

    /**
     * The integer is a string resource id shown as an error snackbar.
     */
    @Override
    public void showError(Integer error) {
        showErrorMessage(getString(error));
    }protected void onMessageShown(String newMessage) { }

    /**
     * Empty hook; called with the resolved text before every validation or error-message snackbar.
     */
    protected void onValidationError(String newMessage) { }

    /**
     * Ignores request codes the user session did not register. Code 0, the cancelled result,
     * clears the current upload. A null intent becomes an empty one so later reads of resultData
     * do not meet null. For 107 the internal-file check is passed as false, because the annotated
     * image is this app's own file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (!viewModel.userSession.hasOption(requestCode)) {
            return;
        }

        if (resultCode == 0) {
            Logger2.log("Attachment cancelled");
            onCancelled();
            return;
        }

        if (data == null) {
            data = new Intent();
        }

        // 102: camera picture, annotated in-app before upload and returned as 107
        if (requestCode == 102 && isApprovalPending()) {
            String title = getActionBarTitle();
            ImageAnnotationActivity.startForResult(this, requireContext(), viewModel.getCurrentUploadId(),
                                                PreviewMediaActivity.MediaType.IMAGE, 107, title);
        } else {
            processAttachmentUpload(requestCode, resultCode, data, null,
                                     requestCode != 107,
                        new ArrayList<>());
        }
    }

    /**
     * Needs an AppCompatActivity; returns null when there is no action bar or it has no title.
     */
    private String getActionBarTitle() {
        AppCompatActivity activity = (AppCompatActivity)requireActivity();
        ActionBar supportActionBar = activity.getSupportActionBar();

        String title = null;

        if (supportActionBar != null
            && supportActionBar.getTitle() != null) {
            title = supportActionBar.getTitle().toString();
        }

        return title;
    }

    /**
     * These menu callbacks do nothing here, and onMenuItemSelected reports every item as
     * unhandled, so subclasses must override them to contribute menu items.
     */
    @Override
    public void onPrepareMenu(@NonNull Menu menu) { }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) { }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {return false;}

    /**
     * Only permission requests registered by the user session are forwarded to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (viewModel.userSession.hasOption(requestCode)) {
            viewModel.userSession.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel.getUserSession() != null) {
            viewModel.getUserSession().detach();
        }
    }

    /**
     * Disposing stops every pending copy and upload subscription; the composite also disposes
     * anything added after this point.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();

    }

    /** An attachment option hands back what it launched: the file a capture writes to, which becomes the current upload. */
    @Override
    public void showMessage(String message) {
        setCurrentUploadId(message);
    }

    void showErrorMessage(String message) {

        showMessage(message, Severity.ERROR);
    }

    /**
     * Chooses the text from the stage, then from the content type: image/png gives the image text,
     * video/mp4 the video text, and null or other types the generic one. A dialog that is still
     * added is updated in place; otherwise a new one is shown. Both cancel listeners resume
     * uploads.
     */
    void showProgressDialog(ProgressStage stage, String contentType) {
        String message;
        if (stage == ProgressStage.DOWNLOAD) {
            message = getString(R.string.downloading_attachment_text);
        } else if (stage == ProgressStage.PROCESSING) {
            message = getString(R.string.waiting_for_attachment_body);
        } else if (contentType != null && contentType.startsWith("image")) {
            message = getString(R.string.uploading_image_text);
        } else if (contentType != null && contentType.startsWith("video")) {
            message = getString(R.string.uploading_video_text);
        } else {
            message = getString(R.string.uploading_attachment_text);
        }

        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.setMessage(message);
            progressDialog.setDeterminate(true);
            progressDialog.observeProgress(viewModel.getUploadProgressLiveData());
            progressDialog.setCancelListener(this::cancelProgress);
            progressDialog.setLiveData(themeSource);
        } else {
            progressDialog = ProgressDialogFragment.newInstance(message, true);
            progressDialog.setLiveData(themeSource);
            progressDialog.observeProgress(viewModel.getUploadProgressLiveData());
            progressDialog.setCancelListener(this::cancelDownload);
            progressDialog.show(getChildFragmentManager(), ProgressDialogFragment.TAG);
        }
    }

    private void cancelProgress() {
        viewModel.resumeUploads();
    }

    private void cancelDownload() {
        viewModel.resumeUploads();
    }private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }



}
