/*
 * Singleton trace named InstanceSwitch_Notification that reports to Firebase and is shown in the
 * debug drawer.
 */
package app.trace.metadata

object InstanceSwitchNotificationTrace : Trace2(traceName = "InstanceSwitch_Notification",
  isVisibleForDebugDrawer = true)
