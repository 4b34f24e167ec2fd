package app.visualization

import app.state.ThemeColors

/**
 * Maps CSS color variables to colors from the current theme.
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
                // The when has no else branch, so a new NowColorToken entry will not compile until
                // it is mapped here.
                when (it) {
                    // The theme is read on each call, so a theme change applies on the next
                    // resolve.
                    NowColorToken.NOW_COLOR_TEXT_PRIMARY -> themeColors.colorTextPrimary()
                    NowColorToken.NOW_COLOR_TEXT_SECONDARY -> themeColors.colorTextSecondary()
                    NowColorToken.NOW_COLOR_TEXT_TERTIARY -> themeColors.colorTextTertiary()
                    NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY -> themeColors.colorBackgroundPrimary()
                    NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY_ACTIONABLE -> themeColors.colorBackgroundPrimaryActionable()
                    NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY -> themeColors.colorBackgroundSecondary()
                    NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY_ACTIONABLE -> themeColors.colorBackgroundSecondaryActionable()
                    NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY -> themeColors.colorBackgroundTertiary()
                    NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY_ACTIONABLE -> themeColors.colorBackgroundTertiaryActionable()
                    NowColorToken.NOW_COLOR_DIVIDER -> themeColors.colorDivider()
                    NowColorToken.NOW_COLOR_BORDER -> themeColors.colorBorder()
                    // Each alert token maps to the theme accessor for the same severity and level.
                    NowColorToken.NOW_COLOR_ALERT_CRITICAL_ZERO -> themeColors.colorAlertCritical0()
                    NowColorToken.NOW_COLOR_ALERT_CRITICAL_TWO -> themeColors.colorAlertCritical2()
                    NowColorToken.NOW_COLOR_ALERT_CRITICAL_THREE -> themeColors.colorAlertCritical3()
                    NowColorToken.NOW_COLOR_ALERT_CRITICAL_FOUR -> themeColors.colorAlertCritical4()
                    NowColorToken.NOW_COLOR_ALERT_HIGH_ZERO -> themeColors.colorAlertHigh0()
                    NowColorToken.NOW_COLOR_ALERT_HIGH_TWO -> themeColors.colorAlertHigh2()
                    NowColorToken.NOW_COLOR_ALERT_HIGH_THREE -> themeColors.colorAlertHigh3()
                    NowColorToken.NOW_COLOR_ALERT_HIGH_FOUR -> themeColors.colorAlertHigh4()
                    NowColorToken.NOW_COLOR_ALERT_WARNING_ZERO -> themeColors.colorAlertWarning0()
                    NowColorToken.NOW_COLOR_ALERT_WARNING_TWO -> themeColors.colorAlertWarning2()
                    NowColorToken.NOW_COLOR_ALERT_WARNING_THREE -> themeColors.colorAlertWarning3()
                    NowColorToken.NOW_COLOR_ALERT_WARNING_FOUR -> themeColors.colorAlertWarning4()
                    NowColorToken.NOW_COLOR_ALERT_MODERATE_ZERO -> themeColors.colorAlertModerate0()
                    NowColorToken.NOW_COLOR_ALERT_MODERATE_TWO -> themeColors.colorAlertModerate2()
                    NowColorToken.NOW_COLOR_ALERT_MODERATE_THREE -> themeColors.colorAlertModerate3()
                    NowColorToken.NOW_COLOR_ALERT_MODERATE_FOUR -> themeColors.colorAlertWarning4()
                    NowColorToken.NOW_COLOR_ALERT_INFO_ZERO -> themeColors.colorAlertInfo0()
                    NowColorToken.NOW_COLOR_ALERT_INFO_TWO -> themeColors.colorAlertInfo2()
                    NowColorToken.NOW_COLOR_ALERT_INFO_THREE -> themeColors.colorAlertInfo3()
                    NowColorToken.NOW_COLOR_ALERT_INFO_FOUR -> themeColors.colorAlertInfo4()
                    NowColorToken.NOW_COLOR_ALERT_POSITIVE_ZERO -> themeColors.colorAlertPositive0()
                    NowColorToken.NOW_COLOR_ALERT_POSITIVE_TWO -> themeColors.colorAlertPositive2()
                    NowColorToken.NOW_COLOR_ALERT_POSITIVE_THREE -> themeColors.colorAlertPositive3()
                    NowColorToken.NOW_COLOR_ALERT_POSITIVE_FOUR -> themeColors.colorAlertPositive4()
                    NowColorToken.NOW_COLOR_ALERT_LOW_ZERO -> themeColors.colorAlertLow0()
                    NowColorToken.NOW_COLOR_ALERT_LOW_TWO -> themeColors.colorAlertLow2()
                    NowColorToken.NOW_COLOR_ALERT_LOW_THREE -> themeColors.colorAlertLow3()
                    NowColorToken.NOW_COLOR_ALERT_LOW_FOUR -> themeColors.colorAlertLow4()
                    NowColorToken.NOW_COLOR_PRESENCE_AVAILABLE -> themeColors.colorPresenceAvailable()
                    NowColorToken.NOW_COLOR_PRESENCE_OFFLINE -> themeColors.colorPresenceOffline()
                }
            }
}
