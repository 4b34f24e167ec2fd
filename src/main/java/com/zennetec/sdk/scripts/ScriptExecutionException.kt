package com.zennetec.sdk.scripts

/**
 * Base of the failures raised while running or preparing offline scripts and their databases.
 */
open class ScriptExecutionException(message: String?) : Exception(message)
