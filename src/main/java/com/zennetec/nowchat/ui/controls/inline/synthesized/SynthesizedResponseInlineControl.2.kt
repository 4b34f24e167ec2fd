package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.ComposableTextView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.chatsources.SourceItem
import com.zennetec.nowchat.ui.chatsources.SourcesSheet
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.images.arrowRight
import com.zennetec.nowchat.ui.inlinecitations.CitationType
import com.zennetec.nowchat.ui.inlinecitations.MessageWithCitation
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedCitation
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowchat.utilities.LinkLauncher

@Composable
private fun SynthesizedSearchResultsRow(
    onClick: () -> Unit = {}
) {
    val buttonText = stringResource(R.string.synthesized_result_search_results)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable { onClick() }
            .padding(16.dp)
            .semantics(mergeDescendants = true) { contentDescription = buttonText }
            .testTag("Synthesized Search Results Row Container")
    ) {
        ComposableTextView(
            text = buttonText,
            textAppearance = R.style.Body,
            textColor = colorInt { textTertiary }
        )
        // The arrow's weight fills the rest of the row, and CenterEnd alignment keeps the arrow at
        // the far right.
        Image(
            arrowRight(color { textTertiary }),
            modifier = Modifier.weight(1f),
            alignment = Alignment.CenterEnd,
            contentDescription = null
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SynthesizedSourcesRow(
    sources: List<SynthesizedCitation> = emptyList(),
    context: Context,
    linkLauncher: LinkLauncher,
    onSourceRowTapped: () -> Unit = {},
) {
    // With no sources the row is not drawn at all, and no sheet state or remembered items are
    // created.
    if (sources.isEmpty()) return
    var showBottomSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // sourceItems is remembered without a key, so it is built once from the first sources list and
    // keeps that list even if sources changes while this row stays in the composition.
    val sourceItems = remember {
        // Citations lacking an href or a label are dropped, so the count shown and the sheet's
        // list can be smaller than sources.
        sources.filter { it.href != null && it.label != null }
            .map { SourceItem(it.label, it.href, it.icon) }
    }
    // The sheet exists only while showBottomSheet is true; both dismissing it and the sheet's own
    // close action set it back to false.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            modifier = Modifier.fillMaxHeight(),
            sheetState = sheetState,
            containerColor = color { backgroundPrimary },
            contentColor = color { backgroundPrimary },
            // The sheet is shown without a drag handle
            dragHandle = {},
            content = {
                Column(
                    modifier = Modifier
                        .background(color = color { backgroundPrimary })
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SourcesSheet(
                        citations = sourceItems,
                        onClose = { showBottomSheet = false }
                    ) {
                        linkLauncher.launch(context, it)
                    }
                }
            })
    }
    // The count comes from the filtered items, not from sources, so it matches what the sheet
    // lists.
    val sourceCount = sourceItems.size
    // Screen readers hear the label and the number together, for example "Sources: 3", because the
    // row merges its children into this one description.
    val sourcesButtonContentDescription = "${stringResource(R.string.synthesized_result_sources)}: $sourceCount"
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable {
                onSourceRowTapped()
                // onSourceRowTapped runs before the sheet opens, so the caller sees the tap even
                // though the sheet is local state.
                showBottomSheet = true
            }
            .padding(16.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                contentDescription = sourcesButtonContentDescription
            }
    ) {
        ComposableTextView(
            text = stringResource(R.string.synthesized_result_sources),
            textAppearance = R.style.Body,
            textColor = colorInt { textTertiary }
        )
        // The spacer takes the leftover width, pushing the count and arrow to the end of the row.
        Spacer(Modifier.weight(1f))
        ComposableTextView(
            text = sourceCount.toString(),
            modifier = Modifier.padding(start = 8.dp),
            textAppearance = R.style.Headline,
            textColor = colorInt { textTertiary }
        )
        // The arrow has no content description because the merged row description already covers
        // it.
        Image(
            arrowRight(color { navigation }),
            alignment = Alignment.CenterEnd,
            contentDescription = null
        )
    }
}


@Composable
private fun SynthesizedTextComponent(
    message: SynthesizedResponseUiComponent.Text,
    synthesizedResponseViewModel: SynthesizedResponseViewModel,
    longClickMenuManager: LongClickMenuManager,
    contentExpandedManager: ContentExpandedManager,
    onCitationClicked: (CitationType) -> Unit,
    onLinkClicked: (String) -> Unit
) {
    // Only the first carousel in the response supplies items for citations; with no carousel, null
    // is passed.
    val carousel = synthesizedResponseViewModel.content.filterIsInstance<SynthesizedResponseUiComponent.Carousel>().firstOrNull()
    val context = LocalContext.current
    val messageId = synthesizedResponseViewModel.id.messageId
    val infoObj = MessageWithCitation(
        message.text,
        message.textType,
        message.citationOrderMapping,
        synthesizedResponseViewModel.citations,
        carousel?.items)
    ResponseWithInlineCitation(
        messageWithCitation = infoObj,
        isExpanded = contentExpandedManager.isExpanded(messageId),
        onToggleExpanded = {
            if (messageId != null) {
                contentExpandedManager.toggleExpanded(messageId)
            }
        },
        onLongClick = { longClickMenuManager.onLongClicked(context, synthesizedResponseViewModel, useStableAccessibilityID = false) },
        onLinkClicked = onLinkClicked,
        onCitationClicked = { onCitationClicked(it) },
    )
}
