/*
 * Declares an empty singleton object with no members.
 */
package app.icon

object IconHolder
