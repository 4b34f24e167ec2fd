/*
 * Names the two navigation actions: current location and directions.
 */
package app.custommap

enum class NavigationAction { CurrentLocation, GetDirections }
