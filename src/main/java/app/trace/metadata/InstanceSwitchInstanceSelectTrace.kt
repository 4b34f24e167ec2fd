/*
 * Singleton trace named InstanceSwitch_InstanceSelect that reports to Firebase and is shown in the
 * debug drawer.
 */
package app.trace.metadata

object InstanceSwitchInstanceSelectTrace : Trace2(traceName = "InstanceSwitch_InstanceSelect",
  isVisibleForDebugDrawer = true)
