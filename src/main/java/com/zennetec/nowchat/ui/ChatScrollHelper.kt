/*
 * Keeps a chat RecyclerView pinned to its newest item, which is at adapter position 0. When a new
 * reply follows a client message, it instead scrolls so that message sits at the top of the list.
 * bind must run first: it stores the view, the layout manager and the view model that the other
 * methods read, and it turns each broadcaster event into a scrollToBottom call. scrollToBottom
 * posts delayed work on the RecyclerView and then chooses one of three moves: snap to the
 * utterance top, jump without animation, or smooth scroll. It scrolls only while lockedToBottom is
 * true; forcing sets that flag and snapping to an utterance top clears it.
 */
package com.zennetec.nowchat.ui

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import com.zennetec.nowchat.ui.models.SpinnerViewModel
import com.zennetec.nowchat.ui.models.StreamingResponseViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

class ChatScrollHelper(
    private val scrollToBottomBroadcaster: ScrollToBottomBroadcaster
) {

    /**
     * Millisecond delays for View.postDelayed; bypassDelay picks SHORT for the outer check and
     * NONE for the scroll itself.
     */
    enum class Delay(val valueMs: Long) {
        NONE(0),
        SHORT(50),
        LONG(200)
    }

    /**
     * While false, scrollToBottom does nothing unless forceToBottom is passed.
     */
    internal var lockedToBottom: Boolean = true

    /**
     * Newest-item types that never count as a reply worth showing from its top.
     */
    private val viewModelTypesToIgnore: List<KClass<out InlineViewModel>> = listOf(
        SeparatorViewModel::class,
        SpinnerViewModel::class,
        TypingIndicatorViewModel::class,
        StreamingResponseViewModel::class
    )

    private var layoutManager: LinearLayoutManager? = null
    private var chatAndroidViewModel: ChatAndroidViewModel? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Before bind, recyclerView is null and the runnable is dropped.
     */
    private fun runDelayed(runnable: Runnable, delay: Delay = Delay.LONG) {
        recyclerView?.postDelayed(runnable, delay.valueMs)
    }

    internal fun scrollToBottom(forceToBottom: Boolean = false, bypassDelay: Boolean = false) {
        // Returns without scrolling when unbound or when the list has no value yet.
        val viewModelList = chatAndroidViewModel?.viewModelListLiveData?.value ?: return
        NowChatLog.v("ScrollToBottom - force: $forceToBottom; locked: $lockedToBottom")

        if (forceToBottom) lockedToBottom = true
        runDelayed({
            val lastViewModel = viewModelList.getOrNull(0)
            val secondLastViewModel = viewModelList.getOrNull(1)
            val thirdLastViewModel = viewModelList.getOrNull(2)

            NowChatLog.v(
                "ScrollToBottom - last item: ${lastViewModel}; second item: $secondLastViewModel; first visible: ${layoutManager?.findFirstCompletelyVisibleItemPosition()}"
            )

            // For example, in [reply, client message, ...] the client message at position 1 is
            // snapped to the top; in [hidden item, reply, client message] the client message is at
            // position 2.
            val shouldScrollToTopOfUtterance = lastViewModel != null &&
                secondLastViewModel is ClientMessageViewModel &&
                lastViewModel::class !in viewModelTypesToIgnore
            // A hidden last item shifts the utterance one position further up
            val threeLastItems = lastViewModel != null && lastViewModel.isHidden &&
                thirdLastViewModel is ClientMessageViewModel && secondLastViewModel != null &&
                secondLastViewModel::class !in viewModelTypesToIgnore

            // This is skipped when position 0 is already fully visible, because the whole reply
            // fits on screen. Clearing the lock afterwards keeps later events from pulling the
            // view away from the top of the utterance.
            if (lockedToBottom && !forceToBottom && lastViewModel != null && (shouldScrollToTopOfUtterance || threeLastItems)
                && layoutManager?.findFirstCompletelyVisibleItemPosition() != 0) {
                NowChatLog.v("Scrolling to top of utterance - last item is a ${lastViewModel.javaClass.name}")
                runDelayed(
                    {
                        smoothScrollToPositionTop(if (threeLastItems) 2 else 1)
                    },
                    if (bypassDelay) Delay.NONE else Delay.LONG
                )
                lockedToBottom = false
            } else {
                if (lockedToBottom) {
                    val firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    val canScrollVertically = recyclerView?.canScrollVertically(1) ?: false
                    NowChatLog.v(
                        "Scroll to bottom? firstVisible: $firstVisibleItemPosition; canScrollVertically: $canScrollVertically"
                    )
                    // Scrolls only if content remains below or the newest item is not fully
                    // visible; a null position means there is no layout manager.
                    if (canScrollVertically || (firstVisibleItemPosition == null) || (firstVisibleItemPosition != 0)) {
                        NowChatLog.v("Scrolling to bottom; first fully visible item is at position $firstVisibleItemPosition")
                        // The view jumps instantly when no item is fully visible, when it is
                        // already near the bottom (position 0 to 2), or when the call is forced or
                        // bypasses the delay. Otherwise it smooth scrolls.
                        if (
                            (firstVisibleItemPosition == RecyclerView.NO_POSITION)
                            || ((firstVisibleItemPosition in 0..2) || forceToBottom || bypassDelay)
                        ) {
                            runDelayed(
                                {
                                    layoutManager?.scrollToPositionWithOffset(0, 5000)
                                },
                                if (bypassDelay) Delay.NONE else Delay.LONG
                            )
                        } else {
                            runDelayed({
                                recyclerView?.smoothScrollToPosition(0)
                            })
                        }
                    }
                }
            }
        }, if (bypassDelay) Delay.SHORT else Delay.LONG)
    }

    /**
     * SNAP_TO_START aligns the top of the target with the top of the list, unlike
     * RecyclerView.smoothScrollToPosition.
     */
    private fun smoothScrollToPositionTop(position: Int) {
        recyclerView?.apply {
            val smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }.apply {
                targetPosition = position
            }
            this@ChatScrollHelper.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Collection runs in the view tree owner's lifecycleScope, so it stops when that owner is
     * destroyed. If no owner is found, no events are collected. Each call to bind starts another
     * collector.
     */
    internal fun bind(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, chatAndroidViewModel: ChatAndroidViewModel) {
        this.recyclerView = recyclerView
        this.layoutManager = layoutManager
        this.chatAndroidViewModel = chatAndroidViewModel
        recyclerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            scrollToBottomBroadcaster.scrollToBottomFlow.collect {
                scrollToBottom()
            }
        }
    }

    /**
     * True when nothing can scroll further down or when position 0 is fully visible.
     */
    internal fun isScrolledToBottom(): Boolean {
        return recyclerView?.canScrollVertically(1) == false || layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
    }
}
