/*
 * Singleton trace named OpenItemSectionsScreen that reports to Firebase and is listed in the debug
 * drawer.
 */
package app.trace.metadata

object OpenItemSectionsScreenTrace : Trace2(traceName = "OpenItemSectionsScreen",
  isVisibleForDebugDrawer = true)
