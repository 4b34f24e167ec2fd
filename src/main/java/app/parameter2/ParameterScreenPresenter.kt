/*
 * Adapts the parameter view model to the screen contract and the selection callbacks. Properties
 * read the view model on each access. Selections are converted into template items before they are
 * stored in it. Both selection callbacks always return success, and submitInput passes the view
 * model's Result through unchanged.
 */
package app.parameter2

import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.general.Redirection
import app.floors.FloorItem
import indoormap.reservation.carousel.PointOfInterestItem

class ParameterScreenPresenter(private val parameterViewModel: ParameterViewModel) :
    ParameterSelectionCallbacks,
    ParameterScreenContract {
    override val redirection: Redirection
        get() = parameterViewModel.getRedirection()
    override fun onPointOfInterestsSelected(
        input: Input,
        pointOfInterestItems: List<PointOfInterestItem>,
    ): Result<Unit> {
        // Only selected items are kept, each turned into a template item with its id and with its
        // placeId as the coordinate id. If none are selected, an empty list is stored.
        val customMapTemplateItems = pointOfInterestItems
            .filter { it.isSelected }
            .map {
                CustomMapTemplateItem().apply {
                    setId(it.id)
                    coordinateId = it.placeId
                }
            }
        // Stores the input paired with the items, then signals the update; onFloorSelected makes
        // no such second call.
        parameterViewModel.setCustomMapSelection(input to customMapTemplateItems)
        parameterViewModel.onCustomMapSelectionUpdated()
        return Result.success(Unit)
    }

    override val parameterData: ParameterData?
        get() {
            val parameterTemplateModel: ParameterTemplateModel? = parameterViewModel.getParameterTemplateModel().value
            // Null when the view model holds no template model yet.
            return if (parameterTemplateModel != null) parameterTemplateModel.parameterData else null
        }

    override fun submitInput(input: Input): Result<Unit> {
        return parameterViewModel.submitInput(input)
    }

    override fun onFloorSelected(floorInput: Input, floorItem: FloorItem): Result<Unit> {
        // The floor's id and name become the reference list selection for that input.
        val referenceListSelection = ReferenceListSelection(floorItem.id, floorItem.floorName)
        parameterViewModel.setFloorSelection(floorInput to referenceListSelection)
        return Result.success(Unit)
    }

    override val inputs: List<Input>?
        get() = parameterViewModel.getPageInputs() ?: emptyList()

    override val buttonId: String
        get() = parameterViewModel.getButtonId()
}
