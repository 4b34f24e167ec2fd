package app.allowlist

/**
 * Model class that represents what state the app is in with regard to the allow list.
 * - [allowed] states whether the app is allowed to be launched or not
 * - [redirectUrl] the url that the redirect button should send the user to when they click it.
 */
data class AppIsAllowedState(val allowed: Boolean, val redirectUrl: String?)
