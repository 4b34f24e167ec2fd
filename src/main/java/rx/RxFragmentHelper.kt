package rx

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import lifecycle.binding.RxHelper.Companion.bindFragmentSource

/**
 * Rx helpers for fragments.
 */
object RxFragmentHelper {

    /**
     * Passes on only the items that arrive while [fragment] is resumed; items emitted while it is
     * paused or stopped are dropped. The subscription ends with the fragment's view.
     */
    @JvmStatic
    fun <T : Any> actionIfFragmentResumed(fragment: Fragment, source: Observable<T>): Observable<T> =
        fragment.bindFragmentSource(source.filter { fragment.isResumed })
}
