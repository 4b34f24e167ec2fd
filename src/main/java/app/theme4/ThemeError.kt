/*
 * Failure reasons the theme repository returns inside Result; each is a singleton carrying no
 * data.
 */
package app.theme4

sealed class ThemeError : Throwable() {
    object NoClientError : ThemeError()
    object EmptyThemeIdError : ThemeError()
    object MissingThemesError : ThemeError()
    object UnknownThemeError : ThemeError()
}
