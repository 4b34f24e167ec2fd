/*
 * Declares the client's REST endpoints as a Retrofit service interface, with Retrofit generating
 * the implementation at runtime for a configured base URL. Each method maps to one HTTP call, and
 * its annotations supply the verb, relative path, query parameters, headers and JSON body. Results
 * come back as RxJava Single or Completable values, so nothing is sent until a subscriber
 * subscribes, and each subscription makes its own request. Many endpoints come in pairs whose
 * paths differ only by a v2 segment. Untyped responses are returned as Gson JsonElement for the
 * caller to parse, while session, authentication and converters belong to the Retrofit and OkHttp
 * setup that creates the instance.
 */
package app.mobile;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult;
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody;
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody;
import com.zennetec.sdk.rest.bodies.DailyCountersRequestBody;
import com.zennetec.sdk.rest.bodies.GcfPostAnalyticBody;
import com.zennetec.sdk.rest.bodies.GetGroupBody;
import com.zennetec.sdk.rest.bodies.GetItemSectionsItemsBody;
import com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody;
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest;
import com.zennetec.sdk.rest.bodies.ParameterCustomMapBody;
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody;
import com.zennetec.sdk.rest.bodies.PostDocumentBody;
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody;
import com.zennetec.sdk.rest.bodies.PostItemBody;
import com.zennetec.sdk.rest.bodies.PostListBody;
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody;
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody;
import com.zennetec.sdk.rest.bodies.PostPushMarkReadBody;
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody;
import com.zennetec.sdk.rest.bodies.PostSearchListBody;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody;
import com.zennetec.sdk.rest.bodies.PushActionBody;
import com.zennetec.sdk.rest.bodies.RecordBody;
import com.zennetec.sdk.rest.bodies.ReferenceInputDisplayValuesRequestBody;
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody;
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody;
import com.zennetec.sdk.rest.bodies.SGFilterRequest;
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest;
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody;
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody;
import com.zennetec.sdk.rest.bodies.UserPreferencesBody;
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody;
import com.zennetec.sdk.rest.bodies.VariantRequestBody;
import com.zennetec.sdk.rest.models.TransactionInformation;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse;
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.events.EventResultBody;
import com.zennetec.sdk.rest.models.general.BadgeCountsModel;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse;
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult;
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList;
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse;
import com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody;
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.rest.responces.EvroTixRequirements;
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse;
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult;
import com.zennetec.sdk.rest.responces.ListResponse;
import com.zennetec.sdk.rest.responces.MentionResponse;
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse;
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse;
import com.zennetec.sdk.rest.responces.RedirectionResponse;
import com.zennetec.sdk.rest.responces.ReportResponse;
import com.zennetec.sdk.rest.responces.ResultResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.rest.responces.StrippedReportResponse;
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse;
import com.zennetec.sdk.rest.responces.UserResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;
import com.zennetec.sdk.properties.AnalyticsProperties;
import app.impersonation.ImpersonateUserResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import okhttp3.ResponseBody;

/**
 * Paths without a leading slash are appended to the base URL's path. Paths starting with "/", such
 * as the consent, analytics and notification preference calls, resolve from the host root and drop
 * any path in the base URL. The two styles only reach the same place when the base URL has no path
 * beyond the host.
 */
public interface MobileApi {

    /**
     * The caller's string is sent verbatim in the X-Mobile-Event header. Retrofit skips a header
     * whose value is null, so passing null sends no header rather than an empty one.
     * getUserClientV2 below takes the same header and returns the same UserClientModel type.
     */
    @GET("api/now/sg/user_client")
    Single<UserClientModel> getUserClient(@Header("X-Mobile-Event") String mobileEvent);

    @GET("api/now/v2/sg/user_client")
    Single<UserClientModel> getUserClientV2(@Header("X-Mobile-Event") String mobileEvent);

