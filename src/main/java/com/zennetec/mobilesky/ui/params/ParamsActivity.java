/*
 * Runs a parameter-collection flow inside one activity. ParamsViewModel2 publishes which input
 * screen to show, and onScreenChanged swaps the matching fragment into the container. Callers
 * build the launch intent with one of the create methods. Those methods store every argument in an
 * app-level bundle cache and pass only the cache key, and each private getter reads the values
 * back through getCachedArguments. onCreate picks a mode from those arguments: a plain session, a
 * write-back action, or a stored outbox item. When values are complete, onRefresh either asks for
 * confirmation or hands them to returnResult, which finishes with a result intent or passes them
 * to the ActionManager.
 */
package com.zennetec.mobilesky.ui.params;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.alert.AlertMessageFormatter;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.input.image.SignatureFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.ActivityResultData;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;

import app.core2.SecureWindowObserver;

import app.counter.ListParamFragment;
import app.counter.ParamSearchFragment;

import app.databinding2.FooterBinding;

import app.document.RedirectionDialogFragment;

import edittext.EditTextParamFragment;

import events.Signal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.Logger;

import logging.Logger2;

import app.navigation3.AlertResultIntents;

import offline2.OfflineStatusPresenter;

import org.parceler.Parcels;

import javax.inject.Provider;

import res.LayoutIds;
import app.res.OfflineModeManager;
import res.StringIds;
import app.res.ViewIds;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.ui2.PinLockActivity;

import viewmodel.ProviderMapViewModelFactory;

/**
 * The hub of the multi-fragment process for collecting parameters.
 *
 *
 * (Externally) an Extra, containing a List of Parcelable ParamValue objects is returned by the Activity.
 * ( Implementation uses a two-level bundle with a cache key pointing
 * to the bundle with actual extras).
 */
