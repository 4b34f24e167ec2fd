package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ComposableTextView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.dpToPx

/**
 * Tapping a row hands only the citation's url to the callback; opening it is left to the caller.
 */
@Composable
private fun AllCitations(
  citations: MutableList<DefaultCard.Citation>,
  callback: (url: String) -> Unit
) {
  LazyColumn(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
    item {
      // The count is passed twice: once to choose the plural form and once as the format argument,
      // so three citations select the "other" form and print 3.
      ComposableTextView(
        pluralStringResource(
          id = R.plurals.sources_sheet_title,
          citations.size,
          citations.size
        ),
        textColor = colorInt { textPrimary },
        textSize = 16.dpToPx,
        textTypeface = Typeface.DEFAULT_BOLD,
      )
    }
    // Items are addressed by position, so a list mutated while the sheet is shown changes which
    // citation each row reads; rows have no stable key.
    items(citations.size) { index ->
      val citation = citations[index]
      // The interaction source is remembered per item so the ripple keeps its pressed state across
      // recompositions of that row.
      val interactionSource = remember { MutableInteractionSource() }
      val rippleIndication = rememberRipple(bounded = true)
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .clickable(
            interactionSource,
            indication = rippleIndication,
            onClick = {
              callback(citation.url)
            },
          )
          .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Citations without an icon render the label flush left, with no reserved 26dp slot.
        citation.icon?.let { icon ->
          ComposeImageLoader.NetworkImage(
            modifier = Modifier
              .width(26.dp)
              .padding(end = 8.dp),
            imageUrl = icon,
            contentDescription = "",
            contentScale = ContentScale.Fit
          )
        }
        ComposableTextView(
          text = citation.label,
          textColor = colorInt { primary },
          textSize = 16.dpToPx,
          textTypeface = Typeface.DEFAULT_BOLD
        )
      }
      // The divider follows every row, including the last, and spans the full width because
      // startIndent is zero.
      Divider(
        modifier = Modifier,
        color = color { separatorTertiaryColor },
        thickness = Dp.Hairline,
        startIndent = 0.dp
      )
    }
  }
}
