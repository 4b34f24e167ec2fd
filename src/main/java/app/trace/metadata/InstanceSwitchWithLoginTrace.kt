/*
 * Singleton trace named InstanceSwitch_WithLogin that reports to Firebase and is shown in the
 * debug drawer.
 */
package app.trace.metadata

object InstanceSwitchWithLoginTrace : Trace2(traceName = "InstanceSwitch_WithLogin",
  isVisibleForDebugDrawer = true)
