/*
 * Sealed error type; its single case MissingConfig marks an unusable configured value.
 */
package app.config

sealed class ConfigException : Throwable() {
    object MissingConfig : ConfigException()
}
