package app.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Ties Rx streams to an Android lifecycle.
 */
object RxHelper {

    /**
     * Mirrors [source] until [owner] is destroyed, then completes, so its subscribers are released
     * with the screen. Must be called on the main thread, where lifecycle observers are added.
     */
    @JvmStatic
    fun <T : Any> bindToLifecycle(owner: LifecycleOwner, source: Observable<T>): Observable<T> =
        source.takeUntil(destroyed(owner))

    private fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create { emitter ->
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            emitter.onNext(Unit)
            emitter.onComplete()
            return@create
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                emitter.onNext(Unit)
                emitter.onComplete()
            }
        }
        owner.lifecycle.addObserver(observer)
        emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
    }
}
