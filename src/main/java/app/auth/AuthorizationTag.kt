/*
 * Declares AuthorizationTag, an interface with no members to implement.
 */
package app.auth

interface AuthorizationTag
