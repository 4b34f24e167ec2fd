/*
 * Feeds a file held in a FileVault to Android media playback as a MediaDataSource. It reads one
 * input stream forward and reopens it from the start when a read asks for an earlier offset.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.media.MediaDataSource
import logging.Logger
import app.storage.FileVault
import java.io.FileInputStream

class FileVaultMediaDataSource internal constructor(private val fileVault: FileVault, private vararg val nameSpace: String) : MediaDataSource() {

    class Factory {
        fun createDataSource(fileVault: FileVault, vararg nameSpace: String) = FileVaultMediaDataSource(fileVault, *nameSpace)
    }

    /**
     * Byte offset the current stream has reached.
     */
    private var position = 0L
    private var stream: FileInputStream = fileVault.openInputStream(*nameSpace)

    override fun close() {
        stream.close()
    }

    override fun getSize(): Long = fileVault.getSize(*nameSpace)

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position < this.position) { //seeking back in the stream
            Logger.d("Seeking stream from ${this.position} to $position. This might not be efficient!")
            stream.close()
            stream = fileVault.openInputStream(*nameSpace)
            this.position = 0
        }
        // skip may move fewer bytes than asked, so the actual count is added. Example: at 1000, a
        // read at 4000 skips 3000; a read at 500 reopens the stream and skips 500.
        this.position += stream.skip(position - this.position).toInt()
        val read = stream.read(buffer,offset,size)
        // end of stream (-1) does not move the position
        if (read > 0) {
            this.position += read
        }
        return read
    }

}
