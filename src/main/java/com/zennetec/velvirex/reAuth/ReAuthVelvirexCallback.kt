/*
 * Host side of the re-authentication flow. ReAuthUseCase checks isReloadEnabled, calls the stop,
 * refresh and reload methods in that order, reports failures to reloadOnError and passes its
 * subscription to registerDisposable.
 */
package com.zennetec.velvirex.reAuth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

interface ReAuthVelvirexCallback {
    fun reloadWebUrl(newAccessToken: String): Completable
    fun refreshServiceNowAccessToken(): Single<String>
    fun stopLoadingWebView()
    fun isReloadEnabled(): Boolean
    fun reloadOnError(throwable: Throwable)
    fun registerDisposable(disposable: Disposable?)
}
