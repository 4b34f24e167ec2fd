/*
 * Gson request body that sends themeId and variantId under the capitalized keys ThemeId and
 * VariantId.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class VariantRequestBody(
        @SerializedName("ThemeId") val themeId: String,
        @SerializedName("VariantId") val variantId: String
)
