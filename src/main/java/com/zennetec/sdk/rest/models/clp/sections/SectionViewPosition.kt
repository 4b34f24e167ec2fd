/*
 * Gson reads the JSON value "footer" as the only position, FOOTER.
 */
package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.annotations.SerializedName

enum class SectionViewPosition{
    @SerializedName("footer")
    FOOTER
}
