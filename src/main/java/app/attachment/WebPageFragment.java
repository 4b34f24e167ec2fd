/*
 * Shows a web page in a fragment and links it to the Velvirex bridge, whose plugins call back into
 * this class. Those callbacks set the title, top-bar and bottom buttons, spinners and messages,
 * open other screens, present modals, pick and upload files and refresh authentication. The
 * factory methods put the URL model, title and flags into the arguments bundle, and small private
 * getters read them back. onAttach picks the view model, onCreate links the bridge delegate,
 * onCreateView inflates the binding and starts observers, and onViewCreated configures the WebView
 * and then loads or restores the page. The navigationButtons list is shared state: the page fills
 * it, and menu building and back handling read it. When the instance is a PreLoginFragment,
 * prelogin mode changes the layout, link handling and menu placement.
 */
package app.attachment;

import app.velvirex.VelvirexEventTrigger;
import app.evrotix.IdentifierSource;
import app.core2.AuthFlow;
import app.core2.PerformanceTracker;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.deeplink.DeepLinkParamsParser;
import app.deeplink.DeepLinkParser;
import app.docs.PageCallback;
import app.document.FavoriteMenuController;
import app.browser.EmailSender;
import app.databinding2.BannerBinding4;
import app.di.factories3.PerformanceTraceRouter;
import app.dialogs.FavoriteDialogFragment;
import app.metadata.ButtonLookup;
import app.metadata.ButtonType;
import app.navigation3.LocationHelper;
import app.navigation3.ThemedToolbarFocusKt;
import app.navigation3.ToolbarStyles;
import app.permission.PermissionHelper2;
import app.prelogin.PreLoginFragment;
import app.prelogin2.ExternalLinkAction;
import app.request.ContextRecordSerializer;
import app.res.ColorIds;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.ResourceIdsExtra;
import app.res.StringIds2;
import app.res.ThemedDialogBuilderFactory;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.theme4.ThemeRepository;
import app.trace.metadata.ScreenTrace;
import app.trace.metadata.Trace2;
import app.trace.metadata.TraceBundleFactory;
import app.ui.DrawableIds;
import app.ui.Severity;
import app.ui2.MenuSource;
import app.ui2.StateCheck;
import app.upload2.AccessibilityHelper;
import app.upload2.UploadFile;
import app.menu.MenuActionViews;
import app.cache.TitleSource;
import app.cache.TitleState;
import app.logging.RemoteLogoutLogger;
import app.util.DialogShowUtils;
import javax.inject.Provider;
import download.Callback;
import web.WebViewClientDelegates;
import logging.Logger2;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import urls.AttachmentUrlFactory;
import urls.UrlBuilderFactory;
import app.badge.MenuBadgeStyle;
import web.state.WebViewStateRestorer;
import spinner.SpinnerVisibilityEvent;
import spinner.SpinnerVisibilityTracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.velvirex.AttachmentVelvirexPlugin;
import com.zennetec.velvirex.VelvirexBridge;
import com.zennetec.velvirex.VelvirexButton;
import com.zennetec.velvirex.VelvirexButtonIcons;
import com.zennetec.velvirex.VelvirexButtonView;
import com.zennetec.velvirex.VelvirexHomeButtonGenerator;
import com.zennetec.velvirex.VelvirexServiceWorkerClient;
import com.zennetec.velvirex.VelvirexWebViewClient;
import com.zennetec.velvirex.CameraVelvirexPlugin;
import com.zennetec.velvirex.FlowControlVelvirexPlugin;
import com.zennetec.velvirex.MessageVelvirexPlugin;
import com.zennetec.velvirex.ModalVelvirexPlugin;
import com.zennetec.velvirex.NavigationVelvirexPlugin;
import com.zennetec.velvirex.NowAppVelvirexPlugin;
import com.zennetec.velvirex.R;
import com.zennetec.velvirex.ViewLayoutVelvirexPlugin;
import com.zennetec.velvirex.reAuth.ReAuthVelvirexCallback;
import com.zennetec.velvirex.reAuth.ReAuthCookieRemover;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.deeplink.DeepLinkParams;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.ModalWebViewActivity;
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.TimerRegistry;
import com.zennetec.sdk.analytics.AnalyticsManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * One instance is the callback target for every listed plugin, client and menu interface.
 * configureWebView passes it to the chrome client and as the WebView's download listener, and
 * registers it as a menu provider when the fragment is shown again.
 */
