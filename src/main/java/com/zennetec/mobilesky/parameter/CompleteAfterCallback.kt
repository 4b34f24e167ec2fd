/*
 * Turns a side-effect handler into an RxJava mapping step that handles each JSON response and then
 * completes.
 */
package com.zennetec.mobilesky.parameter

import com.google.gson.JsonElement
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Function that processes the JsonElement response and returns Completable.complete().
 */
internal class CompleteAfterCallback(
    private val handler: (JsonElement) -> Unit
) : Function<JsonElement, CompletableSource> {
    override fun apply(jsonElementResponse: JsonElement): CompletableSource {
        // The handler runs synchronously inside apply, so its work finishes before completion is
        // signalled.
        handler(jsonElementResponse)
        return Completable.complete()
    }
}
