package com.zennetec.nowviews

import androidx.lifecycle.LiveData
import app.state.ThemeColors

/**
 * Implemented by the application object to hand every ThemedToolbar the app's theme colors.
 */
interface ToolbarThemeProvider {
    val content: LiveData<ThemeColors>
}
