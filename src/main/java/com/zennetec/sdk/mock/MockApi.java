/*
 * Implements the MobileApi network interface without a server, answering each call from JSON
 * fixture files under the "mocks/" asset folder or with fixed in-memory values. Most methods map
 * one endpoint to one fixture name and pass it to one of three helpers that delegate reading and
 * parsing to the shared JsonAssetLoader: fetchMockAsync for plain classes, fetchMockAsyncWithType
 * for generic types such as ResultResponse<X>, and fetchMockNow for a synchronous read. A few
 * methods choose the fixture from an argument (a document id, report id, page number, namespace or
 * event name), and searchList filters a fixture list by the submitted query. Every
 * Completable-returning call completes at once without doing any work, and several "V2" methods
 * delegate to their first-version counterpart so both give the same data.
 */
package com.zennetec.sdk.mock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.properties.AnalyticsProperties;
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult;
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody;
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody;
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
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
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

import app.impersonation.ImpersonateUserResponse;
import app.mobile.MobileApi;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;

import app.upload2.JsonAssetLoader;

/**
 * The loader is the only state, so each answer depends only on the arguments and the fixture
 * files, not on earlier calls made through this class.
 */
public class MockApi implements MobileApi {

    /**
     * Reads and parses every fixture; each path handed to it in this class starts with the
     * "mocks/" folder prefix.
     */
    private JsonAssetLoader mockService;

    /**
     * The loader is stored as given and nothing is read here; no fixture is touched until an
     * endpoint method is called.
     */
    public MockApi(JsonAssetLoader mockService) {
        this.mockService = mockService;
    }


    /**
     * Answers with a default-constructed ResultResponse and ignores the consent body, so the
     * caller gets whatever result the no-argument constructor leaves.
     */
    @Override
    public Single<ResultResponse<EvroTixRequirements>> updateEvroTixSettings(UpdateUserConsentBody body) {
        return Single.just(new ResultResponse<>());
    }

    /**
     * Completes immediately; the settings body is never read and nothing is stored.
     */
    @Override
    public Completable postNotificationSettingsUpdate(PostNotificationSettingsUpdateBody request) {
        return Completable.complete();
    }

