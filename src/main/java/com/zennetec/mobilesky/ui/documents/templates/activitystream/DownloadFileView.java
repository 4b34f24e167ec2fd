/*
 * Shows one attachment row: its name, a type icon and the formatted size; a tap either downloads
 * the file or opens the local copy. bind records the URL, MIME type and storage ids, then checks
 * on a background thread whether the stored file has the expected size. A miss starts a background
 * download. A tap before the download completes starts one with openOnComplete, so the file opens
 * when it arrives. Downloads go through the injected rest client's AuthFlow, whose callbacks
 * update the observable DownloadViewState bound to the layout. Opening checks fileVault first and
 * reports encrypted files, blocked opens and a missing intent with snackbars.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zennetec.mobilesky.utils.ActivityUtils;

import app.DrawableRes;
import app.LayoutRes;
import app.res.OfflineModeManager;
import app.StringRes;
import app.res.ViewIds;

import io.reactivex.rxjava3.core.Single;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.databinding2.DownloadItemBinding;

import download.Callback;

import timber.log.Timber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import logging.Logger;

import app.ui.Severity;

import app.upload2.MimeCategory;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;

import app.storage.FileVault;

import app.state.ThemeColors;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class DownloadFileView extends ConstraintLayout {
    /**
     * Bound into the layout once in initView. bind and the download callbacks change it through
     * its observable fields, which refreshes the row.
     */
    private final DownloadViewState viewState = new DownloadViewState();
    private DownloadItemBinding binding;
    @Inject OfflineModeManager offlineChecker;
    @Inject ServiceNowManager restClientProvider;
    @Inject OfflineImageLoader offlineImageLoader;
    @Inject IntentFactory intentFactory;
    @Inject FileVault fileVault;
    private UrlModel urlModel;
    private String mimeType;
    /**
     * Keys for fileVault and for the download. bind sets them either to offline paths or to a
     * one-element array holding the raw, undecoded file name.
     */
    private String[] fileIds;
    private EncryptedFileListener encryptedListener;
    /**
     * Written from download and size-check callbacks and read on tap; volatile makes the latest
     * value visible across threads.
     */
    private volatile boolean downloaded;

    public DownloadFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Picks the largest 1024-based unit not exceeding size, via the logarithm in base 1024.
     * Example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, so group 1, and 1536/1024 = 1.5 gives
     * "1.5 KB". 500 stays "500 B". Anything from 1024^5 up falls back to a plain byte count, and
     * zero or negative gives "0".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        if (digitGroups >= 0 && digitGroups < 5) {
            return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        } else {
            return new DecimalFormat("#,##0.#").format(size) + " B";
        }
    }

    @SuppressLint("CheckResult")
    private Single<Boolean> getIsEncryptedSingle() {
        // Runs isEncrypted on the IO scheduler and delivers the result on the main thread, so
        // subscribers may touch views.
        return Single.fromCallable(this::isEncrypted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void startDownload(final boolean openOnComplete) {
        // When offline nothing is fetched. The error snackbar appears only for a tap-initiated
        // download (openOnComplete) on a view still in a window.
        if (offlineChecker.isOffline()) {
            Logger.debug("Offline - no downloading the file");
            if (openOnComplete && isAttachedToWindow()) {
                Activity activity = ActivityUtils.getActivity(getContext());
                CustomSnackbar.fromResource(StringRes.offline_download_error, Severity.ERROR, binding.getData()).showOn(activity.findViewById(ViewIds.snackbar_container));
            }
            return;
        }

        // A null AuthFlow ends the attempt quietly and leaves the downloading flag unchanged.
        AuthFlow authFlow = this.restClientProvider.getSyncComponent();
        if (authFlow == null) {
            Logger.debug("Rest client is lost");
            return;
        }

        AuthFlow.Result loader = authFlow.download(false, urlModel, new Callback<Map<String, String>>() {
            @Override
            public void onProgress(int progress) {
                // Rebinding only on a changed percentage avoids redundant layout work;
                // executePendingBindings applies it immediately instead of on the next frame.
                if (viewState.progress.get() != progress) {
                    viewState.progress.set(progress);
                    binding.executePendingBindings();
                }
                Logger.debug("Progress: %d percent", progress);
            }

            @Override @SuppressLint("CheckResult")
            public void onSuccess(Map<String, String> stringStringMap) {
                // Set before the encryption check, so a tap during that check opens the file
                // instead of downloading it again.
                downloaded = true;
                viewState.downloading.set(false);
                Logger.debug("Download completed");
                getIsEncryptedSingle()
                        .subscribe(this::handleEncrypted, Timber::e);
                // Only a tap-triggered download opens the file, and only while the view is still
                // attached.
                if (isAttachedToWindow() && openOnComplete) {
                    openFile();
                }
            }

            // Same check as onEncryptedDownloaded, applied once a fresh download has finished.
            private void handleEncrypted(Boolean aBoolean) throws Throwable {
                if (aBoolean && encryptedListener != null) {
                    encryptedListener.onEncryptedError(new EncryptedAttachmentException());
                }
            }

            @Override
            public void onError(Exception e) {
                // Cleared on failure. downloaded stays false, so the next tap tries again.
                viewState.downloading.set(false);
                if (isAttachedToWindow()) {
                    Activity activity = ActivityUtils.getActivity(getContext());
                    CustomSnackbar.fromResource(StringRes.download_error, Severity.ERROR, binding.getData()).showOn(activity.findViewById(ViewIds.snackbar_container));
                }
                Logger.debug("Download error");
                Logger.error(e);
            }
        }, fileIds);

        // A queued download counts as in progress too, so the row shows the downloading state
        // before the first progress callback.
        viewState.downloading.set(loader.isStarted() || loader.isQueued());
        Logger.debug("Download started?: %s", loader.isStarted());
    }

    /**
     * Checks on a background thread whether the stored file has the expected size.
     */
    private Single<Boolean> isDownloadedAsync(final long fileSize) {
        return Single.fromCallable(() -> matchesFileSize(fileSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private int getIconResId(String mimeType) {
        // A null MIME type, or a category without a case below, gets the generic icon.
        if(mimeType != null) {
            MimeCategory mime = MimeCategory.fromMimeType(mimeType);
            switch (mime) {
                case WORD:
                    return DrawableRes.ic_file_word;
                case EXCEL:
                    return DrawableRes.ic_file_excel;
                case POWER_POINT:
                    return DrawableRes.ic_file_powerpoint;
                case PDF:
                    return DrawableRes.ic_file_pdf;
                case JPEG:
                    return DrawableRes.ic_file_image;
                case MP4:
                    return DrawableRes.ic_file_video;
            }
        }
        return DrawableRes.ic_file_generic;
    }

    private void initView(Context context) {
        ((SkyNowApp) ActivityUtils.getActivity(context).getApplication()).getAppComponent().inject(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.download_item, this, true);
        binding.setItem(viewState);

        // Fills the parent's width and wraps its content in height.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private Boolean matchesFileSize(long fileSize) throws Exception {
        // True only if the stored file exists and its size equals the expected size; the
        // result drives whether a download starts.
        return fileVault.hasFile(fileIds) && fileVault.getSize(fileIds) == fileSize;
    }

    private Boolean isEncrypted() throws Exception {
        // Callers treat a true result as encrypted: openFile shows an error instead of opening,
        // and the listener receives an EncryptedAttachmentException.
        return fileVault.exists(fileIds);
    }

    private void onItemClicked(String mimeType, UrlModel urlModel, View view) {
        // Once downloaded, JPEG images open in the in-app preview by URL and other types go
        // through openFile. Otherwise the file is downloaded and opened on completion.
        if (downloaded) {
            if (Objects.equals(mimeType, "image/jpeg")) {
                PreviewMediaActivity.start(getContext(), urlModel, PreviewMediaActivity.MediaType.IMAGE);
            } else {
                openFile();
            }
        } else {
            startDownload(true);
        }
    }

    private void onEncryptedDownloaded(Boolean aBoolean) throws Throwable {
        if (aBoolean && encryptedListener != null) {
            encryptedListener.onEncryptedError(new EncryptedAttachmentException());
        }
    }

    private void onDownloadChecked(long fileSize, Boolean result) throws Throwable {
        // Missing or size-mismatched files are fetched at once without opening. Present files are
        // checked for encryption so the listener can be told.
        downloaded = result;

        if(!downloaded) {
            startDownload(false);
        } else {
            getIsEncryptedSingle()
                    .subscribe(this::onEncryptedDownloaded, Timber::e);
        }
        // Offline without a local copy, the size text is replaced by the unavailable message,
        // since no download can run.
        if (offlineChecker.isOffline() && !downloaded) {
            viewState.fileSize.set(getContext().getString(StringRes.unavailable_offline));
            viewState.unavailable.set(true);
        } else {
            viewState.fileSize.set(formatFileSize(fileSize));
            viewState.unavailable.set(false);
        }
    }

    @SuppressLint("CheckResult")
    private void openFile() {
        getIsEncryptedSingle()
                .subscribe(this::onFileReady, Timber::e);
    }

    private void onFileReady(Boolean isEncrypted) {
        // The check completes asynchronously and the view may have been detached meanwhile; in
        // that case nothing is shown or launched.
        if (!isAttachedToWindow()) {
            return;
        }
        if (isEncrypted) {
            Activity activity = ActivityUtils.getActivity(getContext());
            SnackbarFactory.createErrorSnackbar(getContext().getString(StringRes.encrypted_file_error), binding.getData())
                    .showOn(activity.findViewById(ViewIds.snackbar_container));
        } else {
            File file;
            try {
                file = fileVault.getFile(fileIds);
            } catch (FileNotFoundException e) {
                Logger.error(e);
                return;
            }
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this provider authority.
            Uri path = FileProvider.getUriForFile(getContext(), "com.example.public.portal.fulfiller.fileprovider", file);
            Intent intent;
            try {
                intent = intentFactory.viewFileIntent(mimeType, path, getContext().getPackageManager());
            } catch (IntentFactory.MAMBlockedException e) {
                CustomSnackbar snackbar = CustomSnackbar.fromResourceShort(StringRes.opening_blocked, Severity.ERROR, binding.getData())
                        .setAction(StringRes.dismiss, BaseTransientBottomBar::dismiss)
                        .setDuration(3);
                if (isAttachedToWindow()) {
                    Activity activity = ActivityUtils.getActivity(getContext());
                    snackbar.showOn(activity.findViewById(ViewIds.snackbar_container));
                }
                return;
            }
            // A null intent from the factory leads to a message naming the extension, e.g. ".pdf",
            // or the unknown-type text when the name has no dot.
            if (intent != null) {
                getContext().startActivity(intent);
            } else {
                String extension = viewState.getExtension();
                if (extension == null) {
                    extension = getContext().getString(StringRes.unknown_file_type);
                }
                if (isAttachedToWindow()) {
                    Activity activity = ActivityUtils.getActivity(getContext());
                    CustomSnackbar.fromText(getContext().getString(StringRes.no_app_to_open_file, extension), Severity.ERROR, binding.getData()).showOn(activity.findViewById(ViewIds.snackbar_container));
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    public void bind(UrlModel urlModel, String fileName, final long fileSize, final String mimeType, ThemeColors state) {
        this.urlModel = urlModel;
        this.mimeType = mimeType;
        binding.setState(state);

        // Offline paths replace fileIds only when offline and a path exists. fileIds is reset
        // on each bind, so a reused view does not keep earlier ids.
        fileIds = null;
        String fileId = offlineImageLoader.getOfflineFilePath(urlModel);
        if(offlineChecker.isOffline() && fileId != null) {
            fileIds = offlineImageLoader.resolveOfflinePaths(fileId);
        }
        if(fileIds == null) {
            fileIds = new String[] { fileName };
        }

        try {
            // Decoding happens after fileIds are set, so storage keeps the encoded name and only
            // the displayed name is decoded; "my%20file.pdf" shows as "my file.pdf". On failure
            // the raw name is shown.
            fileName = URLDecoder.decode(fileName, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            Logger.error(e);
        }

        viewState.fileType.set(MimeCategory.fromMimeType(mimeType).toString());
        viewState.fileName.set(fileName);
        // Cleared on each bind; startDownload sets it again if a download begins.
        viewState.downloading.set(false);
        binding.icon.setImageResource(getIconResId(mimeType));

        // The listener captures this bind's mimeType and urlModel, so each rebind replaces it.
        setOnClickListener(v -> onItemClicked(mimeType, urlModel, v));
        // The result feeds onDownloadChecked, which decides between starting a download and
        // checking the local copy for encryption.
        isDownloadedAsync(fileSize)
                .subscribe(result -> onDownloadChecked(fileSize, result), Timber::e);
    }

    protected String getFileName() {
        return viewState.fileName.get();
    }

    public interface EncryptedFileListener {
        void onEncryptedError(Exception exception);
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops notifications.
     */
    public void setOnEncryptedFileListener(EncryptedFileListener listener) {
        encryptedListener = listener;
    }

    /**
     * Observable fields read by the layout binding; setting one updates the corresponding part of
     * the row.
     */
    public static class DownloadViewState {
        public final ObservableField<String> fileName = new ObservableField<>();
        public final ObservableField<String> fileType = new ObservableField<>();
        public final ObservableField<String> fileSize = new ObservableField<>();
        public final ObservableBoolean downloading = new ObservableBoolean();
        public final ObservableInt progress = new ObservableInt();
        public final ObservableBoolean unavailable = new ObservableBoolean();

        public String getExtension() {
            String name = fileName.get();
            // Keeps the dot and only the last suffix: "report.final.pdf" gives ".pdf". A name
            // without a dot, or no name, gives null.
            return name != null && name.contains(".") ? name.substring(name.lastIndexOf(".")) : null;
        }
    }
}
