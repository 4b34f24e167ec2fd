/*
 * Fills the injectable fields of a DocumentTemplateFragment from twenty-six providers by
 * implementing Dagger's MembersInjector. The providers are passed in once, through the constructor
 * or create, and kept. Each injectMembers call then runs the static setters a through z in a fixed
 * order, one field per setter. Most setters receive a value fetched from its provider at injection
 * time. Four of them (analytics, document id, server properties and theme colors) receive the
 * provider itself, so the fragment can ask for a value later. Because the setters write the fields
 * directly, those fields cannot be private.
 */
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
 * Its only state is the providers, so one injector can fill any number of fragment instances.
 */
public final class TemplateFragmentMembersInjector implements dagger.MembersInjector<DocumentTemplateFragment> {
	/**
	 * Setter a passes this provider on without calling get(), so injection creates no analytics
	 * object.
	 */
	private final javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider;
	private final javax.inject.Provider<LinkSpanFactory> actionRunnerProvider;
	private final javax.inject.Provider<CellFulfillmentUpdater> cellFulfillmentUpdaterProvider;
	private final javax.inject.Provider<NetworkMonitor> connectivityManagerProvider;
	private final javax.inject.Provider<DebugPreferences> debugPreferencesManagerProvider;
	private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
	/**
	 * This and documentContextProvider are both Provider<String>, and only their position in the
	 * argument list tells them apart. This one reaches the fragment as a provider, while the other
	 * is resolved to a plain String during injection.
	 */
	private final javax.inject.Provider<String> documentIdProviderProvider;
	private final javax.inject.Provider<EmailSender> documentNavigatorProvider;
	private final javax.inject.Provider<FileVault2> documentRefProvider;
	private final javax.inject.Provider<TemplateRenderer> footerRendererProvider;
	private final javax.inject.Provider<IntentFactory> intentFactory7Provider;
	private final javax.inject.Provider<DeepLinkNavigator> mediaOpenerProvider;
	private final javax.inject.Provider<LinkManager> offlineManagerProvider;
	private final javax.inject.Provider<OfflineImageLoader> offlineImageLoaderProvider;
	private final javax.inject.Provider<HtmlOfflineRewriter> offlinePathProvider;
	private final javax.inject.Provider<OfflineModeManager> offlineVideoManagerProvider;
	private final javax.inject.Provider<PdfPageRenderer> pagingStateProvider;
	private final javax.inject.Provider<ThemeSettings> featureFlagsProvider;
	private final javax.inject.Provider<AuthFlow> restClientProvider;
	private final javax.inject.Provider<ServerPropertiesPreferences> cacheKeyProviderProvider;
	private final javax.inject.Provider<ServiceNowManager> sessionManagerProvider;
	private final javax.inject.Provider<SwipeDirectionListener> recyclerTouchListenerProvider;
	/**
	 * Passed on unopened by setter w, so the fragment can fetch theme colors each time it needs
	 * them.
	 */
	private final javax.inject.Provider<app.state.ThemeColors> userLocaleProvider;
	private final javax.inject.Provider<String> documentContextProvider;
	private final javax.inject.Provider<WebViewClientNetworkTokenHandler> analyticsRouterProvider;
	private final javax.inject.Provider<WebViewClientDelegates> parameterProviderProvider;

