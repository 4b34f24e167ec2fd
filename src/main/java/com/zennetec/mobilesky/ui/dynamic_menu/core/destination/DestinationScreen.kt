package com.zennetec.mobilesky.ui.dynamic_menu.core.destination

import android.os.Bundle
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.general.Redirection

/**
 * Where a menu entry, tab, deep link or action leads. DestinationScreenFactory builds every variant;
 * DestinationFragmentFactory turns one into its fragment.
 */
sealed class DestinationScreen {

    /** A fixed app screen, opened with the optional arguments. */
    class StaticDestinationScreen @JvmOverloads constructor(
        val staticScreenType: StaticScreenType,
        val args: Bundle? = null
    ) : DestinationScreen() {

        enum class StaticScreenType {
            ALERTS,
            APPLICATIONS,
            APPSEE_SETTINGS,
            BROWSER,
            CALENDAR,
            CALENDAR2,
            CHART,
            DATA_VISUALIZATION,
            FAVORITES,
            FOLDERS,
            FORM,
            FORM_SCREEN,
            GLOBAL_SEARCH,
            GLOBAL_SEARCH_SEE_ALL,
            IMPERSONATE_LIST,
            INDOOR_NAVIGATION,
            INPUT_FORM,
            JSON_VIEW,
            LANGUAGE_SCREEN,
            LANGUAGE_SETTING,
            LINK_ROUTING,
            LIST,
            MAP,
            MORE,
            NETWORK_METRICS,
            NETWORK_METRICS_DETAILS_SCREEN,
            NOTIFICATIONS,
            NOTIFICATION_PREFERENCES,
            OFFLINE_SETTINGS,
            OUTBOX,
            PDF_VIEW,
            SECURITY,
            SETTINGS,
            SETTINGS_DEBUG,
            SETTINGS_DEVICE_REGISTRATION,
            SETTINGS_FIRST_DAY_OF_WEEK_PREFERENCES,
            SETTINGS_LEGAL,
            SETTINGS_NOTIFICATION_PREFERENCES,
            SETTINGS_PREFERENCES,
            SETTINGS_SWIPE_FROM_EDGE,
            SETTINGS_TEMPORARY_BANNER,
            SETTINGS_THEME,
            SETTING_LOG_FRAGMENT,
            SGV_MOCK,
            SGV_MOCK_LIST,
            VELVIREX_WEBVIEW
        }
    }

    /** An ALP (launcher) screen. */
    class AlpDestinationScreen(val alpId: String) : DestinationScreen()

    /** A button's action, run in place; it opens no screen of its own. */
    class ActionButtonDestinationScreen(val actionButtonModel: ActionButtonModel) : DestinationScreen()

    /**
     * A document. The id passed as documentId is the item to open, read back as itemId.
     */
    class DocumentDestinationScreen(
        val documentMetadata: DocumentMetadata?,
        val filledParamValues: List<ParamValue<*>>? = null,
        val parameterData: ParameterData? = null,
        val requestContext: String? = null,
        documentId: String? = null,
        val previousDocumentId: String? = null,
        val filterConditions: List<ListParamFilterValue>? = null,
        val favoriteId: String? = null,
        val offlineDataSourceDocumentCacheKey: String? = null
    ) : DestinationScreen() {
        val itemId: String? = documentId
    }

    /**
     * A redirection, either on its own or through a screen tab. The tab's redirection, when there
     * is one, wins over the screen's own.
     */
    class RedirectionDestinationScreen(
        val redirection: Redirection? = null,
        val parameterData: ParameterData? = null,
        paramValues: List<ParamValue<*>>? = null,
        val previousDocumentId: String? = null,
        val offlineDataSourceDocumentCacheKey: String? = null,
        redirectionTab: ScreenTabModel? = null
    ) : DestinationScreen() {
        val params: List<ParamValue<*>>? = paramValues
        val screenTabModel: ScreenTabModel? = redirectionTab

        /** Only a tab can be marked as working offline; a bare redirection is not. */
        val isOfflineSupported: Boolean
            get() = screenTabModel?.isOfflineSupported ?: false
    }
}
