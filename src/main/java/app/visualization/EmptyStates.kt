/*
 * Compose placeholders for a chart with nothing to show. One is a bare "tap to view" caption in a
 * row, and the other is a rounded card that puts a message above that same caption.
 */
package app.visualization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import res.R
import theme.NowComposeTheme
import theme.color
import app.upload2.pxToDp

@Composable
fun DefaultEmptyState() {
    Row {
        TapToViewText()
    }
}

/**
 * Displays an informational empty state card.
 * @param text The String to display as the information for the empty state.
 * @param wideDecimalNumberAsPx The height in pixels of the card.
 */
@Composable
fun InformationalEmptyState(text: String, wideDecimalNumberAsPx: Int) {
    // The pixel height is converted with pxToDp and wrapped in Dp. The background comes before
    // padding, so the 16dp inset sits inside the rounded card.
    Column(
        modifier = Modifier
            .height(Dp(wideDecimalNumberAsPx.pxToDp().toFloat()))
            .background(
                color { it.cardBackgroundColor },
                RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius))
            )
            .padding(16.dp),
    ) {
        Text(
            text = text,
            style = NowComposeTheme.textStyles.body,
            color = color { it.primaryTextColor },
        )
        // The column has a fixed height, so this weighted spacer takes the leftover space and pins
        // the caption to the card's bottom.
        Spacer(modifier = Modifier.weight(1f))
        TapToViewText()
    }
}

/**
 * Both empty states share this caption, so its string, style and color change in one place.
 */
@Composable
private fun TapToViewText() {
    Text(
        text = stringResource(R.string.tap_to_view),
        style = NowComposeTheme.textStyles.captionOne,
        color = color { it.secondaryTextColor }
    )
}
