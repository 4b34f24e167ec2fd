package app.ui

/**
 * The chat colours a snackbar is drawn with: the text colour and the critical alert pair.
 */
interface ChatThemeColors {
    fun getTextPrimary(): String?

    fun getAlertCritical0(): String?

    fun getAlertCritical3(): String?
}
