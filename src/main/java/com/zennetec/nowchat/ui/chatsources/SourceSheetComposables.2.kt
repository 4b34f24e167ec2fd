package com.zennetec.nowchat.ui.chatsources

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import fentelin.direction.composeTextView
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.R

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
        // The minimum width of 20dp keeps one-digit numbers inside a round pill, while wider
        // numbers stretch it horizontally.
        index.toString().composeTextView(
            Modifier.defaultMinSize(minWidth = 20.dp)
                .padding(vertical = 2.dp).wrapContentSize().align(Alignment.Center),
            colorInt = colorInt { textPrimary },
            style = R.style.Caption1,
        )
    }
}

@Composable
internal fun SourceSheetItem(listIndex: Int, sourceItem: SourceItem, onClick: (String) -> Unit) {
    // A click always fires, even for a source with no url; onClick then receives an empty string,
    // so callers must handle "" rather than null.
    Row(
        Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp)
            .padding(vertical = 16.dp).clickable { onClick(sourceItem.url ?: "") },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IndexedSourceSheet(listIndex)
        // A missing iconUrl falls back to the bundled source indicator icon, so every row keeps a
        // 24dp icon slot and labels stay aligned.
        sourceItem.iconUrl?.let {
            ComposeImageLoader.NetworkImage(
                Modifier.size(24.dp).padding(start = 8.dp), it, "",
                contentScale = ContentScale.Fit,
            )
        } ?: Icon(
            ImageVector.vectorResource(R.drawable.ic_chat_source_indicator), null,
            Modifier.size(24.dp).padding(start = 8.dp), color { primary },
        )
        (sourceItem.label ?: "").composeTextView(
            Modifier.wrapContentSize(Alignment.CenterStart).padding(start = 8.dp),
            style = R.style.Headline, colorInt = colorInt { primary },
            maxLines = 2, ellipsize = TextUtils.TruncateAt.END,
        )
    }
}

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
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so an empty list still gets a valid title.
            pluralStringResource(R.plurals.sources_sheet_title, sources.size, sources.size)
                .composeTextView(
                    style = R.style.Headline,
                    colorInt = colorInt { textPrimary },
                )
            // The weighted spacer pushes the close button to the far end of the header row
            // whatever the title width.
            Spacer(Modifier.weight(1f))
            // Elevation and background are cleared so only the close icon shows, while the 48dp
            // size keeps a full touch target.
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
            itemsIndexed(sources) { index, sourceItem ->
                // Sources are numbered from 1 in the sheet.
                SourceSheetItem(index + 1, sourceItem) { url -> onSourceItemClicked(url) }
                // Each item draws its own divider, so a line also follows the last source.
                Divider(
                    color = color { separatorTertiaryColor },
                    thickness = 1.dp,
                )
            }
        }
    }
}
