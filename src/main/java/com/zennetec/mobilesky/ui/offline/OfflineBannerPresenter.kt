/*
 * Chooses the banner state an attached BannerMessageView shows from the offline and impersonation
 * state, and pushes it again on each change. attach registers one shared observer on both LiveData
 * sources and refreshes at once. detach must be called to remove that observer, because
 * observeForever keeps it, and through it this presenter, registered with no lifecycle.
 */
package com.zennetec.mobilesky.ui.offline

import androidx.lifecycle.Observer
import app.core2.ServiceNowManager
import app.res.OfflineModeManager
import javax.inject.Inject

/**
 * Drives the banner above the screens: offline mode first, then an active impersonation, else no
 * banner. The attached view is refreshed whenever either state changes.
 */
class OfflineBannerPresenter @Inject constructor(
    private val offlineModeManager: OfflineModeManager,
    private val serviceNow: ServiceNowManager,
) {

    sealed class BannerState {
        object Standard : BannerState()
        object Offline : BannerState()
        data class Impersonating(val userDisplayName: String) : BannerState()
        object MobileHop : BannerState()
    }

    private var view: BannerMessageView? = null
    /**
     * The observer ignores the emitted value and recomputes from both managers, so one instance
     * serves both sources.
     */
    private val stateObserver = Observer<Boolean> { refresh() }

    fun attach(view: BannerMessageView) {
        this.view = view
        offlineModeManager.offlineStateLiveData().observeForever(stateObserver)
        serviceNow.impersonationManager?.impersonatingLiveData?.observeForever(stateObserver)
        refresh()
    }

    fun detach() {
        offlineModeManager.offlineStateLiveData().removeObserver(stateObserver)
        serviceNow.impersonationManager?.impersonatingLiveData?.removeObserver(stateObserver)
        view = null
    }

    fun currentState(): BannerState {
        if (offlineModeManager.isOffline) return BannerState.Offline
        val impersonation = serviceNow.impersonationManager
        val name = impersonation?.impersonatedUserDisplayName
        // An impersonation without a display name falls back to Standard.
        return if (impersonation?.isImpersonating == true && name != null) {
            BannerState.Impersonating(name)
        } else {
            BannerState.Standard
        }
    }

    private fun refresh() {
        view?.showState(currentState())
    }
}
