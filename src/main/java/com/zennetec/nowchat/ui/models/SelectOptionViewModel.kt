/*
 * Base class for picker messages. It passes the prompt on as accessibility text, and it counts two
 * pickers as looking the same when both their prompt and their option list match.
 */
package com.zennetec.nowchat.ui.models

/**
 * A message that asks the user to pick among [initialOptions].
 */
abstract class SelectOptionViewModel(
    id: Id,
    senderName: String?,
    alignment: Alignment = Alignment.START,
    avatarPath: String?,
    val message: String,
    val initialOptions: List<Option<*>>,
) : InlineViewModel(
    id = id,
    alignment = alignment,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = message,
) {
    /**
     * Options compare by data-class equality, and `selected` is a constructor field, so toggling
     * one option makes the two lists differ. Any InlineViewModel that is not a
     * SelectOptionViewModel gives false.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is SelectOptionViewModel && otherItem.message == message && otherItem.initialOptions == initialOptions
}