    /**
     * The ScreenAlertRedirectionModel becomes the JSON body and ScreenId goes into the query
     * string. For screenId "abc" the URL is api/now/sg/alert?ScreenId=abc, and a null screenId
     * leaves the parameter out.
     */
    @POST("api/now/sg/alert")
    Single<ScreenAlertResponseModel> getMenuItem(@Body ScreenAlertRedirectionModel request,
                                                 @Query("ScreenId") String screenId);

    @GET("api/now/sg/properties")
    Single<ServerPropertiesResponse> getServerProperties();

    @POST("api/now/sg/validate_credentials")
    Single<ValidateCredentialsResponse> login(@Body ValidateCredentialsBody validateCredentialsBody);

    @GET("api/now/sg/applications")
    Single<ApplicationsResponse> getApplications();

    /**
     * getList and searchList use the same path and the same ListId query key. The request differs
     * only by its body shape: PostListBody here, PostSearchListBody below.
     */
    @POST("api/now/sg/list")
    Single<ListResponse> getList(@Body PostListBody body, @Query("ListId") String listId);

    @POST("api/now/sg/list")
    Single<ListResponse> searchList(@Body PostSearchListBody body, @Query("ListId") String listId);

    /**
     * Uses its own filter_list path but keeps the ListId query key and the ListResponse result of
     * the two list calls above, so all three results can be handled the same way.
     */
    @POST("api/now/sg/filter_list")
    Single<ListResponse> getFilteredList(@Body PostFilterSearchListBody body,
                                         @Query("ListId") String listId);

    /**
     * Applet launcher calls name the launcher through applet_launcher_id. Initialize and refresh
     * return raw JsonElement for the caller to interpret, while the feed and model calls below map
     * directly to AlpFeeds and AlpModel.
     */
    @GET("api/now/sg/applet_launcher/initialize")
    Single<JsonElement> initializeAppletLauncher(@Query("applet_launcher_id") String appletLauncherId);

    /**
     * Takes the same query as initializeAppletLauncher but uses the v2 path. The result stays
     * untyped, so the caller parses whatever that path returns.
     */
    @GET("api/now/v2/sg/applet_launcher/initialize")
    Single<JsonElement> initializeAppletLauncherV2(@Query("applet_launcher_id") String appletLauncherId);

    @GET("api/now/sg/applet_launcher/refresh")
    Single<JsonElement> refreshAppletLauncher(@Query("applet_launcher_id") String appletLauncherId);

    @GET("api/now/v2/sg/applet_launcher/refresh")
    Single<JsonElement> refreshAppletLauncherV2(@Query("applet_launcher_id") String appletLauncherId);

    @GET("api/now/sg/applet_launcher/feed")
    Single<AlpFeeds> getAlpFeeds(@Query("applet_launcher_id") String appletLauncherId);

    @GET("api/now/sg/applet_launcher")
    Single<AlpModel> getAlpModel(@Query("applet_launcher_id") String appletLauncherId);

    /**
     * The leading slash makes this path resolve from the host root. appName is percent-encoded and
     * placed into {appName}, so appName "myapp" gives /api/now/v1/push/myapp/installation.
     */
    @POST("/api/now/v1/push/{appName}/installation")
    Completable registerPushInstallation(@Path("appName") String appName, @Body PostPushNotificationRegistrationBody body);

    /**
     * The platform segment is fixed to Google here, whereas changeNotificationState takes the
     * platform as an argument. The Completable reports only success or error and drops any
     * response body.
     */
    @PUT("api/now/push/Google/{pushApplicationName}/notification/status/read")
    Completable markPushNotificationRead(@Path("pushApplicationName") String pushApplicationName, @Body PostPushMarkReadBody body);


    /**
     * The user id fills {user_id}. The schedule list arrives inside a ResultResponse wrapper, not
     * at the top level of the result.
     */
    @GET("api/now/sg/schedule/{user_id}")
    Single<ResultResponse<List<AgentDailySchedule>>> agentSchedule(@Path("user_id") String userId);

    /**
     * The stream id goes in sysparm_streamid, and the converter writes the map as the body: one
     * object whose keys and values are all strings. Non-string event data must be turned into
     * strings before it goes into the map.
     */
    @POST("/api/now/v1/ua/analytics/sendAnalytic")
    Completable sendAnalytic(@Query("sysparm_streamid") String stream, @Body Map<String, String> eventData);

