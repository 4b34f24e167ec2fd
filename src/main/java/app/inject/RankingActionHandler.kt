package app.inject

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice

/**
 * Receives the ranking input's choices in their new order after each move.
 */
interface RankingActionHandler {
    fun onChoicesChanged(choices: List<Choice>)
}
