/*
 * RxJava error consumer that forwards each throwable to handleError on the RxUtils companion
 * passed in.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.utilities.RxUtils
import io.reactivex.rxjava3.functions.Consumer

private class RxErrorHandler5(rxUtils: RxUtils.Companion) : Consumer<Throwable> {

    private val handler = rxUtils

    override fun accept(throwable: Throwable) {
        handler.handleError(throwable)
    }
}
