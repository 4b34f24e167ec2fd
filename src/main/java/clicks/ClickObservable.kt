package clicks

import android.view.View
import bw.b
import io.reactivex.rxjava3.core.Observable as r_2
import ew.t
import app.threading.MainThreadChecker

/**
 * Emits an item each time the given view is clicked.
 */
internal class ClickObservable(private val view: View) : r_2<Unit>() {
    override fun c0(observer: t<in Unit>) {
        // Off the main thread, this returns without attaching any listener.
        if (!MainThreadChecker.checkMainThread(observer)) {
            return
        }
        val listener: ClickListener = ClickListener(view, observer)
        observer.a(listener)
        // This replaces any earlier listener, so only the latest subscriber receives clicks.
        view.setOnClickListener(listener)
    }

    private class ClickListener(
        private val view : View,
        private val observer : t<in Unit>
    ) : b(), View.OnClickListener {
        override fun onClick(v: View) {
            // Clicks arriving after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        // Detaches the click listener once disposed
        override fun a() {
            view.setOnClickListener(null)
        }
    }
}
