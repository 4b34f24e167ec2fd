package app.fentelin2

/**
 * What the indoor map keeps in view while directions are shown: nothing, only the user's
 * location, or only the destination.
 */
enum class FentelinFocus {
    None,
    UserLocationOnly,
    DestinationOnly,
}
