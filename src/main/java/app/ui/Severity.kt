/*
 * Enumerates four severity levels; SelectionCounter passes INFO to its snackbar.
 */
package app.ui

enum class Severity {
    SUCCESS,
    ERROR,
    WARNING,
    INFO,
}
