/*
 * Enumerates the alignment values that inline view models pass to their base class.
 */
package com.zennetec.nowchat.ui.models

enum class Alignment {
    START,
    END,
    NONE
}
