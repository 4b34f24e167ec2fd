package com.zennetec.sdk.rest.models.application.report.documents.favorites

/**
 * Most recently used first; favorites never used (date 0) come last.
 */
class FavoriteModelLastUsedComparator : Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
        return another.getLastUsedDate().compareTo(one.getLastUsedDate())
    }
}
