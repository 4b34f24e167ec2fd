/*
 * Keeps a thread-safe list of popups currently on screen, each paired with its host activity
 * class, and answers whether popups are shown or still pending. PopupManager adds a state when a
 * popup stream is subscribed and removes it when the stream ends.
 */
package app.di5

import android.app.Activity

import app.prefs.PopupsCache

import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Provider

class PopupVisibilityTracker(
    private val popupsCache: Provider<PopupsCache>,
    private val mainRepository: UserSessionRepository,
) {
    /**
     * Copy-on-write lets readers iterate while popup streams add and remove states.
     */
    private val visibleStates = CopyOnWriteArrayList<PopupVisibilityState>()
    /**
     * The same list object exposed read-only, so it reflects later changes.
     */
    val states: List<PopupVisibilityState> = visibleStates

    /**
     * True if the repository has event results or the cache holds any popup; a null cache counts
     * as none.
     */
    fun hasPendingPopups(): Boolean {
        // Blocks until the cached popups are read
        return mainRepository.hasEventResults() || popupsCache.get()?.getAll()?.blockingGet()?.isNotEmpty() ?: false
    }

    fun isShowingPopup(): Boolean {
        return visibleStates.isNotEmpty()
    }

    fun clearStates() {
        visibleStates.clear()
    }

    /**
     * Matching uses data-class equality on popup and host, and only the first equal state is
     * removed.
     */
    fun removeState(popup: PopupUiModel, host: Class<out Activity>) {
        visibleStates.remove(PopupVisibilityState(popup, host))
    }

    fun addState(popup: PopupUiModel, host: Class<out Activity>) {
        visibleStates.add(PopupVisibilityState(popup, host))
    }

    data class PopupVisibilityState(val popupModel: PopupUiModel, val host: Class<out Activity>)
}
