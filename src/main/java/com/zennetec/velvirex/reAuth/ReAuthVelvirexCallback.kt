package com.zennetec.velvirex.reAuth

import ew.b
import ew.v_2
import fw.c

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
