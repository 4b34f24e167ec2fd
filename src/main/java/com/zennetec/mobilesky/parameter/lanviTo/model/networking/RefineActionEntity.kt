package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName as c

/**
 * A refine action offered for a skill. Group is the only nullable field.
 */
data class RefineActionEntity (
    @c("CommandName") val commandName: String,
    @c("Id") val id: String,
    @c("Name") val name: String,
    @c("ActionType") val actionType: String,
    @c("TableName") val tableName: String,
    @c("Group") val group: String?,
)