public class WebPageFragment extends BaseAttachmentFragment<WebViewModel> implements
        ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback,
        AttachmentVelvirexPlugin.AttachmentVelvirexCallback,
        VelvirexWebViewClient.WebviewViewController,
        ModalVelvirexPlugin.ModalVelvirexCallback,
        NavigationVelvirexPlugin.NavigationVelvirexCallback,
        MessageVelvirexPlugin.MessageVelvirexCallback,
        FlowControlVelvirexPlugin.FlowControlVelvirexCallback,
        VelvirexWebViewClient.InvalidAuthHandler,
        VelvirexWebViewClient.BackButtonVisibilityHandler,
        CameraVelvirexPlugin.CameraVelvirexCallback,
        NowAppVelvirexPlugin.NowAppVelvirexPluginCallback,
        StateCheck,
        DownloadListener,
        PermissionAwareChromeClient.WebChromeCallbacks,
        FavoriteDialogFragment.Listener,
        com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener,
        IdentifierSource,
        HideableFragment,
        ViewTreeObserver.OnScrollChangedListener,
        ReAuthVelvirexCallback,
        MenuProvider,
        NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider {

    /**
     * Analytics tracker that also acts as the view model's web bridge. onCreate gives it the
     * bridge, and configureWebView hands it to bridge.initialize.
     */
    VelvirexAnalyticsTracker bridgeDelegate;
    /**
     * Receives the page load time measured between loadWebView and pageLoadingFinished.
     */
    PerformanceTracker pageTimer;
    /**
     * Only its offline flag is read here; while offline the favorite item is disabled and its
     * state is drawn with the offline flag.
     */
    protected OfflineModeManager featureFlags;
    /**
     * Server version check consulted by isReloadEnabled.
     */
    ServerVersion reloadPolicy;
    DocumentRepository documentRepository;
    Gson gson;
    ThemeRepository themeObject;
    UrlBuilderFactory urlBuilderFactory;
    AttachmentUrlFactory attachmentUrlFactory;
    ContextRecordSerializer sessionStore;
    WebViewClientDelegates webViewConfig;
    FlowListener flowListener;
    /**
     * Result intent for upload outcomes. It is created on the first response and reused after
     * that, so extras put by earlier responses stay in it unless overwritten.
     */
    private Intent resultIntent;
    VelvirexServiceWorkerClient serviceWorkerClient;
    /**
     * Receives spinner visibility events; pageLoadingFinished hides the progress view only when
     * this tracker reports canBeAutoHidden.
     */
    SpinnerVisibilityTracker loadingState;
    /**
     * Directory in which onDownloadStart creates the target file for a download.
     */
    File downloadDirectory;
    ReAuthCookieRemover cookieRemover;
    LinkManager preloginManager;
    VelvirexEventTrigger refreshHandler;
    Provider<ServerPropertiesPreferences> propertiesHolder;
    PerformanceTraceRouter pageTracker;
    Provider<AppseeAnalytics> analyticsTracker;
    LiveData<ThemeColors> themeLive;
    LiveData<Boolean> darkModeLive;
    Provider<ThemeColors> themeProvider;
    VelvirexBridge bridge;
    VelvirexWebViewClient webViewClient;
    ServiceNowManager userSession;
    FileVault2 fileResolver;
    ToolbarButtonColors menuItemStyler;
    RemoteLogoutLogger errorReporter;
    /**
     * Asked to check session sync when the menu is detached, when the fragment reports itself
     * hidden and in onDestroy.
     */
    SessionSyncChecker inputModeController;
    ButtonLookup functionResolver;
    WebViewStateRestorer webViewRestorer;
    ViewModelProvider.Factory viewModelFactory;
    DeepLinkNavigator deepLinkRouter;
    DeepLinkParamsParser deepLinkParser;
    VelvirexButtonIcons buttonIcons;
    VelvirexHomeButtonGenerator homeButtonGenerator;
    PermissionHelper2 permissionRequester;
    DeepLinkParser deepLinkHelper;
    EmailSender emailSender;

    /**
     * True when the last title given to isFavoritePageFinish equals the first title recorded; it
     * is combined with the favorite argument to decide whether the favorite item shows.
     */
    private boolean isFavoriteMatched = false;

    /**
     * Created in configureWebView; a permission result with request code 111 asks it to regrant
     * its pending permissions.
     */
    private PermissionAwareChromeClient chromeClient;
    private BannerBinding4 binding;

    /**
     * Chosen in onAttach, so every later lifecycle method can use it.
     */
    private WebViewModel viewModel;

    /**
     * Kept so that showRiskDialog does nothing while a previous dialog is still showing.
     */
    private AlertDialog riskDialog;
    private FavoriteMenuController favoriteMenu;
    /**
     * First non-null page title passed to isFavoritePageFinish; later titles are compared against
     * it.
     */
    private String favoritePage;

    /**
     * Origin and callback stored by requestGeolocationPermission and answered when a permission
     * result with request code 999 arrives.
     */
    private String geoOrigin;
    private GeolocationPermissions.Callback geoCallback;

    /**
     * Top-bar buttons last sent by the page. The list is cleared and refilled in place, so
     * buildOptionsMenu, findButtonForItem and findBackButton always read the same list object.
     */
    private final List<VelvirexButton> navigationButtons = new ArrayList<>();
    private MenuBadgeStyle badgeStyle;
    /**
     * Set while an access token refresh is running, so a second invalid-auth callback does not
     * start another one.
     */
    private boolean isReAuthing = false;
    /**
     * Stays null until the page sends bottom buttons; it is kept so a theme change can render the
     * same buttons again in new colors.
     */
    private List<VelvirexButton> bottomButtons = null;
    /**
     * Holds the link-handling and re-auth subscriptions; onDestroy disposes all of them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Page callback given to createWithArgs; onScrollChanged tells it whether pull-to-refresh
     * should be enabled.
     */
    private PageCallback scrollListener;
    /**
     * Adds and removes the scroll listener as the WebView enters and leaves a window; removed in
     * onDestroyView.
     */
    private View.OnAttachStateChangeListener attachListener;
    /**
     * Window soft input mode saved in onAttach. It is put back when the fragment is hidden and in
     * onDetach, undoing the adjust-resize mode set in onCreate.
     */
    private int previousSoftInputMode;


    /**
     * Uses the given bundle as the arguments unchanged, so it must already hold the extra_ keys
     * the getters read.
     */
    public static Fragment newInstance(Bundle safeArguments) {
        WebPageFragment fragment = new WebPageFragment();
        fragment.setSafeArguments(safeArguments);
        return fragment;
    }

    /**
     * Defaults: up arrow enabled, not launched from a template, not embedded, not a favorite, and
     * no document id, favorite id, context or page callback.
     */
    public static WebPageFragment create(UrlModel url, String title) {
        return WebPageFragment.createWithArgs(url, title, null, true, false, false, false, null, null, null);
    }

    /**
     * Adds an up icon resource and a callback token to the defaults; getUpIconRes and
     * provideDismissModalVelvirexCallbackString read them back.
     */
    public static WebPageFragment createWithUpIcon(
            UrlModel url,
            String title,
            String customUpToken,
            int iconRes) {
        WebPageFragment fragment = WebPageFragment.createWithArgs(url, title, null, true, false, false, false, null, null, null);
        Bundle bundle = fragment.getSafeArguments();
        // Only arguments set through setSafeArguments are changed, so a missing bundle leaves the
        // defaults in place.
        if (bundle != null) {
            bundle.putInt("extra_up_icon", iconRes);
            bundle.putString("extra_dismiss_velvirex_callback", customUpToken);
        }
        return fragment;
    }

    /**
     * Each parameter is stored under the extra_ key its getter reads; allowedNavigationDomainCopy
     * goes under extra_document, which getDocumentId returns. The page callback is kept in a
     * field, not in the bundle, so only this instance carries it.
     */
    public static WebPageFragment createWithArgs(
            UrlModel url,
            String title,
            String allowedNavigationDomainCopy,
            boolean shouldDisplayUpAsEnabled,
            boolean isLaunchedFromUrlTemplate,
            boolean isEmbedded,
            boolean isFavorite,
            String favoriteId,
            String context,
            PageCallback pageCallback) {

        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_document", allowedNavigationDomainCopy);
        args.putParcelable("extra_url_model", url);
        args.putBoolean("extra_should_display_up_as_enabled", shouldDisplayUpAsEnabled);
        args.putBoolean("extra_is_launched_from_url_template", isLaunchedFromUrlTemplate);
        args.putBoolean("extra_is_embedded", isEmbedded);
        args.putBoolean("extra_is_favorite", isFavorite);
        args.putString("extra_favorite_id", favoriteId);
        args.putString("extra_document_context", context);

        fragment.setSafeArguments(args);

        fragment.setAttachmentCallback(pageCallback);
        return fragment;
    }

    /**
     * Must run before onCreate, because onCreate uses viewModel. It also records the window's soft
     * input mode so that it can be restored after onCreate switches to adjust-resize.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A child fragment with a document id shares the view model stored in its parent fragment.
        if (getParentFragment() != null && getDocumentId() != null) {
            // The view model is stored in the parent and keyed by document id, so child pages with
            // the same id share one view model and different ids get separate ones.
            viewModel = new ViewModelProvider(getParentFragment().getViewModelStore(), viewModelFactory)
                    .get(getDocumentId(), WebViewModel.class);
        } else {
            viewModel = new ViewModelProvider(this, viewModelFactory)
                    .get(WebViewModel.class);
        }

        // Save the host window's original soft input mode.
        previousSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resize the layout when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // The delegate needs the bridge before the view model starts using it as its web bridge.
        bridgeDelegate.setVelvirexBridge(bridge);
        viewModel.setWebBridge(bridgeDelegate);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The binding must exist before the stub, toolbar and observers below use it; getWebView
        // looks the view up through it.
        binding = DataBindingUtil.inflate(
                inflater,
                ResourceIds2.fragment_web_page,
                container,
                false
        );

        // The theme LiveData is the binding model, and the view's lifecycle owner makes the
        // binding stop observing when the view is destroyed.
        binding.setModel(themeLive);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Prelogin hosts inflate a different content layout. The stub needs its layout resource
        // set before inflate, because the WebView is looked up inside the inflated content.
        if (isMainHost()) {
            binding.stubView.getViewStub().setLayoutResource(ResourceIds2.prelogin_web_content);
        } else {
            binding.stubView.getViewStub().setLayoutResource(ResourceIds2.web_content);
        }

        binding.stubView.getViewStub().inflate();

        setupToolbar();

        observeViewModel();
        observeTheme();

        // The scroll listener is tied to the WebView's attached state, so it is registered only
        // while the view sits in a window and removed when the view leaves it.
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                getWebView().getViewTreeObserver().addOnScrollChangedListener(WebPageFragment.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                getWebView().getViewTreeObserver().removeOnScrollChangedListener(WebPageFragment.this);
            }
        };
        getWebView().addOnAttachStateChangeListener(attachListener);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Embedded pages add no options menu. The flag must be set before the base onViewCreated
        // runs.
        setHasOptionsMenu(!isEmbedded());
        super.onViewCreated(view, savedInstanceState);

        // Clients and settings are applied before the first load, so that load already uses them.
        configureWebView();

        loadWebView(savedInstanceState);

        updateBackButton();

        // The analytics screen name is "Web" followed by the quoted title. For example, the title
        // Tasks gives Web "Tasks"; an empty title adds nothing and gives just Web.
        String screenTitle = binding.statusView.title.getText().toString();
        String addendum = TextUtils.isEmpty(screenTitle)
                ? screenTitle
                : " \"" + screenTitle + "\"";

        AppseeAnalytics tracker = analyticsTracker.get();

        if (tracker != null) {
            tracker.setCurrentScreen("Web" + addendum);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebView webView = getWebView();

        // Prelogin flags reach the link manager, the bridge and the client before the client is
        // initialized and attached.
        setupPrelogin();

        webViewClient.initialize(webView, webViewConfig);
        webView.setWebViewClient(webViewClient);

        chromeClient = new PermissionAwareChromeClient(requireActivity(), this, permissionRequester, themeProvider);

        webView.setWebChromeClient(chromeClient);
        // The service worker client is set on the shared controller, so it applies to the whole
        // process and not just this WebView.
        ServiceWorkerController.getInstance().setServiceWorkerClient(serviceWorkerClient);
        webView.setDownloadListener(this);
        webView.setBackgroundColor(themeProvider.get().getBackgroundColor());

        // The page relies on JavaScript, DOM storage and databases for the bridge, and on wide
        // viewport with overview mode to fit wide pages; zoom works by gesture with the on-screen
        // controls hidden.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);

        // Allow auto-playing videos without requiring user interaction.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Analytics are optional: when the tracker is missing, only an error is logged and setup
        // continues.
        AnalyticsManager tracker = analyticsTracker.get();

        if (tracker != null) {
            tracker.attachWebView(webView);
        } else {
            Logger2.error("Couldn't get a valid reference to AppseeAnalyticsTracker");
        }

        // The bridge is initialized last, after the clients and settings it depends on are in
        // place.
        bridge.initialize(webView, bridgeDelegate);

        // The listener returns the view model's interaction flag. True consumes the long press,
        // and false leaves it to the WebView's default handling.
        webView.setOnLongClickListener(this::onWebViewLongClick);
    }

    /**
     * Only a PreLoginFragment switches prelogin mode on. It is set on the link manager, the bridge
     * and the WebView client, and the indicator is shown.
     */
    private void setupPrelogin() {
        if (isMainHost()) {
            preloginManager.setPreLoginActive(true);
            bridge.setPrelogin(true);
            webViewClient.setPreLogin(true);
            binding.statusView.preloginIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from each menu build, which clears the menu first, so the favorite item is recreated
     * every time. Without a context the previous controller, possibly null, stays in place.
     */
    private void setupFavoriteMenu(Menu menu) {
        if (getContext() != null) {
            favoriteMenu = new FavoriteMenuController(viewBinding);
            favoriteMenu.createFavoriteMenuItem(menu,
                    this::onMenuItemSelected,
                    themeLive,
                    getContext(),
                    99);
        }
        updateFavoriteChecked();
    }

    /**
     * The favorite item shows only when this page was opened as a favorite and its title matched
     * the recorded favorite title.
     */
    private void updateFavoriteChecked() {
        if (favoriteMenu != null) {
            favoriteMenu.setFavoriteMenuVisible(isFavoriteMatched && isFavoriteArg());
        }
    }

    /**
     * Returns the value createWithArgs stores from allowedNavigationDomainCopy; onAttach also uses
     * it as the view model key.
     */
    private String getDocumentId() {
        return getSafeArguments().getString("extra_document");
    }

    private Boolean isFavoriteArg() {
        return getSafeArguments().getBoolean("extra_is_favorite", false);
    }

    private boolean isEmbedded() {
        return getSafeArguments().getBoolean("extra_is_embedded", false);
    }

    private String getFavoriteId() {
        return getSafeArguments().getString("extra_favorite_id");
    }

    private String getTitleArg() {
        return getSafeArguments().getString("extra_title");
    }

    private boolean isLaunchedFromTemplate() {
        return getSafeArguments().getBoolean("extra_is_launched_from_url_template", false);
    }

    /**
     * Does nothing without a binding. A restored WebView state skips the fresh load, the timer and
     * the title trace.
     */
    private void loadWebView(Bundle savedInstanceState) {
        if (binding == null) {
            return;
        }

        if (webViewRestorer.restoreState(getWebView(), savedInstanceState)) {
            return;
        }

        // The timer named webviewLoad is stopped in pageLoadingFinished, which reports the elapsed
        // time.
        TimerRegistry.startTimer("webviewLoad");

        // Template launches record their traces in pageLoadingFinished instead, so only other
        // launches start a title trace here.
        if (!isLaunchedFromTemplate()) {
            pageTracker.startTraceMetadata(TraceBundleFactory.INSTANCE.createTitleMetadata(getTitleArg()));
        }

        // Prelogin pages show the progress bar at zero and the cover layout before the first page
        // load callback arrives.
        if (isMainHost()) {
            showProgressBar();
            binding.progressView.setProgress(0);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        loadUrlModel(getUrlModel());
    }

    /**
     * Without a context argument, the default is type GLOBAL with no table or record; otherwise
     * the argument is parsed as JSON into a ContextRecord.
     */
    private ContextRecord getContextRecord() {
        if (getDocumentContext() == null) {
            return new ContextRecord(null, null, "GLOBAL");
        }
        return gson.fromJson(getDocumentContext(), ContextRecord.class);
    }

    private String getDocumentContext() {
        return getSafeArguments().getString("extra_document_context");
    }

    private UrlModel getUrlModel() {
        return getSafeArguments().getParcelable("extra_url_model");
    }

    /**
     * Returns the first button whose style replaces the back button, or null. It drives both
     * hasBackAction and handleBackAction.
     */
    private VelvirexButton findBackButton() {
        for (VelvirexButton button : navigationButtons) {
            if (button.getButtonStyle() == VelvirexButton.Style.REPLACE_BACK_BUTTON) {
                return button;
            }
        }
        return null;
    }

    /**
     * Found through the binding each time, so it works only between onCreateView and
     * onDestroyView, while binding is set.
     */
    private WebView getWebView() {
        return binding.getRoot().findViewById(ViewIds.web_view);
    }

    @Override
    public void registerDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Removes this fragment's menu from the activity and then asks for a session sync check.
     */
    private void detachMenu() {
        requireActivity().removeMenuProvider(this);

        inputModeController.checkSessionSync();
    }

    /**
     * Hiding removes the menu and pauses the WebView. Showing makes this fragment's toolbar the
     * action bar before adding the menu provider back, then resumes the WebView.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);

        if (isHidden) {
            detachMenu();
            getWebView().onPause();
        } else {
            setupToolbar();
            requireActivity().addMenuProvider(this, getViewLifecycleOwner());
            getWebView().onResume();
        }
    }

    private void setupToolbar() {
        applyToolbar();
    }

    @Override
    public Object getAppContext() {
        // These keys ("type", "table", "recordId") are what the Velvirex page reads as its app
        // context.
        Map<String, Object> rawAppContext = new HashMap<>();

        // For example, without a document context this gives type GLOBAL with null table and
        // recordId.
        ContextRecord contextRecord = getContextRecord();
        rawAppContext.put("type", contextRecord.getContextType());
        rawAppContext.put("table", contextRecord.getTableName());
        rawAppContext.put("recordId", contextRecord.getRecordId());

        return rawAppContext;
    }

    @Override
    public Object getMobileProperties() {
        Map<String, Object> rawMobileProperties = new HashMap<>();

        // The settings value is sent in its string form, not as its original type.
        rawMobileProperties.put("sidebarEnabled", viewModel.getSettingsValue().toString());

        return rawMobileProperties;
    }

    @Override
    public Object getTheme() {
        Map<String, Object> rawTheme = new HashMap<>();

        // The page receives the selected theme and variant ids and the color variable map from the
        // theme repository.
        rawTheme.put("themeId", themeObject.getSelectedThemeId());
        rawTheme.put("variantId", themeObject.getSelectedVariantId());
        rawTheme.put("themeColors", themeObject.getVariableMap());

        return rawTheme;
    }

    public ThemeRepository getThemeRepository() {
        return themeObject;
    }

    public void focusNavigationButton() {
        ThemedToolbarFocusKt.focusNavigationButton(binding.statusView.toolbar, getContext());
    }

    /**
     * Returns without action when the fragment has no context. The two branches differ only in how
     * the link manager's result is used.
     */
    @Override
    public void loadExternalUrl(String url) {
        Context context = getContext();

        if (context == null) {
            return;
        }

        // In prelogin, deep links that prefill an instance or request SSO prefill go to
        // handleDeepLink and are not loaded. In this branch isMainHost already means this is a
        // PreLoginFragment.
        if (isMainHost()) {
            // Check if it's a mobile deep link first
            if (preloginManager.isMobileDeepLink(url)) {
                Uri deepLinkUri = Uri.parse(url);
                DeepLinkParams params = deepLinkParser.parseDeepLinkParams(deepLinkUri);

                if (params.getAction() == DeepLinkParams.DeepLinkAction.PREFILL_INSTANCE ||
                        params.getAction() == DeepLinkParams.DeepLinkAction.SSO_PREFILL) {

                    params.getInstanceUrl();

                    // If this is PreLoginFragment, handle the deep link
                    if (this instanceof PreLoginFragment) {
                        ((PreLoginFragment) this).handleDeepLink(params);
                    }
                    return;
                }
            }

            // If not a mobile deep link, proceed with regular URL handling
            Disposable d = preloginManager.handleUrl(context, url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handlePreloginResult, Logger2::logException);
            disposables.add(d);
        } else {
            // Outside prelogin the result goes to handleFallbackLink together with the original
            // URL.
            Disposable d = preloginManager.handleUrl(context, url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lh -> handleFallbackLink(url, lh), Logger2::logException);
            disposables.add(d);
        }
    }

    /**
     * Acts only on results that were not handled and carry an external link. The stored login mode
     * decides: accept-risk loads the link here, external-browser launches a browser, and any other
     * mode asks through the risk dialog.
     */
    private void handlePreloginResult(LinkManager.LinkHandlingResult linkHandlingResult) throws Throwable {
        Logger2.debug("#Prelogin is link handled :" + linkHandlingResult.isHandled());
        if (!linkHandlingResult.isHandled() && linkHandlingResult.getExternalLink() != null) {
            if (userSession.getLoginMode() == ExternalLinkAction.ACCEPT_RISK) {
                loadUrlString(linkHandlingResult.getExternalLink().getUrl());
            } else if (userSession.getLoginMode() == ExternalLinkAction.USE_EXTERNAL_BROWSER) {
                preloginManager.launchExternalBrowser(requireActivity(), linkHandlingResult.getExternalLink().getUrl());
            } else {
                showRiskDialog(linkHandlingResult.getExternalLink().getUrl());
            }
        }
    }

    /**
     * Navigates only when the activity provides a screen stack; otherwise the result is dropped.
     */
    private void handleFallbackLink(String url, LinkManager.LinkHandlingResult linkHandlingResult) throws Throwable {
        if (getActivity() instanceof MenuSource) {
            ScreenStack menuProvider = ((MenuSource) getActivity()).getMenuProvider().get();
            deepLinkRouter.navigateInStack(
                    linkHandlingResult,
                    menuProvider,
                    url);
        }
    }


    /**
     * The dialog cannot be cancelled, so only its three buttons close it. Learn more just
     * dismisses it without storing a mode, so the next external link asks again.
     */
    private void showRiskDialog(String link) {
        if (riskDialog != null && riskDialog.isShowing()) {
            return;
        }

        riskDialog = new ThemedDialogBuilderFactory.ThemedDialogBuilder(requireActivity(), darkModeLive.getValue())
                .setTitle(StringIds2.sd_warning)
                .setMessage(getString(StringIds2.sd_feature_prelogin_switch_to_external))
                .setPositiveButton(StringIds2.sd_feature_prelogin_accept_risk, (dialog, which) -> acceptRisk(link, dialog, which))
                .setNeutralButton(StringIds2.sd_learn_more, (dialog, which) -> onRiskDismiss(dialog, which))
                .setNegativeButton((StringIds2.sd_feature_prelogin_launch_external_browser), (dialog, which) -> useBrowserForRisk(link, dialog, which))
                .setCancelable(false)
                .create();

        // The window is present only once the dialog has been created; text direction follows the
        // locale.
        if (riskDialog.getWindow() != null) {
            riskDialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        // Button colors are applied in the show listener, because AlertDialog creates its buttons
        // only when it is shown.
        riskDialog.setOnShowListener(this::onRiskShow);
        DialogShowUtils.showIfNotFinishing(riskDialog);
    }

    /**
     * Stores the choice as the login mode, so later links skip the dialog and go straight to the
     * browser.
     */
    private void useBrowserForRisk(String link, DialogInterface dialog, int which) {
        userSession.setLoginMode(ExternalLinkAction.USE_EXTERNAL_BROWSER);
        preloginManager.launchExternalBrowser(requireActivity(), link);
        dialog.dismiss();
    }

    private void onRiskShow(DialogInterface dialog) {
        ThemeColors themeColors = themeLive.getValue();

        if (themeColors != null) {
            riskDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColors.getPrimaryColor());
            riskDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColors.getPrimaryColor());
            riskDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(themeColors.getPrimaryColor());
        }
    }

    /**
     * Stores accept-risk as the login mode, so later external links load in this WebView without
     * asking.
     */
    private void acceptRisk(String link, DialogInterface dialog, int which) {
        userSession.setLoginMode(ExternalLinkAction.ACCEPT_RISK);
        loadUrlString(link);
        dialog.dismiss();
    }

    private static void onRiskDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void loadUrlString(String url) {
        loadUrlModel(new UrlModel(url));
    }

    /**
     * Only the title from the dialog is used to add the screen to favorites.
     */
    @Override
    public void onFavoriteSaved(String title, String value) {
        viewModel.addScreenToFavorites(title);
    }

    /**
     * Batch uploads show no message for each single file.
     */
    @Override
    protected void onUploadSucceeded() {
        if (!multiUpload) {
            showSuccessMessage(getString(StringIds2.upload_success));
        }
    }

    /**
     * Passes the uploaded file names, in the list's order, to the view model.
     */
    @Override
    protected void onUploadsFinished(List<UploadFile> files) {
        List<String> paths = files.stream().map(UploadFile::getFileName).collect(Collectors.toList());
        viewModel.onFilesPicked(paths);
    }

    /**
     * The page's file callback is stored in the view model, which answers it after picking. The
     * method returns true in every case, telling the WebView the chooser request is handled.
     */
    @Override
    public boolean startFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        viewModel.setFileCallback(callback);
        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE.
        if (params.getMode() == 1) {
            // Multiple mode sets the gallery multi-selection flag in the arguments. Single mode
            // does not reset it here; addFile does.
            Bundle safeArguments = getSafeArguments();
            if (safeArguments != null) {
                safeArguments.putBoolean("gallery_multi_selection", true);
                setSafeArguments(safeArguments);
            }
        }
        getViewModel().userSession.attach(this);
        if (params.isCaptureEnabled()) {
            for (String acceptType : params.getAcceptTypes()) {
                if (acceptType.contains("image")) {
                    getViewModel().userSession.selectOption(102);
                    return true;
                }
                if (acceptType.contains("video")) {
                    getViewModel().userSession.selectOption(103);
                    return true;
                }
            }
        }
        // This runs without capture or when no accept type matches, and shows the full option
        // list.
        getViewModel().userSession.showOptions(this, null);
        return true;
    }

    public void dismissVelvirexModal() {
        bridge.dismissModal();
    }

    /**
     * Hiding hides the keyboard, restores the soft input mode saved in onAttach and checks session
     * sync. Showing sets adjust-resize again and makes this fragment's toolbar the action bar.
     */
    public void onVisibilityStateChanged(boolean hidden) {
        if (hidden) {
            hideKeyboard();
            getActivity().getWindow().setSoftInputMode(previousSoftInputMode);
            inputModeController.checkSessionSync();
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.statusView.toolbar);
            // The bar's own title would lie under the screen's title view.
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * onActivityResult uses these option ids to send capture results to the base class instead of
     * the bridge.
     */
    public Set<Integer> getCaptureRequestCodes() {
        return toOptionIds(viewModel.userSession.getAllOptions());
    }

    private Set<Integer> toOptionIds(Set<AttachmentOptionsFragment.AttachmentOption> options) {
        Set<Integer> ids = new HashSet<>();
        for (AttachmentOptionsFragment.AttachmentOption option : options) {
            ids.add(option.getId());
        }
        return ids;
    }

    /**
     * The HTML title goes through the view model's title policy. Only a Title result changes the
     * text; any other state keeps the current title.
     */
    @Override
    public void notifyTitleChanged(String title) {
        TitleState cachedDocumentResult = viewModel.createPolicy(new TitleSource.FromHtmlDocument(title), isEmbedded());
        if (cachedDocumentResult instanceof TitleState.Title) {
            String value = ((TitleState.Title) cachedDocumentResult).getTitle();
            binding.statusView.title.setText(value);
        }
    }

    public BannerBinding4 getBinding() {
        return binding;
    }

    public LiveData<Boolean> getRefreshingLive() {
        return viewModel.getRefreshing();
    }

    public LiveData<Boolean> getLoadingLive() {
        return viewModel.getLoading();
    }

    /**
     * The upload URL is built from the table name and subtitle that addFile stored in the view
     * model.
     */
    @Override
    protected UrlModel createUrlModel(String fileName) {
        UrlBuilderFactory factory = urlBuilderFactory;
        return factory.createUploadUrl(factory.createBuilder(), viewModel.getTableName(), viewModel.getSubtitle());
    }

    @Override
    public String getIdentifier() {
        return AppseeAnalytics.ScreenType.BROWSER.getValue();
    }

    @Override
    protected void onUploadFailed() {
        CustomSnackbar.fromResource(StringIds2.upload_failed, Severity.ERROR, themeLive.getValue())
                .showOn(requireActivity().findViewById(ViewIds.fragment_root));
    }

    /**
     * Reports success to the bridge under request code 9583, with the server response and the view
     * model's maximum upload count as extras.
     */
    @Override
    protected void onUploadResponse(String response) {
        Intent intent = this.resultIntent;
        if (intent == null) {
            intent = new Intent();
        }
        this.resultIntent = intent;
        intent.putExtra("SERVER_RESPONSE", response);
        this.resultIntent.putExtra("TOTAL_FILES_COUNT", (Serializable) viewModel.getMaxUploadsLiveData().getValue());
        bridge.handleOnActivityResult(9583, Activity.RESULT_OK, this.resultIntent);
    }

    /**
     * Reports a cancelled result under the same code. Because the intent is reused, a
     * TOTAL_FILES_COUNT extra from an earlier success is still present.
     */
    @Override
    protected void onUploadError(String response) {
        Intent intent = this.resultIntent;
        if (intent == null) {
            intent = new Intent();
        }
        this.resultIntent = intent;
        intent.putExtra("SERVER_RESPONSE", response);
        bridge.handleOnActivityResult(9583, Activity.RESULT_CANCELED, this.resultIntent);
    }

    /**
     * Stores title, subtitle and post URL for createUrlModel and the upload flow. A single upload
     * turns batch mode and gallery multi-selection off, and several uploads turn them on.
     */
    @Override
    public void addFile(String title, String subtitle, String postUrl, boolean isSingleUpload, String acceptedFileTypes) {
        viewModel.setTitle(title);
        viewModel.setSubtitle(subtitle);
        viewModel.setPendingUrl(postUrl);

        setMultiUpload(!isSingleUpload);
        Bundle savedInstanceState = getSafeArguments();
        if (savedInstanceState != null) {
            savedInstanceState.putBoolean("gallery_multi_selection", !isSingleUpload);
            setSafeArguments(savedInstanceState);
        }

        viewModel.userSession.showOptions(this, null);
    }

    /**
     * At most one token refresh runs at a time, and none runs while reload is disabled. Success
     * clears the auth cookies and reloads the original URL; failure logs the user out.
     */
    @Override
    public void authInvalidCallback() {
        Logger2.debug("Re-auth Auth invalidated, attempting refresh access token");

        if (!isReloadEnabled()) {
            Logger2.error("Re-auth aborted. Not enabled");
            return;
        }

        if (isReAuthing) {
            Logger2.error("Re-auth aborted. already re-authing");
            return;
        }

        isReAuthing = true;

        // The token is fetched on the io scheduler and the handlers run on the main thread; the
        // flag is cleared in both handlers.
        Disposable disposable = userSession.getAccessToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReAuthSuccess, this::onReAuthError);
        disposables.add(disposable);
    }

    /**
     * The token itself is not used here. Auth cookies for the environment are removed before the
     * page loads again.
     */
    private void onReAuthSuccess(String accessToken) {
        Logger2.debug("Re-auth succeeded, attempting to reload");
        isReAuthing = false;
        cookieRemover.removeAuthCookies(userSession.getEnvironmentId());
        loadUrlModel(getUrlModel());
    }

    /**
     * Sends a forced-logout remote log with the error message, then ends the active session with a
     * message for the user.
     */
    private void onReAuthError(Throwable throwable) {
        isReAuthing = false;
        Logger2.logError(throwable, "Re-auth Unable to refresh access token, logging out");
        errorReporter.sendForcedLogoutRemoteLog("WebView Re-auth Unable to refresh access token", throwable.getMessage());
        userSession.logoutActiveWithMessage(getString(StringIds2.sd_generic_logout_message11));
    }

    @Override
    public WebViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Also marks the file picker as open, which shouldShowBackButton and isBackButtonHidden read.
     * This happens only when a toolbar is available.
     */
    @Override
    public void velvirexHideBackButton() {
        ActionBar toolbar = getToolbarActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(false);
            ToolbarStyles.setTextViewStartPadding(binding.statusView.title);
            viewModel.setFilePickerOpen(true);
        }
    }

    /**
     * Clears the file picker flag again, but only when a toolbar is available.
     */
    @Override
    public void velvirexShowBackButton() {
        ActionBar toolbar = getToolbarActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            ToolbarStyles.clearTextViewStartPadding(binding.statusView.title);
            viewModel.setFilePickerOpen(false);
        }
    }

    /**
     * Goes back one history step when possible and sets loading to whether more history remains.
     * goBack uses the false result to pass the press to the activity.
     */
    @Override
    public boolean isAvailable() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
            viewModel.setLoading(getWebView().canGoBack());
            return true;
        }
        return false;
    }

    /**
     * Same step back as isAvailable, and it also closes any open options menu.
     */
    private boolean goBackInWebView() {
        WebView webView = getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            viewModel.setLoading(webView.canGoBack());
            requireActivity().closeOptionsMenu();
            return true;
        }
        return false;
    }

    private void onSnackbarAction3(Snackbar snackbar) {
        snackbar.dismiss();

        // Only a tabs host can switch to the favorites tab; otherwise the snackbar only closes.
        if (getActivity() instanceof TabsActivity) {
            ((TabsActivity) getActivity()).selectFavoritesTab();
        }
    }

    private void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    /**
     * Each invalidateOptionsMenu call on the activity comes back here and rebuilds the whole menu.
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Builds Velvirex-provided top-bar buttons once the view hierarchy exists.
        if (getView() != null) {
            buildOptionsMenu(menu);
        }
    }

    private void buildOptionsMenu(Menu menu) {
        // The menu starts empty, so the favorite item and every page button are added again on
        // each rebuild.
        menu.clear();

        List<VelvirexButton> buttons = navigationButtons;

        // Menu ids follow position starting at 100; three buttons get 100, 101 and 102.
        // findButtonForItem maps a selected id back to its button.
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setMenuId(i + 100);
        }
        menuItemStyler.setButtons(buttons);

        setupFavoriteMenu(menu);

        boolean haveSetBackButton = false;
        boolean haveSetOneActionButton = false;
        for (int i = 0; i < buttons.size(); i++) {
            VelvirexButton button = buttons.get(i);
            // A back-replacing button becomes the home-as-up icon rather than a menu item.
            if (button.getButtonStyle() == VelvirexButton.Style.REPLACE_BACK_BUTTON) {
                updateHomeAsUpIcon(button);

                haveSetBackButton = true;
                continue;
            }

            String title = button.getTitle();
            MenuItem menuItem = menu.add(Menu.NONE, button.getMenuId(), 1, title);

            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(
                    new ForegroundColorSpan(menuItemStyler.getButtonColor(button)),
                    0,
                    spannableString.length(),
                    0
            );

            menuItem.setTitle(spannableString);

            // The first DEFAULT button is always shown. Later ones show if there is room, and
            // OVERFLOW buttons never show. For example, DEFAULT, DEFAULT, OVERFLOW gives always,
            // if-room, never.
            int showAsAction;
            if (!haveSetOneActionButton && button.getButtonStyle() == VelvirexButton.Style.DEFAULT) {
                haveSetOneActionButton = true;
                showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS;
            } else {
                showAsAction = button.getButtonStyle() == VelvirexButton.Style.OVERFLOW
                        ? MenuItem.SHOW_AS_ACTION_NEVER
                        : MenuItem.SHOW_AS_ACTION_IF_ROOM;
            }

            // In prelogin, when more than one button is not a back button, every page button goes
            // to the overflow. A back button plus one default button leaves a single non-back
            // button, so the default keeps its placement.
            if (isMainHost() && buttons.size() > 1) {
                List<VelvirexButton> onlyNonBackButtons = buttons.stream()
                        .filter(WebPageFragment::isNotBackButton)
                        .collect(Collectors.toList());

                if (onlyNonBackButtons.size() > 1) {
                    showAsAction = MenuItem.SHOW_AS_ACTION_NEVER;
                }
            }

            menuItem.setShowAsAction(showAsAction);
            menuItem.setEnabled(button.isEnabled());

            // Buttons without an image name, or whose icon lookup returns null, stay text-only
            // items.
            if (button.getImageName() != null) {
                Pair<Drawable, String> drawableAndDesc = buttonIcons.get(button.getImageName(), button.getTextColor());

                if (drawableAndDesc != null) {
                    drawableAndDesc.first.setTint(menuItemStyler.getButtonColor(button));

                    String desc;

                    // A badge count replaces the plain icon with a badged action view at size 25,
                    // and the description then also states the count.
                    if (button.getBadgeCount() != null) {
                        int badgeNum = button.getBadgeCount();

                        MenuActionViews.setActionItem(getActivity(), menuItem, drawableAndDesc.first, badgeStyle.withSize(25), badgeNum);
                        desc = buildContentDescription(button, menuItem, drawableAndDesc.second, badgeNum);
                    } else {
                        menuItem.setIcon(drawableAndDesc.first);
                        desc = drawableAndDesc.second;
                    }

                    // The action view's children are hidden from accessibility, and the view
                    // itself, or the item when there is none, carries the whole description.
                    AccessibilityHelper.markChildrenNotImportant(menuItem.getActionView());

                    View actionView = menuItem.getActionView();
                    if (actionView != null) {
                        actionView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        actionView.setContentDescription(desc);
                    } else {
                        MenuItemCompat.setContentDescription(menuItem, desc);
                    }

                }
            }
        }

        // When no page button replaced back, the default up icon is drawn whenever the back button
        // should show.
        if (!haveSetBackButton && shouldShowBackButton()) {
            updateHomeAsUpIcon(null);
        }
    }

    /**
     * Needs an activity that hosts the action bar and a toolbar. The button may be null, as at the
     * end of buildOptionsMenu. The content description is set only when the generator supplies a
     * non-empty one.
     */
    private void updateHomeAsUpIcon(VelvirexButton button) {
        if (!(getActivity() instanceof ActionBarHost)) {
            return;
        }
        ActionBar bar = ((ActionBarHost) getActivity()).getToolbar();
        if (bar == null) {
            return;
        }
        Pair pair = homeButtonGenerator.generateHomeOverrideDrawable(button, themeProvider.get().getScreenHeaderTextColor());
        bar.setHomeAsUpIndicator((Drawable) pair.first);
        String contentDescription = (String) pair.second;
        if (!TextUtils.isEmpty(contentDescription)) {
            bar.setHomeActionContentDescription(contentDescription);
        }
        bar.setDisplayHomeAsUpEnabled(true);
    }

    private String buildContentDescription(
            VelvirexButton button,
            MenuItem menuItem,
            String iconDescription,
            int badgeNumber
    ) {
        // Concatenates the label and the value, badge count included.
        String desc = "";

        // The label is the accessibility label, else the menu title, else the icon description.
        // For example, title Cart with badge 3 and no accessibility value gives "Cart. " plus the
        // plural badge text for 3.
        if (button.getAccessibilityLabel() != null) {
            desc += button.getAccessibilityLabel();
        } else if (!menuItem.getTitle().toString().isEmpty()) {
            desc += menuItem.getTitle().toString();
        } else if (!iconDescription.isEmpty()) {
            desc += iconDescription;
        }

        desc += ". ";

        if (button.getAccessibilityValue() != null) {
            desc += button.getAccessibilityValue();
        } else {
            // The badge number is used both to choose the plural form and as its format argument.
            desc += getResources().getQuantityString(ResourceIds3.badge_accessibility_desc, badgeNumber, badgeNumber);
        }

        return desc;
    }

    /**
     * The loading announcement is made only on the change from GONE to visible, so repeated calls
     * stay silent.
     */
    private void showProgressBar() {
        if (this.binding.progressView.getVisibility() == View.GONE) {
            this.binding.progressView.announceForAccessibility(getString(StringIds2.sd_loading_progress_desc11));
        }

        this.binding.progressView.setVisibility(View.VISIBLE);
    }

    private static boolean isNotBackButton(VelvirexButton x) {
        return !x.getButtonStyle().equals(VelvirexButton.Style.REPLACE_BACK_BUTTON);
    }

    /**
     * Checked in order: favorite toggle, then home, then page buttons. Home runs the page's back
     * button or a history step, else closes the host; with neither available it falls through to
     * the button lookup.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        boolean isHomeAction = menuItem.getItemId() == android.R.id.home;

        if (menuItem.getItemId() == ViewIds.action_favorite) {
            viewModel.onFavoriteToggle();

            return true;
        }

        if (isHomeAction) {
            if (hasBackAction()) {
                handleBackAction();
                return true;
            }

            if (getActivity() instanceof ActionBarHost) {
                ((ActionBarHost) getActivity()).closeHost();
                return true;
            }
        }

        VelvirexButton button = findButtonForItem(menuItem);
        if (button != null) {
            bridge.executeButton(button);
            // Analytics records the button title after the bridge runs the button; a missing
            // tracker skips only the recording.
            AppseeAnalytics tracker = analyticsTracker.get();
            if (tracker != null) {
                tracker.trackVelvirexFunction(button.getTitle());
            }
            return true;
        }

        // False lets other menu handlers process items this page does not own.
        return false;
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        BannerBinding4 currentBinding = binding;
        // When the styler reports changed button colors, the menu is invalidated, which rebuilds
        // it in the new colors.
        if (currentBinding != null && menuItemStyler.updateButtonColors(currentBinding.statusView.toolbar)) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
        // A busy or missing favorite value counts as not busy.
        updateFavoriteMenuState(Boolean.TRUE.equals(viewModel.getFavoriteBusy().getValue()));
    }

    /**
     * Stored before rendering so a later theme change can render the same buttons again.
     */
    @Override
    public void onSetBottomButtons(List<VelvirexButton> bottomButtons) {
        this.bottomButtons = bottomButtons;
        renderBottomButtons();
    }

    private void renderBottomButtons() {
        Context context = getContext();

        if (context == null) {
            return;
        }

        // Always start from a clean container before applying the current set of buttons.
        binding.bannerContainer.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Every button gets the same weight, so they share the container's space equally.
        params.weight = 1;

        if (this.bottomButtons != null && !this.bottomButtons.isEmpty()) {
            binding.bannerContainer.setVisibility(View.VISIBLE);

            for (VelvirexButton button : this.bottomButtons) {
                // Colors come from the current theme, so a re-render after a theme change uses the
                // new colors.
                ThemeColors theme = themeProvider.get();

                // Create and listen to the bottom button.
                View buttonView = VelvirexButtonView.create(
                        context,
                        button,
                        theme.getPrimaryColor(),
                        theme.getAccentColor()
                );
                buttonView.setOnClickListener(view -> onBottomButtonClick(button, view));

                binding.bannerContainer.addView(buttonView, params);
            }
        } else {
            binding.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The click is tracked first, then the bridge runs the button's action.
     */
    private void onBottomButtonClick(VelvirexButton button, View view) {
        AppseeAnalytics tracker = analyticsTracker.get();
        if (tracker != null) {
            tracker.trackVelvirexFunction(button.getTitle());
        }

        bridge.executeButton(button);
    }

    private VelvirexButton findButtonForItem(final MenuItem menuItem) {
        List<VelvirexButton> buttons = navigationButtons;
        VelvirexButton button = null;

        // The loop does not stop early, so if two buttons share a menu id, the last one wins.
        // Returns null when the item is not a Velvirex button, for example the favorite item.
        for (int i = 0; i < buttons.size(); i++) {
            if (menuItem.getItemId() == buttons.get(i).getMenuId()) {
                button = buttons.get(i);
            }
        }

        return button;
    }

    /**
     * Continues only when a sync component exists and the link manager says the URL opens
     * externally. A spinner covers the page and blocks touches until the download succeeds or
     * fails.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, final String mimetype, long contentLength) {
        if (userSession.getSyncComponent() == null) {
            return;
        }

        if (!preloginManager.shouldOpenExternally(url)) {
            return;
        }

        try {
            Uri.parse(url).isRelative();
        } catch (Exception ignored) {
        }

        final UrlModel urlModel = new UrlModel(url);

        // The target file is created for the MIME type inside the download directory, and only its
        // name is passed on for the download and the later lookup.
        final File outputFile = FileUtils.createFileForMimeType(downloadDirectory, mimetype);
        final String fileName = outputFile.getName();

        final Context context = requireContext();

        showSpinner(false, null);
        AuthFlow rest = userSession.getSyncComponent();
        if (rest != null) {
            rest.downloadFile(
                    false,
                    urlModel,
                    new Callback<Map<String, String>>() {
                        @Override
                        public void onSuccess(Map<String, String> result) {
                            // A null binding means the view was destroyed while downloading, so no
                            // UI work is done.
                            if (binding == null) {
                                return;
                            }
                            hideSpinner();
                            openDownloadedFile(context, fileName, mimetype);
                            // Close the screen after downloading an attachment
                            String url = getWebView().getUrl();

                            // When the current page is an attachment page, the host screen closes
                            // once the file has been opened.
                            if (url != null && url.contains("sys_attachment")) {
                                closeHostScreen();
                            }
                        }

                        @Override
                        public void onError(Exception ex) {
                            if (binding == null) {
                                return;
                            }
                            showErrorMessage(ex.getMessage());
                            hideSpinner();
                        }

                        @Override
                        public void onProgress(int percent) {

                        }
                    },
                    fileName
            );
        } else {
            Logger2.debug("Rest client is lost");
        }

    }

    @Override
    public void onError(Throwable error) {
        Logger2.logException(error);
    }

    /**
     * Finds the file by name and builds a FileProvider content URI for a viewer intent. A policy
     * block shows a dismissable snackbar, and a null intent means no app can open that MIME type.
     */
    private void openDownloadedFile(Context context, String fileName, String mimetype) {
        File downloadedFile;
        try {
            downloadedFile = fileResolver.getFile(fileName);
        } catch (FileNotFoundException e) {
            Logger2.logException(e);
            return;
        }
        Uri contentUri = FileProvider.getUriForFile(context, "com.example.fulfiller.fileprovider", downloadedFile);
        Intent viewIntent;
        try {
            viewIntent = intentFactory.viewFileIntent(mimetype, contentUri, context.getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            CustomSnackbar snackbar = CustomSnackbar.fromResourceShort(StringIds2.mam_open_denied, Severity.ERROR, themeProvider.get());
            snackbar.setActionResource(StringIds2.close_mam_dialog, Snackbar::dismiss);
            snackbar.showOn(requireActivity().findViewById(ViewIds.snackbar_container));
            return;
        }
        context.getPackageManager();
        if (viewIntent != null) {
            context.startActivity(viewIntent);
        } else {
            CustomSnackbar.fromText(context.getString(StringIds2.web_file_type_not_supported, mimetype), Severity.ERROR, themeProvider.get())
                    .showOn(requireActivity().findViewById(ViewIds.snackbar_container));
        }
    }

    /**
     * True when the page supplied a back-replacing button or the WebView has history.
     */
    public boolean hasBackAction() {
        return findBackButton() != null || getWebView().canGoBack();
    }

    /**
     * The page's own back button takes priority over the WebView history.
     */
    private void handleBackAction() {
        VelvirexButton backButton = findBackButton();
        if (backButton != null) {
            bridge.executeButton(backButton);
        } else if (getWebView().canGoBack()) {
            goBackInWebView();
        }
    }

    private void closeHostScreen() {
        if (getActivity() instanceof ActionBarHost) {
            ((ActionBarHost) getActivity()).closeHost();
        }
    }

    /**
     * Offline always disables the favorite item, whatever value is passed.
     */
    private void updateFavoriteMenuEnabled(boolean isEnabled) {
        Logger2.debug(
                "Favorites Flow: setFavoriteMenuButtonEnabled: was called. " +
                        "isEnabled? " + isEnabled + " " +
                        "| (favoriteMenuItem == null) ? " + (favoriteMenu == null)
        );

        if (favoriteMenu != null) {
            favoriteMenu.setFavoriteMenuEnabled(isEnabled && !featureFlags.isOffline());
        }
    }

    private void setFavoriteMenuVisible(boolean isVisible) {
        Logger2.debug(
                "Favorites Flow: setFavoriteMenuButtonVisible: was called. " +
                        "isVisible? " + isVisible + " " +
                        "| (favoriteMenuItem == null) ? " + (favoriteMenu == null)
        );

        if (favoriteMenu != null) {
            favoriteMenu.setFavoriteMenuVisible(isVisible);
        }
    }

    private void updateFavoriteMenuState(boolean isFavorite) {
        Context context = getContext();

        if (favoriteMenu != null && context != null) {
            favoriteMenu.updateFavoriteState(isFavorite, context, themeLive, featureFlags.isOffline());
        }
    }

    /**
     * The fragment tag prevents a second dialog. The dialog is prefilled with the current toolbar
     * title, not the observed value.
     */
    private void showFavoriteTextInput(String favoriteTitle) {
        if (getChildFragmentManager().findFragmentByTag("FavoriteTextInputModal") == null) {
            FavoriteDialogFragment dialog = FavoriteDialogFragment.newAddInstance(binding.statusView.title.getText().toString());
            dialog.show(getChildFragmentManager(), "FavoriteTextInputModal");
        }
    }

    private void showSuccessSnackbar(String title) {
        CustomSnackbar
                .fromText(getString(StringIds2.favorites_add_mobile_success_message, title), Severity.SUCCESS, themeProvider.get())
                .setActionResource(StringIds2.go_to_favorites, this::onSnackbarAction3)
                .showOn(getView());
    }

    private void showErrorSnackbar(int message) {
        CustomSnackbar.fromResource(message, Severity.ERROR, themeProvider.get()).showOn(getView());
    }

    /**
     * When the back button is hidden, the WebView client is instead told to handle visited-history
     * updates.
     */
    private void updateBackButton() {
        if (shouldShowBackButton()) {
            showBackButton();
        } else {
            webViewClient.setDoUpdateVisitedHistoryEnabled(true);
        }
    }

    public void showBackButton() {
        ActionBar toolbar = getToolbarActionBar();

        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            ToolbarStyles.clearTextViewStartPadding(binding.statusView.title);
        }
    }

    private boolean shouldDisplayUpAsEnabled() {
        return getSafeArguments().getBoolean("extra_should_display_up_as_enabled", true);
    }

    /**
     * An open file picker always hides the back button. Otherwise it shows when the arguments
     * allow up navigation or the WebView has history.
     */
    private boolean shouldShowBackButton() {
        if (viewModel.isFilePickerOpen()) {
            return false;
        }
        return shouldDisplayUpAsEnabled() || getWebView().canGoBack();
    }

    /**
     * Prelogin uses the activity's support action bar. Other pages use the host's toolbar only
     * when the host provides one and the page is not embedded and is visible; otherwise null,
     * which makes show and hide do nothing.
     */
    private ActionBar getToolbarActionBar() {
        if (isMainHost()) {
            return ((AppCompatActivity) requireActivity()).getSupportActionBar();
        }

        if (
                getActivity() instanceof ActionBarHost
                        && !isEmbedded()
                        && isVisibleToUser()
        ) {
            return ((ActionBarHost) getActivity()).getToolbar();
        }

        return null;
    }

    /**
     * Embedded pages hide the banner and skip all toolbar setup.
     */
    private void applyToolbar() {
        binding.setBannerVisible(!isEmbedded());

        if (isEmbedded()) {
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.statusView.toolbar);

        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            // The title shows in the screen's title view laid over the bar, not as the bar's own.
            bar.setDisplayShowTitleEnabled(false);
            // The back description is trimmed, since a missing title is formatted as an empty
            // string and can leave extra spaces.
            bar.setDisplayHomeAsUpEnabled(shouldDisplayUpAsEnabled());
            bar.setHomeActionContentDescription(
                    getContext().getResources().getString(StringIds2.sd_back_title_desc3,
                            Objects.requireNonNullElse(getTitleArg(), "")
                    ).trim()
            );

            // With up enabled, the navigation icon is tinted to the header color. Without it, the
            // title gets start padding in place of the icon.
            if (shouldDisplayUpAsEnabled()) {
                Drawable resource = getTintedDrawable(getUpIconRes());
                binding.statusView.toolbar.setNavigationIcon(resource);
            } else {
                ToolbarStyles.setTextViewStartPadding(binding.statusView.title);
            }
        }

        // If there is an explicitly provided title, use it
        String title = getTitleArg();
        if (title != null) {
            TitleState cachedScreenResult = viewModel
                    .createPolicy(new TitleSource.FromIntent(title), isEmbedded());
            if (cachedScreenResult instanceof TitleState.Title) {
                String value = ((TitleState.Title) cachedScreenResult).getTitle();

                if (value != binding.statusView.title.getText()) {
                    binding.statusView.title.setTextColor(themeProvider.get().getScreenHeaderTextColor());
                    binding.statusView.title.setText(value);
                }
            }
        }
    }

    private Drawable getTintedDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setTint(themeProvider.get().getScreenHeaderTextColor());
        return drawable;
    }

    /**
     * Falls back to the standard back icon when no custom icon was given.
     */
    public int getUpIconRes() {
        return getSafeArguments().getInt("extra_up_icon", DrawableIds.IC_BACK);
    }

    /**
     * Marks the page as refreshing until dismissModal clears the flag.
     */
    @Override
    public void presentModal(ModalVelvirexPlugin.ModalParameters modalParameters, String callbackToken) {
        ModalWebViewActivity.start(this, modalParameters, callbackToken);
        viewModel.setRefreshing(true);
    }

    /**
     * Works only inside the modal activity. It returns the intent as an OK result and finishes
     * that activity; anywhere else only a warning is logged.
     */
    @Override
    public void dismissModal(Intent intent) {
        if (!(requireActivity() instanceof ModalWebViewActivity)) {
            Logger2.warn("Attempting to dismiss a model but not currently in ModelWebViewActivity!");
            return;
        }

        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
        viewModel.setRefreshing(false);
    }

    @Override
    public String provideDismissModalVelvirexCallbackString() {
        return getSafeArguments().getString("extra_dismiss_velvirex_callback");
    }

    /**
     * Each start resets progress to zero. The cover layout shows for main-frame loads and hides
     * for others.
     */
    @Override
    public void pageLoadingStarted(boolean isMainFrame, String url) {
        loadingState.handleVisibilityEvent(new SpinnerVisibilityEvent.PageLoadStart(url));

        showProgressBar();
        binding.progressView.setProgress(0);

        binding.contentLayout.setVisibility(isMainFrame ? View.VISIBLE : View.GONE);
    }

    /**
     * Load time is reported only when stopping the timer returns a value; the URL is empty when
     * there is no URL model.
     */
    @Override
    public void pageLoadingFinished() {
        Long milliseconds = TimerRegistry.stopTimer("webviewLoad");
        if (milliseconds != null) {
            String url = getUrlModel() == null ? "" : getUrlModel().getFullUrl();
            pageTimer.reportScreen(url, milliseconds);
        }

        // Template launches record the open, screen-load and web-screen traces; other launches
        // record only the WebView load trace.
        if (isLaunchedFromTemplate()) {
            pageTracker.recordPerformanceTrace(Trace2.OpenAppletTrace.INSTANCE);
            pageTracker.recordPerformanceTrace(Trace2.ScreenLoadTelemTrace.INSTANCE);
            pageTracker.recordPerformanceTrace(ScreenTrace.MobileWebScreenTrace.INSTANCE);
        } else {
            pageTracker.recordPerformanceTrace(Trace2.LoadWebViewTrace.INSTANCE);
        }

        // The progress view and cover are hidden, and the favorite state is rechecked, only when
        // the spinner tracker allows hiding.
        if (loadingState.canBeAutoHidden()) {
            binding.progressView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            updateFavoriteChecked();
        }
    }

    /**
     * The colored cover shows only when showWebView is true, and the WebView's touches are
     * consumed until hideSpinner.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showSpinner(boolean showWebView, String backgroundColorStr) {
        loadingState.handleVisibilityEvent(SpinnerVisibilityEvent.PageLoadCancel.INSTANCE);

        showProgressBar();
        int backgroundColor;
        binding.contentLayout.setVisibility(showWebView ? View.VISIBLE : View.GONE);

        backgroundColor = themeProvider.get().getBackgroundColor();
        // An unparsable color string keeps the theme's background color, because Color.parseColor
        // throws for unknown values.
        if (backgroundColorStr != null && !backgroundColorStr.isEmpty()) {
            try {
                backgroundColor = Color.parseColor(backgroundColorStr);
            } catch (Exception ignored) {
            }
        }
        binding.contentLayout.setBackgroundColor(backgroundColor);
        getWebView().setOnTouchListener((v, event) -> consumeTouch(v, event));
    }

    /**
     * Returning true consumes every touch, so the page cannot be used while the spinner shows.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Hides the progress and cover and hands touches back to the WebView.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void hideSpinner() {
        loadingState.handleVisibilityEvent(SpinnerVisibilityEvent.PageLoadFinish.INSTANCE);

        binding.progressView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        getWebView().setOnTouchListener((v, event) -> passTouch(v, event));
    }

    /**
     * Returning false lets touches reach the WebView as usual.
     */
    private static boolean passTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Asks the bridge to initialize the page.
     */
    @Override
    public void initializePage(String url) {
        bridge.initializePage();
    }

    /**
     * Titles sent by the page go through the same policy, with the page as their source.
     */
    @Override
    public void onSetTitle(final String headline) {
        TitleState cachedPageResult = viewModel.createPolicy(new TitleSource.FromVelvirex(headline), isEmbedded());
        if (cachedPageResult instanceof TitleState.Title) {
            String value = ((TitleState.Title) cachedPageResult).getTitle();
            binding.statusView.title.setText(value);
        }
    }

    /**
     * The list is replaced as a whole, and the menu is then rebuilt with the new buttons.
     */
    @Override
    public void onSetNavigationButtons(List<VelvirexButton> buttons) {
        navigationButtons.clear();
        navigationButtons.addAll(buttons);
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    protected boolean supportsBatchSelect() {
        return multiUpload;
    }

    private boolean isVisibleToUser() {
        return isVisible();
    }

    @Override
    public void webviewClientHideBackButton() {
        hideBackButton();
    }

    @Override
    public void webviewClientShowBackButton() {
        showBackButton();
    }

    /**
     * Hides the up arrow and pads the title in its place, only when a toolbar is available.
     */
    public void hideBackButton() {
        ActionBar toolbar = getToolbarActionBar();

        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(false);
            ToolbarStyles.setTextViewStartPadding(binding.statusView.title);
        }
    }

    /**
     * The back button stays hidden while the view model's file picker flag is set.
     */
    @Override
    public boolean isBackButtonHidden() {
        return this.viewModel.isFilePickerOpen();
    }

    @Override
    public void handleOpenLauncherScreen(String applicationId) {
        navigateTo(DestinationScreenFactory.createAlpScreen(applicationId));
    }

    @Override
    public void handleOpenScreen(String url) {
        openScreen(url, null, null);
    }

    @Override
    public void handleOpenScreenWithRecordContext(String url, String tableName, String recordId) {
        openScreen(url, tableName, recordId);
    }

    /**
     * Attachment-type functions run the attachment action for the given record. Every other
     * function type opens a link-routing screen.
     */
    @Override
    public void handlePerformFunction(String builtinTypeString, String tableName, String recordId) {
        if (functionResolver.findButtonType(builtinTypeString) == ButtonType.ATTACHMENT) {
            runAttachmentAction(attachmentUrlFactory.createAttachmentAction(urlBuilderFactory.createBuilder(), tableName, recordId));
            return;
        }
        navigateTo(DestinationScreenFactory.createLinkRoutingScreen(builtinTypeString, tableName, recordId));
    }

    /**
     * Without a flow listener, the end of a flow is ignored.
     */
    @Override
    public void handleFlowEnded(String errorMessage, boolean isFlowOpened) {
        FlowListener listener = flowListener;
        if (listener != null) {
            listener.onFlowEnded(this, errorMessage, isFlowOpened);
        }
    }

    /**
     * A null style is logged and ignored. Each known style maps to the matching message method of
     * the base class.
     */
    @Override
    public void onShowMessage(MessageVelvirexPlugin.VelvirexMessageStyle messageType, String message) {
        if (messageType == null) {
            Logger2.error("Velvirex show message style is null. Skip showing message.");
            return;
        }

        switch (messageType) {
            case SUCCESS_MESSAGE_STYLE:
                showSuccessMessage(message);
                break;
            case WARNING_MESSAGE_STYLE:
                showWarningMessage(message);
                break;
            case ERROR_MESSAGE_STYLE:
                showErrorMessage(message);
                break;
            case INFO_MESSAGE_STYLE:
                showInfoMessage(message);
                break;
            default:
                Logger2.error("Unsupported message style: %s", messageType);
                break;
        }
    }

    /**
     * Passes the back press to the activity only when the WebView had no history to go back, the
     * state is not yet saved and the fragment is attached.
     */
    @Override
    public void goBack() {
        boolean availableAsAn = isAvailable();
        boolean isInBackground = isStateSaved();
        boolean isActivityAvailable = isAdded();

        if (!availableAsAn && !isInBackground && isActivityAvailable) {
            ComponentActivity activity = getActivity();

            if (activity != null) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void goTo(String url, Boolean openInNewScreen) {
        // Opening in a new screen pushes a fresh Velvirex WebView onto the stack. That screen
        // carries over only the URL and this page's document context.
        if (openInNewScreen && getActivity() instanceof MenuSource) {
            ScreenStack screenStack = ((MenuSource) getActivity()).getMenuProvider().get();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_url_model", new UrlModel(url));
            bundle.putString("extra_document_context", getDocumentContext());
            DestinationScreen screen = DestinationScreenFactory.createStaticScreen(
                    DestinationScreen.StaticDestinationScreen.StaticScreenType.VELVIREX_WEBVIEW,
                    bundle);
            if (screenStack != null) {
                screenStack.push(screen);
            }
            return;
        }
        // URLs for which shouldOpenExternally is true load in this WebView; all others go through
        // loadExternalUrl.
        if (preloginManager.shouldOpenExternally(url)) {
            loadUrlString(url);
        } else {
            loadExternalUrl(url);
        }
    }

    /**
     * Reload is enabled when the version check is false, or when the server property allows
     * extending web sessions; missing properties count as enabled. For example, a true version
     * check with the property false disables it.
     */
    @Override
    public boolean isReloadEnabled() {
        boolean propertyEnableReload = true;
        if (propertiesHolder.get() != null) {
            propertyEnableReload = propertiesHolder.get().isExtendWebSessionEnabled();
        }

        return !reloadPolicy.isWashingtonDcOrLater() || propertyEnableReload;
    }

    @Override
    public void reloadOnError(Throwable error) {
        showErrorMessage(getResources().getString(StringIds2.sd_could_not_refresh_web));
    }

    @Override
    public void resetBackButtonState() {
        viewModel.setFilePickerOpen(false);
    }

    /**
     * Fetches a token first and then emits the instance URL, not the token, on the io scheduler.
     */
    @Override
    public Single<String> refreshServiceNowAccessToken() {
        return userSession.getAccessToken().flatMap(token -> userSession.getInstanceUrl()).subscribeOn(Schedulers.io());
    }

    /**
     * Prelogin compares the request with the host of this page's URL model; other pages ask the
     * link manager whether the URL opens externally.
     */
    @Override
    public boolean shouldLoadRequestExternal(android.webkit.WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String domain = Uri.parse(getUrlModel().getFullUrl()).getHost();
        if (isMainHost()) {
            return !preloginManager.shouldBlockRedirect(url, domain);
        } else {
            return !preloginManager.shouldOpenExternally(url);
        }
    }

    @Override
    public void stopLoadingWebView() {
        getWebView().stopLoading();
    }

    @Override
    public void handleRefresh() {
        refreshHandler.publish();
    }

    /**
     * Auth cookies for the environment are removed before the reload. The cast requires the
     * WebView to be an AuthenticatedWebView.
     */
    @Override
    public Completable reloadWebUrl(String fullUrl) {
        cookieRemover.removeAuthCookies(userSession.getEnvironmentId());
        return ((AuthenticatedWebView) getWebView()).reloadUrl(fullUrl);
    }

    /**
     * The first non-null title is recorded, and later titles are compared with it. For example,
     * after Tasks is recorded, Tasks matches and Home does not.
     */
    @Override
    public String isFavoritePageFinish(String td_title) {
        if (favoritePage == null) {
            favoritePage = td_title;
        }
        isFavoriteMatched = td_title != null && favoritePage.equals(td_title);

        updateFavoriteChecked();

        return favoritePage;
    }

    @Override
    public String getTitle() {
        return binding.statusView.title.getText().toString();
    }

    /**
     * Requests the resources for the origin under code 111, which onRequestPermissionsResult
     * answers by regranting through the chrome client.
     */
    @Override
    public void requestMediaPermissions(String[] resources, String origin) {
        permissionRequester.requestPermissionsFromFragment(this, origin, resources, 111);
    }

    /**
     * Only stores the origin and callback; the answer is given when a result with code 999
     * arrives.
     */
    @Override
    public void requestGeolocationPermission(String origin, GeolocationPermissions.Callback callback) {
        this.geoCallback = callback;
        this.geoOrigin = origin;
    }

    /**
     * Code 999 checks the location permissions again and answers the stored geolocation callback
     * without retaining the decision. Code 111 regrants media permissions, and other codes go to
     * the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 999) {
            if (geoCallback == null) {
                Logger2.error("GeolocationPermissionsCallback is null, cannot invoke callback");
                return;
            }
            if (permissionRequester.checkPermissions(LocationHelper.getLocationPermissionList())) {
                geoCallback.invoke(geoOrigin, true, false);
            } else {
                geoCallback.invoke(geoOrigin, false, false);
            }
        } else if (requestCode == 111) {
            PermissionAwareChromeClient client = chromeClient;
            if (client != null) {
                client.regrantPendingPermissions();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts the scanner under request code 998, styled from the toolbar and primary theme colors;
     * its result arrives in onActivityResult.
     */
    @Override
    public void launchBarcodeScanner() {
        BarcodeActivity.Theme theme = new BarcodeActivity.Theme(
                themeProvider.get().getToolbarBackgroundColor(),
                requireActivity().getColor(ColorIds.neutral_0),
                themeProvider.get().getPrimaryColor(),
                requireActivity().getColor(ColorIds.neutral_0)
        );

        BarcodeActivity.startForResult(this, 998, "barcode", theme, true, true);
    }

    /**
     * Re-renders the bottom buttons, rebuilds the badge style from the badge and accent colors,
     * recolors the title and overflow icon, then rebuilds the menu.
     */
    private void onThemeChanged(ThemeColors themeColors) {
        renderBottomButtons();

        int iconColor = themeColors.getBadgeColor();

        badgeStyle = new MenuBadgeStyle(
                MenuBadgeStyle.Kind.DEFAULT,
                R.layout.velvirex_cart_badge,
                iconColor,
                iconColor,
                themeColors.getAccentColor()
        );

        binding.statusView.title.setTextColor(themeProvider.get().getScreenHeaderTextColor());

        Drawable resource = getTintedDrawable(ResourceIdsExtra.ic_overflow);
        binding.statusView.toolbar.setOverflowIcon(resource);

        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    private void observeTheme() {
        themeLive.observe(getViewLifecycleOwner(), this::onThemeChanged);
    }

    /**
     * Builds a relative URL with no scheme or host; for example id abc gives
     * sys_attachment.do?sys_id=abc. A download progress dialog then shows while the view model
     * downloads it.
     */
    @Override
    public void viewFile(String attachmentId) {
        String url = (new Uri.Builder())
                .scheme(null)
                .encodedPath("sys_attachment.do")
                .appendQueryParameter("sys_id", attachmentId)
                .build()
                .toString();

        showProgressDialog(ProgressStage.DOWNLOAD, "");
        viewModel.downloadAttachment(url);
    }

    /**
     * Observers follow the view lifecycle. The argument values are copied into the view model
     * afterwards, so its favorite logic works with this page's ids.
     */
    private void observeViewModel() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        viewModel.getFavoriteCheckState()
                .observe(lifecycleOwner, this::setFavoriteMenuVisible);
        viewModel.getOnlineState()
                .observe(lifecycleOwner, this::updateFavoriteMenuEnabled);
        viewModel.getRetryMessages()
                .observe(lifecycleOwner, this::showFavoriteTextInput);
        viewModel.getErrorMessageResIds()
                .observe(lifecycleOwner, this::showErrorSnackbar);
        viewModel.getFavoriteTitles()
                .observe(lifecycleOwner, this::showSuccessSnackbar);

        viewModel.setFavoriteArg(isFavoriteArg());
        viewModel.setDocumentId(getDocumentId());
        viewModel.setDocumentContext(getDocumentContext());
        viewModel.setFavoriteId(getFavoriteId());
    }

    private boolean onWebViewLongClick(View v) {
        return viewModel.isInteractionAllowed();
    }

    /**
     * A null screen is reported as an unsupported-screen error. Otherwise analytics is told the
     * environment before the screen opens.
     */
    private void navigateTo(DestinationScreen screen) {
        if (screen != null) {
            AnalyticsManager tracker = analyticsTracker.get();
            if (tracker != null) {
                tracker.updateScreen(bridgeDelegate.getResolveEnvironment().getStringValue());
            }
            actionManager.showDestinationScreen(screen);
        } else {
            handleNowAppError(NowAppVelvirexPlugin.NowAppError.UnsupportedScreen);
        }
    }

    /**
     * A non-empty URL opens a document screen resolved through the repository; otherwise a record
     * screen opens from the table and record id.
     */
    private void openScreen(String url, String tableName, String sysId) {
        DestinationScreen destinationScreen;
        if (url != null && !url.isEmpty()) {
            destinationScreen = DestinationScreenFactory.createDocumentScreenFromId(
                    url,
                    tableName,
                    sysId,
                    documentRepository,
                    sessionStore
            );
        } else {
            destinationScreen = DestinationScreenFactory.createRecordScreen(
                    tableName,
                    sysId
            );
        }

        navigateTo(destinationScreen);
    }

    @Override
    public void handleNowAppError(NowAppVelvirexPlugin.NowAppError error) {
        showErrorMessage(getResources().getString(StringIds2.sd_please_try_again));
    }

    private Boolean isMainHost() {
        return this instanceof PreLoginFragment;
    }

    /**
     * Loading only happens when the WebView implements UploadUrlCallback; any other WebView
     * receives nothing.
     */
    private void loadUrlModel(UrlModel urlModel) {
        if (getWebView() instanceof UploadUrlCallback) {
            ((UploadUrlCallback) getWebView()).onUrlReceived(urlModel);
        }
    }

    /**
     * Capture option codes and 107 go to the base class; every other request code goes to the
     * bridge.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!getCaptureRequestCodes().contains(requestCode) && requestCode != 107) {
            bridge.handleOnActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The back button is updated before the base resume runs.
     */
    @Override
    public void onResume() {
        updateBackButton();
        super.onResume();
    }

    /**
     * The WebView's history goes into the same bundle that loadWebView later passes to the
     * restorer.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            getWebView().saveState(outState);
        }
    }

    /**
     * The favorite controller, menu provider and attach listener are released first, while the
     * view still exists. The WebView is destroyed and the binding cleared after the base call, and
     * pending uploads are cancelled.
     */
    @Override
    public void onDestroyView() {
        FavoriteMenuController menuController = favoriteMenu;
        if (menuController != null) {
            menuController.release();
            favoriteMenu = null;
        }
        requireActivity().removeMenuProvider(this);
        if (attachListener != null) {
            getWebView().removeOnAttachStateChangeListener(attachListener);
            attachListener = null;
        }
        super.onDestroyView();
        if (binding != null) {
            getWebView().destroy();
            binding.unbind();
            binding = null;
        }
        if (viewModel.hasUploads()) {
            viewModel.cancelAllUploads();
        }
        ViewDataBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.unbind();
            binding = null;
        }
    }

    /**
     * Disposing the subscriptions first keeps link and re-auth callbacks from reaching a destroyed
     * fragment; the bridge is disposed afterwards.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        inputModeController.checkSessionSync();
        bridge.dispose();
        super.onDestroy();
    }

    /**
     * Restores the soft input mode that onAttach saved.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().getWindow().setSoftInputMode(previousSoftInputMode);
    }

    /**
     * Refresh is allowed only at the very top of the page, where scrollY is zero, and only while a
     * view exists.
     */
    @Override
    public void onScrollChanged() {
        PageCallback listener = scrollListener;
        if (listener != null && binding != null) {
            listener.setRefreshEnabled(getWebView().getScrollY() == 0);
        }
    }

    public void setAttachmentCallback(PageCallback attachmentCallback) {
        this.scrollListener = attachmentCallback;
    }

    /**
     * Implemented by host activities that own the toolbar and can close the screen;
     * getToolbarActionBar, updateHomeAsUpIcon and home handling use it.
     */
    public interface ActionBarHost {
        ActionBar getToolbar();

        void closeHost();
    }

    /**
     * Told when a flow ends, with this fragment, the error message and whether the flow was
     * opened.
     */
    public interface FlowListener {
        void onFlowEnded(WebPageFragment fragment, String errorMessage, boolean isFlowOpened);
    }
}
