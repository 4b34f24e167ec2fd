/*
 * Wraps WWNASkillConfigEntity under the JSON key "result", the outer response level.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName

data class SkillConfigResultEntity(
    @SerializedName("result") val wwnaSkillConfigEntity: WWNASkillConfigEntity
)
