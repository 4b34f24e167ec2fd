/*
 * Holds an immutable snapshot of one parameter screen: its presentation, dirtiness, tab,
 * confirmation dialog info and resumability, stored by the registry under the screen's fragment
 * tag.
 */
package app.parameter

import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo

data class ParameterScreenState(
    val parameterScreenPresentationState: PresentationState,
    val trackInputUpdateTimestamps: Boolean,
    val dirty: Boolean,
    val unsavedChangesConfirmationDialogInfo: UnsavedChangesConfirmationDialogInfo?,
    val tab: Tab?,
    val resumable: Boolean
)
