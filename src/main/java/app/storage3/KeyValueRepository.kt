package app.storage3

import android.webkit.JavascriptInterface
import app.documents.JsBridge

/**
 * The key-value storage of the mobile client scripts, handed to their environment as a bridge:
 * values are kept in the scripts' key-value table.
 */
class KeyValueRepository(private val keyValDao: KeyValDao) : JsBridge {
    override val name: String
        get() = "keyValStorageBridge"

    @JavascriptInterface
    fun getValue(key: String): String? = keyValDao.getValue(key)

    @JavascriptInterface
    fun setValue(key: String, value: String?) {
        keyValDao.insert(KeyValueEntry(key, value))
    }

    @JavascriptInterface
    fun clear() {
        keyValDao.deleteAll()
    }
}
