/*
 * When the host allows reloading, runs a re-authentication sequence through a host-supplied
 * callback: stop the WebView loading, fetch a new access token off the main thread, then reload
 * the page with that token on the main thread. An error from any step goes to reloadOnError on the
 * main thread, and the subscription is handed back to the host for disposal.
 */
package com.zennetec.velvirex.reAuth

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ReAuthUseCase(private val serviceNowLogoutCallback: ReAuthVelvirexCallback) {

    private fun refreshServiceNowAccessToken(): Single<String> {
        return serviceNowLogoutCallback.refreshServiceNowAccessToken()
    }

    private fun reloadWebUrl(newAccessToken: String): Completable {
        return serviceNowLogoutCallback.reloadWebUrl(newAccessToken)
    }

    private fun stopLoadingWebView(): Completable {
        // fromAction defers the stop until subscription, so it runs on the thread that calls
        // invoke.
        return Completable.fromAction {
            serviceNowLogoutCallback.stopLoadingWebView()
        }
    }

    operator fun invoke() {
        if(serviceNowLogoutCallback.isReloadEnabled()) {
            val disposable =
                stopLoadingWebView()
                    .observeOn(Schedulers.io())
                    .andThen(refreshServiceNowAccessToken())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMapCompletable { newAccessToken ->
                        reloadWebUrl(newAccessToken)
                    }
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                    }, { throwable: Throwable -> serviceNowLogoutCallback.reloadOnError(throwable) })
            serviceNowLogoutCallback.registerDisposable(disposable)
        }
    }

}
