/*
 * Builds DestinationScreen values for static screens, action buttons, link routing, documents,
 * favorites, launcher screens, redirections, records, menu tabs and universal links. Most
 * functions wrap their input in one DestinationScreen subtype and return it without navigating,
 * while a few delegate to fragment-level factories. Three functions return null instead of a
 * screen when required data is missing, after logging a warning or error, so their callers must
 * handle a null destination. Static screens carry their data in a Bundle, while the other subtypes
 * carry model fields directly.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination

import android.os.Bundle
import app.document.browser.BrowserFragment
import com.zennetec.mobilesky.deeplink.DeepLinkFragment
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.ActionButtonDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.AlpDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.DocumentDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.RedirectionDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.sdk.rest.bodies.RecordBody
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabType
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse
import app.docs.DocumentFragment
import app.docviewer.DocumentBaseFragment
import app.listtemplate.ListTemplateFragment
import logging.Logger
import app.request.ContextRecordSerializer

@Suppress("TooManyFunctions")
object DestinationScreenFactory {

    /**
     * args defaults to null, so a static screen may be built with no Bundle at all;
     * createLinkRoutingScreen and createDocumentScreenFromId both build their screens through
     * here.
     */
    @JvmStatic
    fun createStaticScreen(
        staticDestinationScreenType: StaticDestinationScreen.StaticScreenType,
        args: Bundle? = null
    ): DestinationScreen = StaticDestinationScreen(staticDestinationScreenType, args)

    @JvmStatic
    fun createActionButtonScreen(actionButtonModel: ActionButtonModel): DestinationScreen =
        ActionButtonDestinationScreen(actionButtonModel = actionButtonModel)

    /**
     * Link routing is a static screen of type LINK_ROUTING whose Bundle comes from
     * DeepLinkFragment; table and recordId may be null and are passed on unchecked.
     */
    @JvmStatic
    fun createLinkRoutingScreen(
        actionId: String,
        table: String?,
        recordId: String?
    ): DestinationScreen =
        createStaticScreen(
            StaticDestinationScreen.StaticScreenType.LINK_ROUTING,
            DeepLinkFragment.createActionBundle(actionId, table, recordId)
        )

    /**
     * Creates a document destination screen without any parameter data.
     */
    @Suppress("LongParameterList")
    @JvmStatic
    fun createDocumentScreen(
        documentMetadata: DocumentMetadata?,
        destinationDocumentModel: DestinationDocumentModel,
        previousDocumentId: String?,
    ): DestinationScreen {
        // The model's itemId becomes the document id, and the model's request context travels with
        // the screen.
        return DocumentDestinationScreen(
            documentMetadata,
            previousDocumentId = previousDocumentId,
            documentId = destinationDocumentModel.itemId,
            requestContext = destinationDocumentModel.getRequestContext()
        )
    }

    /**
     * Creates a document destination screen for a favorite.
     */
    @JvmStatic
    fun createFavoriteScreen(
        documentMetadata: DocumentMetadata?,
        favoriteModel: FavoriteModel,
    ): DestinationScreen {
        // Unlike createDocumentScreen, no document id is passed here; the favorite's id, saved
        // filter conditions, parameter data and string context identify what is opened.
        return DocumentDestinationScreen(
            documentMetadata,
            favoriteId = favoriteModel.getFavoriteId(),
            filterConditions = favoriteModel.filterConditions,
            parameterData = favoriteModel.parameterData,
            requestContext = favoriteModel.stringDocumentContext
        )
    }

    @JvmStatic
    fun createAlpScreen(
        launcherScreenId: String,
    ): DestinationScreen {
        return AlpDestinationScreen(
            launcherScreenId,
        )
    }

    /**
     * The second constructor argument is positional and carries the already filled parameter
     * values; a null list is passed through as is.
     */
    @JvmStatic
    fun createFilledDocumentScreen(
        documentMetadata: DocumentMetadata?,
        filledParamValues: List<ParamValue<*>>?,
    ): DestinationScreen = DocumentDestinationScreen(
        documentMetadata, filledParamValues
    )

    /**
     * An explicit offlineDataSourceDocumentCacheKey wins over the redirection's own cacheKey:
     * passing null with a redirection whose cacheKey is "A" yields "A", while passing "B" yields
     * "B" regardless; with both null the key is null.
     */
    @JvmStatic
    fun createRedirectionScreen(
        redirection: Redirection?,
        params: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        previousDocumentId: String?,
        offlineDataSourceDocumentCacheKey: String? = null,
    ): DestinationScreen = RedirectionDestinationScreen(
        redirection,
        parameterData = parameterData,
        paramValues = params,
        previousDocumentId = previousDocumentId,
        offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
            ?: redirection?.cacheKey,
    )

    @JvmStatic
    fun createRecordScreen(table: String?, recordId: String?): DestinationScreen? {
        // Both table and recordId are required; if either is null, a warning is logged and null is
        // returned instead of a screen.
        return if (table != null && recordId != null) {
            DocumentFragment.createRecordScreen(
                RecordBody(
                    table,
                    recordId
                )
            )
        } else {
            Logger.AppLogger.warn("Unable to create screen record destination screen. Table or recordId is null")
            null
        }
    }

    @JvmStatic
    fun createDocumentScreenFromId(
        documentId: String,
        table: String?,
        recordId: String?,
        documentRepository: DocumentRepository,
        contextFactory: ContextRecordSerializer
    ): DestinationScreen? {
        // A missing metadata entry and metadata without a template type both end in the same
        // warning and a null result.
        val templateType = documentRepository.getDocumentMetadata(documentId)?.templateType
        if (templateType == null) {
            Logger.AppLogger.warn("Unable to find document metadata for documentId: $documentId")
            return null
        }
        // The context record is serialized only when both recordId and table are present;
        // otherwise the arguments carry a null context.
        val contextRecord = if (recordId != null && table != null) {
            contextFactory.toContextRecordJson(recordId, table)
        } else {
            null
        }
        // MASTER_DETAILS maps to the same LIST screen type as LIST, so it also gets the dynamic
        // flag below; any template type not listed makes the whole function return null after a
        // warning.
        val type = when (templateType) {
            TemplateType.LIST -> StaticDestinationScreen.StaticScreenType.LIST
            TemplateType.MASTER_DETAILS -> StaticDestinationScreen.StaticScreenType.LIST
            TemplateType.MAP -> StaticDestinationScreen.StaticScreenType.MAP
            TemplateType.CALENDAR -> StaticDestinationScreen.StaticScreenType.CALENDAR
            TemplateType.CALENDAR2 -> StaticDestinationScreen.StaticScreenType.CALENDAR2
            TemplateType.URL -> StaticDestinationScreen.StaticScreenType.BROWSER
            TemplateType.CHART -> StaticDestinationScreen.StaticScreenType.CHART
            TemplateType.DATA_VISUALIZATION -> StaticDestinationScreen.StaticScreenType.DATA_VISUALIZATION
            TemplateType.FORM -> StaticDestinationScreen.StaticScreenType.FORM
            TemplateType.PARAMETER -> StaticDestinationScreen.StaticScreenType.INPUT_FORM
            else -> {
                Logger.AppLogger.warn("Unsupported screen type: $templateType")
                return null
            }
        }
        return createStaticScreen(
            type, DocumentBaseFragment.createArguments(documentId, contextRecord).apply {
                // A list opened by its document id loads the document, as the list's own
                // destination does.
                if (type == StaticDestinationScreen.StaticScreenType.LIST) putBoolean("ARG_IS_DYNAMIC", true)
            }
        )
    }

    /**
     * The tab's type decides the subtype; ALP and SCREEN tabs are cast to their model classes, so
     * a tab whose type disagrees with its class fails with ClassCastException.
     */
    @JvmStatic
    fun createTabScreen(
        tabModel: TabModel,
    ): DestinationScreen =
        when (tabModel.type) {
            TabType.ALP -> {
                // A null launcher id falls back to an empty string instead of failing.
                AlpDestinationScreen(
                    (tabModel as AlpTabModel).alp.id ?: ""
                )
            }

            TabType.SCREEN -> {
                val screenTabModel = tabModel as ScreenTabModel
                // The redirection's cacheKey, when present, becomes the offline cache key, as in
                // createRedirectionScreen called without an explicit key.
                RedirectionDestinationScreen(
                    redirectionTab = screenTabModel,
                    offlineDataSourceDocumentCacheKey = screenTabModel.redirection?.cacheKey
                )
            }

            TabType.APPLICATIONS -> {
                StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.APPLICATIONS)
            }

            TabType.NOTIFICATIONS -> {
                StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.NOTIFICATIONS)
            }

            TabType.SETTINGS -> {
                StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.SETTINGS)
            }

            TabType.SGV_MOCK_LIST -> {
                StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.SGV_MOCK_LIST)
            }

            TabType.FAVORITES -> {
                StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.FAVORITES)
            }

            // UNKNOWN throws instead of returning null, so this function never yields null but
            // callers must expect the exception.
            TabType.UNKNOWN -> throw Throwable("Unknown tab type")
        }


    @JvmStatic
    fun createUniversalLinkScreen(universalLinkDocumentResponse: UniversalLinkDocumentResponse): DestinationScreen? {
        // The JSON context is turned into its string form up front; only the LIST branch uses it.
        val contextRecord = universalLinkDocumentResponse.context?.toString()
        // Without a full document model there is nothing to open, so the function returns null
        // before looking at the template.
        val networkModel = universalLinkDocumentResponse.fullDocumentNetworkModel ?: return null

        // The subject is read through safe calls, so a missing content or template lands in the
        // null branch; in the other branches content was non-null when read, which the !! below
        // relies on.
        val destinationScreen: DestinationScreen? = when (networkModel.content?.template?.type) {
            // Form screens are built from the template alone; both remaining arguments are null.
            TemplateType.FORM -> DocumentFragment.createDestinationScreen(
                networkModel.content!!.template,
                null,
                null
            )

            TemplateType.URL -> {
                val urlTemplateModel = networkModel.content!!.template
                // A URL template type whose template object is not a UrlTemplateModel yields null
                // without logging.
                if (urlTemplateModel is UrlTemplateModel) {
                    BrowserFragment.newBrowserDestination(urlTemplateModel)
                } else {
                    null
                }
            }

            TemplateType.LIST -> {
                // Lists are opened by the network model's id plus the string context from above.
                ListTemplateFragment.createDestination(networkModel.id, contextRecord)
            }

            null -> {
                Logger.AppLogger.error("Error opening universal link screen. Type not available")
                null
            }

            else -> {
                Logger.AppLogger.error("Unsupported universal link template type: %s", networkModel.content?.template?.type)
                null
            }
        }

        return destinationScreen
    }
}
