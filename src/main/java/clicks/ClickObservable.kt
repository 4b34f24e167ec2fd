/*
 * Turns clicks on one view into an RxJava Observable of Unit. Subscribing installs a ClickListener
 * on the view, and disposing that subscription removes the listener again.
 */
package clicks

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import app.threading.MainThreadChecker

/**
 * Emits an item each time the given view is clicked.
 */
internal class ClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!MainThreadChecker.checkMainThread(observer)) {
            return
        }
        // A view holds only one OnClickListener, so a later subscription on the same view replaces
        // this listener.
        val listener: ClickListener = ClickListener(view, observer)
        // onSubscribe runs before the listener is attached, so the observer can dispose before any
        // click is delivered.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private class ClickListener(
        private val view : View,
        private val observer : Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        // Detaches the click listener once disposed
        override fun onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, as the view requires.
            view.setOnClickListener(null)
        }
    }
}
