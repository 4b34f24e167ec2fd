/*
 * Encrypts a file as it is written: bytes collect in a buffer of getBufferSize bytes, and each
 * time it fills, flushBuffer encrypts it as one chunk and writes the ciphertext; close encrypts
 * whatever remains. With a buffer of 4, ten written bytes become chunks of 4, 4 and 2.
 */
package app.storage

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class EncryptedFileOutputStream(private val file: File,
                                private val encryptor: FileEncryptor) : FileOutputStream(file) {
    private var position = 0
    private var buffer = ByteArray(encryptor.getBufferSize())

    @Throws(IOException::class)
    override fun write(i: Int) {
        // Flushing only when the next byte arrives means a full buffer waits for the next write or
        // for close.
        if (position == buffer.size) flushBuffer()

        buffer[position++] = i.toByte()
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray, off: Int, len: Int) {
        val bytesToWrite = bytes.copyOfRange(off, off + len)
        for (byteToWrite in bytesToWrite) {
            write(byteToWrite.toInt())
        }
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray) {
        for (byteToWrite in bytes) {
            write(byteToWrite.toInt())
        }
    }

    @Throws(IOException::class)
    private fun flushBuffer() {
        val bytesToEncrypt = buffer.copyOfRange(0, position)
        val encrypted = encryptor.encrypt(bytesToEncrypt)
                ?: throw IOException("Can't encrypt bytes to file: ${file.absolutePath}")
        super.write(encrypted, 0, encrypted.size)
        // Zeroing leaves no plaintext in memory once it has been encrypted.
        buffer.fill(element = 0)
        position = 0
    }

    @Throws(IOException::class)
    override fun close() {
        try {
            if (position > 0) flushBuffer()
        } finally {
            buffer.fill(element = 0)
            super.close()
        }
    }

    override fun getChannel(): FileChannel {
        throw UnsupportedOperationException("Not implemented.. please do so in ${EncryptedFileOutputStream::class.simpleName} if needed")
    }
}