    /**
     * The notification preference reads and updates below all answer with a default-constructed
     * ResultResponse; the category id and request are ignored.
     */
    @Override
    public Single<ResultResponse<NotificationCategoryPreferencesResponse>> getNotificationCategoryPreference(String categoryId) {
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> updateIndividualNotificationPreference(NotificationSettingsUpdateIndividualRequest request) {
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Single<ResultResponse<NotificationSettingsChannelResponse>> getNotificationChannelPreference() {
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Single<ResultResponse<NotificationSettingsCategoriesResponse>> getNotificationCategories() {
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Completable setUserPreferences(UserPreferencesBody body) {
        return Completable.complete();
    }

    /**
     * Every write-back, whatever the namespace, table or action body, answers with the same
     * dynamic-segment alert fixture.
     */
    @Override
    public Single<AlertResponse> postWriteBack(PostWriteBackActionBody writeBackActionModel, String namespace, String table) {
        return fetchMockAsync("dynamic_segment_writeback", AlertResponse.class);
    }

    @Override
    public Single<JsonElement> postWriteBackV2(PostWriteBackActionBody writeBackActionModel, String namespace, String table) {
        return null;
    }

    /**
     * Both preference reads give a default-constructed ResultResponse, so no stored preference
     * comes back even after setUserPreferences.
     */
    @Override
    public Single<ResultResponse<UserPreferencesBody>> getPreferenceJson() {
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Single<ResultResponse<UserPreferencesBody>> getUserPreferences() {
        return Single.just(new ResultResponse<>());
    }

    /**
     * Signals an IllegalStateException to each subscriber instead of a value, so callers of this
     * endpoint always take their error path; parameters and script name are ignored.
     */
    @Override
    public Single<Response<JsonElement>> postMobileScriptInclude(JsonObject parameters, final String scriptInclude) {
        return Single.error(new IllegalStateException("not mocked"));
    }

    /**
     * Only one fixed event id has a fixture; any other id yields an IllegalStateException error
     * through the Single, while a null id throws NullPointerException from this method directly.
     */
    @Override
    public Single<JsonElement> postEventResult(EventResultBody body) {
        if (body.getEventId().equals("6a471fa4eb0c01103d6b2ff2a252281a")) {
            return fetchMockAsync("event_result_v2", JsonElement.class);
        }
        return Single.error(new IllegalStateException("event result id not found"));
    }

    @Override
    public Completable logout() {
        return Completable.complete();
    }

    /**
     * Session data comes from fixed fixtures, so every call sees the same user and application
     * list.
     */
    @Override
    public Single<UserResponse> getCurrentUser() {
        return fetchMockAsync("get_current_user", UserResponse.class);
    }

    @Override
    public Single<ApplicationsResponse> getApplications() {
        return fetchMockAsync("get_applications", ApplicationsResponse.class);
    }

    /**
     * Returns a default-constructed result object; what it reports about the analytics framework
     * is whatever that constructor sets.
     */
    @Override
    public Single<AnalyticsFrameworkDisabledResult> isAnalyticsFrameworkDisabled() {
        return Single.just(new AnalyticsFrameworkDisabledResult());
    }

    /**
     * The manifestBased flag does not change the answer; both values get a default-constructed
     * ResultResponse.
     */
    @Override
    public Single<ResultResponse<AnalyticsProperties>> getAnalyticsSettings(final boolean manifestBased) {
        return Single.just(new ResultResponse<>());
    }

    /**
     * Server properties come from one fixture, read the same way on each call.
     */
    @Override
    public Single<ServerPropertiesResponse> getServerProperties() {
        return fetchMockAsync("server_properties_response", ServerPropertiesResponse.class);
    }

    @Override
    public Single<JsonElement> getDocument(String namespace) {
        return null;
    }

    @Override
    public Single<ImpersonateRoleResponse> getImpersonationSession() {
        return null;
    }

    @Override
    public Single<ResultResponse<ImpersonateUserResponse>> impersonateUser(String userId) {
        return null;
    }

    @Override
    public Single<ImpersonateListResponse> getImpersonateList(final int page, final String query) {
        return null;
    }

    /**
     * Answers with an anonymous ResultResponse subclass whose getResult is overridden, so the
     * result is a BadgeCountStateResponse built from 0 whatever the namespace or body; each
     * getResult call builds a new instance.
     */
    @Override
    public Single<ResultResponse<BadgeCountStateResponse>> updateBadgeCountState(String namespace, BadgeCountStateBody body) {
        return Single.just(new ResultResponse<BadgeCountStateResponse>() {
            @Override
            public BadgeCountStateResponse getResult() {
                return new BadgeCountStateResponse( 0);
            }
        });
    }

    @Override
    public Single<BadgeCountsModel> getBadgeCount(String namespace) {
        return null;
    }

    @Override
    public Single<JsonElement> getGroup(GetGroupBody body, String namespace, String table) {
        return null;
    }

    @Override
    public Single<JsonElement> getGroupV2(GetGroupBody body, String namespace, String table) {
        return null;
    }

    @Override
    public Single<JsonElement> launchButtonPressed(String redirection) {
        return null;
    }

    @Override
    public Single<GeniusResultsTemplateModel> getSectionsForQuestion(String geniusUrl) {
        return null;
    }

    /**
     * Returns an empty JsonObject for any batch body, so none of the batched requests gets a
     * matching entry back.
     */
    @Override
    public Single<JsonElement> batchRequestJson(final JsonElement body) {
        return Single.just(new JsonObject());
    }

    /**
     * Any batch request body gets the same batch_charts fixture.
     */
    @Override
    public Single<BatchResponse> sendBatchRequest(@Body BatchRequestBody batchRequestBody) {
        return fetchMockAsync("batch_charts", BatchResponse.class);
    }

    /**
     * The body and subscribable id are ignored; this is the same fixture that searchList reads and
     * filters.
     */
    @Override
    public Single<ListResponse> getList(PostListBody listRequestModel, String subscribableId) {
        return fetchMockAsync("get_list", ListResponse.class);
    }

    @Override
    public Single<ListResponse> getFilteredList(final PostFilterSearchListBody filterRequest, final String screenId) {
        return null;
    }

    /**
     * The work is deferred into Single.create, so the fixture is read and filtered anew on each
     * subscription, on whichever thread subscribes.
     */
    @Override
    public Single<ListResponse> searchList(final PostSearchListBody request, final String screenId) {
        return Single.create(emitter -> {
            // filterListItems may throw Throwable because RxJava 3's SingleOnSubscribe.subscribe
            // declares it, and an exception thrown there reaches the subscriber as onError.
            filterListItems(request, emitter
            );
        });
    }

    // Keeps only the mocked list items whose title contains the search query.
    private void filterListItems(final PostSearchListBody request, SingleEmitter<ListResponse> emitter) throws Throwable {
        // Blocks the subscribing thread for one second before the read, so results arrive after a
        // delay; an interrupt during the sleep ends in an InterruptedException error.
        Thread.sleep(1000);
        // A synchronous read is used because this code already runs inside the create block and
        // needs the value itself, not another Single.
        ListResponse listResponse = fetchMockNow("get_list", ListResponse.class);
        final List<ParamListItem> listItems = listResponse.getList().getItems();
        // The total is captured before the list is rewritten so the message can report matches
        // against the original count.
        final int originalSize = listItems.size();
        List<ParamListItem> itemsFound = new ArrayList<>();
        for (ParamListItem item : listItems) {
            // Both the item title and the query are lower-cased, so matching ignores case. A null
            // title or a null search query throws, and that exception reaches the emitter as an
            // error.
            if (item.getTitle().toLowerCase().contains(request.getSubmittedForm().getSearchQuery().toLowerCase())) {
                itemsFound.add(item);
            }
        }
        // The fixture's own list is emptied and refilled in place, so the same response object now
        // holds only the matching items.
        listItems.clear();
        listItems.addAll(itemsFound);
        final String message;
        // With 3 of 10 titles matching, the message becomes "3/10 Results."; with no match it is
        // null. An empty query is contained in every title, so all items stay and the message
        // reads like "10/10 Results.".
        if (!listItems.isEmpty())
            message = String.format("%d/%d Results.", listItems.size(), originalSize);
        else
            message = null;
        listResponse.getList().setMessage(message);
        // Emits exactly once, after the message is set, so subscribers see the filtered list and
        // its message together.
        emitter.onSuccess(listResponse);
    }

    @Override
    public Single<JsonElement> addNewItem(RecordBody recordBody) {
        return null;
    }

    @Override
    public Single<JsonElement> postDocumentV1(PostDocumentBody postDocumentModel, String namespace) {
        // Switching on a null document id throws NullPointerException at the switch, before any
        // Single is created.
        final String documentId = postDocumentModel.getDocumentId();
        switch (documentId) {
            // default sits directly above the first case with no return between them, so any
            // unknown id falls through to the master-details fixture; an id of "foo" gets
            // document_master_details.
            default:
            case "document_master_details":
                return fetchMockAsync("document_master_details", JsonElement.class);

            // Each remaining case maps one document id, either a readable name or a fixed id
            // string, to its own fixture; adding a document means adding a case and a matching
            // file under mocks/.
            case "8fb2a851c7a00010639d953c14c2601b":
                return fetchMockAsync("document_segment_all_week_details", JsonElement.class);
            case "59bce4aec7400010639d953c14c260ef":
                return fetchMockAsync("document_segment_details", JsonElement.class);
            case "fe4fd42ac7400010639d953c14c2603a":
                return fetchMockAsync("document_form_dynamic_segment_template", JsonElement.class);

            case "efb2d60487132300e0ef0cf888cb0b90":
                return fetchMockAsync("document_filter_form", JsonElement.class);

            case "6542457381027010f877b0a43f74e49c":
                return fetchMockAsync("card_size_document_3", JsonElement.class);
            case "d832057381027010f877b0a43f74e435":
                return fetchMockAsync("card_size_document_2", JsonElement.class);
            case "3d418dbf81ce3010f877b0a43f74e46a":
                return fetchMockAsync("card_size_document_1", JsonElement.class);

            case "e1a5489adba6941031f09eb1ca96190a":
                return fetchMockAsync("form_section_document_1", JsonElement.class);

            case "d3aa922635630010f877eff2827a1f5e":
                return fetchMockAsync("document_List_typography", JsonElement.class);

            // The id and the fixture name differ here, so the id cannot be used as the file name.
            case "document_master_with_master":
                return fetchMockAsync("document_mdt_with_mdt", JsonElement.class);

            case "12e6fabddbda63002f7cf1471d9619ca":
                return fetchMockAsync("document_form_template", JsonElement.class);
            case "document_form_screen":
                return fetchMockAsync("document_form_screen", JsonElement.class);
            case "document_form_screen2":
                return fetchMockAsync("document_form_screen2", JsonElement.class);
            case "document_form_with_media":
                return fetchMockAsync("document_form_with_media", JsonElement.class);

            // These ids lack the document_ prefix that their fixture names carry, so they too
            // cannot be used as file names directly.
            case "calendar_template":
                return fetchMockAsync("document_calendar_template", JsonElement.class);
            case "list_template":
                return fetchMockAsync("document_list_template", JsonElement.class);
            case "document_activity_stream":
                return fetchMockAsync("document_activity_stream", JsonElement.class);

            case "e741fe0453a223007c06ddeeff7b12d9":
                return fetchMockAsync("document_master_details_new_york", JsonElement.class);
            case "e90395b6535d40107c06ddeeff7b1289":
                return fetchMockAsync("liav_form", JsonElement.class);
            case "b97959bb118ae410f877b36a3f063f7b":
                return fetchMockAsync("liav_section", JsonElement.class);
            case "document_cells":
                return fetchMockAsync("document_cells", JsonElement.class);
            case "e492daa5ff021300bf3b883b73e11c19":
                return fetchMockAsync("document_map_template", JsonElement.class);
            case "url_template":
                return fetchMockAsync("document_url_template", JsonElement.class);
            case "23679f35533273007c06ddeeff7b123a":
                return fetchMockAsync("popup_list_document", JsonElement.class);
            case "document_master_details_on_demand":
                return fetchMockAsync("document_master_details_on_demand", JsonElement.class);
            case "document_chart_template_incident_bar":
                return fetchMockAsync("document_chart_template_incident_bar", JsonElement.class);
            case "document_chart_template_1":
                return fetchMockAsync("document_chart_template_1", JsonElement.class);
            case "document_chart_template_2":
                return fetchMockAsync("document_chart_template_2", JsonElement.class);

            case "sgv_test_1":
                return fetchMockAsync("sgv_test_1", JsonElement.class);
            case "sgv_test_2":
                return fetchMockAsync("sgv_test_2", JsonElement.class);
            case "sgv_test_3":
                return fetchMockAsync("sgv_test_3", JsonElement.class);
            case "sgv_test_4":
                return fetchMockAsync("sgv_test_4", JsonElement.class);
        }
    }

    @Override
    public Single<ReportResponse> getConfiguredReportSeries(String reportId) {
        // A null report id throws NullPointerException from this switch.
        switch (reportId) {
            case "chart_report_pa":
                return fetchMockAsync("chart_report_pa", ReportResponse.class);
            case "chart_report_incident_bar":
                return fetchMockAsync("chart_report_incident_bar", ReportResponse.class);
            // chart_report_line shares its branch with default, so any id other than the two
            // above, such as "abc", gets the line chart fixture.
            case "chart_report_line":
            default:
                return fetchMockAsync("chart_report_line", ReportResponse.class);
        }
    }

    /**
     * The body is ignored; the V2 method below reads a different fixture and returns raw JSON
     * instead of a typed response.
     */
    @Override
    public Single<GetItemSectionsItemsResponse> getSectionItems(GetItemSectionsItemsBody body) {
        return fetchMockAsync("card_size_initialize", GetItemSectionsItemsResponse.class);
    }

    @Override
    public Single<JsonElement> getSectionItemsV2(GetItemSectionsItemsBody body) {
        return fetchMockAsync("mock_sections_initialize", JsonElement.class);
    }

    /**
     * The screen properties string is ignored; every screen gets the same feeds.
     */
    @Override
    public Single<AlpFeeds> getAlpFeeds(String commonScreenProperties) {
        return fetchMockAsync("card_sizes_get_feeds", AlpFeeds.class);
    }

    /**
     * Refresh and initialize return the same fixture, so a launcher looks the same after either
     * call; the V2 pair below likewise share alp_refresh.
     */
    @Override
    public Single<JsonElement> refreshAppletLauncher(String services) {
        return fetchMockAsync("card_sizes_alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> initializeAppletLauncher(String forScreenId) {
        return fetchMockAsync("card_sizes_alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> refreshAppletLauncherV2(String services) {
        return fetchMockAsync("alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> initializeAppletLauncherV2(String forScreenId) {
        return fetchMockAsync("alp_refresh", JsonElement.class);
    }

    /**
     * The screen id is ignored; every screen gets the same launcher model.
     */
    @Override
    public Single<AlpModel> getAlpModel(String screenId) {
        return fetchMockAsync("card_size_alp", AlpModel.class);
    }

    /**
     * The request and table name are ignored, so every table shows the same filter view.
     */
    @Override
    public Single<SGFilterResponse> getFiltersView(SGFilterRequest request, String tableName) {
        return fetchMockAsync("get_backend_filter", SGFilterResponse.class);
    }

    @Override
    public Single<UserClientModel> getUserClient(String event) {
        // Objects.equals accepts null, so a null event is simply not "Login" and takes the
        // without-event fixture instead of throwing.
        if (Objects.equals(event, "Login")) {
            return fetchMockAsync("popups_user_client_with_event", UserClientModel.class);
        }
        return fetchMockAsync("popups_user_client_without_event", UserClientModel.class);
    }

    @Override
    public Single<ResultResponse<PushNotificationsList>> getPushNotifications(String action, String screenId, String orderByColumn, int pageNumber, int itemsPerPage) {
        // pageNumber 0 loads the first page; any other value, such as 1 or 5, loads the same
        // second-page fixture, so paging past it repeats that page. The other paging and filter
        // arguments are ignored.
        return fetchMockAsyncWithType((pageNumber == 0) ? "notifications/get_notifications_list" : "notifications/get_notifications_list_page2", new TypeToken<ResultResponse<PushNotificationsList>>() {
        }.getType());
    }

    /**
     * Removing and changing state share one operation-result fixture, so both report the same
     * outcome for any notification id or action.
     */
    @Override
    public Single<ResultResponse<NotificationOperationResult>> removeNotifications(String notificationId, String action, String actionParameter3, String actionParameter2) {
        return fetchMockAsyncWithType("notifications/notification_operation_response", new TypeToken<ResultResponse<NotificationOperationResult>>() {
        }.getType());
    }

    @Override
    public Single<ResultResponse<NotificationOperationResult>> changeNotificationState(String notificationId, String action, String actionParameter3, UpdateNotificationStateBody body) {
        return fetchMockAsyncWithType("notifications/notification_operation_response", new TypeToken<ResultResponse<NotificationOperationResult>>() {
        }.getType());
    }

    /**
     * Marking read completes immediately; later getPushNotifications calls still return the same
     * fixture.
     */
    @Override
    public Completable markPushNotificationRead(String installationUuid, PostPushMarkReadBody body) {
        return Completable.complete();
    }

    @Override
    public Single<AlertResponse> sendPushAction(PushActionBody pushActionModel) {
        return null;
    }

    @Override
    public Single<JsonElement> getCustomMap(ParameterCustomMapBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> getCustomMapV2(ParameterCustomMapBody body) {
        return null;
    }

    /**
     * Both scheduling calls complete at once; getResultJson does not depend on whether they were
     * called.
     */
    @Override
    public Completable setScheduleOfflineFileGenerateV2() {
        return Completable.complete();
    }

    @Override
    public Completable setScheduleOfflineFileGenerate() {
        return Completable.complete();
    }

    /**
     * Both overloads read the same cache fixture; the clientType argument does not change the
     * answer.
     */
    @Override
    public Single<ResultResponse<OfflineGenerateResponse>> getResultJson() {
        return fetchMockAsyncWithType("offline_generate_cache", new TypeToken<ResultResponse<OfflineGenerateResponse>>() {
        }.getType());
    }

    @Override
    public Single<ResultResponse<OfflineGenerateResponse>> getResultJson(final String clientType) {
        return fetchMockAsyncWithType("offline_generate_cache", new TypeToken<ResultResponse<OfflineGenerateResponse>>() {
        }.getType());
    }

    @Override
    public Single<ResponseBody> getOfflineResult(String resultId) {
        // Single.just evaluates its argument at once, so the asset is read when this method is
        // called, not when the Single is subscribed; the result id is ignored.
        return Single.just(
                ResponseBody.create(MediaType.parse("application/json"), mockService.readAsset("mocks/", "offline_get_cache")));
    }

    @Override
    public Single<ResponseBody> getOfflineResultV2(String resultId) {
        // V2 reads a different payload file, whose name is passed with its extension as written.
        return Single.just(
                ResponseBody.create(MediaType.parse("application/json"), mockService.readAsset("mocks/", "offline_cache_payload.json")));
    }

    @Override
    public Single<ResponseBody> getOfflineIncrementalResult(String resultId, Long lastUpdatedMs) {
        // The timestamp is ignored, so an incremental request returns the same full fixture as
        // getOfflineResult.
        return Single.just(
                ResponseBody.create(MediaType.parse("application/json"), mockService.readAsset("mocks/", "offline_get_cache"))
        );
    }

     /**
      * Like the first incremental call, this reads the offline_get_cache fixture at call time and
      * ignores the timestamp.
      */
     @Override
    public Single<ResponseBody> getOfflineIncrementalResultV2(String resultId, Long lastUpdatedMs) {
        return Single.just(
                ResponseBody.create(MediaType.parse("application/json"), mockService.readAsset("mocks/", "offline_get_cache"))
        );
    }

    /**
     * Analytics posts complete immediately and the body is discarded.
     */
    @Override
    public Completable gcfPostAnalytics(String screenId, GcfPostAnalyticBody postAnalyticModel) {
        return Completable.complete();
    }

    @Override
    public Single<JsonElement> navigateToFavorite(String urlTarget, String screenId) {
        // Any favorite target and screen opens the same form template fixture.
        return fetchMockAsync("document_form_template", JsonElement.class);
    }

    @Override
    public Single<JsonElement> postNavigateToFavoriteV2(String urlTarget, NavigateToFavoriteBody body, String screenId) {
        // Both V2 navigation methods delegate here, so the body and any V2 difference are ignored.
        return navigateToFavorite(urlTarget, screenId);
    }

    @Override
    public Single<JsonElement> navigateToFavoriteV2(String urlTarget, String screenId) {
        return navigateToFavorite(urlTarget, screenId);
    }

    /**
     * Creating and renaming share the add_favorite fixture, so a rename returns the same model as
     * a create, whatever name the body holds.
     */
    @Override
    public Single<FavoriteModel> createFavorite(CreateFavoriteBody favoriteModel) {
        return fetchMockAsync("add_favorite", FavoriteModel.class);
    }

    @Override
    public Single<FavoriteModel> createFavoriteV2(CreateFavoriteBody favoriteModel) {
        return createFavorite(favoriteModel);
    }

    /**
     * The list fixture is fixed, so favorites created or deleted through this class never show up
     * in it.
     */
    @Override
    public Single<FavoriteList> getFavoritesList() {
        return fetchMockAsync("get_favorites_list", FavoriteList.class);
    }

    @Override
    public Single<FavoriteList> getFavoritesListV2() {
        return getFavoritesList();
    }

    /**
     * Deletion completes without effect; the V2 method below delegates here.
     */
    @Override
    public Completable deleteFavoriteModel(String reportId) {
        return Completable.complete();
    }

    @Override
    public Completable deleteFavoriteModelV2(String reportId) {
        return deleteFavoriteModel(reportId);
    }

    @Override
    public Single<FavoriteModel> renameFavorite(String reportId, RenameFavoriteBody body) {
        return fetchMockAsync("add_favorite", FavoriteModel.class);
    }

    @Override
    public Single<FavoriteModel> renameFavoriteV2(String reportId, RenameFavoriteBody body) {
        return renameFavorite(reportId, body);
    }

    @Override
    public Completable sendAnalytic(String url, Map<String, String> header) {
        return Completable.complete();
    }

    /**
     * The configuration body is ignored; every stripped report is the follow-up fixture.
     */
    @Override
    public Single<StrippedReportResponse> getStrippedReportSeries(@Body ReportConfigurationBody body) {
        return fetchMockAsync("chart_report_pa_follow_up", StrippedReportResponse.class);
    }

    @Override
    public Completable publishClickedSignal(String url, String query, String itemId, int pos, ClickedSignal clickedSignal) {
        return Completable.complete();
    }

    /**
     * Collections.emptyList is immutable, so a caller that adds to the emitted list gets
     * UnsupportedOperationException.
     */
    @Override
    public Single<List<TransactionInformation>> sgTransactionInformation(TransactionInformationRequest body) {
        return Single.just(Collections.emptyList());
    }

    @Override
    public Single<JsonElement> postItem(PostItemBody postItemModel, String namespace) {
        return null;
    }

    @Override
    public Single<JsonElement> postItemV2(PostItemBody postItemModel, String namespace) {
        return null;
    }

    @Override
    public Single<JsonElement> postDocument(PostDocumentBody postDocumentModel, String namespace) {
        // Only one fixed namespace is mapped, to a fixture named with its extension; a null
        // namespace throws NullPointerException here.
        if (namespace.equals("b9840fb1f3620210b5fe1ffa56968c1c")) {
            return fetchMockAsync("igt_list_screen_v2.json", JsonElement.class);
        }
        return null;
    }

    @Override
    public Single<JsonElement> getReferenceList(ParameterReferenceListBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> getReferenceListV2(ParameterReferenceListBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> getReferenceInputDisplayValues(ReferenceInputDisplayValuesRequestBody body) {
        return null;
    }

    @Override
    public Single<GlobalSearchSuggestionsResult> getSuggestions(String namespace, String provider, String searchString) {
        return null;
    }

    /**
     * All search arguments, including the offset flag, are ignored; each search returns the same
     * results fixture.
     */
    @Override
    public Single<GlobalSearchResultsResponse> globalSearch(String namespace, String provider, String columns, String tableName, boolean offset, String searchString) {
        return fetchMockAsync("document_global_search_template", GlobalSearchResultsResponse.class);
    }

    /**
     * The week start date is ignored and a default-constructed ResultResponse is returned, so no
     * schedule varies by week.
     */
    @Override
    public Single<ResultResponse<List<AgentDailySchedule>>> agentSchedule(String weekStartDate) {
        return Single.just(new ResultResponse<>());
    }

    @Override
    public Single<RedirectionResponse> getMobileDeeplinkRedirectResponse(String urlTarget) {
        return null;
    }

    /**
     * Push deactivation and registration both complete immediately; no registration is kept.
     */
    @Override
    public Completable postPushNotificationDeactivate(String registrationId, PostPushNotificationDeactivateBody body) {
        return Completable.complete();
    }

    @Override
    public Completable registerPushInstallation(String registrationId, PostPushNotificationRegistrationBody body) {
        return Completable.complete();
    }

    /**
     * Maps a fixture under mocks/ onto modelClass; the Single comes straight from the loader, so
     * its timing, threading and errors are the loader's.
     */
    public <T> Single<T> fetchMockAsync(String mockFileName, Class<T> modelClass) {
        return mockService.observeClass("mocks/", mockFileName, modelClass);
    }

    /**
     * Synchronous counterpart used inside searchList's create block, where the parsed value is
     * needed directly.
     */
    private <T> T fetchMockNow(String mockFileName, Class<T> modelClass) {
        return mockService.fromAssetClass("mocks/", mockFileName, modelClass);
    }

    /**
     * Takes a Type instead of a Class so generic wrappers such as
     * ResultResponse<OfflineGenerateResponse> keep their type argument when parsed.
     */
    private <T> Single<T> fetchMockAsyncWithType(String mockFileName, Type type) {
        return mockService.observeType("mocks/", mockFileName, type);
    }

    @Override
    public Single<JsonElement> synchronizeOfflineWriteBack(PostOfflineWriteBackActionsBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> synchronizeOfflineWriteBackV2(PostOfflineWriteBackActionsBody body) {
        return null;
    }

    @Override
    public Single<DailyItemsCountsResponse> getDailyItemsCounts(DailyCountersRequestBody dailyCountersRequestModel) {
        return null;
    }

    @Override
    public Single<VisualizationsMetadataResponse> getVisualizationMetadata(GetVisualizationMetadataRequestBody body) {
        return null;
    }

    /**
     * Any mention query gets an empty list; the code, query and size are ignored.
     */
    @Override
    public Single<MentionResponse> getMentions(final String uiCode, final String query, final int size) {
        return Single.just(new MentionResponse(Collections.emptyList()));
    }

    /**
     * Autocomplete always yields an empty suggestion list, so removeAutocomplete below has nothing
     * it could visibly remove.
     */
    @Override
    public Single<GlobalSearchAutoCompleteResponse> fetchAutocompleteSuggestions(String tableName, String searchString) {
        return Single.just(new GlobalSearchAutoCompleteResponse(Collections.emptyList(), ""));
    }

    @Override
    public Completable removeAutocomplete(String autocomplete_table, String searchString) {
        return Completable.complete();
    }

    /**
     * Signal publishing completes immediately and sends nothing.
     */
    @Override
    public Completable publishSGRefinement(final String referenceUrl, final String s, final String salt) {
        return Completable.complete();
    }

    @Override
    public Completable publishAutocompleteSignal(AutoCompleteSignal signal) {
        return Completable.complete();
    }

    @Override
    public Single<ChangeVariantResponse> changeVariant(VariantRequestBody request) {
        return null;
    }

    /**
     * Unlike getUserClient, this reads one fixture for every event, including "Login".
     */
    @Override
    public Single<UserClientModel> getUserClientV2(String event) {
        return fetchMockAsync("popups_user_client", UserClientModel.class);
    }

    @Override
    public Single<JsonElement> preFetchDocumentV1(PrefetchDocumentRedirectionsBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> preFetchDocument(PrefetchDocumentRedirectionsBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> chatHandshake(String namespace, ChatHandshakeBody body) {
        return null;
    }

    /**
     * Any credentials body gets the same validate_credentials fixture.
     */
    @Override
    public Single<ValidateCredentialsResponse> login(ValidateCredentialsBody body) {
        return fetchMockAsync("validate_credentials", ValidateCredentialsResponse.class);
    }

    @Override
    public Single<ScreenAlertResponseModel> getMenuItem(ScreenAlertRedirectionModel screenAlertRedirectionModel, String namespace) {
        return null;
    }

    @Override
    public Single<CustomMapTokenResponse> getCustomMapAccessToken(String source, String longitude, String latitude) {
        return null;
    }
}
