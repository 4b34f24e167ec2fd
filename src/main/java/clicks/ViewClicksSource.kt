package clicks

import android.view.View
import ew.r_2

internal object ViewClicksSource {
    fun clicks(view: View): r_2<Unit> {
    // Nothing touches the view until the observable is subscribed.
    return ClickObservable(view)
  }
}
