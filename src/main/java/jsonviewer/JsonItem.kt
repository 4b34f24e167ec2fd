package jsonviewer

/**
 * One node of a parsed JSON document. id is unique within a document (the node's path, or the
 * path plus "#end" for a closing bracket); depth is 0 for the root.
 */
sealed class JsonItem {
    abstract val id: String
    abstract val depth: Int

    /** The closing row of an expanded container. */
    data class Bracket(
        override val id: String,
        override val depth: Int,
        val kind: BracketKind,
        val isLast: Boolean,
    ) : JsonItem() {
        enum class BracketKind { OBJECT, ARRAY }
    }

    /** A string, number, boolean or null; key is null inside an array. */
    data class Primitive(
        override val id: String,
        override val depth: Int,
        val key: String?,
        val value: String,
        val valueKind: ValueKind,
        val isQuoted: Boolean,
        val isLast: Boolean,
    ) : JsonItem()

    sealed class Container : JsonItem() {
        abstract val key: String?
        abstract val path: String
        abstract val children: List<JsonItem>
        abstract val mode: CollapseMode
        abstract val isLast: Boolean
        abstract val matchesSearch: Boolean

        data class ArrayNode(
            override val id: String,
            override val depth: Int,
            override val key: String?,
            override val path: String,
            override val children: List<JsonItem>,
            override val mode: CollapseMode,
            override val isLast: Boolean,
            override val matchesSearch: Boolean,
        ) : Container()

        data class ObjectNode(
            override val id: String,
            override val depth: Int,
            override val key: String?,
            override val path: String,
            override val children: List<JsonItem>,
            override val mode: CollapseMode,
            override val isLast: Boolean,
            override val matchesSearch: Boolean,
        ) : Container()
    }
}

enum class ValueKind { STRING, NUMBER, BOOLEAN, NULL }

enum class ContainerKind { ARRAY, OBJECT }

/**
 * How containers open: all collapsed, all expanded, or only the root expanded.
 */
enum class CollapseMode { COLLAPSED, EXPANDED, FIRST_ITEM_EXPANDED }

sealed class JsonState {
    object Loading : JsonState()
    data class Loaded(val items: List<JsonItem>) : JsonState()
    sealed class Error : JsonState() {
        data class Failed(val throwable: Throwable) : Error()
        object Unexpected : Error()
    }
}
