package app.math

/**
 * Concrete class with no members of its own; it inherits everything from ExtendedMath.
 */
class ComparisonUtils : ExtendedMath()
