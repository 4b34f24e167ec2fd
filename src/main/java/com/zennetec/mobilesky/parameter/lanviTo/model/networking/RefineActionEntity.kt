/*
 * Describes one refine action that Gson parses from capitalised JSON keys. Only group is declared
 * nullable, so it alone is typed as possibly missing.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName

data class RefineActionEntity (
    @SerializedName("CommandName") val commandName: String,
    @SerializedName("Id") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("ActionType") val actionType: String,
    @SerializedName("TableName") val tableName: String,
    @SerializedName("Group") val group: String?,
)
