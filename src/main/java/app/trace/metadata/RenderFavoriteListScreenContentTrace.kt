/*
 * Singleton trace named RenderFavoriteListScreenContent that reports to Firebase and is shown in
 * the debug drawer.
 */
package app.trace.metadata

object RenderFavoriteListScreenContentTrace : Trace2(traceName = "RenderFavoriteListScreenContent",
  isVisibleForDebugDrawer = true)
