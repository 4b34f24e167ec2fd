/*
 * Puts every server call the app makes for one environment behind methods that return Rx streams.
 * Calls that take parameter values first convert them to server form through the write-back body
 * builder, then build the request body. Where an endpoint has a V2 form, isV2 chooses it. JSON
 * answers are turned into the app's models by the data adapter, and documents are then parsed from
 * text with ParameterData's Gson. The class also holds state shared across calls: the counter that
 * decides when uploads are flushed, and the downloader that each Result queries.
 */
package app.core2;

import com.zennetec.sdk.offline.error.OfflineCacheError;
import android.content.res.Resources;

import app.documents.DocumentRepository2;
import app.documents.OfflineScriptService;
import app.upload2.Clock;
import app.mobile.DocumentVersion;
import app.mobile.GeolocationUploadHelper;
import app.mobile.LogSink;
import app.mobile.MobileApi;
import app.offline2.OfflineWriteBackAction;
import app.request.DataRequestFactory;
import app.request.WriteBackBodyBuilder;
import app.upload.UploadClient;
import app.upload2.CrashReporter;
import app.upload3.AttachmentFeatureGate;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.offline.OfflineCacheRequestType;
import com.zennetec.sdk.rest.bodies.BatchResponseElement;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.bodies.DailyCountersRequestBody;
import com.zennetec.sdk.rest.bodies.GetGroupBody;
import com.zennetec.sdk.rest.bodies.GetItemSectionsItemsBody;
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody;
import com.zennetec.sdk.rest.responces.MentionResponse;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse;
import com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody;
import com.zennetec.sdk.rest.bodies.RecordBody;
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.bodies.ParameterCustomMapBody;
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody;
import com.zennetec.sdk.rest.bodies.PostDocumentBody;
import com.zennetec.sdk.rest.bodies.PostItemBody;
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody;
import com.zennetec.sdk.rest.bodies.PostSearchListBody;
import com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody;
import com.zennetec.sdk.rest.bodies.PushActionBody;
import com.zennetec.sdk.rest.bodies.PushProperties;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.bodies.SGFilterRequest;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.bodies.TimeSpanCondition;
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest;
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody;
import com.zennetec.sdk.rest.bodies.UserPreferencesBody;
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel;
import com.zennetec.sdk.rest.models.TransactionInformation;
import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.events.EventResult;
import com.zennetec.sdk.rest.models.events.EventResultBody;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse;
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult;
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse;
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse;
import com.zennetec.sdk.rest.responces.ListResponse;
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse;
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse;
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse;
import com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse;
import com.zennetec.sdk.rest.responces.ResultResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.Lazy;
import download.Callback;
import download.FileDownloader;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.mobile.GeoLocationData;
import offline.OfflineWriteBackActionsBuilder;
import okhttp3.ResponseBody;

/**
 * The app's REST client for one signed-in environment. Each call builds the request body, picks
 * the V1 or V2 endpoint from the current {@link DocumentVersion} and turns the answer into the V1
 * models through the {@link DataAdapter}. Nothing is sent until the returned stream is subscribed.
 */
public class AuthFlow {

    /** Settings of the client that owns this flow. */
    public interface Config {
    }

    /** Converts server JSON, V1 or V2, into the app's V1 models. */
    public interface DataAdapter {
        Single<EventResult> convertEventResult(JsonElement jsonElement);

        /**
         * launchDeepLinkButton passes the deep link payload here as the button id.
         */
        Single<ActionButtonModel> convertButton(String buttonId, JsonElement jsonElement);

        Single<String> convertDocument(String jsonElement);

        Single<AlertResponse> convertWriteBackAlert(JsonElement json);

        Single<GetItemSectionsItemsResponse> convertSection(JsonElement jsonElement);

        /**
         * The document id passed with the group JSON is the one that fetchGroup and fetchSgvItems
         * received.
         */
        Single<SGVGroup<Calendar2ListItem>> convertGroups(JsonElement jsonElement, String documentId);

        Single<SGVGroup<ListTemplateItem>> convertListGroups(JsonElement jsonElement, String documentId);

        Single<RefreshedItem> convertRefreshItem(JsonElement jsonElement);

        Single<PrefetchDocumentsResponse> convertPrefetch(JsonElement jsonElement);

        Single<AlpFeeds> convertAlp(JsonElement jsonElement);

        Single<ParameterReferenceListResponse> convertReferenceList(JsonElement jsonElement);
    }

    /** Keeps the documents that a sync brings down. */
    public interface SyncStore {
    }

    /** The store that document transfers are written to. */
    public interface Target extends SyncStore {
    }

    /** State of one download started through {@link #download}. */
    public static final class Result {
        private final FileDownloader downloader;
        private final String url;
        /**
         * download always sets this to true, right after it has called downloadFile; it cannot
         * change afterwards.
         */
        private final boolean started;

        Result(FileDownloader downloader, String url, boolean started) {
            this.downloader = downloader;
            this.url = url;
            this.started = started;
        }

        /** True once the request has been handed to the downloader. */
        public boolean isStarted() {
            return started;
        }

