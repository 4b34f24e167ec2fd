package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Additional attributes of a note.
 *
 * @param genAIState: State of the GenAI button on a parameter
 * @param genAIFieldLabel: GenAI Field label
 * @param uIRuleActionId: UI Rule action associated with a parameter
 */
@Parcelize
data class NoteAttributes(
    @SerializedName("GenAIState")
    val genAIState: String? = null,
    @SerializedName("GenAIFieldLabel")
    val genAIFieldLabel: String? = null,
    @SerializedName("UIRuleActionId")
    val uIRuleActionId: String? = null
) : Parcelable
