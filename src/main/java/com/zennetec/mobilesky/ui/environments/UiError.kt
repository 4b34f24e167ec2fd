/*
 * Maps UI failures to an optional string resource id, fixed per case. BlockedAppError carries a
 * redirect URL and no resource. Because each case is a Throwable, it can be thrown or attached as
 * a cause.
 */
package com.zennetec.mobilesky.ui.environments

import app.res.ResourceIds3

sealed class UiError(
    val errorResource: Int?,
    val throwable: Throwable? = null
) : Throwable(throwable) {
    object GenericError : UiError(errorResource = ResourceIds3.generalError)

    object TimeoutError : UiError(errorResource = ResourceIds3.timeOutError)

    object ServerError : UiError(errorResource = ResourceIds3.internalServerError)


    object UnsupportedVersionError : UiError(errorResource = ResourceIds3.unsupportedApiVersion)

    object InvalidUrlError : UiError(errorResource = ResourceIds3.validateInstanceUrl)

    /**
     * Keeps the original throwable as the cause and shows the unknown-error text.
     */
    class WrappedError(throwable: Throwable?) : UiError(ResourceIds3.unknownError, throwable = throwable)
    data class BlockedAppError(val redirectUrl: String?) : UiError(errorResource = null)
}
