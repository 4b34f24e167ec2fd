/*
 * Broadcasts screen refresh events to current subscribers only; events emitted while nobody is
 * subscribed are dropped, not replayed.
 */
package app.screenrefresh

import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.core.Flowable

class RelayScreenRefreshBus : ScreenRefreshBus {

  private val eventRelay: PublishProcessor<ScreenRefresh> = PublishProcessor.create()

  override fun emit(event: ScreenRefresh) = eventRelay.onNext(event)

  override fun events(): Flowable<ScreenRefresh> = eventRelay
}
