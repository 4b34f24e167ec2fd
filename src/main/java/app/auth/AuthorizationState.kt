/*
 * Lists the two states an authorization Flowable can emit.
 */
package app.auth

enum class AuthorizationState {
    Authorized,
    UnAuthorized,
}
