/*
 * Wraps caller content in a Material 3 tooltip box whose rich tooltip shows a title row (leading
 * icon, title, close button) above padded body text. One remembered TooltipState drives
 * visibility: a true isVisible shows the tooltip, and the close icon dismisses it. Colors come
 * from the tooltip selector objects passed to color(), and text styles come from the app theme.
 */
package app.compose.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zennetec.sdk.rest.models.general.IconModel
import app.core2.StringIds
import app.util.ColorUtils2
import kotlinx.coroutines.launch
import theme.NowComposeTheme as AppTheme
import theme.color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeViewWithTooltip(
    title: String,
    content: String,
    actionText: String,
    titleLeadingIcon: IconModel,
    actionIcon: IconModel,
    onTooltipActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    composeView: @Composable (() -> Unit)
) {
    // Remembered so the shown or dismissed state survives recomposition; the effect below and the
    // close icon both act on this same instance.
    val tooltipState = remember { TooltipState() }
    // A scope tied to this composable is needed because dismiss() suspends and the click callback
    // is not a coroutine.
    val scope = rememberCoroutineScope()
    // Reruns only when isVisible changes; false does nothing here, so switching it to false never
    // hides a tooltip that is already shown.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            tooltipState.show()
        }
    }

    // Uses rich tooltip placement for the popup; the trailing lambda is the anchored content the
    // tooltip attaches to.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = {
            RichTooltip(
                colors = RichTooltipColors(
                    containerColor = color(TooltipContainerColorSelector),
                    contentColor = color(TooltipContentColorSelector),
                    titleContentColor = color(TooltipTitleColorSelector),
                    actionContentColor = color(TooltipActionColorSelector)
                ),
                modifier = modifier,
                title = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // When the theme colors are null, 0 is used before conversion to the hex
                        // string that tints the leading icon.
                        val tileStartIconColor = ColorUtils2.toHexString(AppTheme.colors?.iconColor ?: 0)
                        ComposableIconView(
                            titleLeadingIcon,
                            null,
                            Modifier.height(20.dp).width(20.dp),
                            tileStartIconColor
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = title,
                            color = color(TooltipTextColorSelector),
                            style = AppTheme.textStyles.titleTwo
                        )
                        // The weighted spacer takes the remaining row width, which pushes the
                        // close icon to the row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(id = StringIds.close),
                            modifier = Modifier.clickable {
                                // After dismissal, only a later change of isVisible from false to
                                // true shows the tooltip again.
                                scope.launch {
                                    tooltipState.dismiss()
                                }
                            },
                            tint = color(TooltipIconColorSelector)
                            )
                    }
                },
                action = {},
                text = {
                    Text(
                        text = content,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = color(TooltipBodyColorSelector),
                        style = AppTheme.textStyles.body
                    )
                }
            )

        },
        state = tooltipState
    ) {
        // The caller's content is always rendered; the tooltip appears over it only while
        // tooltipState is visible.
        composeView()
    }
}
