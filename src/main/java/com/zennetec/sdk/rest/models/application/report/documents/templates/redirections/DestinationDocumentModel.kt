/*
 * Holds a redirection destination that Gson fills from capitalized keys: an item id, a full
 * document and a free-form JSON context, carried through Parcels by the generated wrapper.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections

import androidx.core.text.HtmlCompat
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
class DestinationDocumentModel {
    @SerializedName("ItemId") var itemId: String? = null
    @SerializedName("Document") var fullDocumentNetworkModel: FullDocumentNetworkModel? = null
        private set
    @SerializedName("Context") var context: JsonElement? = null

    fun getRequestContext(): String? {
        if (context != null) {
            // Parses the JSON text of context as legacy-mode HTML and returns only its plain text,
            // so tags are dropped and entities decoded.
            return HtmlCompat.fromHtml(context.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
        return null
    }
}
