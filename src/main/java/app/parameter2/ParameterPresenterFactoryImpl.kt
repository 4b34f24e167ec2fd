/*
 * Builds a new ParameterScreenPresenter around the given view model on each call, with no caching.
 */
package app.parameter2

import com.zennetec.mobilesky.parameter.ParameterViewModel

class ParameterPresenterFactoryImpl : ParameterPresenterFactory {
    override fun create(parameterViewModel: ParameterViewModel): ParameterScreenPresenter {
        return ParameterScreenPresenter(parameterViewModel)
    }
}
