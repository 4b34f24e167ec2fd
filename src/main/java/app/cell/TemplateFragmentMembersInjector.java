package app.cell;

import activitystream.LinkSpanFactory;

import app.browser.EmailSender;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;

import app.navigation3.PdfPageRenderer;

import app.settings2.ThemeSettings;


import app.storage.FileVault2;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.di.debug.DebugPreferences;

import offline.HtmlOfflineRewriter;

import footer.TemplateRenderer;

import torvivex.domain.WebViewClientNetworkTokenHandler;

import web.WebViewClientDelegates;

import app.res.OfflineModeManager;

import touch.SwipeDirectionListener;

import app.upload2.NetworkMonitor;

/**
 * Each static method stores one dependency into a field of the fragment, with no checks. Several
 * fields carry names that differ from the type or parameter they receive, so match setters by the
 * field assigned and not by the parameter name.
 */
public final class TemplateFragmentMembersInjector implements dagger.MembersInjector<DocumentTemplateFragment> {
	/**
	 * Stores the provider itself, not a resolved instance, so the fragment resolves analytics each
	 * time it calls get().
	 */
	public static void a(final DocumentTemplateFragment instance, final javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
		instance.analyticsProvider = analyticsProvider;
	}

	/**
	 * The parameter is a LinkSpanFactory but lands in networkState3; this setter is the only link
	 * between the two.
	 */
	public static void b(final DocumentTemplateFragment instance, final LinkSpanFactory actionRunner) {
		instance.networkState3 = actionRunner;
	}

	public static void c(final DocumentTemplateFragment instance, final CellFulfillmentUpdater cellFulfillmentUpdater) {
		instance.actionHandler = cellFulfillmentUpdater;
	}

	public static void d(final DocumentTemplateFragment instance, final NetworkMonitor connectivityManager) {
		instance.connectivityMonitor = connectivityManager;
	}

	/**
	 * The debug preferences object is stored in the field permissionChecker, so reads of that
	 * field get DebugPreferences.
	 */
	public static void e(final DocumentTemplateFragment instance, final DebugPreferences debugPreferencesManager) {
		instance.permissionChecker = debugPreferencesManager;
	}

	public static void f(final DocumentTemplateFragment instance, final DocumentRepository documentRepository) {
		instance.documentRepository = documentRepository;
	}

	/**
	 * The document id is injected as a provider, so the fragment reads it lazily and can see a
	 * value that changes after injection.
	 */
	public static void g(final DocumentTemplateFragment instance, final javax.inject.Provider<String> documentIdProvider) {
		instance.documentIdProvider = documentIdProvider;
	}

	public static void h(final DocumentTemplateFragment instance, final EmailSender documentNavigator) {
		instance.documentNavigator = documentNavigator;
	}

	public static void i(final DocumentTemplateFragment instance, final FileVault2 documentRef) {
		instance.documentRef = documentRef;
	}

	public static void j(final DocumentTemplateFragment instance, final TemplateRenderer footerRenderer) {
		instance.footerRenderer = footerRenderer;
	}

	public static void k(final DocumentTemplateFragment instance, final IntentFactory intentFactory7) {
		instance.intentFactory7 = intentFactory7;
	}

	public static void l(final DocumentTemplateFragment instance, final DeepLinkNavigator mediaOpener) {
		instance.mediaOpener = mediaOpener;
	}

	public static void m(final DocumentTemplateFragment instance, final LinkManager offlineManager) {
		// The LinkManager ends up in propertiesProvider, not in a field named after links or
		// offline state.
		instance.propertiesProvider = offlineManager;
	}

	public static void n(final DocumentTemplateFragment instance, final OfflineImageLoader offlineImageLoader) {
		instance.attachmentManager = offlineImageLoader;
	}

	public static void o(final DocumentTemplateFragment instance, final HtmlOfflineRewriter offlinePath) {
		// The HTML offline rewriter is stored as templateHolder.
		instance.templateHolder = offlinePath;
	}

	public static void p(final DocumentTemplateFragment instance, final OfflineModeManager offlineVideoManager) {
		instance.offlineModeProvider = offlineVideoManager;
	}

	public static void q(final DocumentTemplateFragment instance, final PdfPageRenderer pagingState) {
		instance.pagingState = pagingState;
	}

	public static void r(final DocumentTemplateFragment instance, final ThemeSettings featureFlags) {
		instance.featureFlags = featureFlags;
	}

	public static void s(final DocumentTemplateFragment instance, final AuthFlow restClient) {
		instance.restClient = restClient;
	}

	/**
	 * Server properties are injected as a provider under the name cacheKeyProvider.
	 */
	public static void t(final DocumentTemplateFragment instance, final javax.inject.Provider<ServerPropertiesPreferences> cacheKeyProvider) {
		instance.cacheKeyProvider = cacheKeyProvider;
	}

	public static void u(final DocumentTemplateFragment instance, final ServiceNowManager sessionManager) {
		instance.sessionManager = sessionManager;
	}

	public static void v(final DocumentTemplateFragment instance, final SwipeDirectionListener recyclerTouchListener) {
		instance.recyclerTouchListener = recyclerTouchListener;
	}

	public static void w(final DocumentTemplateFragment instance, final javax.inject.Provider<app.state.ThemeColors> userLocale) {
		// A javax.inject.Provider<app.state.ThemeColors> instance is stored in the field userLocale despite that field's name.
		instance.userLocale = userLocale;
	}

	/**
	 * This is a plain String set once at injection time, unlike documentIdProvider, which is read
	 * lazily.
	 */
	public static void x(final DocumentTemplateFragment instance, final String documentContext) {
		instance.documentContext = documentContext;
	}

	public static void y(final DocumentTemplateFragment instance, final WebViewClientNetworkTokenHandler analyticsRouter) {
		instance.analyticsRouter = analyticsRouter;
	}

	public static void z(final DocumentTemplateFragment instance, final WebViewClientDelegates parameterProvider) {
		instance.parameterProvider = parameterProvider;
	}
}
