/*
 * Base fragment for a document screen that turns the view model's document state and empty-state
 * LiveData into on-screen feedback. createArguments packs the document id and context into a
 * Bundle, and getDocumentId3 reads the id back. Once the view exists, onViewCreated attaches both
 * observers to the view lifecycle. An ERROR status becomes either an offline snackbar or a generic
 * error snackbar. An empty-state model becomes a view from emptyStateRenderer, whose action
 * callback goes back to the view model's runAction. The four injected fields are read inside these
 * observers, so DocumentMembersInjector has to run before the view is created.
 */
package app.docviewer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.document.DocumentFragment;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.state.ThemeColors;
import app.ui2.EmptyStateViewFactory;
import app.ui2.StateCheck;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import logging.Logger2;

import app.status.RequestState;
import app.status.RequestStatus;

public abstract class DocumentBaseFragment extends DocumentFragment<DocumentViewModel> implements StateCheck {

    /**
     * Bundle keys shared by createArguments, which writes both, and getDocumentId3, which reads
     * only the id.
     */
    private static final String DOCUMENT_ID = "DOCUMENT_ID";
    private static final String DOCUMENT_CONTEXT = "DOCUMENT_CONTEXT";


    public static Bundle createArguments(String documentId, String documentContext) {
        Bundle arguments = new Bundle();
        arguments.putString(DOCUMENT_ID, documentId);
        arguments.putString(DOCUMENT_CONTEXT, documentContext);
        return arguments;
    }

    /**
     * Bundle.getString returns null when the key is absent, for example for a fragment whose
     * arguments were not built by createArguments.
     */
    public static String getDocumentId3(Bundle arguments) {
        return arguments.getString(DOCUMENT_ID);
    }


    @Override
    public abstract DocumentViewModel getViewModel();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final DocumentViewModel viewModel = getViewModel();
        // With no view model, no observers are registered, so this screen never shows errors or
        // empty states.
        if (viewModel == null) return;

        LiveData<RequestStatus> documentState = viewModel.getDocumentStateLiveData();
        if (documentState != null) {
            // The document-state LiveData may be null and is then skipped. Binding to the view
            // lifecycle owner removes the observer when the view is destroyed, so a re-created
            // view does not stack a second one.
            documentState.observe(getViewLifecycleOwner(), requestStatus -> showError(view, requestStatus));
        }

        // Unlike the document state, this LiveData is observed without a null check, so
        // getEmptyStateLiveData must return a non-null instance.
        viewModel.getEmptyStateLiveData().observe(getViewLifecycleOwner(), this::showEmptyState);

        String title = viewModel.getDocumentName();
        TemplateModel templateModel = viewModel.getTemplate();
        if (title == null && templateModel != null) {
            templateModel.getName();
        }

    }

    /**
     * Target of the empty-state view's ActionListener, so an action tapped in the empty view runs
     * through the same view model.
     */
    private void dispatchAction(ActionModel actionModel) {
        getViewModel().runAction(actionModel);
    }

    /**
     * Show an error snackbar if an error occurred.
     *
     * @param requestStatus request status with loading state and message
     */
    private void showError(View parent, RequestStatus requestStatus) {
        // Null statuses and every state other than ERROR are ignored.
        if (requestStatus != null && requestStatus.getState() == RequestState.ERROR) {
            // All three conditions must hold for the offline snackbar. Because of short-circuit
            // evaluation, the connectivity check only runs when the gate and offline mode are both
            // on.
            if (networkMonitor.isAttachmentUploadEnabled() &&
                    featureFlags.isOffline() &&
                    !new com.zennetec.mobilesky.utils.NetworkHelper().isConnected(requireContext())) {
                offlineNavigator.showErrorSnackbarNoAction();
            } else {
                // A null or empty server message falls back to the generic error string before
                // logging.
                String error = TextUtils.isEmpty(requestStatus.getMessage()) ?
                        getString(ResourceIds3.error_generic) : requestStatus.getMessage();

                Logger2.error(error);

                // The snackbar always shows the generic error resource, so the resolved message
                // above appears only in the log.
                CustomSnackbar snackbar = SnackbarFactory.createErrorSnackbar(getString(ResourceIds3.error_generic), documentCache.get());
                snackbar.showOn(parent);
            }
        }
    }

    /**
     * Null emissions leave the current view untouched.
     */
    private void showEmptyState(EmptyStateModel emptyStateModel) {
        if (emptyStateModel != null) {
            renderEmptyState(emptyStateModel);
        }
    }
    /**
     * Set by DocumentMembersInjector.injectRenderer and read in createEmptyView.
     */
    EmptyStateViewFactory emptyStateRenderer;

    OfflineModeManager featureFlags;

    OfflineStatusSnackbars offlineNavigator;

    /**
     * Set by DocumentMembersInjector.injectConnectivity; its isAttachmentUploadEnabled is the
     * first test in showError's offline branch.
     */
    AttachmentFeatureGate networkMonitor;

    private void renderEmptyState(EmptyStateModel emptyState) {
        View emptyView = createEmptyView(emptyState);

        // createEmptyView returns null when the fragment has no context, and then nothing is
        // attached.
        if (emptyView != null) {
            attachEmptyView(emptyView, emptyState);
        }
    }

    protected View createEmptyView(EmptyStateModel emptyState) {
        View emptyView = null;
        // getContext is null while the fragment is detached, which yields a null view instead of a
        // call to the renderer.
        Context context = getContext();
        if (context != null) {
            EmptyStateViewFactory.ActionListener cb = (actionModel) -> dispatchAction(actionModel);
            emptyView = emptyStateRenderer.createView(emptyState, context, cb);
        }
        return emptyView;
    }

    /**
     * Does nothing in this class; a subclass that overrides it decides where the created view is
     * placed.
     */
    protected void attachEmptyView(View emptyView, EmptyStateModel emptyState) {
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
