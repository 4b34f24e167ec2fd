/*
 * Names one record by table name and record id; both are required.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class RecordBody(
    @SerializedName("Table") val tableName: String,
    @SerializedName("RecordId") val recordId: String,
)
