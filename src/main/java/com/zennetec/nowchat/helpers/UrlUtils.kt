/*
 * Makes URLs absolute against a base URL, which is read from the provider on every call; absolute
 * URLs are returned unchanged.
 */
package com.zennetec.nowchat.helpers

import android.net.Uri
import javax.inject.Provider

/**
 * Resolves relative paths sent by the instance against its base URL.
 */
class UrlUtils(val baseUrl: Provider<String>) {

    fun absolutePathifyUrlString(url: String): String {
        val uri = Uri.parse(url)
        if (uri.isAbsolute) return url
        // Joins with exactly one slash, so "host/" and "/img/a.png" give "host/img/a.png".
        return baseUrl.get().trimEnd('/') + "/" + url.trimStart('/')
    }

    fun absolutePathifyUri(uri: Uri): Uri? {
        if (uri.isAbsolute) return uri
        val path = uri.toString()
        // An empty relative URI gives null rather than the bare base URL.
        if (path.isEmpty()) return null
        return Uri.parse(absolutePathifyUrlString(path))
    }

    fun absolutePathifyAvatar(avatarPath: String?): String? =
        avatarPath?.takeIf { it.isNotBlank() }?.let { absolutePathifyUrlString(it) }
}
