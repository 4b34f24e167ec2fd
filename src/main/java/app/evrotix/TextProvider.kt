/*
 * Declares one method that supplies a string of text on demand.
 */
package app.evrotix

interface TextProvider {
    fun getText(): String
}
