package app.theme2

import app.databinding2.ItemCardBinding
import ui.map.unitSuccess
import app.state.ThemeColors

/**
 * Colours come from the injected ThemeColors each time apply runs.
 */
class ThemeColorApplier constructor(private val themeColors: ThemeColors) : ThemeApplier {

    /**
     * This function is a suspending function in Kotlin that applies the theme colors to
     * a specific view (item card) and returns a success result.
     */
    override suspend fun apply(binding: ItemCardBinding): Result<Unit> {
        binding.run {
            cardView.setBackgroundColor(themeColors.backgroundColor())
            titleText.setTextColor(themeColors.foregroundColor())
            subtitleText.setTextColor(themeColors.foregroundColor())
            // The icon is tinted with the same foreground colour as both text views, so all card
            // content shares one colour.
            iconImage.setColorFilter(themeColors.foregroundColor())
        }
        // Always succeeds once the views are set; nothing here produces a failure Result.
        return Result.unitSuccess()
    }
}
