/*
 * Lists the button kinds. Each value string equals its constant name, and ButtonLookup matches
 * stored "Type" strings against these values.
 */
package app.metadata

enum class ButtonType(val value: String) {
    LOCATION("LOCATION"),
    EMAIL("EMAIL"),
    PHONE("PHONE"),
    URL("URL"),
    ATTACHMENT("ATTACHMENT"),
    CHAT_LAUNCHER("CHAT_LAUNCHER"),
    REDIRECTION("REDIRECTION"),
    WRITE_BACK("WRITE_BACK"),
    MAP("MAP"),
    SPANNABLE_RATING("SPANNABLE_RATING"),
    SELECT_ONE_RATING("SELECT_ONE_RATING")
}
