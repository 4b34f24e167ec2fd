package com.zennetec.sdk.rest.models.application.report.documents.favorites

/**
 * Orders by creation date: oldest first, or newest first when descending.
 */
class FavoriteModelCreatedDateComparator(private val descending: Boolean) : Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
        val order = one.getCreationDate().compareTo(another.getCreationDate())
        return if (descending) -order else order
    }
}
