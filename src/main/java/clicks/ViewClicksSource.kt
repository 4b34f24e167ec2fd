package clicks

import android.view.View
import io.reactivex.rxjava3.core.Observable as r_2

internal object ViewClicksSource {
    fun clicks(view: View): r_2<Unit> {
    // Nothing touches the view until the observable is subscribed.
    return ClickObservable(view)
  }
}
