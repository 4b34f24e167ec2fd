/*
 * Base class that gives subclasses RxJava helpers for reporting a named trace to an optional
 * tracker. The trace starts with its attributes on subscription and stops when the stream
 * succeeds, fails or is disposed. The extension forms wrap a Completable or Single directly, and
 * trackSingle and trackCompletable call the same wrapping.
 */
package app.mobile

import app.core2.TrackingEvents
import app.trace.metadata.AttributeKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

open class TrackingBaseService(private val performanceTracker: TrackingEvents?) {

    protected fun Completable.addFirebaseTracing(
        name: String,
        attributes: Map<AttributeKey, String> = emptyMap()
    ): Completable =
        doOnSubscribe {
            // With a null tracker nothing is reported and the stream runs unchanged.
            performanceTracker?.trackStart(name, attributes)
        }.doFinally {
            performanceTracker?.trackStop(name)
        }

    /**
     * Each subscription starts its own trace, so two subscriptions report two start and stop pairs
     * under the same name.
     */
    protected fun <T : Any> Single<T>.addFirebaseTracing(
        name: String,
        attributes: Map<AttributeKey, String> = emptyMap(),
    ): Single<T> =
        doOnSubscribe {
            performanceTracker?.trackStart(name, attributes)
        }.doFinally {
            performanceTracker?.trackStop(name)
        }

    protected fun <T : Any> trackSingle(single: Single<T>, name: String, attributes: Map<AttributeKey, String> = emptyMap()): Single<T> =
        single.addFirebaseTracing(name, attributes)

    protected fun trackCompletable(completable: Completable, name: String, attributes: Map<AttributeKey, String> = emptyMap()): Completable =
        completable.addFirebaseTracing(name, attributes)
}
