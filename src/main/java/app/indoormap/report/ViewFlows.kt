package app.indoormap.report

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Ensures this code is called from the main (UI) thread.
 *
 * Used by [clicks] and [scrollStateChanges] before they register listeners on a view.
 *
 * Throws an [IllegalStateException] if executed from a non-main thread.
 */
internal fun ensureMainThread() {

    // Listeners must be set on the UI thread; this check throws an IllegalStateException naming
    // the current thread otherwise.
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name }
}

/**
 * Returns a Flow that emits each time the View that this is invoked on is clicked.
 *
 * The flow sets the view's click listener and clears it when the flow is closed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun View.clicks(): Flow<Unit> = callbackFlow {
    // Runs when the flow is collected, so the collector must be on the main thread.
    ensureMainThread()
    // Replaces any click listener already set on this view.
    setOnClickListener {
        // trySend does not suspend; if the buffer is full the click is dropped, and conflate keeps
        // only the latest.
        trySend(Unit)
    }
    // Keeps the flow open until cancelled; without awaitClose callbackFlow would fail once the
    // block returns.
    awaitClose {
        // Clearing on close releases the flow scope held by the listener, but also removes any
        // listener another caller set afterwards.
        setOnClickListener(null)
    }
}.conflate()

/**
 * Returns a Flow that emits the scroll state of this [RecyclerView] whenever it changes.
 *
 * The flow adds a scroll listener and removes it when the flow is closed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun RecyclerView.scrollStateChanges(): Flow<Int> = callbackFlow {
    // Checked at collection time, before the listener is added.
    ensureMainThread()

    // A named listener is kept so the same instance can be removed on close.
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Emits only state changes, not scroll offsets; conflate keeps the latest state for
            // slow collectors.
            trySend(newState)
        }
    }
    // Added alongside other listeners, so unlike clicks this does not displace existing ones.
    addOnScrollListener(listener)
    awaitClose {
        removeOnScrollListener(listener)
    }
}.conflate()
