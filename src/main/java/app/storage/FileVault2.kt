/*
 * Key-addressed file storage, where a key is a vararg path of string segments, such as the array
 * VaultNamespace.buildKey returns, and a namespace is a leading run of segments. Reads are typed
 * as EncryptedFileInputStream, while writes are typed only as FileOutputStream. reset is what
 * VaultController.clearVault calls to empty the vault.
 */
package app.storage

import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

interface FileVault2 {
    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun hasFile(vararg key: String): Boolean
    @Throws(IllegalArgumentException::class)
    fun openOutputStream(vararg key: String): FileOutputStream
    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun openInputStream(vararg key: String): EncryptedFileInputStream
    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun getSize(vararg key: String): Long
    @Throws(IOException::class)
    fun delete(vararg key: String): Boolean
    @Throws(IllegalArgumentException::class)
    fun listFiles2(vararg nameSpace: String): Array<File>
    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun getFile(vararg key: String): File
    @Throws(IllegalArgumentException::class)
    fun exists(vararg key: String): Boolean
    fun clearAll()
    fun encryptFileName(plaintext: String): String
    @Throws(IllegalArgumentException::class)
    fun getTotalSize(vararg nameSpace: String): Long
    @Throws(IllegalArgumentException::class)
    fun importFile(sourceFile: File, vararg intoNameSpace: String): Completable
    fun getRootDirectory(): File
    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun move(sourceKey: Array<String>, destinationKey: Array<String>)
    fun reset()
}
