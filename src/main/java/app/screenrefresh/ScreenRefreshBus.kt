package app.screenrefresh

import io.reactivex.rxjava3.core.Flowable as i

/**
 * Decouples refresh producers from screens; emitters and subscribers share one instance.
 */
interface ScreenRefreshBus {
  fun emit(event: ScreenRefresh)

  fun events(): i<ScreenRefresh>
}
