/*
 * Turns a navigation destination into the Fragment that shows it, or returns null when the
 * destination cannot be built. createFragment is the single public entry point: it dispatches on
 * the kind of DestinationScreen to a private builder for ALP screens, redirections, documents or
 * static screens. Document and redirection paths both end in createDocumentFragment, which picks a
 * fragment class from the document's template type. Offline state from OfflineModeManager is
 * checked on each call rather than cached, so it can make a screen show a ProgressFragment, switch
 * the document id to a cached one, or block favorites.
 */
package app.navigation3

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.apiversion.ApiVersionProvider
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment
import com.zennetec.mobilesky.ui.debug.JsonViewFragment
import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment
import com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.mobilesky.deeplink.DeepLinkFragment
import com.zennetec.mobilesky.parameter.ParameterInputFragment
import com.zennetec.mobilesky.ui.offline.OfflineOutboxFragment
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment
import com.zennetec.mobilesky.ui.search.SeeAllFragment
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import app.docs.DocumentFragment as FormFragment
import app.homepage.AlpFragment
import app.listtemplate.ListTemplateFragment
import app.document.browser.BrowserFragment
import app.applications.ApplicationsFragment
import app.folders.FolderListFragment
import app.favorites.FavoritesFragment
import app.favorites.SettingsFragment
import app.favorites.SettingsPreferencesFragment
import app.favorites.SwipeEdgeSettingsFragment
import app.favorites.TemporaryBannerSettingsFragment
import app.favorites.LegalFragment
import app.settings.ThemeSettingsFragment
import app.language.SettingsLanguageFragment
import app.language.LanguagePreferencesFragment
import app.preferences.firstday.FirstDayOfWeekPreferencesFragment
import app.viewmodel.inject.MapsSettingsFragment
import valbelio.NotificationChannelPreferencesFragment
import app.injection.services.SettingsNotificationsFragment as NotificationPreferencesFragment
import logsetting.LogSettingFragment
import app.domain.NotificationsFragment
import app.globalsearch.GlobalSearchFragment
import app.attachment.WebPageFragment
import app.mockui.MockListFragment
import app.mockui.MockDetailFragment
import injection3.PdfViewFragment
import app.evrotix.AppseeSettingsFragment
import app.lockscreen.PinSettingsFragment
import app.ui.alerts.AlertsFragment
import app.impersonation4.ImpersonateListFragment
import app.calendar.CalendarDocumentFragment
import app.document2.IndoorMapFentelinWrapperFragment as CustomMapTemplateFragment
import app.search3.SearchFragment
import app.chart.ChartDocumentFragment
import app.visualization.NowDataVisualizationTemplateFragment
import app.docviewer.DocumentFragment as DocViewDocumentFragment
import app.docviewer.TemplateType2
import app.res.OfflineModeManager
import app.res.ResourceIds3
import offline2.ProgressFragment
import injection2.DeviceRegistrationFragment
import app.logging.Logger2

/**
 * Holds no mutable state of its own. documentRepository is used only to look up metadata for
 * redirections, resources only for the offline favorites message, and apiVersionProvider only when
 * resolving a redirect document id.
 */
