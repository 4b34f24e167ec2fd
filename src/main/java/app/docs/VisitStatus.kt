/*
 * Lists three visit states for an item.
 */
package app.docs

enum class VisitStatus {
    VISITED,
    NOT_VISITED,
    NO_ALERT
}
