/*
 * String helpers exposed to Java as StringExtensionsKt: trimming dashes, removing trailing
 * slashes, capitalizing the first character and URL-safe Base64.
 */
@file:JvmName("StringExtensionsKt")

package com.zennetec.mobilesky.utils

import java.util.Base64

fun String.trimDashes(): String {
    var tempStr = this

    while (tempStr.startsWith("-")) {
        tempStr = tempStr.removePrefix("-")
    }

    while (tempStr.endsWith("-")) {
        tempStr = tempStr.removeSuffix("-")
    }

    return tempStr
}

fun String.removeTrailingSlash(): String {
    // Recurses once per trailing '/' or '\\', so "a/\\" becomes "a"; isNotBlank stops the
    // recursion on empty or whitespace-only text.
    return if (this.isNotBlank() && (this[this.length - 1] == '/' || this[this.length - 1] == '\\')) {
        this.substring(0, this.length - 1).removeTrailingSlash()
    } else {
        this
    }
}

fun String.capitalize(): String =
    if (isNotEmpty()) this[0].titlecaseChar() + substring(1) else this

/**
 * toByteArray uses UTF-8, and the URL encoder keeps the '=' padding.
 */
fun String.toBase64Url(): String = Base64.getUrlEncoder().encodeToString(this.toByteArray())
