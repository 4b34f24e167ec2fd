/*
 * Exposes theme colors and a loading flag as observable LiveData.
 */
package app.ui

import androidx.lifecycle.LiveData
import app.state.ThemeColors

interface ScreenState {

    fun getContent(): LiveData<ThemeColors>

    val isLoading: LiveData<Boolean>
}
