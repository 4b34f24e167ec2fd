package app.screenrefresh

import bx.b
import io.reactivex.rxjava3.core.Flowable as i

class RelayScreenRefreshBus : ScreenRefreshBus {

  /**
   * One relay serves all subscribers; events emitted before someone subscribes are not seen by
   * them.
   */
  private val eventRelay: b<ScreenRefresh> = b.K0()

  override fun emit(event: ScreenRefresh) = eventRelay.L0(event)

  override fun events(): i<ScreenRefresh> = eventRelay
}
