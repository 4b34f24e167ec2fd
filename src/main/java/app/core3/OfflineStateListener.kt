/*
 * Callback for receiving each new offline banner state.
 */
package app.core3

import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter

interface OfflineStateListener {
    fun onStateChanged(newState: OfflineBannerPresenter.BannerState)
}
