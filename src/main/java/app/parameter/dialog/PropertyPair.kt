package app.parameter.dialog

/**
 * Two selected state properties, compared together so that observeState only reacts when either
 * one changes.
 */
data class PropertyPair<A, B>(val first: A, val second: B)

/**
 * One selected state property, compared by value so that observeState only reacts when it changes.
 */
data class PropertySingle<A>(val value: A)