	/**
	 * Stores each provider without calling get(), so building the injector creates none of the
	 * dependencies. The argument order must match the field list and create exactly, because the
	 * two String providers share a type and a swap would still compile.
	 */
	public TemplateFragmentMembersInjector(javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<LinkSpanFactory> actionRunnerProvider, javax.inject.Provider<CellFulfillmentUpdater> cellFulfillmentUpdaterProvider, javax.inject.Provider<NetworkMonitor> connectivityManagerProvider, javax.inject.Provider<DebugPreferences> debugPreferencesManagerProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<String> documentIdProviderProvider, javax.inject.Provider<EmailSender> documentNavigatorProvider, javax.inject.Provider<FileVault2> documentRefProvider, javax.inject.Provider<TemplateRenderer> footerRendererProvider, javax.inject.Provider<IntentFactory> intentFactory7Provider, javax.inject.Provider<DeepLinkNavigator> mediaOpenerProvider, javax.inject.Provider<LinkManager> offlineManagerProvider, javax.inject.Provider<OfflineImageLoader> offlineImageLoaderProvider, javax.inject.Provider<HtmlOfflineRewriter> offlinePathProvider, javax.inject.Provider<OfflineModeManager> offlineVideoManagerProvider, javax.inject.Provider<PdfPageRenderer> pagingStateProvider, javax.inject.Provider<ThemeSettings> featureFlagsProvider, javax.inject.Provider<AuthFlow> restClientProvider, javax.inject.Provider<ServerPropertiesPreferences> cacheKeyProviderProvider, javax.inject.Provider<ServiceNowManager> sessionManagerProvider, javax.inject.Provider<SwipeDirectionListener> recyclerTouchListenerProvider, javax.inject.Provider<app.state.ThemeColors> userLocaleProvider, javax.inject.Provider<String> documentContextProvider, javax.inject.Provider<WebViewClientNetworkTokenHandler> analyticsRouterProvider, javax.inject.Provider<WebViewClientDelegates> parameterProviderProvider) {
		this.analyticsProviderProvider = analyticsProviderProvider;
		this.actionRunnerProvider = actionRunnerProvider;
		this.cellFulfillmentUpdaterProvider = cellFulfillmentUpdaterProvider;
		this.connectivityManagerProvider = connectivityManagerProvider;
		this.debugPreferencesManagerProvider = debugPreferencesManagerProvider;
		this.documentRepositoryProvider = documentRepositoryProvider;
		this.documentIdProviderProvider = documentIdProviderProvider;
		this.documentNavigatorProvider = documentNavigatorProvider;
		this.documentRefProvider = documentRefProvider;
		this.footerRendererProvider = footerRendererProvider;
		this.intentFactory7Provider = intentFactory7Provider;
		this.mediaOpenerProvider = mediaOpenerProvider;
		this.offlineManagerProvider = offlineManagerProvider;
		this.offlineImageLoaderProvider = offlineImageLoaderProvider;
		this.offlinePathProvider = offlinePathProvider;
		this.offlineVideoManagerProvider = offlineVideoManagerProvider;
		this.pagingStateProvider = pagingStateProvider;
		this.featureFlagsProvider = featureFlagsProvider;
		this.restClientProvider = restClientProvider;
		this.cacheKeyProviderProvider = cacheKeyProviderProvider;
		this.sessionManagerProvider = sessionManagerProvider;
		this.recyclerTouchListenerProvider = recyclerTouchListenerProvider;
		this.userLocaleProvider = userLocaleProvider;
		this.documentContextProvider = documentContextProvider;
		this.analyticsRouterProvider = analyticsRouterProvider;
		this.parameterProviderProvider = parameterProviderProvider;
	}

	/**
	 * Static entry point that only forwards its arguments to the constructor in the same order.
	 */
	public static dagger.MembersInjector<DocumentTemplateFragment> create(javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<LinkSpanFactory> actionRunnerProvider, javax.inject.Provider<CellFulfillmentUpdater> cellFulfillmentUpdaterProvider, javax.inject.Provider<NetworkMonitor> connectivityManagerProvider, javax.inject.Provider<DebugPreferences> debugPreferencesManagerProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<String> documentIdProviderProvider, javax.inject.Provider<EmailSender> documentNavigatorProvider, javax.inject.Provider<FileVault2> documentRefProvider, javax.inject.Provider<TemplateRenderer> footerRendererProvider, javax.inject.Provider<IntentFactory> intentFactory7Provider, javax.inject.Provider<DeepLinkNavigator> mediaOpenerProvider, javax.inject.Provider<LinkManager> offlineManagerProvider, javax.inject.Provider<OfflineImageLoader> offlineImageLoaderProvider, javax.inject.Provider<HtmlOfflineRewriter> offlinePathProvider, javax.inject.Provider<OfflineModeManager> offlineVideoManagerProvider, javax.inject.Provider<PdfPageRenderer> pagingStateProvider, javax.inject.Provider<ThemeSettings> featureFlagsProvider, javax.inject.Provider<AuthFlow> restClientProvider, javax.inject.Provider<ServerPropertiesPreferences> cacheKeyProviderProvider, javax.inject.Provider<ServiceNowManager> sessionManagerProvider, javax.inject.Provider<SwipeDirectionListener> recyclerTouchListenerProvider, javax.inject.Provider<app.state.ThemeColors> userLocaleProvider, javax.inject.Provider<String> documentContextProvider, javax.inject.Provider<WebViewClientNetworkTokenHandler> analyticsRouterProvider, javax.inject.Provider<WebViewClientDelegates> parameterProviderProvider) {
		return new TemplateFragmentMembersInjector(analyticsProviderProvider, actionRunnerProvider, cellFulfillmentUpdaterProvider, connectivityManagerProvider, debugPreferencesManagerProvider, documentRepositoryProvider, documentIdProviderProvider, documentNavigatorProvider, documentRefProvider, footerRendererProvider, intentFactory7Provider, mediaOpenerProvider, offlineManagerProvider, offlineImageLoaderProvider, offlinePathProvider, offlineVideoManagerProvider, pagingStateProvider, featureFlagsProvider, restClientProvider, cacheKeyProviderProvider, sessionManagerProvider, recyclerTouchListenerProvider, userLocaleProvider, documentContextProvider, analyticsRouterProvider, parameterProviderProvider);
	}

