/*
 * Narrows the generic group type to calendar items and passes every constructor argument unchanged
 * to the base group. clone goes through a private copy constructor, so its result keeps the
 * Calendar2Group type.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup

/**
 * A group of calendar (version 2) items; Gson builds it through the no-argument constructor.
 */
class Calendar2Group : SGVGroup<Calendar2ListItem> {

    constructor() : super()

    constructor(
            id: String?,
            title: String?,
            paginationContext: JsonElement?,
            isLast: Boolean,
            state: GroupState?,
            items: List<Calendar2ListItem>?,
            windowSize: Int
    ) : super(id, title, paginationContext, isLast, state, items, windowSize)

    /**
     * Only clone reaches this constructor. How much of other gets copied is decided entirely by
     * the base group's copy constructor.
     */
    private constructor(other: Calendar2Group) : super(other)

    override fun clone(): Calendar2Group = Calendar2Group(this)
}
