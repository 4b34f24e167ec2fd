/*
 * Extensions for RxJava streams: each defaultSchedulers variant runs upstream work on the io
 * scheduler and delivers results on the Android main thread. into adds a Disposable to a
 * composite, and retryIfAuthTokenExpired resubscribes a Completable after growing delays.
 */
package com.zennetec.nowchat.utilities

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Applies the default schedulers for subscribing to and observing the stream.
 */
fun <T : Any> Observable<T>.defaultSchedulers(): Observable<T> =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.defaultSchedulers(): Single<T> =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

fun io.reactivex.rxjava3.core.Completable.defaultSchedulers(): io.reactivex.rxjava3.core.Completable =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

/**
 * Infix form lets a subscription be written as subscribe(...) into disposables, so the composite
 * disposes it with the rest.
 */
infix fun Disposable.into(compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable) {
    addTo(compositeDisposable)
}

fun io.reactivex.rxjava3.core.Completable.retryIfAuthTokenExpired(): io.reactivex.rxjava3.core.Completable {
    // Captured once per call, so every retry of every subscription to the returned Completable
    // shares it. Delays run 1000, 1500, 2000 ms and keep rising, with no cap or retry limit.
    var checkDelayMillis = 1_000L
    return this.retryWhen { errorFlow: Flowable<Throwable> ->
        errorFlow.flatMap { error: Throwable ->
            when {
                // Matches on message text only, and a null message counts as no match. Any other
                // error is rethrown inside flatMap, which ends the stream with that error.
                error.message?.contains("403") ?: false ||
                        error.message?.contains("401") ?: false ||
                        error.message?.contains("400") ?: false -> {
                    // The timer's single emission makes retryWhen resubscribe to the source.
                    Flowable.timer(checkDelayMillis, TimeUnit.MILLISECONDS).also {
                        checkDelayMillis += 500
                    }
                }
                else -> throw error
            }
        }
    }
}
