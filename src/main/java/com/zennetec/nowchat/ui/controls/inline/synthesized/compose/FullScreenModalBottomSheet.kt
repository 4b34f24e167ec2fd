package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableTextView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.ThemeColorSupplierWrapper
import kotlinx.coroutines.launch

/**
 * ModalBottomSheetLayout themed through the given ThemeColorSupplier, with a title header and a button that hides
 * the sheet.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun FullScreenModalBottomSheet(
    title: String,
    sheetState: ModalBottomSheetState,
    themeColorSupplier: ThemeColorSupplier,
    modifier: Modifier = Modifier,
    onSheetStateChanged: ((ModalBottomSheetValue) -> Unit)? = null,
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
  val coroutineScope = rememberCoroutineScope()

  // Keyed on sheetState, so passing a different state object cancels this collector and starts a
  // new one for it.
  LaunchedEffect(sheetState) {
    // snapshotFlow emits the current value at once, then only when currentValue changes to a
    // different value. The callback therefore fires once on start and again on each settled
    // change, not on every drag frame.
    snapshotFlow { sheetState.currentValue }
        .collect { value ->
          when (value) {
            // Each branch passes on the same value it matched. With a null callback all three
            // branches do nothing.
            ModalBottomSheetValue.Hidden -> onSheetStateChanged?.invoke(ModalBottomSheetValue.Hidden)
            ModalBottomSheetValue.Expanded -> onSheetStateChanged?.invoke(ModalBottomSheetValue.Expanded)
            ModalBottomSheetValue.HalfExpanded -> onSheetStateChanged?.invoke(ModalBottomSheetValue.HalfExpanded)
          }
        }
  }

  // Every color and colorInt lookup below runs inside this wrapper's content, for the sheet
  // background, the handle, and the title text.
  ThemeColorSupplierWrapper(themeColorSupplier) {
    // content is empty, so nothing is drawn behind the sheet apart from the layout's own scrim.
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        sheetBackgroundColor = color { backgroundColor },
        sheetContent = {
          Column(modifier = Modifier.fillMaxSize()) {
            // Drag handle: a 35 by 4 dp bar with 16 dp of padding above and below, so it takes 36
            // dp of height before the header.
            Box(
                modifier =
                    Modifier
                        .padding(vertical = 16.dp)
                        .height(4.dp)
                        .width(35.dp)
                        .background(
                            color = color { separatorColor },
                            shape = RoundedCornerShape(2.5.dp),
                        )
                        .align(Alignment.CenterHorizontally),
            )
            // Header
            Row(modifier = Modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
              Spacer(modifier = Modifier.width(14.dp))
              // weight(1f) gives the title all the row width left after the 14 dp spacer and the
              // padded button, which pushes the button to the end.
              ComposableTextView(
                  text = title,
                  modifier = Modifier.weight(1f),
                  textAppearance = R.style.Headline,
                  textColor = colorInt { textPrimary },
              )
              // hide() is a suspend animation and onClick is not a suspend context, so it is
              // launched in the composition scope. Leaving composition cancels a running hide.
              // When it settles, the collector above reports Hidden. The 16 dp padding comes
              // before size, so the slot is 56 dp wide around a 24 dp button.
              IconButton(
                  onClick = { coroutineScope.launch { sheetState.hide() } },
                  modifier = Modifier.padding(horizontal = 16.dp).size(24.dp),
                  content = closeIcon,
              )
            }
            // Content
            sheetContent()
          }
        },
        content = {},
    )
  }
}
