/*
 * Decrypts a file while it is read: refillBuffer reads up to getEncryptedBlockSize ciphertext
 * bytes, decrypts them into buffer, and position tracks the next plaintext byte. Every bulk read
 * and skip goes through the single-byte read, which does the refilling, so the file must hold
 * ciphertext chunks that each decrypt on their own.
 */
package app.storage

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel

class EncryptedFileInputStream(private val file: File,
                               private val encryptor: FileEncryptor) : FileInputStream(file) {
    private var position = 0
    private var buffer = byteArrayOf()

    @Throws(IOException::class)
    override fun read(): Int {
        if (available() == 0) if (!refillBuffer()) return -1
        // Masking gives 0..255, so a stored byte of -1 reads as 255 and stays distinct from the
        // end-of-stream -1.
        return buffer[position++].toInt() and 0xFF
    }

    @Throws(IOException::class)
    override fun read(destinationByteBuffer: ByteArray, offset: Int, length: Int): Int {
        val buffer = ByteArray(length)
        val bytesRead = read(buffer)
        if (bytesRead == -1) return -1
        buffer.copyInto(destinationByteBuffer, destinationOffset = offset, startIndex = 0, endIndex = bytesRead)
        return bytesRead
    }

    @Throws(IOException::class)
    override fun read(bytes: ByteArray): Int {
        // Keeps refilling across chunks until the array is full; returns -1 only when nothing at
        // all was read, otherwise the partial count.
        for (i in 0 until bytes.size) {
            val nextByte = read()
            if (nextByte == -1) {
                return if (i == 0) -1 else i
            }
            bytes[i] = nextByte.toByte()
        }
        return bytes.size
    }

    @Throws(IOException::class)
    private fun refillBuffer(): Boolean {
        val encryptedBuffer = ByteArray(encryptor.getEncryptedBlockSize())
        val read = super.read(encryptedBuffer, 0, encryptedBuffer.size)
        // A short last chunk is trimmed so only the bytes actually read are decrypted.
        if (read == -1) return false
        val encryptedBytes = encryptedBuffer.copyOfRange(0, read)

        buffer = encryptor.decrypt(encryptedBytes)
                ?: throw IOException("Can't decrypt data from file: ${file.absolutePath}")

        position = 0
        return true
    }

    override fun available(): Int {
        // Counts only bytes already decrypted, not what is left in the file, so 0 here means a
        // refill is due.
        return buffer.size - position
    }

    @Throws(IOException::class)
    override fun close() {
        super.close()
        buffer.fill(0)
    }

    @Throws(IOException::class)
    override fun skip(numberOfBytesToSkip: Long): Long {
        var skipped = 0L
        while (true) {
            if (skipped >= numberOfBytesToSkip) break
            // Skipping decrypts every byte it passes; reaching the end early returns how many were
            // skipped.
            val nextByte = this.read()
            if (nextByte == -1) return skipped
            skipped++
        }
        return numberOfBytesToSkip
    }

    override fun getChannel(): FileChannel {
        throw UnsupportedOperationException("Not implemented.. please do so in ${EncryptedFileInputStream::class.simpleName} if needed")
    }
}