    /**
     * Sends the consent choices in UpdateUserConsentBody and returns EvroTixRequirements wrapped
     * in ResultResponse.
     */
    @POST("/api/now/consent/update")
    Single<ResultResponse<EvroTixRequirements>> updateEvroTixSettings(@Body UpdateUserConsentBody consentSettings);

    @GET("/api/now/ui/user/current_user")
    Single<UserResponse> getCurrentUser();

    /**
     * logout.do is requested as a plain GET. The Completable tells the caller only whether a
     * successful response came back.
     */
    @GET("logout.do")
    Completable logout();

    /**
     * All three identifiers travel as query parameters (externalId, providerId and documentId).
     * Any of them that is null is left out of the URL instead of being sent empty.
     */
    @GET("api/now/sg_custom_map/token")
    Single<CustomMapTokenResponse> getCustomMapAccessToken(@Query("externalId") String externalId, @Query("providerId") String providerId, @Query("documentId") String docId);

    @POST("api/now/sg/reference_input/display_values")
    Single<JsonElement>getReferenceInputDisplayValues(@Body ReferenceInputDisplayValuesRequestBody referenceInputDisplayValuesRequestBody);

    @POST("api/now/sg/chat_handshake/{actionId}")
    Single<JsonElement> chatHandshake(@Path("actionId") String actionId, @Body ChatHandshakeBody chatHandshakeBody);

    @POST("api/now/sg/record/document")
    Single<JsonElement> addNewItem(@Body RecordBody recordBody);

    /**
     * The action id goes in the ActionId query parameter and the token in the Reauth-Token header.
     * Passing null for the token omits the header entirely.
     */
    @POST("api/now/sg/writeback")
    Single<AlertResponse> postWriteBack(@Body PostWriteBackActionBody writeBackBody, @Query("ActionId") String actionId, @Header("Reauth-Token") String reauthToken);

    /**
     * Takes exactly the same arguments as postWriteBack, but returns raw JsonElement instead of
     * AlertResponse and leaves the result shape to the caller.
     */
    @POST("api/now/v2/sg/writeback")
    Single<JsonElement> postWriteBackV2(@Body PostWriteBackActionBody writeBackBody, @Query("ActionId") String actionId, @Header("Reauth-Token") String reauthToken);

    /**
     * RecordId travels as a query parameter alongside the PostItemBody. postItemV2 below sends the
     * identical request shape to the v2 path.
     */
    @POST("api/now/sg/item")
    Single<JsonElement> postItem(@Body PostItemBody items, @Query("RecordId") String recordId);

    @POST("api/now/v2/sg/item")
    Single<JsonElement> postItemV2(@Body PostItemBody items, @Query("RecordId") String recordId);

    /**
     * The query key is DocumentId, although the Java parameter is named document.
     */
    @POST("api/now/sg/filter")
    Single<SGFilterResponse> getFiltersView(@Body SGFilterRequest sgFilterRequest, @Query("DocumentId") String document);

    /**
     * All badge ids go in one sysparm_badge_count_ids value, so any joining of several ids into
     * that string happens before this call.
     */
    @GET("api/now/sg/badge_count")
    Single<BadgeCountsModel> getBadgeCount(@Query("sysparm_badge_count_ids") String badgeCountIds);

    /**
     * sendBatchRequest and batchRequestJson both post to api/now/v1/batch. This one uses the typed
     * BatchRequestBody and BatchResponse, while the other sends and returns raw JSON.
     */
    @POST("api/now/v1/batch")
    Single<BatchResponse> sendBatchRequest(@Body BatchRequestBody batchRequestBody);

    /**
     * Both section initialize calls take the same GetItemSectionsItemsBody, but only this path
     * yields the typed GetItemSectionsItemsResponse.
     */
    @POST("api/now/sg/section/initialize")
    Single<GetItemSectionsItemsResponse> getSectionItems(@Body GetItemSectionsItemsBody sectionItemsRequest);