        /** True while the download is still waiting for or receiving its response. */
        public boolean isQueued() {
            // Asks the shared downloader by url each time, so the answer follows the download as
            // it runs, and two Results for the same full url report the same state.
            return downloader.isDownloading(url);
        }
    }

    private static final String PUSH_PLATFORM = "Google";
    /** Path of one visualization's data request inside a batch. */
    private static final String VISUALIZATION_DATA_PATH = "api/now/sg/visualization/data";

    private final MobileApi api;
    private final Resources resources;
    private final UploadClient uploadClient;
    private final FileDownloader fileDownloader;
    private final Lazy<GeolocationUploadHelper> geolocationUploadHelper;
    private final WriteBackBodyBuilder writeBackBodyBuilder;
    private final Config config;
    private final DataAdapter dataAdapter;
    private final CrashReporter crashReporter;
    private final Provider<DocumentVersion> documentVersionProvider;
    private final OfflineScriptService offlineScriptService;
    private final DocumentRepository2 documentRepository;
    private final ServerVersion serverVersion;
    private final AttachmentFeatureGate attachmentFeatureGate;
    private final OfflineWriteBackActionsBuilder offlineWriteBackActionsBuilder;
    private final DataRequestFactory dataRequestFactory;
    private final Lazy<Clock> dataGroupInfo;
    /**
     * Used for the visualization batch bodies and the offline write-back reply; document JSON is
     * read with ParameterData's Gson instead.
     */
    private final Gson gson = new Gson();

    public AuthFlow(
            MobileApi api,
            Resources resources,
            UploadClient uploadClient,
            FileDownloader fileDownloader,
            Lazy<GeolocationUploadHelper> geolocationUploadHelper,
            WriteBackBodyBuilder writeBackBodyBuilder,
            Config config,
            DataAdapter dataAdapter,
            CrashReporter crashReporter,
            Provider<DocumentVersion> documentVersionProvider,
            OfflineScriptService offlineScriptService,
            DocumentRepository2 documentRepository,
            ServerVersion serverVersion,
            AttachmentFeatureGate attachmentFeatureGate,
            OfflineWriteBackActionsBuilder offlineWriteBackActionsBuilder,
            DataRequestFactory dataRequestFactory,
            Lazy<Clock> dataGroupInfo) {
        this.api = api;
        this.resources = resources;
        this.uploadClient = uploadClient;
        this.fileDownloader = fileDownloader;
        this.geolocationUploadHelper = geolocationUploadHelper;
        this.writeBackBodyBuilder = writeBackBodyBuilder;
        this.config = config;
        this.dataAdapter = dataAdapter;
        this.crashReporter = crashReporter;
        this.documentVersionProvider = documentVersionProvider;
        this.offlineScriptService = offlineScriptService;
        this.documentRepository = documentRepository;
        this.serverVersion = serverVersion;
        this.attachmentFeatureGate = attachmentFeatureGate;
        this.offlineWriteBackActionsBuilder = offlineWriteBackActionsBuilder;
        this.dataRequestFactory = dataRequestFactory;
        this.dataGroupInfo = dataGroupInfo;
    }

    /** Read on every call, so a version change applies to the next request. */
    private boolean isV2() {
        return documentVersionProvider.get() == DocumentVersion.V2;
    }

    /**
     * Round trip: the JSON is passed to the data adapter as text, the adapter returns text, and
     * that text is parsed into the document model with ParameterData's Gson rather than this
     * class's own Gson.
     */
    private Single<FullDocumentNetworkModel> toDocument(JsonElement json) {
        return dataAdapter.convertDocument(json.toString())
                .map(converted -> ParameterData.Companion.getGson().fromJson(converted, FullDocumentNetworkModel.class));
    }

    // region documents

    public Single<FullDocumentNetworkModel> fetchDocument(String documentId, List<? extends ParamValue<?>> params,
            ParameterData parameterData, QueryParameters queryParameters, String requestContext) {
        // The parameter values are converted first. The body is built inside flatMap, so the
        // version is read only once that conversion has finished, just before the request goes
        // out.
        return writeBackBodyBuilder.convertAllAsync(params)
                .flatMap(serverParams -> {
                    PostDocumentBody body = new PostDocumentBody(queryParameters, documentId, serverParams,
                            parameterData, requestContext, null);
                    // V1 and V2 take the same body and document id; only the endpoint differs.
                    return isV2() ? api.postDocument(body, documentId) : api.postDocumentV1(body, documentId);
                })
                .flatMap(this::toDocument);
    }

    /** The counts of the given badge count ids, asked for in one comma separated query. */
    public Single<com.zennetec.sdk.rest.models.general.BadgeCountsModel> getBadgeCounts(List<String> badgeCountIds) {
        // For the ids a and b the query is a,b; an empty list sends an empty string.
        return api.getBadgeCount(android.text.TextUtils.join(",", badgeCountIds));
    }

    public Single<com.zennetec.sdk.rest.models.theme.ChangeVariantResponse> changeVariant(String themeId, String variantId) {
        return api.changeVariant(new com.zennetec.sdk.rest.bodies.VariantRequestBody(themeId, variantId));
    }

    public Single<com.zennetec.sdk.rest.responces.ValidateCredentialsResponse> validateCredentials(String password) {
        return api.login(new com.zennetec.sdk.rest.bodies.ValidateCredentialsBody(password));
    }

