/*
 * Singleton trace named OpenFavorites that reports to Firebase and is listed in the debug drawer.
 */
package app.trace.metadata

object OpenFavoritesTrace : Trace2(traceName = "OpenFavorites",
  isVisibleForDebugDrawer = true)
