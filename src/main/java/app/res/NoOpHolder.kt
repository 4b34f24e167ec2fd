/*
 * Exposes a static method that does nothing, callable from Java directly.
 */
package app.res

object NoOpHolder {
    @JvmStatic
    fun noOp() {}
}
