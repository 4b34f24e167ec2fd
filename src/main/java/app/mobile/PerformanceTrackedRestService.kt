/*
 * Wraps a MobileApi so that REST calls are forwarded to the wrapped restService, and the returned
 * Single or Completable is passed to trackSingle or trackCompletable from TrackingBaseService.
 * Each tracked call supplies a fixed endpoint label and, for some calls, a map from AttributeKey
 * to string values. The wrapper keeps no state of its own: each method first calls restService to
 * get the upstream stream and then wraps it, so nothing here subscribes or runs a request. Several
 * V1/V2 pairs and related calls share one label, and only attributes such as ApiType or
 * ApiHttpMethod can tell them apart. Nullable ids become an empty string before they are recorded,
 * some labels embed argument values, and the nullable performance tracker is handed unchanged to
 * the base class.
 */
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
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * An implementation of [MobileApi] that forwards every call to [restService] and tracks it with the performance tracker.
 */
class PerformanceTrackedRestService(
    private val restService: MobileApi,
    private val performanceTracker: TrackingEvents?
) : MobileApi, TrackingBaseService(performanceTracker) {

    /**
     * Completable endpoints go through trackCompletable rather than trackSingle. The label is a
     * literal that does not depend on the method name, so renaming a method here leaves the
     * reported name unchanged.
     */
    override fun logout(): Completable {
        return trackCompletable(restService.logout(), "logout")
    }

    /**
     * No arguments and no attribute map, so the label alone identifies this call in the tracked
     * data.
     */
    override fun getApplications(): Single<ApplicationsResponse> {
        return trackSingle(restService.getApplications(), "applications")
    }

    /**
     * The batch id is read from the body. If body is null, the safe call yields null and the elvis
     * operator records ApiBatchId as an empty string, so every batch call carries the attribute
     * even when no id is known.
     */
    override fun sendBatchRequest(body: BatchRequestBody?): Single<BatchResponse> {
        return trackSingle(
            restService.sendBatchRequest(body),
            "batch",
            mapOf(AttributeKey.ApiBatchId to (body?.batchRequestId ?: ""))
        )
    }

    /**
     * This is the raw JSON counterpart of sendBatchRequest. It has its own label, and it attaches
     * no batch id because the JsonElement is forwarded without being inspected.
     */
    override fun batchRequestJson(batchRequest: com.google.gson.JsonElement?): Single<com.google.gson.JsonElement> {
        return trackSingle(restService.batchRequestJson(batchRequest), "rawBatch")
    }

    override fun getCurrentUser(): Single<UserResponse> {
        return trackSingle(restService.getCurrentUser(), "user/current_user")
    }

    /**
     * The credentials body is forwarded as is; none of its fields are copied into the attributes,
     * so only the label is recorded for a login.
     */
    override fun login(validateCredentialsBody: ValidateCredentialsBody?): Single<ValidateCredentialsResponse> {
        return trackSingle(restService.login(validateCredentialsBody), "validate_credentials")
    }

    /**
     * getUserClientV2 and getUserClient both report as "user_client", so tracked data cannot tell
     * the two versions apart. The event argument is forwarded but not recorded.
     */
    override fun getUserClientV2(event: String?): Single<UserClientModel> {
        return trackSingle(restService.getUserClientV2(event), "user_client")
    }

    override fun getUserClient(event: String?): Single<UserClientModel> {
        return trackSingle(restService.getUserClient(event), "user_client")
    }

    override fun getServerProperties(): Single<ServerPropertiesResponse> {
        return trackSingle(restService.getServerProperties(), "properties")
    }

    /**
     * postItem and postItemV2 share the label "item". The recordId is forwarded to restService but
     * is not attached as an attribute, so requests for different records look the same in
     * tracking.
     */
    override fun postItem(body: PostItemBody?, recordId: String?): Single<com.google.gson.JsonElement> {
        return trackSingle(restService.postItem(body, recordId), "item")
    }

    override fun postItemV2(body: PostItemBody?, recordId: String?): Single<com.google.gson.JsonElement> {
        return trackSingle(restService.postItemV2(body, recordId), "item")
    }

    /**
     * The term and both config ids are forwarded unchanged; none of them reach the tracking call,
     * so every suggestion request reports under the same label with no attributes.
     */
    override fun getSuggestions(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        globalSearchSources: String?
    ): Single<GlobalSearchSuggestionsResult> {
        return trackSingle(
            restService.getSuggestions(globalSearchTerm, globalSearchConfigId, globalSearchSources),
            "search/suggestions"
        )
    }

    override fun globalSearch(
        globalSearchTerm: String?,
        globalSearchConfigId: String?,
        globalSearchSources: String?,
        pagingToken: String?,
        disableSpellCheck: Boolean,
        globalSearchAppConfigId: String?
    ): Single<GlobalSearchResultsResponse> {
        // Each page of a search, identified by pagingToken, is tracked as a separate "search" call
        // with no attributes. A first page and a follow-up page for the same term cannot be told
        // apart in the recorded data.
        return trackSingle(
            restService.globalSearch(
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
     * searchList, getFilteredList and getList all use the label "list". The ApiType attribute,
     * SEARCH_LIST here versus LIST in getList, is what separates search-driven lists from plain
     * ones; listId is not recorded.
     */
    override fun searchList(postSearchListBody: PostSearchListBody?, listId: String?): Single<ListResponse> {
        return trackSingle(
            restService.searchList(postSearchListBody, listId),
            "list",
            mapOf(AttributeKey.ApiType to SEARCH_LIST)
        )
    }

    override fun getFilteredList(
        postSearchListBody: PostFilterSearchListBody?,
        listId: String?
    ): Single<ListResponse> {
        // This uses the same label and the same ApiType value as searchList, so filter-based and
        // text-based list searches are reported identically even though they send different body
        // types.
        return trackSingle(
            restService.getFilteredList(postSearchListBody, listId),
            "list",
            mapOf(AttributeKey.ApiType to SEARCH_LIST)
        )
    }

    override fun getList(postListBody: PostListBody?, listId: String?): Single<ListResponse> {
        // Plain list loads are marked with ApiType LIST. Its value equals the label string "list",
        // but it goes into the attribute map, not the label.
        return trackSingle(
            restService.getList(postListBody, listId),
            "list",
            mapOf(AttributeKey.ApiType to LIST)
        )
    }

    override fun getAlpFeeds(alpId: String?): Single<AlpFeeds> {
        // A null alpId is recorded as ApiAlpId "" rather than being dropped, so the attribute key
        // is always present for applet launcher feed calls.
        return (trackSingle(
            restService.getAlpFeeds(alpId),
            "applet_launcher/feed",
            mapOf(AttributeKey.ApiAlpId to (alpId ?: ""))
        ))
    }

    override fun initializeAppletLauncher(alpId: String?): Single<com.google.gson.JsonElement> {
        // initializeAppletLauncher and initializeAppletLauncherV2 send the same label and the same
        // ApiAlpId attribute, so the two versions are merged in tracking.
        return trackSingle(
            restService.initializeAppletLauncher(alpId),
            "applet_launcher/initialize",
            mapOf(
                AttributeKey.ApiAlpId to (alpId ?: "")
            )
        )
    }

    override fun refreshAppletLauncher(alpId: String?): Single<com.google.gson.JsonElement> {
        // This shares its label and attribute with refreshAppletLauncherV2; the ApiAlpId value
        // falls back to "" when alpId is null.
        return trackSingle(
            restService.refreshAppletLauncher(alpId),
            "applet_launcher/refresh",
            mapOf(
                AttributeKey.ApiAlpId to (alpId ?: "")
            )
        )
    }

    override fun getAlpModel(alpId: String?): Single<AlpModel> {
        // The label is the bare "applet_launcher" prefix, which keeps model loads apart from the
        // feed, initialize and refresh calls that add a suffix.
        return trackSingle(
            restService.getAlpModel(alpId),
            "applet_launcher",
            mapOf(AttributeKey.ApiAlpId to (alpId ?: ""))
        )
    }

    override fun initializeAppletLauncherV2(alpId: String?): Single<com.google.gson.JsonElement> {
        // This is the V2 initialize call. Its label and attribute match the V1 method exactly, so
        // a change here should be mirrored there to keep the reports consistent.
        return trackSingle(
            restService.initializeAppletLauncherV2(alpId),
            "applet_launcher/initialize",
            mapOf(
                AttributeKey.ApiAlpId to (alpId ?: "")
            )
        )
    }

    override fun refreshAppletLauncherV2(alpId: String?): Single<com.google.gson.JsonElement> {
        // This is the V2 refresh call, tracked exactly like refreshAppletLauncher.
        return trackSingle(
            restService.refreshAppletLauncherV2(alpId),
            "applet_launcher/refresh",
            mapOf(AttributeKey.ApiAlpId to (alpId ?: ""))
        )
    }

    override fun getStrippedReportSeries(body: ReportConfigurationBody?): Single<StrippedReportResponse> {
        // Only the report type is recorded: the configuration body is not inspected, so no
        // ApiReportId is available. The call shares its label with getConfiguredReportSeries.
        return trackSingle(
            restService.getStrippedReportSeries(body),
            "reporting/reports/series",
            mapOf(AttributeKey.ApiReportType to REPORT_WITH_CONFIGURATION)
        )
    }

    override fun getConfiguredReportSeries(reportId: String?): Single<ReportResponse> {
        // Two attributes are recorded. For example, reportId null gives ApiReportId "" and
        // ApiReportType "report_with_configuration"; with the same label as
        // getStrippedReportSeries, only the presence of ApiReportId separates the two.
        return trackSingle(
            restService.getConfiguredReportSeries(reportId),
            "reporting/reports/series",
            mapOf(
                AttributeKey.ApiReportId to (reportId ?: ""),
                AttributeKey.ApiReportType to REPORT_WITH_CONFIGURATION
            )
        )
    }


    override fun getSectionItems(getItemSectionsItemsBody: GetItemSectionsItemsBody): Single<GetItemSectionsItemsResponse> {
        // The typed and the raw JsonElement versions of the section items call both report as
        // "item_sections" with ApiType ITEM_SECTIONS_INITIALIZATION.
        return trackSingle(
            restService.getSectionItems(getItemSectionsItemsBody),
            "item_sections",
            mapOf(AttributeKey.ApiType to ITEM_SECTIONS_INITIALIZATION)
        )
    }

    override fun getSectionItemsV2(getItemSectionsItemsBody: GetItemSectionsItemsBody): Single<JsonElement> {
        // Same label and type as getSectionItems, so the V2 raw-JSON variant is indistinguishable
        // from V1 in the tracked data.
        return trackSingle(
            restService.getSectionItemsV2(getItemSectionsItemsBody),
            "item_sections",
            mapOf(AttributeKey.ApiType to ITEM_SECTIONS_INITIALIZATION)
        )
    }

    override fun chatHandshake(actionId: String?, body: ChatHandshakeBody?): Single<com.google.gson.JsonElement> {
        // The action id is recorded as ApiActionId, with null mapped to ""; the handshake body is
        // forwarded without being inspected.
        return trackSingle(
            restService.chatHandshake(actionId, body),
            "chat_handshake",
            mapOf(AttributeKey.ApiActionId to (actionId ?: ""))
        )
    }

    override fun renameFavorite(
        favoriteId: String?,
        body: RenameFavoriteBody
    ): Single<FavoriteModel> {
        // The favorite id is not recorded here, unlike the favorite navigation calls, which attach
        // ApiFavoriteId.
        return trackSingle(
            restService.renameFavorite(favoriteId, body),
            "rename_favorite"
        )
    }

    override fun postEventResult(body: EventResultBody?): Single<JsonElement> {
        // The upstream Single is returned as it comes from restService; it is not passed to
        // trackSingle, so no label or attributes are produced for this endpoint.
        return restService.postEventResult(body)
    }


    override fun renameFavoriteV2(
        favoriteId: String?,
        body: RenameFavoriteBody?
    ): Single<FavoriteModel> {
        // V2 rename shares the "rename_favorite" label with renameFavorite and likewise records no
        // favorite id.
        return trackSingle(
            restService.renameFavoriteV2(favoriteId, body),
            "rename_favorite"
        )
    }

    override fun getResultJson(): Single<ResultResponse<OfflineGenerateResponse>> {
        // The no-argument overload reports as "offline/generate", while the overload taking a type
        // uses a longer path label, so the two overloads are reported separately.
        return trackSingle(
            restService.getResultJson(),
            "offline/generate"
        )
    }

    override fun getResultJson(type: String): Single<ResultResponse<OfflineGenerateResponse>> {
        // The type argument is forwarded but not recorded, so generation requests of different
        // types are all reported under the same path label.
        return trackSingle(
            restService.getResultJson(type),
            "api/now/v2/sg/offline/generate"
        )
    }

    override fun getOfflineResultV2(requestToken: String?): Single<ResponseBody> {
        // The raw ResponseBody is wrapped without reading it; the request token is not recorded,
        // and the V2 label carries the full path while getOfflineResult uses the short
        // "offline/retrieve".
        return trackSingle(
            restService.getOfflineResultV2(requestToken),
            "api/now/v2/sg/offline/retrieve"
        )
    }

    override fun synchronizeOfflineWriteBack(body: PostOfflineWriteBackActionsBody?): Single<JsonElement> {
        // The V1 and V2 synchronize calls get different labels, "offline/synchronize" and
        // "v2/sg/offline/synchronize", so their volumes can be compared separately.
        return trackSingle(restService.synchronizeOfflineWriteBack(body), "offline/synchronize")
    }

    override fun synchronizeOfflineWriteBackV2(body: PostOfflineWriteBackActionsBody?): Single<JsonElement> {
        return trackSingle(restService.synchronizeOfflineWriteBackV2(body), "v2/sg/offline/synchronize")
    }

    override fun preFetchDocument(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): Single<JsonElement> {
        // The V2 pre-fetch label carries the "v2/sg/" prefix; preFetchDocumentV1 reports as
        // "document/pre_fetch".
        return trackSingle(
            restService.preFetchDocument(prefetchDocumentRedirectionsBody),
            "v2/sg/document/pre_fetch"
        )
    }

    override fun getOfflineIncrementalResultV2(
        resultID: String?,
        lastFetchTs: Long?
    ): Single<ResponseBody> {
        // This shares OFFLINE_INCREMENTAL with getOfflineIncrementalResult. Neither resultID nor
        // lastFetchTs is recorded, so incremental fetches from different timestamps look
        // identical.
        return trackSingle(
            restService.getOfflineIncrementalResultV2(resultID, lastFetchTs),
            OFFLINE_INCREMENTAL
        )
    }

    override fun setScheduleOfflineFileGenerateV2(): Completable {
        // The V1 and V2 schedule calls both report as "offline/schedule_generate" through
        // trackCompletable.
        return trackCompletable(
            restService.setScheduleOfflineFileGenerateV2(),
            "offline/schedule_generate"
        )
    }

    override fun preFetchDocumentV1(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): Single<JsonElement> {
        // Kept apart from the V2 pre-fetch only by the missing "v2/sg/" prefix in its label.
        return trackSingle(
            restService.preFetchDocumentV1(prefetchDocumentRedirectionsBody),
            "document/pre_fetch"
        )
    }

    override fun getOfflineResult(requestToken: String?): Single<ResponseBody> {
        // The V1 retrieve call uses the short label; the raw ResponseBody passes through unread.
        return trackSingle(
            restService.getOfflineResult(requestToken),
            "offline/retrieve"
        )
    }

    override fun getOfflineIncrementalResult(
        resultID: String?,
        lastFetchTs: Long?
    ): Single<ResponseBody> {
        // Uses the same constant label as the V2 incremental call; the constant keeps the two
        // spellings from drifting apart.
        return trackSingle(
            restService.getOfflineIncrementalResult(resultID, lastFetchTs),
            OFFLINE_INCREMENTAL
        )
    }

    override fun setScheduleOfflineFileGenerate(): Completable {
        // Same label as setScheduleOfflineFileGenerateV2.
        return trackCompletable(
            restService.setScheduleOfflineFileGenerate(),
            "offline/schedule_generate"
        )
    }

    override fun getDailyItemsCounts(body: DailyCountersRequestBody?): Single<DailyItemsCountsResponse> {
        // The counters body is forwarded unchanged; only the calendar label is recorded.
        return trackSingle(
            restService.getDailyItemsCounts(body),
            "calendarV2/daily_indications_count"
        )
    }

    override fun getCustomMap(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> {
        // getCustomMap and getCustomMapV2 share the label "custom_map_list" and record no ids from
        // the parameter body.
        return trackSingle(
            restService.getCustomMap(parameterCustomMapBody),
            "custom_map_list"
        )
    }

    override fun getCustomMapV2(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> {
        return trackSingle(
            restService.getCustomMapV2(parameterCustomMapBody),
            "custom_map_list"
        )
    }

    /**
     * The label here is a method-style name rather than a path fragment. The map, provider and
     * document ids are forwarded but none are recorded.
     */
    override fun getCustomMapAccessToken(
        customMapId: String,
        providerId: String,
        documentId: String
    ): Single<CustomMapTokenResponse> {
        return trackSingle(
            restService.getCustomMapAccessToken(customMapId, providerId, documentId),
            "getMapBundleUrl"
        )
    }

    override fun impersonateUser(userId: String): Single<ResultResponse<ImpersonateUserResponse>> {
        // The userId is interpolated into the label, so each distinct user gives a distinct label;
        // for example, userId "u1" reports as "api/now/ui/impersonate/u1".
        return trackSingle(
            restService.impersonateUser(userId),
            "api/now/ui/impersonate/${userId}"
        )
    }

    override fun getImpersonationSession(): Single<ImpersonateRoleResponse> {
        // No arguments; the label is the full session path.
        return trackSingle(
            restService.getImpersonationSession(),
            "api/now/sg/session/current"
        )
    }

    override fun getImpersonateList(
        start: Int,
        filter: String?
    ): Single<ImpersonateListResponse> {
        // The paging start and the filter are forwarded but not recorded, so every page of the
        // impersonation user list shares one label.
        return trackSingle(
            restService.getImpersonateList(start, filter),
            "api/now/sg/impersonation/users"
        )
    }

    override fun updateIndividualNotificationPreference(
        preferenceUpdateRequest: NotificationSettingsUpdateIndividualRequest?
    ): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> {
        // The individual preference update and the category preference read share
        // "notification/preference", and no ApiHttpMethod attribute is added, so reads and writes
        // are merged.
        return trackSingle(
            restService.updateIndividualNotificationPreference(preferenceUpdateRequest),
            "notification/preference"
        )
    }

    override fun getNotificationCategoryPreference(categoryId: String?): Single<ResultResponse<NotificationCategoryPreferencesResponse>> {
        // The category id is forwarded but not recorded.
        return trackSingle(
            restService.getNotificationCategoryPreference(categoryId),
            "notification/preference"
        )
    }

    override fun getNotificationChannelPreference(): Single<ResultResponse<NotificationSettingsChannelResponse>> {
        // The channel preference read and write share one label; ApiHttpMethod "get" here and
        // "post" in postNotificationSettingsUpdate is what separates them.
        return trackSingle(
            restService.getNotificationChannelPreference(),
            "notification/preference/channel",
            mapOf(AttributeKey.ApiHttpMethod to HTTP_METHOD_GET)
        )
    }

    override fun postNotificationSettingsUpdate(updateChannelRequest: PostNotificationSettingsUpdateBody?): Completable {
        // A write to the channel preference, marked with ApiHttpMethod "post" to keep it apart
        // from the read under the same label.
        return trackCompletable(
            restService.postNotificationSettingsUpdate(updateChannelRequest),
            "notification/preference/channel",
            mapOf(AttributeKey.ApiHttpMethod to HTTP_METHOD_POST)
        )
    }

    override fun getNotificationCategories(): Single<ResultResponse<NotificationSettingsCategoriesResponse>> {
        // No arguments and no attributes.
        return trackSingle(restService.getNotificationCategories(), "preference/category")
    }

    override fun agentSchedule(userId: String?): Single<ResultResponse<List<AgentDailySchedule>>> {
        // The userId is forwarded but not recorded.
        return trackSingle(
            restService.agentSchedule(userId),
            "schedule"
        )
    }

    override fun getFavoritesList(): Single<FavoriteList> {
        // getFavoritesList and getFavoritesListV2 both report as "favorites_list".
        return trackSingle(
            restService.getFavoritesList(),
            "favorites_list"
        )
    }

    override fun getFavoritesListV2(): Single<FavoriteList> {
        return trackSingle(
            restService.getFavoritesListV2(),
            "favorites_list"
        )
    }

    override fun createFavorite(createFavoriteBody: CreateFavoriteBody): Single<FavoriteModel> {
        // The V1 and V2 create calls share "add_favorite"; the V1 body is non-null, the V2 body
        // nullable, and neither is inspected.
        return trackSingle(
            restService.createFavorite(createFavoriteBody),
            "add_favorite"
        )
    }

    override fun createFavoriteV2(createFavoriteBody: CreateFavoriteBody?): Single<FavoriteModel> {
        return trackSingle(
            restService.createFavoriteV2(createFavoriteBody),
            "add_favorite"
        )
    }

    override fun deleteFavoriteModel(favoriteId: String): Completable {
        // The V1 id is non-null and the V2 id nullable, but neither delete call records the
        // favorite id, so both report only "delete_favorite".
        return trackCompletable(
            restService.deleteFavoriteModel(favoriteId),
            "delete_favorite"
        )
    }

    override fun deleteFavoriteModelV2(favoriteId: String?): Completable {
        return trackCompletable(
            restService.deleteFavoriteModelV2(favoriteId),
            "delete_favorite"
        )
    }

    /**
     * All three favorite navigation calls report as "favorite" with the favorite id, with
     * null mapped to an empty string. The time zone is not recorded.
     */
    override fun postNavigateToFavoriteV2(
        favoriteId: String?,
        body: NavigateToFavoriteBody?,
        timeZoneId: String?
    ): Single<JsonElement> {
        // The navigation body is forwarded without being inspected; only the favorite id reaches
        // the attributes.
        return trackSingle(
            restService.postNavigateToFavoriteV2(favoriteId, body, timeZoneId),
            "favorite",
            mapOf(AttributeKey.ApiFavoriteId to (favoriteId ?: ""))
        )
    }

    override fun navigateToFavoriteV2(favoriteId: String?, timeZoneId: String?): Single<JsonElement> {
        return trackSingle(
            restService.navigateToFavoriteV2(favoriteId, timeZoneId),
            "favorite",
            mapOf(AttributeKey.ApiFavoriteId to (favoriteId ?: ""))
        )
    }

    override fun navigateToFavorite(favoriteId: String?, timeZoneId: String?): Single<JsonElement> {
        return trackSingle(
            restService.navigateToFavorite(favoriteId, timeZoneId),
            "favorite",
            mapOf(AttributeKey.ApiFavoriteId to (favoriteId ?: ""))
        )
    }

    override fun postMobileScriptInclude(
        body: JsonObject?,
        scope: String
    ): Single<Response<JsonElement>> {
        // The emitted value is a retrofit2 Response, so the HTTP status travels inside the value
        // that trackSingle sees; the scope argument is not recorded.
        return trackSingle(
            restService.postMobileScriptInclude(body, scope),
            "mobile_script_include"
        )
    }

    override fun sendAnalytic(streamId: String?, eventSampleMap: Map<String, String>?): Completable {
        // The call that sends analytics is itself tracked as a Completable; the stream id and the
        // event map are forwarded but not recorded.
        return trackCompletable(
            restService.sendAnalytic(streamId, eventSampleMap),
            "ua/analytics/sendAnalytic"
        )
    }

    override fun gcfPostAnalytics(
        streamId: String?,
        body: GcfPostAnalyticBody
    ): Completable {
        // The stream id and body are forwarded, and only the label is recorded.
        return trackCompletable(
            restService.gcfPostAnalytics(streamId, body),
            "ua_gcf/postAnalytic"
        )
    }


    override fun getAnalyticsSettings(includeConsentSettings: Boolean): Single<ResultResponse<AnalyticsProperties>> {
        // The includeConsentSettings flag is forwarded but not recorded, so settings loads with
        // and without consent data look the same.
        return trackSingle(
            restService.getAnalyticsSettings(includeConsentSettings),
            "analytics/settings"
        )
    }

    override fun isAnalyticsFrameworkDisabled(): Single<AnalyticsFrameworkDisabledResult> {
        // No arguments; the result type carries the disabled state, which is not inspected here.
        return trackSingle(
            restService.isAnalyticsFrameworkDisabled(),
            "ua/analytics/frameworkdisabled"
        )
    }

    override fun publishSGRefinement(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?
    ): Completable {
        // The refinement label begins with "search/", while the clicked and autocomplete signal
        // labels start at "analytics/"; all three record no attributes.
        return trackCompletable(
            restService.publishSGRefinement(searchContextApplicationId, searchConfigId, searchTerm),
            "search/analytics/publish/refinement"
        )
    }

    override fun publishClickedSignal(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?,
        searchRank: Int,
        clickedSignal: ClickedSignal?
    ): Completable {
        // The rank and clicked signal are forwarded, but none of the search context reaches the
        // tracking call.
        return trackCompletable(
            restService.publishClickedSignal(
                searchContextApplicationId,
                searchConfigId,
                searchTerm,
                searchRank,
                clickedSignal
            ),
            "analytics/publish/resultclicked"
        )
    }

    override fun publishAutocompleteSignal(autoCompleteSignal: AutoCompleteSignal): Completable {
        // The autocomplete signal body is forwarded unchanged.
        return trackCompletable(
            restService.publishAutocompleteSignal(autoCompleteSignal),
            "analytics/publish/autocomplete"
        )
    }

    override fun getPreferenceJson(): Single<ResultResponse<UserPreferencesBody>> {
        // getPreferenceJson and getUserPreferences share the label "preferences", and
        // setUserPreferences uses it too.
        return trackSingle(
            restService.getPreferenceJson(),
            "preferences"
        )
    }

    override fun getUserPreferences(): Single<ResultResponse<UserPreferencesBody>> {
        return trackSingle(
            restService.getUserPreferences(),
            "preferences"
        )
    }

    override fun setUserPreferences(userPreferencesBody: UserPreferencesBody): Completable {
        // The ApiSysparm value is a fixed literal attached on every write, whatever the body
        // holds. This attribute is the only thing that separates preference writes from the two
        // reads under the same label.
        return trackCompletable(
            restService.setUserPreferences(userPreferencesBody),
            "preferences",
            mapOf(AttributeKey.ApiSysparm to "glide.sg.offline.scheduled_download.enabled")
        )
    }

    override fun getMentions(
        atMentionRedirectUrl: String,
        term: String,
        limit: Int
    ): Single<MentionResponse> {
        // The redirect URL, term and limit are forwarded but not recorded.
        return trackSingle(
            restService.getMentions(atMentionRedirectUrl, term, limit),
            "searchUsersForMention"
        )
    }

    override fun changeNotificationState(
        platform: String,
        pushAppName: String,
        state: String,
        body: UpdateNotificationStateBody
    ): Single<ResultResponse<NotificationOperationResult>> {
        // Three path arguments are interpolated into the label; for example, platform "p",
        // pushAppName "a" and state "s" give "push/p/a/notifications/status/s". Each distinct
        // state is therefore reported under a distinct label.
        return trackSingle(
            restService.changeNotificationState(platform, pushAppName, state, body),
            "push/${platform}/${pushAppName}/notifications/status/${state}"
        )
    }

    override fun getPushNotifications(
        platform: String,
        pushAppName: String,
        types: String,
        offset: Int,
        limit: Int
    ): Single<ResultResponse<PushNotificationsList>> {
        // Only platform and app name enter the label; types, offset and limit do not, so every
        // page of the notification list reports under the same label.
        return trackSingle(
            restService.getPushNotifications(platform, pushAppName, types, offset, limit),
            "push/${platform}/${pushAppName}/notifications"
        )
    }

    override fun removeNotifications(
        platform: String,
        pushAppName: String,
        types: String,
        commaSeparatedRequestIds: String?
    ): Single<ResultResponse<NotificationOperationResult>> {
        // A non-blank id list without separators means a single notification is deleted
        val isSingle = commaSeparatedRequestIds
            ?.takeIf { it.isNotBlank() }
            ?.split(",")?.size == 1

        // isSingle traced: null ids end the safe-call chain with null, and null == 1 is false,
        // giving "false"; a blank string is dropped by takeIf, giving "false"; "a" splits to one
        // part, giving "true"; "a,b" gives two parts, so "false"; "a," also gives "false", because
        // split keeps the trailing empty part.
        return trackSingle(
            restService.removeNotifications(
                platform,
                pushAppName,
                types,
                commaSeparatedRequestIds
            ),
            "push/${platform}/${pushAppName}/notifications/remove",
            mapOf(AttributeKey.NotificationsDeleteIsSingle to isSingle.toString())
        )
    }

    override fun fetchAutocompleteSuggestions(
        globalSearchConfigId: String,
        globalSearchTerm: String?
    ): Single<GlobalSearchAutoCompleteResponse> {
        // The fetch and removeAutocomplete share "search/autocomplete", and no method attribute
        // separates them.
        return trackSingle(
            restService.fetchAutocompleteSuggestions(globalSearchConfigId, globalSearchTerm),
            "search/autocomplete"
        )
    }

    override fun removeAutocomplete(globalSearchConfigId: String, globalSearchTerm: String): Completable {
        // Reported under the same label as fetchAutocompleteSuggestions, through trackCompletable.
        return trackCompletable(
            restService.removeAutocomplete(globalSearchConfigId, globalSearchTerm),
            "search/autocomplete"
        )
    }

    override fun getFiltersView(sgFilterResponse: SGFilterRequest?, documentId: String?): Single<SGFilterResponse> {
        // The documentId is forwarded but not recorded.
        return trackSingle(
            restService.getFiltersView(sgFilterResponse, documentId),
            "filter"
        )
    }


    override fun launchButtonPressed(payload: String?): Single<JsonElement> {
        // The payload is forwarded but not recorded.
        return trackSingle(
            restService.launchButtonPressed(payload),
            "deeplink/launch_button"
        )
    }

    override fun getMobileDeeplinkRedirectResponse(payload: String?): Single<RedirectionResponse> {
        // Separated from launchButtonPressed only by the label suffix.
        return trackSingle(
            restService.getMobileDeeplinkRedirectResponse(payload),
            "deeplink/redirect"
        )
    }

    override fun postPushNotificationDeactivate(
        appName: String,
        request: PostPushNotificationDeactivateBody
    ): Completable {
        // String.format with a single %s gives the same text as a string template; for example,
        // appName "x" becomes "push/x/removeInstallation".
        return trackCompletable(
            restService.postPushNotificationDeactivate(appName, request),
            "push/%s/removeInstallation".format(appName)
        )
    }

    override fun registerPushInstallation(
        pushAppName: String,
        request: PostPushNotificationRegistrationBody
    ): Completable {
        // The app name is interpolated into the label, so installations for different push apps
        // report separately.
        return trackCompletable(
            restService.registerPushInstallation(pushAppName, request),
            "push/${pushAppName}/installation"
        )
    }

    override fun sendPushAction(pushActionBody: PushActionBody): Single<AlertResponse> {
        // The action body is forwarded; the label is fixed.
        return trackSingle(
            restService.sendPushAction(pushActionBody),
            "push/action"
        )
    }

    override fun markPushNotificationRead(
        pushAppName: String,
        payload: PostPushMarkReadBody?
    ): Completable {
        // The format call places pushAppName in the path, in the same way as
        // postPushNotificationDeactivate.
        return trackCompletable(
            restService.markPushNotificationRead(pushAppName, payload),
            "push/%s/markRead".format(pushAppName)
        )
    }

    override fun updateBadgeCountState(
        pushAppName: String,
        request: BadgeCountStateBody
    ): Single<ResultResponse<BadgeCountStateResponse>> {
        // The platform segment of this label is a fixed literal, whereas the other push labels
        // take the platform from an argument; only pushAppName varies.
        return trackSingle(
            restService.updateBadgeCountState(pushAppName, request),
            "push/Google/${pushAppName}/badge/count/state"
        )
    }

    override fun getBadgeCount(badgeCountIds: String): Single<BadgeCountsModel> {
        // The ids string is forwarded but not recorded, so all badge count requests share one
        // label.
        return trackSingle(
            restService.getBadgeCount(badgeCountIds),
            "badge_counts"
        )
    }

    override fun sgTransactionInformation(request: TransactionInformationRequest): Single<List<TransactionInformation>> {
        // The request is forwarded unchanged, and the result is a list emitted as one value.
        return trackSingle(
            restService.sgTransactionInformation(request),
            "transaction_info"
        )
    }

    override fun getVisualizationMetadata(body: GetVisualizationMetadataRequestBody): Single<VisualizationsMetadataResponse> {
        // The metadata body is forwarded; only the label is recorded.
        return trackSingle(
            restService.getVisualizationMetadata(body),
            "visualizations_metadata"
        )
    }

    override fun getMenuItem(
        screenAlertRedirectionModel: ScreenAlertRedirectionModel,
        screenId: String
    ): Single<ScreenAlertResponseModel> {
        // Neither the redirection model nor the screenId is recorded.
        return trackSingle(
            restService.getMenuItem(screenAlertRedirectionModel, screenId),
            "alert"
        )
    }

    override fun getDocument(url: String?): Single<JsonElement> {
        // The url argument is not recorded, so every document fetched by URL reports under one
        // label.
        return trackSingle(
            restService.getDocument(url),
            "ulink/document"
        )
    }



    override fun getGroup(
        getGroupBody: GetGroupBody?,
        groupId: String?,
        documentId: String?
    ): Single<com.google.gson.JsonElement> {
        // The document id, not the group id, is recorded as ApiDocumentId, with null mapped to "".
        return trackSingle(
            restService.getGroup(getGroupBody, groupId, documentId),
            "group",
            mapOf(AttributeKey.ApiDocumentId to (documentId ?: ""))
        )
    }

    override fun getGroupV2(
        getGroupBody: GetGroupBody?,
        groupId: String?,
        documentId: String?
    ): Single<com.google.gson.JsonElement> {
        // The V2 group call matches getGroup in label and attribute.
        return trackSingle(
            restService.getGroupV2(getGroupBody, groupId, documentId),
            "group",
            mapOf(AttributeKey.ApiDocumentId to (documentId ?: ""))
        )
    }

    override fun postDocumentV1(
        postDocumentBody: PostDocumentBody?,
        documentId: String?
    ): Single<com.google.gson.JsonElement> {
        // postDocumentV1 and postDocument share "document" and ApiDocumentId, so the version is
        // not visible in the tracked data.
        return trackSingle(
            restService.postDocumentV1(postDocumentBody, documentId),
            "document",
            mapOf(AttributeKey.ApiDocumentId to (documentId ?: ""))
        )
    }

    override fun postDocument(
        postDocumentBody: PostDocumentBody?,
        documentId: String?
    ): Single<com.google.gson.JsonElement> {
        // The document id falls back to "" when null, so the attribute is always present.
        return trackSingle(
            restService.postDocument(postDocumentBody, documentId),
            "document",
            mapOf(AttributeKey.ApiDocumentId to (documentId ?: ""))
        )
    }

    override fun getReferenceList(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> {
        // getReferenceList and getReferenceListV2 both report as "reference_list" with no
        // attributes.
        return trackSingle(
            restService.getReferenceList(parameterReferenceListBody),
            "reference_list"
        )
    }

    override fun getReferenceListV2(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> {
        return trackSingle(
            restService.getReferenceListV2(parameterReferenceListBody),
            "reference_list"
        )
    }

    override fun addNewItem(recordBody: RecordBody): Single<com.google.gson.JsonElement> {
        // The label uses a capitalised word style unlike most path-style labels here; the record
        // body is not inspected.
        return trackSingle(
            restService.addNewItem(recordBody),
            "Record_Document"
        )
    }

    override fun getSectionsForQuestion(pollId: String): Single<GeniusResultsTemplateModel> {
        // The pollId is forwarded but not appended, so the label is the fixed path ending in a
        // slash.
        return trackSingle(
            restService.getSectionsForQuestion(pollId),
            "/api/now/sg/search/genius/"
        )
    }

    override fun changeVariant(variantRequestBody: VariantRequestBody): Single<ChangeVariantResponse> {
        // The variant body is forwarded; the label is fixed.
        return trackSingle(
            restService.changeVariant(variantRequestBody),
            "variant"
        )
    }

    override fun updateEvroTixSettings(updateUserConsentBody: UpdateUserConsentBody): Single<ResultResponse<EvroTixRequirements>> {
        // The consent body is forwarded; only the label is recorded.
        return trackSingle(
            restService.updateEvroTixSettings(updateUserConsentBody),
            "now/consent/update"
        )
    }

    override fun getReferenceInputDisplayValues(referenceInputDisplayValuesRequest: ReferenceInputDisplayValuesRequestBody): Single<JsonElement> {
        // The request body is forwarded and not inspected.
        return trackSingle(
            restService.getReferenceInputDisplayValues(referenceInputDisplayValuesRequest),
            "Reference_Input_DisplayValues"
        )
    }

    override fun postWriteBackV2(body: PostWriteBackActionBody?, actionId: String?, reauthToken: String?): Single<JsonElement> {
        // postWriteBackV2 and postWriteBack share "writeback" and ApiActionId, although V2 emits
        // raw JSON and V1 an AlertResponse. The reauth token is forwarded but not recorded.
        return trackSingle(
            restService.postWriteBackV2(body, actionId, reauthToken),
            "writeback",
            mapOf(AttributeKey.ApiActionId to (actionId ?: ""))
        )
    }

    override fun postWriteBack(body: PostWriteBackActionBody?, actionId: String?, reauthToken: String?): Single<AlertResponse> {
        // Same label and attribute as the V2 write-back; only the action id, with null mapped to
        // "", reaches the attributes.
        return trackSingle(
            restService.postWriteBack(body, actionId, reauthToken),
            "writeback",
            mapOf(AttributeKey.ApiActionId to (actionId ?: ""))
        )
    }

    /**
     * Most of these constants are attribute values for ApiType, ApiReportType or ApiHttpMethod;
     * OFFLINE_INCREMENTAL is the one used as a label, shared by both incremental calls.
     */
    companion object {

        /**
         * Used as the ApiType value for getList; it equals the list label string but is recorded
         * as an attribute.
         */
        private const val LIST = "list"
        private const val ITEM_SECTIONS_INITIALIZATION = "item_sections_initialize"
        private const val REPORT_WITH_CONFIGURATION = "report_with_configuration"
        private const val SEARCH_LIST = "search_list"
        /**
         * The label shared by getOfflineIncrementalResult and getOfflineIncrementalResultV2.
         */
        private const val OFFLINE_INCREMENTAL = "offline/incremental"
        /**
         * Lowercase method names recorded under ApiHttpMethod to split the two channel preference
         * calls.
         */
        private const val HTTP_METHOD_GET = "get"
        private const val HTTP_METHOD_POST = "post"
    }
}
