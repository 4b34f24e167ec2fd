package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] that delivers each value it is given only once.
 *
 * A value that is set or posted is dispatched to the most recently added observer that is
 * still alive; after that it is not delivered again until a new value is set or posted.
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleEventLiveData<T>() : MutableLiveData<T>() {
    /**
     * `true` while a value has been set or posted that has not yet been delivered to an observer.
     */
    private val hasPendingValue = AtomicBoolean(false)

    /**
     * Weak references to the wrapper observers registered through [observe], oldest first.
     */
    private val wrappedObservers = ArrayList<WeakReference<Observer<in T>>>()

    /**
     * The wrapper registered for each observer passed to [observe].
     */
    private val wrappersByObserver = HashMap<Observer<in T>, Observer<in T>>()

    /**
     * Matches references whose observer has been collected.
     */
    private object ClearedReferenceFilter : (WeakReference<*>) -> Boolean {
        override fun invoke(observer: WeakReference<*>): Boolean = observer.get() == null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Wrap the observer so that a value reaches it only through dispatchToObserver
        lateinit var wrappedObserver: Observer<in T>
        // lateinit lets the lambda refer to its own wrapper to check whether it is the newest
        // observer.
        wrappedObserver = Observer { value ->
            dispatchToObserver(
                wrappedObserver = wrappedObserver,
                observer = observer,
                value = value
            )
        }
        // Held weakly so a discarded wrapper does not keep the list entry alive.
        wrappedObservers.add(WeakReference(wrappedObserver))
        wrappersByObserver[observer] = wrappedObserver
        super.observe(owner, wrappedObserver)
    }

    /**
     * Marks the value as pending, then posts it.
     */
    override fun postValue(value: T) {
        hasPendingValue.set(true)
        super.postValue(value)
    }

    /**
     * Matches a reference pointing at the given observer.
     */
    private class ObserverMatchFilter(private val observer: Observer<*>) : (WeakReference<*>) -> Boolean {
        override fun invoke(weakRef: WeakReference<*>): Boolean =
            weakRef.get() == observer
    }

    override fun removeObserver(observer: Observer<in T>) {
        // An observer passed to observe is resolved to its wrapper; a wrapper is used as is.
        val target: Observer<in T> = wrappersByObserver.remove(observer) ?: observer
        wrappersByObserver.values.remove(observer)
        wrappedObservers.removeIf(
            ObserverMatchFilter(
                observer = target
            )
        )
        super.removeObserver(target)
    }

    private fun dispatchToObserver(
        wrappedObserver: Observer<in T>,
        observer: Observer<in T>,
        value: T,
    ) {
        // Cleared references are pruned first so last() is a live observer.
        wrappedObservers.removeAll(ClearedReferenceFilter)
        // If there are no more observers, we don't need to proceed further.
        if (wrappedObservers.isEmpty()) {
            return
        }

        val lastObserverRef = wrappedObservers.last()

        // The value goes only to the most recently added observer, and only if it is still pending;
        // the pending flag is cleared so the value is not delivered again.
        val isSendingValueToObserver = (lastObserverRef.get() == wrappedObserver) &&
                hasPendingValue.compareAndSet(true, false)

        if (isSendingValueToObserver) {
            observer.onChanged(value)
        }
    }

    /**
     * Marks the value as pending, then sets it.
     */
    override fun setValue(value: T) {
        // The flag is set before dispatch, because setValue delivers synchronously to observers.
        hasPendingValue.set(true)
        super.setValue(value)
    }
}
