package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.graphics.Color

/**
 * Colours and label of one inline topics button (see [ShowTopicsButton]).
 */
data class TopicsButtonState(
    val backgroundColor: Color,
    val textColor: Color,
    val buttonText: String,
)
