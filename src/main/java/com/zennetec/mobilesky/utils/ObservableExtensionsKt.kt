package com.zennetec.mobilesky.utils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Work is subscribed on the IO scheduler and results are delivered on the Android main thread. The
 * same pair is used for each stream type below.
 */
fun Completable.observeOnMainCompletable(): Completable {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Flowable<T>.observeOnMainFlowable(): Flowable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.observeOnMainObservable(): Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.observeOnMainSingle(): Single<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Ties this disposable's lifetime to the composite, so disposing the composite also disposes it.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    xw.c.a(this, compositeDisposable)
}
