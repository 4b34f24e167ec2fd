/*
 * Defines the values an attachment screen works with: load states that carry each input's
 * attachments, one-off effects for failures, and Throwable errors that travel inside Result
 * failures. ReadyState maps a string key to its Input and the rows shown for it.
 */
package app.attachments2

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

sealed class AttachmentState {
    sealed class AttachmentLoadState : AttachmentState() {
        data object InitialState: AttachmentState.AttachmentLoadState() {
            override fun toString(): String = "Initial"
        }

        data class ReadyState(
            val keyToInputAttachmentsMap: HashMap<String, Pair<Input, List<AttachmentItem>>>,
        ): AttachmentState.AttachmentLoadState() {
            // Identity-based equality
            override fun equals(other: Any?): Boolean = super.equals(other)

            /**
             * Matches the identity equals, so a new ReadyState is never equal to an earlier one
             * even when the maps are equal, while the same instance emitted again is.
             */
            override fun hashCode(): Int = super.hashCode()

            override fun toString(): String = "Ready(keyToInputAttachmentsMap=$keyToInputAttachmentsMap)"
        }
    }

    sealed class AttachmentEffect : AttachmentState() {
        data object ShowCouldNotGetCameraCapture : AttachmentState.AttachmentEffect()
        data object ShowCouldNotGetGalleryImage : AttachmentState.AttachmentEffect()

        data object ShowCouldNotDeleteAttachment : AttachmentState.AttachmentEffect()

        /**
         * Effects come in three families, for initialize, gallery picking and camera capture, and
         * each family is split by whether the input, its name or its id was missing.
         */
        data object MissingInputForInitialize : AttachmentState.AttachmentEffect()
        data object MissingInputNameForInitialize : AttachmentState.AttachmentEffect()
        data object MissingInputIdForInitialize : AttachmentState.AttachmentEffect()

        data object MissingInputForGalleryImagePicker : AttachmentState.AttachmentEffect()
        data object MissingInputNameForGalleryImagePicker : AttachmentState.AttachmentEffect()
        data object MissingInputIdForGalleryImagePicker : AttachmentState.AttachmentEffect()

        data object MissingInputForCameraCapture : AttachmentState.AttachmentEffect()
        data object MissingInputNameForCameraCapture : AttachmentState.AttachmentEffect()
        data object MissingInputIdForCameraCapture : AttachmentState.AttachmentEffect()
    }

    /**
     * Extending Throwable lets these objects serve as Result failures; the binder matches
     * CouldNotCopyFile and MissingContext from getFileFromImageUri this way.
     */
    sealed class AttachmentError : Throwable() {
        data object MissingContext : AttachmentState.AttachmentError()

        data object MissingAttachmentParameterAction : AttachmentState.AttachmentError()

        data object CouldNotCopyFile : AttachmentState.AttachmentError()

        data object MissingInputNamePositions : AttachmentState.AttachmentError()
    }
}
