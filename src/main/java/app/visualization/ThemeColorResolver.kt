/*
 * Turns a CSS color variable string into a theme color value. It first finds the NowColorToken
 * with that exact keyString, then reads the matching field of the given ThemeColors. It holds no
 * state, so the result depends only on its two arguments.
 */
package app.visualization

import app.state.ThemeColors

/**
 * Each call scans NowColorToken.values() in order. The match is exact and case-sensitive with no
 * trimming, so a null cssVariable, or one with a leading space, returns null. For example,
 * "--now-color_divider--primary" finds NOW_COLOR_DIVIDER, which the when below maps to
 * themeColors.divider.
 */
object ThemeColorResolver {
    // Returns null when the CSS variable matches no known color token.
    fun resolveColor(
        themeColors: ThemeColors,
        cssVariable: String?,
    ): Int? =
        NowColorToken
            .values()
            .firstOrNull { it.keyString == cssVariable }
            ?.let {
                // The when is the lambda's value, so it must cover every constant. Each branch
                // pairs a token with the ThemeColors field of the same name pattern, for example
                // ALERT_HIGH_TWO with alertHighTwo.
                when (it) {
                    // The three text tokens map to the three text fields.
                    NowColorToken.NOW_COLOR_TEXT_PRIMARY -> themeColors.textPrimary
                    NowColorToken.NOW_COLOR_TEXT_SECONDARY -> themeColors.textSecondary
                    NowColorToken.NOW_COLOR_TEXT_TERTIARY -> themeColors.textTertiary
                    // Background tokens are listed with each actionable variant right after its
                    // base field.
                    NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY -> themeColors.backgroundPrimary
                    NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY_ACTIONABLE -> themeColors.backgroundPrimaryActionable
                    NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY -> themeColors.backgroundSecondary
                    NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY_ACTIONABLE -> themeColors.backgroundSecondaryActionable
                    NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY -> themeColors.backgroundTertiary
                    NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY_ACTIONABLE -> themeColors.backgroundTertiaryActionable
                    // Divider and border each map to a single field.
                    NowColorToken.NOW_COLOR_DIVIDER -> themeColors.divider
                    NowColorToken.NOW_COLOR_BORDER -> themeColors.border
                    // Alert branches go family by family, four levels each, in the enum's order.
                    NowColorToken.NOW_COLOR_ALERT_CRITICAL_ZERO -> themeColors.alertCriticalZero
                    NowColorToken.NOW_COLOR_ALERT_CRITICAL_TWO -> themeColors.alertCriticalTwo
                    NowColorToken.NOW_COLOR_ALERT_CRITICAL_THREE -> themeColors.alertCriticalThree
                    NowColorToken.NOW_COLOR_ALERT_CRITICAL_FOUR -> themeColors.alertCriticalFour
                    NowColorToken.NOW_COLOR_ALERT_HIGH_ZERO -> themeColors.alertHighZero
                    NowColorToken.NOW_COLOR_ALERT_HIGH_TWO -> themeColors.alertHighTwo
                    NowColorToken.NOW_COLOR_ALERT_HIGH_THREE -> themeColors.alertHighThree
                    NowColorToken.NOW_COLOR_ALERT_HIGH_FOUR -> themeColors.alertHighFour
                    NowColorToken.NOW_COLOR_ALERT_WARNING_ZERO -> themeColors.alertWarningZero
                    NowColorToken.NOW_COLOR_ALERT_WARNING_TWO -> themeColors.alertWarningTwo
                    NowColorToken.NOW_COLOR_ALERT_WARNING_THREE -> themeColors.alertWarningThree
                    NowColorToken.NOW_COLOR_ALERT_WARNING_FOUR -> themeColors.alertWarningFour
                    NowColorToken.NOW_COLOR_ALERT_MODERATE_ZERO -> themeColors.alertModerateZero
                    NowColorToken.NOW_COLOR_ALERT_MODERATE_TWO -> themeColors.alertModerateTwo
                    NowColorToken.NOW_COLOR_ALERT_MODERATE_THREE -> themeColors.alertModerateThree
                    NowColorToken.NOW_COLOR_ALERT_MODERATE_FOUR -> themeColors.alertModerateFour
                    NowColorToken.NOW_COLOR_ALERT_INFO_ZERO -> themeColors.alertInfoZero
                    NowColorToken.NOW_COLOR_ALERT_INFO_TWO -> themeColors.alertInfoTwo
                    NowColorToken.NOW_COLOR_ALERT_INFO_THREE -> themeColors.alertInfoThree
                    NowColorToken.NOW_COLOR_ALERT_INFO_FOUR -> themeColors.alertInfoFour
                    NowColorToken.NOW_COLOR_ALERT_POSITIVE_ZERO -> themeColors.alertPositiveZero
                    NowColorToken.NOW_COLOR_ALERT_POSITIVE_TWO -> themeColors.alertPositiveTwo
                    NowColorToken.NOW_COLOR_ALERT_POSITIVE_THREE -> themeColors.alertPositiveThree
                    NowColorToken.NOW_COLOR_ALERT_POSITIVE_FOUR -> themeColors.alertPositiveFour
                    NowColorToken.NOW_COLOR_ALERT_LOW_ZERO -> themeColors.alertLowZero
                    NowColorToken.NOW_COLOR_ALERT_LOW_TWO -> themeColors.alertLowTwo
                    NowColorToken.NOW_COLOR_ALERT_LOW_THREE -> themeColors.alertLowThree
                    NowColorToken.NOW_COLOR_ALERT_LOW_FOUR -> themeColors.alertLowFour
                    // Presence tokens map to presence fields even though their CSS strings carry
                    // the alert prefix.
                    NowColorToken.NOW_COLOR_PRESENCE_AVAILABLE -> themeColors.presenceAvailable
                    NowColorToken.NOW_COLOR_PRESENCE_OFFLINE -> themeColors.presenceOffline
                }
            }
}
