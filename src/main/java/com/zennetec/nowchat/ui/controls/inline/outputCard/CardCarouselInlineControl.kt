package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt

/**
 * Renders the carousel's page indicator dots, highlighting the current and the next selected page
 */
@ExcludeFromJacocoGeneratedReport
@Composable
internal fun IndicatorRow(
    totalPageCount: Int,
    currentPage: Int,
    nextSelectedPage: Int,
    modifier: Modifier = Modifier,
) {
    // Both the current and the next selected page are highlighted, so during a swipe two dots can
    // be lit at once.
    Row(
        modifier = modifier
            .height(28.dp)
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        // One dot per page; a count of zero draws an empty row.
        repeat(totalPageCount) { index ->
            Box(
                modifier = modifier
                    .padding(2.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(pagerIndicatorIndicatorColour(currentPage == index || nextSelectedPage == index)),
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun pagerIndicatorIndicatorColour(selected: Boolean): Color {
    // A theme colour, when set, wins for both states; otherwise the selected or unselected dot
    // resource is used.
    val colorValueInt = colorInt { it.backgroundPrimaryActionable }
        ?: if (selected) R.color.nowchat_selected_dot else R.color.nowchat_unselected_dot
    return if (selected) {
        Color(colorValueInt)
    } else {
        // Unselected dots reuse the one colour value for each channel with alpha 30, so they
        // differ from selected dots only in fading.
        Color(colorValueInt, colorValueInt, colorValueInt, alpha = 30)
    }
}
