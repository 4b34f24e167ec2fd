package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.JsonParser as j
import com.google.gson.annotations.SerializedName as c

class GetItemSectionsItemsBody(
    @c("Context")
    private val documentContext: JsonElement? = null,
    @c("SectionIds")
    private val sectionIds: List<String>
) {
    /**
     * Takes the context as a JSON string and parses it; a null string leaves Context null.
     */
    constructor(
        context: String?,
        sectionIds: List<String>
    ) : this(if (context != null) j.parseString(context) else null, sectionIds)
}