public class ParamsActivity extends PinLockActivity implements ParamRefreshListener, RedirectionDialogFragment.RedirectionListener,
        ActionManager.ActionListener {

    /**
     * Injected dependencies, set through ParamsActivityMembersInjector. onCreate reads
     * windowStyler, resourceProvider and viewModelFactory right away, so those must be set before
     * it runs.
     */
    AlertMessageFormatter contextProvider;
    Provider<AppseeAnalytics> analyticsProvider;
    TabMenuController dynamicMenuNavigator;
    OfflineModeManager userProvider;
    OfflineStatusPresenter sessionManager;
    SecureWindowObserver windowStyler;
    Provider<ThemeColors> resourceProvider;
    ReportNavigator preferences;

    private ParamsViewModel2 viewModel;
    ProviderMapViewModelFactory viewModelFactory;
    private FooterBinding binding;
    /**
     * Created only in write-back or outbox mode by setupActionManager; it stays null for a plain
     * session.
     */
    private ActionManager actionManager;

    /**
     * True when the cached arguments carry is_write_back_action. It is set in setupActionManager
     * before the screen observer is registered, and onScreenChanged and returnResult read it.
     */
    private boolean writeBack;
    /**
     * Lets the view model step back through its own screens. updateBackCallback disables it on
     * entry screens, so back then goes to other handlers or to the default action of closing the
     * activity.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            viewModel.navigateBack();
        }
    };

    private Map<String, Operand> getSymbolsMap2() {
        return Parcels.unwrap(getCachedArguments().getParcelable("symbolsMap"));
    }

    private String getTitle2() {
        return getCachedArguments().getString("title");
    }

    private String getParamsWbaUuid() {
        return getCachedArguments().getString("params_wba_uuid");
    }

    /**
     * Tells a caller whether a result came from the plain-session branch of returnResult, the only
     * place that puts this extra.
     */
    public static boolean hasResultKeyObject(Intent result) {
        return result.hasExtra("resultKeyObject");
    }

    /**
     * Returns true when the activity has already been closed as canceled, which tells onCreate to
     * stop setup. getCachedArguments throws if the intent has no cache key, so this check only
     * catches a key whose cache lookup returns null.
     */
    private boolean validateArguments() {
        if (getCachedArguments() == null) {
            Logger2.log(
                    "Close ParamsActivity. getSafeArguments() method returns null, activity without cached bundle");
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return false;
    }

    private void setupActionManager() {
        writeBack = isWriteBackAction();
        // Outbox mode also needs an ActionManager, because returnResult sends outbox values
        // through fetchAndShowResponse. viewModel must already exist, since runAction is called on
        // it here.
        if (writeBack || getOutboxId() != 0) {
            actionManager = new ActionManager(this, this);
            viewModel.runAction(getPreviousDocumentId3(), getDocumentParamValues(), getDocumentContext(),
                    actionManager);
        }

    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ParamsViewModel2.class);
        // A nonzero outbox_id means the flow resumes a stored outbox item, so only its id and
        // title are used. Bundle.getInt gives 0 when the key is absent, and createIntent and
        // createWriteBackIntent never store that key.
        if (getOutboxId() != 0) {
            viewModel.loadOutboxItem(getOutboxId(), getTitle2());
        } else {
            // Starts a new session from the field definitions, initial values, policies and
            // symbols passed in by a create method. Request context and redirection are null for
            // createIntent, which stores no redirection.
            viewModel.initSession(getParamFields2(), getParamValues(), getPolicies2(), getSymbolsMap2(),
                    getRequestContext4(), getTitle2(), getFormId(), getRedirection2());
        }
    }

    private void observeViewModel() {
        // Screen changes drive the fragment swaps. The params tracker's signal only closes the
        // activity and sets no result here.
        viewModel.getScreen().observe(this, this::onScreenChanged);
        viewModel.getParamsTracker().observe(this, this::onFinishRequested);
    }

    private void onFinishRequested(Signal unused) {
        this.finish();
    }

    private List<ParamValue<?>> getDocumentParamValues() {
        return Parcels.unwrap(getCachedArguments().getParcelable("document_params_value"));
    }

    private String getDocumentContext() {
        return getCachedArguments().getString("document_context");
    }

    private String getRequestContext4() {
        // Null when no redirection was passed, as with createIntent.
        return getRedirection2() != null ? getRedirection2().getRequestContext() : null;
    }

    private String getFormId() {
        return getCachedArguments().getString("form_id");
    }

    private boolean isWriteBackAction() {
        return getCachedArguments().getBoolean("is_write_back_action", false);
    }

    private Object getKeyObject() {
        return Parcels.unwrap(getCachedArguments().getParcelable("keyObject"));
    }

    private int getOutboxId() {
        return getCachedArguments().getInt("outbox_id");
    }

    private List<ParamFieldModel> getParamFields2() {
        return Parcels.unwrap(getCachedArguments().getParcelable("paramFields"));
    }

    private List<ParamValue<?>> getParamValues() {
        return Parcels.unwrap(getCachedArguments().getParcelable("paramValues"));
    }

    private List<PolicyModel> getPolicies2() {
        return Parcels.unwrap(getCachedArguments().getParcelable("policies"));
    }

    @Nullable
    private String getCurrentScreen() {
        ScreenStack selectedTabPresenter = dynamicMenuNavigator.getSelectedTabPresenter();
        if (selectedTabPresenter != null) {
            DestinationScreen.AlpDestinationScreen destinationScreen = selectedTabPresenter.findPreviousAlp();

            if (destinationScreen != null) {
                return destinationScreen.getAlpId();
            }
        }
        return null;
    }

    private String getPreviousDocumentId3() {
        return getCachedArguments().getString("previous_document_id");
    }

    private Redirection getRedirection2() {
        return Parcels.unwrap(getCachedArguments().getParcelable("redirection"));
    }

    private void onScreenChanged(ParamsScreenType screenType) {
        // In write-back mode the key object must be an ActionManager.WriteBackAction, or these
        // casts throw ClassCastException. Its action metadata id and name are passed to navigateTo
        // on every screen change, before the fragment is chosen.
        if (writeBack) {
            final String appId = ((ActionManager.WriteBackAction) getKeyObject()).getActionMetadata().getId();
            final String appName = ((ActionManager.WriteBackAction) getKeyObject()).getActionMetadata().getName();
            viewModel.navigateTo(appId, appName);
        }
        final Fragment screen;
        final String tag;
        // Each case first looks up the fragment already registered under its tag and creates one
        // only if none exists. So after recreation, or a repeated emission of the same screen, the
        // existing instance is reused instead of adding a second one.
        switch (screenType) {
            case PARAMS_FRAGMENT:
                tag = ParamsFragment.TAG;
                Fragment paramsFragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (paramsFragment == null) {
                    paramsFragment = ParamsFragment.newInstance();
                }
                screen = paramsFragment;
                break;
            case PARAMS_MULTI_ENTRY_FRAGMENT:
                tag = MultiEntryParamsFragment.TAG;
                Fragment multiEntryFragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (multiEntryFragment == null) {
                    multiEntryFragment = MultiEntryParamsFragment.newInstance();
                }
                screen = multiEntryFragment;
                break;
            case PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT:
                tag = MultiEntryReviewFragment.TAG;
                Fragment reviewFragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (reviewFragment == null) {
                    reviewFragment = MultiEntryReviewFragment.newInstance();
                }
                screen = reviewFragment;
                break;
            case PARAM_INPUT_LIST_FRAGMENT:
                tag = ListParamFragment.TAG;
                Fragment listFragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (listFragment == null) {
                    listFragment = ListParamFragment.newInstance();
                }
                screen = listFragment;
                break;
            case PARAM_INPUT_SEARCH_LIST_FRAGMENT:
                tag = ParamSearchFragment.TAG;
                Fragment searchFragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (searchFragment == null) {
                    searchFragment = ParamSearchFragment.newInstance();
                }
                screen = searchFragment;
                break;
            case PARAM_INPUT_EDIT_TEXT_FRAGMENT:
                tag = EditTextParamFragment.TAG;
                Fragment editTextFragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (editTextFragment == null) {
                    editTextFragment = EditTextParamFragment.newInstance();
                }
                screen = editTextFragment;
                break;
            case PARAM_INPUT_SIGNATURE_FRAGMENT:
                tag = SignatureFragment.TAG;
                Fragment signatureFragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (signatureFragment == null) {
                    signatureFragment = SignatureFragment.newInstance();
                }
                screen = signatureFragment;
                break;
            // Any other screen type leaves the current fragment in place.
            default:
                tag = null;
                screen = null;
        }
        if (screen != null) {
            showFragment(screen, tag);
        }

    }

    private void showFragment(Fragment fragment, String tag) {
        // replace removes whatever fragment_container held. runOnCommit defers onFragmentCommitted
        // until the transaction has actually executed, so defaults are registered and the back
        // state is computed for the new screen, not the old one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragment_container, fragment, tag)
                .runOnCommit(this::onFragmentCommitted)
                .commit();
    }

    private void onFragmentCommitted() {
        // Runs after each fragment swap. It asks the view model to register its defaults, then
        // recomputes whether back is intercepted.
        viewModel.registerDefaults();
        updateBackCallback();
    }

    private void updateBackCallback() {
        // Back is left to the system on the first parameter screen, and on each input screen whose
        // view-model type check holds. For example, on PARAM_INPUT_LIST_FRAGMENT with isListType()
        // true, isListScreen is true and shouldEnableBack becomes false, so back no longer calls
        // navigateBack. With isListType() false the callback stays enabled and back steps within
        // the flow.
        final ParamsScreenType currentScreen = viewModel.getScreen().getValue();
        final boolean isFirstScreen = currentScreen == ParamsScreenType.PARAMS_FRAGMENT;
        final boolean isFirstMultiEntryScreen =
                currentScreen == ParamsScreenType.PARAMS_MULTI_ENTRY_FRAGMENT && viewModel.isSingleMultiEntry();
        final boolean isListScreen =
                currentScreen == ParamsScreenType.PARAM_INPUT_LIST_FRAGMENT && viewModel.isListType();
        final boolean isSearchListScreen =
                currentScreen == ParamsScreenType.PARAM_INPUT_SEARCH_LIST_FRAGMENT && viewModel.isSearchListType();
        final boolean isInputScreen =
                currentScreen == ParamsScreenType.PARAM_INPUT_EDIT_TEXT_FRAGMENT && viewModel.isTextBox();
        final boolean isSignatureScreen =
                currentScreen == ParamsScreenType.PARAM_INPUT_SIGNATURE_FRAGMENT && viewModel.isSignatureType();
        final boolean shouldEnableBack =
                !isFirstScreen && !isFirstMultiEntryScreen && !isListScreen && !isInputScreen && !isSignatureScreen && !isSearchListScreen;
        backPressedCallback.setEnabled(shouldEnableBack);
    }

    /**
     * Builds the launch intent for a plain session. No outbox_id, redirection or write-back flag
     * is stored, so setupViewModel starts a new session and returnResult finishes with a result
     * intent.
     */
    public static Intent createIntent(Context context, Object keyObject, String formId, String title,
            List<ParamFieldModel> widgetFields,
            List<? extends ParamValue> widgetValues, List<PolicyModel> policies,
            Map<String, Operand> symbols) {
        Intent intent = new Intent(context, ParamsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyObject", Parcels.wrap(keyObject));
        bundle.putString("title", title);
        bundle.putString("form_id", formId);

        bundle.putParcelable("paramFields", Parcels.wrap(widgetFields));
        bundle.putParcelable("paramValues", Parcels.wrap(widgetValues));
        bundle.putParcelable("policies", Parcels.wrap(policies));
        bundle.putParcelable("symbolsMap", Parcels.wrap(symbols));
        intent.putExtras(wrapBundleInCache(bundle));
        return intent;
    }

    /**
     * Takes the same arguments as createIntent, plus the redirection, the source document's id,
     * values and context, and the wba uuid. is_write_back_action is stored as true, which makes
     * setupActionManager create an ActionManager and run the action at start.
     */
    public static Intent createWriteBackIntent(Context context, String formId, String formTitle,
            Object keyObject, Redirection redirection,
            List<ParamFieldModel> widgetFields,
            List<? extends ParamValue> widgetValues, List<PolicyModel> policies,
            Map<String, Operand> symbols, String previousDocumentId,
            List<? extends ParamValue<?>> documentParamValues, String documentContext, String masterItemId,
            String paramsWbaUuid) {
        Intent intent = new Intent(context, ParamsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyObject", Parcels.wrap(keyObject));
        bundle.putString("title", formTitle);
        bundle.putString("form_id", formId);
        bundle.putParcelable("redirection", Parcels.wrap(redirection));
        bundle.putParcelable("paramFields", Parcels.wrap(widgetFields));
        bundle.putParcelable("paramValues", Parcels.wrap(widgetValues));
        bundle.putParcelable("policies", Parcels.wrap(policies));
        bundle.putParcelable("symbolsMap", Parcels.wrap(symbols));
        bundle.putString("previous_document_id", previousDocumentId);
        bundle.putParcelable("document_params_value", Parcels.wrap(documentParamValues));
        bundle.putString("document_context", documentContext);
        bundle.putString("master_item_id", masterItemId);
        bundle.putBoolean("is_write_back_action", true);
        bundle.putString("params_wba_uuid", paramsWbaUuid);

        intent.putExtras(wrapBundleInCache(bundle));
        return intent;
    }

    /**
     * Caches only the outbox item's id and label; setupViewModel loads the rest through
     * loadOutboxItem.
     */
    public static Intent createOutboxIntent(Context context, OutboxItem outboxItem) {
        Intent intent = new Intent(context, ParamsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("outbox_id", outboxItem.getId().id);
        bundle.putString("title", outboxItem.getLabel());
        intent.putExtras(wrapBundleInCache(bundle));
        return intent;
    }

    /**
     * This method is used to cache the given bundle and wrap it in an extras bundle.
     *
     * @param args The bundle to wrap up.
     * @return A bundle with the cache key needed for fragments or activities to later retrieve the
     * original data.
     */
    public static Bundle wrapBundleInCache(Bundle args) {
        // The returned bundle holds only the key that cacheBundle returns. Callers put it into the
        // intent extras, and getCachedArguments reads it back under bundle_cache_key.
        Bundle wrappedArgs = new Bundle();
        wrappedArgs.putString("bundle_cache_key", SkyNowApp.getAppSettings().cacheBundle(args));
        return wrappedArgs;
    }

    private Bundle getCachedArguments() {
        Intent intent = getIntent();
        String key = intent.getStringExtra("bundle_cache_key");

        // A missing key means the extras were not built with wrapBundleInCache. The activity has
        // no arguments to run with, so it fails at once.
        if (key == null) {
            Logger.e("No extras provided via a bundle cache key");
            throw new RuntimeException(
                    "Must provide a bundle to ParamsActivity via the makeSafeArguments() method."
            );
        }

        return SkyNowApp.getAppSettings().getCachedBundle(key);
    }

    @Override
    public void onRefresh() {
        // Copies the current values, so later additions or removals in the view model's list do
        // not change the list passed on. The WriteBackAction carries the values, redirection,
        // source document id and current screen id, and is used only for the confirmation dialog.
        ArrayList<ParamValue<?>> paramValues = new ArrayList<>(this.viewModel.getValues());
        final ActionManager.WriteBackAction writeBackAction = new ActionManager.WriteBackAction(paramValues, null,
                getRedirection2(),
                getPreviousDocumentId3(), getCurrentScreen());
        // A redirection with non-empty confirmation text asks the user first through
        // RedirectionDialogFragment; TextUtils.isEmpty also treats null text as empty. Otherwise
        // the values are returned at once.
        if (getRedirection2() != null && !TextUtils.isEmpty(
                getRedirection2().getConformationText())) {
            RedirectionDialogFragment.newInstance(getSupportFragmentManager(), writeBackAction);
        } else {
            returnResult(paramValues);
        }
    }

    @Override
    public void onRedirectionConfirmed(String writeBackActionScreenName, String actionName, String actionType) {
        // The confirmation is tracked only when the provider yields an analytics instance, and it
        // is tagged with the current offline state.
        final AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackActionConfirmation(writeBackActionScreenName, actionName, actionType,
                    userProvider.isOffline(), AppseeAnalytics.ScreenType.INPUT_FROM);
        }
    }

    @Override
    public void onAlertsWithScreen(@NonNull List<AlertModel> alerts, boolean shouldDismissAlerts,
            @Nullable DestinationScreen screen, @Nullable Redirection redirection,
            @Nullable Map<String, AlertResponse.AttachmentResponse> documentAttachments, boolean manualAlertDismissal) {
        finishWithAlerts(alerts, shouldDismissAlerts, screen, redirection, manualAlertDismissal);
    }

    private void finishWithAlerts(@NonNull List<AlertModel> alerts, boolean shouldDismissAlerts,
            @Nullable DestinationScreen screen, @Nullable Redirection redirection, boolean manualAlertDismissal) {
        // Without a wba uuid, the alerts go back to the caller as this activity's RESULT_OK
        // intent. With a uuid, they are handed to the view model under that uuid with request code
        // 2222, and no result is set here. The activity finishes in both cases.
        String uuid = getParamsWbaUuid();
        Intent intent = AlertResultIntents.createResultIntent(alerts, shouldDismissAlerts, screen, redirection, manualAlertDismissal);
        if (uuid == null) {
            setResult(RESULT_OK, intent);
        } else {
            viewModel.showMessage(uuid, new ActivityResultData(2222, intent));
        }
        finish();
    }

    private void returnResult(List<ParamValue<?>> paramValues) {
        // Chooses one of three exits by launch mode. Write-back hands the values and key object to
        // the ActionManager, and outbox mode asks it to fetch and show the response for the stored
        // item. A plain session finishes with RESULT_OK. Only the plain branch calls finish here.
        if (writeBack) {
            actionManager.onParamsCollected(paramValues, getKeyObject());
        } else if (getOutboxId() != 0) {
            actionManager.fetchAndShowResponse(getOutboxId(), paramValues, null);
        } else {
            final Intent intent = new Intent();
            // Read back by getResultKeyObject and getResultParamValues. previous_document_id is
            // null for intents from createIntent, which store none.
            intent.putExtra("resultKeyObject", Parcels.wrap(getKeyObject()));
            intent.putExtra("resultParamValues", ParamValue.wrapParcelList(paramValues));
            intent.putExtra("previous_document_id", getPreviousDocumentId3());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public static List<ParamValue<?>> getResultParamValues(Intent intent) {
        return ParamValue.unwrapParcelList(intent.getParcelableExtra("resultParamValues"));
    }

    public static Object getResultKeyObject(Intent intent) {
        return Parcels.unwrap(intent.getParcelableExtra("resultKeyObject"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ActionManager gets the first chance at each result; only results it does not consume
        // reach the superclass.
        boolean processDone = actionManager.processActivityResult(requestCode, resultCode, data);
        if (!processDone) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The secure flag is applied to the window before the layout is inflated. The binding is
        // set before the argument check, so the content view exists even when validateArguments
        // finishes the activity at once.
        super.onCreate(savedInstanceState);
        windowStyler.applySecureFlag(getWindow());
        this.binding = DataBindingUtil.setContentView(this, LayoutIds.activity_params);
        this.binding.setModel(resourceProvider.get());
        if (validateArguments()) {
            return;
        }
        // Order matters here. setupActionManager calls runAction on the view model, so the view
        // model must exist first. It also sets writeBack, which onScreenChanged reads once the
        // observer is registered.
        setupViewModel();
        setupActionManager();
        observeViewModel();
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onAlerts(@NonNull List<AlertModel> alerts, boolean shouldDismissAlerts) {
        // Shows the alerts but leaves the activity open. RESULT_CANCELED stays the result unless a
        // later setResult replaces it.
        showAlerts(alerts, shouldDismissAlerts);
        setResult(RESULT_CANCELED, null);
    }

    private void showAlerts(List<AlertModel> alerts, boolean shouldDismissAlerts) {
        // An empty alert list, or an empty formatted message, falls back to the generic
        // server-error snackbar. Otherwise the ActionManager builds a snackbar from the alerts and
        // the message.
        String message = alerts.size() == 0 ? "" : contextProvider.getAlertMessage(alerts);
        CustomSnackbar errorSnackbar = TextUtils.isEmpty(message)
                ? SnackbarFactory.createErrorSnackbar(
                getString(StringIds.submit_document_error_server_message),
                resourceProvider.get()) :
                actionManager.buildAlertSnackbar(alerts, message, true, shouldDismissAlerts);
        showMessage(errorSnackbar);
    }

    private void showMessage(CustomSnackbar snackbar) {
        // A null snackbar is ignored.
        if (snackbar != null) {
            snackbar.showOn(binding.container);
        }
    }

    @Override
    public void onWriteBack(@NonNull ActionManager.WriteBackAction writeBackAction) {
        // Routes the write-back values through returnResult, which picks its branch from this
        // activity's launch mode, not from the action passed in.
        returnResult(writeBackAction.getParams());
    }
}
