/*
 * Describes a loading-spinner row with a resource-based accessibility label, whose id pairs the
 * message id with one fixed constant.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class LoadingIndicatorViewModel(messageId: String) : InlineViewModel(
    Id(
        messageId,
        OTHER_ID
    ),
    accessibilityString = null,
    accessibilityStringRes = R.string.loading_content_description
) {

    override val controlClass: KClass<out InlineControl> get() {
        return LoadingIndicatorControl::class
    }

    /**
     * Always false, so a loading row never counts as visually equal to another, even an identical
     * one.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = false

    companion object {
        const val OTHER_ID = "loading_other_id"
    }
}
