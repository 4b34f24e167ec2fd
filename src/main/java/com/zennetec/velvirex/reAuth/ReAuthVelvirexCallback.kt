package com.zennetec.velvirex.reAuth

import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as v_2
import io.reactivex.rxjava3.disposables.Disposable as c

/**
 * Hooks the re-auth flow calls back into; the host decides whether reload is allowed and owns the
 * returned disposables.
 */
interface ReAuthVelvirexCallback {
    fun reloadWebUrl(newAccessToken: String): b
    fun refreshServiceNowAccessToken(): v_2<String>
    fun stopLoadingWebView()
    fun isReloadEnabled(): Boolean
    fun reloadOnError(throwable: Throwable)
    fun registerDisposable(disposable: c?)
}