	@Override
	public void injectMembers(DocumentTemplateFragment instance) {
		// The provider itself is handed over here, with no get() call.
		a(instance, analyticsProviderProvider);
		b(instance, actionRunnerProvider.get());
		c(instance, cellFulfillmentUpdaterProvider.get());
		d(instance, connectivityManagerProvider.get());
		e(instance, debugPreferencesManagerProvider.get());
		f(instance, documentRepositoryProvider.get());
		// The document id stays a provider in the fragment, so the id is read whenever the
		// fragment asks for it and not fixed here.
		g(instance, documentIdProviderProvider);
		h(instance, documentNavigatorProvider.get());
		i(instance, documentRefProvider.get());
		j(instance, footerRendererProvider.get());
		k(instance, intentFactory7Provider.get());
		l(instance, mediaOpenerProvider.get());
		m(instance, offlineManagerProvider.get());
		n(instance, offlineImageLoaderProvider.get());
		o(instance, offlinePathProvider.get());
		p(instance, offlineVideoManagerProvider.get());
		q(instance, pagingStateProvider.get());
		r(instance, featureFlagsProvider.get());
		s(instance, restClientProvider.get());
		// The server properties provider is passed unopened.
		t(instance, cacheKeyProviderProvider);
		u(instance, sessionManagerProvider.get());
		v(instance, recyclerTouchListenerProvider.get());
		// The theme colors provider is passed unopened.
		w(instance, userLocaleProvider);
		// The context string is fixed at injection time, so later values from its provider are not
		// seen by this fragment.
		x(instance, documentContextProvider.get());
		y(instance, analyticsRouterProvider.get());
		z(instance, parameterProviderProvider.get());
	}

	/**
	 * Each setter is public and static, so a fragment's fields can also be set one at a time
	 * without building an injector.
	 */
	public static void a(final DocumentTemplateFragment instance, final javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
		instance.analyticsProvider = analyticsProvider;
	}

	/**
	 * The parameter named actionRunner is stored in the field textSpanLinker. Setter and parameter
	 * names here do not follow field names, so trace a dependency by the field it is assigned to.
	 */
	public static void b(final DocumentTemplateFragment instance, final LinkSpanFactory actionRunner) {
		instance.textSpanLinker = actionRunner;
	}

	/**
	 * The CellFulfillmentUpdater instance goes into the field cellsAdapterConfig.
	 */
	public static void c(final DocumentTemplateFragment instance, final CellFulfillmentUpdater cellFulfillmentUpdater) {
		instance.cellsAdapterConfig = cellFulfillmentUpdater;
	}

	/**
	 * A NetworkMonitor is stored in connectivityMonitor.
	 */
	public static void d(final DocumentTemplateFragment instance, final NetworkMonitor connectivityManager) {
		instance.connectivityMonitor = connectivityManager;
	}

	public static void e(final DocumentTemplateFragment instance, final DebugPreferences debugPreferencesManager) {
		instance.debugPreferences = debugPreferencesManager;
	}

	/**
	 * The fragment gets its own repository reference from this setter.
	 */
	public static void f(final DocumentTemplateFragment instance, final DocumentRepository documentRepository) {
		instance.documentRepository = documentRepository;
	}

	/**
	 * Stores the provider, not a String.
	 */
	public static void g(final DocumentTemplateFragment instance, final javax.inject.Provider<String> documentIdProvider) {
		instance.documentIdProvider = documentIdProvider;
	}

	/**
	 * An EmailSender is stored in emailSender, although the parameter is named documentNavigator.
	 */
	public static void h(final DocumentTemplateFragment instance, final EmailSender documentNavigator) {
		instance.emailSender = documentNavigator;
	}

