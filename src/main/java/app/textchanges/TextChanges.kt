package app.textchanges

import android.widget.TextView
import observables.Observable

/**
 * Each subscription adds its own watcher to this view, and disposing it removes only that watcher.
 */
fun TextView.textChanges(): Observable<CharSequence> {
  return TextChangeSource.create(this)
}
