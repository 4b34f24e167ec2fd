/*
 * Hides the view model's bottom sheet. This function suspends, so callers must run it inside a
 * coroutine.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.material.ExperimentalMaterialApi
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideCardSheet(viewModel: ChatAndroidViewModel) {
    viewModel.sheetState.hide()
}
