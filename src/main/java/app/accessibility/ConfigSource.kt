/*
 * Supplies a single configuration value of any type, possibly null.
 */
package app.accessibility

interface ConfigSource {
    fun provide(): Any?
}
