package app.text.rich

/**
 * Settings the rich text is laid out with: the indent of list paragraphs, in sp.
 */
class RenderConfig(private val listIndent: Int = 38) {

    fun indentWidth(): Int = listIndent
}
