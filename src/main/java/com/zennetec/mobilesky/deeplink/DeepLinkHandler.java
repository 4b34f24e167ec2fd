/*
 * Turns an incoming deep link Uri into a DestinationScreen delivered through an RxJava Maybe,
 * which errors on any unusable link and completes empty when the link was fully handled with no
 * screen to show. handleDeepLink is the entry point: it asks the params parser for structured
 * parameters and, when none come back, falls back to treating the path as a bare redirect. Parsed
 * parameters may be reported to analytics, are checked against the current instance, and are then
 * dispatched by action to the URL helper, the launch-button launcher, the redirection service or
 * the universal-link resolver.
 */
package com.zennetec.mobilesky.deeplink;

import android.content.Context;
import android.net.Uri;

import app.attachment.WebViewDestinationFactory;
import app.core2.AuthFlow;
import app.deeplink.DeepLinkActionLauncher;
import app.deeplink.DeepLinkException;
import app.deeplink.DeepLinkParamsParser;
import app.deeplink.UniversalLinkDocumentResolver;
import app.res.AppStrings;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import java.util.HashMap;
import java.util.List;

public class DeepLinkHandler {

	private final Context context;
	/**
	 * May be null; handleDeepLink then rejects every link with the generic error before any
	 * parsing happens.
	 */
	private final AuthFlow redirectionService;
	private final DeepLinkParamsParser deepLinkParser;
	private final UniversalLinkDocumentResolver universalLinkHandler;
	private final InstanceIdValidator featureFlags;
	private final LinkManager urlUtils;
	private final DocumentRepository documentRepository;
	private final AppseeAnalytics analytics;
	private final WebViewDestinationFactory urlResolver;
	private DeepLinkActionLauncher launchButtonHandler;

	public DeepLinkHandler(
		Context context,
		AuthFlow redirectionService,
		DeepLinkParamsParser deepLinkParser,
		UniversalLinkDocumentResolver universalLinkHandler,
		InstanceIdValidator featureFlags,
		LinkManager urlUtils,
		DocumentRepository documentRepository,
		DeepLinkActionLauncher launchButtonHandler,
		AppseeAnalytics analytics,
		WebViewDestinationFactory urlResolver) {
		this.context = context;
		this.redirectionService = redirectionService;
		this.deepLinkParser = deepLinkParser;
		this.universalLinkHandler = universalLinkHandler;
		this.featureFlags = featureFlags;
		this.urlUtils = urlUtils;
		this.documentRepository = documentRepository;
		this.launchButtonHandler = launchButtonHandler;
		this.analytics = analytics;
		this.urlResolver = urlResolver;
	}

	/**
	 * Order matters: a missing action fails first, and the instance check runs before any action,
	 * so a link meant for another instance never opens a URL or fires a redirect. The mismatch
	 * error carries the target URL (empty string when absent), the raw link and the instance id,
	 * URL and name.
	 */
	private Maybe<DestinationScreen> handleParams(DeepLinkParams deepLinkParams, String deepLinkUrl) {
		DeepLinkParams.DeepLinkAction action = deepLinkParams.getAction();
		if (action == null) {
			timber.log.Timber.i("DeepLink params action is missing");
			return errorResult(context.getString(AppStrings.deep_link_error));
		}

		if (!featureFlags.matchesCurrentInstance(deepLinkParams.getInstanceId(), false)) {
			return Maybe.error(new DeepLinkException(
				new DeepLinkError.InstanceMismatch(
					deepLinkParams.getUrl() == null ? "" : deepLinkParams.getUrl(),
					deepLinkUrl,
					deepLinkParams.getInstanceId(),
					deepLinkParams.getInstanceUrl(),
					deepLinkParams.getInstanceName()
				)
			));
		}

		switch (action) {
			case OPEN_URL:
				String url = deepLinkParams.getUrl();
				if (url == null) {
					return Maybe.error(new Throwable("Open URL is missing"));
				}
				// The URL helper first decides whether it consumed the link itself; resolveUrl
				// then turns a handled result into an empty Maybe and anything else into a
				// web-view screen for the same URL.
				return urlUtils.handleUrl(context, url).flatMapMaybe(result -> resolveUrl(url, result));
			case LAUNCH_BUTTON:
				return launchButton(deepLinkParams.getRedirectPayload());
			case REDIRECT:
				return handleRedirect(deepLinkParams.getRedirectPayload());
			case UNIVERSAL_LINK:
				String universalLinkUrl = deepLinkParams.getUrl();
				if (universalLinkUrl == null) {
					return Maybe.error(new Throwable("Universal link is missing"));
				}
				// A universal link is resolved to a document only when shouldOpenExternally
				// returns true; otherwise it fails with an ExternalUrl error that carries the URL.
				if (!urlUtils.shouldOpenExternally(universalLinkUrl)) {
					return Maybe.error(
						new DeepLinkException(new DeepLinkError.ExternalUrl(universalLinkUrl))
					);
				}
				return universalLinkHandler.resolveUrl(universalLinkUrl).toMaybe();
			default:
				return errorResult(context.getString(AppStrings.deep_link_error));
		}
	}

