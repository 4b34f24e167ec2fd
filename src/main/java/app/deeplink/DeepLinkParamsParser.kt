/*
 * Reads the "params" query value, Base64-decodes it with default flags, reads the bytes as UTF-8
 * JSON and maps them to DeepLinkParams with Gson.
 */
package app.deeplink

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.zennetec.mobilesky.deeplink.DeepLinkParams

class DeepLinkParamsParser(private val gson: Gson) {

    companion object

    fun parseDeepLinkParams(deepLinkUri: Uri?): DeepLinkParams? = deepLinkUri?.let {
        try {
            it.getQueryParameter("params")?.let {
                Base64.decode(it, 0)?.let {
                    String(it, Charsets.UTF_8).let {
                        gson.fromJson(it, DeepLinkParams::class.java)
                    }
                }
            }
        } catch (ex: Exception) {
            null
        }
    }
}
