/*
 * Singleton trace named FetchItemSectionsScreenContent that reports to Firebase and is shown in
 * the debug drawer.
 */
package app.trace.metadata

object FetchItemSectionsScreenContentTrace : Trace2(traceName = "FetchItemSectionsScreenContent",
  isVisibleForDebugDrawer = true)