    @POST("api/now/v2/sg/section/initialize")
    Single<JsonElement> getSectionItemsV2(@Body GetItemSectionsItemsBody sectionItemsRequest);

    /**
     * The boolean is sent as the text true or false in include_consent_settings. Because it is
     * primitive it is always present, unlike String query values, which vanish when null.
     */
    @GET("api/now/sg/analytics/settings")
    Single<ResultResponse<AnalyticsProperties>> getAnalyticsSettings(@Query("include_consent_settings") boolean isConsentAPIEnabled);

    /**
     * Returns AlertResponse, the same type postWriteBack yields, so both results can go through
     * one handler.
     */
    @POST("api/now/sg/push/action")
    Single<AlertResponse> sendPushAction(@Body PushActionBody pushActionBody);

    /**
     * Retrofit fills the placeholders by name, not by argument order. For platform "Google",
     * appName "app" and state "read" the path becomes
     * api/now/push/Google/app/notification/status/read, which matches the fixed path used by
     * markPushNotificationRead.
     */
    @PUT("api/now/push/{platform}/{appName}/notification/status/{state}")
    Single<ResultResponse<NotificationOperationResult>> changeNotificationState(@Path("platform") String platform,
                                                                                @Path("appName") String appName,
                                                                                @Path("state") String state,
                                                                                @Body UpdateNotificationStateBody stateBody);

    /**
     * Paging uses sysparm_offset and sysparm_limit. Both are primitive ints and always sent:
     * offset 20 with limit 10 asks the server to skip 20 entries and return at most 10. types is a
     * single string and is dropped when null.
     */
    @GET("api/now/push/{platform}/{appName}/notifications")
    Single<ResultResponse<PushNotificationsList>> getPushNotifications(@Path("platform") String platform,
                                                                       @Path("appName") String appName,
                                                                       @Query("types")String types,
                                                                       @Query("sysparm_offset")int offset,
                                                                       @Query("sysparm_limit")int limit);

    /**
     * Issued as a DELETE with no body. Which notifications are affected is given only by the types
     * and mobileRequestIds query strings, and a null value drops its parameter.
     */
    @DELETE("api/now/push/{platform}/{appName}/notification/remove")
    Single<ResultResponse<NotificationOperationResult>> removeNotifications(@Path("platform") String platform,
                                                                            @Path("appName") String appName,
                                                                            @Query("types")String types,
                                                                            @Query("mobileRequestIds")String mobileRequestIds);


    // --- User Preference endpoints ---

    @POST("/api/now/sg/preferences")
    Completable setUserPreferences(@Body UserPreferencesBody preferences);

    /**
     * The notification preference calls here and below all use leading-slash paths, so they
     * resolve from the host root whatever path the base URL carries.
     */
    @GET("/api/now/v1/notification/preference/category")
    Single<ResultResponse<NotificationSettingsCategoriesResponse>> getNotificationCategories();

    @GET("/api/now/v1/notification/preference/channel")
    Single<ResultResponse<NotificationSettingsChannelResponse>> getNotificationChannelPreference();

    /**
     * The same channel path serves reads through the GET above and updates through this POST. The
     * update yields no body, only completion or error.
     */
    @POST("/api/now/v1/notification/preference/channel")
    Completable postNotificationSettingsUpdate(@Body PostNotificationSettingsUpdateBody settingsUpdateBody);

    /**
     * category carries the category id. A null id omits the parameter and requests the bare
     * preference path.
     */
    @GET("/api/now/v1/notification/preference")
    Single<ResultResponse<NotificationCategoryPreferencesResponse>> getNotificationCategoryPreference(@Query("category") String categoryId);

    /**
     * Posts to the same path that getNotificationCategoryPreference reads from. It sends one
     * change and receives UpdateIndividualNotificationPreferenceResponse wrapped in
     * ResultResponse.
     */
    @POST("/api/now/v1/notification/preference")
    Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> updateIndividualNotificationPreference(@Body NotificationSettingsUpdateIndividualRequest updateIndividualRequest);

