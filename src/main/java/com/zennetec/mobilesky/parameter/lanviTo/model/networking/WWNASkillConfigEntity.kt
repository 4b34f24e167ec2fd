package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName as c

/**
 * Skill configuration. The enabled flag comes from "WwnaMobileEnabled", and refine actions arrive
 * as a list.
 */
data class WWNASkillConfigEntity(
    @c("WwnaMobileEnabled") val enabled: Boolean,
    @c("SkillName") val skillName: String,
    @c("SkillDescription") val skillDescription: String,
    @c("SkillConfigId") val skillConfigId: String,
    @c("RefineActions") val refineActionEntities: List<RefineActionEntity>,
)
