/*
 * Declares one read-only string id that implementing types must expose.
 */
package app.upload2

interface Identifiable {
    val id: String
}
