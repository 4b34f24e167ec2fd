package com.zennetec.mobilesky.utils

import app.di.debug.DebugPreferences
import app.theme4.ThemeRepository

/**
 * The debug theme-colour randomizer that AppDelegate holds for the app's lifetime: it pairs the
 * debug preferences (theme_colors_randomizer) with the theme repository it would act on.
 */
class DataSource2(
    private val debugPreferences: DebugPreferences,
    private val themeRepository: ThemeRepository
)
