/*
 * Extends the document view model with a busy flag, a change tracker that is cleared when there is
 * no document, a selected label that is reused when actions run, and a slot for a write-back
 * listener. The two apply methods switch the view model to a new target. One loads a document by
 * locator and the other sets a template directly. Both then set the busy flag from their offline
 * argument, record the previous document as pending and store the source id. runAction hands off
 * to runActionFull with the stored document context, source id and selected label.
 */
package app.cell;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.core2.ServiceNowManager;
import app.livedata.ChangeTracker;
import app.screen.refresh.Preferences;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

import refresh2.RefreshContract;

import app.res.OfflineModeManager;

import app.docviewer.DocumentViewModel;

public class TemplateViewModel extends DocumentViewModel {
    /**
     * LiveData that setBusy writes to. Its value stays null until the first setBusy call.
     */
    private final MutableLiveData<Boolean> busyState = new MutableLiveData<>();
    /**
     * Cleared in onNoDocument and exposed through getDisposables.
     */
    private final ChangeTracker disposables6 = new ChangeTracker();
    protected String selectedLabel = null;
    private WriteBackRequest listener;

    /**
     * Takes fourteen arguments but passes fifteen to the parent, with null in the ninth position.
     * The constructor is package-private, and the factory in this package builds it.
     */
    TemplateViewModel(Application app, DocumentRepository doumentRepository,
                      ServiceNowManager sessionManager, OfflineModeManager networkMonitor,
                      LinkManager offlineManager, javax.inject.Provider<AppseeAnalytics> analyticsProvider,
    javax.inject.Provider<ServerPropertiesPreferences> cacheKeyProvider,ChartReportRepository chartReportRepository,
            javax.inject.Provider<EmptyStateCache> userLocaleProvider, RefreshContract refreshContract,
                      Preferences settingsManager,
                      AttachmentFeatureGate attachmentFeatureGate,
                      ButtonEventResolver actionRunnerContext,
                      PendingResultStore pendingResultStore) {
        super(
            app,
            doumentRepository,
            sessionManager,
            networkMonitor,
            offlineManager,
            analyticsProvider,
            cacheKeyProvider,
            chartReportRepository,
            null,
            userLocaleProvider,
            refreshContract,
            settingsManager,
            attachmentFeatureGate,
            actionRunnerContext,
            pendingResultStore);
    }

    @Override
    protected void onNoDocument() {
        disposables6.clear();
    }

    @Override
    protected void postLoading(boolean loading) {
        super.postLoading(loading);
    }

    @Override
    public void setTemplate(final TemplateModel newTemplate) {
        super.setTemplate(newTemplate);
        // After the template is replaced, the loading state is posted again from isTemplateEmpty(), so
        // observers never keep a stale spinner.
        postLoading(isTemplateEmpty());
    }

    public MutableLiveData<Boolean> getBusyState() {
        return busyState;
    }

    public ChangeTracker getDisposables() {
        return disposables6;
    }

    WriteBackRequest getListener() {
        return listener;
    }

    /**
     * Loads by locator with its final flag set to false. The pending document records
     * currentDocumentId and params with a null template id. The label is kept in selectedLabel for
     * later runAction calls.
     */
    void applyLinkAction(String locator, String currentDocumentId, List<? extends ParamValue<?>> params,
                         String templateId, String templateDefaultContext,
                         String activityStreamId, String label, boolean offline) {
        super.loadDocument(locator, params, null, templateId, templateDefaultContext, false);
        setBusy(offline);
        setPendingDocument(currentDocumentId, params, null);
        setSourceId(activityStreamId);
        selectedLabel = label;
    }

    /**
     * Sets the document from the new template's id, then the busy flag, the pending document with
     * the current template id, and the source id. setTemplate runs last, after all of these have
     * been recorded.
     */
    void applyTemplateAction(TemplateModel newTemplate,
                             String currentDocumentId,
                             List<? extends ParamValue<?>> newParameters,
                             String currentTemplateId,
                             String currentTemplateDefaultContext,
                             String currentSourceId, boolean offline) {
        super.setDocument(newTemplate.getId(), newParameters, currentTemplateId, currentTemplateDefaultContext);
        setBusy(offline);
        setPendingDocument(currentDocumentId, newParameters, currentTemplateId);
        setSourceId(currentSourceId);
        setTemplate(newTemplate);
    }

    /**
     * LiveData.setValue must be called on the main thread, so both apply methods must run there as
     * well.
     */
    public void setBusy(boolean isBusy) {
        busyState.setValue(isBusy);
    }

    /**
     * Only stores the reference. Nothing in this class calls the listener.
     */
    void setListener(WriteBackRequest dataSource) {
        this.listener = dataSource;
    }

    @Override
    public void runAction(ActionModel action) {
        runActionFull(action, null, getDocumentContext(), getSourceId(),null, selectedLabel,
                null, null, false, null, null);
    }
}
