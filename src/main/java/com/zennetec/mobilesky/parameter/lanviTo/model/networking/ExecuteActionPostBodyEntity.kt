/*
 * Request body for running an action, where Gson maps each property to the capitalised JSON key in
 * its annotation.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName

/**
 * Holds the selected and drafted text together with the skill and document identifiers. Every
 * field is non-null, so callers must supply each one.
 */
data class ExecuteActionPostBodyEntity(
    @SerializedName("ActionName") val actionName: String,
    @SerializedName("SelectedText") val selectedText: String,
    @SerializedName("DraftedText") val draftedText: String,
    @SerializedName("SkillName") val skillName: String,
    @SerializedName("SkillDescription") val skillDescription: String,
    @SerializedName("DocumentTableName") val documentTableName: String,
    @SerializedName("DocumentSysId") val documentSysId: String,
    @SerializedName("SkillId") val skillId: String,
    @SerializedName("SkillConfigId") val skillConfigId: String
)