    /**
     * Sends a chat action's input form through the chat handshake. The handshake's session request
     * part carries no fields, so the start request and session context are not part of the body.
     */
    public Single<JsonElement> submitChatForm(String actionId, JsonElement context, SubmittedForm form,
            com.zennetec.nowchat.network.StartSessionRequest request, java.util.Map<?, ?> sessionContext) {
        return api.chatHandshake(actionId, new com.zennetec.sdk.rest.bodies.ChatHandshakeBody(context,
                new com.zennetec.sdk.rest.bodies.SessionRequestDto(), form));
    }

    /**
     * Turns on the user's notification channel named channelName (the chat channel) on the
     * instance. A channel that is missing, read-only or already active is left as it is.
     */
    public Completable prepareChat(String channelName) {
        return api.getNotificationChannelPreference().flatMapCompletable(response -> {
            if (response.getResult() == null || response.getResult().getChannelList() == null) {
                return Completable.complete();
            }
            for (com.zennetec.sdk.rest.models.push.NotificationSettingsChannelModel channel : response.getResult().getChannelList()) {
                // The first channel that matches the name and is both inactive and writable is
                // switched on, and the loop stops there. A matching channel that is already active
                // or read-only is passed over, and the search goes on.
                if (channel.getName().equals(channelName) && !channel.isActive() && !channel.isReadOnly()) {
                    return api.postNotificationSettingsUpdate(
                            new com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody(channel.getSysId(), true));
                }
            }
            return Completable.complete();
        });
    }

    public Single<FavoriteList> fetchFavoriteList() {
        return isV2() ? api.getFavoritesListV2() : api.getFavoritesList();
    }

    public Single<FavoriteModel> createFavorite(String title, String documentId, FavoriteContext favoriteContext) {
        CreateFavoriteBody body = new CreateFavoriteBody(documentId, title, favoriteContext);
        // Create, rename and delete send the same body to either version; only the endpoint
        // follows the version.
        return isV2() ? api.createFavoriteV2(body) : api.createFavorite(body);
    }

    public Single<FavoriteModel> renameFavorite(String favoriteId, String title) {
        RenameFavoriteBody body = new RenameFavoriteBody(title);
        return isV2() ? api.renameFavoriteV2(favoriteId, body) : api.renameFavorite(favoriteId, body);
    }

    public Completable deleteFavorite(String favoriteId) {
        return isV2() ? api.deleteFavoriteModelV2(favoriteId) : api.deleteFavoriteModel(favoriteId);
    }

    public Single<FullDocumentNetworkModel> fetchFavoriteScreen(String favoriteId, QueryParameters queryParameters) {
        // The device's default zone id, such as Europe/Paris, is sent in both versions; only V2
        // also sends the query parameters, inside a body.
        String timeZone = TimeZone.getDefault().getID();
        Single<JsonElement> request = isV2()
                ? api.postNavigateToFavoriteV2(favoriteId, new NavigateToFavoriteBody(queryParameters), timeZone)
                : api.navigateToFavorite(favoriteId, timeZone);
        return request.flatMap(this::toDocument);
    }

    public Single<FullDocumentNetworkModel> fetchFullDocument(String tableName, String recordId) {
        return api.addNewItem(new RecordBody(tableName, recordId)).flatMap(this::toDocument);
    }

    public Single<FullDocumentNetworkModel> fetchFullDocument(Attributes attributes, String buttonId,
            ParameterData parameterData, JsonElement context) {
        ParameterCustomMapBody body = new ParameterCustomMapBody(attributes, buttonId, parameterData, context);
        return (isV2() ? api.getCustomMapV2(body) : api.getCustomMap(body)).flatMap(this::toDocument);
    }

    public Single<CustomMapTokenResponse> fetchCustomMapToken(String customMapId, String providerId, String documentId) {
        return api.getCustomMapAccessToken(customMapId, providerId, documentId);
    }

    public Single<MentionResponse> fetchMentions(String atMentionRedirectUrl, String term, int limit) {
        return api.getMentions(atMentionRedirectUrl, term, limit);
    }

    public Single<UniversalLinkDocumentResponse> fetchUniversalLinkDocument(String url) {
        return api.getDocument(url)
                .flatMap(json -> dataAdapter.convertDocument(json.toString()))
                .map(converted -> ParameterData.Companion.getGson().fromJson(converted, UniversalLinkDocumentResponse.class));
    }

    public Single<PrefetchDocumentsResponse> prefetchDocuments(List<Redirection> redirections) {
        PrefetchDocumentRedirectionsBody body = new PrefetchDocumentRedirectionsBody(redirections);
        return (isV2() ? api.preFetchDocument(body) : api.preFetchDocumentV1(body))
                .flatMap(dataAdapter::convertPrefetch);
    }

    public Single<ScreenAlertResponseModel> fetchScreenAlert(ScreenAlertRedirectionModel screenAlertRedirectionModel) {
        return api.getMenuItem(screenAlertRedirectionModel, null);
    }

    public Single<SGFilterResponse> fetchServerFilters(String documentId) {
        return api.getFiltersView(new SGFilterRequest(documentId), documentId);
    }

