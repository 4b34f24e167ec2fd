/*
 * Keeps the latest HTTP records reported through RecordListener, newest first, and exposes them as
 * LiveData filtered by a set of active filters. onRecord, refresh and clear each post a copy of
 * the list under one lock. getFilteredRecords applies whatever filters are active when a list is
 * posted, so after addFilters or removeFilterType a refresh is needed before observers see the new
 * result. Separate Rx subjects announce filter changes and the on/off switch.
 */
package com.zennetec.mobilesky.ui.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import app.core2.RecordListener
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.function.Predicate
import kotlin.reflect.KClass

class NetworkMetricsRepository : RecordListener {

    companion object{
        private const val DEFAULT_CAPACITY = 100
    }

    private var enabled: Boolean = false
    private var records: MutableList<OKHttpRecord> = ArrayList<OKHttpRecord>()
    private val recordsLiveData = MutableLiveData<List<OKHttpRecord>>()
    private val activeFilters: HashSet<NetworkMetricsFilter> = HashSet<NetworkMetricsFilter>()

    private val filterSubject : PublishSubject<Any> = PublishSubject.create()
    val filterStream = filterSubject.hide()
    private val enabledSubject : PublishSubject<Boolean> = PublishSubject.create()
    private val lock: Any = Any()

    override fun onRecord(record: OKHttpRecord) {
        synchronized(lock) {
            // Index 0 keeps newest first; with 100 records held, a 101st gives excess 1 and
            // dropLast removes the oldest, so this method keeps the size at 100 at most.
            records.add(0, record)
            val excess = records.size - DEFAULT_CAPACITY
            if (excess > 0) {
                records = records.dropLast(excess).toMutableList()
            }
            // A copy is posted so later additions don't alter a list observers already hold;
            // postValue works from any thread, and several posts before the main thread runs
            // deliver only the last.
            recordsLiveData.postValue(ArrayList(records))
        }
    }


    fun addFilters(filtersToAdd: List<NetworkMetricsFilter>) {
        for (filter in filtersToAdd) {
            //Remove the filter of the same type if non-duplicable
            if (!filter.duplicable) {
                // A non-duplicable filter replaces any filter of its class. An inactive one, such
                // as a blank TextFilter, still removes the old one but is not added, which is how
                // such a filter is switched off.
                activeFilters.removeAll { it.javaClass == filter.javaClass }
            }
            if (filter.active) {
                // HashSet uses the subclasses' equals and hashCode, so an equal filter added twice
                // is kept once.
                activeFilters.add(filter)
            }
        }
    }

    /**
     * Re-set the live data so it will push updates when filters change (i.e. it will re-filter)
     */
    fun refresh(){
        synchronized(lock) {
            recordsLiveData.postValue(ArrayList(records))
        }
    }
    fun clear() {
        synchronized(lock) {
            records.clear()
            recordsLiveData.postValue(ArrayList(records))
        }
    }

    fun  getFilteredRecords(): LiveData<List<OKHttpRecord>> {
        return recordsLiveData.map { records ->
            if (activeFilters.isEmpty()) {
                records
            } else {
                // A record is kept only if every active filter accepts it
                records.filter { record -> activeFilters.all { filter -> filter.predicate.test(record) } }
            }
        }
    }

    fun notifyFilterChanged(){
        // The emitted value carries nothing; subscribers react only to the emission itself.
        filterSubject.onNext(Any())
    }

    fun removeFilterType(clazz : KClass<out NetworkMetricsFilter>){
        // Matches the exact runtime class, so passing the abstract base class removes nothing.
        activeFilters.removeAll { it::class == clazz }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        enabledSubject.onNext(enabled)
    }

    /**
     * Emits the new state each time the metrics are switched on or off.
     */
    fun metricsUpdates(): io.reactivex.rxjava3.core.Observable<Boolean> = enabledSubject.hide()

    /**
     * The private constructor limits filters to the nested subclasses. duplicable false keeps at
     * most one filter of a class in the active set.
     */
    abstract class NetworkMetricsFilter private constructor(val predicate: Predicate<OKHttpRecord>,
                                                    val duplicable : Boolean) {

        open val active: Boolean
            get() = true

        // Keeps records whose url contains the query, ignoring case.
        class TextFilter(private val query: String) : NetworkMetricsFilter(Predicate { record -> record.url.contains(query, true) },false) {

            override fun equals(other: Any?): Boolean {
                return other is TextFilter && other.query == query
            }

            override fun hashCode(): Int {
                return query.hashCode()
            }

            override val active: Boolean
                get() = !query.isBlank()


        }

        // Keeps records whose templateType is in the list; an empty list deactivates the filter
        // rather than rejecting every record.
        class TemplateTypeFilter(private val types: List<TemplateType>) : NetworkMetricsFilter(Predicate { record -> types.contains(record.templateType) }, false) {

            override val active: Boolean
                get() = types.isNotEmpty()

            override fun equals(other: Any?): Boolean {
                return other is TemplateTypeFilter && other.types == types
            }

            override fun hashCode(): Int {
                return types.hashCode()
            }
        }
    }
}
