package com.zennetec.mobilesky.utils;

import app.alert.AlertMessageFormatter;

import app.ui.alerts.AlertsFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import offline.banner.OfflineBannerController;

import app.res.OfflineModeManager;
import base.StringRes;

import logging.Logger;
import events.ActionEvent;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterInputFragment;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.ui.params.ParamValueUtils;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppScopeInfoResolver;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.offline.OfflineCacheRequestType;
import com.zennetec.sdk.rest.ConnectivityError;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.EmailActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.general.Email;
import com.zennetec.sdk.rest.models.general.FieldPropertyOverrides;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.general.signature.SignType;
import com.zennetec.sdk.rest.models.general.signature.Signature;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;

import app.document.RedirectionDialogFragment;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;

import app.deeplink.DeepLinkParser;

import app.ui.dialogs.AcknowledgeDialog;
import app.ui.dialogs.SignatureDialog;
import app.ui.dialogs.TextInputDialog;

import app.docs.DocumentFragment;

import app.browser.EmailSender;

import forms.ParameterDialogPolicy;

import geolocation.GeolocationPreferences;

import app.impersonation2.ImpersonationManager;

import java.io.EOFException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import listener.UpdateCallback;
import listener.UpdateListener;

import app.logging.Logger2;

import app.ui2.MenuSource;

import app.navigation3.AlertResultIntents;
import app.navigation3.LocationHelper;

import offline.OfflineSyncManager;

import org.parceler.Parcel;
import org.parceler.Parcels;

import app.barcode.sync.ParameterDocumentRepository;

import app.permission.PermissionHelper2;

import app.upload2.CleartextPolicy;

import app.offline4.OfflineFormRedirectHandler;
import app.offline4.OfflineSyncCoordinator;

import signature.ParameterInputDialog;

import app.snackbar.SnackbarAlertGrouper;

import offline2.OfflineBackgroundSyncManager;

import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;

import app.trace.metadata.AttributeKey;
import app.di.factories3.PerformanceTraceRouter;
import app.trace.metadata.Trace2;
import app.trace.metadata.TraceBundleFactory;
import app.trace.metadata.TraceMetadataBundle;

import app.ui.Severity;

import app.upload3.AttachmentFeatureGate;

import app.docviewer.DocumentBaseFragment;
import app.docviewer.PhoneOptionsDialog;
import app.docviewer.TextParamDialog;

/**
 * Runs action models, redirections and write-back actions for an activity or fragment host.
 */
public class ActionManager implements DefaultLifecycleObserver {

    @Inject GeolocationPreferences geolocationPreferences;
    @Inject OfflineFormRedirectHandler offlineFormRedirectHandler;
    @Inject WritebackQueue writebackQueue;
    @Inject OfflineSyncCoordinator offlineSyncCoordinator;
    @Inject IntentFactory intentFactory;
    @Inject OfflineBannerController offlineBannerPresenter;
    /**
     * Held as Providers, so the instance is looked up with get at the moment of use rather than at
     * injection time.
     */
    @Inject javax.inject.Provider<AppScopeInfoResolver> appScopeInfoResolverProvider;
    @Inject AlpRepository alpRepository;
    @Inject LinkManager linkHandler;
    @Inject EmailSender emailSender;
    @Inject OfflineModeManager offlineModeManager;
    /**
     * Consulted only by onWriteBackError: when attachment upload is enabled and this manager's
     * feature is on, a no-network failure returns early and leaves the queued write-back in place.
     */
    @Inject OfflineSyncManager dialogAdapter;
    @Inject DocumentRepository documentRepository;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider;
    @Inject ImpersonationManager impersonationManager;
    @Inject ServiceNowManager serviceNowManager;
    /**
     * Takes snackbars through enqueueSnackbar whenever no SnackbarHost is reachable, either at
     * once or after the 250 ms or 800 ms delays posted on mainHandler.
     */
    @Inject SnackbarAlertGrouper receiver2;
    @Inject Resources resources;
    @Inject ThemeColors themeColors;
    @Inject ThemeColorsLiveData customThemeManager;
    @Inject PermissionHelper2 permissionHelper;
    @Inject PerformanceTraceRouter performanceTraceRouter;
    @Inject LoadingDialogController progressDialogController;
    @Inject ParameterDocumentRepository parameterDocumentManager;
    @Inject AttachmentFeatureGate attachmentFeatureGate;
    @Inject AppFeedbackNavigator feedbackNavigator;
    @Inject public Handler mainHandler;
    @Inject DeepLinkParser deepLinkParser;
    @Inject ChatLaunchRouter chatLaunchHelper;
    @Inject ReAuthHelper alpAuthHandler;
    @Inject AuthFlow authFlow;
    @Inject DeepLinkNavigator linkNavigator;
    @Inject UpdateCallback updateMessenger;
    @Inject UpdateListener onlineUpdateListener;
    @Inject DocumentInputValidator documentInputValidator;
    @Inject AlertMessageFormatter alertMessageFormatter;
    @Inject OfflineBackgroundSyncManager offlineCacheTrigger;

    /**
     * Links a completion callback to its write-back: executeRedirectionToAction stores it under a
     * fresh UUID string that travels in WriteBackAction.completeActionId. onWriteBackSuccess
     * removes and fires it, while onWriteBackError and an impersonation block remove it without
     * firing. No entry is stored when there is no completion, so a null id finds nothing.
     */
    private final Map<String, ActionEvent> completeActionMap = new HashMap<>();

    /**
     * Current host, replaced only through setHost. Most methods use it without a null check, so a
     * constructor must have attached one before anything else runs.
     */
    private ActionHost host;
    private Context appContext;

    /**
     * Set together by setCurrentDocumentParams and passed unchanged into the write-back requests,
     * destination screens and parameter screens this manager builds.
     */
    private String currentAlpId;
    private List<? extends ParamValue<?>> currentParams;
    private String currentMasterDocId;

    /**
     * This value fills the offline data-source cache key of a WriteBackAction:
     * createWriteBackAction and executeReturnedWriteBack pass it in that slot, and
     * dispatchRedirection substitutes it when a TO_ACTION redirection brings no cache key.
     */
    private String defaultCompleteActionId;
    private String sessionToken;
    private List<ListParamFilterValue> paramFilters;
    /**
     * Stays -1 until setResultLimit is called; executeAction passes it to
     * documentRepository.executeWriteBack as it is.
     */
    private int resultLimit = -1;
    /**
     * pendingNavRedirection and pendingParams are used together by submitPendingRedirection, which
     * does nothing unless both are set.
     */
    private Redirection pendingNavRedirection;
    private DocumentKey pendingParams;
    /**
     * Copied from the handled action's refresh flag by handleResponse; onResumeRefresh reads it to
     * decide whether to run submitPendingRedirection again.
     */
    private boolean refreshAfterAction = false;
    /**
     * Set to true by executeReturnedWriteBack. When true, routeWriteBack hands listenerRef to
     * parameterDocumentManager before opening the params activity, so forwardToListener can later
     * reach that listener.
     */
    private boolean reuseParamsRef = false;
    /**
     * Kept by handleResponse so onResumeRefresh can deliver its refresh message once;
     * onResumeRefresh sets it back to null after reading it.
     */
    private AlertResponse lastAlertResponse;

    /**
     * disposables is cleared in onStop, which cancels the parameter-document fetch of
     * submitPendingRedirection and the chat preparation. displayDisposables holds the token result
     * subscriptions from fetchParameterToken and is cleared only by clearSecondaryDisposables, so
     * those survive onStop while another screen is open.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final io.reactivex.rxjava3.disposables.CompositeDisposable displayDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * The write-back that waits on a dialog: signature, credentials, modal text field or
     * acknowledgement. onParamValueChanged, resumePendingAction and a valid credentials response
     * pick it up and reset it to null.
     */
    private WriteBackAction pendingWriteBack;
    /**
     * Both references are weak, so this manager does not keep the snackbar host or the listener
     * reachable; a cleared reference is handled like an absent one.
     */
    private WeakReference<SnackbarHost> containerRef;
    private WeakReference<ActionListener> listenerRef;
    /**
     * Set in executeRedirectionToAction just before the location permission is requested with code
     * 1111; the two permission result methods call it with false or true.
     */
    private ResultCallback pendingResultCallback = null;
    /**
     * Has to be set through setAuthProvider before any path reaches fetchParameterToken, which
     * calls register on it without a null check.
     */
    private PendingResultStore authProvider;

    /**
     * Redirection and metadata parked while the location permission is requested with code 4444;
     * restoreRedirectionFromBackStack opens them and clears both.
     */
    private Redirection pendingRedirection;
    private DocumentMetadata pendingDocumentMetadata;

    /**
     * Used as doOnSubscribe in submitPendingRedirection, so that fetch is tracked in disposables
     * and cancelled by onStop while the progress dialog shows.
     */
    private void addDisposableAndShow(io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        disposables.add(disposable);
        showProgress();
    }

    public void clearSecondaryDisposables() {
        displayDisposables.clear();
    }

    /**
     * Lets the screen show snackbars in its own layout at three timings. When none was given or it
     * has been collected, the manager falls back to receiver2, directly or after a mainHandler
     * delay.
     */
    public interface SnackbarHost {
        void showSnackbarDelayed(CustomSnackbar snackbar, String message);
        void showShortDelaySnackbar(CustomSnackbar snackbar, String message);
        void showSnackbar(CustomSnackbar snackbar, String message);
    }

    /**
     * The rest of the manager reaches the UI through this interface, so the same code runs for a
     * fragment host and an activity host. Implementations return null or do nothing once the host
     * object is gone.
     */
    public interface ActionHost {
        javax.inject.Provider<ScreenStack> getMenuProvider();
        LifecycleOwner getLifecycleOwner();
        void requestPermissions(String message, String[] perms, int requestCode);
        void launchIntent(Intent intent);
        Activity getActivity();
        FragmentManager getFragmentManager();
        Context getContext();
        Lifecycle getLifecycle();
        void startActivityForResult(Intent intent, int requestCode);
    }

    /**
     * The fragment is held weakly. The menu provider is read once here from the fragment's
     * activity, so a fragment that is not yet attached keeps a null provider and
     * getDynamicMenuHost returns null for this host.
     */
    private class FragmentHost implements ActionHost {
        private final WeakReference<Fragment> fragmentRef;
        private final String tag;
        private javax.inject.Provider<ScreenStack> menuProvider;