    @GET("/api/now/v1/ua/analytics/frameworkdisabled")
    Single<AnalyticsFrameworkDisabledResult> isAnalyticsFrameworkDisabled();

    /**
     * As in markPushNotificationRead, the platform segment is fixed to Google, and
     * pushApplicationName fills the remaining placeholder.
     */
    @PUT("api/now/push/Google/{pushApplicationName}/badge/count/state")
    Single<ResultResponse<BadgeCountStateResponse>> updateBadgeCountState(@Path("pushApplicationName") String pushApplicationName,
                                                                           @Body BadgeCountStateBody stateBody);

    /**
     * Counterpart to registerPushInstallation: it keeps the /api/now/v1/push/{appName} prefix but
     * ends in removeInstallation instead of installation.
     */
    @POST("/api/now/v1/push/{appName}/removeInstallation")
    Completable postPushNotificationDeactivate(@Path("appName") String appName, @Body PostPushNotificationDeactivateBody body);



    // Search endpoints

    @GET("api/now/search/suggestions")
    Single<GlobalSearchSuggestionsResult> getSuggestions(@Query("sysparm_term") String term,
                                                         @Query("sysparm_search_context_config_id") String searchConfigId,
                                                         @Query("sysparm_search_sources") String sysparm_search_sources);

    /**
     * The search config id goes in sysparm_search_config here, while getSuggestions above sends it
     * as sysparm_search_context_config_id. sysparm_disable_spell_check is a primitive boolean and
     * always sent, whereas a null sysparm_next_token or app config is omitted.
     */
    @GET("api/now/sg/search")
    Single<GlobalSearchResultsResponse> globalSearch(@Query("sysparm_term") String term,
                                                     @Query("sysparm_search_config") String searchConfigId,
                                                     @Query("sysparm_sources") String sysparm_sources,
                                                     @Query("sysparm_next_token") String sysparm_next_token,
                                                     @Query("sysparm_disable_spell_check") boolean sysparm_disable_spell_check,
                                                     @Query("sysparm_search_app_config") String sysparm_search_app_config);


    /**
     * The Java parameter pollID fills the {pollId} placeholder; only the annotation's name has to
     * match the path.
     */
    @GET("/api/now/sg/search/genius/{pollId}")
    Single<GeniusResultsTemplateModel> getSectionsForQuestion(@Path("pollId") String pollID);


    /**
     * This call and removeAutocomplete below share the path and both query names, and differ only
     * in HTTP method. The GET returns GlobalSearchAutoCompleteResponse, while the DELETE returns
     * only completion.
     */
    @GET("api/now/sg/search/autocomplete")
    Single<GlobalSearchAutoCompleteResponse> fetchAutocompleteSuggestions(@Query("sysparm_search_config") String searchConfigId,
                                                                          @Query("sysparm_term") String term);
    @DELETE("api/now/sg/search/autocomplete")
    Completable removeAutocomplete(@Query("sysparm_search_config") String searchConfigId,
                                                     @Query("sysparm_term") String term);

    /**
     * Combines query parameters with a body: context, config, term and rank go in the URL, and
     * ClickedSignal goes in the body. sysparm_click_rank is a primitive int, so rank 3 always adds
     * sysparm_click_rank=3.
     */
    @PUT("/api/now/sg/search/analytics/publish/resultclicked")
    Completable publishClickedSignal(@Query("sysparm_search_context_application_id") String sysparm_search_context_application_id,
                                     @Query("sysparm_search_config") String sysparm_search_config,
                                     @Query("sysparm_term") String sysparm_term,
                                     @Query("sysparm_click_rank") int sysparm_click_rank,
                                     @Body ClickedSignal clickedSignal);

    @POST("/api/now/sg/search/analytics/publish/autocomplete")
    Completable publishAutocompleteSignal(@Body AutoCompleteSignal autoCompleteSignal);

    @PUT("/api/now/sg/search/analytics/publish/refinement")
    Completable publishSGRefinement(@Query("sysparm_search_context_application_id") String sysparm_search_context_application_id,
                                    @Query("sysparm_search_config") String sysparm_search_config,
                                    @Query("sysparm_term") String sysparm_term);

