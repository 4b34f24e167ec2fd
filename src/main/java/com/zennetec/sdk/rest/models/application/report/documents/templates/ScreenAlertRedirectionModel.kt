/*
 * Holds the screen id a screen alert redirects to and a free-form JSON context, filled by Gson;
 * Parceler's @Parcel handles parceling, with the JsonElement context passed through a custom
 * converter.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.JsonElement
import org.parceler.Parcel
import org.parceler.ParcelPropertyConverter
import app.upload2.JsonParcelSerializer
import com.google.gson.annotations.SerializedName

@Parcel
class ScreenAlertRedirectionModel {

    /**
     * Screen id to redirect
     */
    @SerializedName("ScreenId")
    var screenId: String? = null

    /**
     * Redirection context
     */
    @SerializedName("Context")
    @ParcelPropertyConverter(JsonParcelSerializer::class)
    var context: JsonElement? = null
}
