/*
 * Renders initials as bold single-line text inside a circular, colored badge. The outer box is
 * clipped to a circle and filled with the background color. A custom layout step reports a square
 * whose side is the larger side of the measured content, so the circle wraps text of any width.
 * The preview function renders one sample avatar.
 */
package com.zennetec.nowchat.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennetec.nowchat.ui.LocalNowChatTextStyle
import com.zennetec.nowchat.ui.color

@Composable
fun NowChatInitialAvatar(
    initials: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = color {
        brandBackground
    }
) {
    // Keyed on initials, so a new value replaces the remembered state and the text shows it on the
    // next composition.
    val state = remember(initials) { mutableStateOf(initials) }

    // The defaultMinSize call asks for at least 20dp on each side, so very short initials still
    // produce a visible circle.
    Box(
        modifier = modifier.wrapContentSize().defaultMinSize(20.dp, 20.dp).clip(CircleShape)
            .background(color = backgroundColor)
            // Square layout sized to the larger side so the circular clip stays round.
            .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // For example, content measured at 30 by 18 pixels gives a 30-pixel square, with the
            // text placed at offset (0, 6).
            val maxSide = if (placeable.width > placeable.height) placeable.width else placeable.height
            layout(maxSide, maxSide) {
                // The content is centred in the square, so any extra room from squaring is split
                // evenly around it.
                placeable.placeRelative((maxSide - placeable.width) / 2, (maxSide - placeable.height) / 2)
            }
        }, contentAlignment = Alignment.Center
    ) {
        // The 4dp padding keeps the letters away from the curved edge, and the explicit size and
        // weight take precedence over the caption style.
        Text(
            text = state.value,
            modifier = Modifier.padding(4.dp),
            color = color {
                textTertiary
            },
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalNowChatTextStyle.current.captionTwo
        )
    }
}


@Preview
@Composable
fun Preview() {
    // Uses two-letter initials to show the typical width.
    NowChatInitialAvatar("He")
}
