/*
 * Shows a URL template's web page inside a child fragment, or instead closes itself, shows an
 * offline placeholder, or hands a mobile deep link to the screen stack. The template comes either
 * from a Parcels-wrapped argument or from the view model loading a document by id. onAttach
 * chooses the source, then observes the view model's URL template so each value reaches
 * loadTemplate. loadTemplate asks the link manager, off the main thread, how the URL should be
 * handled, and handleTemplate reports analytics and then picks a branch on the main thread. Menu,
 * activity-result and visibility callbacks are passed on to the child web page fragment when it
 * exists.
 */
package app.document.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.attachment.AttachmentMarker;
import app.attachment.HideableFragment;
import app.attachment.WebPageFragment;
import app.barcode.sync.FavoritesManager;
import app.databinding2.ProgressBinding;
import com.zennetec.mobilesky.utils.ActivityUtils;
import app.docviewer.DocumentBaseFragment;
import app.docviewer.DocumentViewModel;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.ui2.MenuSource;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppScopeInfoResolver;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import logging.Logger2;

import offline2.ProgressFragment;

import org.parceler.Parcels;

public class BrowserFragment extends DocumentBaseFragment implements HideableFragment, AttachmentMarker {
    /**
     * Used in onAttach to obtain the BrowserViewModel scoped to this fragment, so it has to be
     * injected before the fragment attaches.
     */
    ViewModelProvider.Factory viewModelFactory6;
    /**
     * Decides how a template URL is handled; its result picks the branch taken in handleTemplate.
     */
    LinkManager templateLoader;
    DeepLinkNavigator deepLinkHandler;
    OfflineModeManager offlineMode;
    /**
     * A provider rather than an instance: each use calls get() and skips tracking when that
     * returns null.
     */
    Provider<AppseeAnalytics> analyticsProvider;
    FavoritesManager favoriteFeature;
    DocumentRepository documentRepository;
    /**
     * Also resolved on each use; a null resolver leaves the scope fields out of the analytics
     * data.
     */
    Provider<AppScopeInfoResolver> scopeInfoProvider;

    /**
     * Bound into the layout as its items in onCreateView.
     */
    LiveData<ThemeColors> screenState;

    /**
     * Created in onAttach; every later callback relies on it being set.
     */
    private BrowserViewModel viewModel13;
    /**
     * Assigned only by showVelvirexFragment, so it stays null until a web page is shown, which is
     * why the forwarding callbacks check it.
     */
    private WebPageFragment contentFragment;
    /**
     * Valid from onCreateView until onDestroyView, where it is unbound and cleared.
     */
    private ProgressBinding binding;
    /**
     * Collects the link-check subscriptions so onDestroy can cancel any still running, and a
     * result arriving after that is dropped.
     */
    private final CompositeDisposable disposables5 = new CompositeDisposable();

