package com.zennetec.sdk.rest.bodies

import w8.c

/**
 * Request body naming a theme and one of its variants, with capitalized JSON keys.
 */
internal data class VariantRequestBody(
        @c("ThemeId") val themeId: String,
        @c("VariantId") val variantId: String
)
