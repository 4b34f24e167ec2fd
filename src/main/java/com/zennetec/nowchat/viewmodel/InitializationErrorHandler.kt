/*
 * RxJava error consumer for session preparation: it logs a debug message tagged from the composite
 * disposable, then passes the error to the view model's initialization-error handler.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.TAG
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

private class InitializationErrorHandler(
    private val compositeDisposable: CompositeDisposable,
    private val viewModel: ChatAndroidViewModel
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        NowChatLog.d("${compositeDisposable.TAG}: Error preparing session!")
        viewModel.handleInitializationError(error)
    }
}
