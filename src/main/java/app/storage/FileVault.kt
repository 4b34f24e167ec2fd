/*
 * Implements an encrypted file store addressed by keys made of path segments. Each segment is
 * encrypted through encryptFileName and becomes a directory or file name under baseDir. Contents
 * pass through the encryptor's streams. Reads decrypt into tmpDir, which clearAll empties when the
 * background observer reports a timeout; the instance registers itself with that observer on
 * construction. importFile encrypts a plain file into the store and then removes the source, and
 * reset wipes the store once and leaves a marker directory behind.
 */
package app.storage

import background_timer.BackgroundTimerObserver
import background_timer.TimedBackgroundListener
import logging.AppLogger
import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class FileVault constructor(
    private val encryptor: FileEncryptor,
    private val backgroundLifecycleObserver: BackgroundTimerObserver,
    private val byteEncoder: KeystoreKeyProvider.Base64Encoder,
    val baseDir: File, private val tmpDir: File
) : TimedBackgroundListener, FileVault2 {
    
    /**
     * Removes only the decrypted temporary copies; the encrypted store under baseDir is left in
     * place.
     */
    override fun onBackgroundTimeout() {
        clearAll()
    }
    
    /**
     * This is tmpDir, not baseDir, so getRootDirectory and clearAll refer to the location of the
     * decrypted copies.
     */
    private val rootDirectory: File = tmpDir

    override fun getRootDirectory(): File = rootDirectory
    
    init {
        backgroundLifecycleObserver.addListener(this)
    }
    
    /**
     * The body runs only when the Completable is subscribed, and anything it throws reaches the
     * subscriber as an error.
     */
    override fun importFile(
        sourceFile: File,
        vararg intoNameSpace: String
    ): Completable =
        Completable.create {
            // The plaintext source is deleted only after encryption has written its output.
            val encryptedFile = encryptIntoNamespace(
                sourceFile,
                *intoNameSpace
            )
            // When no encrypted output exists, the source is kept.
            if (encryptedFile.exists()) sourceFile.delete()
            if (!it.isDisposed) it.onComplete()
        }
    
    /**
     * Sums on-disk encrypted lengths, descending into subdirectories, so the result is not a
     * plaintext size. A missing namespace or an unlistable directory gives 0.
     */
    override fun getTotalSize(vararg nameSpace: String): Long = try {
        requireDirectory(*nameSpace).listFiles()
            ?.map { file ->
                if (file.isDirectory) file.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
                else file.length()
            }
            ?.sum() ?: 0L
    } catch (e: IllegalArgumentException) {
        0L
    }
    
    override fun listFiles2(
        vararg nameSpace: String
    ): Array<File> = try {
        // With no segments this lists baseDir itself; the returned entries carry encrypted names.
        requireDirectory(*nameSpace).listFiles()
            ?: arrayOf()
    } catch (e: IllegalArgumentException) {
        arrayOf<File>()
    }
    
    override fun hasFile(vararg key: String): Boolean {
        // Only FileNotFoundException maps to false; a key holding a null segment still throws
        // IllegalArgumentException.
        return try {
            requireExistingFile(*key)
            true
        } catch (e: FileNotFoundException) {
            false
        }
    }
    
    @Throws(FileNotFoundException::class)
    override fun delete(vararg key: String): Boolean {
        val file = requireExistingFile(*key)
        return if (file.isDirectory) {
            file.deleteRecursively()
        } else {
            file.delete()
        }
    }
    
    override fun openInputStream(vararg key: String): EncryptedFileInputStream {
        return EncryptedFileInputStream(
            requireExistingFile(*key), encryptor
        )
    }
    
    /**
     * A missing tmp directory makes listFiles() return null, and then nothing is deleted.
     */
    override fun clearAll() {
        rootDirectory.listFiles()?.forEach { file ->
            AppLogger.debug(
                "Deleting tmp file %s",
                file.absolutePath
            )
            file.deleteRecursively()
        }
    }
    
    private fun isMigrated(): Boolean {
        // The marker is an ordinary key, so its segments are encrypted like any other.
        return hasFile(VaultNamespace.Metadata.namespace, MIGRATION_DIR)
    }
    
    private fun createMigrationDirectory() {
        resolveDirectory(VaultNamespace.Metadata.namespace, MIGRATION_DIR).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }
    
    /**
     * Unlike hasFile, this decrypts the whole file into the tmp directory and compares its leading
     * bytes with magicHeader. The decrypted copy stays there until clearAll runs.
     */
    override fun exists(vararg key: String): Boolean {
        return try {
            val tmpFile = requireExistingFile(*key)
            val temporarilyDecrypted = decryptToTempFile(tmpFile)
            val fileBytes = temporarilyDecrypted.readBytes()
            hasMagicHeader(fileBytes)
        } catch (e: FileNotFoundException) {
            false
        }
    }
    
    /**
     * A file shorter than the header yields a shorter list, which never compares equal.
     */
    private fun hasMagicHeader(fileBytes: ByteArray) =
        fileBytes.take(magicHeader.size) == magicHeader
    
    override fun move(sourceKey: Array<String>, destinationKey: Array<String>) {
        val oldFile = requireExistingFile(*sourceKey)
        val newFile = resolveFile(*destinationKey)
        val parent = newFile.parentFile ?: throw FileNotFoundException()
        // Destination parents are created first, because a rename into a missing directory cannot
        // succeed.
        parent.mkdirs()
        oldFile.renameTo(newFile)
    }
    
    override fun reset() {
        // Runs once: after the first call the marker exists and later calls return here. It
        // deletes every top-level entry of baseDir except one equal to rootDirectory, then creates
        // the marker.
        if (isMigrated()) return
        listFiles2()?.forEach { file ->
            if (file != rootDirectory)
                file.deleteRecursively()
        }
        createMigrationDirectory()
    }
    
    /**
     * Lookups rely on a segment encoding to the same name on every call; a null transform result
     * is encoded as an empty array.
     */
    override fun encryptFileName(plaintext: String): String {
        return plaintext.toByteArray()
            .let { encryptor.transformBytes(it) }
            .let { encrypted -> byteEncoder.encode(encrypted ?: ByteArray(0)) }
    }
    
    private fun Array<out String>.requireNonNullElements(): Array<out String?> {
        
        // Java callers can pass nulls into a Kotlin String array; this IllegalArgumentException is
        // what the listing methods catch.
        val hasNullElement = this.any { it == null }
        if (hasNullElement) {
            throw IllegalArgumentException("Namespace contains null")
        }
        return this
    }
    
    
    private fun encryptIntoNamespace(sourceFile: File, vararg nameSpace: String): File {
        nameSpace.requireNonNullElements()
        val parentFile = resolveDirectory(*nameSpace)
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        val filename = encryptFileName(sourceFile.name)
        val newFile = File(parentFile, filename)
        // The encryptor writes the encrypted copy at the encrypted name and returns that file.
        return encryptor.renameFile(sourceFile, newFile)
    }
    
    override fun openOutputStream(vararg key: String): FileOutputStream {
        if (hasFile(*key)) {
            AppLogger.info(
                "Warning, overwriting file in vault: %s",
                key
            )
            // Any file already at the key is deleted before the new stream is opened.
            delete(*key)
        }
        return resolveFile(*key).let {
            val parent = it.parentFile ?: throw IllegalArgumentException()
            if (!parent.exists()) parent.mkdirs()
            // This return exits openOutputStream itself, not only the let block.
            return EncryptedFileOutputStream(it, encryptor)
        }
    }
    
    @Throws(FileNotFoundException::class)
    override fun getFile(vararg key: String): File {
        AppLogger.info("Starting temp decrypt %s", key.joinToString("/"))
        val temporarilyDecrypted = requireExistingFile(*key).let {
            decryptToTempFile(it, key.last())
        }
        AppLogger.info(
            "Decrypted Temporarily %s %s",
            temporarilyDecrypted.absolutePath, temporarilyDecrypted.length()
        )
        return temporarilyDecrypted
    }
    
    @Throws(FileNotFoundException::class)
    override fun getSize(vararg key: String): Long {
        // The encryptor derives the plaintext length from the encrypted size without decrypting
        // the whole file.
        return requireExistingFile(*key).let { file ->
            encryptor.getPlainLength(file)
        }
    }
    
    private fun decryptToTempFile(file: File, name: String? = null): File {
        // Without a name, the copy keeps the encrypted on-disk name.
        return encryptor.moveFile(file, File(rootDirectory, name ?: file.name))
    }
    
    private fun requireExistingFile(vararg nameSpace: String): File {
        nameSpace.requireNonNullElements()
        val file = resolveFile(*nameSpace)
        if (!file.exists()) {
            throw FileNotFoundException(file.absolutePath)
        }
        return file
    }
    
    private fun requireDirectory(vararg nameSpace: String): File {
        nameSpace.requireNonNullElements()
        resolveDirectory(*nameSpace).let { dir ->
            return if (dir.exists() and dir.isDirectory) dir
            else throw IllegalArgumentException(dir.absolutePath)
        }
    }
    
    /**
     * Keys ("a","b") resolve to baseDir/enc(a)/enc(b). An empty segment stops resolution early, so
     * ("a","","b") gives baseDir/enc(a), and no segments give baseDir.
     */
    private fun resolveDirectory(vararg nameSpace: String): File {
        nameSpace.requireNonNullElements()
        var baseNode = baseDir
        nameSpace.forEach { namespaceItem ->
            if (namespaceItem.isEmpty()) {
                return baseNode
            }
            val cipherText = encryptFileName(namespaceItem)
            baseNode = File(baseNode, cipherText)
        }
        return baseNode
    }
    
    // All but the last element name the directory, the last one the file
    private fun resolveFile(vararg nameSpace: String): File {
        nameSpace.requireNonNullElements()
        val parentFile: File = resolveDirectory(*nameSpace.dropLast(1).toTypedArray())
        // A single-segment key places the file directly in baseDir; an empty key makes last()
        // throw NoSuchElementException.
        val filename = encryptFileName(nameSpace.last())
        return File(parentFile, filename)
    }
    
    companion object {
        
        // Leading bytes of a correctly decrypted vault file
        private val magicHeader: List<Byte> = listOf(
            0xef.toByte(),
            0xb7.toByte(),
            0x90.toByte(),
            0xef.toByte(),
            0xb7.toByte(),
            0x91.toByte(),
        )
        
        /**
         * Stored under an encrypted name when resolved, like any other segment.
         */
        private const val MIGRATION_DIR: String = "MIGRATION_1"
    }
}
