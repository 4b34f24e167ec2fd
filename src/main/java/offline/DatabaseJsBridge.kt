/*
 * Exposes SQL storage to JavaScript through @JavascriptInterface methods. Each method logs the SQL
 * it receives and returns the storage result as a string.
 */
package offline

import android.webkit.JavascriptInterface
import app.documents.JsBridge
import app.storage.SqlStorage
import logging.Logger2
import org.json.JSONException

class DatabaseJsBridge(private val localGlideDbHelper: SqlStorage) : JsBridge {
    override val name: String get() {
        return "databaseBridge"
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun executeQuery(sql: String): String {
        Logger2.debug("in LocalGlideJSDataBridge::executeQuery with SQL = $sql")
        return localGlideDbHelper.query(sql).toString()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun executeStatement(sql: Array<String>): String {
        Logger2.debug("in LocalGlideJSDataBridge::executeStatement with SQL: ")
        sql.forEach {
            Logger2.debug(it)
        }

        return localGlideDbHelper.executeAll(sql).toString()
    }

    companion object
}
