/*
 * Supplies two shared composable lambdas: a close icon with a localized description and the
 * theme's primary text tint, and an empty content slot.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color

internal val closeIcon: @Composable (() -> Unit) = {
	Icon(
		imageVector = Icons.Default.Close,
		contentDescription = stringResource(R.string.close),
		tint = color { textPrimary }
	)
}

internal val emptyContent: @Composable (() -> Unit) = {
}
