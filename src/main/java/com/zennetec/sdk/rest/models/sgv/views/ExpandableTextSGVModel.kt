/*
 * Extends TextSGVModel with three Gson-mapped optional settings and reports
 * SGVType.EXPANDABLE_TEXT. Private setters keep outside code from assigning them, so reflection
 * fills them, as Gson and InjectionUtil do.
 */
package com.zennetec.sdk.rest.models.sgv.views

import org.parceler.Parcel

import com.google.gson.annotations.SerializedName

@Parcel
class ExpandableTextSGVModel : TextSGVModel() {

    @SerializedName("CollapsedMaxLines")
    var collapsedMaxLines: Int? = null
        private set

    @SerializedName("ShowMoreLabelColor")
    var showMoreLabelColor: String? = null
        private set

    @SerializedName("ShowMoreLabelTypography")
    var showMoreLabelTypography: String? = null
        private set

    override fun getType(): SGVType = SGVType.EXPANDABLE_TEXT

}
