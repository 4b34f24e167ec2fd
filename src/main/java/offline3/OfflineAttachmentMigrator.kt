/*
 * Moves each offline document's file from the offline vault namespace to a key built from the
 * environment URL and the document id. It reads the ids from the offline store and stops early
 * when that namespace lists no files.
 */
package offline3

import app.core2.AppComponent
import app.storage.FileVault2
import app.storage.VaultNamespace
import com.zennetec.sdk.offline.db.OfflineDocumentStore
import logging.Logger2
import java.io.FileNotFoundException

class OfflineAttachmentMigrator(private val environment: AppComponent, private val fileVault: FileVault2, private val offlineDao: OfflineDocumentStore) {

    fun migrate() {
        val documentIds = offlineDao.getDocumentIds()

        val files = fileVault.listFiles2(VaultNamespace.Offline.toString())
        if (files.size == 0) {
            Logger2.appLogger.withTag("Offline attachment migration").info("No files found")
            return
        }
        for (documentId in documentIds) {

            // A missing source file for one id is logged and skipped, so the remaining ids still
            // move.
            try {
                fileVault.move(arrayOf(VaultNamespace.Offline.toString(), documentId), VaultNamespace.Companion.buildKey(environment.getEnvironmentURL(), documentId))
            } catch (e: FileNotFoundException) {
                Logger2.appLogger.withTag("Offline attachment migration").info("File not found to be decrypted $documentId")
            }
        }
    }
}