    public Single<RefreshedItem> fetchRefreshedItem(String recordId) {
        // The body carries no values; only recordId in the path says which item is refreshed.
        PostItemBody body = new PostItemBody(null, null);
        return (isV2() ? api.postItemV2(body, recordId) : api.postItem(body, recordId))
                .flatMap(dataAdapter::convertRefreshItem);
    }

    public Single<GetItemSectionsItemsResponse> fetchItemSections(String documentContext, List<String> sectionIds) {
        GetItemSectionsItemsBody body = new GetItemSectionsItemsBody(documentContext, sectionIds);
        // Only the V2 answer is converted; the V1 call already returns the response type.
        return isV2() ? api.getSectionItemsV2(body).flatMap(dataAdapter::convertSection) : api.getSectionItems(body);
    }

    /**
     * Only the first converted filter is used: for the list f1, f2 the body gets f1, and a null or
     * empty list gives null.
     */
    private static ServerParamValue<?> firstOrNull(List<ServerParamValue<?>> values) {
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public Single<SGVGroup<ListTemplateItem>> fetchSgvItems(String groupId, String pageContext, String documentId,
            List<ServerParamValue<?>> serverParams, ParameterData parameterData, String requestContext,
            List<? extends ParamValue<?>> filterParams) {
        // Both group fetches take the same path. The filters are converted and the first one goes
        // into GetGroupBody, then fetchGroupJson picks the version, and the data adapter converts
        // the answer with documentId. This one sends no query parameters but does send a page
        // context.
        return writeBackBodyBuilder.convertAllAsync(filterParams)
                .flatMap(filters -> fetchGroupJson(new GetGroupBody(null, groupId, pageContext, documentId, serverParams,
                        parameterData, requestContext, firstOrNull(filters)), groupId, documentId))
                .flatMap(json -> dataAdapter.convertListGroups(json, documentId));
    }

    public Single<SGVGroup<Calendar2ListItem>> fetchGroup(QueryParameters queryParameters, String groupId,
            String documentId, List<ServerParamValue<?>> uiParams, ParameterData parameterData,
            JsonElement documentContext, List<? extends ParamValue<?>> filterParams) {
        // A missing context stays null instead of being sent as text; a present one is sent as its
        // JSON text.
        String context = documentContext == null ? null : documentContext.toString();
        return writeBackBodyBuilder.convertAllAsync(filterParams)
                .flatMap(filters -> fetchGroupJson(new GetGroupBody(queryParameters, groupId, null, documentId, uiParams,
                        parameterData, context, firstOrNull(filters)), groupId, documentId))
                .flatMap(json -> dataAdapter.convertGroups(json, documentId));
    }

    private Single<JsonElement> fetchGroupJson(GetGroupBody body, String groupId, String documentId) {
        return isV2() ? api.getGroupV2(body, groupId, documentId) : api.getGroup(body, groupId, documentId);
    }

    public Single<DailyItemsCountsResponse> fetchDailyCounts(String documentId, JsonElement documentContext,
            List<ServerParamValue<?>> uiParams, ParameterData parameterData, List<? extends ParamValue<?>> filterParams,
            long startDateEpoch, long endDateEpoch) {
        // The two epoch values are sent as given, as a TimeSpanCondition; the device's zone id
        // goes in the body next to them.
        QueryParameters range = new QueryParameters(new TimeSpanCondition(startDateEpoch, endDateEpoch));
        return writeBackBodyBuilder.convertAllAsync(filterParams)
                .map(filters -> new DailyCountersRequestBody(TimeZone.getDefault().getID(), documentId, documentContext,
                        new SubmittedForm(uiParams), parameterData, firstOrNull(filters), range))
                .flatMap(api::getDailyItemsCounts);
    }

    public Single<ParameterReferenceListResponse> fetchReferenceList(JsonElement paginationContext, Attributes attributes,
            String dependentValue, String searchQueryString, JsonElement context, ParameterData parameterData,
            String buttonId, String currentValue, List<? extends ParamValue<?>> filterParams, String screenId,
            String groupId) {
        // The filters are converted and the body is built before the version is read. Both
        // versions' answers go through convertReferenceList, unlike fetchItemSections, where only
        // V2 is converted.
        return writeBackBodyBuilder.convertAllAsync(filterParams)
                .map(filters -> new ParameterReferenceListBody(paginationContext, attributes, dependentValue,
                        searchQueryString, context, parameterData, buttonId, currentValue, groupId, screenId,
                        firstOrNull(filters)))
                .flatMap(body -> isV2() ? api.getReferenceListV2(body) : api.getReferenceList(body))
                .flatMap(dataAdapter::convertReferenceList);
    }

    public Single<ParameterReferenceListResponse> fetchParameterReferences(JsonElement paginationContext,
            Attributes attributes, String dependentValue, String searchQueryString, JsonElement context,
            ParameterData parameterData, String buttonId, String currentValue, List<? extends ParamValue<?>> filterParams,
            String screenId, String groupId) {
        // Sends the same request as fetchReferenceList, argument for argument.
        return fetchReferenceList(paginationContext, attributes, dependentValue, searchQueryString, context,
                parameterData, buttonId, currentValue, filterParams, screenId, groupId);
    }

    // endregion

    // region actions

    public Single<AlertResponse> executeAction(String documentId, List<? extends ParamValue<?>> params, String actionId,
            List<? extends ParamValue<?>> formParams, List<? extends ParamValue<?>> destinationParams, int segmentIndex,
            String actionContext, ParameterData parameterData, String reauthToken) {
        // The builder merges the three parameter lists, the segment index and the action context
        // into one write-back body. reauthToken goes with the request in both versions, and only
        // the V2 answer is converted into an AlertResponse.
        return writeBackBodyBuilder.writeBackThreeLists(documentId, params, actionId, formParams, destinationParams,
                        segmentIndex, actionContext)
                // The parameter document's values (an input form's) go with the action.
                .doOnSuccess(body -> body.setParameterData(parameterData))
                .flatMap(body -> isV2()
                        ? api.postWriteBackV2(body, actionId, reauthToken).flatMap(dataAdapter::convertWriteBackAlert)
                        : api.postWriteBack(body, actionId, reauthToken));
    }

    public Single<EventResult> executeEvent(String eventId, String requestContext, TimeZone timeZone) {
        // A null context is sent as null. Text that Gson cannot parse throws here, when this
        // method is called, not through the returned Single.
        JsonElement context = requestContext == null ? null : com.google.gson.JsonParser.parseString(requestContext);
        return api.postEventResult(new EventResultBody(context, timeZone.getID(), eventId))
                .flatMap(dataAdapter::convertEventResult);
    }

    public Single<ActionButtonModel> launchDeepLinkButton(String payload) {
        // The payload also serves as the button id given to the data adapter.
        return api.launchButtonPressed(payload).flatMap(json -> dataAdapter.convertButton(payload, json));
    }

    public Single<Redirection> getRedirection(String payload) {
        return api.getMobileDeeplinkRedirectResponse(payload).map(response -> response.getRedirection());
    }

    public Single<JsonElement> postOfflineWriteBackActions(PostOfflineWriteBackActionsBody body) {
        // Sends the body as it is; the caller reads the raw JSON reply.
        return isV2() ? api.synchronizeOfflineWriteBackV2(body) : api.synchronizeOfflineWriteBack(body);
    }

    /** Sends the queued offline actions and returns the server's result for each, in order. */
    public Single<List<OfflineWriteBackExecutionResult>> executeWriteBackActions(List<OfflineWriteBackAction> actions) {
        // The builder turns the queued actions into one body. The reply from either version is
        // read with this class's Gson into the synchronize response, which is then reduced to its
        // result list.
        return offlineWriteBackActionsBuilder.buildOfflineWriteBackActions(actions)
                .flatMap(this::postOfflineWriteBackActions)
                .map(json -> gson.fromJson(json, OfflineWriteBackActionsSynchronizeResponse.class)
                        .getOfflineWriteBackExecutionResults());
    }

    public Single<AlertResponse> postPushAction(String pushId, String pushActionId, String documentId,
            ContextRecord contextRecord, String responseText) {
        PushProperties properties = new PushProperties(pushId, pushActionId, responseText);
        // The reply text travels with the two push ids in the push properties; the document id and
        // context record sit beside them in the body.
        return api.sendPushAction(new PushActionBody(properties, documentId, contextRecord));
    }

    // endregion

    // region applet launcher

    public Single<AlpModel> fetchRestFeeds(String alpId) {
        return api.getAlpModel(alpId);
    }

    public Single<AlpFeeds> fetchInitialRestFeeds(String alpId) {
        // Initialise and refresh have the same shape: the version picks the endpoint, and
        // convertAlp maps the answer from either one.
        return (isV2() ? api.initializeAppletLauncherV2(alpId) : api.initializeAppletLauncher(alpId))
                .flatMap(dataAdapter::convertAlp);
    }

    public Single<AlpFeeds> refreshRestFeeds(String alpId) {
        return (isV2() ? api.refreshAppletLauncherV2(alpId) : api.refreshAppletLauncher(alpId))
                .flatMap(dataAdapter::convertAlp);
    }

    /** The stored feed when the server has one, otherwise a fresh initialisation. */
    public Single<AlpFeeds> fetchRestFeedsWithFallback(String alpId) {
        // Any error from the stored-feed request leads to initialisation, not only a missing feed;
        // that second call picks its own version.
        return api.getAlpFeeds(alpId).onErrorResumeNext(error -> fetchInitialRestFeeds(alpId));
    }

    /** Metadata of the given visualizations. */
    public Single<com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse> fetchVisualizationsMetadata(
            List<String> visualizationIds) {
        return api.getVisualizationMetadata(
                new com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody(visualizationIds));
    }

    /**
     * The data of each visualization, fetched as one batch with one POST per visualization; each
     * answer carries the id of its visualization.
     */
    public Single<List<BatchResponseElement>> fetchVisualizationsData(
            List<com.zennetec.sdk.rest.models.visualization.VisualizationMetadata> metadata,
            com.zennetec.sdk.rest.models.visualization.TargetDisplayType targetDisplayType) {
        // The same two JSON headers go with every request in the batch.
        List<com.zennetec.sdk.rest.bodies.BatchHeader> headers = java.util.Arrays.asList(
                new com.zennetec.sdk.rest.bodies.BatchHeader("Content-Type", "application/json"),
                new com.zennetec.sdk.rest.bodies.BatchHeader("Accept", "application/json"));
        List<com.zennetec.sdk.rest.bodies.BatchRequestElement> requests = new java.util.ArrayList<>();
        for (com.zennetec.sdk.rest.models.visualization.VisualizationMetadata item : metadata) {
            // Each visualization's body is built by the request factory, written as JSON with this
            // class's Gson, and then Base64-encoded from its UTF-8 bytes without line breaks.
            String body = gson.toJson(dataRequestFactory.createRequestBody(item, targetDisplayType));
            // Each element is keyed by its visualization id; for three metadata entries the batch
            // holds three POSTs to the data path.
            requests.add(new com.zennetec.sdk.rest.bodies.BatchRequestElement(item.getVisualizationId(), true, headers,
                    VISUALIZATION_DATA_PATH, "POST",
                    android.util.Base64.encodeToString(body.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                            android.util.Base64.NO_WRAP)));
        }
        // Each batch is named by a new random UUID. A reply without service requests gives an
        // empty list rather than null.
        return api.sendBatchRequest(new com.zennetec.sdk.rest.bodies.BatchRequestBody(UUID.randomUUID().toString(), false,
                        requests))
                .map(response -> response.getServicesRequests() != null
                        ? response.getServicesRequests()
                        : java.util.Collections.<BatchResponseElement>emptyList());
    }

    /** The report of a chart, read from the report series endpoint. */
    public Single<com.zennetec.sdk.rest.models.clp.chart.ChartReportModel> fetchChartReport(String reportId) {
        return api.getConfiguredReportSeries(reportId).map(response -> response.getReport());
    }

    // endregion

    // region lists and search

    private Single<ListResponse> postParamList(String reportId, String paramName, List<? extends ParamValue<?>> paramValues,
            String tableName, String query, String searchText, int start) {
        // Shared by the three list methods. The values are converted, then one search body is
        // posted to the list endpoint of reportId, with start as the offset of the first row and
        // the last body field left null.
        return writeBackBodyBuilder.convertAllAsync(paramValues)
                .map(serverValues -> new PostSearchListBody(reportId, tableName, serverValues, query, paramName,
                        searchText, start, null))
                .flatMap(body -> api.searchList(body, reportId));
    }

    public Single<ListResponse> getParamList(String reportId, String paramName, List<? extends ParamValue<?>> paramValues,
            String tableName, String query) {
        // The first page, with no search text.
        return postParamList(reportId, paramName, paramValues, tableName, query, null, 0);
    }

    public Single<ListResponse> searchParamList(String reportId, String paramName, List<? extends ParamValue<?>> paramValues,
            String tableName, String query, String searchText, int limit, String cursor) {
        // The cursor text becomes the start offset: 40 starts at row 40, and null or abc starts at
        // 0.
        return postParamList(reportId, paramName, paramValues, tableName, query, searchText, parseStart(cursor));
    }

    public Single<ListResponse> queryParamList(String reportId, String paramName, List<? extends ParamValue<?>> paramValues,
            String tableName, String query, String searchText, int limit, String cursor) {
        // Sends the same request as searchParamList.
        return postParamList(reportId, paramName, paramValues, tableName, query, searchText, parseStart(cursor));
    }

    /** The paging cursor is the offset of the next page; a missing or unreadable one starts at 0. */
    private static int parseStart(String cursor) {
        if (cursor == null) {
            return 0;
        }
        try {
            // Any integer text is taken as it is, including a negative one.
            return Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Completable searchGlobal(String globalSearchConfigId, String globalSearchTerm) {
        return api.removeAutocomplete(globalSearchConfigId, globalSearchTerm);
    }

    public Single<GlobalSearchAutoCompleteResponse> getAutoComplete(String globalSearchConfigId, String globalSearchTerm) {
        return api.fetchAutocompleteSuggestions(globalSearchConfigId, globalSearchTerm);
    }

    public Single<GlobalSearchResultsTemplateModel> searchResults(String term, String searchConfigId, String sources,
            String pagingToken, boolean disableSpellCheck, String searchAppConfigId) {
        return api.globalSearch(term, searchConfigId, sources, pagingToken, disableSpellCheck, searchAppConfigId)
                .map(response -> response.getGlobalSearchResultsTemplateModel());
    }

    public Single<List<GlobalSearchSuggestionModel>> getSuggestions(String term, String searchConfigId, String sources) {
        // Reaches two levels into the result; if the inner result is missing, the map throws, and
        // the Single reports that as an error.
        return api.getSuggestions(term, searchConfigId, sources)
                .map(result -> result.getGlobalSearchSuggestionResultModel().getGlobalSearchSuggestionModelList());
    }

    /** Asks again, up to retryTimes more times and retryDelayMillis apart, while the answer fails. */
    public Single<GeniusResultsTemplateModel> pollGeniusResults(String pollId, int retryTimes, long retryDelayMillis) {
        return api.getSectionsForQuestion(pollId)
                .retryWhen(errors -> errors
                        .zipWith(Flowable.range(0, retryTimes + 1), (error, attempt) -> {
                            // Each error is paired with the next attempt number, from 0 to
                            // retryTimes. With retryTimes 2, the first two errors get attempts 0
                            // and 1, and each one waits and then resubscribes. The third error
                            // gets attempt 2 and is thrown as it is, so three requests are made in
                            // all. With retryTimes 0, the first error is thrown at once.
                            if (attempt >= retryTimes) {
                                throw error;
                            }
                            return attempt;
                        })
                        .flatMap(attempt -> Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)));
    }

    // endregion

    // region session, user and properties

    public Single<ApplicationsResponse> fetchApplicationsResponse() {
        return api.getApplications();
    }

    public Single<com.zennetec.sdk.rest.models.general.UserModel> getCurrentUser() {
        return api.getCurrentUser().map(com.zennetec.sdk.rest.responces.UserResponse::getUserModel);
    }

    /**
     * Ends the server session of this instance (logout.do).
     */
    public Completable revokeSession() {
        return api.logout();
    }

    public Single<UserClientModel> fetchUserClient(String mobileEvent) {
        return isV2() ? api.getUserClientV2(mobileEvent) : api.getUserClient(mobileEvent);
    }

    public Single<ServerPropertiesResponse> fetchServerPropertiesResponse() {
        return api.getServerProperties();
    }

    public Single<ServerPropertiesResponse> requestServerProperties() {
        // Sends the same request as fetchServerPropertiesResponse.
        return api.getServerProperties();
    }

    public Single<ImpersonateListResponse> getImpersonateUsers(int start, String filter) {
        return api.getImpersonateList(start, filter);
    }

    public Single<ResultResponse<app.impersonation.ImpersonateUserResponse>> impersonate(String userId) {
        return api.impersonateUser(userId);
    }

    public Single<ImpersonateRoleResponse> getImpersonateRole() {
        return api.getImpersonationSession();
    }

    public Single<List<TransactionInformation>> F1(List<String> transactionIds) {
        // Sends all the ids in one TransactionInformationRequest and returns the list the api
        // gives back.
        return api.sgTransactionInformation(new TransactionInformationRequest(transactionIds));
    }

    /** Whether the server lets this client send analytics events. */
    public Single<Boolean> getEventTrackingSetting() {
        // The server answers whether analytics is disabled, so the flag is inverted: true here
        // means events may be sent.
        return api.isAnalyticsFrameworkDisabled().map(result -> !result.isAnalyticsDisabled());
    }

    public Completable postEvent(Map<String, String> payload, String streamId, boolean externalUser) {
        return api.sendAnalytic(streamId, payload);
    }

    // endregion

    // region notifications

    public Single<ResultResponse<NotificationOperationResult>> updateNotificationsState(String platform, String appName,
            String state, UpdateNotificationStateBody body) {
        return api.changeNotificationState(platform, appName, state, body);
    }

    public Single<ResultResponse<PushNotificationsList>> getPushNotifications(String platform, String appName,
            String types, int offset, int limit) {
        return api.getPushNotifications(platform, appName, types, offset, limit);
    }

    public Single<ResultResponse<NotificationOperationResult>> removeNotifications(String platform, String appName,
            String types, String mobileRequestIds) {
        return api.removeNotifications(platform, appName, types, mobileRequestIds);
    }

    public Single<BadgeCountStateResponse> updateNotificationBadgeCountState(String pushApplicationName,
            BadgeCountStateBody body) {
        // Unwraps the state from the response wrapper.
        return api.updateBadgeCountState(pushApplicationName, body).map(ResultResponse::getResult);
    }

    // endregion

    // region offline

    public Single<OfflineGenerateResponse> generateOfflineCache(OfflineCacheRequestType type) {
        // Sends the request type's value and returns the result taken out of its wrapper.
        return api.getResultJson(type.getValue()).map(ResultResponse::getResult);
    }

    /**
     * Fetches the generated cache, asking again up to retries times, delayMillis apart, on failure;
     * when every attempt fails it gives up with OfflineCacheDownloadTimedOut.
     */
    public Single<ResponseBody> fetchOfflinePayload(String resultToken, long delayMillis, int retries) {
        // The version is read once, when this method is called, so every retry resubscribes to the
        // same endpoint.
        return (isV2() ? api.getOfflineResultV2(resultToken) : api.getOfflineResult(resultToken))
                .retryWhen(errors -> errors
                        .zipWith(Flowable.range(0, retries + 1), (error, attempt) -> {
                            // With retries 3, three failures are retried delayMillis apart, and
                            // the fourth becomes OfflineCacheDownloadTimedOut, carrying that last
                            // error. Unlike pollGeniusResults, the final error is wrapped rather
                            // than thrown as it is.
                            if (attempt >= retries) {
                                throw new OfflineCacheError.OfflineCacheDownloadTimedOut(error);
                            }
                            return attempt;
                        })
                        .flatMap(attempt -> Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)));
    }

    public Single<ResponseBody> fetchIncrementalPayload(String resultId, long lastUpdateTimestamp) {
        return isV2()
                ? api.getOfflineIncrementalResultV2(resultId, lastUpdateTimestamp)
                : api.getOfflineIncrementalResult(resultId, lastUpdateTimestamp);
    }

    /** Asks the server to generate the offline cache on its schedule. */
    public Completable fetchSyncStatus() {
        return isV2() ? api.setScheduleOfflineFileGenerateV2() : api.setScheduleOfflineFileGenerate();
    }

    public Single<List<AgentDailySchedule>> getAgentSchedules(String userId) {
        return api.agentSchedule(userId).map(ResultResponse::getResult);
    }

    public Single<Boolean> getUserEnabledOfflineIncrementalDownloadStatus() {
        // Only the exact text true counts as enabled; null or any other text, True included, gives
        // false.
        return api.getUserPreferences()
                .map(response -> "true".equals(response.getResult().getOfflineIncrementalDownloadEnabled()));
    }

    public Single<Boolean> postUserEnabledOfflineScheduledDownloadStatus(boolean enabled) {
        // The scheduled and the plain offline download settings send the same body: the value as
        // the scheduled preference, with incremental left out.
        return postUserPreferences(String.valueOf(enabled), null, enabled);
    }

    public Single<Boolean> postUserEnabledOfflineDownloadStatus(boolean enabled) {
        return postUserPreferences(String.valueOf(enabled), null, enabled);
    }

    public Single<Boolean> postUserEnabledOfflineIncrementalDownloadStatus(boolean enabled) {
        // Sets only the incremental preference; the scheduled one is left out.
        return postUserPreferences(null, String.valueOf(enabled), enabled);
    }

    /** A null preference is left out of the body, so the server keeps its stored value. */
    private Single<Boolean> postUserPreferences(String scheduled, String incremental, boolean enabled) {
        // Completes with the value that was asked for, not one read back from the server.
        return api.setUserPreferences(new UserPreferencesBody(scheduled, incremental)).toSingleDefault(enabled);
    }

    // endregion

    // region files

    public Result download(boolean clearCookies, UrlModel urlModel, Callback<Map<String, String>> callback,
            String... namespace) {
        // The full url is the download's key in the downloader, and cancelDownload and
        // Result.isQueued look the download up by the same url.
        String url = urlModel.getFullUrl();
        fileDownloader.downloadFile(url, callback, clearCookies, namespace);
        // Started is always true here, because downloadFile has just been called.
        return new Result(fileDownloader, url, true);
    }

    public Result downloadFile(boolean clearCookies, UrlModel urlModel, Callback<Map<String, String>> callback,
            String... namespace) {
        // Same as download.
        return download(clearCookies, urlModel, callback, namespace);
    }

    /** Cancels the download started for this url model. */
    public void cancelDownload(UrlModel urlModel) {
        fileDownloader.cancelDownload(urlModel.getFullUrl());
    }

    /** Uploads started and not yet ended; the listener of the last one to end hears that all are done (flush). */
    private final java.util.concurrent.atomic.AtomicInteger runningUploads = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * Uploads on the IO scheduler and reports its start (progress 0, so the upload list marks the file uploading), the
     * percent of the file sent as it goes and
     * the outcome (the uploaded file's path, the server's reply, the upload id; or the reason the instance refused it)
     * to the listener on the main thread, where its screens' state is kept, then flush once no upload is left
     * running, as well as through the returned Single, which emits the upload id.
     */
    public Single<String> uploadAttachment(UrlModel urlModel, File file, String fileName, String contentType,
            String uploadId, LogSink listener) {
        // When no id is given, a random UUID names the upload; that id appears in every listener
        // call, is emitted by the Single, and is what cancelFileUpload takes.
        String id = uploadId != null ? uploadId : UUID.randomUUID().toString();
        // Nothing uploads until subscription. Each progress percent is posted on its own to the
        // main thread, because the upload runs on the IO scheduler.
        return Single.fromCallable(() -> uploadClient.uploadFile(urlModel, file, fileName, contentType, id, percent ->
                        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> listener.reportStatus(percent, id))))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(reply -> listener.reportEvent(file.getAbsolutePath(), reply, id))
                .doOnError(e -> listener.reportError(file.getAbsolutePath(), id, e instanceof app.upload.UploadRefused ? e.getMessage() : null,
                        e instanceof Exception ? (Exception) e : new Exception(e)))
                .doOnSubscribe(started -> {
                    // Every subscription adds one here, and its doFinally removes one, so the
                    // count stays balanced even when the same Single is subscribed twice.
                    runningUploads.incrementAndGet();
                    listener.reportStatus(0, id);
                })
                .doFinally(() -> { if (runningUploads.decrementAndGet() == 0) listener.flush(); })
                .map(reply -> id);
    }

    /** Cancels the attachment upload with the given id. */
    public void cancelFileUpload(String fileUploadId) {
        uploadClient.cancelUpload(fileUploadId);
    }

    /** Cancels every attachment upload still running. */
    public void cancelAllUploads() {
        uploadClient.clearUploads();
    }

    public Single<List<BatchResponseElement>> uploadGeolocations(List<GeoLocationData> geolocations, String registrationToken) {
        // Lazy creates the helper on its first use; the upload itself is left to the helper.
        return geolocationUploadHelper.get().uploadLocation(geolocations, registrationToken);
    }

    // endregion
}
