package com.zennetec.sdk.rest.models.clp.sections

import w8.c

/**
 * Only one position exists, serialized as "footer"; other JSON values do not map here.
 */
enum class SectionViewPosition{
    @c("footer")
    FOOTER
}
