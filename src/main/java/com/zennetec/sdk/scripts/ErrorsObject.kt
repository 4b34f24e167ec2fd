/*
 * Holds plain error messages and the script execution errors read from the ScriptExecutionErrors
 * JSON field.
 */
package com.zennetec.sdk.scripts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorsObject(val messages: List<String>? = null, @field:SerializedName("ScriptExecutionErrors") val scriptExecutionErrors: List<ScriptExecutionError>)