    // Offline
    @GET("api/now/sg/offline/incremental/{resultId}")
    @Streaming
    Single<ResponseBody> getOfflineIncrementalResult(@Path("resultId") String resultId, @Query("lastUpdateTS") Long lastUpdateTS);

    @GET("api/now/v2/sg/offline/incremental/{resultId}")
    @Streaming
    Single<ResponseBody> getOfflineIncrementalResultV2(@Path("resultId") String resultId, @Query("lastUpdateTS") Long lastUpdateTS);

    /**
     * getResultJson has two overloads. This one calls the plain generate path with no parameters,
     * while the one taking filesToDownload calls the v2 path with a type query value.
     */
    @GET("api/now/sg/offline/generate")
    Single<ResultResponse<OfflineGenerateResponse>> getResultJson();

    /**
     * result_token fills the path. As a streamed ResponseBody, the download must be consumed and
     * closed by the caller.
     */
    @GET("api/now/sg/offline/retrieve/{result_token}")
    @Streaming
    Single<ResponseBody> getOfflineResult(@Path("result_token") String resultToken);

    @GET("api/now/v2/sg/offline/retrieve/{result_token}")
    @Streaming
    Single<ResponseBody> getOfflineResultV2(@Path("result_token") String resultToken);

    //region Favorite

    @DELETE("api/now/sg/favorite/{favoriteId}")
    Completable deleteFavoriteModel(@Path("favoriteId") String favoriteId);

    @DELETE("api/now/v2/sg/favorite/{favoriteId}")
    Completable deleteFavoriteModelV2(@Path("favoriteId") String favoriteId);

    /**
     * Both favorite list calls are declared with the same FavoriteList result type and differ only
     * by the v2 path segment.
     */
    @GET("api/now/sg/favorite")
    Single<FavoriteList> getFavoritesList();

    @GET("api/now/v2/sg/favorite")
    Single<FavoriteList> getFavoritesListV2();

    /**
     * The payload is percent-encoded by Retrofit before substitution, so characters such as spaces
     * or '?' arrive encoded instead of breaking the URL.
     */
    @GET("api/now/sg/deeplink/redirect/{payload}")
    Single<RedirectionResponse> getMobileDeeplinkRedirectResponse(@Path("payload") String path);

    @GET("api/now/sg/deeplink/launch_button/{payload}")
    Single<JsonElement> launchButtonPressed(@Path("payload") String path);

    /**
     * Unlike the deeplink calls above, the target goes in the url query parameter and is encoded
     * as a query value.
     */
    @GET("api/now/sg/ulink/document")
    Single<JsonElement> getDocument(@Query("url") String url);

    /**
     * Returns the created FavoriteModel, the same type that renameFavorite returns.
     */
    @POST("api/now/sg/favorite")
    Single<FavoriteModel> createFavorite(@Body CreateFavoriteBody createFavoriteBody);

    @POST("api/now/v2/sg/favorite")
    Single<FavoriteModel> createFavoriteV2(@Body CreateFavoriteBody createFavoriteBody);

    @PUT("api/now/sg/favorite/{favoriteId}")
    Single<FavoriteModel> renameFavorite(@Path("favoriteId") String favoriteId, @Body RenameFavoriteBody renameFavoriteBody);

    @PUT("api/now/v2/sg/favorite/{favoriteId}")
    Single<FavoriteModel> renameFavoriteV2(@Path("favoriteId") String favoriteId, @Body RenameFavoriteBody renameFavoriteBody);

    /**
     * time_zone_id is a query value that is dropped when null. postNavigateToFavoriteV2 below
     * sends the same id and time zone but adds a NavigateToFavoriteBody and uses POST.
     */
    @GET("api/now/sg/favorite/navigate/{favoriteId}")
    Single<JsonElement> navigateToFavorite(@Path("favoriteId") String favoriteId, @Query("time_zone_id") String timeZone);

    @GET("api/now/v2/sg/favorite/navigate/{favoriteId}")
    Single<JsonElement> navigateToFavoriteV2(@Path("favoriteId") String favoriteId, @Query("time_zone_id") String timeZone);

