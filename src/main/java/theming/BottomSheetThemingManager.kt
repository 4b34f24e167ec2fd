/*
 * Colours the content card of the fentelin bottom sheet through one call per sheet state. The two
 * route states also receive their state object, and all three calls get the fentelin template
 * model whether or not an implementation reads it.
 */
package theming

import app.databinding2.ContentCardBinding
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoormap.fentelin.presentation.FentelinState

/**
 * Applies the theme colors to the fentelin bottom sheet for each of its states.
 */
interface BottomSheetThemingManager {
    fun applyNavigation(
        binding: ContentCardBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: FentelinState.Navigation,
    )

    fun applyRouteOverview(
        binding: ContentCardBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: FentelinState.RouteOverview,
    )

    fun applyDestinationOverview(
        binding: ContentCardBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    )
}
