/*
 * Renders lists of chat sources in Compose, in two styles. In the first, SourceItemsViewComposable
 * picks a loading, empty or list state from its flags. For a non-empty list, SourcesBottomSheet
 * turns each SourceItem into a SourceItemViewParams and draws it with SourceItemView, and
 * SourcesBottomSheetScaffold can host such content as a sheet under a top bar with a close button.
 * In the second, SourcesSheet draws a full-screen titled list in which SourceSheetItem shows a
 * number badge from IndexedSourceSheet, an icon and a label, and reports the item's URL on click.
 * Colors come from the theme lookups color and colorInt, and clicks go back to the caller through
 * lambdas; none of these composables remembers state of its own.
 */
package com.zennetec.nowchat.ui.chatsources

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import app.ui.ComposableTextView
import androidx.compose.foundation.layout.navigationBarsPadding
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.ComposeImageLoader

/**
 * Wraps a Material BottomSheetScaffold in a Box. The caller owns bottomSheetScaffoldState, so
 * expanding or collapsing the sheet is driven from outside this function. The top bar holds only a
 * close button that calls onClose, the sheet slot renders sheetContent, and the body lambda is
 * empty, so only the bar and the sheet are drawn.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
internal fun SourcesBottomSheetScaffold(
    containerCount: Int,
    onClose: () -> Unit,
    isIcon: Boolean,
    contentDescriptionResId: Int,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    sheetContent: @Composable () -> Unit
) {
    Box {
        BottomSheetScaffold(
            scaffoldState = bottomSheetScaffoldState,
            topBar = {
                TopAppBar(
                    backgroundColor = color { backgroundSecondary }
                ) {
                    // The 24dp close icon is tinted with the primary text color and announced with
                    // the close-sources description.
                    Button(onClick = {
                        onClose()
                    }) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_va_close),
                            stringResource(id = R.string.cd_close_sources_sheet),
                            modifier = Modifier.size(24.dp),
                            tint = color { textPrimary }
                        )
                    }
                }
            },
            sheetContent = {
                sheetContent()
            }
        ) {}
    }
}

/**
 * Holds everything SourceItemView needs for one row. The label arrives already cleaned and the
 * click is already bound to its SourceItem, so the row never handles the SourceItem type itself.
 */
internal data class SourceItemViewParams(
    val label: String,
    val iconUrl: String?,
    val onOpenTabClicked: () -> Unit,
    val isIcon: Boolean,
    val contentDescriptionResId: Int
)

/**
 * Draws one source as a pill-shaped clickable row: a 20dp source icon, a spacer, then an open-link
 * icon whose style depends on isIcon.
 */
@Composable
internal fun SourceItemView(params: SourceItemViewParams) {
    /**
     * Modifier order matters here. clip comes before clickable, so the press ripple is cut to the
     * circle. padding comes after clickable, so the padded area is still part of the touch target.
     */
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clip(CircleShape)
            .clickable {
                params.onOpenTabClicked()
            }
            .padding(Spacing.quarter)
            .semantics {
                role = Role.Button
                contentDescription = params.label
            }
    ) {
        // A null, empty or whitespace-only iconUrl skips the network load and draws the
        // ic_chat_link vector directly. Otherwise the same vector stands in while the image loads
        // and when it fails, each time with its own description.
        if (!params.iconUrl.isNullOrBlank()) {
            NowChatImage(
                model = params.iconUrl, // Use the iconUrl of the source item
                contentDescription = null, // The row's semantics carry the description
                loading = {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_chat_link), // A placeholder icon
                        stringResource(R.string.cd_loading_icon),
                        Modifier.size(20.dp),
                        color { textPrimary }
                    )
                },
                failure = {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_chat_link), // A failure icon
                        stringResource(R.string.cd_failure_icon),
                        Modifier.size(20.dp),
                        color { textPrimary }
                    )
                },
                modifier = Modifier.size(20.dp)
            )
        } else {
            // Fallback if iconUrl is not provided
            Icon(
                ImageVector.vectorResource(id = R.drawable.ic_chat_link),
                stringResource(R.string.cd_chatlink_icon),
                Modifier.size(20.dp),
                color { textPrimary }
            )
        }
        Spacer(modifier = Modifier.width(Spacing.half))
        // isIcon picks the 14dp ui_icon_open glyph, and false picks the 16dp ic_open_new_window
        // one. Both use contentDescriptionResId and the primary tint.
        if (params.isIcon) {
            Icon(
                ImageVector.vectorResource(id = R.drawable.ui_icon_open),
                stringResource(params.contentDescriptionResId),
                modifier = Modifier.size(14.dp),
                tint = color { primary }
            )
        } else {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_open_new_window),
                stringResource(params.contentDescriptionResId),
                modifier = Modifier.size(16.dp),
                tint = color { primary }
            )
        }
    }
}

