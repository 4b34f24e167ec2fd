/*
 * Builds a ThemeColors from a ThemesVariableMap of color strings, filling each field the map does
 * not supply from a ThemeColors given at construction. Every field goes through
 * parseColorOrDefault with its own fallback. Most fields fall back straight to the matching
 * default. navigationBarSelected and the five swipe-action colors first fall back to a base color
 * from the same map (primary, secondary, tertiary, positive or destructive), and only then to the
 * default. The class keeps no state beyond the defaults, and toThemeColors builds a new
 * ThemeColorsImpl on each call.
 */
package app.theme4

import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import app.state.ThemeColors
import app.upload2.ViewUtils

/**
 * defaultThemeColors supplies the fallback for every field of the result, so it alone decides the
 * colors for a map whose entries are all null.
 */
class DefaultThemeColorMapper(
    private val defaultThemeColors: ThemeColors
) : ThemeColorMapper {

    /**
     * A null string returns defaultThemeColor without calling ViewUtils.parseColor. A non-null
     * string, blank included, is handed to ViewUtils.parseColor together with the same default,
     * and the default is used only if that call yields null.
     */
    private fun parseColorOrDefault(colorString: String?, defaultThemeColor: Int): Int {
        return colorString?.let {
            ViewUtils.parseColor(it, defaultThemeColor)
        } ?: defaultThemeColor
    }

    /**
     * Maps each field independently; no argument depends on another field of the result. For the
     * chained fields the inner parse runs even when the outer string is present. Example for
     * navigationBarSelected: if the map sets navigationBarSelected, that value is parsed; if it is
     * null but primary is set, the parsed primary is used; if both are null,
     * defaultThemeColors.navigationBarSelected is used. screenHeaderTextColor is read from the
     * map's screenHeaderText entry, and the swipe-action fields follow the same pattern as
     * navigationBarSelected with their matching base color.
     */
    override fun toThemeColors(variableMap: ThemesVariableMap): ThemeColors =
        ThemeColorsImpl(
            brand = parseColorOrDefault(variableMap.brand, defaultThemeColors.brand),
            primary = parseColorOrDefault(variableMap.primary, defaultThemeColors.primary),
            secondary = parseColorOrDefault(variableMap.secondary, defaultThemeColors.secondary),
            destructive = parseColorOrDefault(variableMap.destructive, defaultThemeColors.destructive),
            positive = parseColorOrDefault(variableMap.positive, defaultThemeColors.positive),
            tertiary = parseColorOrDefault(variableMap.tertiary, defaultThemeColors.tertiary),

            textPrimary = parseColorOrDefault(variableMap.textPrimary, defaultThemeColors.textPrimary),
            textSecondary = parseColorOrDefault(
                variableMap.textSecondary,
                defaultThemeColors.textSecondary
            ),
            textTertiary = parseColorOrDefault(variableMap.textTertiary, defaultThemeColors.textTertiary),

            backgroundPrimary = parseColorOrDefault(
                variableMap.backgroundPrimary,
                defaultThemeColors.backgroundPrimary
            ),
            backgroundSecondary = parseColorOrDefault(
                variableMap.backgroundSecondary,
                defaultThemeColors.backgroundSecondary
            ),
            backgroundTertiary = parseColorOrDefault(
                variableMap.backgroundTertiary,
                defaultThemeColors.backgroundTertiary
            ),
            backgroundPrimaryActionable = parseColorOrDefault(
                variableMap.backgroundPrimaryActionable,
                defaultThemeColors.backgroundPrimaryActionable
            ),
            backgroundSecondaryActionable = parseColorOrDefault(
                variableMap.backgroundSecondaryActionable,
                defaultThemeColors.backgroundSecondaryActionable
            ),
            backgroundTertiaryActionable = parseColorOrDefault(
                variableMap.backgroundTertiaryActionable,
                defaultThemeColors.backgroundTertiaryActionable
            ),
            brandBackground = parseColorOrDefault(
                variableMap.brandBackground,
                defaultThemeColors.brandBackground
            ),

            separatorPrimary = parseColorOrDefault(
                variableMap.separatorPrimary,
                defaultThemeColors.separatorPrimary
            ),
            separatorSecondary = parseColorOrDefault(
                variableMap.separatorSecondary,
                defaultThemeColors.separatorSecondary
            ),
            separatorTertiary = parseColorOrDefault(
                variableMap.separatorTertiary,
                defaultThemeColors.separatorTertiary
            ),
            divider = parseColorOrDefault(variableMap.divider, defaultThemeColors.divider),
            border = parseColorOrDefault(variableMap.border, defaultThemeColors.border),
            shadow = parseColorOrDefault(variableMap.shadow, defaultThemeColors.shadow),

            navigation = parseColorOrDefault(variableMap.navigation, defaultThemeColors.navigation),
            mandatory = parseColorOrDefault(variableMap.mandatory, defaultThemeColors.mandatory),
            linkPrimary = parseColorOrDefault(variableMap.linkPrimary, defaultThemeColors.linkPrimary),
            linkSecondary = parseColorOrDefault(
                variableMap.linkSecondary,
                defaultThemeColors.linkSecondary
            ),
            screenHeaderTextColor = parseColorOrDefault(
                variableMap.screenHeaderText,
                defaultThemeColors.screenHeaderTextColor
            ),

            workNoteBackground = parseColorOrDefault(
                variableMap.workNoteBackground,
                defaultThemeColors.workNoteBackground
            ),
            navigationBarSelected = parseColorOrDefault(
                variableMap.navigationBarSelected,
                parseColorOrDefault(variableMap.primary, defaultThemeColors.navigationBarSelected)
            ),
            quickActionBackground = parseColorOrDefault(
                variableMap.quickActionBackground,
                defaultThemeColors.quickActionBackground
            ),
            textActionable = parseColorOrDefault(
                variableMap.textActionable,
                defaultThemeColors.textActionable
            ),
            screenHeaderBackground = parseColorOrDefault(
                variableMap.screenHeaderBackground,
                defaultThemeColors.screenHeaderBackground
            ),
            notification = parseColorOrDefault(variableMap.notification, defaultThemeColors.notification),
            workNoteDot = parseColorOrDefault(variableMap.workNoteDot, defaultThemeColors.workNoteDot),
            imageOverlay = parseColorOrDefault(variableMap.imageOverlay, defaultThemeColors.imageOverlay),

            alertCriticalFour = parseColorOrDefault(
                variableMap.alertCriticalFour,
                defaultThemeColors.alertCriticalFour
            ),
            alertCriticalThree = parseColorOrDefault(
                variableMap.alertCriticalThree,
                defaultThemeColors.alertCriticalThree
            ),
            alertCriticalTwo = parseColorOrDefault(
                variableMap.alertCriticalTwo,
                defaultThemeColors.alertCriticalTwo
            ),
            alertCriticalZero = parseColorOrDefault(
                variableMap.alertCriticalZero,
                defaultThemeColors.alertCriticalZero
            ),

            alertHighFour = parseColorOrDefault(variableMap.alertHighFour, defaultThemeColors.alertHighFour),
            alertHighThree = parseColorOrDefault(
                variableMap.alertHighThree,
                defaultThemeColors.alertHighThree
            ),
            alertHighTwo = parseColorOrDefault(variableMap.alertHighTwo, defaultThemeColors.alertHighTwo),
            alertHighZero = parseColorOrDefault(
                variableMap.alertHighZero,
                defaultThemeColors.alertHighZero
            ),

            alertWarningFour = parseColorOrDefault(
                variableMap.alertWarningFour,
                defaultThemeColors.alertWarningFour
            ),
            alertWarningThree = parseColorOrDefault(
                variableMap.alertWarningThree,
                defaultThemeColors.alertWarningThree
            ),
            alertWarningTwo = parseColorOrDefault(
                variableMap.alertWarningTwo,
                defaultThemeColors.alertWarningTwo
            ),
            alertWarningZero = parseColorOrDefault(
                variableMap.alertWarningZero,
                defaultThemeColors.alertWarningZero
            ),

            alertModerateFour = parseColorOrDefault(
                variableMap.alertModerateFour,
                defaultThemeColors.alertModerateFour
            ),
            alertModerateThree = parseColorOrDefault(
                variableMap.alertModerateThree,
                defaultThemeColors.alertModerateThree
            ),
            alertModerateTwo = parseColorOrDefault(
                variableMap.alertModerateTwo,
                defaultThemeColors.alertModerateTwo
            ),
            alertModerateZero = parseColorOrDefault(
                variableMap.alertModerateZero,
                defaultThemeColors.alertModerateZero
            ),

            alertInfoFour = parseColorOrDefault(variableMap.alertInfoFour, defaultThemeColors.alertInfoFour),
            alertInfoThree = parseColorOrDefault(
                variableMap.alertInfoThree,
                defaultThemeColors.alertInfoThree
            ),
            alertInfoTwo = parseColorOrDefault(variableMap.alertInfoTwo, defaultThemeColors.alertInfoTwo),
            alertInfoZero = parseColorOrDefault(
                variableMap.alertInfoZero,
                defaultThemeColors.alertInfoZero
            ),

            alertPositiveFour = parseColorOrDefault(
                variableMap.alertPositiveFour,
                defaultThemeColors.alertPositiveFour
            ),
            alertPositiveThree = parseColorOrDefault(
                variableMap.alertPositiveThree,
                defaultThemeColors.alertPositiveThree
            ),
            alertPositiveTwo = parseColorOrDefault(
                variableMap.alertPositiveTwo,
                defaultThemeColors.alertPositiveTwo
            ),
            alertPositiveZero = parseColorOrDefault(
                variableMap.alertPositiveZero,
                defaultThemeColors.alertPositiveZero
            ),

            alertLowFour = parseColorOrDefault(variableMap.alertLowFour, defaultThemeColors.alertLowFour),
            alertLowThree = parseColorOrDefault(variableMap.alertLowThree, defaultThemeColors.alertLowThree),
            alertLowTwo = parseColorOrDefault(variableMap.alertLowTwo, defaultThemeColors.alertLowTwo),
            alertLowZero = parseColorOrDefault(variableMap.alertLowZero, defaultThemeColors.alertLowZero),

            alertDisabledBackground = parseColorOrDefault(
                variableMap.alertDisabledBackground,
                defaultThemeColors.alertDisabledBackground
            ),
            alertDisabledText = parseColorOrDefault(
                variableMap.alertDisabledText,
                defaultThemeColors.alertDisabledText
            ),
            presenceAvailable = parseColorOrDefault(
                variableMap.presenceAvailable,
                defaultThemeColors.presenceAvailable
            ),
            presenceOffline = parseColorOrDefault(
                variableMap.presenceOffline,
                defaultThemeColors.presenceOffline
            ),

            primarySwipeAction = parseColorOrDefault(
                variableMap.primarySwipeAction,
                parseColorOrDefault(
                    variableMap.primary,
                    defaultThemeColors.primarySwipeAction
                )
            ),
            secondarySwipeAction = parseColorOrDefault(
                variableMap.secondarySwipeAction,
                parseColorOrDefault(
                    variableMap.secondary,
                    defaultThemeColors.secondarySwipeAction
                )
            ),
            tertiarySwipeAction = parseColorOrDefault(
                variableMap.tertiarySwipeAction,
                parseColorOrDefault(
                    variableMap.tertiary,
                    defaultThemeColors.tertiarySwipeAction
                )
            ),
            positiveSwipeAction = parseColorOrDefault(
                variableMap.positiveSwipeAction,
                parseColorOrDefault(
                    variableMap.positive,
                    defaultThemeColors.positiveSwipeAction
                )
            ),
            destructiveSwipeAction = parseColorOrDefault(
                variableMap.destructiveSwipeAction,
                parseColorOrDefault(
                    variableMap.destructive,
                    defaultThemeColors.destructiveSwipeAction
                )
            ),

            highlightPurple = parseColorOrDefault(
                variableMap.highlightPurple,
                defaultThemeColors.highlightPurple
            ),
            highlightYellow = parseColorOrDefault(
                variableMap.highlightYellow,
                defaultThemeColors.highlightYellow
            ),
            highlightGreen = parseColorOrDefault(
                variableMap.highlightGreen,
                defaultThemeColors.highlightGreen
            ),
            highlightBrown = parseColorOrDefault(
                variableMap.highlightBrown,
                defaultThemeColors.highlightBrown
            ),
            highlightBlue = parseColorOrDefault(
                variableMap.highlightBlue,
                defaultThemeColors.highlightBlue
            ),
            highlightPink = parseColorOrDefault(
                variableMap.highlightPink,
                defaultThemeColors.highlightPink
            ),
            highlightGray = parseColorOrDefault(
                variableMap.highlightGray,
                defaultThemeColors.highlightGray
            )
        )
}
