/*
 * Models an alert outcome as one of two closed cases, Success or Fail, so an exhaustive when over
 * it needs no else branch.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse

sealed class AlertResult {

    /**
     * A null destinationScreen, redirection or attachments means that part is absent.
     */
    data class Success(
        val alerts: List<AlertModel>,
        val dismissScreen: Boolean,
        val destinationScreen: DestinationScreen?,
        val redirection: Redirection?,
        val attachments: Map<String, AlertResponse.AttachmentResponse>?,
        val persistSnackbar: Boolean
    ): AlertResult()

    data class Fail(
        val alertModels: List<AlertModel>,
        val persistSnackbar: Boolean
    ): AlertResult()
}
