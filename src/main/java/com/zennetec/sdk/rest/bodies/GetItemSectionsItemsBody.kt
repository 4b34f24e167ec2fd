/*
 * Request body that pairs an optional document context with the section ids to fetch.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

class GetItemSectionsItemsBody(
    @SerializedName("Context")
    private val documentContext: JsonElement? = null,
    @SerializedName("SectionIds")
    private val sectionIds: List<String>
) {
    /**
     * Parses the context string into a JSON tree and passes null through unchanged; malformed JSON
     * makes JsonParser throw.
     */
    constructor(
        context: String?,
        sectionIds: List<String>
    ) : this(if (context != null) JsonParser.parseString(context) else null, sectionIds)
}
