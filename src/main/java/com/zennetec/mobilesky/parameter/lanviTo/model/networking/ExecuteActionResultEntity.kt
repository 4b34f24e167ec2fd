package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import w8.c

/**
 * Wraps the response under the "result" key.
 */
internal data class ExecuteActionResultEntity(
    @c("result") val executeActionResponseEntity: ExecuteActionResponseEntity
)
