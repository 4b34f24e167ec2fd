/*
 * Measures milliseconds since the last start() using the injected clock; before start(), it
 * returns the full clock reading.
 */
package com.zennetec.sdk.analytics

import app.upload2.Clock

class ElapsedTimer(
    private val currentTimeMillisProvider: Clock
) {

    private var startTime: Long = 0

    fun start() {
        startTime = currentTimeMillisProvider.currentTimeMillis()
    }

    fun getElapsedMillis(): Long {
        return currentTimeMillisProvider.currentTimeMillis() - startTime
    }

}
