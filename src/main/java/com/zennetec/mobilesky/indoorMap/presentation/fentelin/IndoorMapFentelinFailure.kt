package com.zennetec.mobilesky.indoorMap.presentation.fentelin

/**
 * Failures shown by the fentelin and edit-start-location map screens.
 */
sealed class IndoorMapFentelinFailure : Throwable() {
    // The map controller is still loading when guidance was expected.
    object MapControllerFailure : IndoorMapFentelinFailure()

    // A map state could not be turned into a screen state.
    data class PresentationStateCreationFailure(override val cause: Throwable) : IndoorMapFentelinFailure()
}
