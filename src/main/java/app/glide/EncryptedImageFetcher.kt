/*
 * Extends the OkHttp stream fetcher so that responses whose body starts with a fixed six-byte
 * signature are rejected instead of decoded. loadData stores the callback before the parent starts
 * the call. onResponse buffers a successful body and checks its leading bytes. It then either
 * hands the untouched response to the parent, or closes it and reports failure through the stored
 * callback; cleanup drops that callback after the parent's cleanup.
 */
package app.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException
import logging.Logger
import okhttp3.Call
import okhttp3.Response
import java.io.InputStream

internal class EncryptedImageFetcher(client: Call.Factory, url: GlideUrl) :
    OkHttpStreamFetcher(client, url) {

    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    companion object {
        const val bufferSize = 8
        private val encryptedSignature = listOf<Byte>(0xef.toByte(), 0xb7.toByte(), 0x90.toByte(), 0xef.toByte(), 0xb7.toByte(), 0x91.toByte())
    }

    private fun ByteArray.startsWithSignature(): Boolean {
        // Compares the first six bytes as a list; a body shorter than six bytes gives a shorter
        // list and never matches.
        return this.take(encryptedSignature.size) == encryptedSignature
    }

    override fun cleanup() {
        super.cleanup()
        callback = null
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        if (response.isSuccessful && body != null) {

            // Peek at the buffered body without consuming it
            val source = body.source()
            // Pulls the whole body into the source's buffer; clone copies it, so the parent still
            // reads every byte from the start.
            source.request(Long.MAX_VALUE)
            val byteBuffer = source.buffer.clone()

            val byteArray: ByteArray = byteBuffer.readByteArray()
            byteBuffer.close()
            if (!byteArray.startsWithSignature()) {
                super.onResponse(call, response)
            } else {
                Logger.log("Image is Encrypted -> URL: ${response.request.url}")
                response.close()
                // If loadData was never called, the callback is null and the failure goes
                // unreported.
                callback?.onLoadFailed(GlideException("Image is encrypted", EncryptedAttachmentException()))
            }
        } else {
            // Failed or body-less responses keep the parent's own error handling.
            super.onResponse(call, response)
        }

    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // Stored before the parent starts loading, so the encrypted branch can report failure
        // through the same callback; cleanup clears it.
        this.callback = callback

        super.loadData(priority, callback)
    }
}
