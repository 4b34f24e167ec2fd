package clicks

import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * Observe clicks of views.
 */
fun View.clicks(): Observable<Unit> {
  // Subscribing replaces whatever click listener the view already has.
  return ViewClicksSource.clicks(this)
}
