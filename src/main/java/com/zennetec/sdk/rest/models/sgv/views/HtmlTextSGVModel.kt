package com.zennetec.sdk.rest.models.sgv.views

import org.parceler.Parcel

import com.google.gson.annotations.SerializedName as c

@Parcel
class HtmlTextSGVModel : TextSGVModel() {

    @c("RenderType")
    var renderType: RenderType? = null
        get() = field ?: RenderType.RichText
        private set

    override fun getType(): SGVType = SGVType.HTML_TEXT

    /**
     * Constant names are the wire form in parcels, so renaming a constant breaks reading
     * previously written data.
     */
    enum class RenderType {

        @c("RichText")
        RichText,

        @c("HtmlDocument")
        HtmlDocument,

        @c("PlainText")
        PlainText
    }
}
