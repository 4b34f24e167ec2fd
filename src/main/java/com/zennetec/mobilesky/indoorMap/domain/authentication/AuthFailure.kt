package com.zennetec.mobilesky.indoorMap.domain.authentication

/**
 * Why the indoor map could not get or refresh the credentials it calls the instance with.
 */
sealed class AuthFailure : Throwable() {
    object FailedToGetAuthenticationManager : AuthFailure()
    object FailedToGetAccessToken : AuthFailure()
    object FailedToRefreshAccessToken : AuthFailure()
    object FailedToGetDeviceToken : AuthFailure()
}
