/*
 * Singleton trace named InstanceSwitch_DeepLink that reports to Firebase and is shown in the debug
 * drawer.
 */
package app.trace.metadata

object InstanceSwitchDeepLinkTrace : Trace2(traceName = "InstanceSwitch_DeepLink",
  isVisibleForDebugDrawer = true)
