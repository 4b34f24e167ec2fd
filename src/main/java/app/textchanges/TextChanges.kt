/*
 * Extension exposing a TextView's text changes as an Observable via TextChangeSource.
 */
package app.textchanges

import android.widget.TextView
import io.reactivex.rxjava3.core.Observable

fun TextView.textChanges(): Observable<CharSequence> {
  return TextChangeSource.create(this)
}
