/*
 * Turns a parameter reference list response into floor items: items from all template groups are
 * joined in group order, items with a null or empty display value are dropped, and the rest keep
 * their id and display value. A missing document, content, template or groups gives an empty list.
 */
package app.floors

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse

data class FloorListResponse(
    val floors: List<FloorItem>
) {
    companion object {

        fun ParameterReferenceListResponse.fromResponse() : FloorListResponse {
            return document?.content?.template?.groups?.let { groups ->
                val data = mutableListOf<SGVItem>()

                groups.forEach { group ->
                    data.addAll(group.items)
                }

                return FloorListResponse(floors = data.filter { !it.displayValue.isNullOrEmpty() }.mapNotNull { item ->
                    item.displayValue?.let { FloorItem(id = item.id, floorName = it) }
                })
            } ?: FloorListResponse(floors = emptyList())
        }
    }
}
