/*
 * Singleton style built like ColorizedStyle but with the checkmark image.
 */
package app.indoormap.style

object PlainStyle : IndoorMapStyle()
