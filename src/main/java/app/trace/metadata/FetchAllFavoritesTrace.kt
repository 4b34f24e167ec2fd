/*
 * Singleton trace named FetchAllFavorites that reports to Firebase and is shown in the debug
 * drawer.
 */
package app.trace.metadata

object FetchAllFavoritesTrace : Trace2(traceName = "FetchAllFavorites",
  isVisibleForDebugDrawer = true)
