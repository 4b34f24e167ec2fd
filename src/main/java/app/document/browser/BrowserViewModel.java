/*
 * Gives BrowserFragment one URL template, either pushed in directly or found by loading a
 * document. loadDocument starts a fetch through a ResultLoader and observes the repository's
 * template LiveData for that document forever. onTemplateChanged keeps only the first URL-type
 * template, passes it to setTemplate and publishes it on the LiveData the fragment watches. The
 * forever-observer is swapped for each new document and removed in onCleared.
 */
package app.document.browser;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.barcode.sync.ChartReportRepository;

import app.barcode.sync.EmptyStateCache;
import app.livedata.ResultLoader;
import app.core2.ServiceNowManager;
import app.docviewer.DocumentViewModel;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.upload3.AttachmentFeatureGate;
import app.actions.ButtonEventResolver;
import app.request.RequestResult;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Provider;

import refresh2.RefreshContract;

public class BrowserViewModel extends DocumentViewModel {
    /**
     * Set true when a document fetch starts and false on failure; getLoading exposes it.
     */
    private final ObservableBoolean loading2 = new ObservableBoolean();
    private final MutableLiveData<UrlTemplateModel> templateLiveData2 = new MutableLiveData<>();
    /**
     * Starts as an empty LiveData so that removeObserver has a target before the first load.
     */
    private LiveData<TemplateModel> templateSource = new MutableLiveData<>();
    /**
     * Once this is set, later template values are ignored, so document loading publishes at most
     * one template.
     */
    private UrlTemplateModel templateModel;
    private ResultLoader<FullDocumentNetworkModel> documentLoader;
    /**
     * Kept in a field so that the same instance can be removed from the old source.
     */
    private final Observer<TemplateModel> templateObserver3 = this::onTemplateChanged;
    private final DocumentRepository documentRepository3;

    BrowserViewModel(Application application, DocumentRepository documentRepository, ServiceNowManager manager, OfflineModeManager offlineModeManager, LinkManager linkManager,
                     Provider<AppseeAnalytics> analyticsProvider, Provider<ServerPropertiesPreferences> properties, ChartReportRepository chartReportRepository, Provider<EmptyStateCache> emptyStateProvider,
                     RefreshContract refreshController, Preferences preferences, AttachmentFeatureGate attachmentFeatureGate, ButtonEventResolver buttonEventResolver, PendingResultStore pendingResultStore) {
        super(application, documentRepository, manager, offlineModeManager, linkManager, analyticsProvider, properties, chartReportRepository, null, emptyStateProvider, refreshController, preferences, attachmentFeatureGate, buttonEventResolver, pendingResultStore);
        this.documentRepository3 = documentRepository;
    }

    private void onNoTemplate() {
    }

    /**
     * Passes only the id and the context; the repository's other parameters are null.
     */
    private Single fetchDocument(String documentId, String documentContext) {
        return documentRepository3.fetchDocumentForMode(documentId, null, null, null, documentContext, null);
    }

    private void onLoadFailed(RequestResult requestResult) {
        loading2.set(false);
    }

    /**
     * setValue has to run on the main thread, and LiveData delivers observer callbacks there.
     */
    private void postTemplate() {
        templateLiveData2.setValue(templateModel);
    }

    /**
     * Example: a first URL template is stored and published, and a later URL template is dropped.
     * A null or non-URL value calls onNoTemplate, which does nothing.
     */
    private void onTemplateChanged(TemplateModel templateModel) {
        if (templateModel != null && templateModel.getType() == TemplateType.URL) {
            if (this.templateModel == null) {
                this.templateModel = (UrlTemplateModel)templateModel;
                setTemplate(this.templateModel);
                postTemplate();
            }
        } else {
            onNoTemplate();
        }
    }

    public ObservableBoolean getLoading() {
        return loading2;
    }

    LiveData<UrlTemplateModel> getUrlTemplate() {
        return templateLiveData2;
    }

    /**
     * postValue can be called from any thread and delivers the value later on the main thread.
     * This path does not set templateModel or call setTemplate.
     */
    public void postTemplateModel(UrlTemplateModel templateModel) {
        templateLiveData2.postValue(templateModel);
    }

    /**
     * An empty id is ignored, and an id equal to the current one returns early. Example:
     * loadDocument("a") followed by loadDocument("a") loads once, and a later loadDocument("b")
     * starts again for "b". The id is recorded before fetching, so a repeat call during the fetch
     * is also skipped.
     */
    public void loadDocument(String documentId, String documentContext) {
        if (TextUtils.isEmpty(documentId)) {
            return;
        }
        if (!TextUtils.equals(documentId2, documentId)) {
            documentId2 = documentId;
        } else {
            // bail out if the document is already or in the process of being loaded
            return;
        }

        documentLoader = new ResultLoader<>( () -> fetchDocument(documentId, documentContext));

        loading2.set(true);
        // Only failures are handled here; the callback clears the loading flag.
        documentLoader.load(requestResult -> onLoadFailed(requestResult));

        // Detaching from the previous source keeps an older document's template from arriving
        // after the switch.
        templateSource.removeObserver(templateObserver3);
        templateSource = documentRepository3.getTemplateLiveData(documentId, null, null, documentContext, true);
        templateSource.observeForever(templateObserver3);
    }

    /**
     * Without this removal, the forever-observer would keep this view model referenced from the
     * repository's LiveData.
     */
    @Override
    public void onCleared() {
        templateSource.removeObserver(templateObserver3);
    }
}
