/*
 * Colours the fentelin sheet's content card from one ThemeColors instance fixed at construction.
 * All three states share applySheet for the card, title and separator, and only navigation and
 * route overview add the brand tint to the icon. None of the calls reads the template model or
 * state arguments, so the colours depend on the theme alone.
 */
package theming

import app.databinding2.ContentCardBinding
import app.state.ThemeColors
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoormap.fentelin.presentation.FentelinState

/**
 * Sheet in the primary background color, title in the primary text color, separator in the
 * separator color; the route states also tint the icon in the brand color.
 */
class BottomSheetThemingManagerImpl(private val themeColors: ThemeColors) : BottomSheetThemingManager {
    override fun applyNavigation(
        binding: ContentCardBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: FentelinState.Navigation,
    ) {
        applySheet(binding)
        binding.iconImage.setColorFilter(themeColors.brand)
    }

    override fun applyRouteOverview(
        binding: ContentCardBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: FentelinState.RouteOverview,
    ) {
        applySheet(binding)
        binding.iconImage.setColorFilter(themeColors.brand)
    }

    override fun applyDestinationOverview(
        binding: ContentCardBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ) {
        applySheet(binding)
    }

    /**
     * Shared by all three states, so the card, title and separator colours stay the same across
     * state changes.
     */
    private fun applySheet(binding: ContentCardBinding) {
        binding.statusCard.setCardBackgroundColor(themeColors.backgroundPrimary)
        binding.titleText.setTextColor(themeColors.textPrimary)
        binding.separatorView.setBackgroundColor(themeColors.separatorPrimary)
    }
}