        FragmentHost(Fragment fragment, String tag) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.tag = tag;
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MenuSource) {
                menuProvider = ((MenuSource) activity).getMenuProvider();
            }
        }

        @Override
        public javax.inject.Provider<ScreenStack> getMenuProvider() {
            return menuProvider;
        }

        @Override
        public LifecycleOwner getLifecycleOwner() {
            return fragmentRef.get();
        }

        @Override
        public void requestPermissions(String message, String[] perms, int rc) {
            Fragment f = fragmentRef.get();
            if (f != null) permissionHelper.requestPermissionsFromFragment(f, message, perms, rc);
        }

        @Override
        public void launchIntent(Intent intent) {
            Fragment f = fragmentRef.get();
            if (f == null) return;
            f.startActivity(intent);
        }

        @Override
        public Activity getActivity() {
            Fragment f = fragmentRef.get();
            return f != null ? f.getActivity() : null;
        }

        @Override
        public FragmentManager getFragmentManager() {
            // Dialogs go into the fragment's child fragment manager, so they belong to the
            // fragment rather than to its activity; handleCredentialsResponse looks up the
            // credentials dialog in the same manager.
            Fragment f = fragmentRef.get();
            if (f == null) return null;
            return f.getChildFragmentManager();
        }

        public String getTag() {
            return tag;
        }

        @Override
        public Context getContext() {
            // A live but detached fragment falls back to the application context. initialize calls
            // getApplicationContext on this result before appContext is set, so the fragment needs
            // a context when the manager is built.
            Fragment f = fragmentRef.get();
            if (f == null) return null;
            return f.getContext() != null ? f.getContext() : appContext;
        }

        @Override
        public Lifecycle getLifecycle() {
            Fragment f = fragmentRef.get();
            return f == null ? null : f.getLifecycle();
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            Fragment f = fragmentRef.get();
            if (f == null) return;
            f.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Unlike FragmentHost, the menu provider is looked up on every call, so it is available
     * whenever the activity implements MenuSource.
     */
    private class ActivityHost implements ActionHost {
        private final WeakReference<FragmentActivity> activityRef;

        ActivityHost(FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public javax.inject.Provider<ScreenStack> getMenuProvider() {
            FragmentActivity activity = activityRef.get();
            if (activity instanceof MenuSource) {
                return ((MenuSource) activity).getMenuProvider();
            } else {
                return null;
            }
        }

        @Override
        public LifecycleOwner getLifecycleOwner() {
            return activityRef.get();
        }

        @Override
        public void requestPermissions(String message, String[] perms, int rc) {
            FragmentActivity a = activityRef.get();
            if (a != null) {permissionHelper.requestPermissions(a, message, perms, rc);}
        }

        @Override
        public void launchIntent(Intent intent) {
            FragmentActivity a = activityRef.get();
            if (a != null) {a.startActivity(intent);}
        }

        @Override
        public Activity getActivity() {
            return activityRef.get();
        }

        @Override
        public FragmentManager getFragmentManager() {
            FragmentActivity a = activityRef.get();
            return a == null ? null : a.getSupportFragmentManager();
        }

        @Override
        public Context getContext() {
            return activityRef.get();
        }

        @Override
        public Lifecycle getLifecycle() {
            FragmentActivity a = activityRef.get();
            return a == null ? null : a.getLifecycle();
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            FragmentActivity a = activityRef.get();
            if (a != null) a.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Receives whether the location permission request with code 1111 was granted.
     */
    private interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Carries one write-back through all of its steps and across other screens; as a Parceler type
     * it can be wrapped by Parcels for intents and dialog arguments. Parameter lists sit in
     * ParamValueListWrapper fields and are unwrapped by the getters.
     */
    @Parcel
    public static class WriteBackAction {
        String reAuthToken = null;
        String previousDocumentId;
        String previousAlpId;
        FullDocumentNetworkModel fetchedParameterDocument;
        ParamValue.ParamValueListWrapper destinationDocParams; // using wrapper for ParamValue objects to use Parcels
        ParameterDocumentProperties parameterDocumentProperties;
        ParameterData parameterData;
        ParamValue.ParamValueListWrapper params;
        ActionMetadataModel actionMetadata;
        Redirection redirection;
        String masterItemId;
        String completeActionId;
        boolean isFavoriteFormScreen;
        LocationTracking locationTracking;
        private String offlineDataSourceDocumentCacheKey;
        /**
         * The three flags here are set only by the twelve-argument constructor; the other
         * constructors leave them false. shouldRetainParameterScreenData sends routeWriteBack
         * straight to confirmation, refreshParameterScreenAfterAction drives the refresh in
         * handleResponse, and shouldBlockActionCompletion fills the closeParentScreen parameter of
         * handleResponse.
         */
        private boolean shouldRetainParameterScreenData;
        private boolean refreshParameterScreenAfterAction;
        private boolean shouldBlockActionCompletion;
        public WriteBackAction() {}

        public boolean shouldBlockActionCompletion() {
            return shouldBlockActionCompletion;
        }

        /**
         * Starts from a parameter list; completion id, cache key and flags stay at their defaults.
         */
        public WriteBackAction(List<ParamValue<?>> params, ActionMetadataModel am, Redirection r, String previousDocId, String previousAlpId) {
            this.params = new ParamValue.ParamValueListWrapper(params);
            this.actionMetadata = am;
            this.redirection = r;
            this.previousDocumentId = previousDocId;
            this.previousAlpId = previousAlpId;
        }

        public WriteBackAction(ActionMetadataModel am,
                                Redirection r,
                                String previousDocId,
                               String previousAlpId,
                                String completeActionId,
                                String parentMasterItemId,
                                boolean isFavoriteFormScreen,
                                LocationTracking locationTracking,
                                String offlineDataSourceDocumentCacheKey,
                                boolean shouldRetainParameterScreenData,
                                boolean refreshParameterScreenAfterAction,
                                boolean shouldBlockActionCompletion) {
            this.shouldBlockActionCompletion = shouldBlockActionCompletion;
            this.actionMetadata = am;
            this.redirection = r;
            this.previousDocumentId = previousDocId;
            this.previousAlpId = previousAlpId;
            this.completeActionId = completeActionId;
            this.masterItemId = parentMasterItemId;
            this.isFavoriteFormScreen = isFavoriteFormScreen;
            this.locationTracking = locationTracking;
            this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey;
            this.shouldRetainParameterScreenData = shouldRetainParameterScreenData;
            this.refreshParameterScreenAfterAction = refreshParameterScreenAfterAction;
        }

        /**
         * Builds an action with no completion callback and all flags false; createWriteBackAction
         * uses it.
         */
        public WriteBackAction(ActionMetadataModel am, Redirection r, String previousDocId, String previousAlpId, String offlineDataSourceDocumentCacheKey) {
            this.actionMetadata = am;
            this.redirection = r;
            this.previousDocumentId = previousDocId;
            this.previousAlpId = previousAlpId;
            completeActionId = null;
            this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey;
        }

        public String getReAuthToken() {
            return reAuthToken;
        }

        public void setReAuthToken(String reAuthToken) {
            this.reAuthToken = reAuthToken;
        }

        public ActionMetadataModel getActionMetadata() {
            return actionMetadata;
        }

        public Redirection getRedirection() {
            return redirection;
        }

        public String getPreviousDocumentId() {
            return previousDocumentId;
        }

        public String getPreviousAlpId() {
            return previousAlpId;
        }

        public String getOfflineDataSourceDocumentCacheKey() {
            return offlineDataSourceDocumentCacheKey;
        }

        /**
         * null when the action has no redirection.
         */
        public String getRequestContext() {
            return redirection != null
                    ? redirection.getRequestContext()
                    : null;
        }

        public List<ParamValue<?>> getParams() {
            return params == null ? null : params.getParamValues();
        }

        public List<ParamValue<?>> getDestinationDocParams() {
            return destinationDocParams == null ? null : destinationDocParams.getParamValues();
        }

        public LocationTracking getLocationTracking() {
            return locationTracking;
        }

        /**
         * The document embedded in the parameter document properties wins; the fetched document is
         * only the fallback, set by routeWriteBack from the prefetch lookup or after a fetch.
         */
        public FullDocumentNetworkModel getEmbeddedOrFetchedParameterDocument() {
            if (parameterDocumentProperties != null && parameterDocumentProperties.getEmbeddedParameterDocument() != null) {
                return parameterDocumentProperties.getEmbeddedParameterDocument();
            }
            return fetchedParameterDocument;
        }

        public boolean isFavoriteFormScreen() {
            return isFavoriteFormScreen;
        }

        public void setFetchedParameterDocument(FullDocumentNetworkModel fetchedParameterDocument) {
            this.fetchedParameterDocument = fetchedParameterDocument;
        }

        public void setParameterData(ParameterData parameterData) {
            this.parameterData = parameterData;
        }

        public void setParameterDocumentProperties(ParameterDocumentProperties parameterDocumentProperties) {
            this.parameterDocumentProperties = parameterDocumentProperties;
        }

        public void setDestinationDocParams(List<ParamValue<?>> destinationDocParams) {
            this.destinationDocParams = new ParamValue.ParamValueListWrapper(destinationDocParams);
        }

        public void setParams(List<ParamValue<?>> params) {
            this.params = new ParamValue.ParamValueListWrapper(params);
        }

        public FullDocumentNetworkModel getFetchedParameterDocument() {
            return fetchedParameterDocument;
        }

        /**
         * Explicitly set parameter data wins. Otherwise it comes from the parameter document's
         * template; with neither source the result is null.
         */
        public ParameterData getParameterData() {
            if (parameterData != null) {
                return parameterData;
            } else {
                FullDocumentNetworkModel parameterDocument = getEmbeddedOrFetchedParameterDocument();
                if (parameterDocument != null) {
                    return extractParameterDataFromParameterDocument(parameterDocument);
                }
            }
            return null;
        }

        public ParameterDocumentProperties getParameterDocumentProperties() {
            return parameterDocumentProperties;
        }

        private ParameterData extractParameterDataFromParameterDocument(FullDocumentNetworkModel parameterDocument) {
            // The template is cast to ParameterTemplateModel, so another TemplateModel type throws
            // ClassCastException here, while a null template gives null.
            ParameterTemplateModel templateModel = (ParameterTemplateModel)parameterDocument.getTemplate();
            return templateModel != null ? templateModel.getParameterData() : null;
        }

        /**
         * True when the embedded or fetched parameter document has no inputs according to the
         * validator; executeWriteBackWithDocument then skips the parameter screen.
         */
        public boolean hasNoInputValues(DocumentInputValidator documentInputValidator) {
            return documentInputValidator.hasNoInputs(getEmbeddedOrFetchedParameterDocument());
        }
    }

    /**
     * The host is attached before initialize because initialize needs host.getContext. setHost
     * cannot attach the progress dialog yet, as injection has not happened, so initialize makes
     * that attachment.
     */
    public ActionManager(FragmentActivity activity, SnackbarHost container) {
        if (container != null) {
            this.containerRef = new WeakReference<>(container);
        }
        attachActivity(activity);
        initialize();
    }

    public ActionManager(Fragment fragment, String tag) {
        attachFragment(fragment, tag);
        initialize();
    }

    public ActionManager(FragmentActivity activity) {
        this(activity, null);
    }

    /**
     * The listener is set after the delegated constructor has attached the host and run injection;
     * a null listener leaves listenerRef null, which showAlerts and handleResponse treat as having
     * no listener.
     */
    public ActionManager(ActionListener listener, FragmentActivity activity) {
        this(activity, null);
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    public ActionManager(ActionListener listener, Fragment frag, String tag) {
        this(frag, tag);
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * Replacing the host moves the lifecycle observer and the progress dialog from the old host to
     * the new one through setHost.
     */
    public void attachFragment(Fragment fragment, String tag) {
        setHost(new FragmentHost(fragment, tag));
    }

    public void attachActivity(FragmentActivity activity) {
        setHost(new ActivityHost(activity));
    }

    /**
     * Returns null when the redirection or its destination is missing or the repository has no
     * action metadata for the destination's action id. defaultCompleteActionId goes into the
     * offline cache key slot of the new action.
     */
    public WriteBackAction createWriteBackAction(Redirection redirection, String previousDocId, String previousAlpId) {
        ActionMetadataModel amm = findActionMetadata(redirection);
        if (amm != null) {
            return new WriteBackAction(amm, redirection, previousDocId, previousAlpId, defaultCompleteActionId);
        }
        return null;
    }

    /**
     * Injection depends on the application context being SkyNowApp; with any other context the
     * injected fields stay null.
     */
    private void initialize() {
        Context ctx = host.getContext().getApplicationContext();
        this.appContext = ctx;
        if (ctx instanceof SkyNowApp) {
            ((SkyNowApp) ctx).getAppComponent().inject(this);
        }

        // Attach progress dialog to lifecycle if controller present
        if (progressDialogController != null) progressDialogController.attach(host);
    }

    protected AppseeAnalytics getAnalytics() { return appseeAnalyticsProvider.get(); }

    @Override
    public void onResume(LifecycleOwner owner) {}

    /**
     * Write-backs started by executeAction are not tracked in disposables, so clearing here does
     * not cancel them.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        disposables.clear();
    }

    public LoadingDialogController getActionLoaderManager() {
        return progressDialogController;
    }

    /**
     * Returns kotlin.Unit so it can be passed as the continue callback to
     * offlineFormRedirectHandler.checkRedirection; showOfflineWarningAndReturn is the matching
     * callback for the blocked case.
     */
    private kotlin.Unit executeRedirectionFor(Redirection r, String previousDocumentId, String previousAlpId, String masterItemId, ActionEvent completionHandler, List<? extends ParamValue<?>> pp, ParameterData paramData, boolean isFavoriteFormScreen, ParameterDocumentProperties pdp, String title, LocationTracking locationTracking, String offlineCacheKey, boolean shouldRetainParameterScreenData, boolean refreshParameterScreenAfterAction, boolean shouldBlockActionCompletion) {
        dispatchRedirection(r, previousDocumentId, previousAlpId, masterItemId, completionHandler, pp, paramData, isFavoriteFormScreen, pdp, title, locationTracking, offlineCacheKey, shouldRetainParameterScreenData, refreshParameterScreenAfterAction, shouldBlockActionCompletion);
        return kotlin.Unit.INSTANCE;
    }

    private kotlin.Unit showOfflineWarningAndReturn() {
        showOfflineWarningSnackbar();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Registers with authProvider and gets back a token and a Single of ActivityResultData. The
     * token is handed to the parameter screen being opened, and when the Single emits,
     * onActivityResultInternal2 replays the result through processActivityResult. The RxJava 2
     * subscription is wrapped with Disposable.fromAction so the RxJava 3 displayDisposables can
     * cancel it.
     */
    @SuppressLint("CheckResult")
    private String fetchParameterToken() {
        kotlin.Pair pair = authProvider.register();
        String token = (String) pair.getFirst();
        io.reactivex.Single<ActivityResultData> singleResult = (io.reactivex.Single<ActivityResultData>) pair.getSecond();
        singleResult
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> displayDisposables.add(io.reactivex.rxjava3.disposables.Disposable.fromAction(d::dispose)))
                .subscribe(data -> onActivityResultInternal2(data), timber.log.Timber::e);
        return token;
    }

    /**
     * A delivered result is treated as RESULT_OK, so processActivityResult decides only by the
     * request code; a null result is ignored.
     */
    private void onActivityResultInternal2(ActivityResultData resultIntentData) {
        if (resultIntentData != null) {
            Intent intent = resultIntentData.getResultData();
            processActivityResult(resultIntentData.getRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    /**
     * The stored refresh message is read and cleared before notifying, so a second resume notifies
     * with null.
     */
    public void onResumeRefresh() {
        String msg = null;
        if (lastAlertResponse != null) {
            msg = lastAlertResponse.getRefreshMessage();
            lastAlertResponse = null;
        }

        notifyRefresh(msg);
        if (refreshAfterAction) {
            submitPendingRedirection();
        }
    }

    /**
     * Starts the background offline cache download only when the response asks for it and carries
     * no error alert.
     */
    private void handleOfflineCacheTrigger(AlertResponse response) {
        final boolean hasError = hasErrorAlert(response);
        if (!hasError && response.getTriggerOfflineCacheDownload()) {
            offlineCacheTrigger.startBackgroundSync(OfflineCacheRequestType.Action.INSTANCE);
        }
    }

    /**
     * Offers an action that opens wireless settings and dismisses the snackbar.
     */
    private void showOfflineWarningSnackbar() {
        CustomSnackbar snackbar = CustomSnackbar.fromResource(StringRes.offlineWarning, Severity.WARNING, customThemeManager.getValue())
            .setActionResource(StringRes.openSettings, this::openSettingsAction);
        if (currentContext() != null) {
            showSnackbar(snackbar, currentContext().getString(StringRes.offlineWarning));
        }
    }

    /**
     * Validates the credentials typed into the credentials dialog that openSignatureFlow shows.
     * With no sync component the request is dropped and only logged; otherwise the answer arrives
     * on the main thread in handleCredentialsResponse, and a failure shows a generic error
     * snackbar and hides progress.
     */
    @SuppressLint("CheckResult")
    public void sendRestRequest(String credentials) {
        AuthFlow restClient = serviceNowManager.getSyncComponent();
        if (restClient != null) {
            restClient.validateCredentials(credentials).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(validateCredentialsResponse -> handleCredentialsResponse(validateCredentialsResponse), throwable -> onSyncError(throwable));
            return;
        }
        timber.log.Timber.d("Rest client is lost");
    }

    /**
     * On valid credentials the dialog closes and pendingWriteBack is sent. Otherwise the dialog
     * stays open with the server message, or the generic error when there is no response, and
     * pendingWriteBack is kept so the user can try again.
     */
    private void handleCredentialsResponse(ValidateCredentialsResponse restResponse) {
        Fragment credentialsFragment = host.getFragmentManager().findFragmentByTag("credentials_dialog");
        TextInputDialog dialog = credentialsFragment instanceof TextInputDialog ? (TextInputDialog) credentialsFragment : null;

        boolean isValid = restResponse != null && restResponse.isValid();
        if (isValid) {
            if (dialog != null) dialog.dismissAllowingStateLoss();
            saveAndExecute(pendingWriteBack, true);
            pendingWriteBack = null;
            return;
        }

        String err = restResponse != null ? restResponse.getMessage() : currentContext().getString(StringRes.genericError);
        if (dialog != null) {
            dialog.showError(err);
            dialog.hideProgress();
        }
    }

    /**
     * Turns a failed write-back into one error alert. Both re-auth failure kinds clear the manager
     * caches and get their own message; any other throwable gets the generic error. Nothing is
     * shown when the host has no context.
     */
    private void handleWriteBackError(WriteBackAction action, Throwable throwable) {
        Context context = currentContext();
        if (context == null) {
            return;
        }
        ReAuthFailureReason reAuthResult = alpAuthHandler.toReAuthResult(throwable);
        if (reAuthResult == ReAuthFailureReason.RE_AUTH_FAILED || reAuthResult == ReAuthFailureReason.RE_AUTH_FAILED_USER_MISMATCH) {
            serviceNowManager.clearCaches();
        }
        String message;
        switch (reAuthResult) {
            case RE_AUTH_FAILED:
                message = context.getString(StringRes.reAuthFailed);
                break;
            case RE_AUTH_FAILED_USER_MISMATCH:
                message = context.getString(StringRes.reAuthUserMismatch);
                break;
            default:
                message = context.getString(StringRes.genericError);
                break;
        }
        showAlerts(Collections.singletonList(new AlertModel(null, message, AlertModel.AlertType.error)), false);
        Logger2.logException(throwable, message);
        alpAuthHandler.trackReAuthFailure(action, message);
    }

    private void openSettingsAction(Snackbar snackbar) {
        openWirelessSettings();
        snackbar.dismiss();
    }

    /**
     * When no activity handles the wireless settings intent, an error snackbar with the no-app
     * message is shown instead.
     */
    private void openWirelessSettings() {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        if (currentContext() != null && intent.resolveActivity(currentContext().getPackageManager()) != null) {
            currentContext().startActivity(intent);
        } else {
            showNoNetworkMessage();
        }
    }

    /**
     * True when at least one alert has type error; a null response or null or empty alerts give
     * false. For example [warning, error] gives true and [warning, warning] gives false.
     */
    private boolean hasErrorAlert(AlertResponse response) {
        if (response == null || response.getAlerts() == null || response.getAlerts().isEmpty()) {
            return false;
        }
        for (AlertModel alert : response.getAlerts()) {
            if (alert.getType() == AlertModel.AlertType.error) {
                return true;
            }
        }
        return false;
    }

    private static boolean isErrorAlert(AlertModel alert) {
        return alert.getType() == AlertModel.AlertType.error;
    }

    private void showMessageSnackbar(String message) {
        showSnackbarAfterShortDelay(
                SnackbarFactory.createWarningSnackbar(message, customThemeManager.getValue()),
                message
        );
    }

    /**
     * With shouldPersistAlerts, the error snackbar is built from a resource and success uses the
     * regular success style; without it, error uses the plain error style and success the brief
     * one. The alerts screen built here becomes the secondary action for one alert, or the main
     * intent for several alerts when a dynamic menu exists. An empty list takes the several-alerts
     * branch.
     */
    public CustomSnackbar buildAlertSnackbar(
            List<AlertModel> alerts, String message, boolean showError, boolean shouldPersistAlerts) {

        CustomSnackbar customSnackbar = null;
        if (shouldPersistAlerts) {
            customSnackbar = showError
                    ? SnackbarFactory.createErrorSnackbarFromResource(message, customThemeManager.getValue())
                    : SnackbarFactory.createSuccessSnackbar(message, customThemeManager.getValue());
        } else {
            customSnackbar = showError
                    ? SnackbarFactory.createErrorSnackbar(message, customThemeManager.getValue())
                    : SnackbarFactory.createSuccessSnackbarBrief(message, customThemeManager.getValue());
        }

        DestinationScreen screen = DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.ALERTS,
                AlertsFragment.createArgs(alerts, currentAlpId));
        SnackbarAction snackbarAction = SnackbarAction.ofDestination(StringRes.viewAlerts, screen);
        customSnackbar.setScreenId(currentAlpId);

        // A single alert gets its own action; several alerts link to the alerts screen
        if (alerts.size() == 1) {
            AlertModel alert = alerts.get(0);
            if (alert.getRedirection() != null) {
                Redirection redirection = alert.getRedirection();
                String destinationDocumentId = redirection.getDestinationDocumentId();
                // The destination metadata is looked up when the snackbar is built, not when Open
                // is tapped; null metadata makes openParamsOrExecute show the not-found error.
                DocumentMetadata destinationMetadata = documentRepository.getDocumentMetadata(destinationDocumentId);
                customSnackbar.setActionResource(StringRes.open,
                    snackbarView -> openAlertRedirection(alert, destinationMetadata, snackbarView)
                );
            } else {
                customSnackbar.setActionResource(StringRes.dismiss,
                    Snackbar::dismiss
                );
            }
            customSnackbar.setSecondaryIntent(snackbarAction);
        } else {
            //handling snackbar click from dynamic menu
            if (getDynamicMenuHost() != null) {
                customSnackbar.setIntent(snackbarAction);
            } else {
                final Context ctx = currentContext();
                if (ctx != null) {
                    // Without a dynamic menu the action starts AlertActivity with the alerts and
                    // the current alp id.
                    customSnackbar.setActionResource(StringRes.viewAlerts,
                            snackbarView -> openAlertsScreen(ctx, alerts, snackbarView));
                } else {
                    Logger2.log("Context and FragmntStackManager null in ActionManager.getCustomSnackbar");
                }
            }

        }

        return customSnackbar;
    }

    /**
     * Opens the alert's redirection through openParamsOrExecute with no source document id.
     */
    private void openAlertRedirection(AlertModel alertModel, DocumentMetadata destinationMetadata, Snackbar snackbarView) {
        openParamsOrExecute(
            alertModel.getRedirection(),
            destinationMetadata,
            null
        );
    }

    private void openAlertsScreen(Context context, List<AlertModel> alerts, Snackbar snackbar) {
        AlertActivity.start(context, alerts, currentAlpId);
    }

    /**
     * Single entry-point for any rest action.
     */
    @SuppressLint("CheckResult")
    public void executeAction(
            WriteBackAction action,
            boolean showLoading,
            boolean closeParentScreen) {
        // A null action is ignored before any tracking or re-auth handling.
        if (action == null) {
            return;
        }
        // When the re-auth helper reports that this action needs a fresh login, it stores the
        // action and the SSO login starts; retryPendingAction resends it when
        // processActivityResult sees code 5555.
        alpAuthHandler.trackReAuthButtonTap(action);

        // The action needs a fresh login before it can be sent
        if (alpAuthHandler.processReAuth(action)) {
            startSsoLogin(action);
            return;
        }

        // Destination parameters and encryption overrides are applied to the action before it is
        // sent, so the request carries them.
        applyAutoRedirectParams(action);
        applyFieldOverrides(action);

        if (showLoading) {
            showProgress();
        }

        // The write-back runs on the io scheduler. doOnEvent starts the render trace on either
        // outcome, doOnSubscribe starts the function trace, and doFinally, placed after observeOn,
        // clears the re-auth state once the call ends. Success and failure are handled on the main
        // thread by onWriteBackSuccess and onWriteBackError.
        documentRepository.executeWriteBack(
                currentAlpId,
                currentParams,
                currentMasterDocId,
                resultLimit,
                action,
                closeParentScreen
        )
        .doOnEvent((r, t) -> onActionResponse(action, r, t))
        .doOnSubscribe(disposable -> trackActionResult(action, disposable))
        .doOnError(timber.log.Timber::e)
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> onWriteBackFinished(action))
        .subscribe(
                r -> onWriteBackSuccess(action, showLoading, closeParentScreen, r),
                t -> onWriteBackError(showLoading, action, t)
        );
    }

    /**
     * Consumes the single-use re-auth token and ends the re-auth-in-progress state that
     * retryPendingAction raised, after either outcome.
     */
    private void onWriteBackFinished(WriteBackAction action) throws Throwable {
        alpAuthHandler.consumeSingleUseReAuth(action);
        alpAuthHandler.setReAuthInProgress(false);

    }

    /**
     * A no-network failure with attachment upload and offline sync both enabled returns at once,
     * leaving the write-back saved by saveAndExecute in writebackQueue and its completion in
     * completeActionMap. Any other failure empties the queue, drops the completion without calling
     * it and updates the offline banner. An EOFException then stops silently; other throwables
     * show an error alert and record the performance traces.
     */
    private void onWriteBackError(boolean showLoading,
                                  WriteBackAction action, Throwable throwable) throws Throwable {
        if (showLoading) {
            hideProgress();
        }
        if (attachmentFeatureGate.isAttachmentUploadEnabled()
                && throwable instanceof ConnectivityError.NoNetworkConnectivityException) {
            OfflineSyncManager syncManager = dialogAdapter;
            if (syncManager != null && syncManager.isFeatureEnabled()) {
                return;
            }
        }

        writebackQueue.clearActions();
        completeActionMap.remove(action.completeActionId);
        offlineBannerPresenter.onConnectivityChanged();

        if (throwable instanceof EOFException) {
            return;
        }
        handleWriteBackError(action, throwable);
        resetAnalyticsState();
    }

    /**
     * Runs in a fixed order: the queue is emptied, an offline cache download may start, location
     * tracking is saved only for a successful response, progress hides when it was shown, alerts
     * are handled, and then the completion callback fires, even when the response holds error
     * alerts. Success analytics are sent only without error alerts.
     */
    private void onWriteBackSuccess(WriteBackAction action, boolean showLoading, boolean closeParentScreen, AlertResponse r) throws Throwable {
        writebackQueue.clearActions();

        handleOfflineCacheTrigger(r);
        //add location tracking if no exception
        if (r.isSuccessful()) {
            saveLocationTracking(action.locationTracking);
        }

        if (showLoading) {
            hideProgress();
        }

        // saveAndExecute always passes true here, so every response sent through it reaches
        // handleAlertsResponse.
        if (closeParentScreen) {
            handleAlertsResponse(r, action);
        }

        final ActionEvent completion = completeActionMap.remove(action.completeActionId);
        if (completion != null) {
            completion.onActionFinished();
        }
        resetAnalyticsState();

        if (!hasErrorAlert(r)) {
            appseeAnalyticsProvider.get()
                    .trackFunctionSuccess(action.getRedirection(),
                            offlineModeManager.isOffline(),
                            resolveCompletionTitle(action),
                            action.getActionMetadata()
                    );
        }
        alpAuthHandler.trackReAuthSuccess(action, r);
    }

    /**
     * When the action started on the current alp, the analytics current screen name is used;
     * otherwise the current alp's document name, or an empty string when its metadata is missing.
     */
    private String resolveCompletionTitle(WriteBackAction action) {
        if (matchesPreviousAlp(action)) {
            return appseeAnalyticsProvider.get().getCurrentScreen();
        }
        DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(currentAlpId);
        if (documentMetadata != null) return documentMetadata.getName();

        return "";
    }

    /**
     * Error alerts are only shown; any other response goes through handleResponse, with the
     * action's shouldBlockActionCompletion in the closeParentScreen slot.
     */
    private void handleAlertsResponse(AlertResponse response, WriteBackAction action) {
        if (hasErrorAlert(response)) {
            showAlerts(response.getAlerts(), response.shouldPersistAlerts());
        } else {
            handleResponse(response, action.shouldBlockActionCompletion(), action.refreshParameterScreenAfterAction);
        }
    }

    public void setListener(ActionListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * The context object must be the WriteBackAction that opened the params screen; anything else
     * throws ClassCastException. The collected values replace the action's params, then a trace
     * starts and the action is sent.
     */
    public void onParamsCollected(List<ParamValue<?>> params, Object context) {
        WriteBackAction request = (WriteBackAction) context;
        request.setParams(params);

        String id = request.actionMetadata.getId();
        String name = request.actionMetadata.getName();

        performanceTraceRouter.startTraceMetadata(TraceBundleFactory.INSTANCE.createActionMetadata(id,name));
        saveAndExecute(request, true);
    }

    /**
     * Does nothing unless a write-back is waiting. The new value is merged in, then a confirmation
     * text leads to the confirmation dialog, which receives the action itself, and otherwise the
     * action is sent. Either way pendingWriteBack is cleared afterwards.
     */
    public void onParamValueChanged(ParamValue paramValue) {
        if (pendingWriteBack == null) {
            return;
        }

        replaceParamValue(paramValue);

        Redirection redirection = pendingWriteBack.getRedirection();
        if (redirection != null && !TextUtils.isEmpty(redirection.getConformationText())) {
            showConfirmationDialog(pendingWriteBack);
        } else {
            saveAndExecute(pendingWriteBack, true);
        }
        pendingWriteBack = null;
    }

    /**
     * Replaces the pending action's param value with the same id, or appends it if none matches.
     */
    public void replaceParamValue(ParamValue value) {
        // Expects pendingWriteBack and its params to be set. Ids are compared with
        // TextUtils.equals, so two null ids match. Example: params [a=1, b=2] with b=5 become
        // [a=1, b=5]; with c=3 they become [a=1, b=2, c=3].
        for (int i = 0; i < pendingWriteBack.params.getParamValues().size(); i++) {
            ParamValue<?> currentValue = pendingWriteBack.params.getParamValues().get(i);
            if (TextUtils.equals(value.getId(), currentValue.getId())) {
                pendingWriteBack.params.getParamValues().set(i, value);
                return;
            }
        }
        pendingWriteBack.params.getParamValues().add(value);
    }

    public void resumePendingAction() {
        if (pendingWriteBack == null) return;
        // The field is cleared before routing because routeWriteBack may store this or another
        // action in pendingWriteBack for its next dialog.
        WriteBackAction action = pendingWriteBack;
        pendingWriteBack = null;
        routeWriteBack(action);
    }

    private void applyFieldOverrides(WriteBackAction action) {
        applyEncryptionOverrides(action.redirection,
                action.getParams());
    }

    /**
     * Uses the redirection's overrides keyed by parameter id. An override with an encryption
     * context sets only that context; otherwise its encryption field and table are copied.
     * Example: overrides {x: context C, y: field F and table T} give x the context C and y the
     * field F and table T, while a value with no override stays untouched. An empty override map
     * returns before the params are read.
     */
    private void applyEncryptionOverrides(Redirection redirection, List<ParamValue<?>> params) {
        Map<String, FieldPropertyOverrides> fieldPropertyOverrides = redirection.getFieldPropertyOverrides();
        if (fieldPropertyOverrides.isEmpty()) {
            return;
        }
        for (ParamValue<?> value : params) {
            FieldPropertyOverrides overrides = fieldPropertyOverrides.get(value.getId());
            if (overrides == null) {
                continue;
            }
            if (overrides.getEncryptionContext() != null) {
                value.setEncryptionContext(overrides.getEncryptionContext());
                continue;
            }
            value.setEncryptionField(overrides.getEncryptionField());
            value.setEncryptionTable(overrides.getEncryptionTable());
        }
    }

    /**
     * Applies only to a redirection with an auto-redirect destination whose metadata is known:
     * default values are built from that destination's param fields with no explicit values and
     * stored as the action's destination parameters.
     */
    private void applyAutoRedirectParams(WriteBackAction pending) {
        if (pending.getRedirection() == null) return;
        String destinationDocId = pending.getRedirection().getAutoRedirectDestinationId();
        if (TextUtils.isEmpty(destinationDocId)) return;
        DocumentMetadata destinationMetadata = documentRepository.getDocumentMetadata(destinationDocId);

        if (destinationMetadata != null) {
            List<ParamValue<?>> destParams = ParamValueUtils.buildParamValues(
                            host.getContext(),
                            destinationMetadata.getParamFields(),
                            null);
            pending.setDestinationDocParams(destParams);
        }
    }

    /**
     * Does nothing when the host has no dynamic menu. The current alp id and the source document
     * go into the destination screen.
     */
    public void openDynamicScreen(Redirection redirection,
                                  List<ParamValue<?>> inputParams,
                                  ParameterData inputParamData,
                                  String sourceDocumentId) {
        ScreenStack screenStack = getDynamicMenuHost();
        if (screenStack != null) {
            DestinationScreen dest = DestinationScreenFactory.createRedirectionScreen(redirection, inputParams, inputParamData, this.currentAlpId, sourceDocumentId);
            screenStack.push(dest);
        }
    }

    /**
     * Besides pushing the screen, opening a list or either calendar screen records a document-open
     * event with the offline flag, for the document id found in the screen arguments.
     */
    public void showDestinationScreen(DestinationScreen screen) {
        ScreenStack screenStack = getDynamicMenuHost();
        if (screenStack != null) {
            screenStack.push(screen);
            if (screen instanceof DestinationScreen.StaticDestinationScreen) {
                DestinationScreen.StaticDestinationScreen staticScreen = (DestinationScreen.StaticDestinationScreen) screen;
                if (staticScreen.getStaticScreenType() == DestinationScreen.StaticDestinationScreen.StaticScreenType.LIST
                        || staticScreen.getStaticScreenType() == DestinationScreen.StaticDestinationScreen.StaticScreenType.CALENDAR
                        || staticScreen.getStaticScreenType() == DestinationScreen.StaticDestinationScreen.StaticScreenType.CALENDAR2) {
                    String documentId = DocumentBaseFragment.getDocumentId3(staticScreen.getArgs());
                    DocumentMetadata metadata = documentRepository.getDocumentMetadata(documentId);
                    AppseeAnalytics analytics = getAnalytics();
                    if (analytics != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineModeManager.isOffline());
                        analytics.trackDocumentOpen(metadata, params);
                    }
                }
            }
        }
    }

    public void showErrorMessageRes(int resId) {
        final Context ctx = currentContext();
        if (ctx != null) {
            showErrorSnackbarMessage(ctx.getString(resId));
        }
    }

    private void saveLocationTracking(LocationTracking locationTracking) {
        geolocationPreferences.onTrackingAction(locationTracking);
    }

    /**
     * The message goes to onlineUpdateListener while offline and to updateMessenger while online.
     */
    private void notifyRefresh(String msg) {
        if (offlineModeManager.isOffline()) {
            onlineUpdateListener.onUpdate(msg);
        } else {
            updateMessenger.onMessage(msg);
        }
    }

    private void trackActionResult(WriteBackAction action, io.reactivex.rxjava3.disposables.Disposable d) throws Throwable {
        trackActionExecution(action, this.currentAlpId);
    }

    /**
     * Skipped offline. When the action started on the current alp, or the current alp is unknown,
     * the trigger screen is the previous alp and its name comes from analytics; otherwise the name
     * is that of the screen id's document. Function name and UI location are added when present.
     */
    private void trackActionExecution(WriteBackAction action, String screenId) {
        if (offlineModeManager.isOffline()) return;

        Map<AttributeKey, String> trackAttrs = new HashMap<>();
        String previousAlpId = action.previousAlpId;
        String triggerScreenId = screenId;
        String triggerScreenName = "";
        if (matchesPreviousAlp(action)) {
            if (appseeAnalyticsProvider.get() != null) {
                triggerScreenName = appseeAnalyticsProvider.get().getCurrentScreen();
            }
            triggerScreenId = previousAlpId;
        } else {
            DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(screenId);
            if (documentMetadata != null) {
                triggerScreenName = documentMetadata.getName();
            }
        }
        trackAttrs.put(AttributeKey.ScreenIdTrigger, triggerScreenId);
        if (triggerScreenName != null) {
            trackAttrs.put(AttributeKey.ScreenNameTrigger, triggerScreenName);
        }
        ActionMetadataModel actionMetadata = action.getActionMetadata();
        if (actionMetadata != null) trackAttrs.put(AttributeKey.FunctionName, actionMetadata.getName());

        Redirection redirection = action.redirection;
        if (redirection != null) trackAttrs.put(AttributeKey.Location, redirection.getUILocation());

        TraceMetadataBundle traceMetadataBundle = TraceBundleFactory.INSTANCE.createFunctionMetadata(trackAttrs);
        performanceTraceRouter.startTraceMetadata(traceMetadataBundle);
    }

    /**
     * True when there is no current alp but a previous one, or when both ids are equal, including
     * both null. Example: previous A with current null gives true, A with A gives true, A with B
     * gives false.
     */
    private boolean matchesPreviousAlp(WriteBackAction pending) {
        String previousAlpId = pending.previousAlpId;
        return (currentAlpId == null && previousAlpId != null) ||
                Objects.equals(previousAlpId, currentAlpId);
    }

    /**
     * With attachment upload enabled the request is queued first, so onWriteBackError can leave it
     * there for offline sync. The write-back is then sent with closeParentScreen true.
     */
    public void saveAndExecute(WriteBackAction request, boolean showLoading) {

        if (attachmentFeatureGate.isAttachmentUploadEnabled()) {
            timber.log.Timber.d("saving writeback");
            writebackQueue.addWriteback(new WritebackDetails(this, request, showLoading, true));
        }
        executeAction(request, showLoading, true);
    }


    private void showToastFailure() {
        if(currentContext() != null) {
            Toast.makeText(currentContext(), StringRes.mamBlocked, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs an offline action on the io scheduler and hands the response to handleAlertsOrRefresh;
     * a failure shows one generic error alert.
     */
    public void fetchAndShowResponse(int paramDocId, List<ParamValue<?>> paramValues, ParameterData paramData) {
        showProgress();
        documentRepository.executeOfflineAction(paramDocId, paramValues, paramData)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(actionResponse -> handleAlertsOrRefresh(actionResponse), throwable -> onOfflineActionError(throwable));
    }

    /**
     * Error alerts go through showAlerts. Other responses reach only a live listener, followed by
     * finishWithAlerts; without a listener nothing is shown.
     */
    private void handleAlertsOrRefresh(AlertResponse response) throws Throwable {
        hideProgress();
        if (hasErrorAlert(response)) {
            showAlerts(response.getAlerts(), false);
        } else {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onAlertsWithScreen(
                    response.getAlerts(),
                    false,
                    null,
                    null,
                    null,
                    false
                );
                finishWithAlerts(response.getAlerts(), false, null, null, false);
            }
        }
    }

    private void onOfflineActionError(Throwable throwable) throws Throwable {
        hideProgress();
        if (currentContext() != null) {
            String message = currentContext().getString(StringRes.genericError);
            showAlerts(Collections.singletonList(new AlertModel(null, message, AlertModel.AlertType.error)), false);
        }
    }

    private void onSyncError(Throwable throwable) throws Throwable {
        showErrorSnackbar(throwable);
        hideProgress();
        Logger.logException(throwable);
    }

    private void showProgress() {
        progressDialogController.show();
    }

    private void hideProgress() {
        progressDialogController.hide();
    }

    private void dismissDialogIfShown() {
        // Runs only when the host activity is a FragmentActivity and the feedback prompt is due
        // for the context.
        if (host.getActivity() instanceof FragmentActivity && feedbackNavigator.shouldShowFeedback(currentContext())) {
            feedbackNavigator.showFeedbackPrompt((FragmentActivity) host.getActivity());
        }
    }

    /**
     * Without a live SnackbarHost the snackbar goes straight to receiver2.
     */
    private void showSnackbar(CustomSnackbar snackbar, String msg) {
        SnackbarHost display = containerRef != null ? containerRef.get() : null;
        if (display != null) display.showSnackbar(snackbar, msg);
        else enqueueSnackbar(snackbar);
    }

    private void showErrorSnackbar(Throwable throwable) {
        Context ctx = currentContext();
        if (ctx == null) return;
        showErrorSnackbarMessage(ctx.getString(StringRes.genericError));
        Logger2.logException(throwable, ctx.getString(StringRes.genericError));
    }

    /**
     * Shows one warning alert in the warning style, with a secondary action to the alerts screen
     * for that alert.
     */
    private void showSingleAlertSnackbar(AlertModel alert) {
        String msg = alert.getBody();
        CustomSnackbar customSnackbar = SnackbarFactory.createWarningSnackbar(msg, customThemeManager.getValue());
        DestinationScreen destinationScreen = DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.ALERTS,
            AlertsFragment.createArgs(alert, currentAlpId));
        customSnackbar.setSecondaryIntent(SnackbarAction.ofDestination(StringRes.viewAlerts, destinationScreen));
        showSnackbarAfterShortDelay(customSnackbar, msg);
    }

    /**
     * Without a host, the fallback is posted 250 ms later on mainHandler; showSnackbarAfterDelay
     * does the same with 800 ms.
     */
    private void showSnackbarAfterShortDelay(CustomSnackbar snackbar, String msg) {
        SnackbarHost display = containerRef != null ? containerRef.get() : null;
        if (display != null) display.showShortDelaySnackbar(snackbar, msg);
        else mainHandler.postDelayed(() -> showSnackbarFromTimer(snackbar), 250L);
    }

    private void showSnackbarFromTimer(CustomSnackbar snackbar) {
        enqueueSnackbar(snackbar);
    }

    private void showSnackbarAfterDelay(CustomSnackbar snackbar, String msg) {
        SnackbarHost display = containerRef != null ? containerRef.get() : null;
        if (display != null) display.showSnackbarDelayed(snackbar, msg);
        else mainHandler.postDelayed(() -> showSnackbarNowAction(snackbar), 800L);
    }

    /**
     * Steps run in order: close the current screen when asked, navigate to the destination screen
     * or redirection, show alerts, then the feedback prompt if due. A fragment host removes its
     * own tag from the screen stack; an activity host calls removeFragment through its menu
     * provider, which must not be null.
     */
    private void finishWithAlerts(List<AlertModel> alerts, boolean shouldDismissScreen, DestinationScreen destinationScreen, Redirection redirection, boolean shouldPersistAlerts) {
        if (shouldDismissScreen) {
            if (host instanceof FragmentHost) {
                popDynamicFragment();
            } else if(host instanceof ActivityHost){
                (host.getMenuProvider().get()).removeFragment();
            }
        }

        navigateToScreen(destinationScreen, redirection);
        showAlertsIfAny(alerts, shouldPersistAlerts);
        dismissDialogIfShown();
    }

    private void popDynamicFragment() {
        FragmentHost fragmentHost = (FragmentHost) this.host;
        ScreenStack screenStack = getDynamicMenuHost();
        if (screenStack != null) {
            screenStack.removeByTag(fragmentHost.getTag());
        }
    }

    /**
     * A destination screen is used only when a dynamic menu exists; otherwise a redirection, if
     * any, opens its document.
     */
    private void navigateToScreen(DestinationScreen destinationScreen, Redirection redirection) {
        ScreenStack screenStack = getDynamicMenuHost();
        if (destinationScreen != null && screenStack != null) {
            screenStack.push(destinationScreen);
            return;
        }
        if (redirection != null) {
            navigateToDocument(redirection, null);
        }
    }

    /**
     * With a live listener, alerts go to the listener and the listener reference held by
     * parameterDocumentManager is cleared; a snackbar is also shown only when the host activity is
     * ParamsActivity, which is finished first. A reference whose listener is gone shows nothing.
     * With no listener reference the snackbar uses the error style whatever the alert types.
     */
    private void showAlerts(List<AlertModel> alerts, boolean shouldPersistAlerts) {
        if (listenerRef != null) {
            ActionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onAlerts(alerts, shouldPersistAlerts);
                parameterDocumentManager.setActivityRef(null);
                // An open params screen is closed so the alerts show on the screen below it
                Activity activity = host.getActivity();
                if (activity instanceof ParamsActivity) {
                    activity.finish();
                    showAlertSnackbar(true, alerts, shouldPersistAlerts);
                }

            }
        } else {
            showAlertSnackbar(true, alerts, shouldPersistAlerts);
        }
    }


    private boolean isModal(PresentationStyle style) {
        return style != PresentationStyle.SCREEN;
    }

    /**
     * Sends the write-back only when the location permission was granted; otherwise the action
     * goes no further.
     */
    private void executeIfConfirmed(WriteBackAction request, List<? extends ParamValue<?>> params, ParameterData destParamData, ParameterDocumentProperties pdp, boolean confirmed) {
        if (confirmed) {
            executeWriteBack(request, params, destParamData, pdp);
        }
    }

    /**
     * Sends the write-back whatever the permission answer, with neither parameter data nor
     * document properties.
     */
    private void executeWriteBackNoData(WriteBackAction request, List<? extends ParamValue<?>> params, boolean confirmed) {
        executeWriteBack(request, params, null, null);
    }

    /**
     * With location permission already granted the write-back runs at once; otherwise the
     * permission is requested with code 1111 and pendingResultCallback continues the action.
     */
    private void requestLocationThenExecute(WriteBackAction request, List<? extends ParamValue<?>> params, ParameterData paramData, ParameterDocumentProperties pdp) {
        if (isOnline()) {
            executeWriteBack(request, params, paramData, pdp);
        } else {
            String message = resources.getString(StringRes.locationPermissionRationale);
            host.requestPermissions(message, LocationHelper.getLocationPermissionList(), 1111);
        }
    }

    /**
     * Parameters come from one of three sources: document properties together with data, data
     * alone, or values built from the action's param fields and redirection. The acknowledgement
     * dialog then comes first, unless there is none or the parameter data is already ready for
     * write-back.
     */
    private void executeWriteBack(WriteBackAction request, List<? extends ParamValue<?>> params, ParameterData paramData, ParameterDocumentProperties pdp) {

        ActionMetadataModel actionMetadata = request.getActionMetadata();
        Redirection redirection = request.getRedirection();


        if (pdp != null) {
            request.setParameterDocumentProperties(pdp);
            request.setParameterData(paramData);
        } else if (paramData != null) {
            request.setParameterData(paramData);
        } else {
            // When params are given they are merged with these built values by
            // ParamValueUtils.mergeParamValues; with none, the built values are used alone.
            List paramValues = ParamValueUtils.buildParamValues(currentContext(), actionMetadata.getParamFields(), redirection.getParams(actionMetadata));
            request.setParams(params != null ? ParamValueUtils.mergeParamValues(paramValues, params) : paramValues);
        }

        // Acknowledgement is asked for unless the parameter data is already ready for write-back
        if (redirection.getAcknowledgement() != null && (paramData == null || !paramData.isReadyForWriteback())) {
            showAcknowledgement(request);
        } else {
            routeWriteBack(request);
        }

    }

    /**
     * Sends at once when the redirection has no confirmation text; otherwise the confirmation
     * dialog takes over.
     */
    private void showConfirmationDialogOrSave(WriteBackAction request) {
        if (TextUtils.isEmpty(request.getRedirection().getConformationText())) {
            saveAndExecute(request, true);
            return;
        }
        showConfirmationDialog(request);
    }

    /**
     * Records the load, render and function execution traces started along the write-back.
     */
    private void resetAnalyticsState() {
        performanceTraceRouter.recordPerformanceTrace(Trace2.LoadWritebackTrace.INSTANCE);
        performanceTraceRouter.recordPerformanceTrace(Trace2.RenderWritebackTrace.INSTANCE);
        performanceTraceRouter.recordPerformanceTrace(Trace2.FunctionExecutionTelemTrace.INSTANCE);
    }


    /**
     * Stores the action with the re-auth helper and starts the login with code 5555;
     * processActivityResult then calls retryPendingAction.
     */
    private void startSsoLogin(WriteBackAction request) {
        alpAuthHandler.setWriteBackAction(request);
        SSOLoginActivity.startReAuthLogin(host.getActivity(), 5555);
    }

    private void startChatSession(ChatActionModel chatActionModel) throws Throwable{
        if(currentContext() != null) {
            chatLaunchHelper.launchChat(currentContext(), chatActionModel);
        }
    }

    /**
     * Moves a write-back action to its next step: parameter document, legacy parameter screen,
     * signature, parameter input, confirmation or execution.
     */
    @SuppressLint("CheckResult")
    private void routeWriteBack(final WriteBackAction request) {

        ActionMetadataModel actionMetadata = request.getActionMetadata();
        Redirection redirection = request.getRedirection();
        ParameterData parameterData = request.parameterData;
        ParameterDocumentProperties parameterDocProps = request.parameterDocumentProperties;

        // Retained parameter screen data means values are already collected, so every other
        // collection step is skipped.
        if (request.shouldRetainParameterScreenData) {
            showConfirmationDialogOrSave(request);
            return;
        }

        // Parameter document properties that did not come from a submit need the parameter
        // document first: embedded, then prefetched, then fetched through
        // parameterDocumentManager.
        if (parameterDocProps != null && !parameterDocProps.isFromSubmit()) {
            Redirection paramDocRedirection = parameterDocProps.getParameterDocumentRedirection();
            FullDocumentNetworkModel embeddedDoc = parameterDocProps.getEmbeddedParameterDocument();

            // If parameter redirect exists and no embedded model, try to find prefetched document
            if (embeddedDoc == null && paramDocRedirection != null) {
                embeddedDoc = parameterDocumentManager.findPrefetchedDocument(paramDocRedirection);
                request.fetchedParameterDocument = embeddedDoc;
            }

            if (embeddedDoc != null) {

                executeWriteBackWithDocument(request, embeddedDoc.getId());
            } else {
                // The fetched document goes to onParameterDocumentFetched while progress shows; a
                // failure shows the parameter-load snackbar.
                parameterDocumentManager.fetchDocument(paramDocRedirection)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> showProgressOnStart(d))
                        .doFinally(() -> hideProgress())
                        .subscribe(doc -> onParameterDocumentFetched(request, doc), throwable -> onFetchParamError(throwable));
            }
        } else if (parameterData != null && parameterData.getId() != null && !parameterData.isReadyForWriteback()) {
            // Parameter data with an id that is not yet ready opens the parameter screen for that
            // id.
            openParameterScreen(request, parameterData.getId());
        }
        else if (redirection.getSign() != null) {
            // A signature or credentials requirement is handled before any user-entered fields.
            openSignatureFlow(request);
        } else if (!redirection.isDirect() && ParamValueUtils.hasUserSourceInput(actionMetadata.getParamFields())) {
            // A non-direct redirection with user-entered fields collects them in an overlay text
            // dialog or in the params activity, depending on the param form.
            if (ParamValueUtils.isOverlay(actionMetadata.getParamFormNetworkModel())) {
                openModalTextField(request);
            } else {
                if (reuseParamsRef) {
                    WeakReference<ActionListener> reference = listenerRef;
                    if (reference != null) {
                        parameterDocumentManager.setActivityRef(reference);
                    }
                }
                openParamsActivity(request);
            }
        } else {
            // Nothing is left to collect: the action is confirmed if needed, then sent.
            confirmOrComplete(request);
        }
    }

    @SuppressLint("CheckResult")
    private void executeWriteBackWithDocument(WriteBackAction request, String embeddedDocId) {
        // A parameter document without inputs is processed for its page and then sent; one with
        // inputs opens the parameter screen, or goes to executeReturnedWriteBack when screen data
        // is retained.
        if (request.hasNoInputValues(documentInputValidator)) {
            parameterDocumentManager.processDocumentForPage(request.getEmbeddedOrFetchedParameterDocument(), null)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            doc -> onFetchedParameterDocument(request, doc),
                            Logger::logException
                    );
        } else {
            if (request.shouldRetainParameterScreenData) {
                executeReturnedWriteBack(request.redirection, request.parameterData, request.previousDocumentId, request.parameterDocumentProperties.getAllInputs(), request.parameterDocumentProperties, request.locationTracking, request.refreshParameterScreenAfterAction);
            } else {
                openParameterScreen(request, embeddedDocId);
            }
        }
    }


    /**
     * Uses the error style when any alert is an error; null or empty alerts show nothing.
     */
    private void showAlertsIfAny(List<AlertModel> alerts, boolean shouldPersistAlerts) {
        if (alerts != null && !alerts.isEmpty()) {
            boolean hasError = alerts.stream().anyMatch(alert -> isErrorAlert(alert));
            showAlertSnackbar(hasError, alerts, shouldPersistAlerts);
        }
    }

    /**
     * A null redirection shows an error. Online, with a context and cleartext not blocked,
     * offlineFormRedirectHandler decides whether to continue or show the offline warning; offline
     * or with cleartext blocked, that check is skipped and the redirection is dispatched directly.
     */
    public void startRedirection(Redirection redirection,
                                  String previousDocumentId,
                                  String previousAlpId,
                                  String masterItemId,
                                  ActionEvent completion,
                                  List<? extends ParamValue<?>> paramValues,
                                  ParameterData paramData,
                                  boolean isFavoriteFormScreen,
                                  ParameterDocumentProperties pdp,
                                  String title,
                                  LocationTracking locationTracking,
                                  String offlineCacheKey,
                                  boolean shouldRetainParameterScreenData,
                                  boolean refreshParameterScreenAfterAction,
                                  boolean shouldBlockActionCompletion) {

        if (redirection == null) {
            timber.log.Timber.e("Redirection is null");
            if (currentContext() != null) {
                showErrorSnackbarMessage(currentContext().getString(StringRes.redirectionMissing));
            }
            return;
        }

        if (!offlineModeManager.isOffline() && currentContext() != null &&
                !CleartextPolicy.isCleartextBlocked(currentContext())) {
            offlineFormRedirectHandler.checkRedirection(
                redirection,
                () -> executeRedirectionFor(redirection, previousDocumentId, previousAlpId, masterItemId, completion, paramValues, paramData, isFavoriteFormScreen, pdp, title, locationTracking, offlineCacheKey, shouldRetainParameterScreenData, refreshParameterScreenAfterAction, shouldBlockActionCompletion),
                () -> showOfflineWarningAndReturn()
            );
        } else {
            dispatchRedirection(redirection, previousDocumentId, previousAlpId, masterItemId, completion, paramValues, paramData, isFavoriteFormScreen, pdp, title, locationTracking, offlineCacheKey, shouldRetainParameterScreenData, refreshParameterScreenAfterAction, shouldBlockActionCompletion);
        }
    }

    /**
     * TO_ACTION builds a write-back, using defaultCompleteActionId as cache key when none is
     * given; TO_ALP opens an alp; TO_DOCUMENT opens a document and updates analytics. Other types
     * do nothing.
     */
    private void dispatchRedirection(Redirection redirection,
                                     String previousDocumentId,
                                     String previousAlpId,
                                     String masterItemId,
                                     ActionEvent completion,
                                     List<? extends ParamValue<?>> paramValues,
                                     ParameterData paramData,
                                     boolean isFavoriteFormScreen,
                                     ParameterDocumentProperties pdp,
                                     String title,
                                     LocationTracking locationTracking,
                                     String offlineCacheKey,
                                     boolean shouldRetainParameterScreenData,
                                     boolean refreshParameterScreenAfterAction,
                                     boolean shouldBlockActionCompletion) {
        switch (redirection.getType()) {
            case TO_ACTION:
                executeRedirectionToAction(redirection, previousDocumentId, previousAlpId, masterItemId, completion, paramValues, paramData, isFavoriteFormScreen, pdp, locationTracking, offlineCacheKey == null ? defaultCompleteActionId : offlineCacheKey, shouldRetainParameterScreenData, refreshParameterScreenAfterAction,
                        shouldBlockActionCompletion);
                break;
            case TO_ALP:
                navigateToAlp(redirection);

                break;
            case TO_DOCUMENT:
                navigateToDocument(redirection, offlineCacheKey);
                updatePreviousDocument(previousDocumentId);
                updateDestinationState(redirection);

                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without action metadata. A completion callback is stored under a new UUID so
     * the result can find it later. Actions that need re-auth are refused while impersonating, and
     * their stored completion is removed. Actions with a location input wait for the permission
     * answer through pendingResultCallback; others go straight to executeWriteBack.
     */
    private void executeRedirectionToAction(Redirection redirection,
                                            String previousDocumentId,
                                            String previousAlpId,
                                            String masterItemId,
                                            ActionEvent completion,
                                            List<? extends ParamValue<?>> paramValues,
                                            ParameterData paramData,
                                            boolean isFavoriteFormScreen,
                                            ParameterDocumentProperties pdp,
                                            LocationTracking locationTracking,
                                            String offlineCacheKey,
                                            boolean shouldRetainParameterScreenData,
                                            boolean refreshParameterScreenAfterAction,
                                            boolean shouldBlockActionCompletion) {
        ActionMetadataModel actionMetadata = findActionMetadata(redirection);
        if (actionMetadata == null) {
            return;
        }
        String completeActionId;
        if (completion != null) {
            completeActionId = UUID.randomUUID().toString();
            completeActionMap.put(completeActionId, completion);
        } else {
            completeActionId = null;
        }
        WriteBackAction action = new WriteBackAction(actionMetadata, redirection, previousDocumentId, previousAlpId, completeActionId, masterItemId, isFavoriteFormScreen, locationTracking, offlineCacheKey, shouldRetainParameterScreenData, refreshParameterScreenAfterAction, shouldBlockActionCompletion);
        if (alpAuthHandler.requiresReAuth(action) && impersonationManager.isImpersonating()) {
            completeActionMap.remove(completeActionId);
            Context context = currentContext();
            if (context == null) {
                return;
            }
            showMessageSnackbar(context.getString(StringRes.impersonationActionBlocked));
            return;
        }
        // A location input can come from the action's param fields or from the parameter document
        // properties.
        if (!ParamValueUtils.hasCurrentLocationInput(actionMetadata.getParamFields()) && !ParameterDialogPolicy.INSTANCE.hasLocationInput(pdp)) {
            executeWriteBack(action, paramValues, paramData, pdp);
        } else {
            // Runs once the location permission request has an answer
            if (pdp == null && paramData == null) {
                pendingResultCallback = granted -> executeWriteBackNoData(action, paramValues, granted);
            } else {
                pendingResultCallback = granted -> executeIfConfirmed(action, paramValues, paramData, pdp, granted);
            }
            requestLocationThenExecute(action, paramValues, paramData, pdp);
        }
    }

    /**
     * Starts a redirection with only its ids and title: no completion, parameters, location
     * tracking or flags.
     */
    public void openRedirectionSimple(Redirection r, String docId, String alpId) {
        startRedirection(r, docId, alpId, null, null, null, null, false, null, r.getTitle(), null, null, false, false, false);
    }

    /**
     * The response and error are not read; only the render trace for the action starts.
     */
    private void onActionResponse(WriteBackAction request, AlertResponse r, Throwable throwable) throws Throwable {
        logActionEvent(request);
    }

    private void logActionEvent(WriteBackAction request) {
        String actionId = request.getActionMetadata().getId();
        String actionName = request.getActionMetadata().getName();
        performanceTraceRouter.startTraceMetadata(TraceBundleFactory.INSTANCE.createRenderWritebackMetadata(actionId,actionName));
    }

    /**
     * Reads alerts, dismissal, redirect, attachments, persistence and refresh message from the
     * response, treating null as none. The response and refresh flag are stored for
     * onResumeRefresh, and refresh happens now only when there are no attachments. A live listener
     * then receives everything, as does the listener held by parameterDocumentManager, and the
     * method ends. Without one, closeParentScreen true only shows alerts, while false runs
     * finishWithAlerts with dismissal and navigation.
     */
    public void handleResponse(AlertResponse r, boolean closeParentScreen, boolean refreshParameterScreenAfterAction) {
        DestinationScreen destinationScreen = buildDestinationScreen(r);
        List<AlertModel> alertModels = null;
        boolean shouldFinish = false;
        boolean shouldPersistAlerts = false;
        Redirection destinationRedirect = null;
        Map<String, AlertResponse.AttachmentResponse> attachments = null;
        String refreshMessage = null;
        if (r != null) {
            alertModels = r.getAlerts();
            shouldFinish = r.isDismissScreen();
            destinationRedirect = r.getRedirection();
            attachments = r.getAttachments();
            shouldPersistAlerts = r.shouldPersistAlerts();
            refreshMessage = r.getRefreshMessage();
        }

        lastAlertResponse = r;
        this.refreshAfterAction = refreshParameterScreenAfterAction;
        if (alertModels == null) {
            alertModels = Collections.emptyList();
        }
        if (attachments == null || attachments.isEmpty()) {
            notifyRefresh(refreshMessage);
            if (refreshParameterScreenAfterAction) {
                submitPendingRedirection();
            }
        }

        if (listenerRef != null) {
            ActionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onAlertsWithScreen(alertModels, shouldFinish, destinationScreen,
                    destinationRedirect, attachments, shouldPersistAlerts);
                forwardToListener(destinationScreen, alertModels, shouldFinish,
                    destinationRedirect, attachments, shouldPersistAlerts);
                return;
            }
        }

        // Alerts with a redirection are replaced by copies without it, so buildAlertSnackbar gives
        // them no Open action while the parent screen is being closed.
        if (closeParentScreen) {
            if (!alertModels.isEmpty()) {
                for (int i = 0; i < alertModels.size(); i++) {
                    AlertModel model = alertModels.get(i);
                    if (model.getRedirection() != null) {
                        alertModels.set(i, new AlertModel(model.getTitle(),model.getBody(),model.getType()));
                    }
                }
            }

            showAlertsIfAny(alertModels, shouldPersistAlerts);
        } else {
            finishWithAlerts(alertModels, shouldFinish, destinationScreen, destinationRedirect, shouldPersistAlerts);
        }
    }

    /**
     * Only a destination document whose metadata is known becomes a screen; its full model is
     * cached first with the current params and the request context.
     */
    private DestinationScreen buildDestinationScreen(AlertResponse r) {
        if (r == null) {
            return null;
        }
        DestinationDocumentModel dest = r.getDestinationDocumentModel();
        if (dest != null && dest.getFullDocumentNetworkModel() != null) {
            String documentId = dest.getFullDocumentNetworkModel().getId();
            DocumentMetadata metadata = documentRepository.getDocumentMetadata(documentId);

            if (metadata != null) {
                documentRepository.cacheDocumentModel(dest.getFullDocumentNetworkModel(), this.currentParams, null, dest.getRequestContext(), true);
                return DestinationScreenFactory.createDocumentScreen(metadata, dest, currentAlpId);
            }
        }
        return null;
    }

    /**
     * Delivers once to the listener stored in parameterDocumentManager, then clears it. The stored
     * object has to be an ActionListener.
     */
    private void forwardToListener(DestinationScreen destinationScreen,
                                   List<AlertModel> alertModels,
                                   boolean shouldFinish,
                                   Redirection destinationRedirect,
                                   Map<String, AlertResponse.AttachmentResponse> attachments,
                                   boolean shouldPersistAlerts) {
        if (parameterDocumentManager.getActivityRef() != null) {
            ActionListener listener = (ActionListener) parameterDocumentManager.getActivityRef().get();
            if (listener != null) {
                listener.onAlertsWithScreen(alertModels, shouldFinish, destinationScreen, destinationRedirect, attachments, shouldPersistAlerts);
                parameterDocumentManager.setActivityRef(null);
            }
        }
    }

    private void showNoNetworkMessage() {
        if (currentContext() != null) {
            showErrorSnackbarMessage(currentContext().getString(StringRes.noAppFound));
        }
    }

    public void showErrorSnackbarMessage(String msg) {
        CustomSnackbar snackbar = SnackbarFactory.createErrorSnackbar(msg, customThemeManager.getValue());
        showSnackbar(snackbar, msg);
    }

    /**
     * No dialog appears when the host has no fragment manager; the dialog receives the whole
     * action.
     */
    private void showConfirmationDialog(WriteBackAction request) {
        FragmentManager fragmentManager = host.getFragmentManager();
        if (fragmentManager != null) {
            RedirectionDialogFragment.newInstance(fragmentManager, request);
        }
    }

    private void updatePreviousDocument(String docId) {
        AppseeAnalytics analytics = this.getAnalytics();
        if (analytics != null) {
            analytics.setDocumentContext(documentRepository.getDocumentMetadata(docId));
        }
    }

    /**
     * Requires a destination with a document id. The analytics context comes from the
     * destination's document id, while the document-open event uses the metadata found through
     * getDestinationDocumentId and is skipped when that is null.
     */
    private void updateDestinationState(Redirection redirection) {
        if (redirection.getDestination() == null || redirection.getDestination().getDocumentId() == null) {
            return;
        }
        String documentId = redirection.getDestination().getDocumentId();
        final DocumentMetadata destDoc = documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());
        if (destDoc != null) {
            AppseeAnalytics analytics = this.getAnalytics();
            if (analytics != null) {
                analytics.setDocumentContext(documentRepository.getDocumentMetadata(documentId));
                Map<String, Object> params = new HashMap<>();
                params.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineModeManager.isOffline());
                analytics.trackDocumentOpen(destDoc, params);
            }
        }
    }

    private void trackUrlOpened(String url) {
        AppseeAnalytics analytics = appseeAnalyticsProvider.get();
        if (analytics != null && url != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(AppseeAnalytics.AnalyticsKey.URL_ADDRESS.getKeyString(), url);
            params.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineModeManager.isOffline());
            analytics.trackMobileWebContentOpen(params);
        }
    }

    /**
     * Null metadata shows the not-found error. A destination with a parameter document is fetched
     * when not offline, processed if it has no inputs and handled by onDestinationDocumentLoaded.
     * Otherwise a direct redirection or one with no user-entered fields opens at once, and the
     * rest go to ParamsActivity with code 3333.
     */
    @SuppressLint("CheckResult")
    private void openParamsOrExecute(Redirection redirection, DocumentMetadata destinationInfo, String sourceDocumentId) {
        if (destinationInfo == null) {
            showNotFoundError();

            return;
        }

        List paramValues = ParamValueUtils.buildParamValues(
                host.getContext(),
                destinationInfo.getParamFields(),
                redirection.getParams(destinationInfo));

        boolean hasUserSource = ParamValueUtils.hasUserSourceInput(destinationInfo.getParamFields());
        String parameterDocId = destinationInfo.getParameterDocumentId();
        // Parameter document
        if (!TextUtils.isEmpty(parameterDocId) && !offlineModeManager.isOffline()) {
            parameterDocumentManager.fetchDocumentById(parameterDocId, redirection)
                    .flatMap(d -> loadParameterDocument(d))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> showProgressOnSubscribe(d))
                    .doFinally(() -> hideProgress())
                    .subscribe(d -> onDestinationDocumentLoaded(redirection, d), throwable -> onParamsError(throwable));
        } else { // Direct redirect or no params
            if (redirection.isDirect() || !hasUserSource) {
                openDynamicScreen(redirection, paramValues, null, sourceDocumentId);
            } else { // Create params activity
                openParamsActivityForResult(redirection, destinationInfo, paramValues);
            }
        }
    }

    private void onParamsError(Throwable throwable) throws Throwable {
        showMessageSnackbar(resources.getString(StringRes.parameterLoadFailed));
    }

    /**
     * A document with no inputs is processed for its page before use; one with inputs passes
     * through unchanged.
     */
    private io.reactivex.rxjava3.core.SingleSource<FullDocumentNetworkModel> loadParameterDocument(FullDocumentNetworkModel d) throws Throwable {
        if (documentInputValidator.hasNoInputs(d)) {
            return parameterDocumentManager.processDocumentForPage(d, null);
        }
        return io.reactivex.rxjava3.core.Single.just(d);
    }

    /**
     * A document without inputs opens the destination with the template's parameter data when the
     * template is a parameter template; otherwise, with a context, ParameterActivity collects
     * input and its result returns with code 6666 through processActivityResult.
     */
    private void onDestinationDocumentLoaded(Redirection redirection, FullDocumentNetworkModel d) throws Throwable {
        if (documentInputValidator.hasNoInputs(d)) {
            TemplateModel template = d.getTemplate();
            if (template instanceof ParameterTemplateModel) {
                openParameterRedirection(redirection, ((ParameterTemplateModel) template).getParameterData());
            }
        } else if (isModal(PresentationStyle.MODAL)
                && currentContext() != null) {
            Intent intent = ParameterActivity.buildFormIntent(currentContext(), d, redirection);
            host.startActivityForResult(intent, 6666);
        } else {
            showDestinationScreen(ParameterInputFragment.createDocumentDestination(d, redirection, fetchParameterToken()));
        }
    }

    /**
     * Stores the processed document so the parameter data comes from it, then confirms or sends.
     */
    private void onFetchedParameterDocument(WriteBackAction request, FullDocumentNetworkModel doc) throws Throwable {
        request.setFetchedParameterDocument(doc);
        confirmOrComplete(request);
    }

    private void confirmOrComplete(WriteBackAction request) {
        if (TextUtils.isEmpty(request.redirection.getConformationText())) {
            saveAndExecute(request, true);
        } else {
            showConfirmationDialog(request);
        }
    }

    /**
     * Storing the fetched document first lets hasNoInputValues and
     * getEmbeddedOrFetchedParameterDocument see it inside executeWriteBackWithDocument.
     */
    private void onParameterDocumentFetched(WriteBackAction request, FullDocumentNetworkModel doc) throws Throwable {
        request.setFetchedParameterDocument(doc);
        executeWriteBackWithDocument(request, doc.getId());
    }

    private void onFetchParamError(Throwable throwable) throws Throwable {
        showMessageSnackbar(resources.getString(StringRes.parameterLoadFailed));
    }

    /**
     * null when the redirection or its destination is missing, or when the repository has no
     * metadata for the action id.
     */
    private ActionMetadataModel findActionMetadata(Redirection redirection) {
        if (redirection == null || redirection.getDestination() == null) return null;
        return documentRepository.getActionMetadata(redirection.getDestination().getActionId());
    }

    /**
     * Each missing piece, whether destination, document id or metadata, is logged and shows the
     * not-found error. Documents with a current-location input wait for the location permission
     * first.
     */
    private void navigateToDocument(Redirection redirection, String sourceDocId) {
        if (redirection.getDestination() == null) {
            timber.log.Timber.e("Destination invalid for redirection: %s", redirection.getTitle());
            showNotFoundError();
            return;
        }
        String docId = redirection.getDestination().getDocumentId();
        if (TextUtils.isEmpty(docId)) {
            timber.log.Timber.e("Null or empty documentId for redirection: %s", redirection.getTitle());
            showNotFoundError();
            return;
        }
        DocumentMetadata metadata = documentRepository.getDocumentMetadata(docId);
        if (metadata == null) {
            timber.log.Timber.e("No document metadata found for doc: %s", docId);
            showNotFoundError();
            return;
        }

        if(ParamValueUtils.hasCurrentLocationInput(metadata.getParamFields())) {
            requestPermissionsThenOpen(redirection, metadata);
        }
        else {
            openParamsOrExecute(redirection, metadata, sourceDocId);
        }

    }

    /**
     * With permission already granted the document opens at once; otherwise the redirection is
     * parked and the permission is requested with code 4444.
     */
    private void requestPermissionsThenOpen(Redirection redirection,
                                            DocumentMetadata docInfo) {
        if(isOnline()) {openParamsOrExecute(redirection, docInfo, null);}
        else {
            this.pendingRedirection = redirection;
            this.pendingDocumentMetadata = docInfo;
            String message = resources.getString(StringRes.locationPermissionRationale);
            host.requestPermissions(message, LocationHelper.getLocationPermissionList(),
                    4444);
        }

    }

    /**
     * Runs for both granted and denied answers, so the document opens either way; the pending
     * state is cleared even when nothing was parked.
     */
    private void restoreRedirectionFromBackStack() {
        if (this.pendingRedirection !=null && this.pendingDocumentMetadata != null) {
            openParamsOrExecute(this.pendingRedirection, this.pendingDocumentMetadata, null);
        }
        this.pendingRedirection = null;
        this.pendingDocumentMetadata = null;
    }

    // True when the location permission is granted
    private boolean isOnline() {
        return currentContext() != null && LocationHelper.hasLocationPermission(currentContext());
    }

    /**
     * An empty alp id shows the not-found error. Analytics get the tab title and the launcher-open
     * event only when the alp model is known, but the screen opens either way.
     */
    private void navigateToAlp(Redirection redirection) {
        String alpId = redirection.getDestinationAlpId();
        if (TextUtils.isEmpty(alpId)) {
            timber.log.Timber.e("Null or empty alpId for redirection: %s", redirection.getTitle());
            showNotFoundError();
            return;
        }
        AlpModel alpModel = alpRepository.getAlpModel(alpId);
        if (alpModel != null) {
            AppseeAnalytics analytics = getAnalytics();
            if (analytics != null) {
                if (alpModel.getTitle() != null) {
                    analytics.setTabTitle(alpModel.getTitle());
                }
                analytics.trackLauncherOpen(alpModel, offlineModeManager.isOffline());
            }
        }
        openDynamicScreen(redirection, null, null, null);
    }

    public void setPendingTokenValue(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setPendingParams(DocumentKey params) {
        this.pendingParams = params;
    }

    public void setPendingRedirection(Redirection destinationPendingRedirection) {
        this.pendingNavRedirection = destinationPendingRedirection;
    }

    /**
     * These values go into every later write-back and screen argument, so they have to match the
     * document currently shown.
     */
    public void setCurrentDocumentParams(String alpId, List<? extends ParamValue<?>> paramValues, String masterDocId) {
        this.currentAlpId = alpId;
        this.currentParams = paramValues;
        this.currentMasterDocId = masterDocId;
    }

    public void setParamFilterValues(List<ListParamFilterValue> filterList) {
        this.paramFilters = filterList;
    }

    private void showProgressOnSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        showProgress();
    }

    /**
     * Fetches and caches the pending document with the pending parameters while progress shows;
     * the result is ignored and errors are only logged.
     */
    @SuppressLint("CheckResult")
    public void submitPendingRedirection() {
        Redirection redirection = this.pendingNavRedirection;
        if (redirection != null) {
            DocumentKey params = pendingParams;
            if (params != null) {
                parameterDocumentManager.fetchAndCacheDocument(redirection, params)
                        .doOnSubscribe(d -> addDisposableAndShow(d))
                        .doFinally(() -> hideProgress())
                        .subscribe(() -> noopAction(), Logger::logException);
            }
        }
    }

    private static void noopAction() throws Throwable {}

    private static void noopChatAction() throws Throwable {}

    private void showProgressOnNext(io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        showProgress();
    }

    private void showProgressOnStart(io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
        showProgress();
    }

    public void setResultLimit(int limit) {
        this.resultLimit = limit;
    }

    /**
     * The old host's lifecycle stops being observed and its progress dialog is detached before
     * switching. A new host whose lifecycle is null, such as a collected fragment, is neither
     * observed nor given the progress dialog.
     */
    private void setHost(ActionHost newHost) {
        if (this.host != null) {
            Lifecycle oldLifecycle = this.host.getLifecycle();
            if (oldLifecycle != null) oldLifecycle.removeObserver(this);

            if (progressDialogController != null) progressDialogController.detach(this.host);
        }

        this.host = newHost;

        Lifecycle newLifecycle = newHost.getLifecycle();
        if (newLifecycle != null) {
            newLifecycle.addObserver(this);

            if (progressDialogController != null) progressDialogController.attach(newHost);
        }
    }

    public void setDefaultCompleteActionIdValue(String value) {
        this.defaultCompleteActionId = value;
    }

    /**
     * Only RESULT_OK results are handled, and the return value tells the caller whether the code
     * was consumed. 5555 resends the re-auth action, 6666 opens the destination with parameter
     * data from the intent, 3333 opens the destination screen with the ParamsActivity values after
     * applying overrides, and 3334 and 3335 finish with the alerts in the result.
     */
    public boolean processActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return false;
        final int requestTypeCode = normalizeRequestCode(requestCode);
        if (requestTypeCode == 5555) {
            retryPendingAction();
            return true;
        }
        if (requestTypeCode == 6666) {
            // Code 6666 reads both extras through Parcels.unwrap, so data must not be null for it.
            Redirection redirectionFromParam = (Redirection) Parcels.unwrap(data.getParcelableExtra("action_model"));
            ParameterData paramData = (ParameterData) Parcels.unwrap(data.getParcelableExtra("DOCUMENT_PARAMETER_DATA"));
            openParameterRedirection(redirectionFromParam, paramData);
            return true;
        } else {
            switch (requestTypeCode) {
                case 3333:
                    final Redirection redirection = extractRedirection(data);
                    // A result without a redirection is logged and still reported as handled.
                    if (redirection == null) {
                        Exception exception = new IllegalArgumentException("Cannot navigate to destination without Redirection");
                        Logger2.logException(exception, "ActionManager.onActivityResult() has no Redirection");
                        return true;
                    }
                    final List params = ParamsActivity.getResultParamValues(data);
                    applyEncryptionOverrides(redirection, params);
                    openDynamicScreen(redirection, params, null, null);
                    return true;
                case 3334:
                case 3335:
                    handleDeepLinkResult(data);
                    return true;
                default:
                    break;
            }
        }
        // This test uses the raw requestCode, not requestTypeCode. Codes 5555, 6666, 3333, 3334 and
        // 3335 have already returned, so only unknown codes reach it.
        if (requestCode != 2222) {
            return false;
        }
        handleDeepLinkResult(data);
        return true;
    }

    /**
     * Keeps the low 16 bits so a code with higher bits set still matches. Example: 71091 is 65536
     * + 5555, and 71091 & 0xFFFF gives 5555; codes below 65536 are unchanged.
     */
    public int normalizeRequestCode(int requestCode) {
        return requestCode & 0xFFFF; // 16 bits
    }

    /**
     * The alert-result redirection is tried first, then the ParamsActivity result key object.
     */
    public Redirection extractRedirection(Intent data) {
        Redirection resultData = AlertResultIntents.getRedirectionResult(data);
        if(resultData == null && ParamsActivity.hasResultKeyObject(data)) {
            resultData = (Redirection) ParamsActivity.getResultKeyObject(data);
        }
        return resultData;
    }

    private void openParameterRedirection(Redirection redirection, ParameterData data) {
        openDynamicScreen(redirection, null, data, null);
    }

    public void setAuthProvider(PendingResultStore authProvider) {
        this.authProvider = authProvider;
    }

    /**
     * Reads alerts, dismissal, destination screen, redirection and persistence from the result
     * intent and hands them to finishWithAlerts.
     */
    private void handleDeepLinkResult(Intent data) {
        finishWithAlerts(AlertResultIntents.getAlertsResult(data),
                AlertResultIntents.getDismissScreen(data),
                AlertResultIntents.getDestinationResult(data),
                AlertResultIntents.getRedirectionResult(data),
                AlertResultIntents.getAlertsRequireDismissal(data)
        );
    }

    /**
     * Code 1111 continues the waiting write-back with false; code 4444 still opens the parked
     * document.
     */
    public void onPermissionsDenied(int requestCode) {
        if (requestCode == 1111) {
            ResultCallback callback = pendingResultCallback;
            if (callback != null) {
                callback.onResult(false);
            }
        } else if (requestCode == 4444) {
            restoreRedirectionFromBackStack();
        }
    }

    /**
     * grantResults is not read: a call for 1111 continues with true, so denials have to arrive
     * through onPermissionsDenied instead.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1111) {
            ResultCallback callback = pendingResultCallback;
            if (callback != null) {
                callback.onResult(true);
            }
        } else if (requestCode == 4444) {
            restoreRedirectionFromBackStack();
        }
    }

    /**
     * showAlerts passes the persistence flag as the second argument of onAlerts;
     * onAlertsWithScreen also receives the destination, redirect and attachments chosen by
     * handleResponse.
     */
    public interface ActionListener {
        void onAlerts(List<AlertModel> alerts, boolean dismissScreen);
        void onAlertsWithScreen(List<AlertModel> alerts, boolean dismissScreen, DestinationScreen startDestination, Redirection redirection, Map<String, AlertResponse.AttachmentResponse> attachments, boolean requireDismissal);
    }

    /**
     * Prepares the parameter data with the entered inputs and starts the redirection again.
     * Retained data is passed as false so routeWriteBack does not come back here, and
     * reuseParamsRef lets routeWriteBack pass the listener on to parameterDocumentManager.
     */
    public void executeReturnedWriteBack(Redirection redirection, ParameterData newParameterData, String documentId, List<Input> paramInputValues, ParameterDocumentProperties parameterDocProps, LocationTracking locationTracking, boolean refreshParameterScreenAfterAction) {
        ParameterData preparedData = newParameterData.prepareForWritebackAction(paramInputValues);
        reuseParamsRef = true;
        startRedirection(redirection, documentId, null, null, null, null, preparedData, false, parameterDocProps, redirection.getTitle(), locationTracking, defaultCompleteActionId, false, refreshParameterScreenAfterAction, false);
    }

    /**
     * Picks one of three presentations. A single overlay signature input opens a bottom sheet
     * carrying the screen state. Screen mode pushes ParameterInputFragment with a result token;
     * otherwise ParameterActivity starts with code 3334, whose result finishes through
     * handleDeepLinkResult. Analytics are updated only for the last two.
     */
    private void openParameterScreen(WriteBackAction request, String sourceDocumentId) {
        final Context context = currentContext();

        if (context == null) {
            timber.log.Timber.e("No context!");
            return;
        }


        if (isSingleSignatureInput(request)) {
            // Show as bottom sheet fragment
            Input singleSignatureInput = request.getParameterDocumentProperties().getAllInputs().get(0);
            ParameterInputDialog bottomSheet = ParameterInputDialog.newInstance(
                    request.redirection,
                    sourceDocumentId,
                    request.getEmbeddedOrFetchedParameterDocument(),
                    request.parameterData,
                    request.previousDocumentId,
                    currentParams,
                    request.actionMetadata.getId(),
                    currentAlpId,
                    paramFilters,
                    sessionToken,
                    singleSignatureInput,
                    request.locationTracking,
                    request.offlineDataSourceDocumentCacheKey
            );

            bottomSheet.show(host.getFragmentManager(), "single_signature_bottom_sheet_fragment");
            return;
        }

        boolean shouldOpenInScreenMode = request.parameterDocumentProperties.shouldOpenInScreenMode();
        PresentationStyle presentationStyle = request.parameterDocumentProperties.getPresentationStyle();
        if(shouldOpenInScreenMode) {
            String token = fetchParameterToken();
            DestinationScreen destinationScreen = ParameterInputFragment.createDestinationScreen(sourceDocumentId,
                request, currentParams, currentAlpId, paramFilters, sessionToken, token, presentationStyle);
            showDestinationScreen(destinationScreen);
        } else {
            Intent intent = ParameterActivity.buildWriteBackIntent(context, sourceDocumentId, request, currentParams, currentAlpId, paramFilters, sessionToken, presentationStyle);
            host.startActivityForResult(intent, 3334);
        }

        updatePreviousDocument(request.previousDocumentId);
        updateDestinationState(request.getRedirection());
    }

    /**
     * Checks if the WriteBackAction has exactly one SIGNATURE Input
     * with isOverlay set to true.
     */
    private boolean isSingleSignatureInput(WriteBackAction request) {
        ParameterDocumentProperties props = request.getParameterDocumentProperties();
        if (props == null) return false;

        List<Input> inputs = props.getAllInputs();
        if (inputs.size() != 1) return false;

        Input input = inputs.get(0);
        if (input.getType() != InputType.SIGNATURE) return false;

        // isOverlay can be null; Boolean.TRUE.equals treats that as false.
        if (input.getAttributes() == null) return false;
        return Boolean.TRUE.equals(input.getAttributes().isOverlay());
    }

    /**
     * Only the first param field is asked for, prefilled with the first param value's string form,
     * and the action waits in pendingWriteBack for onParamValueChanged. With no param fields
     * nothing happens and the action is not kept.
     */
    private void openModalTextField(WriteBackAction request) {
        List<ParamFieldModel> paramFields = request.getActionMetadata().getParamFields();
        if (paramFields != null && !paramFields.isEmpty()) {
            updatePreviousDocument(request.previousDocumentId);
            updateDestinationState(request.getRedirection());
            ParamFieldModel field = paramFields.get(0);
            this.pendingWriteBack = request;
            List params = request.getParams();
            String currentValue = !params.isEmpty() ? ((ParamValue) params.get(0)).toString() : null;
            DialogFragment dialog = TextParamDialog.newInstance(field.getId(), field.getVisualization().getTitle(),
                    field.getVisualization().getPlaceholder(), currentValue, field.isMandatory(), false);
            FragmentManager fragmentManager = host.getFragmentManager();
            if (fragmentManager != null) {
                dialog.show(fragmentManager, "ModalTextField");
            }
        }
    }

    /**
     * Signature requests show the signature dialog after clearing the typed-name value; any other
     * sign type shows the credentials dialog tagged credentials_dialog, which
     * handleCredentialsResponse looks up. Without a sign the action is sent directly.
     */
    private void openSignatureFlow(WriteBackAction request) {
        Sign sign = request.getRedirection().getSign();
        if (sign != null) {
            this.pendingWriteBack = request;
            if (sign.getType() == SignType.SIGNATURE) {
                Signature signature = (Signature) sign;
                clearTypedNameField(signature);
                SignatureDialog.showSignatureDialog(host.getFragmentManager(), signature);
            } else {
                new TextInputDialog().show(host.getFragmentManager(), "credentials_dialog");
            }
            updatePreviousDocument(request.previousDocumentId);
            updateDestinationState(request.getRedirection());
        } else {
            saveAndExecute(request, true);
            this.pendingWriteBack = null;
        }
    }

    // Clears the first empty param value that backs the signature's typed name field
    private void clearTypedNameField(Signature signature) {
        if (signature.getTypedNameFieldId() == null) {
            return;
        }
        ParamValue.ParamValueListWrapper params = pendingWriteBack.params;
        if (params != null && params.getParamValues() != null && !pendingWriteBack.params.getParamValues().isEmpty()) {
            // Only the first matching empty value is reset to null; later values with the same id
            // stay as they are.
            Iterator iterator = pendingWriteBack.params.getParamValues().iterator();
            while (iterator.hasNext()) {
                ParamValue value = (ParamValue) iterator.next();
                if (signature.getTypedNameFieldId().equals(value.getId()) && value.isEmpty()) {
                    value.setValue(null);
                    return;
                }
            }
        }
    }

    private void openParamsActivity(WriteBackAction request) {
        // The params activity is launched without a request code; the token from
        // fetchParameterToken carries its result back.
        final ActionMetadataModel action = request.actionMetadata;
        final Redirection redirection = request.redirection;
        final List<ParamValue<?>> params = request.getParams();

        Intent intent = ParamsActivity.createWriteBackIntent(
                currentContext(),
                action.getId(),
                action.getName(),
                request,
                redirection,
                action.getParamFields(),
                params,
                action.getParamFormNetworkModel().getPolicies(),
                action.getParamFormNetworkModel().getSymbolsMap(),
                request.getPreviousDocumentId(),
                currentParams,
                currentMasterDocId,
                request.masterItemId,
                fetchParameterToken()
        );
        String actionId = action.getId();
        String actionName = action.getName();
        performanceTraceRouter.startTraceMetadata(
                TraceBundleFactory.INSTANCE.createActionBundle(actionId, actionName)
        );
        host.launchIntent(intent);
        updatePreviousDocument(request.previousDocumentId);
    }

    /**
     * The result with code 3333 is handled in processActivityResult, which opens the destination
     * with the returned values.
     */
    private void openParamsActivityForResult(Redirection redirection, DocumentMetadata metadata, List<ParamValue<?>> paramValues) {
        if (redirection == null) {
            Logger2.log("opening ParamsActivity; redirection is null");
        }
        Intent intent = ParamsActivity.createIntent(currentContext(), redirection,
                redirection.getDestination() != null ? redirection.getDestination().getActionId() : null,
                metadata.getName(), metadata.getParamFields(), paramValues, metadata.getForm().getPolicies(),
                metadata.getForm().getSymbolsMap());
        host.startActivityForResult(intent, 3333);
    }

    /**
     * Shows an acknowledgement dialog before the action continues.
     * With an empty acknowledgement text the pending action resumes right away.
     */
    private void showAcknowledgement(WriteBackAction request) {
        // pendingWriteBack is set before any check, so even without an acknowledgement the action
        // stays pending.
        this.pendingWriteBack = request;
        Redirection redirection = request.getRedirection();
        if (redirection == null || redirection.getAcknowledgement() == null) {
            return;
        }
        Acknowledgement acknowledgement = redirection.getAcknowledgement();
        if (TextUtils.isEmpty(acknowledgement.getText())) {
            resumePendingAction();
        } else {
            AcknowledgeDialog.showAcknowledgement(host.getFragmentManager(), acknowledgement);
        }
    }

    // Runs the action that was waiting for the re-authentication login
    private void retryPendingAction() {
        WriteBackAction restoredAction = alpAuthHandler.getWriteBackAction();
        // The helper's stored action is cleared before sending, and the re-auth-in-progress flag
        // stays raised until onWriteBackFinished lowers it.
        alpAuthHandler.setWriteBackAction(null);
        alpAuthHandler.setReAuthInProgress(true);
        saveAndExecute(restoredAction, true);
    }

    /**
     * Shows an alert snackbar for the given collection of alerts.
     *
     * If there is only a single alert of type `warning`, this method will display
     * the alert using a custom snack bar via {@link #showSingleAlertSnackbar(AlertModel)}.
     *
     * @param hasError indicates whether any of the alerts are of type `error`
     * @param models the alerts to show
     *
     * @see #showSingleAlertSnackbar(AlertModel)
     */
    private void showAlertSnackbar(boolean hasError, List<AlertModel> models, boolean shouldPersistAlerts) {

        // Nothing is shown without a context, and a null alert list is treated as empty.
        if(currentContext() == null) return;

        if (models == null) {
            models = Collections.emptyList();
        }

        // The snackbar is built before the single-warning check, so for one warning alert
        // showSingleAlertSnackbar shows its own snackbar instead.
        String msg = alertMessageFormatter.getAlertMessage(models);
        CustomSnackbar snackbar = buildAlertSnackbar(models, msg, hasError, shouldPersistAlerts);

        if (models.size() == 1 && models.get(0).getType() == AlertModel.AlertType.warning) {
            showSingleAlertSnackbar(models.get(0));
            return;
        }

        // Errors show at once; other alerts go through showSnackbarAfterDelay, which waits 800 ms
        // in the fallback case.
        if (hasError) {
            showSnackbar(snackbar, msg);
        } else {
            showSnackbarAfterDelay(snackbar, msg);
        }
    }

    private void enqueueSnackbar(CustomSnackbar snackbar) {
        receiver2.postSnackbar(snackbar);
    }

    private void showSnackbarNowAction(CustomSnackbar snackbar) {
        enqueueSnackbar(snackbar);
    }

    private void showNotFoundError() {
        if (currentContext() != null) {
            showErrorSnackbarMessage(currentContext().getString(StringRes.destinationNotFound));
        }
    }

    private Context currentContext() {
        return host.getContext();
    }

    /**
     * null when there is no host or menu provider; otherwise the ScreenStack the provider returns
     * at this moment.
     */
    private ScreenStack getDynamicMenuHost() {
        ActionHost currentHost = this.host;
        return currentHost != null && currentHost.getMenuProvider() != null ? this.host.getMenuProvider().get() : null;
    }

    /**
     * A template action with a full document model gets document arguments, otherwise template
     * arguments; with neither the result is null and handleAction stops.
     */
    private Bundle createFormBundle(TemplateActionModel model, String sourceDocumentId, String offlineCacheKey) {
        FullDocumentNetworkModel fullDocumentNetworkModel = model.getFullDocumentNetworkModel();
        if (fullDocumentNetworkModel != null) {
            return DocumentFragment.createDocumentArgs(currentAlpId, currentParams, null, null, fullDocumentNetworkModel,
                    currentAlpId, model.getMasterItemId(), null, sourceDocumentId, offlineCacheKey);
        }
        TemplateModel templateModel = model.getTemplateModel();
        if (templateModel == null) {
            return null;
        }
        return DocumentFragment.createTemplateArgs(currentAlpId, currentParams, null, templateModel, currentAlpId,
                model.getMasterItemId(), null);
    }

    private SubmittedForm createSubmittedForm(String actionId, List<JsonElement> params) {
        return new SubmittedForm(null);
    }

    private void processChatResponse(JsonElement element) throws Throwable {
        serviceNowManager.processChatResponse(element);
    }

    /**
     * Wraps processing so it runs only when the chat form response arrives in the chain.
     */
    private io.reactivex.rxjava3.core.Completable processChatResponseCompletable(JsonElement element) throws Throwable {
        return io.reactivex.rxjava3.core.Completable.fromAction(() -> processChatResponse(element));
    }

    @SuppressLint("CheckResult")
    private void openLink(UrlModel urlModel, String title, ActionModel model) {
        // Resolves the URL on the computation scheduler and navigates on the main thread; nothing
        // happens without a context or a URL, and errors are only logged.
        Context context = currentContext();
        if (context != null && urlModel != null) {
            linkHandler.handleUrlModel(context, urlModel)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> onLinkResolved(urlModel, result), timber.log.Timber::e);
        }
    }

    /**
     * Records the URL open before navigating within the current screen stack.
     */
    private void onLinkResolved(UrlModel urlModel, LinkManager.LinkHandlingResult result) throws Throwable {
        String fullUrl = urlModel.getFullUrl();
        trackUrlOpened(fullUrl);
        linkNavigator.navigateInStack(result, getDynamicMenuHost(), fullUrl);
    }

    /**
     * Links and email are handled directly. Other types go through intentFactory: a null intent
     * shows not-supported, phone actions show the phone options dialog when a fragment manager
     * exists, and anything else starts the intent. A MAMBlockedException reaches handleAction,
     * which shows a toast.
     */
    private void handleNonRedirectionAction(ActionModel model, String title) throws IntentFactory.MAMBlockedException {
        Context context = currentContext();
        if (model.getType() == ActionType.LINK) {
            openLink(((LinkActionModel) model).getLink().getUrl(), title, model);
        } else if (model.getType() == ActionType.EMAIL) {
            EmailActionModel emailModel = (EmailActionModel) model;
            if (context != null) {
                Email email = emailModel.getEmail();
                emailSender.sendEmail(context, email.getTo(), email.getSubject(), email.getLabel(), email.getBody(),
                        StringRes.noAppFound, StringRes.emailChooserTitle);
            }
        } else {
            Intent intent = intentFactory.createIntent(model, offlineModeManager.isOffline());
            if (intent == null) {
                showErrorMessageRes(StringRes.actionNotSupported);
                return;
            }
            if (ActionType.PHONE == model.getType()) {
                ActionHost currentHost = this.host;
                if (currentHost != null) {
                    FragmentManager fragmentManager = currentHost.getFragmentManager();
                    if (fragmentManager != null) {
                        PhoneOptionsDialog.newInstance(((PhoneActionModel) model).getPhone(), themeColors.getPrimaryColor())
                                .show(fragmentManager, PhoneOptionsDialog.TAG);
                        return;
                    }
                }
            }
            if (context != null) {
                intentFactory.startIntent(context, intent);
            }
        }
    }

    @SuppressLint("CheckResult")
    void handleAction(ActionModel model, String title, String previousDocumentId, String previousAlpId,
            ActionEvent completion, String masterItemId, List<? extends ParamValue<?>> paramValues,
            ParameterData paramData, boolean isFavoriteFormScreen, String sourceDocumentId, String offlineCacheKey,
            boolean shouldBlockActionCompletion) {
        // Offline, a missing model or one not available offline shows the unavailable banner
        // before the null check.
        try {
            if (offlineModeManager.isOffline() && (model == null || !model.isAvailableOffline())) {
                offlineBannerPresenter.showOfflineUnavailable();
                return;
            }
            if (model == null) {
                return;
            }
            switch (model.getType()) {
                case REDIRECTION: {
                    RedirectionActionModel redirectionModel = (RedirectionActionModel) model;
                    Redirection redirection = redirectionModel.getRedirection();
                    LocationTracking locationTracking = redirectionModel.getLocationTracking();
                    ParameterData parameterData;
                    // When no parameter data is passed, the model's own data is reset to not
                    // ready, so executeWriteBack and routeWriteBack collect it again.
                    if (paramData == null) {
                        parameterData = redirectionModel.getParameterData();
                        if (parameterData != null) {
                            parameterData.setReadyForWriteback(false);
                        }
                    } else {
                        parameterData = paramData;
                    }
                    boolean shouldRetainParentParameterScreen = redirectionModel.shouldRetainParentParameterScreen();
                    startRedirection(redirection, previousDocumentId, previousAlpId, masterItemId, completion, paramValues,
                            parameterData, isFavoriteFormScreen, redirectionModel.getParameterDocumentProperties(), title,
                            locationTracking, offlineCacheKey, shouldRetainParentParameterScreen,
                            model.shouldRefreshParameterScreenAfterAction(), shouldBlockActionCompletion);
                    break;
                }
                case TEMPLATE: {
                    // An empty template action does nothing.
                    if (model.isEmpty()) {
                        break;
                    }
                    Bundle bundle = createFormBundle((TemplateActionModel) model, sourceDocumentId, offlineCacheKey);
                    if (bundle == null) {
                        return;
                    }
                    showDestinationScreen(DestinationScreenFactory.createStaticScreen(
                            DestinationScreen.StaticDestinationScreen.StaticScreenType.FORM_SCREEN, bundle));
                    break;
                }
                case CHAT_LAUNCHER: {
                    ImpersonationManager impersonation = impersonationManager;
                    // Chat is refused while impersonating, with a message dialog titled with the
                    // action title.
                    if (impersonation != null && impersonation.isImpersonating()) {
                        Context context = currentContext();
                        if (context == null) {
                            return;
                        }
                        MessageDialog.createWithTitle(context, title).show(host.getFragmentManager(), "ImpersonatingTag");
                        return;
                    }
                    io.reactivex.rxjava3.core.Completable chatCompletable = io.reactivex.rxjava3.core.Completable.complete();
                    ChatActionModel chatModel = (ChatActionModel) model;
                    ChatActionModel.ClientInputForm clientInputForm = chatModel.getClientInputForm();
                    if (clientInputForm == null) {
                        timber.log.Timber.e("Client input form missing");
                        return;
                    }
                    String actionId = clientInputForm.getActionId();
                    JsonElement chatContext = clientInputForm.getContext();
                    List<JsonElement> params = clientInputForm.getParams();
                    SubmittedForm form = createSubmittedForm(actionId, params);
                    // The session starts only when context, action id and params are all present;
                    // the form is submitted, its response processed, then startChatSession runs.
                    // Without a sync component the completable is already complete, so chat starts
                    // without submitting.
                    if (chatContext != null && actionId != null && params != null) {
                        StartSessionRequest request = chatLaunchHelper.createStartSessionRequest(chatModel);
                        if (request == null) {
                            timber.log.Timber.e("Start Session Request information missing");
                            return;
                        }
                        Map sessionContext = chatLaunchHelper.buildSessionContext(chatContext);
                        AuthFlow restClient = serviceNowManager.getSyncComponent();
                        if (restClient != null) {
                            chatCompletable = restClient.submitChatForm(actionId, chatContext, form, request, sessionContext)
                                    .flatMapCompletable(element -> processChatResponseCompletable(element));
                            // Chat preparation runs on its own and is tracked in disposables, so
                            // onStop cancels it.
                            disposables.add(restClient.prepareChat(resources.getString(StringRes.chatChannelName))
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> noopChatAction(), timber.log.Timber::e));
                        }
                        chatCompletable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(d -> showProgressOnNext(d)).doFinally(() -> hideProgress())
                                .subscribe(() -> startChatSession(chatModel), timber.log.Timber::e);
                        break;
                    }
                    timber.log.Timber.e("Client input form missing values. Context: %s, ActionId: %s, Params: %s", chatContext,
                            actionId, params);
                    return;
                }
                default:
                    handleNonRedirectionAction(model, title);
                    break;
            }
        } catch (IntentFactory.MAMBlockedException e) {
            showToastFailure();
        }
    }

    /**
     * Runs an action with the given values and no ids, completion or cache key, with
     * isFavoriteFormScreen set to true.
     */
    public void handleActionWithParams(ActionModel model, List<? extends ParamValue<?>> paramValues) {
        handleAction(model, null, null, null, null, null, paramValues, null, true, null, null, false);
    }

}
