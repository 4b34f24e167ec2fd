package com.zennetec.nowchat.ui.search

import android.graphics.Typeface
import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.models.StandardSearchResult
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.StringUtils
import icons.CustomMapItemClickListener
import app.ui.ComposableTextView

@Composable
fun RowIcon(data: SearchResult, modifier: Modifier) {
    // A non-empty image path takes priority; the glyph is used only when `image` is null or empty,
    // even if `icon` is also set.
    if (!data.image.isNullOrEmpty()) {
        ComposeImageLoader.NetworkImage(
            modifier = modifier,
            path = data.image,
        )
    } else {
        // Falls back to the default glyph when the icon name is missing or unknown
        val glyph = remember(data.icon) {
            // The lookup is keyed on `data.icon` so it reruns only when the icon name changes, not
            // on every recomposition.
            data.icon?.let { name ->
                CustomMapItemClickListener.fromName(name)
            } ?: CustomMapItemClickListener.fallback()
        }
        Text(
            modifier = modifier.drawBehind {
                val circleSize = 16.dp
                // The radius is 16dp, so the circle is 32dp across, matching the 32dp width the
                // row gives the icon.
                drawCircle(Color(0xFF51C2C2), circleSize.toPx())
            },
            text = glyph.symbol().toString(),
            color = color { backgroundColor },
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(glyph.fontRes())),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun SearchResultRow(
    data: SearchResult,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RowIcon(
            modifier = Modifier
                .padding(end = 32.dp)
                .width(32.dp)
                .align(Alignment.CenterVertically),
            data = data
        )
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!data.identifier.isNullOrEmpty()) {
                ComposableTextView(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = data.identifier,
                    textStyle = R.style.Caption1,
                    textColor = colorInt { textTertiary },
                )
            }
            if (!data.title.isNullOrEmpty()) {
                ComposableTextView(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = data.title,
                    textStyle = R.style.Headline,
                    textColor = colorInt { textPrimary },
                    fontStyle = Typeface.DEFAULT_BOLD,
                )
            }
            if (!data.description.isNullOrEmpty()) {
                ComposableTextView(
                    text = data.description,
                    textStyle = R.style.Subhead2,
                    textColor = colorInt { textSecondary },
                    maxLines = 3,
                    ellipsize = TextUtils.TruncateAt.END,
                )
            }
        }
    }
    // The divider sits outside the padded Row, so it spans the row width minus only its own 32dp
    // start inset.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp),
        color = color { separatorColor },
        thickness = 1.dp
    )
}

@Composable
internal fun SearchResults(results: List<StandardSearchResult> = emptyList(), onClick: (StandardSearchResult) -> Unit = {}) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are addressed by index, so `results` must not change size during composition; an
        // empty list renders an empty column.
        items(results.count()) { index ->
            val result = results[index]
            // `identifier` is never set here, so the caption line above the title is not shown for
            // these results.
            SearchResultRow(
                modifier = Modifier.clickable {
                    onClick(result)
                },
                data = SearchResult(
                    title = (result.propValues?.get("title") as? String)
                        ?.let { StringUtils.stripHtml(it) },
                    description = (result.propValues?.get("summary") as? String)
                        ?.let { StringUtils.stripHtml(it) },
                    icon = result.propValues?.get("icon") as? String,
                    image = result.propValues?.get("imageURL") as? String,
                )
            )
        }
    }
}
