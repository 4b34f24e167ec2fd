/*
 * Runs a Runnable whenever the Predicate2 accepts the value passed to onSubscribe or onChanged. It
 * posts the Runnable to the handler when one exists and otherwise runs it directly. It stays
 * subscribed, so each accepted change fires it again, and the remaining callbacks are ignored.
 */
package com.zennetec.analytics.internal.utils.observables

import android.os.Handler
import com.zennetec.analytics.internal.utils.functional.Predicate2

internal class PredicateHandlerObserver<T>(
    private val predicate: Predicate2<T?>,
    private val handler: Handler?,
    private val runnable: Runnable,
    private val tag: Any?) : ObservableListener<T>
{
    override fun getTag(): Any? = tag

    override fun onSubscribe(o: Observable2<T>?, value: T?) {
        // The predicate gets the value exactly as it arrives, which may be null.
        if (predicate.test(value)) {
            if (handler != null) {
                handler.post(runnable)
            } else {
                runnable.run()
            }
        }
    }

    override fun onUnchanged(observable: Observable2<T>?, oldVal: T?, newVal: T?) {
        // do nothing
    }

    override fun onValue(observable: Observable2<T>?, value: T?) {
        // do nothing.
    }

    override fun onUnsubscribe(observable: Observable2<T>?, value: T?) {
        // do nothing
    }

    override fun onChanged(observable: Observable2<T>?, previousValue: T?, currentValue: T?) {
        // Only the new value is tested; previousValue plays no part.
        if (predicate.test(currentValue)) {
            if (handler != null) {
                handler.post(runnable)
            } else {
                runnable.run()
            }
        }
    }
}
