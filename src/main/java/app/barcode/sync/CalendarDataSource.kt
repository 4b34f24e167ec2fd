/*
 * Supplies calendar data, which is pages of grouped list items and per-day item counts, taking it
 * either from local offline storage or from the REST client depending on the offline flag.
 * getGroup defers to fetchGroup, so the flag is checked only when the result is subscribed.
 * Offline group JSON is turned into typed groups by GroupJsonMapper, using the Gson instance held
 * by serviceNow. fetchDailyCounts checks the same flag and converts the response through
 * CountsMapper into a map keyed by date. Page size and debounce time are read from server
 * properties through the provider on every call.
 */
package app.barcode.sync

import app.core2.AuthFlow
import app.core2.ServiceNowManager
import app.prefs.DateTimePreferences
import app.res.OfflineModeManager
import app.upload2.firstDayOfWeekFor
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2Group
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.HashMap
import java.util.Locale
import javax.inject.Provider
import offline.DocumentDataSource
import offline.OfflineSyncManager

class CalendarDataSource(
    private val restClient: AuthFlow?,
    private val serviceNow: ServiceNowManager,
    private val offlineModeTracker: OfflineModeManager,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val firstDayOfWeekPreferencesManager: DateTimePreferences?,
    private val offlineGroupsRepositoryProvider: Provider<DocumentDataSource>,
    private val offlineRepositoryProvider: Provider<OfflineSyncManager>
) {

    /**
     * A configured count of zero or below falls back to 20. For example, 0 or -5 gives 20, while
     * 35 gives 35.
     */
    fun getPageSize() = serverPropertiesRepoProvider.get().getCalendarMinimumItemCount().let {
        if (it <= 0) 20 else it
    }

    /**
     * A negative debounce value is clamped to 0 milliseconds.
     */
    fun getRetentionTime(): Long =
        serverPropertiesRepoProvider.get().getCalendarPaginationDebounceMilliseconds().coerceAtLeast(0)

    fun getGroup(
        groupId: String, documentId: String,
        uiParams: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        queryParameters: QueryParameters,
        documentContext: String?,
        filterParams: List<ParamValue<*>>?,
        offlineDataSourceDocumentCacheKey: String?
    ): Single<SGVGroup<Calendar2ListItem>> {
        timber.log.Timber.Forest.i("Calendar V2: getGroup was called")
        // With defer, the offline check and provider lookups happen at each subscription, not when
        // getGroup is called. A resubscription made after the app goes offline therefore takes the
        // offline path.
        return Single.defer {
            fetchGroup(
                documentId = documentId,
                groupId = groupId,
                documentContext = documentContext,
                offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey,
                queryParameters = queryParameters,
                uiParams = uiParams,
                parameterData = parameterData,
                filterParams = filterParams
            )
        }
    }

    /**
     * When offline, fetches the group's JSON from the document store, passing an empty string as
     * the third argument and null as the last, then maps it to a typed group. When online, calls
     * the REST client with documentContext parsed into a JsonElement. A null client or a null
     * result from it gives an error Single. The final elvis therefore only catches a null from the
     * offline store.
     */
    private fun fetchGroup(
        documentId: String,
        groupId: String,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        queryParameters: QueryParameters,
        uiParams: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        filterParams: List<ParamValue<*>>?,
    ): SingleSource<SGVGroup<Calendar2ListItem>> =
        if (offlineModeTracker.isOffline) {
            offlineGroupsRepositoryProvider.get()
                .fetchDocument(documentId, groupId, "", documentContext, offlineDataSourceDocumentCacheKey, queryParameters, null)
                ?.map(GroupJsonMapper(this))
        } else {
            restClient?.fetchGroup(
                queryParameters,
                groupId,
                documentId,
                uiParams,
                parameterData,
                documentContext?.let { com.google.gson.JsonParser.parseString(it) },
                filterParams
            )
                ?: Single.error(Throwable("Unable to get rest client"))
        } ?: Single.just(
            // No offline data for this group: report it as finished and empty
            Calendar2Group(groupId, null, null, true, SGVGroup.GroupState.END, emptyList(), 0)
        )

    /**
     * Uses the stored preference when the manager exists and returns a value. Otherwise the first
     * day of week comes from the default locale.
     */
    fun getFirstDayOfWeek(): DayOfWeek {
        return firstDayOfWeekPreferencesManager?.getFirstDayOfWeek() ?: Locale.getDefault().firstDayOfWeekFor()
    }

    companion object

    /**
     * The offline call passes the offline request body but not uiParams or filterParams. The
     * online call passes those two but not the body. A missing source or a null Single yields an
     * empty map. blockingGet holds the calling coroutine's thread until the Single finishes, and
     * it rethrows any error the Single emits.
     */
    suspend fun fetchDailyCounts(
        documentId: String?,
        documentContext: JsonElement?,
        uiParams: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        filterParams: List<ParamValue<*>>?,
        startDateEpoch: Long,
        endDateEpoch: Long,
        offlineDailyCountersRequestBody: String?,
    ): Map<LocalDate, Int> =
        if (offlineModeTracker.isOffline) {
            offlineRepositoryProvider.get()?.fetchDailyCounters(
                documentId, documentContext, parameterData, startDateEpoch, endDateEpoch, offlineDailyCountersRequestBody
            )
        } else {
            restClient?.fetchDailyCounts(
                documentId, documentContext, uiParams, parameterData, filterParams, startDateEpoch, endDateEpoch
            )
        }?.map(CountsMapper)?.blockingGet() ?: emptyMap()


    /**
     * The TypeToken subclass keeps the generic argument, so Gson builds Calendar2ListItem entries
     * instead of untyped maps.
     */
    class GroupJsonMapper(private val dataSource: CalendarDataSource) : Function<JsonElement, SGVGroup<Calendar2ListItem>> {
        private class GroupTypeToken : TypeToken<SGVGroup<Calendar2ListItem>>()

        override fun apply(t: JsonElement): SGVGroup<Calendar2ListItem> =
            dataSource.serviceNow.gson.fromJson<SGVGroup<Calendar2ListItem>>(t,
                GroupTypeToken().type)
    }

    /**
     * Creates one map entry per daily count from its year, month and day components. If two counts
     * share a date, the later one replaces the earlier. LocalDate.of throws if a component is out
     * of range, for example month 13.
     */
    object CountsMapper : Function<DailyItemsCountsResponse, HashMap<LocalDate, Int>> {
        private fun toCountsMap(response: DailyItemsCountsResponse): HashMap<LocalDate, Int> {
            return HashMap<LocalDate, Int>().apply {
                for (itemsCount in response.dailyItemsCounts) {
                    put(
                        LocalDate.of(
                            itemsCount.dateComponent.year,
                            itemsCount.dateComponent.month,
                            itemsCount.dateComponent.day
                        ), itemsCount.count
                    )
                }
            }
        }

        override fun apply(t: DailyItemsCountsResponse): HashMap<LocalDate, Int> {
            return toCountsMap(t)
        }
    }
}
