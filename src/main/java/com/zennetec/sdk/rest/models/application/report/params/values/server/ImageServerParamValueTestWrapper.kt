/*
 * Reads a stream to its end into bytes and turns bytes into Base64 text with Android's DEFAULT
 * flags, which break long output into lines.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import android.util.Base64
import java.io.IOException
import java.io.InputStream

class ImageServerParamValueTestWrapper {
    fun encodeToB64String(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
    @Throws(IOException::class)
    fun toByteArray(inputStream: InputStream): ByteArray {
        return inputStream.readBytes()
    }
}
