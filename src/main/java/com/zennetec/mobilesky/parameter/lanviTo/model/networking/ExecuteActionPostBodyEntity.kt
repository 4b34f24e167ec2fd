package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName as c

/**
 * Request body for executing an action. Every field is non-null.
 */
data class ExecuteActionPostBodyEntity(
    @c("ActionName") val actionName: String,
    @c("SelectedText") val selectedText: String,
    @c("DraftedText") val draftedText: String,
    @c("SkillName") val skillName: String,
    @c("SkillDescription") val skillDescription: String,
    @c("DocumentTableName") val documentTableName: String,
    @c("DocumentSysId") val documentSysId: String,
    @c("SkillId") val skillId: String,
    @c("SkillConfigId") val skillConfigId: String
)
