package com.zennetec.mobilesky.parameter

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Start logger for clients script: logs "Running clients script" on subscription.
 */
internal object ClientsScriptStartLogger : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        // Runs on subscribe, before any script work, so it logs even if the script later fails.
        timber.log.Timber.d("Running clients script")
    }
}
