/*
 * Shows a JSON document in Compose as a tree with rows that can be folded and unfolded. JsonViewer
 * starts jsonTransformer.load in an effect and then reads the transformer's state. Loading and
 * failure go to the caller's callbacks, and a loaded state hands its flat item list to
 * JsonTreeList. JsonTreeList picks Bracket, Primitive or Collapsable for each item by its type and
 * works out the indent from depth and iconSize. A click on a container launches
 * jsonTransformer.toggle on a remembered coroutine scope, and a long click passes a string up
 * through onPathLongClick.
 */
package jsonviewer

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import jsonviewer.JsonItem.Bracket.BracketKind
import kotlinx.coroutines.launch
import resources.R

/**
 * Draws the flat item list as one lazy row per item. Each row's key is the item's id, so
 * LazyColumn keeps a row's state with its item when the list around it changes.
 */
@Composable
private fun JsonTreeList(
    list: List<JsonItem>,
    contentPadding: PaddingValues,
    colors: JsonColors,
    icon: ImageVector,
    iconSize: Dp,
    style: TextStyle,
    highlightMatches: Boolean,
    showCounts: Boolean,
    onItemClick: (JsonItem) -> Unit,
    onPathLongClick: (String) -> Unit,
) {
    // The ScrollState is remembered, so the horizontal offset is kept across recompositions.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .horizontalScroll(remember { ScrollState(0) }),
        contentPadding = contentPadding,
    ) {
        // At the same depth, brackets and primitives get one more iconSize than containers. With
        // iconSize 20dp and depth 2, a container starts at 40dp and its text follows the 20dp
        // chevron at 60dp. A primitive also starts at 60dp, so the two texts line up. On the first
        // and last rows, a bracket keeps a 20dp indent and every other row type gets 0dp. Items
        // that fit no branch draw nothing.
        items(
            count = list.size,
            key = { index -> list[index].id },
        ) { index ->
            // Rows other than the first and the last are indented by their depth.
            when (val item = list[index]) {
                is JsonItem.Bracket -> Bracket(
                    kind = item.kind,
                    isLast = item.isLast,
                    indent = if (index == 0 || index == list.lastIndex) iconSize else item.depth * iconSize + iconSize,
                    colors = colors,
                    style = style,
                )

                is JsonItem.Primitive -> Primitive(
                    text = primitiveText(
                        key = item.key,
                        value = item.value,
                        colors = colors,
                        isLast = item.isLast,
                        highlight = highlightMatches,
                        kind = item.valueKind,
                        quoted = item.isQuoted,
                    ),
                    style = style,
                    indent = if (index == 0 || index == list.lastIndex) 0.dp else item.depth * iconSize + iconSize,
                    onLongClick = onPathLongClick,
                )

                is JsonItem.Container.ArrayNode -> Collapsable(
                    mode = item.mode,
                    text = containerText(
                        kind = ContainerKind.ARRAY,
                        key = item.key,
                        childCount = item.children.size,
                        mode = item.mode,
                        colors = colors,
                        isLast = item.isLast,
                        highlight = highlightMatches,
                        showCounts = showCounts,
                        matchesSearch = item.matchesSearch,
                    ),
                    path = item.path,
                    indent = if (index == 0 || index == list.lastIndex) 0.dp else item.depth * iconSize,
                    colors = colors,
                    style = style,
                    icon = icon,
                    iconSize = iconSize,
                    onClick = { onItemClick(item) },
                    onLongClick = onPathLongClick,
                )

                is JsonItem.Container.ObjectNode -> Collapsable(
                    mode = item.mode,
                    text = containerText(
                        kind = ContainerKind.OBJECT,
                        key = item.key,
                        childCount = item.children.size,
                        mode = item.mode,
                        colors = colors,
                        isLast = item.isLast,
                        highlight = highlightMatches,
                        showCounts = showCounts,
                        matchesSearch = item.matchesSearch,
                    ),
                    path = item.path,
                    indent = if (index == 0 || index == list.lastIndex) 0.dp else item.depth * iconSize,
                    colors = colors,
                    style = style,
                    icon = icon,
                    iconSize = iconSize,
                    onClick = { onItemClick(item) },
                    onLongClick = onPathLongClick,
                )

                else -> {}
            }
        }
    }
}

/**
 * Draws a key and value row. A long click passes the row's plain displayed text (text.text), not a
 * path. The click handler is empty, so only a long press does anything, and indication = null
 * shows no press feedback.
 */
