package com.zennetec.nowchat.ui.controls.listpicker

/**
 * Three sheet positions, including a half-expanded state between collapsed and expanded.
 */
internal enum class BottomSheetState { COLLAPSED, EXPANDED, HALF_EXPANDED }
