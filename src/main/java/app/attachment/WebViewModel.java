/*
 * Holds the state of a web page screen on top of the favorites view model: loading and refreshing
 * flags exposed as LiveData, title and subtitle, a pending URL, and the callback of an open web
 * file chooser. While a chooser callback is held, the upload overrides answer the web page instead
 * of running the parent's upload flow. Picked or retried files go back as file URIs, and clearing
 * the upload cancels the chooser with null. Server properties are read through a provider on every
 * call, with fallbacks when none are available. Clearing the model reports a web close event if a
 * bridge was set.
 */
package app.attachment;

import android.app.Application;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.cache.TitleReducer;
import app.cache.TitleSource;
import app.cache.TitleState;
import app.actions.ButtonEventResolver;
import app.core2.ServiceNowManager;
import app.document.ScreenFavoritesViewModel;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.misalio.MisaLioDocumentLoader;
import app.upload3.AttachmentFeatureGate;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import refresh2.RefreshContract;

public class WebViewModel extends ScreenFavoritesViewModel {
    /**
     * Both flags start as false rather than null, so observers get a value at once.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);

    private final MutableLiveData<Boolean> refreshingState = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Read-only views of the private mutable flags; their values change only through setLoading
     * and setRefreshing.
     */
    LiveData<Boolean> loading = loadingState;

    LiveData<Boolean> refreshing = refreshingState;

    private final Provider<ServerPropertiesPreferences> settingsProvider;

    private TitleReducer policyFactory;

    private String title;

    private String subtitle;

    /**
     * The web view's pending file chooser answer. Each path that answers it also nulls it, so the
     * page gets at most one reply per chooser.
     */
    private ValueCallback<Uri[]> fileCallback;

    private boolean filePickerOpen;

    private String pendingUrl;

    private VelvirexAnalyticsTracker webBridge;

    public WebViewModel(Application application, DocumentRepository documentRepository,
                        ServiceNowManager sessionManager, OfflineModeManager offlineModeManager,
                        LinkManager linkManager, Provider<AppseeAnalytics> provider,
                        Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                        ChartReportRepository chartReportRepository,
                        FavoritesManager favoritesManager,
                        WriteBackBodyBuilder writeBackBodyBuilder,
                        Provider<EmptyStateCache> emptyStateProvider,
                        MisaLioDocumentLoader misaLioDocumentLoader, RefreshContract refreshContract,
                        Preferences nGPrefs, AttachmentFeatureGate attachmentFeatureGate,
                        ButtonEventResolver buttonEventResolver, TitleReducer policyFactory,
                        PendingResultStore pendingResultStore) {
        super(application, documentRepository, sessionManager, offlineModeManager, linkManager,
            provider, serverPropertiesProvider, chartReportRepository, favoritesManager,
            writeBackBodyBuilder, emptyStateProvider, refreshContract, nGPrefs,
            attachmentFeatureGate, buttonEventResolver, pendingResultStore);
        settingsProvider = serverPropertiesProvider;
        this.policyFactory = policyFactory;
    }

    private static Uri toUri(String path) {
        return Uri.fromFile(new File(path));
    }

    boolean isFilePickerOpen() {
        return filePickerOpen;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public String getTitle() {
        return title;
    }

    String getSubtitle() {
        return subtitle;
    }

    boolean isInteractionAllowed() {
        // True consumes the web view's long click (no text selection): without properties, or when they disable selection.
        return settingsProvider.get() == null || settingsProvider.get().isTextSelectionDisabled();
    }

    /**
     * Sidebar setting from the server properties, or Boolean.FALSE when the provider returns null.
     */
    Boolean getSettingsValue() {
        ServerPropertiesPreferences settings = settingsProvider.get();
        if (settings != null) {
            return settings.isSidebarEnabled();
        }
        return Boolean.FALSE;
    }

    /**
     * Sends the picked paths to the waiting chooser in list order; an empty list sends an empty
     * array. With no chooser waiting, the paths are not used here.
     */
    protected void onFilesPicked(List<String> filePaths) {
        if (fileCallback != null) {
            final Uri[] uris = filePaths.stream().map(WebViewModel::toUri).collect(Collectors.toList()).toArray(new Uri[0]);
            fileCallback.onReceiveValue(uris);
            fileCallback = null;
        }
    }

    /**
     * Title state comes from the TitleReducer passed to the constructor.
     */
    TitleState createPolicy(TitleSource cacheKey, boolean forFilterAttachment) {
        return policyFactory.titleFor(cacheKey, forFilterAttachment);
    }

    void setFilePickerOpen(boolean open) {
        this.filePickerOpen = open;
    }

    public void setWebBridge(VelvirexAnalyticsTracker webBridge) {
        this.webBridge = webBridge;
    }

    void setLoading(boolean loading) {
        loadingState.setValue(loading);
    }

    public void setPendingUrl(String pendingUrl2) {
        this.pendingUrl = pendingUrl2;
    }

    /** The favorite this page was opened from, so the favorite toggle finds it by its id. */
    void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Replaces any earlier callback without answering it.
     */
    void setFileCallback(ValueCallback<Uri[]> filePathCallback) {
        fileCallback = filePathCallback;
    }

    void setRefreshing(boolean refreshing2) {
        this.refreshingState.setValue(refreshing2);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns null rather than an empty list, so this screen supplies no parameter values.
     */
    @Override
    public List<? extends ParamValue<? extends Object>> buildParamValues() {
        return null;
    }

    /**
     * Runs the parent cleanup first; the close event is sent only if setWebBridge was given a
     * non-null bridge.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        final VelvirexAnalyticsTracker webBridge = this.webBridge;
        if (webBridge != null) {
            webBridge.trackWebCloseEvent();
        }
    }

    /**
     * While a chooser is waiting, null tells the web view that the pick was cancelled, and the
     * parent's upload id is left as it is. Only without a chooser does the parent clear it.
     */
    @Override
    public void clearCurrentUploadId() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        } else {
            super.clearCurrentUploadId();
        }
    }

    /**
     * A waiting chooser receives the local file as its only result, and displayName, downloadModel
     * and showNotification are ignored. Without a chooser, the parent's retry runs with all
     * arguments.
     */
    @Override
    protected void retryUpload(String locFileName, String displayName, UrlModel downloadModel, Boolean showNotification) {
        if (fileCallback != null) {
            final Uri result = Uri.fromFile(new File(locFileName));
            fileCallback.onReceiveValue(new Uri[]{result});
            fileCallback = null;
        } else {
            super.retryUpload(locFileName, displayName, downloadModel, showNotification);
        }
    }
}
