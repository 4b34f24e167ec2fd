/*
 * Lets an Rx source refuse to run off the main looper: it returns true on the main thread,
 * otherwise fails the observer and returns false.
 */
package app.threading

import android.os.Looper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

object MainThreadChecker {

    fun checkMainThread(observer: Observer<*>): Boolean {
        return if (Looper.myLooper() != Looper.getMainLooper()) {
            // Rx requires onSubscribe before onError.
            observer.onSubscribe(Disposable.empty())
            observer.onError(
                IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name
                )
            )
            false
        } else {
            true
        }
    }
}
