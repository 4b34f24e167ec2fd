/*
 * Three named constants for an external-link choice, with no behaviour.
 */
package app.prelogin2

enum class ExternalLinkAction {
  DEFAULT,
  USE_EXTERNAL_BROWSER,
  ACCEPT_RISK,
}
