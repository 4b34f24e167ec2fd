/*
 * Contract for publishing screen refresh events and subscribing to them.
 */
package app.screenrefresh

import io.reactivex.rxjava3.core.Flowable

interface ScreenRefreshBus {
  fun emit(event: ScreenRefresh)

  fun events(): Flowable<ScreenRefresh>
}
