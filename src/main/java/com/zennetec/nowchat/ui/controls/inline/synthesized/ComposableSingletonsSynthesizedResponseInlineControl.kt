package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.zennetec.nowchat.ui.color

// Bottom sheet drag handle tinted with the theme's tertiary separator color.
@OptIn(ExperimentalMaterial3Api::class)
internal val synthesizedResponseDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = color { separatorTertiaryColor })
}
