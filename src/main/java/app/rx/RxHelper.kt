package app.rx

import androidx.lifecycle.LifecycleOwner
import app.util.RxDisposeOnDestroy
import io.reactivex.rxjava3.core.Observable

/**
 * Ties Rx streams to an Android lifecycle.
 */
object RxHelper {

    /**
     * Mirrors [source] until [owner] is destroyed, when its subscription is disposed.
     */
    @JvmStatic
    fun <T : Any> bindToLifecycle(owner: LifecycleOwner, source: Observable<T>): Observable<T> =
        RxDisposeOnDestroy.bindFlowableToOwner(owner, source)
}
