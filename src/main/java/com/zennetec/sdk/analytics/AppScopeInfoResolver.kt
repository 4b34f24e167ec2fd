/*
 * Looks up metadata elements by type and id through an optional repository and turns each
 * element's nested "AppScopeInfo" object into an AppScopeInfo with Gson. URL lookups choose the
 * element type and id from the URL's path and query. A null repository, a missing element or a
 * missing key all give null.
 */
package com.zennetec.sdk.analytics

import android.net.Uri
import app.metadata.MetadataRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.responces.AppScopeInfo

class AppScopeInfoResolver(private val gson: Gson, private val metadataRepository: MetadataRepository?) {

  /**
   * Reads only the "AppScopeInfo" member of the element's JSON object; a null input or a missing
   * member gives null.
   */
  private fun parseAppScopeInfo(jsonElement: JsonElement?): AppScopeInfo? {

    return jsonElement?.asJsonObject?.get("AppScopeInfo")?.let { jsonElement ->
      return gson.fromJson(jsonElement, AppScopeInfo::class.java)
    }
  }

  fun getAppScopeInfoForDocument(documentId: String): AppScopeInfo? {
    return metadataRepository?.getElement("Templates", documentId)?.let { parseAppScopeInfo(it) }
  }

  fun getAppScopeInfo(elementId: String, elementType: String): AppScopeInfo? {
    return metadataRepository?.getElement(elementType, elementId)?.let { parseAppScopeInfo(it) }
  }

  fun getAppScopeInfoForUrl(url: String): AppScopeInfo? {
    val uri = Uri.parse(url)
    val appScopeInfo =
      if (url.contains("sg/writeback")) {
        uri.getQueryParameter("ActionId")?.let { getAppScopeInfo(it, "Buttons") }
      } else if (url.contains("sg/document")) {
        uri.getQueryParameter("DocumentId")?.let { getAppScopeInfo(it, "Templates") }
      } else {
        null
      }
    return appScopeInfo
  }
}
