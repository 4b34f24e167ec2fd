/*
 * Turns a reference-list response into list rows. Every item from every group is paired with its
 * matching item view, followed by placeholder rows when the first group is not marked as last.
 * Without item views, it returns an empty list even if items exist.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import javax.inject.Provider
import timber.log.Timber
import app.barcode.sync.ReferenceListItem

class SgvItemMapper(
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>
) {
    fun buildItems(response: ParameterReferenceListResponse): List<ReferenceListItem> {
        // Groups are flattened in order; a null anywhere along the path gives an empty item list.
        val items: List<SGVItem> = response.document
            ?.content
            ?.template
            ?.groups?.map { it.items }?.flatten() ?: listOf()

        val views = response.document?.content?.template?.itemViews
        return if (views.isNullOrEmpty()) {
            Timber.d("No itemView!")
            listOf()
        } else {
                    val paginationWindowSize = serverPropertiesRepoProvider.get().paginationWindowSize
                    // Only the first group's isLast flag is read; a missing flag counts as not
                    // last, so placeholders may be added.
                    val listLastItem = response.document
                        ?.content?.template?.groups?.firstOrNull()?.isLast ?: false
                    val paginatedItems = mutableListOf<ReferenceListItem>()
                    if (!listLastItem) {
                        val itemSize = items.size
                        // Placeholders are added only when the window is positive and the loaded
                        // count is below it.
                        if (paginationWindowSize > 0 && paginationWindowSize != itemSize
                            && itemSize <= paginationWindowSize
                        ) {
                            // One placeholder item per position from the loaded count up to the window size
                            var i = paginationWindowSize
                            // Counts down from the window size to the item count, adding one row
                            // on every pass including the last, so it adds window minus count plus
                            // one rows. Example: with a window of 20 and 15 items, i runs from 20
                            // down to 15, giving six placeholders, each an empty SGVItem with the
                            // first view.
                            while (true) {
                                paginatedItems.add(
                                    ReferenceListItem(
                                        SGVItem(),
                                        views[0],
                                        true
                                    )
                                )
                                if (i != itemSize) {
                                    i--
                                } else {
                                    break
                                }
                            }
                        }
                    }
                    // If two views share an id, associateBy keeps the last one; items whose viewId
                    // matches no view use the first view.
                    val viewsDict = views.associateBy { it.id }
                    items.map {
                        ReferenceListItem(
                            item = it,
                            itemView = viewsDict[it.viewId] ?: views.first()
                        )
                    } + paginatedItems
            }
    }
}
