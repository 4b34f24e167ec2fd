/*
 * Gson body that opens a chat session, pairing a free-form JSON context with a session request and
 * a submitted form.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ChatHandshakeBody(
    @SerializedName("Context") val context: JsonElement,
    @SerializedName("SessionRequestDto") val sessionRequestDto: SessionRequestDto,
    @SerializedName("SubmittedForm") val submittedForm: SubmittedForm,
)
