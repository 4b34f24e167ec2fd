/*
 * Encryption contract used by the encrypted file streams; null from encrypt or decrypt marks
 * failure, which those streams turn into IOException, and the two sizes set their chunking.
 */
package app.storage

import java.io.File
import java.io.FileNotFoundException

interface FileEncryptor {
    fun encrypt(byteArray: ByteArray): ByteArray?
    fun decrypt(byteArray: ByteArray): ByteArray?
    fun renameFile(oldFile: File, newFile: File): File
    fun moveFile(oldFile: File, newFile: File): File
    fun transformBytes(byteArray: ByteArray): ByteArray?
    fun getEncryptedBlockSize(): Int
    fun getBufferSize(): Int
    @Throws(FileNotFoundException::class)
    fun getPlainLength(encryptedFile: File): Long
}