	/**
	 * The FileVault2 instance goes into documentRef.
	 */
	public static void i(final DocumentTemplateFragment instance, final FileVault2 documentRef) {
		instance.documentRef = documentRef;
	}

	public static void j(final DocumentTemplateFragment instance, final TemplateRenderer footerRenderer) {
		instance.footerRenderer = footerRenderer;
	}

	/**
	 * The parameter intentFactory7 is stored in the field intentFactory.
	 */
	public static void k(final DocumentTemplateFragment instance, final IntentFactory intentFactory7) {
		instance.intentFactory = intentFactory7;
	}

	/**
	 * A DeepLinkNavigator is stored in deepLinkNavigator.
	 */
	public static void l(final DocumentTemplateFragment instance, final DeepLinkNavigator mediaOpener) {
		instance.deepLinkNavigator = mediaOpener;
	}

	/**
	 * A LinkManager is stored in navBarManager.
	 */
	public static void m(final DocumentTemplateFragment instance, final LinkManager offlineManager) {
		instance.navBarManager = offlineManager;
	}

	/**
	 * An OfflineImageLoader is stored in attachmentManager.
	 */
	public static void n(final DocumentTemplateFragment instance, final OfflineImageLoader offlineImageLoader) {
		instance.attachmentManager = offlineImageLoader;
	}

	/**
	 * An HtmlOfflineRewriter is stored in templateHolder.
	 */
	public static void o(final DocumentTemplateFragment instance, final HtmlOfflineRewriter offlinePath) {
		instance.templateHolder = offlinePath;
	}

	/**
	 * An OfflineModeManager is stored in offlineModeProvider, and it holds an instance rather than
	 * a provider despite that name.
	 */
	public static void p(final DocumentTemplateFragment instance, final OfflineModeManager offlineVideoManager) {
		instance.offlineModeProvider = offlineVideoManager;
	}

	/**
	 * A PdfPageRenderer is stored in pagingState.
	 */
	public static void q(final DocumentTemplateFragment instance, final PdfPageRenderer pagingState) {
		instance.pagingState = pagingState;
	}

	/**
	 * A ThemeSettings instance is stored in featureFlags.
	 */
	public static void r(final DocumentTemplateFragment instance, final ThemeSettings featureFlags) {
		instance.featureFlags = featureFlags;
	}

	/**
	 * An AuthFlow instance is stored in restClient.
	 */
	public static void s(final DocumentTemplateFragment instance, final AuthFlow restClient) {
		instance.restClient = restClient;
	}

	/**
	 * The server properties provider is stored unopened in accessPermissionsProvider.
	 */
	public static void t(final DocumentTemplateFragment instance, final javax.inject.Provider<ServerPropertiesPreferences> cacheKeyProvider) {
		instance.accessPermissionsProvider = cacheKeyProvider;
	}

	/**
	 * The session manager instance is stored in currentSession.
	 */
	public static void u(final DocumentTemplateFragment instance, final ServiceNowManager sessionManager) {
		instance.currentSession = sessionManager;
	}

	/**
	 * A SwipeDirectionListener is stored in recyclerTouchListener.
	 */
	public static void v(final DocumentTemplateFragment instance, final SwipeDirectionListener recyclerTouchListener) {
		instance.recyclerTouchListener = recyclerTouchListener;
	}

	public static void w(final DocumentTemplateFragment instance, final javax.inject.Provider<app.state.ThemeColors> userLocale) {
		// A javax.inject.Provider<app.state.ThemeColors> instance is stored in the field userLocale despite that field's name.
		instance.themeProvider = userLocale;
	}

	/**
	 * Receives the String already resolved in injectMembers.
	 */
	public static void x(final DocumentTemplateFragment instance, final String documentContext) {
		instance.documentContext = documentContext;
	}

	/**
	 * A WebViewClientNetworkTokenHandler is stored in analyticsRouter.
	 */
	public static void y(final DocumentTemplateFragment instance, final WebViewClientNetworkTokenHandler analyticsRouter) {
		instance.analyticsRouter = analyticsRouter;
	}

	/**
	 * Last in the injection order, this setter stores a WebViewClientDelegates instance in
	 * webViewClientDelegates.
	 */
	public static void z(final DocumentTemplateFragment instance, final WebViewClientDelegates parameterProvider) {
		instance.webViewClientDelegates = parameterProvider;
	}
}
