/*
 * Groups the description pieces per screen: navigation carries route preference and top sheet
 * descriptions, while route overview carries only the route preference one.
 */
package app.accessibility2

sealed class ContentDescriptionTemplate {
    data class NavigationContentDescriptionTemplate(
        val routePreferenceContentDescription: RoutePreferenceContentDescription,
        val topSheetContentDescriptionTemplate: TopSheetContentDescription,
    ) : ContentDescriptionTemplate()

    data class RouteOverviewContentDescriptionTemplate(
        val routePreferenceContentDescription: RoutePreferenceContentDescription,
    ) : ContentDescriptionTemplate()
}
