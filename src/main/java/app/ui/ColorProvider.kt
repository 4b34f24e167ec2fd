/*
 * Supplies a single color as an Int through one method.
 */
package app.ui

interface ColorProvider {
    fun getColor(): Int
}