    @POST("api/now/v2/sg/favorite/navigate/{favoriteId}")
    Single<JsonElement> postNavigateToFavoriteV2(@Path("favoriteId") String favoriteId,
                                                 @Body NavigateToFavoriteBody navigateToFavoriteBody,
                                                 @Query("time_zone_id") String timeZone);
    //endregion

    @POST("api/now/sg/aggregate/daily_items_counts")
    Single<DailyItemsCountsResponse> getDailyItemsCounts(@Body DailyCountersRequestBody dailyCountersRequestBody);

    /**
     * GroupId and DocumentId both travel as query parameters next to the GetGroupBody. getGroupV2
     * repeats this request shape on the v2 path.
     */
    @POST("api/now/sg/group")
    Single<JsonElement> getGroup(@Body GetGroupBody body,
                                 @Query("GroupId") String groupID,
                                 @Query("DocumentId") String documentID);

    @POST("api/now/v2/sg/group")
    Single<JsonElement> getGroupV2(@Body GetGroupBody body,
                                   @Query("GroupId") String groupID,
                                   @Query("DocumentId") String documentID);

    /**
     * Custom map and reference list calls each post a typed body and return raw JsonElement, and
     * each has a twin on the v2 path.
     */
    @POST("api/now/sg/custom_map")
    Single<JsonElement> getCustomMap(@Body ParameterCustomMapBody parameterCustomMapBody);

    @POST("api/now/v2/sg/custom_map")
    Single<JsonElement> getCustomMapV2(@Body ParameterCustomMapBody parameterCustomMapBody);

    @POST("api/now/sg/reference_list")
    Single<JsonElement> getReferenceList(@Body ParameterReferenceListBody parameterReferenceLisBody);

    @POST("api/now/v2/sg/reference_list")
    Single<JsonElement> getReferenceListV2(@Body ParameterReferenceListBody parameterReferenceLisBody);

    @POST("api/now/sg/theme/variant")
    Single<ChangeVariantResponse> changeVariant(@Body VariantRequestBody variantRequestBody);

    /**
     * start is a primitive int and always sent. For example, start 50 with filter "ann" requests
     * ?start=50&filter=ann, and a null filter is omitted.
     */
    @GET("api/now/sg/impersonation/users")
    Single<ImpersonateListResponse> getImpersonateList(@Query("start") int start,
                                                       @Query("filter") String filter);

    /**
     * Uses the ui impersonate path rather than the sg impersonation paths and posts no body; the
     * user id only fills the path.
     */
    @POST("api/now/ui/impersonate/{user_id}")
    Single<ResultResponse<ImpersonateUserResponse>> impersonateUser(@Path("user_id") String user_id);

    @GET("api/now/sg/impersonation/session")
    Single<ImpersonateRoleResponse> getImpersonationSession();

    // --- Visualisation endpoints ---
    @POST("api/now/sg/visualization")
    Single<VisualizationsMetadataResponse> getVisualizationMetadata(
            @Body GetVisualizationMetadataRequestBody body);

    /**
     * Posts a full ReportConfigurationBody and receives StrippedReportResponse.
     * getConfiguredReportSeries below instead names the report in the path and returns
     * ReportResponse.
     */
    @POST("api/now/v2/reporting/reports/series")
    Single<StrippedReportResponse> getStrippedReportSeries(@Body ReportConfigurationBody configBody);

    @POST("api/now/v2/reporting/reports/series/{report_id}")
    Single<ReportResponse> getConfiguredReportSeries(@Path("report_id") String reportID);

    // Get current scheduled user preference
    @GET("api/now/sg/preferences?sysparm_pref_name=glide.sg.offline.scheduled_download.enabled")
    Single<ResultResponse<UserPreferencesBody>> getPreferenceJson();

    /**
     * The type value is passed through unchanged as one query parameter. Null omits it, leaving
     * the bare v2 generate path.
     */
    @GET("api/now/v2/sg/offline/generate")
    Single<ResultResponse<OfflineGenerateResponse>> getResultJson(@Query("type") String filesToDownload);

