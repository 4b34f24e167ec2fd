/*
 * Exposes three named color tokens, each returned as a String.
 */
package app.ui

interface ColorTokens {


    fun getAlertCritical0(): String

    fun getAlertCritical3(): String

    fun getTextPrimary(): String
}
