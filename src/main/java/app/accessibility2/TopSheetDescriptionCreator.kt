/*
 * Builds the top sheet description from the navigation state. It takes the current step's
 * remaining distance and the short instruction of the first direction.
 */
package app.accessibility2

import app.res.R
import navigation.state.NavigationState

class TopSheetDescriptionCreator : TopSheetDescriptionMapper {
    override fun createDescription(
        topSheetUiState: NavigationState,
    ): Result<TopSheetContentDescription> {
        // Hidden fails. Visible succeeds only when directionUiModels has at least one entry,
        // because getOrNull(0) gives null on an empty list and the elvis branch then returns a
        // failure with the same message as Hidden.
        return when (topSheetUiState) {
            is NavigationState.Hidden ->
                Result.failure(
                    IllegalStateException(
                        "Cannot create top sheet content description in hidden state",
                    ),
                )
            is NavigationState.Visible ->
                topSheetUiState.navigationDataUiModel.directionUiModels.getOrNull(0)?.let { navigationDirections ->
                    Result.success(
                        TopSheetContentDescription(
                            R.string.top_sheet_content_description,
                            topSheetUiState.navigationDataUiModel.currentStepRemainingDistance,
                            navigationDirections.shortInstruction,
                        ),
                    )
                } ?: Result.failure(
                    IllegalStateException(
                        "Cannot create top sheet content description in hidden state",
                    ),
                )
        }
    }
}
