/*
 * Enumerates the two anchored button kinds, SKIP and CONFIRM.
 */
package com.zennetec.nowchat.ui.controls

enum class PickerAnchoredButtonType {
    SKIP,
    CONFIRM
}
