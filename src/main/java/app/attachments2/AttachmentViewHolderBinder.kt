/*
 * Binds one attachment row: it titles the row by position, puts it into a loading state with a
 * theme-coloured shimmer, loads the image and wires the delete and open clicks. ImageLoadCallback
 * ends the loading by calling hideLoading with the per-bind Ref that holds the animator. Backend
 * items load their URL through the offline loader and show no delete icon, while local items load
 * their Uri. A tap on a loaded item either opens the backend URL or copies the local image to a
 * file and reports its path.
 */
package app.attachments2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.zennetec.mobilesky.databinding.ItemInputActionAttachmentBinding
import app.res.R
import app.state.ThemeColors
import app.upload2.setGone
import app.upload2.setVisible
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.sdk.rest.models.general.UrlModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class AttachmentViewHolderBinder(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDarkThemeLiveData: LiveData<Boolean>,
    private val inputActionAttachmentCache: InputActionAttachmentCache,
    private val inputActionAttachmentAccessibility: AttachmentAccessibility,
    private val offlineAttachmentUtils: OfflineImageLoader,
) {

    fun bind(
        binding: ItemInputActionAttachmentBinding,
        item: AttachmentItem,
        listener: AttachmentListener,
        lifecycleOwner: LifecycleOwner
    ) {
        // A new holder is made on each bind, and the animator it ends up holding is shared with
        // this bind's callback, so only that animation gets stopped.
        val shimmerAnimatorRef = Ref.ObjectRef<ValueAnimator?>()

        binding.titleText.text = binding.root.context.resources.getString(R.string.attachment_management_attachment_item, item.position.toString())

        binding.setThemeColors(themeColorsLiveData)
        binding.setIsDarkTheme(isDarkThemeLiveData)
        val nowImageViewCallback = ImageLoadCallback(item, binding, shimmerAnimatorRef)
        // Despite its name, this puts the row into the loading state: error view hidden, isLoading
        // true, hasError false and the shimmer running.
        showError(binding, item, this, shimmerAnimatorRef)

        if (item.attachmentsDataFromBackend != null) {
            offlineAttachmentUtils?.loadImageWithListener(binding.imageView, nowImageViewCallback, UrlModel(item.attachmentsDataFromBackend.attachmentUrl))
        } else {
            // The listener is set before loadUri so that the load's result reaches this bind's
            // callback.
            binding.imageView.setLoadListener(nowImageViewCallback)
            binding.imageView.loadUri(item.imageUri)
        }

        // Only items without backend data get a delete icon.
        binding.deleteIcon.visibility = if (item.attachmentsDataFromBackend == null) View.VISIBLE else View.GONE

        binding.deleteIcon.setOnClickListener { onDeleteClicked(listener, item, it) }

        binding.imageView.setOnClickListener { onItemClicked(item, lifecycleOwner, listener, this, it) }

        inputActionAttachmentAccessibility.applyAccessibility(binding, item.position)
    }

    companion object {
        private fun stopAnimation(shimmerAnimatorRef: Ref.ObjectRef<ValueAnimator?>) {
            // end() runs before the listeners are removed, and the Ref is then cleared, so a
            // second call for the same bind does nothing.
            shimmerAnimatorRef.element?.let {
                it.end()
                it.removeAllUpdateListeners()
            }
            shimmerAnimatorRef.element = null
        }

        private fun onDeleteClicked(listener: AttachmentListener, item: AttachmentItem, view: View) {
            listener.onDeleteRequested(item)
        }

        private fun onItemClicked(
            item: AttachmentItem,
            lifecycleOwner: LifecycleOwner,
            listener: AttachmentListener,
            viewHolder: AttachmentViewHolderBinder,
            view: View
        ) {
            // Taps are ignored until ImageLoadCallback.onComplete clears both flags; after
            // onError, hasError stays true, so a failed row ignores taps until it is bound again.
            if (item.isLoading || item.hasError) return
            lifecycleOwner.lifecycleScope.launch {
                if (item.attachmentsDataFromBackend != null) {
                    listener.onOpenUrl(UrlModel(item.attachmentsDataFromBackend.attachmentUrl))
                } else {
                    // The cache copies the local Uri to a file inside the owner's lifecycle scope,
                    // and on success only the file's absolute path is passed on.
                    viewHolder.inputActionAttachmentCache.getFileFromImageUri(item.imageUri)
                        .onSuccess { file ->
                            val path = file.absolutePath
                            listener.onFileSaved(path)
                        }
                        .onFailure { error ->
                            // Failures are not surfaced from here
                            when (error) {
                                AttachmentState.AttachmentError.CouldNotCopyFile -> {
                                }
                                AttachmentState.AttachmentError.MissingContext -> {
                                }
                                else -> {
                                }
                            }
                        }
                }
            }
        }

        private fun showError(
            binding: ItemInputActionAttachmentBinding,
            item: AttachmentItem,
            viewHolder: AttachmentViewHolderBinder,
            shimmerAnimatorRef: Ref.ObjectRef<ValueAnimator?>
        ) {
            binding.errorView.setGone()
            item.isLoading = true
            item.hasError = false
            binding.shimmerView.setVisible()
            startShimmer(viewHolder, shimmerAnimatorRef, binding)

        }

        private fun hideShimmer(
            binding: ItemInputActionAttachmentBinding,
            shimmerAnimatorRef: Ref.ObjectRef<ValueAnimator?>,
        ) {
            stopAnimation(shimmerAnimatorRef)
            binding.shimmerView.setGone()
        }

        // Called by ImageLoadCallback
        fun hideLoading(
            binding: ItemInputActionAttachmentBinding,
            shimmerAnimatorRef: Ref.ObjectRef<ValueAnimator?>
        ) {
            hideShimmer(binding, shimmerAnimatorRef)
        }

        private fun startShimmer(
            viewHolder: AttachmentViewHolderBinder,
            shimmerAnimatorRef: Ref.ObjectRef<ValueAnimator?>,
            binding: ItemInputActionAttachmentBinding
        ) {
            // Colours come from the current theme value; if no theme has been set yet, no
            // animation is started.
            (binding.shimmerView.tag as? ValueAnimator)?.let {
                // A recycled view may still carry the animator from its previous bind in its tag,
                // and that animator is stopped first because its Ref is no longer reachable.
                it.removeAllUpdateListeners()
                it.end()
            }
            val colors = viewHolder.themeColorsLiveData.value ?: return
            shimmerAnimatorRef.element =
                ValueAnimator.ofObject(ArgbEvaluator(), colors.shimmerStartColor, colors.shimmerEndColor)?.apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    addUpdateListener { animator -> updateShimmerColor(binding, animator) }
                    start()
                }
            // Stored in the tag so the next bind on this view can find and stop it.
            binding.shimmerView.tag = shimmerAnimatorRef.element
        }

        private fun updateShimmerColor(binding: ItemInputActionAttachmentBinding, animator: ValueAnimator) {
            // ArgbEvaluator yields packed ARGB ints, so the cast holds.
            val color = animator.animatedValue as Int
            binding.shimmerView.setBackgroundColor(color)
        }
    }
}