/**
 * Builds a lazy list with one row per SourceItem, a divider between rows and a trailing inset
 * spacer.
 */
@Composable
internal fun SourcesBottomSheet(
    listItems: List<SourceItem>,
    isShowingResults: Boolean,
    onOpenTabClicked: (SourceItem) -> Unit,
    isIcon: Boolean,
    contentDescriptionResId: Int
) {
    val context = LocalContext.current
    val currentLayoutDirection = LocalLayoutDirection.current
    LazyColumn(
        modifier = Modifier
            .background(color { highlightGray })
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.single)
            .padding(bottom = Spacing.single)
    ) {
        // Each label is flattened to one line before display: "Site\nName " becomes "Site Name". A
        // null label becomes an empty string, which is then also the row's accessibility name.
        listItems.forEachIndexed { index, item ->
            val cleanLabel = item.label?.replace("\n", " ")?.trim().orEmpty()
            // Each row and each divider is its own lazy item with no key, so items are identified
            // by their position.
            item {
                // The click lambda captures this loop's item, so each row reports its own
                // SourceItem to onOpenTabClicked.
                val params = SourceItemViewParams(
                    label = cleanLabel,
                    iconUrl = item.iconUrl,
                    onOpenTabClicked = {
                        onOpenTabClicked(item)
                    },
                    isIcon = isIcon,
                    contentDescriptionResId = contentDescriptionResId
                )
                SourceItemView(params = params)
            }
            // Add a divider between items, but not after the last one
            if (index < listItems.lastIndex) {
                // With three items lastIndex is 2, so dividers follow indices 0 and 1 only. A
                // single item gets no divider.
                item {
                    Divider(modifier = Modifier.padding(top = Spacing.singleAndHalf, bottom = Spacing.singleAndHalf))
                }
            }
        }
        // This last item pads by the navigation bar inset, so the final row can scroll clear of
        // the system navigation bar.
        item {
            Spacer(
                modifier = Modifier.navigationBarsPadding()
            )
        }
    }
}

/**
 * Chooses what the sources area shows from three flags and the item list.
 */
@Suppress("TestFunctionName")
@Composable
internal fun SourceItemsViewComposable(
    isLoading: Boolean,
    isFetching: Boolean,
    dataReceived: Boolean,
    items: List<SourceItem>,
    isShowingResults: Boolean,
    isIcon: Boolean,
    onOpenTabClicked: (SourceItem) -> Unit,
    contentDescriptionResId: Int
) {
    Column(
        modifier = Modifier
            .background(color { highlightGray })
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.single)
            .padding(bottom = Spacing.single)
    ) {
        // The loading state shows only when isLoading and isFetching are both true.
        if (isLoading && isFetching) {
            Loading()
        } else if (!isLoading && !isFetching && dataReceived && items.isEmpty()) {
            // The empty and list states both need both flags false and dataReceived true, and they
            // are split by whether items is empty. Any other mix, such as isLoading true with
            // isFetching false, or dataReceived false, matches no branch and leaves only the
            // padded background.
            Empty()
        } else if (!isLoading && !isFetching && dataReceived && items.isNotEmpty()) {
            SourcesBottomSheet(
                listItems = items,
                isShowingResults = isShowingResults,
                onOpenTabClicked = onOpenTabClicked,
                isIcon = isIcon,
                contentDescriptionResId = contentDescriptionResId
            )
        }
    }
}

