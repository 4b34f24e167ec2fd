package clicks

import android.view.View
import io.reactivex.rxjava3.core.Observable as r_2

/**
 * Observe clicks of views.
 */
fun View.clicks(): r_2<Unit> {
  // Subscribing replaces whatever click listener the view already has.
  return ViewClicksSource.clicks(this)
}
