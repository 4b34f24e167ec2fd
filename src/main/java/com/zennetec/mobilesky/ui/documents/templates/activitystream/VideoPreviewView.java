/*
 * Shows a preview tile for a video attachment and lets the user download, view or open it. bind
 * stores the url, mime type and cache file names, resolving offline paths when offline, and marks
 * the tile loaded only when a cached copy of the exact size exists. A loaded tile extracts a frame
 * on an IO thread and shows it. A click downloads through the sync component when the file is not
 * loaded and opens it otherwise. ViewState flags drive the inflated layout through data binding,
 * and the constructor's init must finish before bind.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.browser.CollectionPolicy;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.core2.ServiceNowManager;

import app.databinding2.VideoPreviewBinding;

import com.zennetec.mobilesky.utils.ActivityUtils;

import download.Callback;

import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import res.StringRes;

import app.state.ThemeColors;

import app.storage.FileVault;

import app.ui.Severity;

public class VideoPreviewView extends ConstraintLayout
        implements DownloadProgressButton.ClickListener {

    /**
     * All injected fields are filled by the app component's inject call in init, before the layout
     * is inflated or any of them is read.
     */
    FileVault fileCache;

    ServiceNowManager restClientProvider;

    FileVaultMediaDataSource.Factory dataSourceFactory;

    /**
     * Shared with extractFrame, which locks on it so only one data source is set and read at a
     * time.
     */
    MediaMetadataRetriever retriever;

    OfflineModeManager offlineChecker;

    CollectionPolicy networkMonitor;

    OfflineImageLoader fileNameResolver;

    VideoPreviewBinding binding;

    final ViewState state = new ViewState();
    private String mimeType;
    /**
     * Path segments for the file cache: just the attachment title online, or the resolved offline
     * paths when offline.
     */
    private String[] fileNames;
    private ThemeColors theme;
    /**
     * The pending frame load; it is disposed before a new load or a rebind so a stale frame cannot
     * replace the current one.
     */
    private Disposable frameDisposable;
    private UrlModel urlModel;

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * A null bitmap leaves the current image as it is.
     */
    private void showFrame(Bitmap bitmap) {
        if (bitmap != null) {
            binding.previewImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Applied by data binding for the themeColors attribute on this view.
     */
    @BindingAdapter("themeColors")
    public static void applyThemeColors(VideoPreviewView view, ThemeColors theme) {
        view.binding.container.setBackgroundColor(theme.getBackgroundColor());
        view.binding.title.setTextColor(theme.getTextColor());
        view.binding.downloadButton.setThemeColors(theme);
    }

    /**
     * The sync component's cancel only runs when both it and a url exist, but the label and button
     * are reset either way.
     */
    private void cancelDownload() {
        if (restClientProvider.getSyncComponent() != null && urlModel != null) {
            restClientProvider.getSyncComponent().cancelDownload(urlModel);
        }
        state.labelId.set(StringRes.preview);
        binding.downloadButton.setIsLoading(false);
    }

    /**
     * Offline or without a sync component it returns before touching the label or button, so the
     * click then changes nothing visible.
     */
    private void startDownload() {
        if (offlineChecker.isOffline()) {
            timber.log.Timber.d("Offline - no downloading the file");
            return;
        }
        if (restClientProvider.getSyncComponent() == null) {
            return;
        }
        state.labelId.set(StringRes.preview_loading);
        binding.downloadButton.setIsLoading(true);
        if (restClientProvider.getSyncComponent() != null) {
            restClientProvider.getSyncComponent().downloadFile(false, urlModel, new Callback<Map<String, String>>() {
                @Override
                public void onProgress(int progress) {
                    // Values outside 0 to 100 switch to an indeterminate spinner; for example -1
                    // is indeterminate, while 42 shows 42 percent.
                    if (progress < 0 || progress > 100) {
                        binding.downloadButton.setIndeterminate(true);
                    } else {
                        binding.downloadButton.setProgress(progress);
                        binding.downloadButton.setIndeterminate(false);
                        // Applies pending bindings at once, so the new progress shows without
                        // waiting for the next scheduled binding pass.
                        binding.executePendingBindings();
                    }
                }

                @Override
                public void onSuccess(Map<String, String> value) {
                    onDownloadSuccess();
                }

                @Override
                public void onError(Exception e) {
                    onDownloadError(e);
                }
            }, fileNames);
        } else {
            timber.log.Timber.d("Rest client is lost");
        }
    }

    @SuppressLint("CheckResult")
    private void onDownloadSuccess() {
        state.labelId.set(StringRes.preview);
        state.loaded.set(true);
        binding.downloadButton.setIsLoading(false);
        
        // Load video frame after successful download
        loadFrame();
    }

    /**
     * The tile stays unloaded, so a later click tries the download again.
     */
    private void onDownloadError(Exception e) {
        state.labelId.set(StringRes.preview);
        state.loaded.set(false);
        binding.downloadButton.setIsLoading(false);
        CustomSnackbar.fromResource(
            StringRes.generic_error,
            Severity.ERROR,
            theme).showOn(this);
    }

    private void onFrameError(Throwable e) {
        // For the data source messages matched below, the file is still treated as loaded and can
        // be opened, and no snackbar is shown; any other error marks it unloaded and reports a
        // failure.
        if (isSamsungDataSourceError(e)) {
            timber.log.Timber.e("Error loading the frame on Samsung device.");
            state.loaded.set(true);
            binding.downloadButton.setIsLoading(false);
        } else {
            timber.log.Timber.e(e, "Error loading video frame");
            state.loaded.set(false);
            binding.downloadButton.setIsLoading(false);
            CustomSnackbar.fromResource(
                    StringRes.failed_to_load,
                    Severity.ERROR,
                    theme).showOn(this);
        }
    }

    /**
     * The context must lead to an activity whose application is SkyNowApp; injection runs first
     * because the offline flag read below needs offlineChecker.
     */
    private void init(Context context) {
        ((SkyNowApp) ActivityUtils.getActivity(context).getApplication()).getAppComponent().inject(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIds2.video_preview, this, true);
        // The offline flag is read only once here; bind does not refresh it.
        state.offline.set(offlineChecker.isOffline());
        binding.setModel(state);
        binding.downloadButton.setClickListener(this);
    }

    /**
     * Matched only by message text, so a null message never matches.
     */
    private boolean isSamsungDataSourceError(Throwable e) {
        return e != null && e.getMessage() != null &&
                (e.getMessage().contains("setDataSource failed")
                        || e.getMessage().contains("setDataSourceCallback failed"));
    }

    private void onUnavailableClick(ThemeColors theme, View v) {
        CustomSnackbar.fromResource(
            StringRes.preview_failed_snackbar,
            Severity.ERROR,
            theme).showOn(this);
    }

    private void onPreviewClick(View v) {
        if (state.loaded.get()) {
            openFile();
        } else {
            startDownload();
        }
    }

    /**
     * Runs on an IO thread from loadFrame; a FileNotFoundException from the data source factory
     * ends the Maybe with an error that onFrameError handles.
     */
    private Bitmap extractFrame() throws FileNotFoundException {
        synchronized (retriever) {
            FileVaultMediaDataSource dataSource = dataSourceFactory.createDataSource(fileCache, fileNames);
            retriever.setDataSource(dataSource);

            return retriever.getFrameAtTime();
        }
    }

    private void openFile() {
        File file;
        try {
            file = fileCache.getFile(fileNames);
        } catch (FileNotFoundException e) {
            // Clearing loaded lets the next click download the file again.
            state.loaded.set(false);
            CustomSnackbar.fromResource(
                    StringRes.failed_to_load,
                    Severity.ERROR,
                    theme).showOn(this);
            return;
        }

        // The authority must match a FileProvider declared in the app manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.example.fulfiller.fileprovider", file);

        // When tracking is blocked, the video opens in the in-app preview activity instead of an
        // external app.
        if (networkMonitor.isTrackingBlocked()) {
            PreviewMediaActivity.start(getContext(), uri.toString(), PreviewMediaActivity.MediaType.VIDEO);
        } else {
            openWithExternalApp(uri);
        }
    }

    private void openWithExternalApp(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the receiving app read the content uri without needing its own storage permission.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType);

        // A null result means no installed app handles this uri and mime type.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        } else {
            String fileName = fileNames[fileNames.length - 1];
            int dotIndex = fileName.lastIndexOf(".");
            // For example clip.final.mp4 gives .mp4, while a name without a dot, such as clip, is
            // shown whole.
            String extenstion = dotIndex >= 0 ? fileName.substring(dotIndex) : fileName;
            CustomSnackbar.fromText(getContext().getString(StringRes.appropriate_app_not_found, extenstion), Severity.ERROR, theme).showOn(this);
        }
    }

    private void loadFrame() {
        // Cancels an earlier extraction so only the latest frame reaches showFrame.
        if (frameDisposable != null && !frameDisposable.isDisposed()) {
            frameDisposable.dispose();
        }
        // Extraction runs on the IO scheduler and the result is delivered on the main thread,
        // where the views can be touched.
        frameDisposable = Maybe.fromCallable(this::extractFrame)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::showFrame,
                        this::onFrameError
                );
    }

    /**
     * A download click starts the download and a cancel click cancels it.
     */
    @Override
    public void onDownloadClick() {
        startDownload();
    }

    @Override
    public void onCancelClick() {
        cancelDownload();
    }

    @SuppressLint("CheckResult")
    public void bind(UrlModel model, long attachmentSize, String attachmentMimeType, String attachmentTitle, ThemeColors theme) {
        this.urlModel = model;
        this.mimeType = attachmentMimeType;
        this.theme = theme;
        binding.previewImage.setImageBitmap(null);
        if (frameDisposable != null && !frameDisposable.isDisposed()) {
            frameDisposable.dispose();
        }
        this.state.unavailable.set(false);

        boolean isLoaded = false;

        this.state.labelId.set(StringRes.preview);

        this.fileNames = new String[]{attachmentTitle};

        // When offline with no stored path, the tile is marked unavailable, clicks only show a
        // snackbar, and the method returns before the preview click handler is set.
        if (offlineChecker.isOffline()) {
            String unresolvedPath = fileNameResolver.getOfflineFilePath(model);
            if (unresolvedPath == null) {
                this.state.unavailable.set(true);
                this.state.loaded.set(false);
                setOnClickListener((v) -> onUnavailableClick(theme, v));
                return;
            } else {
                this.fileNames = fileNameResolver.resolveOfflinePaths(unresolvedPath);
            }
        }
        try {
            // isLoaded is true only when the cached file exists and its size matches
            // attachmentSize exactly.
            if (fileCache.hasFile(fileNames)) {
                // For example, a cached size of 1024 against an attachmentSize of 2048 leaves
                // isLoaded false, so a click downloads again.
                isLoaded = fileCache.getSize(fileNames) == attachmentSize;
            }
        } catch (FileNotFoundException ignored) {
            // The file is not in the cache.
        }

        this.state.loaded.set(isLoaded);
        
        if (isLoaded) {
            loadFrame();
        }

        setOnClickListener(this::onPreviewClick);
    }

    /**
     * Observable flags read by the layout; setting one updates the bound views.
     */
    public static class ViewState {
        public final ObservableBoolean loaded = new ObservableBoolean();
        public final ObservableInt labelId = new ObservableInt();
        public final ObservableBoolean offline = new ObservableBoolean();
        public final ObservableBoolean unavailable = new ObservableBoolean();
    }
}
