/*
 * Factory that wraps a TextView in a new TextChangeObservable, one per call.
 */
package app.textchanges

import android.widget.TextView
import io.reactivex.rxjava3.core.Observable

internal object TextChangeSource {

  fun create(view: TextView): Observable<CharSequence> {
    return TextChangeObservable(view)
  }

}
