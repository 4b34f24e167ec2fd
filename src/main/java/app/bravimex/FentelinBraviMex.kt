/*
 * Contract for reporting a map event with optional extra properties.
 */
package app.bravimex

interface FentelinBraviMex {
  fun trackEvent(event: FentelinMapEvent, properties: Map<String, Any> = emptyMap())
}
