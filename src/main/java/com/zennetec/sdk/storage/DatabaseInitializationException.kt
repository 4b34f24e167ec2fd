/*
 * Two failure kinds for building the local database. Each joins its messages with newlines into
 * one exception message, and passes null when there are none.
 */
package com.zennetec.sdk.storage

import com.zennetec.sdk.scripts.ScriptExecutionException

internal sealed class DatabaseInitializationException private constructor(messages: List<String>?) : ScriptExecutionException(messages?.joinToString("\n")) {

    internal class DatabaseCreationFailed(messages: List<String>?) : DatabaseInitializationException(messages)

    internal class DatabasePopulationFailed(messages: List<String>?) : DatabaseInitializationException(messages)

}
