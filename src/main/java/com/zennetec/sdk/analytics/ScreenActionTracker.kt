/*
 * Counts field accesses by action key between reports, then hands the non-zero counts to the
 * tracker and starts over.
 */
package com.zennetec.sdk.analytics

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType

/**
 * Tracks actions performed on a screen.
 *  It stores the action name and its count using increment method.
 */
class ScreenActionTracker(
        private val appseeTracker: AppseeAnalytics?
) {

    private var actionCounts: MutableMap<String, Int> = mutableMapOf()
    private var skipFirstGet = true

    fun recordAction(operation: AccessType, inputType: InputType) {
        // Builds a title-cased key: if the operation prints as GET and the value is text, the key
        // becomes Get Value Text.
        val actionKey = "$operation Value ${inputType.value}".lowercase()
            .split(" ")
            .joinToString(" ") { word: String -> word.replaceFirstChar { char: Char -> char.uppercase() } }
        val count = actionCounts[actionKey] ?: 0
        // The first GET after a reset is not counted.
        if(operation == AccessType.GET && skipFirstGet) {
            skipFirstGet = false
            return
        }
        actionCounts.put(actionKey, count + 1)
    }

    fun reportAndReset(
            viewId: String,
            viewName: String?,
            uid: String,
            failure: Boolean,
            failureMessage: String?
    ) {
        // With a null tracker nothing is sent, but the counts are still cleared below.
        appseeTracker?.trackClientScriptAction(
                viewId,
                viewName,
                uid,
                failure,
                failureMessage,
                actionCounts.filterValues { it > 0 }.toMap()
        )
        // Re-arms the skip so that the first GET of the next reporting period is also dropped.
        skipFirstGet = true
        actionCounts.clear()
    }
}
