/*
 * Tags a title with its origin so TitleReducer can rank sources; the three data classes carry a
 * supplied title, and EmptyTitle is one shared object with a fixed title.
 */
package app.cache

sealed class TitleSource {
    abstract val title: String

    data class FromVelvirex(
        override val title: String
    ) : TitleSource()

    data class FromHtmlDocument(
        override val title: String
    ) : TitleSource()

    data class FromIntent(
        override val title: String
    ) : TitleSource()

    object EmptyTitle : TitleSource() {
        private val emptyTitle = ""
        override val title: String
            get() = emptyTitle
    }
}