    /**
     * Uses GET with a Completable, so only success or failure reaches the caller;
     * setScheduleOfflineFileGenerateV2 does the same on the v2 path.
     */
    @GET("api/now/sg/offline/schedule_generate")
    Completable setScheduleOfflineFileGenerate();

    /**
     * Here the v2 path has the unsuffixed name and the plain path is postDocumentV1. Both send
     * PostDocumentBody and the DocumentId query value.
     */
    @POST("api/now/v2/sg/document")
    Single<JsonElement> postDocument(@Body PostDocumentBody body, @Query("DocumentId") String documentId);

    @POST("api/now/sg/document")
    Single<JsonElement> postDocumentV1(@Body PostDocumentBody body, @Query("DocumentId") String documentId);

    /**
     * Named the same way: preFetchDocument targets the v2 path and preFetchDocumentV1 the plain
     * one, both posting PrefetchDocumentRedirectionsBody.
     */
    @POST("api/now/v2/sg/document/pre_fetch")
    Single<JsonElement> preFetchDocument(@Body PrefetchDocumentRedirectionsBody prefetchDocumentBody);

    @POST("api/now/sg/document/pre_fetch")
    Single<JsonElement> preFetchDocumentV1(@Body PrefetchDocumentRedirectionsBody prefetchDocumentBody);

    @GET("api/now/v2/sg/offline/schedule_generate")
    Completable setScheduleOfflineFileGenerateV2();

    /**
     * Sends the actions held in PostOfflineWriteBackActionsBody and returns untyped JSON; the V2
     * call below differs only in its path.
     */
    @POST("api/now/sg/offline/synchronize")
    Single<JsonElement> synchronizeOfflineWriteBack(@Body PostOfflineWriteBackActionsBody body);

    @POST("api/now/v2/sg/offline/synchronize")
    Single<JsonElement> synchronizeOfflineWriteBackV2(@Body PostOfflineWriteBackActionsBody body);

    /**
     * The preference names are fixed in the annotation's query string, which lists
     * sysparm_pref_name twice so the server receives both names. getPreferenceJson asks for the
     * scheduled-download name only.
     */
    @GET("api/now/sg/preferences?sysparm_pref_name=glide.sg.offline.scheduled_download.enabled&sysparm_pref_name=glide.sg.offline.incremental.enabled")
    Single<ResultResponse<UserPreferencesBody>> getUserPreferences();

    /**
     * The stream id goes in sysparm_streamid, as in sendAnalytic, but the body is a typed
     * GcfPostAnalyticBody and the path resolves from the host root.
     */
    @POST("/api/now/ua_gcf/postAnalytic")
    Completable gcfPostAnalytics(@Query("sysparm_streamid") String streamId, @Body GcfPostAnalyticBody analytic);

    @POST("/api/now/sg/event_result")
    Single<JsonElement> postEventResult(@Body EventResultBody eventResult);

    /**
     * The result converts straight into a List of TransactionInformation, with no ResultResponse
     * wrapper around it.
     */
    @POST("/api/now/sg/transactions_info")
    Single<List<TransactionInformation>> sgTransactionInformation(@Body TransactionInformationRequest body);

    /**
     * Takes and returns raw JsonElement, so the caller builds the batch payload by hand and
     * unpacks each sub-response itself.
     */
    @POST("api/now/v1/batch")
    Single<JsonElement> batchRequestJson(@Body JsonElement body);

    /**
     * Wrapping the result in Response keeps the status code and headers available, and a non-2xx
     * status arrives as a Response rather than as an error. The script scope travels in
     * X-MobileClientScriptScope and is omitted when null.
     */
    @POST("api/now/sg/mobile_script_include")
    Single<Response<JsonElement>> postMobileScriptInclude(@Body JsonObject body,
                                                          @Header("X-MobileClientScriptScope") String scriptScope);

    // The whole relative URL of the mention lookup is passed as the request URL
    @GET
    Single<MentionResponse> getMentions(@Url String atMentionRedirectUrl,
                                        @Query("term") String term,
                                        @Query("limit") int limit);

}
