/*
 * Singleton trace named AppRefresh_InstanceUpgrade that reports to the default Firebase backend
 * and is shown in the debug drawer.
 */
package app.trace.metadata

object AppRefreshInstanceUpgradeTrace : Trace2(traceName = "AppRefresh_InstanceUpgrade",
  isVisibleForDebugDrawer = true)
