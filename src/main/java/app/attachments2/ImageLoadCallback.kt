/*
 * Ends a row's loading state when its image load reports back, and both outcomes stop the shimmer
 * through the Ref shared with the bind that created this callback. An error shows the error view
 * and sets hasError but leaves isLoading set. Completion clears both flags, which is what makes
 * the row respond to taps.
 */
package app.attachments2

import android.animation.ValueAnimator
import com.zennetec.mobilesky.databinding.ItemInputActionAttachmentBinding
import logging.Logger
import app.upload2.setVisible
import com.zennetec.sdk.ui.views.ImageLoadView
import kotlin.jvm.internal.Ref

class ImageLoadCallback(
    private val item: AttachmentItem,
    private val binding: ItemInputActionAttachmentBinding,
    private val shimmerAnimatorRef: Ref.ObjectRef<ValueAnimator?>
) : ImageLoadView.LoadListener {
    override fun onError(e: Exception?) {
        AttachmentViewHolderBinder.hideLoading(binding, shimmerAnimatorRef)
        binding.errorView.setVisible()
        item.hasError = true
        Logger.AppLogger.error("nowImageView onFailed. item.imageUri = ${item.imageUri}, item.attachmentsDataFromBackend.attachmentUrl = ${item.attachmentsDataFromBackend?.attachmentUrl}")
    }

    override fun onComplete() {
        Logger.AppLogger.debug("nowImageView onComplete. item.imageUri = ${item.imageUri}, item.attachmentsDataFromBackend.attachmentUrl = ${item.attachmentsDataFromBackend?.attachmentUrl}")
        AttachmentViewHolderBinder.hideLoading(binding, shimmerAnimatorRef)
        item.hasError = false
        item.isLoading = false
    }
}
