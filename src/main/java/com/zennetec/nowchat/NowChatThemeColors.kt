/*
 * Declares the named colour slots of a chat theme, each held as a String. Extending Serializable
 * lets implementing objects be written with Java serialization, as long as their own fields also
 * serialize.
 */
package com.zennetec.nowchat

import java.io.Serializable

interface NowChatThemeColors : Serializable {
    val primary: String
    val secondary: String
    val backgroundPrimary: String
    val backgroundPrimaryActionable: String
    val backgroundSecondary: String
    val backgroundSecondaryActionable: String
    val backgroundTertiary: String
    val shadow: String
    val navigation: String
    val screenHeaderText: String
    val brand: String
    val notification: String
    val brandBackground: String
    val alertInfoZero: String
    val alertInfoTwo: String
    val alertCritical0: String
    val alertCritical3: String
    val alertModerate3: String
    val textPrimary: String
    val textSecondary: String
    val textTertiary: String
    val textActionable: String
    val linkPrimary: String
    val linkSecondary: String
    val destructive: String
    val highlightGray: String
    val highlightBlue: String
    val separatorSecondary: String
    val separatorTertiary: String
    val borderTertiary: String
}
