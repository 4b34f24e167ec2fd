/*
 * Fills a card's views for one PointOfInterestItem and wires its clicks. The full and compact
 * layouts both go through one private routine and differ only in which frames they pass to it.
 * That routine rebuilds the generated view for the item's placeId, logs a generation failure
 * without stopping the bind, and tints the start frame from the current theme colors. It then
 * restarts a debounced click collection. Click jobs sit in one map shared by every card this
 * binder serves, so a rebind can find and cancel the job an earlier bind left on the same card.
 */
package indoormap.reservation.carousel

import android.content.res.ColorStateList
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.databinding2.CardBinding
import app.databinding2.CardLayoutBinding2
import app.indoormap.report.clicks
import app.state.ThemeColors
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import valrolix.SgvViewFactory

class PointOfInterestViewHolderBinder(
    private val mapMobileViewGenerator: SgvViewFactory,
    private val indoorMapLogger: MapEventHandler,
    private val themeColorsLiveData: LiveData<ThemeColors>,
) {

    /**
     * With weak keys, an entry disappears once its card view has been garbage collected.
     */
    private val clickJobs = WeakHashMap<CardView, Job>()

    fun bindItem(
        binding: CardLayoutBinding2,
        item: PointOfInterestItem,
        lifecycleOwner: LifecycleOwner,
        onClickListener: (PointOfInterestItem) -> Unit
    ) {
        binding.viewModel = themeColorsLiveData
        bindMobileView(
            item = item,
            mobileViewContainer = binding.endFrame,
            colorLayout = binding.startFrame,
            root = binding.cardView,
            lifecycleOwner = lifecycleOwner,
            onClickListener = onClickListener
        )
    }

    fun bindCompactItem(
        binding: CardBinding,
        item: PointOfInterestItem,
        lifecycleOwner: LifecycleOwner,
        onClickListener: (PointOfInterestItem) -> Unit
    ) {
        binding.status = themeColorsLiveData
        bindMobileView(
            item = item,
            mobileViewContainer = binding.rightFrame,
            colorLayout = binding.leftFrame,
            root = binding.cardView,
            lifecycleOwner = lifecycleOwner,
            onClickListener = onClickListener
        )
    }

    private fun bindMobileView(
        item: PointOfInterestItem,
        mobileViewContainer: FrameLayout,
        colorLayout: FrameLayout,
        root: CardView,
        lifecycleOwner: LifecycleOwner,
        onClickListener: (PointOfInterestItem) -> Unit
    ) {
        // The container is cleared first because a recycled holder still holds the previous item's
        // view, and without this the views would stack up.
        mobileViewContainer.removeAllViews()
        val context = mobileViewContainer.context

        val mobileView = mapMobileViewGenerator.createSgvView(context, item.placeId)

        // On failure nothing is added, so the container stays empty and the rest of the card still
        // binds.
        mobileView.onSuccess {
            mobileViewContainer.addView(it)
        }

        val mobileViewException = mobileView.exceptionOrNull()

        mobileViewException?.let {
            // non-fatal error
            indoorMapLogger.handle(IndoorMapLogEvent.SgvViewFailed(it))
        }

        // If the theme colors have no value yet, the tint is left alone, so a recycled card keeps
        // whatever tint it already had.
        themeColorsLiveData.value?.let {
            val colorState = with(it) {
                if (item.isSelected) ColorStateList.valueOf(selectedColor) else ColorStateList.valueOf(unselectedColor())
            }
            colorLayout.backgroundTintList = colorState
        }

        // A click emits only once 300 ms pass with no further clicks, so a quick burst invokes the
        // callback once. Every bind cancels the card's previous collection and starts a new one in
        // the lifecycle scope.
        clickJobs.remove(root)?.cancel()
        clickJobs[root] = root.clicks()
            .debounce(clickDebounce)
            .onEach { onClickListener.invoke(item) }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Measured in milliseconds: the quiet period debounce waits for before it passes a click
         * on.
         */
        private const val clickDebounce = 300L
    }
}
