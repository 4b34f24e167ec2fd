/*
 * Two access kinds, each paired with a private lowercase label.
 */
package com.zennetec.sdk.analytics

enum class AccessType(private val stringValue: String) {
    SET("set"),
    GET("get")
}
