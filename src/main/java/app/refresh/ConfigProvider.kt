/*
 * Exposes the current refresh configuration as a read-only property.
 */
package app.refresh

interface ConfigProvider {
    val config: RefreshConfig
}
