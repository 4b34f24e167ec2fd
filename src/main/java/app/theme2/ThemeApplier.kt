/*
 * Styles an item card binding in a suspend call and reports the outcome as a Result.
 */
package app.theme2

import app.databinding2.ItemCardBinding

interface ThemeApplier {
    suspend fun apply(binding: ItemCardBinding): Result<Unit>
}
