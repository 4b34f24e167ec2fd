/*
 * Singleton trace named SelectThemeVariant that reports to Firebase and is shown in the debug
 * drawer.
 */
package app.trace.metadata

object SelectThemeVariantTrace : Trace2(traceName = "SelectThemeVariant",
  isVisibleForDebugDrawer = true)
