package app.math

/**
 * Root of the math helper chain; the comparison helpers live in MathUtils.
 */
open class MathBase
