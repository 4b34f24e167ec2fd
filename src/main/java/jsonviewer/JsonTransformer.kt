/*
 * Turns the JSON text into an immutable tree of JsonItem nodes and exposes it as a flat list of
 * display rows through a Compose State. load parses off the main thread, keeps the tree in root
 * and publishes Loaded rows or Failed. toggle only works after a successful load: it rebuilds root
 * with one container's mode flipped and publishes the rows again. rows walks the tree depth-first,
 * so an open container is followed by its children's rows and a closing Bracket, while a collapsed
 * container is one row.
 */
package jsonviewer

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * Parses a JSON text into a tree and publishes the rows of that tree, an expanded container
 * followed by its children's rows and its closing bracket, as [state].
 */
class JsonTransformer(private val json: String) {
    private val mutableState = mutableStateOf<JsonState>(JsonState.Loading)
    val state: State<JsonState> get() = mutableState

    /**
     * The last tree built successfully; it is null until a load succeeds, and a failed load leaves
     * the previous tree in place.
     */
    private var root: JsonItem? = null

    suspend fun load(collapseMode: CollapseMode, searchTerm: String) {
        mutableState.value = JsonState.Loading
        mutableState.value = try {
            val tree = withContext(Dispatchers.Default) {
                // Parsing runs on Dispatchers.Default, and malformed text throws into the catch as
                // Failed. The root gets path "$", depth 0 and isLast true.
                build(Json.parseToJsonElement(json), null, "$", 0, true, collapseMode, searchTerm)
            }
            root = tree
            JsonState.Loaded(rows(tree))
        } catch (e: Exception) {
            JsonState.Error.Failed(e)
        }
    }

    /** Opens a collapsed container or collapses an open one; the list changes in one step. */
    suspend fun toggle(item: JsonItem, animate: Boolean) {
        // Nothing happens before a successful load, or for primitive and bracket rows; the node is
        // found by id and all rows are rebuilt.
        val tree = root ?: return
        if (item !is JsonItem.Container) return
        val toggled = replace(tree, item.id)
        root = toggled
        mutableState.value = JsonState.Loaded(rows(toggled))
    }

    private fun build(
        element: JsonElement,
        key: String?,
        path: String,
        depth: Int,
        isLast: Boolean,
        collapseMode: CollapseMode,
        searchTerm: String,
    ): JsonItem {
        // FIRST_ITEM_EXPANDED is resolved here, so a node only ever holds EXPANDED or COLLAPSED:
        // the root at depth 0 opens and every deeper container starts collapsed.
        val mode = when (collapseMode) {
            CollapseMode.EXPANDED -> CollapseMode.EXPANDED
            CollapseMode.COLLAPSED -> CollapseMode.COLLAPSED
            CollapseMode.FIRST_ITEM_EXPANDED -> if (depth == 0) CollapseMode.EXPANDED else CollapseMode.COLLAPSED
        }
        return when (element) {
            is JsonObject -> {
                // Children are built before their parent, so matches can read each child's
                // matchesSearch. A child path extends its parent's, so key b under $.a gives
                // $.a.b, and only the final entry gets isLast.
                val children = element.entries.mapIndexed { i, (k, v) ->
                    build(v, k, "$path.$k", depth + 1, i == element.size - 1, collapseMode, searchTerm)
                }
                JsonItem.Container.ObjectNode(path, depth, key, path, children, mode, isLast, matches(key, children, searchTerm))
            }
            is JsonArray -> {
                val children = element.mapIndexed { i, v ->
                    build(v, null, "$path[$i]", depth + 1, i == element.size - 1, collapseMode, searchTerm)
                }
                JsonItem.Container.ArrayNode(path, depth, key, path, children, mode, isLast, matches(key, children, searchTerm))
            }
            is JsonPrimitive -> {
                // JsonNull is tested first because it is also a JsonPrimitive. isString comes
                // before booleanOrNull, so a quoted "true" stays STRING, a bare true is BOOLEAN
                // and 1.5 is NUMBER.
                val kind = when {
                    element is JsonNull -> ValueKind.NULL
                    element.isString -> ValueKind.STRING
                    element.booleanOrNull != null -> ValueKind.BOOLEAN
                    else -> ValueKind.NUMBER
                }
                JsonItem.Primitive(path, depth, key, element.content, kind, element.isString, isLast)
            }
        }
    }

    /** True when the search term is in the key, or in a key or value anywhere below. */
    private fun matches(key: String?, children: List<JsonItem>, searchTerm: String): Boolean {
        // An empty term marks nothing. Primitive children are checked directly and container
        // children give their precomputed flag, so a deep match marks every ancestor.
        if (searchTerm.isEmpty()) return false
        if (key?.contains(searchTerm, ignoreCase = true) == true) return true
        return children.any {
            when (it) {
                is JsonItem.Container -> it.matchesSearch
                is JsonItem.Primitive -> it.key?.contains(searchTerm, ignoreCase = true) == true ||
                    it.value.contains(searchTerm, ignoreCase = true)
                else -> false
            }
        }
    }

    /**
     * Only the matched container's mode flips and its subtree is kept, so a collapsed child stays
     * collapsed when its parent reopens. Every other container is copied with mapped children.
     */
    private fun replace(item: JsonItem, id: String): JsonItem = when (item) {
        is JsonItem.Container.ObjectNode -> if (item.id == id) item.copy(mode = flip(item.mode))
            else item.copy(children = item.children.map { replace(it, id) })
        is JsonItem.Container.ArrayNode -> if (item.id == id) item.copy(mode = flip(item.mode))
            else item.copy(children = item.children.map { replace(it, id) })
        else -> item
    }

    private fun flip(mode: CollapseMode) =
        if (mode == CollapseMode.COLLAPSED) CollapseMode.EXPANDED else CollapseMode.COLLAPSED

    /**
     * For {"a":[1]} fully expanded, this gives: object $, array $.a, primitive $.a[0], bracket
     * $.a#end, bracket $#end. Each bracket takes its container's depth and isLast.
     */
    private fun rows(item: JsonItem): List<JsonItem> {
        val out = ArrayList<JsonItem>()
        fun add(node: JsonItem) {
            out += node
            if (node is JsonItem.Container && node.mode != CollapseMode.COLLAPSED) {
                node.children.forEach { add(it) }
                val kind = if (node is JsonItem.Container.ObjectNode) {
                    JsonItem.Bracket.BracketKind.OBJECT
                } else {
                    JsonItem.Bracket.BracketKind.ARRAY
                }
                out += JsonItem.Bracket(node.id + "#end", node.depth, kind, node.isLast)
            }
        }
        add(item)
        return out
    }
}
