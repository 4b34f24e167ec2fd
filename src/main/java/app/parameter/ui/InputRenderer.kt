/*
 * Contract for holders that fill their views from one InputValue of a given InputElement type,
 * using page-placement flags and theme colours.
 */
package app.parameter.ui

import androidx.lifecycle.LiveData
import app.di.factories.InputValue
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

interface InputRenderer<T : InputElement> {
    fun bind(
        inputValue: InputValue<T>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    )
}
