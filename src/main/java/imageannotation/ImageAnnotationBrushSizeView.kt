/*
 * Shows a horizontal row of five fixed brush sizes for image annotation and marks the one matching
 * the view model's current brushSize. Each cell reads that LiveData for itself and outlines itself
 * in gray when its entry equals the observed value. Taps and accessibility clicks both go to the
 * caller's onBrushSizeClick; the view model is only read here. Hiding works through alpha alone,
 * so the row keeps its layout space and stays composed when not visible.
 */
package imageannotation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import com.zennetec.mobilesky.R
import ui.compose.ThemeSurface

/**
 * Shown left to right in this order, each entry pairing a size value with the drawable drawn for
 * it.
 */
private val brushSizes = listOf(
    BrushSize(4f, R.drawable.brush_size_4),
    BrushSize(8f, R.drawable.brush_size_8),
    BrushSize(16f, R.drawable.brush_size_16),
    BrushSize(24f, R.drawable.brush_size_24),
    BrushSize(40f, R.drawable.brush_size_40)
)

@Composable
fun ImageAnnotationBrushSizeView(
    viewModel: ImageAnnotationViewModel,
    visible: Boolean,
    modifier: Modifier = Modifier,
    onBrushSizeClick: (BrushSize) -> Unit,
) {
    // traversalIndex 3f places this row among siblings in accessibility traversal, where lower
    // indices are visited first.
    LazyRow(
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Black)
            .alpha(if (visible) 1f else 0f)
            .semantics { traversalIndex = 3f },
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        items(brushSizes) { brushSize ->
            ThemeSurface {
                // Until the LiveData holds a value this state is null, so no cell is marked as
                // selected.
                val selectedBrushSize by viewModel.brushSize.observeAsState()
                // Selection is matched by equality with this list entry, so the outline appears
                // only when the view model holds a value equal to one of these five.
                val isSelected = brushSize == selectedBrushSize
                val shape = RoundedCornerShape(12.dp)
                // The spoken label uses the name ColorNames.brushSizeName gives for this size, for
                // example for the 16f entry.
                val a11ySelectBrush = stringResource(
                    R.string.a11y_select_brush_size,
                    ColorNames.brushSizeName(brushSize.size, LocalContext.current)
                )
                val a11yLabelBtn = stringResource(R.string.a11y_label_button)

                // Padding comes after clickable, so the whole 40 dp cell takes touches while the
                // icon is drawn in the inner 24 dp.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .then(
                            if (isSelected) Modifier.border(
                                2.dp,
                                color = Color.Gray,
                                shape = shape
                            ) else Modifier.border(
                                0.dp,
                                color = Color.Black,
                                shape = shape
                            )
                        )
                        .background(Color.Transparent)
                        .clickable {
                            onBrushSizeClick(brushSize)
                        }
                        .padding(8.dp)
                        .semantics {
                            // With the Box's own description here, the icon below needs none.
                            contentDescription = a11ySelectBrush
                            role = Role.Button
                            selected = isSelected
                            // Selection is reported twice, as selected and as a toggle state, both
                            // from isSelected.
                            toggleableState = ToggleableState(isSelected)

                            // Add the click action
                            onClick(a11yLabelBtn) {
                                onBrushSizeClick(brushSize)
                                true
                            }
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Icon(
                        painter = painterResource(id = brushSize.drawableRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
