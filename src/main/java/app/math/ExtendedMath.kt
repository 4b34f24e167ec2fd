package app.math

/**
 * Open subclass of MathUtils with no members of its own, so it adds no behavior.
 */
open class ExtendedMath : MathUtils()
