/*
 * Turns a TextView's edits into an Observable of CharSequence. Each subscriber gets its own
 * TextChangeListener, which serves as both the Disposable handed to the observer and the
 * TextWatcher on the view. Only onTextChanged emits, and nothing is sent on subscribe; getValue
 * reads the current text on demand.
 */
package app.textchanges

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable as DisposableBase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class TextChangeObservable(
  private val view: TextView
) : Observable<CharSequence>() {

  override fun subscribeActual(observer: Observer<in CharSequence>) {
    val listener = TextChangeListener(view, observer)
    // onSubscribe comes first so the observer holds the disposable before any text event arrives.
    observer.onSubscribe(listener)
    view.addTextChangedListener(listener)
  }

  fun getValue(): CharSequence {
    return view.text
  }

  private class TextChangeListener(
    private val view: TextView,
    private val observer: Observer<in CharSequence>
  ) : DisposableBase(), TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(
      s: CharSequence,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun onTextChanged(
      s: CharSequence,
      start: Int,
      before: Int,
      count: Int
    ) {
      // Drops events that arrive after disposal but before the watcher is removed.
      if (!isDisposed) {
        observer.onNext(s)
      }
    }

    /**
     * MainThreadDisposable calls this once, on the main thread, when the subscription is disposed.
     */
    override fun onDispose() {
      view.removeTextChangedListener(this)
    }
  }

}
