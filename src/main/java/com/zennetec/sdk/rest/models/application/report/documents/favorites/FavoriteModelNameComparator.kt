/*
 * Orders favorites by title, ignoring case; a missing title counts as "", so it sorts first.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

class FavoriteModelNameComparator : Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
        return one.getTitle().compareTo(another.getTitle(), true)
    }
}
