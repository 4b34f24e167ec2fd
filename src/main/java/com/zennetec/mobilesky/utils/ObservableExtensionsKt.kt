/*
 * Rx helpers, one for each reactive type, that run upstream work on the IO scheduler and deliver
 * results on the Android main thread. Also includes addTo, which collects disposables in
 * call-chain style.
 */
package com.zennetec.mobilesky.utils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

fun Completable.observeOnMainCompletable(): Completable {
    // subscribeOn sets where subscription and upstream work happen, and observeOn moves downstream
    // signals to the main thread.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Flowable<T>.observeOnMainFlowable(): Flowable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Same as calling add on the container, written so it can end a chain such as
 * subscribe(...).addTo(container).
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
