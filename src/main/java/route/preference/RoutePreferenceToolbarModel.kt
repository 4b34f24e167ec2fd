/*
 * Holds the title and negative button label for a route preference toolbar.
 */
package route.preference

data class RoutePreferenceToolbarModel(
    val title: String,
    val negativeButtonTitle: String
)
