/*
 * Loads images either from the network or from locally stored offline files, choosing by
 * OfflineModeManager.isOffline at the moment of the call. Offline, the URL is mapped to a stored
 * file path through OfflineStore. That path is combined with the cache directory by
 * VaultNamespace.buildKey and passed to loadFiles. Online, the UrlModel goes straight to loadUrl.
 * Both providers are read on each use, and a null OfflineStore gives a null path or an empty
 * attachment-size stream.
 */
package com.zennetec.mobilesky.utils;

import android.widget.ImageView;

import androidx.core.util.Pair;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.ui.views.ImageLoadView;
import com.zennetec.sdk.ui.views.ImageLoadView2;

import app.storage.VaultNamespace;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Provider;

import app.res.OfflineModeManager;
import app.res.ResourceIdsExtra;

import offline.OfflineStore;

public class OfflineImageLoader {

    private final OfflineModeManager offlineManager;
    private final Provider<OfflineStore> offlineStoreProvider;
    private final Provider<String> cacheDirectoryProvider;

    public OfflineImageLoader(
            OfflineModeManager offlineManager,
            Provider<OfflineStore> offlineStoreProvider,
            Provider<String> cacheDirectoryProvider
    ) {
        this.offlineManager = offlineManager;
        this.offlineStoreProvider = offlineStoreProvider;
        this.cacheDirectoryProvider = cacheDirectoryProvider;
    }

    /**
     * Builds the key from the current cache directory and the URL exactly as given. The load
     * methods instead pass the offline path resolved by OfflineStore.
     */
    public String[] resolveOfflinePaths(String url) {
        return VaultNamespace.buildKey(cacheDirectoryProvider.get(), url);
    }

    /**
     * Returns null both when no OfflineStore is provided and whenever getOfflineFile yields null.
     */
    public String resolveOfflineFilePath(String url) {
        OfflineStore offlineStore = offlineStoreProvider.get();
        return offlineStore != null ? offlineStore.getOfflineFile(url) : null;
    }

    public String getOfflineFilePath(UrlModel urlModel) {
        return resolveOfflineFilePath(urlModel.getFullUrl());
    }

    public void loadImage(ImageLoadView2 imageLoadView, UrlModel urlModel) {
        if (offlineManager.isOffline()) {
            String offlinePath = resolveOfflineFilePath(urlModel.getFullUrl());
            // Without an offline file the view is left untouched: no error drawable, no scale type
            // and no load.
            if (offlinePath == null) {
                return;
            }
            // The error drawable and scale type are set before the load starts, so a failed file
            // load shows image_error centred inside the view.
            imageLoadView.setErrorDrawable(ResourceIdsExtra.image_error);
            imageLoadView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageLoadView.loadFiles(VaultNamespace.buildKey(cacheDirectoryProvider.get(), offlinePath));
        } else {
            imageLoadView.loadUrl(urlModel);
        }
    }

    public void loadImageWithListener(ImageLoadView2 imageLoadView, ImageLoadView.LoadListener listener, UrlModel urlModel) {
        if (offlineManager.isOffline()) {
            String offlinePath = resolveOfflineFilePath(urlModel.getFullUrl());
            if (offlinePath == null) {
                // The listener is told of the failure directly, since the view never starts a load
                // in this case.
                listener.onError(new RuntimeException("couldn't find offlineFile"));
                return;
            }
            imageLoadView.setErrorDrawable(ResourceIdsExtra.image_error);
            imageLoadView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The listener is set before the file load starts, so it reports the real result.
            imageLoadView.setLoadListener(listener);
            imageLoadView.loadFiles(VaultNamespace.buildKey(cacheDirectoryProvider.get(), offlinePath));
        } else {
            // The listener is set in both modes. In offline mode it is called directly when no offline file exists.
            imageLoadView.setLoadListener(listener);
            imageLoadView.loadUrl(urlModel);
        }
    }

    public Observable<Pair<Integer, Integer>> getAttachmentSizes(List<AttachmentActivityModel> attachmentActivityModels) {
        OfflineStore offlineStore = offlineStoreProvider.get();
        // Observable.empty() completes without emitting, so subscribers get no size pair when no
        // store exists.
        return offlineStore != null ? offlineStore.getAttachmentSizes(attachmentActivityModels) : Observable.empty();
    }
}
