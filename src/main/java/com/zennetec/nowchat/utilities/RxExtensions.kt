package com.zennetec.nowchat.utilities

import io.reactivex.rxjava3.schedulers.Schedulers as a_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as b
import io.reactivex.rxjava3.core.Flowable as i
import io.reactivex.rxjava3.core.Observable as r_2
import io.reactivex.rxjava3.core.Single as v_2
import io.reactivex.rxjava3.disposables.Disposable as c
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Applies the default schedulers for subscribing to and observing the stream.
 */
fun <T : Any> r_2<T>.defaultSchedulers(): r_2<T> =
        subscribeOn(a_2.io())
                .observeOn(b.mainThread())

fun <T : Any> v_2<T>.defaultSchedulers(): v_2<T> =
        subscribeOn(a_2.io())
                .observeOn(b.mainThread())

fun io.reactivex.rxjava3.core.Completable.defaultSchedulers(): io.reactivex.rxjava3.core.Completable =
        subscribeOn(a_2.io())
                .observeOn(b.mainThread())

/**
 * Adds this disposable to the given composite so it is disposed along with it.
 */
infix fun c.into(compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable) {
    addTo(compositeDisposable)
}

/**
 * Retries until an error message lacks "400", "401" or "403"; any other error is rethrown and ends
 * the stream.
 */
fun io.reactivex.rxjava3.core.Completable.retryIfAuthTokenExpired(): io.reactivex.rxjava3.core.Completable {
    // Shared across retries of this call, so the waits grow by 500 ms each time: 1000, 1500, 2000
    // and so on.
    var checkDelayMillis = 1_000L
    return this.retryWhen { errorFlow: i<Throwable> ->
        errorFlow.flatMap { error: Throwable ->
            when {
                error.message?.contains("403") ?: false ||
                        error.message?.contains("401") ?: false ||
                        error.message?.contains("400") ?: false -> {
                    i.timer(checkDelayMillis, TimeUnit.MILLISECONDS).also {
                        checkDelayMillis += 500
                    }
                }
                else -> throw error
            }
        }
    }
}
