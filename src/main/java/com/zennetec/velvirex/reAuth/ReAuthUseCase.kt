package com.zennetec.velvirex.reAuth

import cx.a_2
import ew.b
import ew.v_2

internal class ReAuthUseCase(private val serviceNowLogoutCallback: ReAuthVelvirexCallback) {

    private fun refreshServiceNowAccessToken(): v_2<String> {
        return serviceNowLogoutCallback.refreshServiceNowAccessToken()
    }

    private fun reloadWebUrl(newAccessToken: String): b {
        return serviceNowLogoutCallback.reloadWebUrl(newAccessToken)
    }

    private fun stopLoadingWebView(): b {
        return b.E {
            serviceNowLogoutCallback.stopLoadingWebView()
        }
    }

    /**
     * Does nothing unless the callback allows reloading.
     */
    operator fun invoke() {
        if(serviceNowLogoutCallback.isReloadEnabled()) {
            // Stops loading first, then fetches a new token, then reloads the page with it; any
            // error along the way goes to reloadOnError.
            val disposable =
                stopLoadingWebView()
                    .P(a_2.d())
                    .k(refreshServiceNowAccessToken())
                    .F(dw.b.e())
                    .x { newAccessToken ->
                        reloadWebUrl(newAccessToken)
                    }
                    .Z(dw.b.e())
                    .X({
                    }, { throwable: Throwable -> serviceNowLogoutCallback.reloadOnError(throwable) })
            // The host keeps the subscription so it can be disposed with the screen.
            serviceNowLogoutCallback.registerDisposable(disposable)
        }
    }

}
