/*
 * Holds analytics events in a queue until they are either sent or dropped as a batch. addEvent
 * stores each event and records when the first one arrived. A later event that arrives after that
 * window, or an outside call to flush, runs flushQueue. flushQueue either forwards every queued
 * event to the facade in order or discards them all when analytics is disabled. In both cases
 * queueEnabled becomes false for good, and addEvent then ignores every new event.
 */
package com.zennetec.sdk.analytics

import java.util.concurrent.ConcurrentLinkedQueue

class AnalyticsEventStaging(
    private val appseeWrapper: SNAnalyticsFacade,
    private val appseePropertiesRepo: AnalyticsConfig,
) {

    private var firstEventTime: kotlin.time.TimeSource.Monotonic.ValueTimeMark? = null
    /**
     * Volatile so isQueueEnabled sees the latest value from any thread, while every write happens
     * under the instance lock.
     */
    @Volatile
    private var queueEnabled: Boolean = true
    private val queue = ConcurrentLinkedQueue<AnalyticsStagingItem>()


    @Synchronized
    fun addEvent(eventName: String, eventProperties: Map<String, Any>) {

        timber.log.Timber.Forest.tag(AnalyticsEventStaging::class.java.simpleName)
            .d(
                "Current time elapsed from first event ${
                    firstEventTime?.let {
                        it.elapsedNow().toString()
                    }
                }" +
                        "\n                    Is Analytics Enabled: ${appseePropertiesRepo.isAnalyticsEnabled()}" +
                        "\n                    Is Queue enabled: $queueEnabled"
            )
        if (!queueEnabled) return
        queue.add(AnalyticsStagingItem(eventName, eventProperties))
        if (firstEventTime == null) {
            firstEventTime = kotlin.time.TimeSource.Monotonic.markNow()
        } else if (firstEventTime!!.elapsedNow().inWholeMinutes > 1) {
            flushQueue(appseePropertiesRepo.isAnalyticsEnabled())

        }
    }

    /**
     * Not synchronized itself, but flushQueue takes the same instance lock as addEvent, so a flush
     * cannot interleave with an add.
     */
    fun flush(isAnalyticsEnabled: Boolean){
        flushQueue(isAnalyticsEnabled)
   }

    @Synchronized
    private fun flushQueue(isAnalyticsEnabled: Boolean) {
        timber.log.Timber.Forest.tag(AnalyticsEventStaging::class.java.simpleName)
            .d("Analytics enabled: ${isAnalyticsEnabled} with queue size: ${queue.size}")
        if (!queueEnabled) return

        if (!isAnalyticsEnabled) {
            queue.clear()
            queueEnabled = false
            timber.log.Timber.Forest.tag(AnalyticsEventStaging::class.java.simpleName)
                .d("Analytics not enabled. Clearing queue")
            return
        }
        while (!queue.isEmpty()) {
            val event = queue.poll()
            event?.let {
                appseeWrapper.addEventWithProperties(it.eventName, it.properties)
            }
            timber.log.Timber.Forest.tag(AnalyticsEventStaging::class.java.simpleName)
                .d("Analytics Enabled. Sending queued event. Remaining events: ${queue.size}")
        }
        queueEnabled = false
    }

    fun isQueueEnabled(): Boolean = queueEnabled
}
