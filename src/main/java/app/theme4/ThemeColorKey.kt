/*
 * Names nine theme colors with string keys and turns a ThemeColors into an ordered map from those
 * keys to hex color strings.
 */
package app.theme4

import javax.inject.Provider
import app.state.ThemeColors

enum class ThemeColorKey(val value: String) {
    BRAND("Brand"),
    PRIMARY("Primary"),
    SECONDARY("Secondary"),
    DESTRUCTIVE("Destructive"),
    POSITIVE("Positive"),
    TERTIARY("Tertiary"),
    BACKGROUND_PRIMARY("Background_primary"),
    TEXT_PRIMARY("Text_primary"),
    BORDER("Border");


    companion object {
        /**
         * Insertion order follows the enum order. "#%X" prints the Int as uppercase hex without
         * padding: 0xFF112233 gives "#FF112233", while a zero-alpha color such as 0x00112233 gives
         * "#112233".
         */
        fun toHexStrings(themeColors: ThemeColors): Map<String, String> {
            return LinkedHashMap<String, String>().apply {
                put(BRAND.value, "#%X".format(themeColors.brand))
                put(PRIMARY.value, "#%X".format(themeColors.primary))
                put(SECONDARY.value, "#%X".format(themeColors.secondary))
                put(DESTRUCTIVE.value, "#%X".format(themeColors.destructive))
                put(POSITIVE.value, "#%X".format(themeColors.positive))
                put(TERTIARY.value, "#%X".format(themeColors.tertiary))
                put(BACKGROUND_PRIMARY.value, "#%X".format(themeColors.backgroundPrimary))
                put(TEXT_PRIMARY.value, "#%X".format(themeColors.textPrimary))
                put(BORDER.value, "#%X".format(themeColors.border))
            }
        }

        /**
         * Reads the provider once, at call time.
         */
        fun toHexStrings(themeColors: Provider<ThemeColors>): Map<String, String> {
            return toHexStrings(themeColors.get())
        }
    }
}
