/*
 * Singleton style that ThemedStyleBuilder pairs with the checkmark image.
 */
package app.indoormap.style

object DefaultStyle : IndoorMapStyle()
