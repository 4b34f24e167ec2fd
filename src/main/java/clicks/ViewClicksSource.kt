/*
 * Each call to clicks builds a new ClickObservable over the view.
 */
package clicks

import android.view.View
import io.reactivex.rxjava3.core.Observable

internal object ViewClicksSource {
    fun clicks(view: View): Observable<Unit> {
    return ClickObservable(view)
  }
}
