/*
 * A single no-argument action that implementers run through execute.
 */
package app.mobile

interface Callback {
    fun execute() : Unit
}