    /**
     * Stores the template under "extraTemplateModel", the key getTemplateModelArgument reads, so a
     * fragment opened from this destination uses the template directly instead of loading a
     * document.
     */
    public static DestinationScreen newBrowserDestination(UrlTemplateModel templateModel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("extraTemplateModel", Parcels.wrap(templateModel));
        return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.BROWSER, arguments);
    }

    public static BrowserFragment newInstance(Bundle args) {
        BrowserFragment instance = new BrowserFragment();
        instance.setSafeArguments(args);
        return instance;
    }

    /**
     * Order matters: analytics are sent first, then a handled result closes the browser even when
     * offline, then offline mode shows a placeholder, then a deep link navigates, and only what is
     * left reaches the web page. Example: offline with an unhandled, non-deep-link result ends at
     * the placeholder, while the same result online shows the web page.
     */
    private void handleTemplate(LinkManager.LinkHandlingResult result, UrlTemplateModel template, Context context) {
        if (template != null && template.getUrl() != null) {
            reportAnalytics(template.getUrl().getFullUrl());
        }

        // The link manager has already dealt with the URL, so nothing is left to display here.
        if (result.isHandled()) {
            closeBrowser(context);
            return;
        }

        if (offlineMode.isOffline()) {
            Logger2.debug("Offline - don't load internal url templates");

            final FragmentManager fragmentManager = getChildFragmentManager();
            // The placeholder uses the tag "offline" and replaces the container, so a later
            // showVelvirexFragment replaces it in turn.
            final Fragment progressFragment = ProgressFragment.newInstance(viewModel13.getTemplateTitle());
            fragmentManager.beginTransaction()
                    .replace(ViewIds.container, progressFragment, "offline")
                    .commit();
            return;
        }

        // Navigation happens only when the host activity offers a screen stack, but the browser
        // closes in both cases.
        if (result.isMobileDeepLink()) {
            if (getActivity() instanceof MenuSource) {
                final Provider<ScreenStack> stackProvider = ((MenuSource) getActivity()).getMenuProvider();
                deepLinkHandler.navigateInStack(result, stackProvider.get(), template.getUrl().getFullUrl());
            }
            closeBrowser(context);
            return;
        }

        // The favorite action needs both the global flag and the template's own setting; either
        // one being false hides it.
        boolean showFavorite = favoriteFeature.isFavoritesFlagOn() && template.shouldShowFavorite();
        showVelvirexFragment(viewModel13.getTemplateTitle(), template.getUrl(), showFavorite, getDocumentContext());
    }

    /**
     * Declared to throw so that it fits the RxJava success consumer used in loadTemplate.
     */
    private void onTemplateLoaded(UrlTemplateModel template, Context context, LinkManager.LinkHandlingResult result) throws Throwable {
        handleTemplate(result, template, context);
    }

    /**
     * Only a fixed message is logged and the throwable's details are not recorded; the caller
     * closes the browser afterwards.
     */
    private static void onLoadError(Throwable throwable) throws Throwable {
        Logger2.error("Invalid url");
    }

    /**
     * A template without a URL is logged and ignored, which leaves the screen as it is. The link
     * check runs on the computation scheduler and its result is observed on the main thread
     * because handleTemplate performs fragment transactions. Any error closes the browser.
     */
    private void loadTemplate(Context context, UrlTemplateModel template) {
        if (template == null || template.getUrl() == null) {
            Logger2.error("Url template model is missing url");
            return;
        }
        final Disposable disposable = templateLoader.handleUrlModel(context, template.getUrl())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onTemplateLoaded(template, context, result), throwable -> {
                    onLoadError(throwable);
                    closeBrowser(context);
                });
        // Kept so that onDestroy can dispose it.
        disposables5.add(disposable);
    }

    /**
     * No template argument is stored, so onAttach takes the path that loads the document by id and
     * context.
     */
    public static BrowserFragment newDocumentBrowser(String docId, String docContext, boolean shouldDisplayHomeAsUpEnabled, String favoriteId) {
        BrowserFragment instance = new BrowserFragment();
        Bundle args = new Bundle();

        args.putString("DOCUMENT_ID", docId);
        args.putString("FAVORITE_ID", favoriteId);
        args.putString("DOCUMENT_CONTEXT", docContext);
        args.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", shouldDisplayHomeAsUpEnabled);

        instance.setSafeArguments(args);
        return instance;
    }

    /**
     * The observer is removed first, so no later template value starts another load while the
     * browser is closing. The fragment then leaves by one of three routes: it is removed from its
     * parent manager when it is the root, it is removed by tag from a tabs activity's screen
     * stack, or any other activity is finished.
     */
    private void closeBrowser(Context context) {
        viewModel13.getUrlTemplate().removeObservers(this);
        if (getNavigationController() != null && getNavigationController().isRootFragment(getTag())) {
            // remove this fragment if it's the root fragment
            getParentFragmentManager().beginTransaction().remove(this).commit();
        } else {
            Activity activity = ActivityUtils.getActivity(context);
            if (activity instanceof TabsActivity) {
                // remove fragment from tab stack
                final Provider<ScreenStack> stackProvider = ((TabsActivity) activity).getMenuProvider();
                ScreenStack screenStack = stackProvider.get();
                // A null stack leaves the fragment in place.
                if (screenStack != null) {
                    screenStack.removeByTag(getTag());
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Builds one event whose content grows with what is known. The URL and offline flag are always
     * included, screen id, name and type only when the document id has metadata, and scope id and
     * name only when scope info is found for that document. Example: with a document id but no
     * metadata, only the URL and offline state are sent. Nothing is sent when the analytics object
     * or the URL is null.
     */
    private void reportAnalytics(String url) {
        final AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics == null || url == null) {
            return;
        }

        Map<String, Object> analyticsData = new HashMap<>();
        analyticsData.put(AppseeAnalytics.AnalyticsKey.URL_ADDRESS.getKeyString(), url);
        analyticsData.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineMode.isOffline());

        final String docId = getDocumentId2();
        if (docId != null) {
            final DocumentMetadata metadata = documentRepository.getDocumentMetadata(docId);
            if (metadata != null) {
                // The analytics object receives the document context, and below the scope context,
                // in addition to the event map.
                analytics.setDocumentContext(metadata);

                analyticsData.put(AppseeAnalytics.AnalyticsKey.SCREEN_ID.getKeyString(), metadata.getId());
                analyticsData.put(AppseeAnalytics.AnalyticsKey.SCREEN_NAME.getKeyString(), metadata.getName());
                analyticsData.put(AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.getKeyString(), AppseeAnalytics.ScreenType.BROWSER.getValue());

                if (scopeInfoProvider.get() != null) {
                    final AppScopeInfo appScopeInfo = scopeInfoProvider.get().getAppScopeInfoForDocument(docId);
                    if (appScopeInfo != null) {
                        analytics.setAppScopeInfo(appScopeInfo);

                        analyticsData.put(AppseeAnalytics.AnalyticsKey.SCOPE_ID.getKeyString(), appScopeInfo.getScope());
                        analyticsData.put(AppseeAnalytics.AnalyticsKey.SCOPE_NAME.getKeyString(), appScopeInfo.getName());
                    }
                }
            }
        }
        analytics.trackMobileWebContentOpen(analyticsData);
    }

    /**
     * Shows web page fragment with given Url.
     *
     * @param title            title for the screen page
     * @param url              url to open in web screen page
     * @param favoritePending  whether the favorite action should be shown
     * @param documentContext  document context
     */
    private void showVelvirexFragment(String title, UrlModel url, boolean favoritePending, String documentContext) {
        // An existing child found by "velvirex_fragment_tag" is reused, so a recreated fragment
        // keeps its web page instead of building a new one with fresh arguments.
        final FragmentManager fragmentManager = getChildFragmentManager();
        contentFragment = (WebPageFragment) fragmentManager.findFragmentByTag("velvirex_fragment_tag");
        if (contentFragment == null) {
            contentFragment = WebPageFragment.createWithArgs(url, title, getDocumentId2(), shouldShowHomeAsUp(), true, false, favoritePending, getFavoriteId(), documentContext, null);
        }
        fragmentManager
                .beginTransaction()
                .replace(ViewIds.container, contentFragment, "velvirex_fragment_tag")
                .commit();
    }

    @Override
    public UrlModel createUrlModel(String url) {
        return null;
    }

    /**
     * Records the confirmed redirection together with the current offline state and the browser
     * screen type; nothing is recorded without an analytics object.
     */
    @Override
    public void onRedirectionConfirmed(String confirmationMessage, String linkName, String type) {
        final AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackActionConfirmation(confirmationMessage, linkName, type, offlineMode.isOffline(), AppseeAnalytics.ScreenType.BROWSER);
        }
    }

    public String getBrowserType() {
        return AppseeAnalytics.ScreenType.BROWSER.getValue();
    }

    /**
     * Delegates to the web page fragment's back action, so contentFragment has to be set before
     * this is asked.
     */
    @Override
    public boolean isTopLevel() {
        return contentFragment.hasBackAction();
    }

    public void onAttachmentChanged() {

    }

    @Override
    public DocumentViewModel getViewModel() {
        return viewModel13;
    }

    /**
     * The base class sees the result first; the web page fragment then receives the same result
     * when one is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A template argument is posted rather than set, so it reaches the observer registered below
     * on a later main-thread pass. Without a template argument, the view model loads the document
     * by id and context. The captured attach context is later used both for the link check and for
     * closing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModel13 = new ViewModelProvider(this, viewModelFactory6)
                .get(BrowserViewModel.class);

        UrlTemplateModel templateModelArgument = getTemplateModelArgument();

        // it is template passed in extra
        if (templateModelArgument != null) {
            viewModel13.postTemplateModel(templateModelArgument);
        } else {
            // template should be loaded for docId
            viewModel13.loadDocument(getDocumentId2(), getDocumentContext());
        }

        // Each new value triggers a fresh link check; closeBrowser removes this observer so that
        // none arrive after closing.
        viewModel13.getUrlTemplate().observe(this, templateModel -> {
            loadTemplate(context, templateModel);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The web page fragment adds its own items after the base class's, when it exists.
     */
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateMenu(menu, menuInflater);

        if (contentFragment != null) {
            contentFragment.onCreateMenu(menu, menuInflater);
        }
    }

    /**
     * The view model is bound as the progress model and the injected screen state as items;
     * viewModel13 is already set because onAttach runs before this.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_browser, container, false);

        binding.setProgressModel(viewModel13);
        binding.setItems(screenState);

        return binding.getRoot();
    }

    /**
     * Cancels pending link checks so that a result arriving after destruction no longer reaches
     * handleTemplate.
     */
    @Override
    public void onDestroy() {
        disposables5.dispose();
        super.onDestroy();
    }

    /**
     * Unbinding stops the binding from reacting to its models after the view is gone, and clearing
     * the field drops the reference to the old view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * The child is looked up by its tag rather than through the field, so a child restored by the
     * fragment manager is found even while contentFragment is still null. Hiding removes this
     * fragment as a menu provider so its items leave the menu. Showing adds it back, tied to the
     * view lifecycle so that it is removed together with the view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // notify content fragment about visibility change
        WebPageFragment webPageFragment = (WebPageFragment) getChildFragmentManager().findFragmentByTag("velvirex_fragment_tag");
        if (webPageFragment != null) {
            webPageFragment.onVisibilityStateChanged(hidden);
        }

        if (hidden) {
            requireActivity().removeMenuProvider(this);
        } else {
            requireActivity().addMenuProvider(this, getViewLifecycleOwner());
        }
    }

    /**
     * The web page gets the item only when the base class did not consume it; a consumed item
     * returns true.
     */
    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (!super.onMenuItemSelected(menuItem)) {
            return contentFragment != null && contentFragment.onMenuItemSelected(menuItem);
        } else {
            return true;
        }
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        super.onPrepareMenu(menu);

        if (contentFragment != null) {
            contentFragment.onPrepareMenu(menu);
        }
    }

    /**
     * Returns UrlTemplateModel extra from bundle arguments.
     * @return UrlTemplateModel or null otherwise
     */
    @Nullable
    public UrlTemplateModel getTemplateModelArgument() {
        final Bundle arguments = getSafeArguments();
        // Parcels.unwrap reverses the wrap made in newBrowserDestination; a bundle without the
        // key, such as one built by newDocumentBrowser, yields null.
        if (arguments.containsKey("extraTemplateModel")) {
            return Parcels.unwrap(arguments.getParcelable("extraTemplateModel"));
        }
        return null;
    }

    /**
     * Back is consumed whenever the web page fragment exists and reports itself available;
     * otherwise returning false lets the caller handle it.
     */
    public boolean onBackPressed() {
        if (contentFragment != null && contentFragment.isAvailable()) {
            return true;
        }
        return false;
    }
}
