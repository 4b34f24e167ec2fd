/*
 * Lists three token kinds: a new token, a refresh token and a new CSRF token.
 */
package app.auth3;

public enum TokenType {
  NEW_TOKEN, REFRESH_TOKEN, NEW_CSRF_TOKEN
}
