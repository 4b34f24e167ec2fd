/*
 * Defines the closed set of values the categories ViewModel publishes on its state and selection
 * streams; CategoriesLoaded and CategorySelected carry data, the rest are stateless singletons
 * matched by identity in a when.
 */
package app.injection.services

import com.zennetec.sdk.rest.responces.Category

sealed class NotificationState {
    class CategoriesLoaded(val categories: List<Category>) : NotificationState()
    class CategorySelected(val categoryId: String, val categoryName: String) : NotificationState()
    object UpdatingPrefs : NotificationState()
    object ReadOnlyChannel : NotificationState()
    object ErrorState : NotificationState()
    object ChannelEnabled : NotificationState()
    object ChannelDisabled : NotificationState()
    object ShowCategories : NotificationState()
    object HideCategories : NotificationState()
    object ClearCategories : NotificationState()
}
