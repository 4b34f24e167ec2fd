/*
 * Creates a parameter screen presenter bound to a given view model.
 */
package app.parameter2

import com.zennetec.mobilesky.parameter.ParameterViewModel

interface ParameterPresenterFactory {
    fun create(parameterViewModel: ParameterViewModel): ParameterScreenPresenter
}
