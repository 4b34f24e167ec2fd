package app.screenrefresh

import io.reactivex.rxjava3.processors.PublishProcessor as b
import io.reactivex.rxjava3.core.Flowable as i

class RelayScreenRefreshBus : ScreenRefreshBus {

  /**
   * One relay serves all subscribers; events emitted before someone subscribes are not seen by
   * them.
   */
  private val eventRelay: b<ScreenRefresh> = b.create()

  override fun emit(event: ScreenRefresh) = eventRelay.onNext(event)

  override fun events(): i<ScreenRefresh> = eventRelay
}
