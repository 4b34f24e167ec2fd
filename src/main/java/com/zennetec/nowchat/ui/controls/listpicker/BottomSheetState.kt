/*
 * Enumerates three sheet states: collapsed, expanded and half expanded.
 */
package com.zennetec.nowchat.ui.controls.listpicker

enum class BottomSheetState { COLLAPSED, EXPANDED, HALF_EXPANDED }
