/*
 * Draws a horizontal row of circular swatches, one per preset color, and reports a tapped swatch
 * through onColorClick. A swatch counts as selected when its packed ARGB int equals
 * selectedColor's value; the selected swatch animates to a larger size and is marked selected for
 * screen readers. Each swatch's spoken name comes from ColorNames.colorName. The preset hex values
 * match the keys in that lookup, so every preset gets a real color name instead of the custom
 * fallback.
 */
package imageannotation

import android.graphics.Color
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.res.R
import ui.compose.ThemeSurface

/**
 * Preset annotation colors. Black is drawn with a gray border so it stays visible.
 */
private val presetColors = listOf(
    ColorItem(Color.valueOf(android.graphics.Color.parseColor("#FE3838"))),
    ColorItem(Color.valueOf(android.graphics.Color.parseColor("#FEC400"))),
    ColorItem(Color.valueOf(android.graphics.Color.parseColor("#00E676"))),
    ColorItem(Color.valueOf(android.graphics.Color.parseColor("#00AFFE"))),
    ColorItem(Color.valueOf(android.graphics.Color.parseColor("#D500FA"))),
    ColorItem(Color.valueOf(android.graphics.Color.parseColor("#FFFFFF"))),
    ColorItem(Color.valueOf(android.graphics.Color.parseColor("#000000")))
)

/**
 * Composable showing a list of annotation colors to pick from.
 * @param selectedColor The current selected color.
 * @param enabled Whether this color picker is shown (full alpha) or hidden (zero alpha).
 * @param onColorClick Callback for when a color from those defined in [presetColors] above is clicked.
 * @param modifier Modifier for this composable.
 */
@Composable
fun ImageAnnotationColorPickerView(
    selectedColor: State<Int?>,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onColorClick: (ColorItem) -> Unit,
) {
    // The alpha modifier only changes drawing, so a disabled row still takes its 50dp height and
    // the surrounding layout does not move. Setting traversalIndex to 2f orders this row among its
    // siblings for screen reader traversal.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp)
            .fillMaxWidth()
            .height(50.dp)
            .background(androidx.compose.ui.graphics.Color.Black)
            .alpha(if (enabled) 1f else 0f)
            .semantics(mergeDescendants = false) { traversalIndex = 2f },
    ) {
        items(presetColors) { colorItem ->
            ThemeSurface {
                // Reading selectedColor.value here makes each swatch recompose when the selection
                // changes. The caller must store an ARGB int, such as the one
                // Color.parseColor("#FE3838") returns, for this equality to match.
                val isColorSelected = colorItem.color?.toArgb() == selectedColor.value
                val shape = CircleShape
                val colorBorderWidth = when (colorItem.color) {
                    // Color values are compared by their components, so only the black preset
                    // matches here. Every other swatch gets a zero-width border.
                    Color.valueOf(android.graphics.Color.parseColor("#000000")) -> 2.dp
                    else -> 0.dp
                }
                // For these sRGB presets, toArgb gives back the same int that parseColor produced,
                // so the ColorNames map lookup finds a match.
                val colorDesc = ColorNames.colorName(colorItem.color?.toArgb(), LocalContext.current)
                val colorClickLabel = stringResource(R.string.color_picker_label)
                // Animates between 1f and 1.4f whenever selection flips. A 28dp swatch therefore
                // appears about 39.2dp wide when selected.
                val scale by animateFloatAsState(
                    if (isColorSelected) 1.4f else 1f
                )
                // The graphicsLayer scale does not change the measured size. A selected swatch
                // grows into the 20dp gap between items without pushing its neighbours aside.
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .graphicsLayer(scaleX = scale, scaleY = scale)
                        .border(
                            width = colorBorderWidth,
                            color = androidx.compose.ui.graphics.Color.Gray,
                            shape = shape,
                        )
                        .background(
                            androidx.compose.ui.graphics.Color(
                                colorItem.color?.toArgb() ?: androidx.compose.ui.graphics.Color.Red.toArgb()
                            ),
                            shape = shape
                        )
                        .clickable { onColorClick(colorItem) }
                        .padding(20.dp)
                        .semantics(mergeDescendants = false) {
                            // Both selected and toggleableState follow isColorSelected, so
                            // assistive services see the chosen swatch as on.
                            contentDescription = colorDesc
                            selected = isColorSelected
                            role = Role.Button
                            toggleableState = if (isColorSelected) ToggleableState.On else ToggleableState.Off
                            // This repeats the clickable action so that screen readers can
                            // announce colorClickLabel as the action's name. Returning true
                            // reports that the action was handled.
                            onClick(label = colorClickLabel) {
                                onColorClick(colorItem)
                                true
                            }
                        }
                )
            }
        }
    }
}
