/*
 * Enumerates the telemetry backends that a Trace2 can report to through its apiType.
 */
package app.trace.metadata

enum class ApiProvider {
  Firebase,
  Appsee,
  Unknown,
  Test,
}
