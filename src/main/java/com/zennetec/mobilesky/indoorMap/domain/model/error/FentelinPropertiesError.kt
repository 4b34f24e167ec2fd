/*
 * Error types for overview-state handling, all IllegalStateException subtypes; only
 * UnexpectedPropertiesState carries a message.
 */
package com.zennetec.mobilesky.indoorMap.domain.model.error

import fentelin.OverviewState

sealed class FentelinPropertiesError(override val message: String?) : IllegalStateException() {

    object NoPathToDisplay : FentelinPropertiesError(null)

    object PropertiesNotReady : FentelinPropertiesError(null)

    object UnexpectedUpdateDirectionGuiseState : FentelinPropertiesError(null)

    /**
     * The message names the runtime class of the offending state.
     */
    data class UnexpectedPropertiesState(
        val currentState: OverviewState
    ) : FentelinPropertiesError(
        message = "Unexpected FentelinPropertiesState: ${currentState::class.java.simpleName}"
    )
}
