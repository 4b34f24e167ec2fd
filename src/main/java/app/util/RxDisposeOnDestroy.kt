package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * When using a Reactive Streams implementation like `RxJava`, one often finds oneself supplying a
 * lifecycle method (like `onDestroy`) wherein the user-facing resources should be
 * disposed.
 *
 * This class is intended to remove some of that boilerplate code.
 *
 * When constructed, this object adds itself as a lifecycle observer. The disposable handle of a
 * subscribed stream is kept via [storeDisposable]. When the lifecycle is destroyed, the stored
 * handle is disposed and the observer removes itself.
 *
 * This class is meant to be constructed but otherwise self-contained. It is meant to be discarded
 * after being used and not locally cached or otherwise stored. There are helper methods
 * provided in the `companion` to assist in binding Rx objects to a host object's
 * (like an `Activity` or a `Fragment`) lifecycle.
 *
 * @param owner the owning fragment or Activity
 */
internal class RxDisposeOnDestroy private constructor(owner: LifecycleOwner) : LifecycleEventObserver {

    /**
     * Held weakly so this observer never keeps a destroyed lifecycle reachable; cleared once
     * finalize runs.
     */
    private val lifecycleRef: WeakReference<Lifecycle>
    /**
     * Only the latest handle passed to storeDisposable is kept; an earlier one is replaced, not
     * disposed.
     */
    private val disposableRef = AtomicReference<io.reactivex.rxjava3.disposables.Disposable?>(null)
    private val cancelableRef = AtomicReference<io.reactivex.rxjava3.functions.Cancellable?>(null)

    init {
        val l = owner.lifecycle
        l.addObserver(this)
        lifecycleRef = WeakReference(l)
    }

    /**
     * Once finalize has cleared the lifecycle reference, a late handle is dropped rather than
     * stored.
     */
    private fun storeDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) { lifecycleRef.get()?.let { disposableRef.set(disposable) } }

    /**
     * Can run more than once (destroy, terminate, cancel); getAndSet makes each handle disposed or
     * cancelled at most once.
     */
    private fun finalize() {
        disposableRef.getAndSet(null)?.let { d -> if (d.isDisposed == false) d.dispose() }
        cancelableRef.getAndSet(null)?.let { it.cancel() }

        // The observer is removed from within the lifecycle's coroutine scope
        lifecycleRef.get()?.let { l -> l.coroutineScope.launch { l.removeObserver(this@RxDisposeOnDestroy) } }
        // Cleared after scheduling removal, so later calls skip both storing and removal.
        lifecycleRef.clear()
    }

    /**
     * Only ON_DESTROY triggers cleanup; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) { if (event == Lifecycle.Event.ON_DESTROY) finalize() }

    companion object {

        /**
         * Binds [stream] to the view lifecycle of [lifecycleOwner], or to the fragment itself when
         * it has no view lifecycle. The subscription is disposed when that lifecycle is destroyed.
         */
        fun <T : Any> bindObservableToFragment(lifecycleOwner: Fragment, stream: io.reactivex.rxjava3.core.Maybe<T>): io.reactivex.rxjava3.core.Maybe<T> = lifecycleOwner.bindObservableToFragmentView(stream)

        /**
         * Binds [stream] to the view lifecycle of [lifecycleOwner], or to the fragment itself when
         * it has no view lifecycle. The subscription is disposed when that lifecycle is destroyed.
         */
        fun <T : Any> bindFlowableToFragment(lifecycleOwner: Fragment, stream: io.reactivex.rxjava3.core.Observable<T>): io.reactivex.rxjava3.core.Observable<T> = lifecycleOwner.bindFlowableToFragmentView(stream)

        /**
         * Binds [stream] to the lifecycle of [lifecycleOwner]. The subscription is disposed when
         * that lifecycle is destroyed.
         */
        fun <T : Any> bindFlowableToOwner(lifecycleOwner: LifecycleOwner, stream: io.reactivex.rxjava3.core.Observable<T>): io.reactivex.rxjava3.core.Observable<T> = lifecycleOwner.bindFlowableToLifecycle(stream)

        /**
         * Uses the view lifecycle when one exists, so the subscription ends with the view rather
         * than the whole fragment.
         */
        fun <T : Any> Fragment.bindObservableToFragmentView(stream: io.reactivex.rxjava3.core.Maybe<T>): io.reactivex.rxjava3.core.Maybe<T> =
            with(RxDisposeOnDestroy(viewLifecycleOwnerLiveData.value ?: this)) {
                // Termination and disposal both run finalize, so cleanup happens even if the
                // lifecycle is never destroyed.
                stream.doOnTerminate {
                    finalize()
                }.doOnDispose { finalize() }
                    .doOnSubscribe { storeDisposable(it) }
            }

        fun <T : Any> Fragment.bindFlowableToFragmentView(stream: io.reactivex.rxjava3.core.Observable<T>): io.reactivex.rxjava3.core.Observable<T> =
            with(RxDisposeOnDestroy(viewLifecycleOwnerLiveData.value ?: this)) {

                // Same pattern as the observable variant: finalize on termination or cancel, store
                // the handle on subscribe.
                stream.doOnTerminate {
                    finalize()
                }.doOnDispose { finalize() }
                    .doOnSubscribe { storeDisposable(it) }
            }


        /**
         * Binds to the whole owner lifecycle, with no view-lifecycle lookup.
         */
        fun <T : Any> LifecycleOwner.bindFlowableToLifecycle(stream: io.reactivex.rxjava3.core.Observable<T>): io.reactivex.rxjava3.core.Observable<T> = with(RxDisposeOnDestroy(this)) {
            stream.doOnTerminate {
                finalize()
            }.doOnDispose { finalize() }.doOnSubscribe { storeDisposable(it) }
        }
    }
}
