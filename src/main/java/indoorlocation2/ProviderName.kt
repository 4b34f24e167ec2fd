/*
 * Lists the two positioning sources a location can be tagged with.
 */
package indoorlocation2

enum class ProviderName {
    Simulated,
    AlriRex,
}
