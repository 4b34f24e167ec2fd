/*
 * Combines several translators into one, trying them at each position in constructor order.
 */
package translate.chain

class TranslatorChain(
    vararg translators: Translator,
) : Translator() {

    private val translators = mutableListOf<Translator>()


    init {
        // Order is kept, so earlier translators take priority when several could match.
        this.translators.addAll(translators)
    }

    // The first translator that consumes any input wins.
    override fun translateAt(
        input: String,
        offset: Int,
        stringBuilder: StringBuilder
    ): Int {
        for (translator in this.translators) {
            val consumed = translator.translateAt(input, offset, stringBuilder)
            if (consumed != 0) {
                return consumed
            }
        }
        return 0
    }
}
