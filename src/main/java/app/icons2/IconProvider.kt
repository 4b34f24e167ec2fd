/*
 * Declares icon factories returning bitmap images inside a Result, so callers receive failures as
 * values.
 */
package app.icons2

import indoormap.image.IndoorMapImage.BitmapImage

interface IconProvider {
    fun createPinIcon(pinColor: String): Result<BitmapImage>
    fun createStartIcon(): Result<BitmapImage>
    fun createAccentIcon(): Result<BitmapImage>
    fun createDefaultIcon(): Result<BitmapImage>
    fun createHighlightIcon(): Result<BitmapImage>
}
