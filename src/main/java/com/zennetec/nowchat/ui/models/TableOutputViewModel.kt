/*
 * Models a titled table with optional column names and rows, shown by TableOutputControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl
import kotlin.reflect.KClass

class TableOutputViewModel (
    id: Id,
    senderName: String?,
    align: Alignment,
    accessibilityString: String,
    avatarPath: String?,
    val title: String,
    val columnNames: List<String>?,
    val rows: List<List<String>>?,
) : InlineViewModel(
    id = id,
    alignment = align,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = accessibilityString,
) {
    override val controlClass: KClass<out InlineControl> get() {
        return TableOutputControl::class
    }

    /**
     * Mutable flag held on the model rather than set through the constructor; it starts false.
     */
    var dialogIsShowing = false

    /**
     * Delegates to equals, so the result depends entirely on how equality is defined for this
     * type.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return this.equals(otherItem)
    }

    /**
     * Returns false when columnNames is null or empty. For example, null or [] give false and
     * ["Name"] gives true.
     */
    fun hasColumnNames(): Boolean {
        return ((columnNames?.isNotEmpty()) == true)
    }
}
