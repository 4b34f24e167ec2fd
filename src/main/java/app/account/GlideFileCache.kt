/*
 * Backs Glide's disk cache with the file vault. Entries live in the Glide namespace under file
 * names from SafeKeyGenerator. A read returns the vault's file when it exists, and a write goes to
 * a file in the vault root that is then imported into that namespace. Delete and clear do nothing.
 */
package app.account

import app.logging.Logger2
import app.storage.FileVault2
import app.storage.VaultNamespace
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import java.io.File
import timber.log.Timber

/**
 * A [DiskCache] implementation that uses [FileVault2] as a backing store.
 */
class GlideFileCache(
    private val fileVault: FileVault2,
    private val safeKeyGenerator: SafeKeyGenerator,
) : DiskCache {

    /**
     * Returns a safe file name for the given [key], logging when none could be generated.
     */
    private fun getSafeKey(key: Key?): String? =
        safeKeyGenerator.getSafeKey(key).also {
            if (it == null) {
                Logger2.log("Attempted to get null file name called with key: $key")
            }
        }

    override fun get(key: Key?): File? {
        Timber.d("get() file with key: $key")
        // A key without a safe name is treated as a cache miss.
        val safeKey = getSafeKey(key) ?: return null

        val glideNamespace = VaultNamespace.Glide
        if (!fileVault.exists(glideNamespace.toString(), safeKey)) {
            Timber.d("Cannot file get from FileVault: $safeKey")
            return null
        }

        return try {
            fileVault.getFile(glideNamespace.toString(), safeKey)
        } catch (e: IllegalArgumentException) {
            Logger2.logException(e, "FileVault error getting file: $safeKey")
            null
        }

    }

    override fun put(key: Key?, writer: DiskCache.Writer?) {
        Timber.d("Putting file with key: $key. writer: $writer")
        if (writer == null) {
            Logger2.log("Null DiskCache.Writer, cannot write key: $key")
            return
        }
        val safeKey = getSafeKey(key) ?: return
        val glideNamespace = VaultNamespace.Glide
        // An existing entry is kept and the writer is never called, so the first write for a key
        // wins.
        val alreadyStored = fileVault.exists(glideNamespace.toString(), safeKey)
        if (alreadyStored) {
            Logger2.log("File already stored. Aborting duplicate write for: $safeKey")
            return
        } else {
            val outputFile = File(fileVault.getRootDirectory().path, safeKey)
            // On failure, the partly written file is deleted so that nothing half-written gets
            // imported.
            if (!writer.write(outputFile)) {
                Logger2.log("Unsuccessful Glide DiskCache write for file: ${outputFile.name}")
                outputFile.delete()
                return
            }
            // blockingAwait blocks this thread until the import finishes, so the entry exists once
            // put returns.
            fileVault.importFile(outputFile, glideNamespace.toString()).blockingAwait()
        }
    }

    override fun delete(key: Key?) = Unit

    override fun clear() = Unit
}
