/*
 * Extends TextSGVModel with a Gson-mapped render mode, whose enum constants match JSON by their
 * SerializedName strings, and reports SGVType.HTML_TEXT.
 */
package com.zennetec.sdk.rest.models.sgv.views

import org.parceler.Parcel

import com.google.gson.annotations.SerializedName

@Parcel
class HtmlTextSGVModel : TextSGVModel() {

    /**
     * The getter returns RichText when the stored value is null.
     */
    @SerializedName("RenderType")
    var renderType: RenderType? = null
        get() = field ?: RenderType.RichText
        private set

    override fun getType(): SGVType = SGVType.HTML_TEXT

    enum class RenderType {

        @SerializedName("RichText")
        RichText,

        @SerializedName("HtmlDocument")
        HtmlDocument,

        @SerializedName("PlainText")
        PlainText
    }
}
