/*
 * Binds one descriptive image input into a list row: it sets the label's visibility, sizes and
 * scales the image, loads it from a URL and opens a full-screen preview when the image is tapped.
 * While a load is pending, a colour-pulsing placeholder runs on a ValueAnimator held in a field.
 * Each bind ends any earlier animator first, and the load listener's success or error callback
 * stops it again. showError switches between two cards: `card` for a missing or failed image,
 * `secondCard` once loading completes. A ShimmerAffectedInputBinder is built once per holder,
 * receives each bound value and drives a separate shimmer for inputs the view model reports as
 * affected.
 */
package app.parameter.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding2.DescriptiveElementBinding2
import app.di.factories.InputValue
import app.res.OfflineModeManager
import app.res.ResourceIds
import app.res.ResourceIdsExtra
import app.state.ThemeColors
import app.upload2.ViewUtils
import app.upload2.setGone
import app.upload2.setVisible
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.ImageLoadView
import logging.Logger2

/**
 * The holder is reused across rows, so bind sets every view property it depends on again.
 * viewModel may be null; the shimmer helper then watches a fresh MutableLiveData that never emits,
 * so its shimmer stays hidden.
 */
class ImageInputViewHolder(
    val imageBinding: DescriptiveElementBinding2,
    private val viewModel: ParameterViewModel?,
    private val mainThreadHandler: Handler,
    private val offlineModeTracker: OfflineModeManager,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDark: LiveData<Boolean>
) : BaseInputViewHolder(imageBinding) {

    companion object

    /**
     * Holds the placeholder pulse only while a load runs. It is null when no load is pending or
     * when no theme colors were available.
     */
    private var animator: ValueAnimator? = null

    /**
     * This holder is passed as the LifecycleOwner, so the helper's observers follow the holder's
     * lifecycle rather than any single bind.
     */
    private val shimmerHelper = ShimmerAffectedInputBinder<DescriptiveElement>(
        shimmerView = imageBinding.shimmerView,
        offlineModeTracker = offlineModeTracker,
        themeColorsLiveData = themeColorsLiveData,
        affectedInputsLiveData = viewModel?.getAffectedInputs() ?: MutableLiveData(),
        lifecycleOwner = this,
        binding = imageBinding
    )

    override fun bind(
        inputValue: InputValue<DescriptiveElement>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {

        // The value is pushed first so the helper re-evaluates shimmer visibility for this element
        // before the binding variables below read it.
        shimmerHelper.setInputValue(inputValue)
        val inputElement = inputValue.inputElement
        // Any value that is not a String, including null, counts as no image and goes to the error
        // branch below.
        val image = inputValue.value as? String
        imageBinding.apply {
            descriptiveElement = inputElement
            colorState = shimmerHelper
            isSelected = offlineModeTracker.isOffline
            // The input is editable only when attributes exist and inline is explicitly false;
            // null attributes or a null inline make it read-only.
            val isInputEditable = inputValue.inputElement.attributes?.inline == false
            if(isInputEditable)
                requestFocusIfMatched(inputValue.inputElement,viewModel, mainThreadHandler)

            isEnabled = isInputEditable

           isChecked = isInputAloneInPage
            valueView.visibility = if (inputElement.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            liveItem = themeColorsLiveData
            liveVisibility = isDark
            imageView.setPlaceholder(ResourceIdsExtra.imagePlaceholder)
            imageView.setErrorDrawable(ResourceIdsExtra.imagePlaceholder)
            imageView.setCornerRadius(root.context.resources.getDimension(ResourceIds.imageCornerRadius).toInt())
            // mediaHeight is treated as dp and converted to pixels for both layout params and
            // setDimensions.
            inputElement.attributes?.mediaHeight?.let { height ->
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtils.dpToPx(root.context, height.toFloat())
                )
                // Both views get the same params object, so the image and its placeholder share
                // one height. For instance, a mediaHeight of 200 on a 2.0-density screen gives 400
                // px. With no mediaHeight, the views keep the layout params they already had.
                imageView.layoutParams = params
                loadingAnimationView.layoutParams = params
                imageView.setDimensions(FrameLayout.LayoutParams.MATCH_PARENT, params.height)
            }

            applyScaling(inputElement.attributes?.scaling)

            inputElement.attributes?.alternativeText?.let {
                imageView.contentDescription = it
            }

            // Ends any animator left from a previous bind and hides the placeholder before
            // choosing the branch below.
            stopLoadingAnimation()
            // For a null or empty value, no load is requested and the error card is shown straight
            // away.
            if (image.isNullOrEmpty()) {
                loadingAnimationView.setGone()
                showError(true)
            } else {
                // The previous animator has been ended above, so a rebind before load completion
                // does not leave the old animator running.
                startLoadingAnimation()
                imageView.loadUrl(UrlModel(image))
            }

            (rowLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                if (inputElement.attributes?.mergeWithNextUIElement == true) {
                    // Merged elements sit flush against the next element. Margins only change when
                    // rowLayout's params are MarginLayoutParams.
                    params.setMargins(0, 0, 0, 0)
                } else {
                    params.setMargins(
                        0,
                        0,
                        0,
                        root.resources.getDimension(ResourceIds.inputBottomMargin).toInt()
                    )
                }
            }

            // The listener is replaced on every bind, so callbacks act on this holder's current
            // views.
            imageView.setLoadListener(object : ImageLoadView.LoadListener{
                override fun onError(e: Exception?) {
                    // The height drops to the error dimension, which replaces any mediaHeight
                    // height. When mediaHeight was set, this params object is shared with
                    // loadingAnimationView, so that view's height changes too.
                    imageBinding.imageView.layoutParams.height = imageBinding.root.resources.getDimension(ResourceIds.imageErrorHeight)
                        .toInt()
                    showError(true)
                    stopLoadingAnimation()
                    Logger2.d("Failed to load input image ${e?.message}")
                }

               override fun onComplete() {
                    showError(false)
                    stopLoadingAnimation()
                    Logger2.info("input image loaded successfully")
                }
            })


            // The click captures this bind's image value, not a later one.
            imageView.setOnClickListener {
                openPreview(image)
            }
            // Applies the binding variables set above now, instead of waiting for the next frame.
            executePendingBindings()
        }
    }

    private fun openPreview(image: String?) {
        // Only null is skipped; an empty string still starts the preview.
        image?.let { imageUrl ->
            PreviewMediaActivity.start(
                imageBinding.root.context,
                UrlModel(imageUrl),
                PreviewMediaActivity.MediaType.IMAGE
            )
        }
    }

    /**
     * Matching is case-insensitive, so "FIT" and "Fit" both give FIT_CENTER. Any other value,
     * including null, crops the image with the face-crop transformation.
     */
    private fun applyScaling(scaling: String?) {
        when (scaling?.lowercase()) {
            "fit" -> {
                imageBinding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageBinding.imageView.setTransformation(ImageLoadView.ImageTransformation.FIT_CENTER)
            }
            else -> {
                imageBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageBinding.imageView.setTransformation(ImageLoadView.ImageTransformation.FACE_CROP)
            }
        }
    }


    /**
     * The placeholder is made visible even when no colors exist, in which case it stays static.
     */
    private fun startLoadingAnimation() {
        imageBinding.loadingAnimationView.setVisible()
        // Uses the constructor's theme LiveData, not the one passed to bind; with no theme colors
        // yet, no animation is started.
        val colors = themeColorsLiveData.value ?: return
        // Goes from the start color to the end color in 1000 ms, then back again, and repeats
        // until ended.
        animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            colors.shimmerStartColor,
            colors.shimmerEndColor
        ).apply {
           apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener { animator ->
                    imageBinding.loadingAnimationView.setCardBackgroundColor(animator.animatedValue as Int)
                }
                start()
            }
        }
    }

    /**
     * Can be called when no animator exists. Setting the field to null lets the next load create a
     * fresh animator.
     */
    private fun stopLoadingAnimation() {
        imageBinding.loadingAnimationView.setGone()
        animator?.apply {
            end()
            removeAllUpdateListeners()
        }
        animator = null
    }

    private fun showError(isError: Boolean) {
        if(isError) {
            imageBinding.secondCard.visibility = View.GONE
            imageBinding.card.visibility = View.VISIBLE
        } else {
            imageBinding.secondCard.visibility = View.VISIBLE
            imageBinding.card.visibility = View.GONE
        }

    }
}