@Composable
private fun Primitive(
    text: AnnotatedString,
    style: TextStyle,
    indent: Dp,
    onLongClick: (String) -> Unit = {},
) {
    // Remembered so that each row keeps one interaction source across recompositions.
    val source = remember { MutableInteractionSource() }
    Text(
        text = text,
        modifier = Modifier
            .padding(start = indent)
            .combinedClickable(
                interactionSource = source,
                indication = null,
                onClick = { },
                onLongClick = { onLongClick(text.text) },
            ),
        style = style,
    )
}

/**
 * Draws only closing brackets. A comma follows unless the item is the last in its parent, so the
 * output reads like JSON.
 */
@Composable
private fun Bracket(
    kind: BracketKind,
    isLast: Boolean,
    indent: Dp,
    colors: JsonColors,
    style: TextStyle,
) {
    // Any kind other than OBJECT draws "]".
    val text = if (kind == BracketKind.OBJECT) {
        "}"
    } else {
        "]"
    }
    Text(
        text = if (isLast) text else "$text,",
        modifier = Modifier.padding(start = indent),
        color = colors.text,
        style = style,
    )
}

/**
 * Draws the header row of an object or array: a chevron and then the annotated text. A click calls
 * onClick, which JsonViewer uses to toggle the item. A long click passes the container's path,
 * while Primitive passes its displayed text.
 */
@Composable
private fun Collapsable(
    mode: CollapseMode,
    text: AnnotatedString,
    path: String,
    indent: Dp,
    colors: JsonColors,
    style: TextStyle,
    icon: ImageVector,
    iconSize: Dp,
    onClick: () -> Unit,
    onLongClick: (String) -> Unit = {},
) {
    // Remembered per row, as in Primitive, so that combinedClickable gets the same source on every
    // recomposition.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = indent)
            .combinedClickable(
                interactionSource = source,
                indication = null,
                onClick = onClick,
                onLongClick = { onLongClick(path) },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon itself never changes; only its rotation shows the mode.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .graphicsLayer(
                    rotationZ = when (mode) {
                        // COLLAPSED leaves the icon as it is, and every other mode turns it a
                        // quarter turn clockwise.
                        CollapseMode.COLLAPSED -> 0f
                        else -> 90f
                    },
                ),
            tint = colors.icon,
        )
        // Colours come from the spans built by containerText; style only gives the base text
        // settings.
        Text(text = text, style = style)
    }
}

/**
 * The public entry point. It loads the JSON through jsonTransformer and draws whatever state that
 * leaves. Loading and failure are handed to onLoading and onError, and the tree is drawn only once
 * items are loaded.
 */
@Composable
public fun JsonViewer(
    jsonTransformer: JsonTransformer,
    onLoading: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    collapseMode: CollapseMode = CollapseMode.FIRST_ITEM_EXPANDED,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    colors: JsonColors = defaultJsonColors(),
    icon: ImageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right_24dp),
    iconSize: Dp = 20.dp,
    style: TextStyle = LocalTextStyle.current,
    highlightMatches: Boolean = false,
    showCounts: Boolean = true,
    animateToggle: Boolean = false,
    onError: (Throwable) -> Unit = {},
    onPathLongClick: (String) -> Unit = {},
    searchTerm: String,
) {
    // This scope belongs to this composition, so toggles launched from it are cancelled when the
    // viewer leaves the screen.
    val scope = rememberCoroutineScope()
    // The effect restarts when the transformer, collapse mode or search term changes.
    LaunchedEffect(jsonTransformer, collapseMode, searchTerm) {
        // The collapse mode and search term go to load, so a new search term reloads and refilters
        // the tree.
        jsonTransformer.load(collapseMode, searchTerm)
    }

    // Failed calls onError during composition and draws nothing, so onError runs again each time
    // this recomposes in that state. Unexpected calls error(), which throws an
    // IllegalStateException out of composition.
    when (val state = jsonTransformer.state.value) {
        is JsonState.Loading -> onLoading()
        is JsonState.Error.Failed -> onError(state.throwable)
        is JsonState.Error.Unexpected -> error("Unexpected state $state")
        is JsonState.Loaded -> Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The caller's modifier comes first and fillMaxSize is added after it.
            JsonTreeList(
                list = state.items,
                contentPadding = contentPadding,
                colors = colors,
                icon = icon,
                iconSize = iconSize,
                style = style,
                highlightMatches = highlightMatches,
                showCounts = showCounts,
                onItemClick = { item ->
                    scope.launch {
                        // Each click starts its own coroutine, and animateToggle is passed on to
                        // the transformer unchanged.
                        jsonTransformer.toggle(item, animateToggle)
                    }
                },
                onPathLongClick = onPathLongClick,
            )
        }
    }
}
