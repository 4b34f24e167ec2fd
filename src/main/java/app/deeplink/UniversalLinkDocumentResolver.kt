/*
 * Turns a universal link URL into a destination screen wrapped in an Rx Single. resolveUrl fetches
 * the linked document through the auth flow client, drops excluded documents unless a server
 * property allows them, records an analytics event, caches the document with its context, then
 * maps the response to a screen. Any fetch or mapping error, and any dropped document, falls back
 * to a web view of the raw URL, so the unknown-link error reaches callers only when the URL or the
 * client is null.
 */
package app.deeplink

import android.content.res.Resources
import app.attachment.WebViewDestinationFactory
import app.core2.AuthFlow
import app.res.OfflineModeManager
import app.res.R
import javax.inject.Provider
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsKey
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class UniversalLinkDocumentResolver(
    private val restClient: AuthFlow?,
    private val documentRepository: DocumentRepository,
    private val resources: Resources,
    private val appseeAnalyticsTracker: AppseeAnalytics?,
    private val offlineModeTracker: OfflineModeManager,
    private val velvirexDestinationScreenFactory: WebViewDestinationFactory,
    private val universalLinkDestinationScreenFactory: UniversalLinkMapper,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>
) {

    /**
     * Builds and sends the universal-link-opened event; the metadata lookup still runs when no
     * analytics tracker is present.
     */
    private fun trackOpenedDocument(
        fullDocumentNetworkModel: FullDocumentNetworkModel?,
        originatingLink: String?
    ) {
        // A missing document yields an empty id, which is still used for the metadata lookup and
        // the event attributes.
        val documentId = fullDocumentNetworkModel?.id ?: ""
        // Template types become codes that pick the screen label: LIST gives 2 and then "List",
        // while a null type gives -1 and any other type gives 0, both labelled "Unknown".
        val documentType = when (fullDocumentNetworkModel?.content?.template?.type) {
            TemplateType.URL -> 1
            TemplateType.LIST -> 2
            TemplateType.FORM -> 3
            null -> -1
            else -> 0
        }
        val screenType = when (documentType) {
            1 -> "Browser"
            2 -> "List"
            3 -> "Form"
            else -> "Unknown"
        }
        val eventAttributes = hashMapOf<String, String>(
            AnalyticsKey.ULINK_SCREEN_TYPE.keyString to screenType,
            AnalyticsKey.ULINK_SCREEN_ID.keyString to documentId,
            AnalyticsKey.ULINK_ORIGINATING_LINK.keyString to originatingLink.orEmpty(),
        )
        val documentMetadata = documentRepository.getDocumentMetadata(documentId)
        appseeAnalyticsTracker?.setDocumentContext(documentMetadata)
        // Screen name and id attributes are added only when metadata was found for the id.
        if (documentMetadata != null) {
            eventAttributes[AnalyticsKey.SCREEN_NAME.keyString] = "${documentMetadata.name}"
            eventAttributes[AnalyticsKey.SCREEN_ID.keyString] = "${documentMetadata.id}"
        }
        // Stored as the text "true" or "false".
        eventAttributes[AnalyticsKey.OFFLINE_MODE.keyString] = offlineModeTracker.isOffline.toString()
        appseeAnalyticsTracker?.loadAppScopeInfo(documentId, documentMetadata)
        // Analytics event sent
        appseeAnalyticsTracker?.trackEventWithScreen(
            AnalyticsEvent.UNIVERSAL_LINK_SCREEN_OPENED.eventString,
            eventAttributes
        )
    }

    /**
     * Deferred so the mapper runs at subscription; a null screen becomes the unknown-link error,
     * which resolveUrl then swaps for the web view fallback.
     */
    private fun resolveDocumentScreen(universalLinkDocumentResponse: UniversalLinkDocumentResponse): Single<DestinationScreen> {
        return Single.defer {
            val screen =
                universalLinkDestinationScreenFactory.toDestinationScreen(universalLinkDocumentResponse)
            screen?.let { Single.just(it) } ?: errorScreen()
        }
    }

    private fun errorScreen(): Single<DestinationScreen> {
        return Single.error(
            Throwable(
                resources.getString(
                    R.string.universal_link_unknown_link
                )
            )
        )
    }

    /**
     * Matches the response's document id against two fixed ids; a null id never matches.
     */
    private fun isInExcludedList(universalLinkDocumentResponse: UniversalLinkDocumentResponse): Boolean {
        return listOf(
            // Excluded from auto loading
            "d4da5e440ced32eba3479b57d9cd0c31",
            "6c69d79ae13938a393a2eda6c3ca5013",
        ).contains(universalLinkDocumentResponse.fullDocumentNetworkModel?.id)
    }

    /**
     * Reads the preferences through the provider on each call, so the value current when the
     * response arrives is the one used.
     */
    private fun isServerFeatureEnabled(): Boolean {
        return serverPropertiesRepoProvider.get().isUniversalLinksDefaultDocumentEnabled
    }

    /**
     * Caches the full document with its context as a string, or null when absent, and returns the
     * response unchanged so it can sit in a map step.
     */
    private fun saveDocumentContext(universalLinkDocumentResponse: UniversalLinkDocumentResponse): UniversalLinkDocumentResponse {
        val context: String? = universalLinkDocumentResponse.context?.toString()
        documentRepository.cacheFullDocument(
            universalLinkDocumentResponse.fullDocumentNetworkModel,
            null,
            null,
            context
        )
        return universalLinkDocumentResponse
    }

    fun resolveUrl(url: String?): Single<DestinationScreen> {
        // Deferred so the null checks and the fallback screen are made anew for each subscription.
        return Single.defer {
            // if url is null or client is null, return error
            if (url == null || restClient == null) {
                errorScreen()
            } else {
                // Built before the request so the same web view screen serves both the error
                // outcome and the empty outcome.
                val errorDocumentWebViewScreen =
                    velvirexDestinationScreenFactory.createWebViewDestination(
                        UrlModel(url),
                        null
                    )
                // Filtering comes before tracking and caching, so an excluded document is neither
                // reported nor cached; it ends as an empty Maybe that defaultIfEmpty turns into
                // the fallback.
                restClient.fetchUniversalLinkDocument(url)
                    // Ignore excluded documents unless flag is enabled
                    .flatMapMaybe { universalLinkDocumentResponse: UniversalLinkDocumentResponse ->
                        if (!isServerFeatureEnabled() && isInExcludedList(universalLinkDocumentResponse)) {
                            Maybe.empty()
                        } else {
                            Maybe.just(universalLinkDocumentResponse)
                        }
                    }
                    .map { response ->
                        trackOpenedDocument(response.fullDocumentNetworkModel, url)
                        response
                    }
                    .map { saveDocumentContext(it) }
                    .flatMapSingle { resolveDocumentScreen(it) }
                    .onErrorReturn { errorDocumentWebViewScreen }
                    .defaultIfEmpty(errorDocumentWebViewScreen)
            }
        }
    }

    companion object
}
