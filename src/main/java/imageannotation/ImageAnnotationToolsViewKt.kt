/*
 * Draws a black, horizontally centred row of annotation tool buttons, one for the pencil and one
 * for text, with a spacer item between them. Each button is a ToolIcon whose highlight comes from
 * comparing the current selectedTool value with its own tool type. Taps go back to the caller
 * through onToolClick; this code never changes the selection itself. The pencil's spoken
 * description is built from the current brush colour and brush size, so it changes when either
 * changes.
 */
package imageannotation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import app.res.R2
import ui.compose.ThemeSurface

/**
 * A null selectedTool matches neither tool, so both buttons are drawn unselected.
 */
@Composable
fun ImageAnnotationToolsView(
    selectedTool: State<ToolType?>,
    selectedBrushColor: State<Int?>,
    selectedBrushSize: State<BrushSize?>,
    modifier: Modifier = Modifier,
    onToolClick: (ToolType) -> Unit,
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(top = 12.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        item {
            ThemeSurface {
                ToolIcon(
                    R2.drawable.ic_annotation_pencil,
                    selectedTool.value == ToolType.PENCIL,
                    stringResource(
                        R2.string.image_annotation_toolbar_pencil_content_description,
                        ColorNames.colorName(selectedBrushColor.value, LocalContext.current),
                        ColorNames.brushSizeName(selectedBrushSize.value?.size, LocalContext.current)
                    )
                ) {
                    onToolClick(ToolType.PENCIL)
                }
            }
        }

        // The spacer lambda receives the LazyItemScope as its argument.
        item {
            ToolbarComposables.spacerLambda(this)
        }

        item {
            ThemeSurface {
                ToolIcon(
                    R2.drawable.ic_annotation_text,
                    selectedTool.value == ToolType.TEXT,
                    stringResource(R2.string.image_annotation_toolbar_text_content_description)
                ) {
                    onToolClick(ToolType.TEXT)
                }
            }
        }
    }
}

/**
 * Draws a 40dp square tool button with a white-tinted icon, with all accessibility information
 * placed on the outer box.
 */
@Composable
fun ToolIcon(
    @DrawableRes drawableRes: Int,
    selected: Boolean,
    accessibilityText: String,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    val clickLabel = stringResource(R2.string.a11y_button_role)

    val baseModifier = Modifier
        .size(40.dp)

    // The unselected branch keeps a zero-width border, so both states use the same shape-based
    // modifier chain and differ only in outline and fill.
    val modifier = baseModifier
        .then(
            if (selected) {
                Modifier
                    .border(2.dp, Color.Gray, shape)
                    .background(Color.White.copy(alpha = 0.2f), shape)
            } else {
                Modifier
                    .background(Color.Transparent)
                    .border(0.dp, Color.Black, shape)
            }
        )


        .clickable(onClick = onClick)
        .padding(10.dp)
        .semantics(mergeDescendants = false) {
            contentDescription = accessibilityText

            // Role Tab together with the selected flag lets screen readers announce which tool is
            // currently active.
            role = Role.Tab
            this.selected = selected

            traversalIndex = 1f
            // Replaces the default click action's label with the custom one, and returning true
            // reports the action as handled.
            onClick(label = clickLabel) {
                onClick()

                true
            }
        }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The description is null here because the surrounding Box's semantics already carry
        // accessibilityText.
        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
