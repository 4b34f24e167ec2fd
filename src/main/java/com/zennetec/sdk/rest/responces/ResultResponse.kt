package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * A response whose payload sits under "result"; null when the server sent none.
 */
open class ResultResponse<T>(
    @SerializedName("result")
    open val result: T? = null
)
