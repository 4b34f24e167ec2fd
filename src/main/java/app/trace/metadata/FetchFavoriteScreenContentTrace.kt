/*
 * Singleton trace named FetchFavoriteScreenContent that reports to Firebase and is visible in the
 * debug drawer.
 */
package app.trace.metadata

object FetchFavoriteScreenContentTrace : Trace2(traceName = "FetchFavoriteScreenContent",
  isVisibleForDebugDrawer = true)
