/*
 * Skill configuration parsed from JSON: a flag read from WwnaMobileEnabled, the skill name,
 * description and config id, plus a list of RefineActionEntity items.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName

data class WWNASkillConfigEntity(
    @SerializedName("WwnaMobileEnabled") val enabled: Boolean,
    @SerializedName("SkillName") val skillName: String,
    @SerializedName("SkillDescription") val skillDescription: String,
    @SerializedName("SkillConfigId") val skillConfigId: String,
    @SerializedName("RefineActions") val refineActionEntities: List<RefineActionEntity>,
)
