/*
 * Runs file and name cryptography through SQLCipher SQL functions queried on the utility database.
 * Encryption reads the plain file in 8192-byte chunks and writes each encrypted result; decryption
 * reads chunks of 8192 plus 96 bytes. getPlainLength turns an encrypted size back into a plain
 * size by counting full blocks and decrypting only the trailing partial one. The encrypt and
 * decrypt functions are reached through CipherMode function references.
 */
package app.storage

import com.zennetec.storage.UtilityDatabase
import logging.AppLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.RandomAccessFile

/**
 * Encrypts and decrypts through SQLCipher's SQL functions on the UtilityDatabase.
 * Files are handled as a series of fixed-size SQLCipher blocks, so they can be
 * processed block by block.
 */
internal class SqlCipherEncryptor(
    private val utilityDatabase: UtilityDatabase,
    private val key: String,
) : FileEncryptor {
    
    /**
     * Plain block size; every plain chunk except possibly the last has this length.
     */
    private val bufferSize = 8192

    override fun getBufferSize() = bufferSize
    
    // Extra bytes each encrypted block carries on top of the plain block size
    private val reserveSize = 96
    
    /**
     * A missing source or unopenable target is logged and leaves nothing written; other IO errors
     * propagate, and the streams are closed in either case.
     */
    private fun transformFile(oldFile: File, newFile: File, cryptoOperation: CipherMode) {
        try {
            // If the target cannot be opened, use() still closes the already opened source.
            FileInputStream(oldFile).use { original ->
                FileOutputStream(newFile).use { decrypted ->
                    streamTransform(original, decrypted, cryptoOperation)
                }
            }
        } catch (e: FileNotFoundException) {
            AppLogger.e(e)
        }
    }
    
    /**
     * This method encrypts and moveFile decrypts; both return newFile even when transformFile only
     * logged a missing file.
     */
    override fun renameFile(oldFile: File, newFile: File): File {
        transformFile(oldFile, newFile, CipherMode.ENCRYPT)
        return newFile
    }
    
    override fun moveFile(oldFile: File, newFile: File): File {
        transformFile(oldFile, newFile, CipherMode.DECRYPT)
        return newFile
    }
    
    /**
     * FileVault uses this result as its encrypted file and directory names; null is returned when
     * the query yields no row.
     */
    override fun transformBytes(byteArray: ByteArray): ByteArray? {
        val db = utilityDatabase.openHelper.readableDatabase
        db.query("select sqlcipher_vle_hmac(?)", arrayOf<Any>(byteArray)).run {
            if (moveToNext()) {
                val bytes = getBlob(0)
                close()
                return bytes
            }
        }
        return null
    }
    
    /**
     * For a 20000-byte encrypted file with 8288-byte blocks, 20000 % 8288 = 3424, so there are 2
     * full blocks and the result is 2 × 8192 = 16384 plus the decrypted size of the last 3424
     * bytes.
     */
    override fun getPlainLength(encryptedFile: File): Long {
        val encryptedSize = encryptedFile.length()
        val lastPartialLength = (encryptedSize % encryptedBlockSize).toInt()
        
        val lastPartialDataSize: Int =
            if (lastPartialLength > 0) {
                decryptedLastChunkLength(
                    encryptedFile,
                    encryptedSize,
                    lastPartialLength
                )
            } else {
                0
            }
        
        val fullSize = (encryptedSize - lastPartialLength)
        val fullBlocks = fullSize / encryptedBlockSize
        val size = (fullBlocks * bufferSize) + lastPartialDataSize
        return size
    }
    
    /**
     * Each constant holds a function reference, so streamTransform calls cipherOperation(this,
     * chunk) without branching on the mode.
     */
    internal enum class CipherMode(val cipherOperation: (SqlCipherEncryptor, ByteArray) -> ByteArray?) {
        ENCRYPT(SqlCipherEncryptor::encrypt),
        DECRYPT(SqlCipherEncryptor::decrypt)
    }
    
    override fun encrypt(byteArray: ByteArray): ByteArray? {
        val db = utilityDatabase.openHelper.readableDatabase
        db.query("select sqlcipher_vle_encrypt(?)", arrayOf<Any>(byteArray)).run {
            if (moveToNext()) {
                val bytes = getBlob(0)
                close()
                return bytes
            }
        }
        return null
    }
    
    override fun decrypt(byteArray: ByteArray): ByteArray? {
        val db = utilityDatabase.openHelper.readableDatabase
        db.query("select sqlcipher_vle_decrypt(?)", arrayOf<Any>(byteArray)).run {
            if (moveToNext()) {
                return getBlob(0).also {
                    close()
                }
            }
        }
        return null
    }
    
    private fun decryptedLastChunkLength(
        encryptedFile: File,
        encryptedFileSize: Long,
        lastEncryptedChunkSize: Int
    ): Int {
        // Only the trailing partial block is read and decrypted; a null decrypt result counts as 0
        // bytes.
        RandomAccessFile(encryptedFile, "r").use { f ->
            f.seek(encryptedFileSize - lastEncryptedChunkSize)
            val buf = ByteArray(lastEncryptedChunkSize)
            f.read(buf, 0, lastEncryptedChunkSize)
            return decrypt(buf)?.size ?: 0
        }
    }
    
    /**
     * Declared below the methods but still initialized after bufferSize and reserveSize, because
     * initializers run in declaration order: 8192 + 96 = 8288.
     */
    private val encryptedBlockSize = bufferSize + reserveSize

    override fun getEncryptedBlockSize() = encryptedBlockSize
    
    private fun streamTransform(
        original: FileInputStream,
        decrypted: FileOutputStream,
        cryptoOperation: CipherMode,
    ) {
        // Decryption reads whole encrypted blocks, which are larger than plain ones
        val operationSize = bufferSize +
                if (cryptoOperation == CipherMode.ENCRYPT) 0 else reserveSize
        
        val buffer = ByteArray(operationSize)
        
        // For a FileInputStream, available() reports the bytes remaining, so the loop ends at end
        // of file.
        while (original.available() > 0) {
            val read: Int = original.read(buffer)
            // A short read keeps only the bytes read. A 20000-byte plain file is encrypted as
            // chunks of 8192, 8192 and 3616 bytes. A null result aborts with
            // IllegalStateException, leaving the output written so far.
            val chunk = if (read < operationSize) buffer.copyOfRange(0, read) else buffer
            val transformed = cryptoOperation.cipherOperation(this, chunk)
                ?: throw IllegalStateException()
            decrypted.write(transformed)
        }
    }
}
