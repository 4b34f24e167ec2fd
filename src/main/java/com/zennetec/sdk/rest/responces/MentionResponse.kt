/*
 * Gson maps the JSON "result" array onto a list of Mention models.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.Mention

data class MentionResponse(
        @SerializedName("result")
        var mentions: List<Mention>
)
