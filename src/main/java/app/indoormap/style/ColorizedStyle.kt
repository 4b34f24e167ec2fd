/*
 * Singleton style that ThemedStyleBuilder gives place-color fill and resource text color.
 */
package app.indoormap.style

object ColorizedStyle : IndoorMapStyle()
