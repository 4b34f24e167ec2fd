/*
 * Request body listing transaction ids; Gson serializes the private list by reflection.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class TransactionInformationRequest(
    @SerializedName("TransactionIds")
    private val transactionIds: List<String>,
)
