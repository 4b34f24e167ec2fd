/*
 * Reports a failure while generating a reference list, joining any given messages with newlines
 * into one message, or passing null when no list is given.
 */
package com.zennetec.sdk.offline

import com.zennetec.sdk.scripts.ScriptExecutionException

internal class ReferenceListGenerationException(messages: List<String>? = null) :
    ScriptExecutionException(messages?.joinToString(separator = "\n"))
