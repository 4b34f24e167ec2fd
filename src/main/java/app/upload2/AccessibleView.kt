/*
 * Declares no members; it only extends Identifiable as a separate type.
 */
package app.upload2

interface AccessibleView: Identifiable
