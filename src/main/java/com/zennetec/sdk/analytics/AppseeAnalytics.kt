package com.zennetec.sdk.analytics

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ContextualOperationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.SystemOperationActionModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType
import com.zennetec.sdk.rest.models.clp.sections.SectionViewPosition
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserRepository
import app.core2.ServiceNowManager
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Provider
import logging.Logger2
import app.upload2.Hashes
import app.upload2.UrlHostParser
import java.util.ArrayList
import java.util.HashMap

class AppseeAnalytics(
    localeRepository: LocaleNameProvider,
    appseePropertiesRepo: AnalyticsConfig,
    evroTixRepository: AnalyticsRepository,
    private val wrapper: SNAnalyticsFacade,
    appseePreferences: AppseePreferences,
    consentHelper: EvroTixManager,
    userRepository: UserRepository,
    serviceNow: ServiceNowManager,
    authService: ServiceNowAuthTokenProvider,
    urlUtils: UrlHostParser,
    analyticsPropertiesRepo: AnalyticsPropertiesRepo,
    hashUtils: Hashes,
    appScopeInfoProvider: Provider<AppScopeInfoResolver>,
    serverPropertiesRepo: ServerPropertiesPreferences,
    ioScheduler: Scheduler,
    launchAnalyticsStaging: AnalyticsEventStaging,
) :
    AnalyticsManager(
        localeRepository,
        appseePropertiesRepo,
        evroTixRepository,
        wrapper,
        appseePreferences,
        consentHelper,
        userRepository,
        serviceNow,
        authService,
        urlUtils,
        analyticsPropertiesRepo,
        hashUtils,
        appScopeInfoProvider,
        serverPropertiesRepo,
        ioScheduler,
        launchAnalyticsStaging
    ) {

    companion object {
        /**
         * Resolves the analytics name of the given action's type.
         * Returns null when the model is null or has an unknown type.
         */
        @JvmStatic
        fun getActionTypeName(model: ActionModel?): String? = when (model?.type) {
            ActionType.EMAIL -> "Email"
            ActionType.PHONE -> "Call"
            ActionType.LINK -> "Url"
            ActionType.LOCATION -> "Address"
            ActionType.ATTACHMENT -> "Attachment"
            ActionType.REDIRECTION -> "Redirection"
            ActionType.TEMPLATE -> "Template"
            ActionType.CHAT_LAUNCHER -> "ChatLauncher"
            ActionType.CONTEXTUAL_OPERATION -> (model as? ContextualOperationActionModel)
                ?.contextualOperationModel?.type?.name
            ActionType.SYSTEM_OPERATION -> (model as? SystemOperationActionModel)
                ?.systemOperationModel?.type?.name
            else -> null
        }
    }

    internal enum class AppLifecycleState(val stringValue: String) {
        FOREGROUND("Foreground"), BACKGROUND("Background")
    }

    enum class FrameworkType(val value: String) {
        UXF("User Experience Framework"),
        LEGACY("Service Portal or Classic"),
    }

    /**
     * Used to categorize the type of offline caches.
     */
    enum class OfflineCacheStatus(val value: String) {

        /**
         * An offline cache was found but it's expiration date is over and was never updated from
         * the device or wasn't found at all.
         */
        CACHE_EXPIRED("Offline Cache Expired/Missing")
    }

    enum class InputActionCategory(val value: String) {
        COMMENT("Comment"),
        ATTACHMENT("Attachment"),
        NAVIGATION("Navigation")
    }

    /**
     * Used to categorize the method used to go offline.
     */
    enum class OfflineMethod(val stringValue: String) {

        MANUAL("Manual"),
        LOST_SERVICE("Lost Service"),
        REGAIN_SERVICE("Regain Service"),
        AUTOMATIC("Automatic")
    }

    /**
     * Used to categorize different. types of launch as per the trigger.
     */
    enum class LaunchType(val value: String) {
        USER("User"),
        PUSH_NOTIFICATION("Notification"),
        DEEP_LINK("Deep link")
    }

    /**
     * Used to categorize different. types of offline download actions
     */
    internal enum class OfflineDownloadAction(val stringValue: String) {
        DOWNLOAD("Download"),
        UPDATE("Update")
    }

    /**
     * Used to categorize the type of campaign card items.
     */
    enum class CampaignItemType(val value: String) {
        VIDEO("Video"),
        IMAGE("Image"),
        TEXT("Text")
    }

    /**
     * Used to categorize types of permission choices.
     */
    enum class PermissionChoice(val value: String) {
        ALLOW_INTENT("Allow intent"),
        DONT_ALLOW("Don\u2019t allow")
    }

    /**
     * Used to categorize the type of screen sources.
     */
    enum class ScreenSource(val screenString: String) {
        SETTINGS("Settings"),
        PUSH_NOTIFICATIONS("Notifications"),
        MOBILE_WEB_SCREEN("Mobile Web Screen")
    }

    /**
     * Used to categorize the type of launch source.
     */
    internal enum class LaunchSource(val stringValue: String) {
        PUSH_NOTIFICATION("Push notification"),
        DEEP_LINK("Deep link"),
        MESP("MESP"),
        UXF("UXF"),
        UNKNOWN("Unknown")
    }

    /**
     * Internal class for categorizing the each event name.
     */
    enum class AnalyticsEvent(val eventString: String) {
        MOBILE_APP_LAUNCH("Mobile App Launch"),

        // Favorite Screen
        FAVORITE_SCREEN_SAVE("Save View Tap"),
        FAVORITE_SCREEN_OPEN("Save View Open"),

        // Dynamic Forms
        FIELD_ACTION("Field Action"),

        // App Launch
        APP_LAUNCH_EXTERNAL("App Launch External"),

        // ALP/Applet Open
        OPEN_APPLET("Open Applet"),
        LAUNCHER_SCREEN_OPEN("Launcher Screen Open"),
        OPEN_TAB("Open Tab"),

        // Tap Chart Preview
        TAP_CHART_PREVIEW("Tap Chart Preview"),

        // Data Visualization
        DATA_VISUALIZATION_CHART_PREVIEW("Data Visualization Chart Preview Tap"),

        // Open Chart Applet
        OPEN_CHART_APPLET("Open Chart Applet"),

        // Footer Function
        FOOTER_FUNCTION("Footer Function"),
        OPEN_FILTERS_DIALOG("Open Filters Dialog"),

        // User Login
        USER_LOGIN("User Login"),

        // Search
        VOICE_SEARCH_START("Voice Search Start"),
        SEARCH_START("Search Start"),
        QUICK_ACTION_TAPPED("Quick Action Tapped"),

        // Search Pills
        SEARCH_PILLS_TAPPED("Search Pills Tap"),

        // Search complete
        SEARCH_COMPLETE("Search Complete"),

        // Offline
        CANCEL_DOWNLOAD("Cancel Download"),

        // Campaigns
        CAMPAIGNS_OPEN_TAB("Open tab content section"),
        CAMPAIGNS_CARD_TAPPED("Card Tapped"),

        // Automatic Offline
        ENABLE_BACKGROUND_DOWNLOAD("Enable Background Download"),
        DISABLE_BACKGROUND_DOWNLOAD("Disable Background Download"),
        GO_OFFLINE_TAPPED("Go Offline Tapped"),
        GO_ONLINE_TAPPED("Go Online Tapped"),
        GO_OFFLINE_AUTOMATICALLY("Go Offline Automatically"),
        SYNC_COMPLETE("Sync Complete"),
        LOCAL_NOTIFICATION_TAPPED("Local Notification Tapped"),
        NOTIFICATION_SCREEN_FUNCTION_TAP("Notification Tab Function Tap"),
        OFFLINE_CACHE_EXPIRED("Offline Cache Expired"),
        UPDATE_CACHE_TAPPED("Update Cache Tapped"),
        CACHE_UPDATED_SUCCESSFULLY("Offline Cache Updated Successfully"),

        // Notification
        NOTIFICATION_ACTION("Action From Push"),
        ALL_NOTIFICATIONS_DISABLED("All Notifications Disabled"),
        INDIVIDUAL_NOTIFICATION_DISABLED("Individual Notification Disabled"),

        // Chat Launcher
        PHOTO_SEARCH_START("Photo Search Start"),
        CHAT_LAUNCHED("Chat Launched"),

        // Swipe Action
        SWIPE_ACTION("Swipe Action"),

        // Action Sheet Tap
        ACTION_SHEET_TAP("Action Sheet Tap"),

        // Theme Settings
        THEME_SETTINGS_OPEN("Theme Setting Open"),
        THEME_SETTINGS_OPTION_TAP("Theme Setting Option Tap"),

        // Section Function
        RECORD_SECTION_FUNCTION("Record Section Function"),
        TOP_ICON_FUNCTION("Top Icon Function"),

        // Add Detail
        ADD_DETAIL("Add Detail"),

        PHONE_CALL("Phone Call"),
        ACTION_CONFIRMATION("Action Confirmation"),
        CASE_REJECT("Case Reject"),
        START_IMPERSONATION("Start Impersonation"),
        END_IMPERSONATION("End Impersonation"),
        ACTIVITY_STREAM_RIBBON_ACTION("Activity Stream Ribbon Action"),
        SEARCH_RESULT_CLICK("Search Result Click"),
        GENIUS_RESULT_CLICK("Search Genius Result Action Click"),
        SELECT_ONE_TAP("Select One Rating Tapped"),
        SPANNABLE_TAP("Spannable Rating Tapped"),

        // Parameter Screen
        PARAMETER_SCREEN_OPENED("Parameter Screen Opened"),

        // Attachment Screen
        OPEN_SORTING_DIALOG("Open Sorting Dialog"),

        // Re-Auth
        RE_AUTHENTICATION_BUTTON_TAPPED("Tapped on Re-authentication action"),
        RE_AUTHENTICATION_ACTION_EXECUTED("Re-authentication action executed"),
        FILE_UPLOAD_ERROR("File Upload Error"),
        FILE_UPLOAD_COMPLETE("File Upload Completion"),

        RECORD_SEGMENT_OPEN("Record Segment Open"),
        LIST_SEGMENT_OPEN("List Segment Open"),

        // CALENDAR
        CALENDAR_ERROR("Calendar Error"),

        // Redirection
        DESTINATION_SCREEN_OPEN("Destination Screen Open"),

        // Map & Indoor Map
        OPEN_INDOOR_MAP("Open Indoor Map"),
        OPEN_ROUTE_OVERVIEW("Open Route Overview"),
        OPEN_STEP_DIRECTIONS("Open Step Directions"),
        CLOSE_INDOOR_MAPS("Close Indoor Map"),
        OPEN_MAP_FOR_RESERVATION("Open Map for Reservation"),
        CLICK_RESERVABLE_SPACE("Click Reservable Space"),
        SELECT_RESERVABLE_SPACE("Select Reservable Space"),
        DESELECT_SPACE("Deselect Space"),
        VIEW_SELECTED_SPACES("View Selected Spaces"),
        SWITCH_FLOOR("Switch Floor"),
        CLOSE_RESERVATION_MAP("Close Reservation on Map"),
        RESERVATION_MAP_OPEN("Reservation Map Open"),
        RESERVATION_MAP_PIN_TAP("Reservation Map Pin Tap"),
        RESERVATION_MAP_SELECT_SPACES("Reservation Map Select Spaces"),
        RESERVATION_MAP_SWITCH_FLOOR_TAP("Reservation Map Switch Floor Tap"),
        RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP("Reservation Map Selected Spaces View Tap"),
        RESERVATION_MAP_DESELECT_SPACES("Reservation Map Deselect Spaces"),
        RESERVATION_MAP_CLOSE("Reservation Map Close"),

        // Fentelin Map
        FENTELIN_MAP_OPEN("Fentelin Map Open"),
        FENTELIN_ROUTE_OVERVIEW_OPEN("Fentelin Route Overview Open"),
        FENTELIN_VIEW_STEPS_TAP("Fentelin View Steps Tap"),
        FENTELIN_MAP_CLOSE("Fentelin Map Close"),
        FENTELIN_START_DIRECTIONS_TAP("Fentelin Start Directions Tap"),
        FENTELIN_END_DIRECTIONS_TAP("Fentelin End Directions Tap"),
        FENTELIN_BOTTOM_DRAWER_BUTTON("Fentelin Bottom Drawer Button"),

        // Universal Linking
        UNIVERSAL_LINK_SCREEN_OPENED("Opened universal linking screen"),

        // PUSH NOTIFICATION.
        PUSH_NOTIFICATION_TAPPED("Notification Tap"),

        // Card Function
        CARD_FUNCTION_TAP("Card Function Tap"),
        FUNCTION_SUCCESS("Function Success"),

        // Map Search
        MAP_SCREEN_OPEN("Map Screen Open"),

        // MISC EVENTS
        PARAMETER_SCREEN_ACTION("Parameter Screen Action"),

        // Location Tracking
        LOCATION_TRACKING_STATUS("Location Tracking Status"),
        LOCATION_TRACKING_TYPE("Location Tracking Type"),

        // Screen Duration
        MOBILE_WEB_CLOSE("Mobile Web Content Close"),
        MOBILE_WEB_CONTENT_OPEN("Mobile Web Content Open"),

        // Velvirex
        VELVIREX_FUNCTION("Velvirex Function"),
        VELVIREX_WEB_TO_NATIVE_FUNCTION("Velvirex Web to Native Function"),

        // Instance List
        INSTANCE_LIST_SCREEN_OPEN("Instance List Screen Open"),
        INSTANCE_CHANGE("Instance Change"),
        ADD_NEW_INSTANCE("Add new instance"),

        // Pop-up
        POP_UP_OPEN("Pop-up Open"),
        POP_UP_FUNCTION_TAP("Pop-up Function Tap"),

        // Critical Notification Permission
        CRITICAL_ALERTS_FIRST_PROMPT("Critical alerts first permission request"),
        CRITICAL_ALERTS_REPROMPT("Critical alerts recurring permission request"),

        // Zero Trust Access
        ZERO_TRUST_ACCESS_ENABLED("Zero Trust Access enabled"),
        PARAMETER_ACTION_TRIGGERED("Parameter Action Triggered"),

        MOBILE_APP_STORE_AWARE_DEEPLINK("Mobile App Store Aware Deep Link"),

        // Data Visualization
        DATA_VISUALIZATION_CHART_SCREEN_OPEN("Data Visualization Chart Screen Open"),
        DATA_VISUALIZATION_CHART_SCREEN_DRILL_DOWN("Data Visualization Chart Screen Drill Down"),

        // Mobile Client Scripts
        MOBILE_CLIENT_SCRIPT("Mobile Client Script"),

        GROUP_MULTIPLE_MESSAGES_SETTINGS_TAP("Group Multiple Messages Settings Tap"),

        SHOW_MORE_TAPPED("Show More Tapped"),
        GENIUS_RESULT_SOURCES_TAPPED("Genius Result Sources Tapped"),

        NOW_ASSIST_CONTEXT_MENU_LAUNCHED("Now Assist Context Menu Launched"),
        NOW_ASSIST_CONTEXT_MENU_REFINE_MENU_TAPPED("Now Assist Context Menu Refine Menu Tapped"),
        NOW_ASSIST_CONTEXT_MENU_REPLACE_ACTION_TAPPED("Now Assist Context Menu Replace Action Tapped"),
        NOW_ASSIST_CONTEXT_MENU_FEEDBACK_BUTTON_TAPPED("Now Assist Context Menu Feedback Button Tapped"),

        // Attachment Annotation
        ATTACHMENT_ANNOTATION_APPLIED("Attachment Annotation Applied"),

        // Input Action
        ACTION_INPUT_CLICK("Input Action Tap"),

        // Barcode input
        BARCODE_TYPE("Barcode Type"),
        BARCODE_INPUT_TYPE("Barcode Input Type"),
    }

    /**
     * Used to categorize the type of screen opened.
     */
    enum class ScreenType(val value: String) {
        MAP("Map"),
        CALENDAR("Calendar"),
        CALENDAR2("Calendar2"),
        LIST("List"),
        BROWSER("Mobile Web"),
        ALP("Launcher"), // Platform terminology for Applet Launcher
        RECORD("Record"),
        MODAL("Modal"),
        SCREEN("Screen"), // Used when a non-descript non-specific named screen is displayed
        CUSTOM_MAP("Custom Map"), // Used when a custom /external maps are used
        /**
         * CELLS shares the "Record" label with RECORD, so the two cannot be told apart in the
         * reported data.
         */
        CELLS("Record"),
        CHART_TEMPLATE("Chart"),
        SEARCH("Search"),
        INPUT_FROM("Input Form")
    }

    enum class TriggerType(val value: String) {
        LAUNCHER_SCREEN("Launcher Screen"),
        SETTINGS_SCREEN("Settings Screen"),
        INSTANCE_LIST_SCREEN("Instance List Screen"),
        NOTIFICATION("Notification"),
        DEEPLINK("Deep link")
    }

    /**
     * Used to categorize all the keys for events.
     */
    enum class AnalyticsKey(val keyString: String) {

        LAUNCH_TRIGGER("Launch Trigger"),

        // MISC
        OFFLINE_MODE("Offline Mode"),
        BUTTON_TYPE("Button Type"),
        DEEP_LINK("Deep Link"),
        DEEP_LINK_TYPE("Deep Link Type"),
        NOTIFICATION("Notification"),

        // TAB related
        TAB_NAME("Tab Name"),
        TAB_ID("Tab Id"),
        BADGE_COUNT("Badge Count"),

        // APPLET
        APPLET_NAME("Applet Name"),

        // REDIRECTION
        REDIRECTION_TITLE("Redirection Title"),

        // ACTION
        FUNCTION_NAME("Function Name"),
        SECTION_ID("Section Id"),
        SECTION_NAME("Section Name"),
        FUNCTION_ID("Function Id"),

        FUNCTION_TYPE("Function Type"),
        SCREEN_TYPE("Screen Type"),
        SCREEN_NAME("Screen Name"),
        SCREEN_ID("Screen Id"),

        // Login
        LOGIN_COUNT("Login Count"),
        PRELOGIN_LANDING_PAGE("preLoginLandingPage"),
        VALUE("Value"),
        DURATION("Duration"),

        // CHART
        CHART_TYPE("Chart Type"),
        DATA_VISUALIZATION_TYPE("Data Visualization Type"),
        CHART_TITLE("Chart Title"),
        DATA_VISUALIZATION_TITLE("Data Visualization Title"),

        //APPLET TYPE
        APPLET_TYPE("Applet Type"),

        // Theme
        THEME_VARIANT_NAME("Theme Variant Name"),

        // Attachment Sheet
        FILTER_FIELDS_COUNT("Number Of Filter Fields"),
        FILTER_SORT_NAME("Sorting Field Name"),
        FILTER_CATEGORIES_DEFINED("Categories Defined"),

        // Chart Orientation
        CHART_ORIENTATION("Chart Orientation"),
        DATA_VISUALIZATION_SECTION_ORIENTATION("Data Visualization Section Orientation"),

        // NEO
        DATA_SOURCE_TYPE("Data Source Type"),
        APPLET_LAUNCHER_NAME("Applet Launcher Name"),

        // SCOPE
        APPLICATION_NAME("App Name"),

        // Campaigns - Launcher Open Tabs
        CONTENT_SECTIONS_COUNT("Number of Content Sections In The Tab"),
        CONTENT_SECTION_TITLE("Content Section Title"),
        ITEM_ID("Item Id"),
        DESTINATION_SCREEN_ID("Destination Screen Id"),

        // Element Id
        APPLET_ID("Applet Id"),

        // Card Items
        ITEM_TYPE("Item Type"),

        // Offline
        OFFLINE_METHOD("Offline method"),
        ONLINE_METHOD("Online method"),
        METHOD("Method"),
        SYNC_STATUS("Sync Status"),

        // Notification
        LOCAL_NOTIFICATION_TYPE("Local Notification Type"),

        // Action
        ACTION_LABEL("Action Label"),
        ACTION_NAME("Action Name"),
        ACTION_STATE("State"),
        ACTION_TYPE("Action Type"),
        ACTION_STATUS("Status"),

        // ALP ITEMS
        ALP_TITLE("ALP Title"),

        // Notification Detail
        NOTIFICATION_NAME("Notification Name"),

        // Action Swipe
        SWIPE("Swipe"),

        // Contextual Operation
        EVENT_TYPE("Event Type"),

        // ACTION
        ACCEPTANCE("Acceptance"),
        BUTTON_NAME("Button Name"),
        RESPONSE_TIME("Response Time"),

        // Parameter Screen
        DOCUMENT_ID("Document Id"),

        // Field State
        DATA_SOURCE_NAME("Data Source Name"),

        // Search Genius result
        GENIUS_TYPE("Genius Type"),
        GENIUS_RESULT_DOCUMENT_ID("Genius Result Doc ID"),
        GENIUS_RESULT_TITLE("Genius Result Title"),

        // Now Assist Context Menu
        CLICKED_ACTION_LABEL("Clicked Action Label"),
        NOW_ASSIST("Now Assist"),
        FOCUSED_SEGMENT_INDEX("Focused Segment Index"),

        // Parameter Screen
        CLICK_POSITION("Click Position"),

        DOCUMENT_TITLE("Document Title"),

        // Search
        SEARCH_QUERY("Search Query"),

        // ALERT PROMPT
        DESCRIPTION("Description"),
        RESPONSE("Response"),

        // Universal Link
        ULINK_SCREEN_TYPE("Screen type"),
        ULINK_SCREEN_ID("Screen ID"),
        ULINK_ORIGINATING_LINK("Originating link"),

        // MAP
        MAP_MRP("Max MRP Records"),
        MAP_MRP_RADIUS("POIs Within Max Radius"),
        MAP_POI_MAX_DISTANCE("Max Distanced POI"),
        MAP_NUMBER_OF_PINS("Number Of Pins"),
        MAP_NUMBER_OF_RECORDS("Number Of Records"),
        MAP_INITIAL_VIEW("Initial View"),
        NETWORK_MODE("Network Mode"),

        SCOPE_ID("Scope Id"),
        SCOPE_NAME("Scope Name"),

        SCREEN_TYPE_TRIGGER("Screen Type Trigger"),
        SCREEN_NAME_TRIGGER("Screen Name Trigger"),
        SCREEN_ID_TRIGGER("Screen Id Trigger"),

        // File Upload Error
        FILE_TYPE("File Type"),
        FILE_SIZE("File Size"),
        FILE_ERROR_REASON("Error Reason"),
        FILE_ERROR_CODE("Error Code"),
        FILE_UPLOAD_SOURCE("Upload Source"),
        FILES_UPLOADED("Number of Files Uploaded"),
        FILES_TOTAL_SIZE_UPLOADED("Total Size of Files Uploaded"),

        // Action destination
        LOCATION("Location"),

        LAUNCHER_SCREEN_NAME("Launcher Screen Name"),
        LAUNCHER_ID("Launcher Id"),
        DESTINATION_TYPE("Destination Type"),
        DESTINATION_ID("Destination Id"),

        // Campaigns
        TITLE("Title"),

        // Location Tracking
        LOCATION_TRACKING_STATUS("Location Tracking Status"),
        LOCATION_TRACKING_TYPE("Location Tracking Type"),

        // Velvirex function and webContent
        URL_ADDRESS("URL Address"),

        // Record Segments
        SEGMENT_NAME("Segment Name"),
        SEGMENT_ID("Segment Id"),
        SEGMENT_ORDER("Segment Order"),

        // Launcher Search
        SEARCH_TYPE("Search Type"),

        // Record field Location
        LOCATION_PROVIDER("Location Provider"),

        // Instance List
        TRIGGER("Trigger"),
        NUMBER_OF_LISTED_INSTANCES("Number of Listed Instances"),

        // Calendar
        API_NAME("API name"),

        // Velvirex
        VELVIREX_ENVIRONMENT_TYPE("Environment Type"),
        VELVIREX_FUNCTION_NAME("Function Name"),
        VELVIREX_URL("Page Url"),

        // Pop-up
        POP_UP_NAME("Pop-up Name"),
        POP_UP_ID("Pop-up Id"),

        // Critical Notification Permission
        SELECTED_OPTION("Selected Option"),

        // Zero Trust Access
        SESSION_STATE("Session State"),
        SESSION_ACCESS_HASH("Session Access Hash"),

        // Parameter Action Trigger
        USER_ACTION_ID("User Action Id"),
        USER_ID("User Id"),
        USER_FULL_NAME("User Full Name"),

        // Mobile Client Scripts
        UI_RULE_ACTION_ID("UI Rule ActionId"),

        // Component Style
        INDOOR_POSITIONING("Indoor positioning"),

        ERROR_REASON("Error Reason"),

        GROUP_MULTIPLE_MESSAGES("Group Multiple Messages"),

        // Feedback
        FEEDBACK_ACTION("Feedback Action"),

        // Attachment Annotation
        ATTACHMENT_SOURCE("Attachment Source"),
        ATTACHMENT_SOURCE_CAMERA("Camera"),


        // Presentation Style
        PRESENTATION_STYLE("Presentation Style"),

        // INPUT ACTION CLICK
        INPUT_ACTION_TYPE("Input Action Type"),
        INPUT_ACTION_NAME("Input Action Name"),

        INPUT_ATTACHMENT_AMOUNT("Number Of Attachments Originated In Attachment Input Type"),
        INPUT_ACTION_ATTACHMENT_AMOUNT("Number Of Attachments Originated In Attachment Input Action"),

        TOTAL_ATTACHMENT_UPLOAD_SIZE("Total Attachments Size"),

        // REFINE_ACTION
        REFINE_ACTION("Refine Action"),
        THUMBS_UP("Thumbs Up"),
        THUMBS_DOWN("Thumbs Down")
    }

    /**
     * Used to categorize the outcome of an operation.
     */
    enum class Outcome(val value: String) {
        SUCCESS("Success"),
        FAILURE("Failure")
    }

    /**
     * Used to categorize the status of an action.
     */
    enum class ActionStatus(val stringValue: String) {
        SUCCESS("Success"),
        ERROR("Error")
    }

    private fun addAppInfo(
        propertyMap: MutableMap<String, Any>,
        properties: Map<String, Any>
    ) {
        // Each default is written only when the caller's map lacks the key and the source value is
        // non-null, so a caller-supplied value always wins.
        if (!properties.containsKey(UserProperty.APPLICATION_BUNDLE.keyString)) {
            appTypeLabel?.let { propertyMap[UserProperty.APPLICATION_BUNDLE.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsProperty.VERSION_NUMBER.keyString)) {
            versionNumber?.let { propertyMap[AnalyticsProperty.VERSION_NUMBER.keyString] = it }
        }
    }

    private fun addCommonProperties(
        propertyMap: MutableMap<String, Any>,
        properties: Map<String, Any>,
        eventName: String
    ) {
        addAppInfo(propertyMap, properties)
        // Launch events carry only app info. Scope, tab and instance properties are added to every
        // other event, and only when the caller has not already set them.
        if (eventName != AnalyticsEvent.MOBILE_APP_LAUNCH.eventString) {
            addScopeProperties(propertyMap, properties)
            addTabProperties(propertyMap, properties)
            addInstanceProperties(propertyMap, properties)
        }
    }

    fun trackRawEvent(eventName: String, properties: Map<String, Any> = emptyMap()) {
        if (!isEnabled) return
        wrapper.addEventWithProperties(eventName, properties)
    }

    private fun addInstanceProperties(
        propertyMap: MutableMap<String, Any>,
        properties: Map<String, Any>
    ) {
        if (!properties.containsKey(AnalyticsProperty.INSTANCE_NAME.keyString)) {
            urlUtils.extractHost(serviceNow.environmentId)?.let {
                propertyMap[AnalyticsProperty.INSTANCE_NAME.keyString] = it
            }
        }

        if (!properties.containsKey(AnalyticsProperty.INSTANCE_ID.keyString)) {
            appseeProperties.getAnalyticsInstanceId()?.let {
                propertyMap[AnalyticsProperty.INSTANCE_ID.keyString] = it
            }
        }
    }

    private fun addScopeProperties(
        propertyMap: MutableMap<String, Any>,
        properties: Map<String, Any>
    ) {
        if (!properties.containsKey(AnalyticsKey.SCOPE_NAME.keyString)) {
            appName?.let { propertyMap[AnalyticsKey.SCOPE_NAME.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.SCOPE_ID.keyString)) {
            appScope?.let { propertyMap[AnalyticsKey.SCOPE_ID.keyString] = it }
        }
    }

    private fun addTabProperties(
        propertyMap: MutableMap<String, Any>,
        properties: Map<String, Any>
    ) {
        if (!properties.containsKey(AnalyticsKey.TAB_NAME.keyString)) {
            currentAppName?.let { propertyMap[AnalyticsKey.TAB_NAME.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.TAB_ID.keyString)) {
            tabId?.let { propertyMap[AnalyticsKey.TAB_ID.keyString] = it }
        }
    }

    private fun clearScreenState() {
        actionId = null
        actionName = null
    }

    private fun getInstanceAndScopeProperties(): MutableMap<String, Any> {
        // Both target and lookup start empty, so every available instance and scope value is
        // added. Tab and app info are not included.
        val tapProperties = mapOf<String, Any>()
        return tapProperties.toMutableMap().apply {
            addInstanceProperties(this, tapProperties)
            addScopeProperties(this, tapProperties)
        }
    }

    fun trackScreenEvent(eventName: String, properties: Map<String, Any>) {
        if (!isEnabled) {
            Logger2.AppLogger.log("Not adding Appsee event: $eventName, analytics is not enabled")
            return
        }

        val propertiesMap = properties.toMutableMap()
        // The same map is passed as both target and lookup source, so a key set by the caller is
        // never overwritten by the common properties.
        addCommonProperties(propertiesMap, propertiesMap, eventName)

        // The trigger keys below test the original caller map, not the merged one. Common
        // properties never set these three keys, so the two give the same result here.
        if (!properties.containsKey(AnalyticsKey.SCREEN_NAME_TRIGGER.keyString)) {
            sessionId?.let { propertiesMap[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.SCREEN_ID_TRIGGER.keyString)) {
            sessionScreen?.let { propertiesMap[AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString)) {
            currentScreen?.let { propertiesMap[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it }
        }

        wrapper.addEventWithProperties(eventName, propertiesMap)
    }

    /**
     * Update the current screen
     * @param screen the screen name
     */
    fun setCurrentScreen(screen: String?) {
        if (!isEnabled) {
            return
        }
        screen?.let {
            wrapper.startScreen(screen)
        }
    }

    /**
     * Track going offline
     *
     * @see [OfflineMethod.AUTOMATIC]
     */
    fun trackGoOfflineAutomatically() {
        if (!isEnabled) {
            return
        }
        val properties = HashMap<String, Any>()
        properties[AnalyticsKey.OFFLINE_METHOD.keyString] = OfflineMethod.AUTOMATIC.stringValue
        addAppInfo(properties, properties)
        wrapper.addEventWithProperties(
            AnalyticsEvent.GO_OFFLINE_AUTOMATICALLY.eventString,
            properties
        )
    }

    /**
     * Track the user going offline by choice
     *
     * @see [OfflineMethod.MANUAL]
     */
    fun trackGoOffline() {
        val properties = HashMap<String, Any>()
        properties[AnalyticsKey.OFFLINE_METHOD.keyString] = OfflineMethod.MANUAL.stringValue
        trackEventWithScreen(AnalyticsEvent.GO_OFFLINE_TAPPED.eventString, properties)
    }

    fun trackCustomEvent(eventName: String, properties: Map<String, Any>) {
        if (!isEnabled) {
            Logger2.AppLogger.log("Not adding Appsee event: $eventName, analytics is not enabled")
            return
        }

        val propertiesMap = properties.toMutableMap()
        addCommonProperties(propertiesMap, propertiesMap, eventName)

        wrapper.addEventWithProperties(eventName, propertiesMap)
    }

    /**
     * Track server side actions
     *
     * @param userActionId id of the action triggered
     */
    fun trackParameterActionTriggered(userActionId: String?) {
        if (!isEnabled) {
            return
        }

        val properties = HashMap<String, Any>()
        // App info is added only when an action id is present. Without one, the event is sent with
        // no properties.
        userActionId?.let {
            properties[AnalyticsKey.USER_ACTION_ID.keyString] = it
            addAppInfo(properties, properties)
        }

        wrapper.addEventWithProperties(
            AnalyticsEvent.PARAMETER_ACTION_TRIGGERED.eventString,
            properties
        )
    }

    /**
     * Track client side actions
     *
     * @param screenId id of the screen the action was found
     * @param errorMessage optional error message if any
     * @param properties action properties
     */
    fun trackClientScriptAction(
        screenId: String,
        screenName: String?,
        actionId: String,
        isFailed: Boolean,
        errorMessage: String?,
        properties: Map<String, Int>
    ) {
        // This method has no isEnabled check; trackEventWithScreen makes that decision, including
        // queueing.
        val mutableProperties = properties.toMutableMap<String, Any>()

        if (isFailed) {
            mutableProperties[AnalyticsKey.ACTION_STATUS.keyString] = ActionStatus.ERROR.stringValue
            errorMessage?.let {
                mutableProperties[AnalyticsKey.ERROR_REASON.keyString] = it
            }
        } else {
            mutableProperties[AnalyticsKey.ACTION_STATUS.keyString] = ActionStatus.SUCCESS.stringValue
        }

        mutableProperties[AnalyticsKey.SCREEN_ID.keyString] = screenId

        screenName?.let {
            mutableProperties[AnalyticsKey.SCREEN_NAME.keyString] = it
        }

        mutableProperties[AnalyticsKey.UI_RULE_ACTION_ID.keyString] = actionId

        trackEventWithScreen(
            AnalyticsEvent.MOBILE_CLIENT_SCRIPT.eventString,
            mutableProperties
        )
    }

    fun trackEventName(eventName: String) {
        if (!isEnabled) {
            return
        }
        trackEventWithScreen(eventName, mapOf())
    }

    /**
     * Tracks an event with the current screen properties. While analytics is disabled the event
     * is queued if the launch queue is enabled.
     */
    fun trackEventWithScreen(eventName: String, properties: Map<String, Any>) {
        // The event is dropped only when analytics is disabled and the launch queue is off as
        // well. When the queue is on, a disabled state still builds the event so it can be staged.
        if (!isEnabled && !launchAnalyticsEventStaging.isQueueEnabled()) {
            Logger2.AppLogger.log("Not adding Appsee event: $eventName, analytics is not enabled")
            return
        }

        if (!isEnabled && launchAnalyticsEventStaging.isQueueEnabled()) {
            Logger2.AppLogger.log("Adding analytics event to queue: $eventName")
        }

        val propertiesMap = properties.toMutableMap()
        addCommonProperties(propertiesMap, propertiesMap, eventName)
        // SCREEN_NAME is filled from sessionId only when the caller supplied neither SCREEN_NAME
        // nor SCREEN_NAME_TRIGGER, so an event that names its triggering screen does not also get
        // the current screen attached. The same rule holds for the id and type pairs below.
        if (!properties.containsKey(AnalyticsKey.SCREEN_NAME.keyString) && !properties.containsKey(AnalyticsKey.SCREEN_NAME_TRIGGER.keyString)) {
            sessionId?.let { propertiesMap[AnalyticsKey.SCREEN_NAME.keyString] = it }
        }
        if (!properties.containsKey(AnalyticsKey.SCREEN_ID.keyString) && !properties.containsKey(AnalyticsKey.SCREEN_ID_TRIGGER.keyString)) {
            sessionScreen?.let { propertiesMap[AnalyticsKey.SCREEN_ID.keyString] = it }
        }
        if (!properties.containsKey(AnalyticsKey.SCREEN_TYPE.keyString) && !properties.containsKey(AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString)) {
            currentScreen?.let { propertiesMap[AnalyticsKey.SCREEN_TYPE.keyString] = it }
        }
        // This repeats the earlier queue test on purpose: while analytics is disabled and the
        // launch queue is on, the fully built event is staged instead of sent, so it already
        // carries the common and screen properties that held when it was created.
        if (!isEnabled && launchAnalyticsEventStaging.isQueueEnabled()) {
            launchAnalyticsEventStaging.addEvent(eventName, propertiesMap)
        } else {
            wrapper.addEventWithProperties(eventName, propertiesMap)
        }
    }

    /**
     * Track redirection action
     * @param eventName Redirection action the event name
     * @param eventActionName name of the input action
     * @param eventType Event type
     * @param redirectionType type of the redirection
     * @param id id of the redirected action
     * @param isOfflineMode checks if offline mode was used to perform the action.
     */
    fun trackRedirection(
        eventName: String,
        eventActionName: String,
        eventType: String,
        redirectionType: Redirection.RedirectionType?,
        id: String?,
        isOfflineMode: Boolean
    ) {
        if (!isEnabled) {
            Logger2.AppLogger.log("Not adding Appsee event: $eventName, analytics is not enabled")
            return
        }

        val properties = mutableMapOf<String, Any>()
        properties[AnalyticsKey.INPUT_ACTION_TYPE.keyString] = eventType
        properties[AnalyticsKey.INPUT_ACTION_NAME.keyString] = eventActionName
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode

        redirectionType?.let {
            // Document redirections are labelled as a generic screen; every other redirection type
            // is labelled as the launcher.
            properties[AnalyticsKey.DESTINATION_TYPE.keyString] =
                if (it == Redirection.RedirectionType.TO_DOCUMENT) ScreenType.SCREEN.value else ScreenType.ALP.value

            // Track which destination is being used for the redirection action
            properties[AnalyticsKey.DESTINATION_ID.keyString] = id.toString()
        }

        addCommonProperties(properties, properties, eventName)
        trackEventWithScreen(eventName, properties)
    }

    /**
     * Track a redirection action run from a screen: the action's name and type, and the
     * redirection's destination.
     */
    fun trackRedirection(redirectionActionModel: RedirectionActionModel, isOfflineMode: Boolean) {
        val redirection = redirectionActionModel.redirection
        trackRedirection(
            AnalyticsEvent.DESTINATION_SCREEN_OPEN.eventString,
            redirectionActionModel.name ?: "",
            redirectionActionModel.type.name,
            redirection?.type,
            redirection?.destinationId,
            isOfflineMode
        )
    }

    fun trackActionTap(actionName: String) {
        if (!isEnabled) {
            return
        }
        // This is recorded as a screen action on the wrapper rather than as a named event, so no
        // properties are attached.
        wrapper.addScreenAction(actionName)
    }

    // The search type of the running global search; trackSearch uses it when given none
    private var analyticsType: String? = null

    fun setAnalyticsType(searchType: String?) {
        analyticsType = searchType
    }

    fun trackSearch(eventName: String, searchType: String?) {
        val properties = mutableMapOf<String, Any>()
        // A null searchType (with no search type set) sends the event with only the common and screen properties.
        (searchType ?: analyticsType)?.let { properties[AnalyticsKey.SEARCH_TYPE.keyString] = it }
        trackEventWithScreen(eventName, properties)
    }

    fun clearDocumentContext() {
        // Clearing these means later events stop inheriting a screen name or id until a new
        // document or launcher sets them.
        sessionScreen = null
        sessionId = null
    }

    /**
     * Track swipe action
     * @param redirectionActionModel swipe action
     * @param title Event title
     * @param isOfflineMode is offline mode enabled?
     */
    fun trackSwipeAction(
        redirectionActionModel: RedirectionActionModel,
        title: String?,
        isOfflineMode: Boolean
    ) {
        if (!isEnabled) {
            return
        }

        val properties = mutableMapOf<String, Any>()

        redirectionActionModel.redirection.destination?.actionId?.let {
            properties[AnalyticsKey.FUNCTION_ID.keyString] = it
        }

        currentScreen?.let {
            properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it
        }

        redirectionActionModel.name?.let {
            properties[AnalyticsKey.FUNCTION_NAME.keyString] = it
        }

        // This runs after the destination actionId has been written, so when the model has its own
        // id, that id replaces the destination's FUNCTION_ID.
        redirectionActionModel.id?.let {
            properties[AnalyticsKey.FUNCTION_ID.keyString] = it
        }

        // Add Swipe title
        title?.let { properties[AnalyticsKey.SWIPE.keyString] = it }

        // Offline mode
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode

        // addScopeProperties runs before the event is sent, so the action's scope info is part of
        // the map passed to trackScreenEvent.
        addScopeProperties(redirectionActionModel.actionAppScopeInfo, properties)
        trackScreenEvent(AnalyticsEvent.SWIPE_ACTION.eventString, properties)
        // The current screen moves to the redirection title after the event, so the swipe is
        // credited to the screen it started from.
        setCurrentScreen(redirectionActionModel.redirection.title)
    }

    /**
     * Track action confirmation screen.
     *
     * @param functionId id of the function used
     * @param functionName name of the function used
     * @param acceptance acceptance text of the function
     * @param isOfflineMode is offline mode enabled
     * @param screenType the type of screen
     */
    fun trackActionConfirmation(
        functionId: String?,
        functionName: String?,
        acceptance: String?,
        isOfflineMode: Boolean,
        screenType: ScreenType
    ) {
        if (!isEnabled) {
            return
        }

        // The event is skipped altogether when there is no function name or acceptance text, even
        // if analytics is enabled.
        if(functionName == null || acceptance == null) return

        val properties = HashMap<String, Any>()

        properties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode

        // Launcher screens are named by instanceId, other screens by sessionId. A missing value is
        // sent as an empty string rather than being left out.
        if (screenType == ScreenType.ALP) {
            properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = instanceId ?: ""
        } else {
            properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = sessionId ?: ""
        }
        properties[AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = sessionScreen ?: ""

        // An empty or null functionId falls back to the actionId kept from the screen state. For
        // example, a null functionId with actionId "a1" sends "a1".
        properties[AnalyticsKey.FUNCTION_ID.keyString] =
            if (functionId.isNullOrEmpty()) actionId ?: "" else functionId

        properties[AnalyticsKey.FUNCTION_NAME.keyString] =
            functionName.ifEmpty { actionName ?: "" }

        properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = screenType.value

        properties[AnalyticsKey.ACCEPTANCE.keyString] = "True"
        properties[AnalyticsKey.BUTTON_NAME.keyString] = acceptance
        trackEventWithScreen(AnalyticsEvent.ACTION_CONFIRMATION.eventString, properties)

        // The remembered action id and name are cleared only after a confirmation has been
        // tracked, so the fallbacks above apply to a single confirmation.
        clearScreenState()
    }

    /**
     * Track the choice the user makes on the initial prompt for critical alerts permission.
     *
     * @param selectedOption a [PermissionChoice] reflecting the option selected by the user.
     */
    fun trackFirstPrompt(selectedOption: PermissionChoice) {
        if (!isEnabled) {
            return
        }
        val properties = mutableMapOf<String, Any>()
        properties[AnalyticsKey.SELECTED_OPTION.keyString] = selectedOption.value
        addAppInfo(properties, properties)
        wrapper.addEventWithProperties(
            AnalyticsEvent.CRITICAL_ALERTS_FIRST_PROMPT.eventString,
            properties
        )
    }

    /**
     * Track the choice the user makes on the recurring prompt for critical alerts permission.
     *
     * @param selectedOption a non-null [PermissionChoice] reflecting the option selected by the user.
     */
    fun trackReprompt(selectedOption: PermissionChoice) {
        if (!isEnabled) {
            return
        }
        val properties = mutableMapOf<String, Any>()
        properties[AnalyticsKey.SELECTED_OPTION.keyString] = selectedOption.value
        addAppInfo(properties, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.CRITICAL_ALERTS_REPROMPT.eventString, properties)
    }

    /**
     * Track web content opened in a webview.
     *
     * @param properties the properties of the event.
     */
    fun trackWebContentOpen(properties: Map<String, Any>) {
        if (!isEnabled) {
            return
        }
        val mutableProperties = properties.toMutableMap()
        // Only app info and tab properties are added here. Unlike trackMobileWebContentOpen, scope
        // and instance properties are not attached.
        addAppInfo(mutableProperties, properties)
        addTabProperties(mutableProperties, properties)
        wrapper.addEventWithProperties(
            AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString,
            mutableProperties
        )
    }

    /**
     * Track add new instance
     */
    fun trackAddNewInstance() {
        // The app info added to this map is not sent, because the event goes out through addEvent
        // without properties. This method also has no isEnabled check.
        val properties = mutableMapOf<String, Any>()
        addAppInfo(properties, properties)
        wrapper.addEvent(AnalyticsEvent.ADD_NEW_INSTANCE.eventString)
    }

    /**
     * Track velvirex function title
     *
     * @param title a function title from web content
     */
    fun trackVelvirexFunction(title: String) {
        if (!isEnabled) {
            return
        }
        val properties = mapOf<String, Any>()
        val mutableProperties = properties.toMutableMap()
        mutableProperties[AnalyticsKey.TITLE.keyString] = title
        addAppInfo(mutableProperties, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.VELVIREX_FUNCTION.eventString, mutableProperties)
    }
    /**
     * CALENDAR_ERROR events carry the API name together with the screen properties added by
     * trackEventWithScreen.
     */
    fun trackCalendarError(apiName:String){
        if (!isEnabled) {
            return
        }
        val properties = mapOf<String, Any>(AnalyticsKey.API_NAME.keyString to apiName)
        trackEventWithScreen(AnalyticsEvent.CALENDAR_ERROR.eventString, properties)
    }

    /**
     * Track campaign card tap event
     *
     * @param appName name of the app
     * @param campaignsSectionTitle title of the content section
     * @param itemId id of the tapped item
     * @param destinationScreenId id of the screen the card leads to
     * @param itemType type of the tapped item
     */
    fun trackCampaignCardTap(
        appName: String?,
        campaignsSectionTitle: String?,
        itemId: String?,
        destinationScreenId: String?,
        itemType: CampaignItemType?
    ) {
        if (!isEnabled) {
            return
        }
        if(appName == null || itemType == null) return

        val properties = mapOf<String, Any>()

        val mutableProperties = properties.toMutableMap()

        mutableProperties[AnalyticsKey.APPLICATION_NAME.keyString] = appName
        mutableProperties[AnalyticsKey.CONTENT_SECTION_TITLE.keyString] = campaignsSectionTitle ?: ""
        mutableProperties[AnalyticsKey.ITEM_ID.keyString] = itemId ?: ""

        // Add item type only when item is image or video
        if (itemType == CampaignItemType.IMAGE || itemType == CampaignItemType.VIDEO) {
            mutableProperties[AnalyticsKey.ITEM_TYPE.keyString] = itemType.value
        }

        mutableProperties[AnalyticsKey.DESTINATION_SCREEN_ID.keyString] =
            destinationScreenId ?: ""


        trackEventWithScreen(
            AnalyticsEvent.CAMPAIGNS_CARD_TAPPED.eventString,
            mutableProperties
        )
    }

    /**
     * Track launcher tab open event
     *
     * @param appName name of the app.
     * @param tabName name of the tab which is opened.
     * @param AlpModel launcher model of the opened tab
     */
    fun trackCampaignTabOpen(appName: String?, tabName: String?, AlpModel: AlpModel) {
        if (!isEnabled) {
            return
        }
        if(appName == null) return
        // get number of content section form the tab
        val alpBodyModel = AlpModel.alpBodyModel
        var contentSectionsCount: Int
        val sections = alpBodyModel?.getSections()
        val contentSections: List<AlpSectionModel>

        // Only sections of type CONTENT are counted. A missing body or section list counts as
        // zero.
        if (alpBodyModel == null || sections == null) {
            contentSections = emptyList()
        } else {
            val contentOnly = ArrayList<AlpSectionModel>()
            for (s in sections) {
                if (s.type == AlpSectionType.CONTENT) {
                    contentOnly.add(s)
                }
            }
            contentSections = contentOnly
        }

        contentSectionsCount = contentSections.size

        // The tab-open event is sent only when the tab has at least one content section. For
        // example, 3 sections of which 2 are CONTENT send a count of 2, and 0 sends nothing.
        if (contentSectionsCount > 0) {
            val properties = mapOf<String, Any>()

            val mutableProperties = properties.toMutableMap()

            mutableProperties[AnalyticsKey.APPLICATION_NAME.keyString] = appName
            mutableProperties[AnalyticsKey.TAB_NAME.keyString] = tabName ?: ""
            mutableProperties[AnalyticsKey.CONTENT_SECTIONS_COUNT.keyString] =
                contentSectionsCount

            trackEventWithScreen(
                AnalyticsEvent.CAMPAIGNS_OPEN_TAB.eventString,
                mutableProperties
            )
        }
    }

    /**
     * Track card functions performed on the cards.
     *
     * @param actionModel : ActionModel
     * @param isOfflineMode : Offline mode Enabled.
     */
    fun trackCardFunctionTap(
        actionModel: RedirectionActionModel?,
        isOfflineMode: Boolean
    ) {
        if (!isEnabled) {
            return
        }
        // A null title returns here, so the non-null assertion on the title below holds whenever
        // name is null.
        if (actionModel == null || actionModel.redirection?.title == null) return

        val mutableProperties = HashMap<String, Any>()

        mutableProperties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode

        mutableProperties[AnalyticsKey.FUNCTION_NAME.keyString] =
            actionModel.name ?: actionModel.redirection?.title!!

        mutableProperties[AnalyticsKey.LAUNCHER_SCREEN_NAME.keyString] = instanceId ?: ""
        mutableProperties[AnalyticsKey.LAUNCHER_ID.keyString] = tabId ?: ""

        currentScreen?.let {
            mutableProperties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it
        }

        actionModel.redirection?.destination?.actionId?.let {
            mutableProperties[AnalyticsKey.FUNCTION_ID.keyString] = it
        }

        actionModel.actionAppScopeInfo?.let {
            // Scope values from the action's own scope info are set before trackScreenEvent, so
            // they take precedence over the current scope defaults.
            mutableProperties[AnalyticsKey.SCOPE_ID.keyString] = it.scope
            mutableProperties[AnalyticsKey.SCOPE_NAME.keyString] = it.name
        }

        trackScreenEvent(AnalyticsEvent.CARD_FUNCTION_TAP.eventString, mutableProperties)
    }

    /**
     * Track the success of a function.
     *
     * @param redirection             : Redirection
     * @param isOfflineMode           : Offline mode Enabled.
     * @param screenName              : screen name before change
     * @param actionMetadata          : data needed to track the function in analytics
     */
    fun trackFunctionSuccess(
        redirection: Redirection?,
        isOfflineMode: Boolean,
        screenName: String?,
        actionMetadata: ActionMetadataModel?
    ) {
        // This method has no isEnabled check of its own; trackScreenEvent drops the event when
        // analytics is disabled.
        if (redirection?.title == null) return

        val mutableProperties = HashMap<String, Any>()

        mutableProperties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode

        // Adds the record triggering the function
        screenName?.let { mutableProperties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it }

        currentScreen?.let { mutableProperties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it }

        // Adds the function information
        actionMetadata?.let { metaData ->
            metaData.id?.let { mutableProperties[AnalyticsKey.FUNCTION_ID.keyString] = it }
            metaData.name?.let { mutableProperties[AnalyticsKey.FUNCTION_NAME.keyString] = it }
        }

        // Adds the location in the UI that is being clicked
        redirection.buttonContext?.let {
            mutableProperties[AnalyticsKey.LOCATION.keyString] = it.uiLocation ?: ""
        }

        trackScreenEvent(AnalyticsEvent.FUNCTION_SUCCESS.eventString, mutableProperties)
    }

    /**
     * Track Event With the name of the event and Properties.
     */
    fun trackEventWithProperties(eventName: AnalyticsEvent, properties: MutableMap<String, Any>) {
        if (!isEnabled) {
            return
        }
        val mutableProperties = properties.toMutableMap()
        // Only app info is added here, so these events do not carry scope, tab or instance
        // properties.
        addAppInfo(mutableProperties, mutableProperties)
        wrapper.addEventWithProperties(eventName.eventString, mutableProperties)
    }

    /**
     * Track the Enable or Disable of Group Multiple Messages Setting Option on Notification Settings page.
     */
    fun trackGroupMessagesSetting(isChecked: Boolean) {
        if (!isEnabled) {
            return
        }
        val properties = mutableMapOf<String, Any>()
        properties[AnalyticsKey.GROUP_MULTIPLE_MESSAGES.keyString] =
            if (isChecked) "Enabled" else "Disabled"
        addAppInfo(properties, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.GROUP_MULTIPLE_MESSAGES_SETTINGS_TAP.eventString, properties)
    }

    /**
     * This method and trackInstanceListOpen have no isEnabled check; they send straight to the
     * wrapper with app info only.
     */
    fun trackInstanceChange(triggerType: TriggerType) {
        val properties = mutableMapOf<String, Any>()
        properties[AnalyticsKey.TRIGGER.keyString] = triggerType.value
        addAppInfo(properties, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.INSTANCE_CHANGE.eventString, properties)
    }

    fun trackInstanceListOpen(triggerType: TriggerType, numberOfListedInstances: Int) {
        val properties = mutableMapOf<String, Any>()
        properties[AnalyticsKey.TRIGGER.keyString] = triggerType.value
        properties[AnalyticsKey.NUMBER_OF_LISTED_INSTANCES.keyString] = numberOfListedInstances
        addAppInfo(properties, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.INSTANCE_LIST_SCREEN_OPEN.eventString, properties)
    }

    /**
     * Track when an instance is launched with the trigger [LaunchType]
     *
     * @param launchType: [LaunchType]
     */
    fun trackAppLaunch(launchType: LaunchType, isOfflineMode: Boolean) {
        // There is no isEnabled check here, so while analytics is disabled and the launch queue is
        // on, the launch event is staged by trackEventWithScreen.
        val properties = HashMap<String, Any>()
        properties[AnalyticsKey.LAUNCH_TRIGGER.keyString] = launchType.value
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode
        trackEventWithScreen(AnalyticsEvent.MOBILE_APP_LAUNCH.eventString, properties)
    }

    /**
     * Track Mobile Web Content open, adding the common properties.
     * @param properties the properties of the web view opened
     */
    fun trackMobileWebContentOpen(properties: Map<String, Any>) {
        if (!isEnabled) {
            return
        }
        val mutableProperties = properties.toMutableMap()

        addCommonProperties(
            mutableProperties,
            mutableProperties,
            AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString
        )
        wrapper.addEventWithProperties(AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString, mutableProperties)
    }

    /**
     * Track when a document screen is opened.
     *
     * @param documentMetadata document metadata
     * @param properties properties to track
     */
    fun trackDocumentOpen(documentMetadata: DocumentMetadata, properties: Map<String, Any>) {
        val mutableProperties = properties.toMutableMap()
        // The analytics screen type is preferred, then the raw document type, then an empty
        // string.
        mutableProperties[AnalyticsKey.SCREEN_TYPE.keyString] =
            documentMetadata.analyticsScreenType ?: documentMetadata.type ?: ""

        currentScreen?.let { mutableProperties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it }

        // The document context and screen are updated before the event, so the applet-open event
        // reports the newly opened document as its screen.
        setDocumentContext(documentMetadata)
        updateScreen(documentMetadata.analyticsScreenType ?: "")
        trackEventWithScreen(AnalyticsEvent.OPEN_APPLET.eventString, mutableProperties)
    }

    /**
     * Track when the launcher screen is opened
     * @param alpModel The ALP screen being opened.
     * @param isOfflineMode Indicates whether the app is in offline mode.
     */
    fun trackLauncherOpen(alpModel: AlpModel?, isOfflineMode: Boolean) {
        val properties = HashMap<String, Any>()

        properties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode

        alpModel?.let {
            setAppScopeInfo(it.appScopeInfo)
            // toString on a null id or title yields the text "null", which is then stored as the
            // session screen or name.
            sessionScreen = it.id.toString()
            sessionId = it.alpHeaderModel?.title.toString()
            properties[AnalyticsKey.SCREEN_TYPE.keyString] = ScreenType.ALP.value
        }

        // Track event
        trackEventWithScreen(AnalyticsEvent.LAUNCHER_SCREEN_OPEN.eventString, properties)
    }

    /**
     * Track tab open.
     *
     * @param appScopeInfo app scope Info
     * @param screenType screen type
     * @param badgeCount badge count
     */
    fun trackTabOpen(
        appScopeInfo: AppScopeInfo?,
        screenType: ScreenType?,
        badgeCount: Int
    ) {
        if (!isEnabled) {
            return
        }
        val properties = HashMap<String, Any>()

        // Adds applet name
        properties[AnalyticsKey.TAB_NAME.keyString] = currentAppName ?: ""

        // Adds screen details
        screenType?.let { properties[AnalyticsKey.SCREEN_TYPE.keyString] = it.value }

        if (screenType == ScreenType.ALP) {
            instanceId?.let { properties[AnalyticsKey.SCREEN_NAME.keyString] = it }
        } else {
            sessionId?.let { properties[AnalyticsKey.SCREEN_NAME.keyString] = it }
        }

        properties[AnalyticsKey.SCREEN_ID.keyString] = sessionScreen ?: ""
        properties[AnalyticsKey.TAB_ID.keyString] = tabId ?: ""

        appScopeInfo?.let {
            addScopeProperties(it, properties)
        }

        // Add badge count
        properties[AnalyticsKey.BADGE_COUNT.keyString] = badgeCount > 0

        trackEventWithScreen(AnalyticsEvent.OPEN_TAB.eventString, properties)
    }

    /**
     * Track when parameter action screen is opened.
     *
     * @param title title of the screen
     * @param documentId id of the document
     * @param isOfflineMode checks if offline mode was used to perform the action.
     * @param presentationStyle presentation style of the screen
     */
    fun trackParameterScreenOpen(
        title: String?,
        documentId: String?,
        isOfflineMode: Boolean,
        presentationStyle: String
    ) {
        val properties = HashMap<String, Any>()
        // A null title or documentId keeps the previous session value, so the event may carry the
        // last screen's name or id.
        title?.let { this.sessionId = it }
        documentId?.let { this.sessionScreen = it }
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode
        properties[AnalyticsKey.SCREEN_TYPE.keyString] = ScreenType.INPUT_FROM.value
        properties[AnalyticsKey.PRESENTATION_STYLE.keyString] = presentationStyle
        trackEventWithScreen(AnalyticsEvent.PARAMETER_SCREEN_OPENED.eventString, properties)
    }

    /**
     * Track phone_number call
     * @param isOfflineMode checks if offline mode was used to perform the action.
     * @param screenType screen type of the screen
     */
    fun trackPhoneCall(
        isOfflineMode: Boolean,
        screenType: ScreenType,
    ) {
        // Track offline mode and the current screen
        val properties = mutableMapOf<String, Any>()
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode
        properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = (currentScreen ?: "")
        // For launcher screens the trigger name comes from instanceId, for other screens from
        // sessionId. A null value leaves the key out.
        if (screenType == ScreenType.ALP) {
            instanceId.let {
                if (it != null) {
                    properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it
                }
            }
        } else {
            sessionId.let {
                if (it != null) {
                    properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it
                }
            }
        }

        // Track event
        trackEventWithScreen(AnalyticsEvent.PHONE_CALL.eventString, properties)
    }

    /**
     * Track pop-up open
     *
     * @param popupId id of the pop-up
     * @param popupName name of the pop-up
     * @param properties properties to track
     */
    fun trackPopupOpen(
        popupId: String,
        popupName: String,
        properties: Map<String, Any>
    ) {
        trackPopup(AnalyticsEvent.POP_UP_OPEN.eventString, popupId, popupName, properties)
    }

    /**
     * Track pop-up tap
     *
     * @param popupId id of the pop-up
     * @param popupName name of the pop-up
     * @param properties properties to track
     */
    fun trackPopupTap(
        popupId: String,
        popupName: String,
        properties: Map<String, Any>
    ) {
        trackPopup(AnalyticsEvent.POP_UP_FUNCTION_TAP.eventString, popupId, popupName, properties)
    }

    /**
     * Track pop-up in a given [eventName]
     *
     * @param eventName event name
     * @param popupId id of the pop-up
     * @param popupName name of the pop-up
     * @param properties properties to track
     */
    private fun trackPopup(
        eventName: String,
        popupId: String,
        popupName: String,
        properties: Map<String, Any>
    ) {
        if (!isEnabled) {
            return
        }
        val mutableProperties = properties.toMutableMap()
        // Defaults are added before the pop-up name and id, so the explicit pop-up values always
        // replace any caller-supplied keys of the same name.
        addTabProperties(mutableProperties, mutableProperties)
        addScopeProperties(mutableProperties, mutableProperties)
        addAppInfo(mutableProperties, mutableProperties)
        mutableProperties[AnalyticsKey.POP_UP_NAME.keyString] = popupName
        mutableProperties[AnalyticsKey.POP_UP_ID.keyString] = popupId

        wrapper.addEventWithProperties(eventName, mutableProperties)
    }

    /**
     * @param screenType is the type of the screen path indicates the map or list location.
     * @param buttonModel ActionButtonModel of the button clicked
     * @param documentId Record ID of the screen being opened
     * @param isOfflineMode check if offline mode was used
     */
    fun trackActionSheetTap(
        screenType: ScreenType?,
        buttonModel: Any?,
        documentId: String?,
        isOfflineMode: Boolean
    ) {
        if (!isEnabled) {
            return
        }
        val properties = HashMap<String, Any>()

        properties[AnalyticsKey.OFFLINE_MODE.keyString] = isOfflineMode

        documentId?.let { properties[AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = it }

        screenType?.let { properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it.value }

        if (screenType == ScreenType.ALP) {
            instanceId.let {
                if (it != null) {
                    properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it
                }
            }
        } else {
            sessionId.let {
                if (it != null) {
                    properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it
                }
            }
        }

        // The button is typed as Any, so location, function and scope details are added only when
        // it is an ActionButtonModel. For any other object, only offline mode and the screen keys
        // are sent.
        if (buttonModel is ActionButtonModel) {
            buttonModel.uiLocation?.let { properties[AnalyticsKey.LOCATION.keyString] = it }

            buttonModel.actionModel?.let {
                it.id?.let { id -> properties[AnalyticsKey.FUNCTION_ID.keyString] = id }
                it.name?.let { name -> properties[AnalyticsKey.FUNCTION_NAME.keyString] = name }

                addScopeProperties(buttonModel.actionModel?.actionAppScopeInfo, properties)
            }
        }

        trackScreenEvent(AnalyticsEvent.ACTION_SHEET_TAP.eventString, properties)
    }

    /**
     * Track section functions performed on the Section view.
     *
     * @param actionModel : ActionModel
     * @param location : Location of the section.
     * @param sectionId : Section id of the section view.
     * @param sectionName : Section name of the section view.
     */
    fun trackSectionFunction(
        actionModel: ActionModel,
        location: SectionViewPosition,
        sectionId: String,
        sectionName: String
    ) {
        if (!isEnabled) {
            return
        }
        val properties = HashMap<String, Any>()

        // Adds the function information
        actionModel.id?.let { properties[AnalyticsKey.FUNCTION_ID.keyString] = it }
        actionModel.name?.let { properties[AnalyticsKey.FUNCTION_NAME.keyString] = it }

        // Adds current section details
        properties[AnalyticsKey.LOCATION.keyString] = location.toString()
        properties[AnalyticsKey.SECTION_ID.keyString] = sectionId
        properties[AnalyticsKey.SECTION_NAME.keyString] = sectionName

        // Adds current screen type
        properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] =
            if ((currentScreen ?: "") == "ALP") {
                ScreenType.ALP.value // ALP screen
            } else {
                currentScreen ?: ""
            }

        addScopeProperties(actionModel.actionAppScopeInfo, properties)

        trackEventWithScreen(AnalyticsEvent.RECORD_SECTION_FUNCTION.eventString, properties)
    }

    /**
     * Track a theme setting open.
     *
     */
    fun trackThemeSettingsOpen() {
        if (!isEnabled) return
        val functionProperties = getInstanceAndScopeProperties()
        wrapper.addEventWithProperties(AnalyticsEvent.THEME_SETTINGS_OPEN.eventString, functionProperties)
    }

    /**
     * Track the theme name
     *
     * @param variantName: name of theme variant.
     */
    fun trackThemeOptionTap(variantName: String) {
        if (!isEnabled) return

        val functionProperties = getInstanceAndScopeProperties()
        functionProperties[AnalyticsKey.THEME_VARIANT_NAME.keyString] = variantName
        wrapper.addEventWithProperties(AnalyticsEvent.THEME_SETTINGS_OPTION_TAP.eventString, functionProperties)
    }

    /**
     * Track Top icon functions performed on the detail tab.
     *
     * @param screenType : screen type from which to be functions are used.
     * @param actionModel : ActionModel
     * @param documentId : Document id of the detail tab
     */
    fun trackTopIconFunction(
        screenType: ScreenType?,
        actionModel: ActionModel?,
        documentId: String?
    ) {
        if (!isEnabled) {
            return
        }

        val properties = HashMap<String, Any>()

        // Adds the function information
        actionModel?.id?.let { properties[AnalyticsKey.FUNCTION_ID.keyString] = it }
        actionModel?.name?.let { properties[AnalyticsKey.FUNCTION_NAME.keyString] = it }

        // Adds current screen information
        documentId?.let { properties[AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = it }
        screenType?.let { properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it.value }

        if (screenType == ScreenType.ALP) {
            instanceId.let {
                if (it != null) {
                    properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it
                }
            }
        } else {
            sessionId.let {
                if (it != null) {
                    properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it
                }
            }
        }

        trackEventWithScreen(AnalyticsEvent.TOP_ICON_FUNCTION.eventString, properties)
    }

    fun trackZeroTrustAccess(sessionState: String, sessionAccessHash: String?) {
        if (!isEnabled) {
            return
        }
        val properties = mutableMapOf<String, Any>()
        properties[AnalyticsKey.SESSION_STATE.keyString] = sessionState
        sessionAccessHash?.let {
            properties[AnalyticsKey.SESSION_ACCESS_HASH.keyString] = it
        }
        addAppInfo(properties, properties)
        wrapper.addEventWithProperties(AnalyticsEvent.ZERO_TRUST_ACCESS_ENABLED.eventString, properties)
    }

    fun setDocumentContext(documentMetadata: DocumentMetadata?) {
        documentMetadata?.let {
            sessionScreen = it.id.toString()
            sessionId = it.name.toString()
        }
    }
}
