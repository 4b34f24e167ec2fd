package app.mobile

import app.core2.TrackingEvents
import app.impersonation.ImpersonateUserResponse
import app.trace.metadata.AttributeKey
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse
import com.zennetec.sdk.properties.AnalyticsProperties
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal
import com.zennetec.sdk.rest.bodies.BatchRequestBody
import com.zennetec.sdk.rest.bodies.BatchResponse
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody
import com.zennetec.sdk.rest.bodies.DailyCountersRequestBody
import com.zennetec.sdk.rest.bodies.GcfPostAnalyticBody
import com.zennetec.sdk.rest.bodies.GetGroupBody
import com.zennetec.sdk.rest.bodies.GetItemSectionsItemsBody
import com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.ParameterCustomMapBody
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody
import com.zennetec.sdk.rest.bodies.PostItemBody
import com.zennetec.sdk.rest.bodies.PostListBody
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody
import com.zennetec.sdk.rest.bodies.PostPushMarkReadBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody
import com.zennetec.sdk.rest.bodies.PostSearchListBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody
import com.zennetec.sdk.rest.bodies.PushActionBody
import com.zennetec.sdk.rest.bodies.RecordBody
import com.zennetec.sdk.rest.bodies.ReferenceInputDisplayValuesRequestBody
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody
import com.zennetec.sdk.rest.bodies.SGFilterRequest
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody
import com.zennetec.sdk.rest.bodies.UserPreferencesBody
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody
import com.zennetec.sdk.rest.bodies.VariantRequestBody
import com.zennetec.sdk.rest.models.TransactionInformation
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.events.EventResultBody
import com.zennetec.sdk.rest.models.general.BadgeCountsModel
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse
import com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse
import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.ApplicationsResponse
import com.zennetec.sdk.rest.responces.EvroTixRequirements
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult
import com.zennetec.sdk.rest.responces.ListResponse
import com.zennetec.sdk.rest.responces.MentionResponse
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse
import com.zennetec.sdk.rest.responces.RedirectionResponse
import com.zennetec.sdk.rest.responces.ReportResponse
import com.zennetec.sdk.rest.responces.ResultResponse
import com.zennetec.sdk.rest.responces.SGFilterResponse
import com.zennetec.sdk.rest.responces.StrippedReportResponse
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse
import com.zennetec.sdk.rest.responces.UserResponse
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse
import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as v_2
import l50.s
import okhttp3.ResponseBody as f0

/**
 * An implementation of [MobileApi] that forwards every call to [restService] and tracks it with the performance tracker.
 */
