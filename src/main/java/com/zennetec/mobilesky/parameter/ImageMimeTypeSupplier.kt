/*
 * Returns the image MIME type wildcard when isImage is set, otherwise null.
 */
package com.zennetec.mobilesky.parameter

class ImageMimeTypeSupplier(private val isImage: Boolean) : () -> String? {
    override fun invoke(): String? {
        return if (isImage) "image/*" else null
    }
}
