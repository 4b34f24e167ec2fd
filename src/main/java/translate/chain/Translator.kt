/*
 * Base for text translators: translate walks the input, letting translateAt consume characters at
 * each position and append their replacement, and copies unconsumed characters unchanged.
 * Subclasses must return the number of characters consumed, or 0 to leave the position alone.
 */
package translate.chain

abstract class Translator {

    // Copies characters no translator consumed, keeping surrogate pairs together.
    private fun translateInto(input: String, stringBuilder: StringBuilder) {
        val length = input.length
        var pos = 0
        while (pos < length) {
            val consumed = translateAt(input, pos, stringBuilder)
            if (consumed == 0) {
                val ch = input[pos]

                stringBuilder.append(ch)
                pos++
                if (Character.isHighSurrogate(ch) && pos < length) {
                    val ch2 = input[pos]
                    if (Character.isLowSurrogate(ch2)) {
                        stringBuilder.append(ch2)
                        pos++
                    }
                }
                continue
            }

            // Advances by exactly the consumed count; a translateAt returning 0 must append
            // nothing, or the copied character follows its output.
            for (i in 0 until consumed) {
                pos++
            }
        }
    }

    fun translate(input: String): String {
        // Starts with twice the input length as capacity; the builder grows if output is longer.
        val out = StringBuilder(input.length * 2)
        translateInto(input, out)
        return out.toString()
    }

    abstract fun translateAt(
        input: String,
        offset: Int,
        stringBuilder: StringBuilder
    ): Int

}
