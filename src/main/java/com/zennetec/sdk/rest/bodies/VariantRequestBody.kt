package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

/**
 * Request body naming a theme and one of its variants, with capitalized JSON keys.
 */
data class VariantRequestBody(
        @c("ThemeId") val themeId: String,
        @c("VariantId") val variantId: String
)
