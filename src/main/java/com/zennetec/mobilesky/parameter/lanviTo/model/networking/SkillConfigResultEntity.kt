package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName as c

/**
 * Wraps the skill config under the "result" key.
 */
data class SkillConfigResultEntity(
    @c("result") val wwnaSkillConfigEntity: WWNASkillConfigEntity
)
