/*
 * Singleton trace named AppRefresh_ZTA that reports to the default Firebase backend and is listed
 * in the debug drawer.
 */
package app.trace.metadata

object AppRefreshZtaTrace : Trace2(traceName = "AppRefresh_ZTA",
  isVisibleForDebugDrawer = true)
