/*
 * Extension helpers that pass Maybe and Observable streams to RxDisposeOnDestroy, tied to a
 * Fragment or any LifecycleOwner.
 */
package lifecycle.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.util.RxDisposeOnDestroy
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

class RxHelper {
    companion object {
        fun <T : Any> Fragment.bindFragmentStream(stream: Maybe<T>):
                Maybe<T> = RxDisposeOnDestroy.bindObservableToFragment(this, stream)

        @JvmStatic
        fun <T : Any> Fragment.bindFragmentSource(stream: Observable<T>):
                Observable<T> = RxDisposeOnDestroy.bindFlowableToFragment(this, stream)

        @JvmStatic
        fun <T : Any> LifecycleOwner.bindLifecycleSource(stream: Observable<T>): Observable<T> = RxDisposeOnDestroy.bindFlowableToOwner(this, stream)
    }
}