class PerformanceTrackedRestService(
    private val restService: MobileApi,
    private val performanceTracker: TrackingEvents?
) : MobileApi, TrackingBaseService(performanceTracker) {

    override fun logout(): b {
        return trackCompletable(restService.logout(), "logout")
    }

    override fun getApplications(): v_2<ApplicationsResponse> {
        return trackSingle(restService.getApplications(), "applications")
    }

    /**
     * The batch id is attached so traces of one batch can be matched. A null body or a null id
     * becomes an empty string, so the attribute map never holds a null value.
     */
    override fun doBatch(body: BatchRequestBody?): v_2<BatchResponse> {
        return trackSingle(
            restService.doBatch(body),
            "batch",
            mapOf(AttributeKey.ApiBatchId to (body?.batchRequestId ?: ""))
        )
    }

    /**
     * The raw JSON batch uses its own trace name, "rawBatch", and carries no batch id attribute,
     * because the element is passed through without being read here.
     */
    override fun makeRawBatchRequest(batchRequest: com.google.gson.JsonElement?): v_2<com.google.gson.JsonElement> {
        return trackSingle(restService.makeRawBatchRequest(batchRequest), "rawBatch")
    }

    override fun getCurrentUser(): v_2<UserResponse> {
        return trackSingle(restService.getCurrentUser(), "user/current_user")
    }

    override fun validateCredentials(validateCredentialsBody: ValidateCredentialsBody?): v_2<ValidateCredentialsResponse> {
        return trackSingle(restService.validateCredentials(validateCredentialsBody), "validate_credentials")
    }

    /**
     * The V2 and non-V2 user client calls share the trace name "user_client", so their timings are
     * grouped together unless something else tells them apart.
     */
    override fun getV2UserClient(event: String?): v_2<UserClientModel> {
        return trackSingle(restService.getV2UserClient(event), "user_client")
    }

    override fun getUserClient(event: String?): v_2<UserClientModel> {
        return trackSingle(restService.getUserClient(event), "user_client")
    }

    override fun getServerProperties(): v_2<ServerPropertiesResponse> {
        return trackSingle(restService.getServerProperties(), "properties")
    }

    /**
     * Both item refresh variants report under "item". The record id is not attached as an
     * attribute.
     */
    override fun getRefreshedItem(body: PostItemBody?, recordId: String?): v_2<com.google.gson.JsonElement> {
        return trackSingle(restService.getRefreshedItem(body, recordId), "item")
    }

    override fun getRefreshedItemV2(body: PostItemBody?, recordId: String?): v_2<com.google.gson.JsonElement> {
        return trackSingle(restService.getRefreshedItemV2(body, recordId), "item")
    }

    override fun getSearchSuggestionsResult(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        globalSearchSources: String?
    ): v_2<GlobalSearchSuggestionsResult> {
        return trackSingle(
            restService.getSearchSuggestionsResult(globalSearchTerm, globalSearchConfigId, globalSearchSources),
            "search/suggestions"
        )
    }

    override fun performGlobalSearch(
        globalSearchTerm: String?,
        globalSearchConfigId: String?,
        globalSearchSources: String?,
        pagingToken: String?,
        disableSpellCheck: Boolean,
        globalSearchAppConfigId: String?
    ): v_2<GlobalSearchResultsResponse> {
        return trackSingle(
            restService.performGlobalSearch(
                globalSearchTerm,
                globalSearchConfigId,
                globalSearchSources,
                pagingToken,
                disableSpellCheck,
                globalSearchAppConfigId
            ),
            "search"
        )
    }

    /**
     * Search and filter-search lists share the "list" trace name with plain lists. The ApiType
     * attribute, SEARCH_LIST or LIST, is what separates them in the data.
     */
    override fun searchList(postSearchListBody: PostSearchListBody?, listId: String?): v_2<ListResponse> {
        return trackSingle(
            restService.searchList(postSearchListBody, listId),
            "list",
            mapOf(AttributeKey.ApiType to SEARCH_LIST)
        )
    }

    override fun searchFilterList(
        postSearchListBody: PostFilterSearchListBody?,
        listId: String?
    ): v_2<ListResponse> {
        return trackSingle(
            restService.searchFilterList(postSearchListBody, listId),
            "list",
            mapOf(AttributeKey.ApiType to SEARCH_LIST)
        )
    }

    override fun getList(postListBody: PostListBody?, listId: String?): v_2<ListResponse> {
        return trackSingle(
            restService.getList(postListBody, listId),
            "list",
            mapOf(AttributeKey.ApiType to LIST)
        )
    }

    /**
     * Every applet launcher call tags the ALP id, with null mapped to an empty string. V1 and V2
     * initialize and refresh share the same trace names.
     */
    override fun alpGetFeeds(alpId: String?): v_2<AlpFeeds> {
        return (trackSingle(
            restService.alpGetFeeds(alpId),
            "applet_launcher/feed",
            mapOf(AttributeKey.ApiAlpId to (alpId ?: ""))
        ))
    }

    override fun alpInitialize(alpId: String?): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.alpInitialize(alpId),
            "applet_launcher/initialize",
            mapOf(
                AttributeKey.ApiAlpId to (alpId ?: "")
            )
        )
    }

    override fun alpRefresh(alpId: String?): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.alpRefresh(alpId),
            "applet_launcher/refresh",
            mapOf(
                AttributeKey.ApiAlpId to (alpId ?: "")
            )
        )
    }

    override fun getAlp(alpId: String?): v_2<AlpModel> {
        return trackSingle(
            restService.getAlp(alpId),
            "applet_launcher",
            mapOf(AttributeKey.ApiAlpId to (alpId ?: ""))
        )
    }

    override fun alpInitializeV2(alpId: String?): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.alpInitializeV2(alpId),
            "applet_launcher/initialize",
            mapOf(
                AttributeKey.ApiAlpId to (alpId ?: "")
            )
        )
    }

    override fun alpRefreshV2(alpId: String?): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.alpRefreshV2(alpId),
            "applet_launcher/refresh",
            mapOf(AttributeKey.ApiAlpId to (alpId ?: ""))
        )
    }

    /**
     * Both report calls record under the same series trace name with the same report type
     * attribute. Only getReport also attaches a report id, with null mapped to an empty string.
     */
    override fun getReportWithConfiguration(body: ReportConfigurationBody?): v_2<StrippedReportResponse> {
        return trackSingle(
            restService.getReportWithConfiguration(body),
            "reporting/reports/series",
            mapOf(AttributeKey.ApiReportType to REPORT_WITH_CONFIGURATION)
        )
    }

    override fun getReport(reportId: String?): v_2<ReportResponse> {
        return trackSingle(
            restService.getReport(reportId),
            "reporting/reports/series",
            mapOf(
                AttributeKey.ApiReportId to (reportId ?: ""),
                AttributeKey.ApiReportType to REPORT_WITH_CONFIGURATION
            )
        )
    }


    /**
     * The V1 and V2 item section loads share the trace name and the ITEM_SECTIONS_INITIALIZATION
     * type. The V2 call returns untyped JSON.
     */
    override fun getItemSectionsItems(getItemSectionsItemsBody: GetItemSectionsItemsBody): v_2<GetItemSectionsItemsResponse> {
        return trackSingle(
            restService.getItemSectionsItems(getItemSectionsItemsBody),
            "item_sections",
            mapOf(AttributeKey.ApiType to ITEM_SECTIONS_INITIALIZATION)
        )
    }

    override fun getV2ItemSectionsItems(getItemSectionsItemsBody: GetItemSectionsItemsBody): v_2<JsonElement> {
        return trackSingle(
            restService.getV2ItemSectionsItems(getItemSectionsItemsBody),
            "item_sections",
            mapOf(AttributeKey.ApiType to ITEM_SECTIONS_INITIALIZATION)
        )
    }

    /**
     * The chat handshake tags the action id, with null mapped to an empty string. The body is not
     * recorded.
     */
    override fun chatHandshake(actionId: String?, body: ChatHandshakeBody?): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.chatHandshake(actionId, body),
            "chat_handshake",
            mapOf(AttributeKey.ApiActionId to (actionId ?: ""))
        )
    }

    override fun renameFavoriteElement(
        favoriteId: String?,
        body: RenameFavoriteBody
    ): v_2<FavoriteModel> {
        return trackSingle(
            restService.renameFavoriteElement(favoriteId, body),
            "rename_favorite"
        )
    }

    /**
     * This is the only override here that returns the delegate's result without wrapping it in
     * trackSingle or trackCompletable, so this call produces no tracking event.
     */
    override fun getEventResult(body: EventResultBody?): v_2<JsonElement> {
        return restService.getEventResult(body)
    }


    override fun renameFavoriteElementV2(
        favoriteId: String?,
        body: RenameFavoriteBody?
    ): v_2<FavoriteModel> {
        return trackSingle(
            restService.renameFavoriteElementV2(favoriteId, body),
            "rename_favorite"
        )
    }

    override fun generateOfflineCache(): v_2<ResultResponse<OfflineGenerateResponse>> {
        return trackSingle(
            restService.generateOfflineCache(),
            "offline/generate"
        )
    }

    /**
     * The V2 offline calls use full path-style trace names, while the V1 calls use short ones.
     * Changing either form splits the existing series in the tracking data.
     */
    override fun generateOfflineCacheV2(type: String): v_2<ResultResponse<OfflineGenerateResponse>> {
        return trackSingle(
            restService.generateOfflineCacheV2(type),
            "api/now/v2/sg/offline/generate"
        )
    }

    override fun getOfflineCacheV2(requestToken: String?): v_2<f0> {
        return trackSingle(
            restService.getOfflineCacheV2(requestToken),
            "api/now/v2/sg/offline/retrieve"
        )
    }

    override fun getV2PrefetchDocuments(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): v_2<JsonElement> {
        return trackSingle(
            restService.getV2PrefetchDocuments(prefetchDocumentRedirectionsBody),
            "v2/sg/document/pre_fetch"
        )
    }

    /**
     * The V1 and V2 incremental fetches share OFFLINE_INCREMENTAL, so both versions land in one
     * trace series.
     */
    override fun getIncrementalOfflineCacheV2(
        resultID: String?,
        lastFetchTs: Long?
    ): v_2<f0> {
        return trackSingle(
            restService.getIncrementalOfflineCacheV2(resultID, lastFetchTs),
            OFFLINE_INCREMENTAL
        )
    }

    /**
     * The V1 and V2 enqueue calls both report as "offline/schedule_generate" and are tracked as
     * completables because they carry no result.
     */
    override fun enqueueGenerateOfflineCacheV2(): b {
        return trackCompletable(
            restService.enqueueGenerateOfflineCacheV2(),
            "offline/schedule_generate"
        )
    }

    override fun getPrefetchDocuments(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): v_2<JsonElement> {
        return trackSingle(
            restService.getPrefetchDocuments(prefetchDocumentRedirectionsBody),
            "document/pre_fetch"
        )
    }

    override fun getOfflineCache(requestToken: String?): v_2<f0> {
        return trackSingle(
            restService.getOfflineCache(requestToken),
            "offline/retrieve"
        )
    }

    override fun getIncrementalOfflineCache(
        resultID: String?,
        lastFetchTs: Long?
    ): v_2<f0> {
        return trackSingle(
            restService.getIncrementalOfflineCache(resultID, lastFetchTs),
            OFFLINE_INCREMENTAL
        )
    }

    override fun enqueueGenerateOfflineCache(): b {
        return trackCompletable(
            restService.enqueueGenerateOfflineCache(),
            "offline/schedule_generate"
        )
    }

    override fun makeDailyCountersRequest(body: DailyCountersRequestBody?): v_2<DailyItemsCountsResponse> {
        return trackSingle(
            restService.makeDailyCountersRequest(body),
            "calendarV2/daily_indications_count"
        )
    }

    override fun getCustomMap(parameterCustomMapBody: ParameterCustomMapBody): v_2<JsonElement> {
        return trackSingle(
            restService.getCustomMap(parameterCustomMapBody),
            "custom_map_list"
        )
    }

    override fun getV2CustomMap(parameterCustomMapBody: ParameterCustomMapBody): v_2<JsonElement> {
        return trackSingle(
            restService.getV2CustomMap(parameterCustomMapBody),
            "custom_map_list"
        )
    }

    override fun getMapBundleUrl(
        customMapId: String,
        providerId: String,
        documentId: String
    ): v_2<CustomMapTokenResponse> {
        return trackSingle(
            restService.getMapBundleUrl(customMapId, providerId, documentId),
            "getMapBundleUrl"
        )
    }

    /**
     * The user id is put into the trace name itself, so each impersonated user produces a distinct
     * trace name rather than an attribute.
     */
    override fun performImpersonateUser(userId: String): v_2<ResultResponse<ImpersonateUserResponse>> {
        return trackSingle(
            restService.performImpersonateUser(userId),
            "api/now/ui/impersonate/${userId}"
        )
    }

    override fun getImpersonationSession(): v_2<ImpersonateRoleResponse> {
        return trackSingle(
            restService.getImpersonationSession(),
            "api/now/sg/session/current"
        )
    }

    /**
     * Neither the paging start nor the filter is recorded. Every page is reported under one trace
     * name.
     */
    override fun getImpersonateList(
        start: Int,
        filter: String?
    ): v_2<ImpersonateListResponse> {
        return trackSingle(
            restService.getImpersonateList(start, filter),
            "api/now/sg/impersonation/users"
        )
    }

    /**
     * The preference update and the per-category fetch share "notification/preference", so reads
     * and writes are not told apart by name.
     */
    override fun updateNotificationSettingsPreference(
        preferenceUpdateRequest: NotificationSettingsUpdateIndividualRequest?
    ): v_2<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> {
        return trackSingle(
            restService.updateNotificationSettingsPreference(preferenceUpdateRequest),
            "notification/preference"
        )
    }

    override fun getNotificationsForCategory(categoryId: String?): v_2<ResultResponse<NotificationCategoryPreferencesResponse>> {
        return trackSingle(
            restService.getNotificationsForCategory(categoryId),
            "notification/preference"
        )
    }

    /**
     * The channel get and post share one trace name. The ApiHttpMethod attribute, HTTP_METHOD_GET
     * or HTTP_METHOD_POST, is what distinguishes them.
     */
    override fun getNotificationSettingsChannels(): v_2<ResultResponse<NotificationSettingsChannelResponse>> {
        return trackSingle(
            restService.getNotificationSettingsChannels(),
            "notification/preference/channel",
            mapOf(AttributeKey.ApiHttpMethod to HTTP_METHOD_GET)
        )
    }

    override fun updateNotificationSettingsChannelPreference(updateChannelRequest: PostNotificationSettingsUpdateBody?): b {
        return trackCompletable(
            restService.updateNotificationSettingsChannelPreference(updateChannelRequest),
            "notification/preference/channel",
            mapOf(AttributeKey.ApiHttpMethod to HTTP_METHOD_POST)
        )
    }

    override fun getNotificationSettingsCategories(): v_2<ResultResponse<NotificationSettingsCategoriesResponse>> {
        return trackSingle(restService.getNotificationSettingsCategories(), "preference/category")
    }

    override fun getAgentDailySchedules(userId: String?): v_2<ResultResponse<List<AgentDailySchedule>>> {
        return trackSingle(
            restService.getAgentDailySchedules(userId),
            "schedule"
        )
    }

    override fun getFavoriteList(): v_2<FavoriteList> {
        return trackSingle(
            restService.getFavoriteList(),
            "favorites_list"
        )
    }

    override fun getFavoriteListV2(): v_2<FavoriteList> {
        return trackSingle(
            restService.getFavoriteListV2(),
            "favorites_list"
        )
    }

    override fun createNewFavorite(createFavoriteBody: CreateFavoriteBody): v_2<FavoriteModel> {
        return trackSingle(
            restService.createNewFavorite(createFavoriteBody),
            "add_favorite"
        )
    }

    override fun createNewFavoriteV2(createFavoriteBody: CreateFavoriteBody?): v_2<FavoriteModel> {
        return trackSingle(
            restService.createNewFavoriteV2(createFavoriteBody),
            "add_favorite"
        )
    }

    override fun deleteFavoriteItem(favoriteId: String): b {
        return trackCompletable(
            restService.deleteFavoriteItem(favoriteId),
            "delete_favorite"
        )
    }

    override fun deleteFavoriteItemV2(favoriteId: String?): b {
        return trackCompletable(
            restService.deleteFavoriteItemV2(favoriteId),
            "delete_favorite"
        )
    }

    /**
     * All three favorite screen detail overloads report as "favorite" with the favorite id, with
     * null mapped to an empty string. The time zone is not recorded.
     */
    override fun getFavoriteScreenDetails(
        favoriteId: String?,
        body: NavigateToFavoriteBody?,
        timeZoneId: String?
    ): v_2<JsonElement> {
        return trackSingle(
            restService.getFavoriteScreenDetails(favoriteId, body, timeZoneId),
            "favorite",
            mapOf(AttributeKey.ApiFavoriteId to (favoriteId ?: ""))
        )
    }

    override fun getFavoriteScreenDetailsV2(favoriteId: String?, timeZoneId: String?): v_2<JsonElement> {
        return trackSingle(
            restService.getFavoriteScreenDetailsV2(favoriteId, timeZoneId),
            "favorite",
            mapOf(AttributeKey.ApiFavoriteId to (favoriteId ?: ""))
        )
    }

    override fun getFavoriteScreenDetails(favoriteId: String?, timeZoneId: String?): v_2<JsonElement> {
        return trackSingle(
            restService.getFavoriteScreenDetails(favoriteId, timeZoneId),
            "favorite",
            mapOf(AttributeKey.ApiFavoriteId to (favoriteId ?: ""))
        )
    }

    override fun mobileScriptInclude(
        body: JsonObject?,
        scope: String
    ): v_2<s<JsonElement>> {
        return trackSingle(
            restService.mobileScriptInclude(body, scope),
            "mobile_script_include"
        )
    }

    /**
     * Analytics posts are themselves tracked. Each one sent through this class also emits a
     * performance event.
     */
    override fun postAnalytics(streamId: String?, eventSampleMap: Map<String, String>?): b {
        return trackCompletable(
            restService.postAnalytics(streamId, eventSampleMap),
            "ua/analytics/sendAnalytic"
        )
    }

    override fun postAnalyticsGcf(
        streamId: String?,
        body: GcfPostAnalyticBody
    ): b {
        return trackCompletable(
            restService.postAnalyticsGcf(streamId, body),
            "ua_gcf/postAnalytic"
        )
    }


    override fun getAnalyticsSettings(includeConsentSettings: Boolean): v_2<ResultResponse<AnalyticsProperties>> {
        return trackSingle(
            restService.getAnalyticsSettings(includeConsentSettings),
            "analytics/settings"
        )
    }

    override fun getAnalyticsFrameworkDisabled(): v_2<AnalyticsFrameworkDisabledResult> {
        return trackSingle(
            restService.getAnalyticsFrameworkDisabled(),
            "ua/analytics/frameworkdisabled"
        )
    }

    override fun postSearchResultRefinedAnalytics(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?
    ): b {
        return trackCompletable(
            restService.postSearchResultRefinedAnalytics(searchContextApplicationId, searchConfigId, searchTerm),
            "search/analytics/publish/refinement"
        )
    }

    override fun postSearchResultClickedAnalytics(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?,
        searchRank: Int,
        clickedSignal: ClickedSignal?
    ): b {
        return trackCompletable(
            restService.postSearchResultClickedAnalytics(
                searchContextApplicationId,
                searchConfigId,
                searchTerm,
                searchRank,
                clickedSignal
            ),
            "analytics/publish/resultclicked"
        )
    }

    override fun postSearchAutoCompleteAnalytics(autoCompleteSignal: AutoCompleteSignal): b {
        return trackCompletable(
            restService.postSearchAutoCompleteAnalytics(autoCompleteSignal),
            "analytics/publish/autocomplete"
        )
    }

    /**
     * The scheduled and plain download preference reads and the write all use "preferences". Only
     * the write adds the sysparm attribute, which is a fixed string here and not taken from the
     * body.
     */
    override fun getOfflineScheduledDownloadPref(): v_2<ResultResponse<UserPreferencesBody>> {
        return trackSingle(
            restService.getOfflineScheduledDownloadPref(),
            "preferences"
        )
    }

    override fun getOfflineDownloadPref(): v_2<ResultResponse<UserPreferencesBody>> {
        return trackSingle(
            restService.getOfflineDownloadPref(),
            "preferences"
        )
    }

    override fun postOfflineDownloadPref(userPreferencesBody: UserPreferencesBody): b {
        return trackCompletable(
            restService.postOfflineDownloadPref(userPreferencesBody),
            "preferences",
            mapOf(AttributeKey.ApiSysparm to "glide.sg.offline.scheduled_download.enabled")
        )
    }

    override fun searchUsersForMention(
        atMentionRedirectUrl: String,
        term: String,
        limit: Int
    ): v_2<MentionResponse> {
        return trackSingle(
            restService.searchUsersForMention(atMentionRedirectUrl, term, limit),
            "searchUsersForMention"
        )
    }

    /**
     * The platform, app name and state are put into the trace name, so each combination becomes
     * its own trace name.
     */
    override fun updateNotificationsState(
        platform: String,
        pushAppName: String,
        state: String,
        body: UpdateNotificationStateBody
    ): v_2<ResultResponse<NotificationOperationResult>> {
        return trackSingle(
            restService.updateNotificationsState(platform, pushAppName, state, body),
            "push/${platform}/${pushAppName}/notifications/status/${state}"
        )
    }

    /**
     * Offset and limit are not recorded. All pages of the list share one trace name per platform
     * and app.
     */
    override fun getNotificationsList(
        platform: String,
        pushAppName: String,
        types: String,
        offset: Int,
        limit: Int
    ): v_2<ResultResponse<PushNotificationsList>> {
        return trackSingle(
            restService.getNotificationsList(platform, pushAppName, types, offset, limit),
            "push/${platform}/${pushAppName}/notifications"
        )
    }

    /**
     * Deletes up to the given notifications and tags the trace with whether exactly one id was
     * sent, so single and bulk removals can be told apart in the tracking data.
     */
    override fun deleteNotifications(
        platform: String,
        pushAppName: String,
        types: String,
        commaSeparatedRequestIds: String?
    ): v_2<ResultResponse<NotificationOperationResult>> {
        // A non-blank id list without separators means a single notification is deleted
        val isSingle = commaSeparatedRequestIds
            ?.takeIf { it.isNotBlank() }
            ?.split(",")?.size == 1

        // isSingle is "true" only for a non-blank list that splits into one piece. For example,
        // "a1" gives true, "a1,b2" gives false (two pieces), "a1," also gives false because the
        // trailing comma yields an empty second piece, and a null or blank list gives false
        // because the safe-call chain ends in null, which never equals 1.
        return trackSingle(
            restService.deleteNotifications(
                platform,
                pushAppName,
                types,
                commaSeparatedRequestIds
            ),
            "push/${platform}/${pushAppName}/notifications/remove",
            mapOf(AttributeKey.NotificationsDeleteIsSingle to isSingle.toString())
        )
    }

    override fun getSearchAutocomplete(
        globalSearchConfigId: String,
        globalSearchTerm: String?
    ): v_2<GlobalSearchAutoCompleteResponse> {
        return trackSingle(
            restService.getSearchAutocomplete(globalSearchConfigId, globalSearchTerm),
            "search/autocomplete"
        )
    }

    /**
     * The autocomplete fetch and delete share one trace name. The delete is tracked as a
     * completable.
     */
    override fun deleteSearchAutocomplete(globalSearchConfigId: String, globalSearchTerm: String): b {
        return trackCompletable(
            restService.deleteSearchAutocomplete(globalSearchConfigId, globalSearchTerm),
            "search/autocomplete"
        )
    }

    override fun getFilter(sgFilterResponse: SGFilterRequest?, documentId: String?): v_2<SGFilterResponse> {
        return trackSingle(
            restService.getFilter(sgFilterResponse, documentId),
            "filter"
        )
    }


    override fun getDeepLinkLaunchButton(payload: String?): v_2<JsonElement> {
        return trackSingle(
            restService.getDeepLinkLaunchButton(payload),
            "deeplink/launch_button"
        )
    }

    override fun getDeepLinkRedirection(payload: String?): v_2<RedirectionResponse> {
        return trackSingle(
            restService.getDeepLinkRedirection(payload),
            "deeplink/redirect"
        )
    }

    /**
     * String.format with %s builds the same kind of name as the templates used elsewhere. An
     * appName containing format characters is not interpreted, because it is passed as an argument
     * rather than used as the pattern.
     */
    override fun deregisterPushNotifications(
        appName: String,
        request: PostPushNotificationDeactivateBody
    ): b {
        return trackCompletable(
            restService.deregisterPushNotifications(appName, request),
            "push/%s/removeInstallation".format(appName)
        )
    }

    override fun registerForPushNotifications(
        pushAppName: String,
        request: PostPushNotificationRegistrationBody
    ): b {
        return trackCompletable(
            restService.registerForPushNotifications(pushAppName, request),
            "push/${pushAppName}/installation"
        )
    }

    override fun postPushAction(pushActionBody: PushActionBody): v_2<AlertResponse> {
        return trackSingle(
            restService.postPushAction(pushActionBody),
            "push/action"
        )
    }

    /**
     * The mark-read trace name embeds the push app name, using the same formatting approach as
     * deregistration.
     */
    override fun markPushAsRead(
        pushAppName: String,
        payload: PostPushMarkReadBody?
    ): b {
        return trackCompletable(
            restService.markPushAsRead(pushAppName, payload),
            "push/%s/markRead".format(pushAppName)
        )
    }

    /**
     * The badge state trace name contains a fixed platform segment instead of a parameter, unlike
     * the other push calls.
     */
    override fun updateBadgeCountState(
        pushAppName: String,
        request: BadgeCountStateBody
    ): v_2<ResultResponse<BadgeCountStateResponse>> {
        return trackSingle(
            restService.updateBadgeCountState(pushAppName, request),
            "push/Google/${pushAppName}/badge/count/state"
        )
    }

    override fun getBadgeCounts(badgeCountIds: String): v_2<BadgeCountsModel> {
        return trackSingle(
            restService.getBadgeCounts(badgeCountIds),
            "badge_counts"
        )
    }

    override fun getTransactionInformation(request: TransactionInformationRequest): v_2<List<TransactionInformation>> {
        return trackSingle(
            restService.getTransactionInformation(request),
            "transaction_info"
        )
    }

    override fun getVisualizationsMetadata(body: GetVisualizationMetadataRequestBody): v_2<VisualizationsMetadataResponse> {
        return trackSingle(
            restService.getVisualizationsMetadata(body),
            "visualizations_metadata"
        )
    }

    override fun getAlert(
        screenAlertRedirectionModel: ScreenAlertRedirectionModel,
        screenId: String
    ): v_2<ScreenAlertResponseModel> {
        return trackSingle(
            restService.getAlert(screenAlertRedirectionModel, screenId),
            "alert"
        )
    }

    override fun getUniversalLinkDocument(url: String?): v_2<JsonElement> {
        return trackSingle(
            restService.getUniversalLinkDocument(url),
            "ulink/document"
        )
    }



    /**
     * The group and document calls, in both V1 and V2, tag only the document id, with null mapped
     * to an empty string. The group id and the body are not recorded.
     */
    override fun getGroup(
        getGroupBody: GetGroupBody?,
        groupId: String?,
        documentId: String?
    ): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.getGroup(getGroupBody, groupId, documentId),
            "group",
            mapOf(AttributeKey.ApiDocumentId to (documentId ?: ""))
        )
    }

    override fun getV2Group(
        getGroupBody: GetGroupBody?,
        groupId: String?,
        documentId: String?
    ): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.getV2Group(getGroupBody, groupId, documentId),
            "group",
            mapOf(AttributeKey.ApiDocumentId to (documentId ?: ""))
        )
    }

    override fun getDocuments(
        postDocumentBody: PostDocumentBody?,
        documentId: String?
    ): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.getDocuments(postDocumentBody, documentId),
            "document",
            mapOf(AttributeKey.ApiDocumentId to (documentId ?: ""))
        )
    }

    override fun getV2Documents(
        postDocumentBody: PostDocumentBody?,
        documentId: String?
    ): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.getV2Documents(postDocumentBody, documentId),
            "document",
            mapOf(AttributeKey.ApiDocumentId to (documentId ?: ""))
        )
    }

    override fun getReferenceListDocument(parameterReferenceListBody: ParameterReferenceListBody): v_2<JsonElement> {
        return trackSingle(
            restService.getReferenceListDocument(parameterReferenceListBody),
            "reference_list"
        )
    }

    override fun getReferenceListV2Document(parameterReferenceListBody: ParameterReferenceListBody): v_2<JsonElement> {
        return trackSingle(
            restService.getReferenceListV2Document(parameterReferenceListBody),
            "reference_list"
        )
    }

    override fun getRecordDocument(recordBody: RecordBody): v_2<com.google.gson.JsonElement> {
        return trackSingle(
            restService.getRecordDocument(recordBody),
            "Record_Document"
        )
    }

    override fun getGeniusSearchResults(pollId: String): v_2<GeniusResultsTemplateModel> {
        return trackSingle(
            restService.getGeniusSearchResults(pollId),
            "/api/now/sg/search/genius/"
        )
    }

    override fun changeVariant(variantRequestBody: VariantRequestBody): v_2<ChangeVariantResponse> {
        return trackSingle(
            restService.changeVariant(variantRequestBody),
            "variant"
        )
    }

    override fun updateAppseeTrackingUserConsent(updateUserConsentBody: UpdateUserConsentBody): v_2<ResultResponse<EvroTixRequirements>> {
        return trackSingle(
            restService.updateAppseeTrackingUserConsent(updateUserConsentBody),
            "now/consent/update"
        )
    }

    override fun getDisplayValues(referenceInputDisplayValuesRequest: ReferenceInputDisplayValuesRequestBody): v_2<JsonElement> {
        return trackSingle(
            restService.getDisplayValues(referenceInputDisplayValuesRequest),
            "Reference_Input_DisplayValues"
        )
    }

    /**
     * Both writeback variants share the "writeback" trace name and the action id attribute. They
     * differ only in the response type they return.
     */
    override fun postWriteBackActionV2(body: PostWriteBackActionBody?, actionId: String?, reauthToken: String?): v_2<JsonElement> {
        return trackSingle(
            restService.postWriteBackActionV2(body, actionId, reauthToken),
            "writeback",
            mapOf(AttributeKey.ApiActionId to (actionId ?: ""))
        )
    }

    override fun postWriteBackAction(body: PostWriteBackActionBody?, actionId: String?, reauthToken: String?): v_2<AlertResponse> {
        return trackSingle(
            restService.postWriteBackAction(body, actionId, reauthToken),
            "writeback",
            mapOf(AttributeKey.ApiActionId to (actionId ?: ""))
        )
    }

    /**
     * These trace names and attribute values are shared across several calls. Editing one renames
     * every call that uses it in the tracking data.
     */
    companion object {

        private const val LIST = "list"
        private const val ITEM_SECTIONS_INITIALIZATION = "item_sections_initialize"
        private const val REPORT_WITH_CONFIGURATION = "report_with_configuration"
        private const val SEARCH_LIST = "search_list"
        private const val OFFLINE_INCREMENTAL = "offline/incremental"
        /**
         * These values are lowercase strings sent as attribute values. They are not HTTP method
         * constants.
         */
        private const val HTTP_METHOD_GET = "get"
        private const val HTTP_METHOD_POST = "post"
    }
}
