/*
 * Replaces substrings found in a fixed key-to-replacement table, matching at each offset the
 * longest key that fits. Construction copies the pairs into a map, records each key's first
 * character as a quick rejection test, and keeps the shortest and longest key lengths to bound the
 * search.
 */
package translate.chain

class LookupTranslator(
    lookupMap: List<Pair<String, String>>,
) : Translator() {

    private val lookupMap = mutableMapOf<String, String>()
    private val leadingChars = mutableSetOf<UShort>()
    private val minKeyLength: Int
    private val maxKeyLength: Int

    init {
        var minLen = Int.MAX_VALUE
        var maxLen = 0
        // A later pair with the same key overwrites the earlier one; an empty key throws at s[0].
        for ((s, value) in lookupMap) {
            this.lookupMap[s] = value
            this.leadingChars.add(s[0].code.toUShort())
            val len = s.length
            if (len < minLen) minLen = len
            if (len > maxLen) maxLen = len
        }
        this.minKeyLength = minLen
        this.maxKeyLength = maxLen
    }

    // Tries the longest possible key first, then shorter ones down to the shortest key length.
    override fun translateAt(input: String, offset: Int, stringBuilder: StringBuilder): Int {
        val ch = input[offset].code.toUShort()
        if (!this.leadingChars.contains(ch)) return 0
        val start = offset
        var currMaxLen = this.maxKeyLength
        // Clamps to the remaining input: with keys of lengths 1 and 3 and two characters left,
        // lengths 2 then 1 are tried.
        if (start + currMaxLen > input.length) {
            currMaxLen = input.length - start
        }
        var currMinLen = this.minKeyLength
        // Returns 0 when even the shortest key cannot fit in what remains.
        if (currMinLen > currMaxLen) return 0
        while (true) {
            val subSeq = input.subSequence(start, start + currMaxLen)
            val k = subSeq.toString()
            val repl = this.lookupMap[k]
            if (repl != null) {
                stringBuilder.append(repl)
                // The matched key's length is the number of characters consumed.
                return subSeq.length
            }
            if (currMaxLen == currMinLen) return 0
            currMaxLen -= 1
        }
    }
}
