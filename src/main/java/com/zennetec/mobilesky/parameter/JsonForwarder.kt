/*
 * Wraps an input-value bridge as a Kotlin callback, passing each JSON element straight to its
 * display-value update.
 */
package com.zennetec.mobilesky.parameter

import app.clientscript.InputValueBridge
import com.google.gson.JsonElement

/**
 * Forwards each JsonElement to the bridge.
 */
internal class JsonForwarder(private val bridge: InputValueBridge) : Function1<JsonElement, Unit> {
    override fun invoke(json: JsonElement) {
        bridge.applyDisplayValues(json)
    }
}