/**
 * Draws a rounded badge holding the source number, which defaults to 1. The 20dp minimum width
 * keeps one-digit numbers in a badge at least that wide.
 */
@Composable
private fun IndexedSourceSheet(index: Int = 1) {
    Box(
        Modifier
            .background(
                color { highlightGray },
                shape = RoundedCornerShape(20.dp),
            )
            .wrapContentSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        ComposableTextView(
            index.toString(),
            Modifier.defaultMinSize(minWidth = 20.dp)
                .padding(vertical = 2.dp).wrapContentSize().align(Alignment.Center),
            textColor = colorInt { textPrimary },
            textAppearance = R.style.Caption1,
        )
    }
}

/**
 * Draws one row of SourcesSheet: the number badge, an icon, then the label, cut to two lines with
 * an ending ellipsis. The row is at least 48dp tall. A tap passes the item's url to onClick, or an
 * empty string when url is null.
 */
@Composable
internal fun SourceSheetItem(listIndex: Int, sourceItem: SourceItem, onClick: (String) -> Unit) {
    Row(
        Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp)
            .padding(vertical = 16.dp).clickable { onClick(sourceItem.url ?: "") },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IndexedSourceSheet(listIndex)
        // Only a null iconUrl falls back to the vector indicator; a blank string still goes to the
        // network loader, unlike the isNullOrBlank check in SourceItemView. The network image gets
        // an empty content description.
        sourceItem.iconUrl?.let {
            ComposeImageLoader.NetworkImage(
                Modifier.size(24.dp).padding(start = 8.dp), it, "",
                contentScale = ContentScale.Fit,
            )
        } ?: Icon(
            ImageVector.vectorResource(R.drawable.ic_chat_source_indicator), null,
            Modifier.size(24.dp).padding(start = 8.dp), color { primary },
        )
        ComposableTextView(
            sourceItem.label ?: "",
            Modifier.wrapContentSize(Alignment.CenterStart).padding(start = 8.dp),
            textAppearance = R.style.Headline, textColor = colorInt { primary },
            maxLines = 2, ellipsize = TextUtils.TruncateAt.END,
        )
    }
}

/**
 * Draws a full-screen sources list below a title row that holds a dismiss button.
 */
@Composable
fun SourcesSheet(
    sources: List<SourceItem>, onDismiss: () -> Unit, onSourceItemClicked: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color { backgroundPrimary })
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(Modifier.padding(bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The plural form is chosen by sources.size, and the same count is passed as the
            // format argument.
            ComposableTextView(
                pluralStringResource(R.plurals.sources_sheet_title, sources.size, sources.size),
                textAppearance = R.style.Headline,
                textColor = colorInt { textPrimary },
            )
            // The weighted spacer takes the leftover width, which pushes the close button to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            // Makes the close button a flat 48dp target. Zero elevation, a transparent background
            // and zero content padding leave only the centered 24dp icon visible.
            Button(
                onClick = { onDismiss() },
                modifier = Modifier.size(48.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = color { textPrimary }
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(
                    ImageVector.vectorResource(R.drawable.ic_close),
                    stringResource(R.string.chat_source_sheet_close_accessibility),
                    modifier = Modifier.size(24.dp),
                )
            }
        }
        LazyColumn {
            // Unlike SourcesBottomSheet, this list puts a divider after every row, the last one
            // included.
            itemsIndexed(sources) { index, sourceItem ->
                // Sources are numbered from 1 in the sheet.
                SourceSheetItem(index + 1, sourceItem) { url -> onSourceItemClicked(url) }
                Divider(
                    color = color { separatorTertiaryColor },
                    thickness = 1.dp,
                )
            }
        }
    }
}
