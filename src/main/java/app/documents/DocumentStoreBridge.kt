/*
 * Exposes an offline document store to WebView JavaScript under the bridge name "documentStore",
 * so scripts can save and read documents by id. The error and log overrides only delegate to the
 * JsBridge defaults; they are redeclared here so they carry the annotation JavaScript needs.
 */
package app.documents

import android.webkit.JavascriptInterface
import app.offline2.OfflineDocumentEntity
import com.zennetec.sdk.offline.db.OfflineDocumentStore
import java.io.IOException

class DocumentStoreBridge(private val offlineDao: OfflineDocumentStore) : JsBridge {
    override val name: String get() = "documentStore"

    @JavascriptInterface
    override fun error(message: String?) {
        super.error(message)
    }

    @JavascriptInterface
    override fun log(message: String?) {
        super.log(message)
    }

    /**
     * The id and document text from JavaScript are wrapped in an entity and stored as given.
     */
    @JavascriptInterface
    fun setDocument(id: String, document: String) {
        offlineDao.insertDocument(OfflineDocumentEntity(id, document, false))
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun getDocument(id: String): String {
        return offlineDao.readDocument(id, false)
    }
}
