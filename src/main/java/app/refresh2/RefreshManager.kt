/*
 * Declares how screen-change, tab and update-message inputs drive a stream of ScreenRefresh
 * events, with refreshScreen returning a Completable for one screen id.
 */
package app.refresh2

import app.navigation2.NavigationScreen
import navigation2.ScreenChangeEvent
import app.screenrefresh.ScreenRefresh
import app.update.UpdateMessage
import io.reactivex.rxjava3.core.Completable

interface RefreshManager {
    fun clear()
    fun observeRefreshEvents(): io.reactivex.rxjava3.core.Flowable<ScreenRefresh>
    fun onScreenChanged(screenChangeEvent: ScreenChangeEvent)
    fun refreshScreen(screenId: String): Completable
    fun onTabSelected(tab: NavigationScreen.AlpScreen)
    fun onRefreshEvent(event: UpdateMessage)
}