public class DestinationFragmentFactory(
    private val documentRepository: DocumentRepository,
    private val offlineModeTracker: OfflineModeManager,
    private val resources: Resources,
    private val apiVersionProvider: ApiVersionProvider
) {
    /**
     * A null id yields null rather than an AlpFragment, so callers such as createFragment pass the
     * null straight back to whoever asked for the destination.
     */
    private fun createAlpFragment(alpId: String?): Fragment? {
        if (alpId == null) {
            return null
        }
        return AlpFragment.newInstance(alpId)
    }

    /**
     * Maps one document to a template fragment by its metadata type. Every nullable argument is
     * passed through as given, and each template receives only the subset of arguments its factory
     * accepts. The argument order also differs between builders, for example previousDocumentId
     * before itemId for forms but favoriteId before itemId for Calendar2, so any change must
     * follow each factory's own signature.
     */
    private fun createDocumentFragment(
        documentMetadata: DocumentMetadata?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?,
        itemId: String?,
        previousDocumentId: String?,
        shouldDisplayHomeAsUpEnabled: Boolean,
        filtersValues: List<ListParamFilterValue>?,
        favoriteId: String?,
        offlineDataSourceDocumentCacheKey: String?,
    ): Fragment? {
        // Without metadata there is no id or type to choose a template from, so the failure is
        // logged and null is returned.
        if (documentMetadata == null) {
            Logger2.log("Unable to create document. Missing document metadata")
            return null
        }

        val documentId = documentMetadata.id
        // fromValue converts the raw type from the metadata. A type matching no listed case,
        // including one with no TemplateType2 value, falls through to the generic
        // DocViewDocumentFragment below.
        val templateFragment =
            when (TemplateType2.fromValue(documentMetadata.type)) {
                // Forms use the favorite-aware factory, which also receives the offline cache key
                // and previousDocumentId.
                TemplateType2.TEMPLATE_FORM ->
                    FormFragment.newFavoriteInstance(
                        documentId,
                        paramValues,
                        parameterData,
                        requestContext,
                        previousDocumentId,
                        itemId,
                        shouldDisplayHomeAsUpEnabled,
                        favoriteId,
                        offlineDataSourceDocumentCacheKey
                    )
                TemplateType2.TEMPLATE_MAP ->
                    MapTemplateFragment.newInstance(
                        documentId,
                        paramValues,
                        parameterData,
                        requestContext,
                        itemId,
                        shouldDisplayHomeAsUpEnabled,
                        filtersValues,
                        favoriteId,
                        offlineDataSourceDocumentCacheKey
                    )
                // The browser template receives no parameters, filters, item id or cache key, only
                // the id, request context, home-as-up flag and favorite id.
                TemplateType2.TEMPLATE_URL ->
                    BrowserFragment.newDocumentBrowser(
                        documentId,
                        requestContext,
                        shouldDisplayHomeAsUpEnabled,
                        favoriteId,
                    )
                // The fixed true takes the place of shouldDisplayHomeAsUpEnabled, so calendar
                // documents ignore the caller's flag.
                TemplateType2.TEMPLATE_CALENDAR ->
                    CalendarDocumentFragment.newInstance(
                        documentId,
                        paramValues,
                        parameterData,
                        requestContext,
                        true,
                        itemId,
                        favoriteId,
                        offlineDataSourceDocumentCacheKey
                    )
                TemplateType2.TEMPLATE_CALENDAR2 ->
                    Calendar2TemplateFragment.newInstance(
                        documentId,
                        paramValues,
                        parameterData,
                        filtersValues,
                        requestContext,
                        favoriteId,
                        itemId,
                        offlineDataSourceDocumentCacheKey
                    )
                // The custom map wrapper receives only id, parameter values, parameter data and
                // request context. Item, favorite, filter and cache-key values are dropped for
                // this type.
                TemplateType2.TEMPLATE_CUSTOM_MAP ->
                    CustomMapTemplateFragment.newInstance(
                        documentId,
                        paramValues,
                        parameterData,
                        requestContext
                    )
                // Master-detail and list documents share one fragment. The fixed true in the
                // argument list again stands in place of the caller's flag.
                TemplateType2.MASTER_DETAIL,
                TemplateType2.TEMPLATE_LIST ->
                    ListTemplateFragment.newInstance(
                        documentId,
                        paramValues,
                        parameterData,
                        requestContext,
                        previousDocumentId,
                        itemId,
                        true,
                        favoriteId,
                        filtersValues,
                        offlineDataSourceDocumentCacheKey
                    )
                // A search document is rebuilt from its id alone, so any parameter values passed
                // in are not used.
                TemplateType2.TEMPLATE_SEARCH ->
                    SearchFragment.newInstance(documentId)
                // Charts and data visualizations take the same five arguments but no parameter
                // data, filters or cache key.
                TemplateType2.TEMPLATE_CHART ->
                    ChartDocumentFragment.newInstance(
                        documentId,
                        paramValues,
                        requestContext,
                        previousDocumentId,
                        favoriteId
                    )
                TemplateType2.TEMPLATE_DATA_VISUALIZATION ->
                    NowDataVisualizationTemplateFragment.newInstanceWithParams(
                        documentId,
                        paramValues,
                        requestContext,
                        previousDocumentId,
                        favoriteId
                    )
                else ->
                    DocViewDocumentFragment.newInstance(
                        documentId,
                        paramValues,
                        requestContext
                    )
            }

        return templateFragment
    }

    /**
     * Sole public entry point. The result is null for an unrecognised DestinationScreen subtype or
     * whenever the chosen builder cannot produce a fragment.
     */
    public fun createFragment(destinationScreen: DestinationScreen): Fragment? {
        val fragment = when (destinationScreen) {
            is DestinationScreen.AlpDestinationScreen -> createAlpDestinationFragment(destinationScreen)
            is DestinationScreen.RedirectionDestinationScreen -> createRedirectionFragment(destinationScreen)
            is DestinationScreen.DocumentDestinationScreen -> createDocumentDestinationFragment(destinationScreen)
            is DestinationScreen.StaticDestinationScreen -> createStaticDestinationFragment(destinationScreen)
            else -> {
                // Subtypes other than the four handled above produce no fragment.
                null
            }
        }
        return fragment
    }

    /**
     * Builds the fragment for a redirection, either from a tab model or directly from the screen.
     * Several steps can end the build early: an offline tab without offline support, no
     * redirection, no destination, no resolvable document id, or missing metadata.
     */
    private fun createRedirectionFragment(screen: DestinationScreen.RedirectionDestinationScreen): Fragment? {
        val screenTabModel = screen.screenTabModel
        // While offline, a tab that does not declare offline support gets a ProgressFragment built
        // with its title instead of its real content. A screen without a tab model never takes
        // this branch.
        if (offlineModeTracker.isOffline() && screenTabModel != null && !screenTabModel.isOfflineSupported) {
            return ProgressFragment.newInstance(screenTabModel.title)
        }

        // The tab model's redirection takes priority over the screen's own. If both are null the
        // method returns null.
        val redirection = screenTabModel?.redirection ?: screen.redirection ?: return null
        // let runs only when a destination exists. The return null statements inside this inline
        // lambda leave createRedirectionFragment itself, not just the lambda.
        return redirection.destination?.let {
            when (redirection.type) {
                Redirection.RedirectionType.TO_DOCUMENT -> {
                    // Resolves the id the fragment will load, which may differ from the
                    // destination id when offline. A null result aborts the whole build.
                    val docIdToLoadFromCache = resolveRedirectDocumentId(redirection) ?: return null
                    val destinationDocId = redirection.destination?.documentId
                    // Metadata is always looked up by the destination id, even when a cached id
                    // will be loaded. This way type and other metadata come from the destination
                    // document.
                    val metadata = documentRepository.getDocumentMetadata(destinationDocId)
                    // Missing metadata gives a ProgressFragment instead of null. Its title is null
                    // when there is no tab model.
                    if (metadata == null) {
                        Logger2.log(String.format("No document metadata found for doc %s", docIdToLoadFromCache))
                        return ProgressFragment.newInstance(screenTabModel?.title)
                    }

                    // Example: destination id "A" with resolved cache id "B" loads a clone of A's
                    // metadata whose id is B. When both ids are "A", the fetched metadata is used
                    // unchanged.
                    val newMetadata =
                        if (destinationDocId != docIdToLoadFromCache) {
                            // We want to potentially load this document from cache
                            // Copy metadata to point to the correct doc id
                            metadata.cloneWithDocumentId(docIdToLoadFromCache)
                        } else {
                            metadata
                        }
                    // Home-as-up is enabled only when no tab model is present, so redirections
                    // shown as tabs get false here.
                    val isFromBundleWrapper = screenTabModel == null
                    createDocumentFragment(
                        documentMetadata = newMetadata,
                        paramValues = screen.params,
                        parameterData = screen.parameterData,
                        requestContext = redirection.requestContext,
                        itemId = redirection.destination?.itemId,
                        previousDocumentId = screen.previousDocumentId,
                        shouldDisplayHomeAsUpEnabled = isFromBundleWrapper,
                        filtersValues = null,
                        favoriteId = null,
                        offlineDataSourceDocumentCacheKey = screen.offlineDataSourceDocumentCacheKey,
                    )
                }
                // For ALP redirections the destination's alpId is used. A null alpId yields null
                // through createAlpFragment.
                Redirection.RedirectionType.TO_ALP -> createAlpFragment(it.alpId)
                else -> null
            }
        }
    }

    /**
     * Picks which document id to load for a TO_DOCUMENT redirection.
     */
    private fun resolveRedirectDocumentId(redirection: Redirection): String? {
        // The redirected id is used only when all three hold: the device is offline, the
        // redirection carries a redirectedDocumentId, and the API version is Utah or later. If any
        // one fails, the id comes from the destination, which can itself be null.
        val redirectedDocumentId =
            if (offlineModeTracker.isOffline() &&
                redirection.redirectedDocumentId != null &&
                apiVersionProvider.apiVersion.isUtahOrLater()
            ) {
                // set cache document id for offline mode
                redirection.redirectedDocumentId
            } else {
                redirection.destination?.documentId
            }
        return redirectedDocumentId
    }

    /**
     * Because this when is the return value and has no else branch, it must cover every
     * StaticScreenType, so adding a type requires a branch here. A null screen.args is replaced by
     * an empty Bundle throughout, so no builder receives null arguments.
     */
    private fun createStaticDestinationFragment(screen: DestinationScreen.StaticDestinationScreen): Fragment? {
        return when (screen.staticScreenType) {
            // Both form screen types share one FormFragment built from the same arguments.
            StaticDestinationScreen.StaticScreenType.FORM,
            StaticDestinationScreen.StaticScreenType.FORM_SCREEN ->
                FormFragment.newInstance(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.LIST -> ListTemplateFragment.fromBundle(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.BROWSER -> BrowserFragment.newInstance(screen.args?: Bundle())
            // Some types, such as applications, settings and mock list, ignore screen.args
            // entirely.
            StaticDestinationScreen.StaticScreenType.APPLICATIONS -> ApplicationsFragment()
            // Fragments without a bundle factory are constructed directly and then given the
            // arguments through safeArguments in apply.
            StaticDestinationScreen.StaticScreenType.FOLDERS -> FolderListFragment().apply {
                safeArguments = screen.args?: Bundle()
            }
            StaticDestinationScreen.StaticScreenType.SETTINGS -> SettingsFragment.newInstance()
            // Favorites are not opened while offline. Instead a ProgressFragment carries a message
            // read from resources, which is the only use of resources in this class.
            StaticDestinationScreen.StaticScreenType.FAVORITES ->
                if (offlineModeTracker.isOffline()) {
                    ProgressFragment.newInstance(resources.getString(ResourceIds3.offline_sync_unavailable_offline))
                } else {
                    FavoritesFragment.Companion.newInstance()
                }
            StaticDestinationScreen.StaticScreenType.SETTINGS_PREFERENCES -> SettingsPreferencesFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.SETTINGS_SWIPE_FROM_EDGE -> SwipeEdgeSettingsFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.SETTINGS_THEME -> ThemeSettingsFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.LANGUAGE_SETTING -> SettingsLanguageFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.LANGUAGE_SCREEN -> LanguagePreferencesFragment.newInstance(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.SETTINGS_NOTIFICATION_PREFERENCES -> NotificationPreferencesFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.SETTINGS_FIRST_DAY_OF_WEEK_PREFERENCES -> FirstDayOfWeekPreferencesFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.SETTINGS_DEVICE_REGISTRATION -> DeviceRegistrationFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.NOTIFICATION_PREFERENCES -> NotificationChannelPreferencesFragment.newInstance(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.INDOOR_NAVIGATION -> MapsSettingsFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.SETTINGS_LEGAL -> LegalFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.SETTINGS_DEBUG -> SettingsDebugFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.SETTING_LOG_FRAGMENT -> LogSettingFragment.newFragment()
            StaticDestinationScreen.StaticScreenType.NOTIFICATIONS -> NotificationsFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.GLOBAL_SEARCH -> GlobalSearchFragment.newInstance(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.GLOBAL_SEARCH_SEE_ALL -> SeeAllFragment.newInstance(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.VELVIREX_WEBVIEW -> WebPageFragment.newInstance(screen.args?: Bundle())
            // The remaining apply blocks set safeArguments the same way as the folder list does.
            StaticDestinationScreen.StaticScreenType.MORE -> MoreTabsFragment().apply { safeArguments = screen.args?: Bundle() }
            StaticDestinationScreen.StaticScreenType.ALERTS -> AlertsFragment().apply { safeArguments = screen.args?: Bundle() }
            StaticDestinationScreen.StaticScreenType.SGV_MOCK_LIST -> MockListFragment()
            StaticDestinationScreen.StaticScreenType.SGV_MOCK -> MockDetailFragment().apply { safeArguments = screen.args?: Bundle() }
            StaticDestinationScreen.StaticScreenType.PDF_VIEW -> PdfViewFragment().apply { safeArguments = screen.args?: Bundle() }
            StaticDestinationScreen.StaticScreenType.APPSEE_SETTINGS -> AppseeSettingsFragment().apply { safeArguments = screen.args?: Bundle() }
            StaticDestinationScreen.StaticScreenType.SECURITY -> PinSettingsFragment()
            StaticDestinationScreen.StaticScreenType.OFFLINE_SETTINGS -> OfflineSettingsFragment().apply { safeArguments = screen.args?: Bundle() }
            StaticDestinationScreen.StaticScreenType.OUTBOX -> OfflineOutboxFragment().apply { safeArguments = screen.args?: Bundle() }
            StaticDestinationScreen.StaticScreenType.IMPERSONATE_LIST -> ImpersonateListFragment().apply { safeArguments = screen.args?: Bundle() }
            StaticDestinationScreen.StaticScreenType.LINK_ROUTING -> DeepLinkFragment.newInstance(screen.args?: Bundle())
            // Static calendar, map, chart and data-visualization screens rebuild their template
            // fragments from a bundle, unlike the document path above, which passes separate
            // values.
            StaticDestinationScreen.StaticScreenType.CALENDAR -> CalendarDocumentFragment.newInstanceFromArgs(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.CALENDAR2 -> Calendar2TemplateFragment.newInstance(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.MAP -> MapTemplateFragment.fromBundle(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.CHART -> ChartDocumentFragment.fromArguments(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.DATA_VISUALIZATION -> NowDataVisualizationTemplateFragment.newInstance(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.SETTINGS_TEMPORARY_BANNER -> TemporaryBannerSettingsFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.NETWORK_METRICS -> NetworkMetricsFragment.newInstance()
            StaticDestinationScreen.StaticScreenType.NETWORK_METRICS_DETAILS_SCREEN -> RestCallDetailsFragment.fromArguments(screen.args?: Bundle())
            StaticDestinationScreen.StaticScreenType.JSON_VIEW -> JsonViewFragment.newInstance(screen.args?: Bundle())
            // Parameter input screens also receive an empty Bundle when no arguments are present.
            StaticDestinationScreen.StaticScreenType.INPUT_FORM -> ParameterInputFragment.createFragment(screen.args ?: Bundle())
        }
    }

    /**
     * Unlike redirections, direct document destinations always enable home-as-up. They also
     * forward filter conditions and the favorite id, which the redirection path sets to null.
     */
    private fun createDocumentDestinationFragment(screen: DestinationScreen.DocumentDestinationScreen): Fragment? {
        return createDocumentFragment(
            documentMetadata = screen.documentMetadata,
            paramValues = screen.filledParamValues,
            parameterData = screen.parameterData,
            requestContext = screen.requestContext,
            itemId = screen.itemId,
            previousDocumentId = screen.previousDocumentId,
            shouldDisplayHomeAsUpEnabled = true,
            filtersValues = screen.filterConditions,
            favoriteId = screen.favoriteId,
            offlineDataSourceDocumentCacheKey = screen.offlineDataSourceDocumentCacheKey,
        )
    }

    /**
     * Forwards only the ALP id. A null id makes the result null.
     */
    private fun createAlpDestinationFragment(screen: DestinationScreen.AlpDestinationScreen): Fragment? {
        return createAlpFragment(screen.alpId)
    }

}
