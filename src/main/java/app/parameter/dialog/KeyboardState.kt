/*
 * Holds a keyboard-showing flag and a height as a value; equals and hashCode both use the two
 * fields, so states that differ only in height are unequal.
 */
package app.parameter.dialog

class KeyboardState(private val keyboardShowing: Boolean, private val height: Int) {

    fun isKeyboardShowing(): Boolean {
        return keyboardShowing
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardState) return false

        if (keyboardShowing != other.keyboardShowing) return false
        return height == other.height
    }

    override fun hashCode(): Int {
        // Combines both fields with the 31 multiplier, which keeps hashCode consistent with
        // equals.
        var result = keyboardShowing.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "KeyBoardState(isKeyboardShowing=$keyboardShowing, height=$height)"
    }
}