	/**
	 * Every generic failure goes through here, so callers get a plain Throwable whose message is
	 * the localized deep link error text rather than a DeepLinkException.
	 */
	private Maybe<DestinationScreen> errorResult(String message) {
		return Maybe.error(new Throwable(message));
	}

	/**
	 * A null redirect id yields the generic deep link error. The redirection is fetched on the
	 * scheduler from Schedulers.io() and then mapped to a screen.
	 */
	private Maybe<DestinationScreen> handleRedirect(String redirectId) {
		if (redirectId == null) {
			return errorResult(context.getString(AppStrings.deep_link_error));
		}
		return redirectionService.getRedirection(redirectId)
			.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
			.map(this::toDestinationScreen)
			.toMaybe();
	}

	/**
	 * Returns the third path segment. For example, /app/redirect/abc123 gives the segments [app,
	 * redirect, abc123] and the id abc123. handleDeepLink calls this only after isRedirectUri has
	 * confirmed at least three segments.
	 */
	private String getRedirectId(Uri data) {
		if (data == null) {
			return null;
		}
		List<String> pathSegments = data.getPathSegments();
		if (pathSegments.size() < 2) {
			return null;
		}
		return pathSegments.get(2);
	}

	/**
	 * A redirect link needs at least three path segments, with the literal "redirect" as the
	 * second one. For example, /app/redirect on its own has two segments and is rejected.
	 */
	private boolean isRedirectUri(Uri uri) {
		if (uri == null) {
			return false;
		}
		List<String> pathSegments = uri.getPathSegments();
		if (pathSegments.size() < 3) {
			return false;
		}
		return pathSegments.get(1).equals("redirect");
	}

	/**
	 * A link the URL helper already handled yields no screen. Otherwise the URL is wrapped in a
	 * UrlModel and opened as a web-view destination.
	 */
	private MaybeSource resolveUrl(String url, LinkManager.LinkHandlingResult result)
		throws Throwable {
		if (result.isHandled()) {
			return Maybe.empty();
		}
		UrlModel urlModel = new UrlModel(url);
		return Maybe.just(urlResolver.createWebViewDestination(urlModel, null));
	}

	/**
	 * Looks up metadata for the redirection's destination document. When the repository returns
	 * null, the screen is built without params instead of failing.
	 */
	private DestinationScreen toDestinationScreen(Redirection redirection) throws Throwable {
		DocumentMetadata documentMetadata =
			documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());
		return DestinationScreenFactory.createRedirectionScreen(redirection,
			documentMetadata != null ? redirection.getParams(documentMetadata) : null, null, null, null);
	}

	/**
	 * A null redirection service or a null link fails at once with the generic error. A link the
	 * parser cannot turn into params is tried as a redirect path, and parsed params go on to
	 * handleParams.
	 */
	public Maybe<DestinationScreen> handleDeepLink(final Uri deepLink,
		boolean shouldTrackAnalytics) {

		if (redirectionService == null) {
			return errorResult(context.getString(AppStrings.deep_link_error));
		}
		if (deepLink == null) {
			return errorResult(context.getString(AppStrings.deep_link_error));
		}

		DeepLinkParams deepLinkParams = deepLinkParser.parseDeepLinkParams(deepLink);

		if (deepLinkParams == null) {
			if (!isRedirectUri(deepLink)) {
				return errorResult(context.getString(AppStrings.deep_link_error));
			}
			return handleRedirect(getRedirectId(deepLink));
		} else {
			// Analytics run only for parsed links, only when the caller asks for them and a client
			// exists. A missing action is recorded as "null value" before handleParams rejects it.
			if (shouldTrackAnalytics && analytics != null) {
				analytics.startAppsee();
				HashMap<String, String> deepLinkTypeObject = new HashMap<>();
				DeepLinkParams.DeepLinkAction deepLinkAction = deepLinkParams.getAction();
				String deepLinkType = deepLinkAction != null
					? deepLinkAction.name() : "null value";
				deepLinkTypeObject.put(
					AppseeAnalytics.AnalyticsKey.DEEP_LINK_TYPE.getKeyString(),
					deepLinkType
				);
				analytics.trackEventWithScreen(
					AppseeAnalytics.AnalyticsEvent.MOBILE_APP_STORE_AWARE_DEEPLINK.getEventString(),
					deepLinkTypeObject
				);
			}
			return handleParams(deepLinkParams, deepLink.toString());
		}
	}

	/**
	 * A null redirect payload fails with the generic error. Otherwise the launcher's redirect is
	 * subscribed on the io scheduler and converted to a Maybe.
	 */
	Maybe<DestinationScreen> launchButton(String redirectUrl) {
		if (redirectUrl == null) {
			return errorResult(context.getString(AppStrings.deep_link_error));
		}

		return launchButtonHandler.launchRedirect(redirectUrl)
			.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
			.toMaybe();
	}
}
