/*
 * Handles thumbs-up and thumbs-down taps on chat messages and draws the matching menu icons. A tap
 * works out the new feedback type in the companion helpers, then a coroutine saves it to the
 * stored conversation item, posts it to the feedback service and publishes a success flag on
 * feedbackResultObservable. A failed post puts the item's earlier state back, and a successful one
 * sends an analytics event. updateThumbIcons reads the same per-item or per-card type through
 * getFeedbackType, so the icons match what was stored.
 */
package com.zennetec.nowchat.ui.menu.feedback

import android.content.Context
import android.content.res.Resources
import android.view.Menu
import androidx.core.content.res.ResourcesCompat
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.ui.menu.CarouselFeedbackItem
import com.zennetec.nowchat.ui.menu.FeedbackItem
import com.zennetec.nowchat.ui.models.FeedbackState
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@NowChatScope
class FeedbackUIHandler(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val feedbackService: FeedbackService,
    private val chatRepo: ChatRepo,
    private val guestSessionId: Provider<String>,
    private val resources: Resources,
    private val nowChat: NowChat,
) {
    /**
     * Each tap's work is launched here, so saving, posting and emitting the result run on the
     * injected dispatcher.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher)
    /**
     * A PublishSubject holds no past values, so a subscriber sees only results emitted after it
     * subscribes.
     */
    private val feedbackResultPublishSubject: PublishSubject<FeedbackResult> = PublishSubject.create()
    data class FeedbackResult(
        val isSuccessful: Boolean,
    )

    val feedbackResultObservable: Observable<FeedbackResult> = feedbackResultPublishSubject

    internal fun handleThumbClicked(
        feedbackType: FeedbackType,
        feedbackItem: FeedbackItem,
    ) {
        // An item without a message id has nothing to key the update or the post on, so the tap is
        // dropped.
        val messageId = feedbackItem.messageId ?: return
        // The state is captured from the on-screen item before any change, so it can be restored
        // if the post fails.
        val originalFeedbackState = feedbackItem.feedbackState
        val originalFeedbackType = calculateOldFeedbackType(feedbackItem, feedbackType)
        // This makes the buttons toggle. With Accepted stored and Accepted tapped, the original
        // type is Accepted, so the final type is Ignored. Tapping Rejected instead gives Rejected.
        val finalFeedbackType = calculateNewFeedbackType(originalFeedbackType, feedbackType)

        coroutineScope.launch {
            // If the repo has no such item, nothing is saved or posted and no result is emitted.
            val conversationItemInDb = chatRepo.getConversationItem(messageId) ?: return@launch
            val oldFeedbackStateInDb = conversationItemInDb.feedbackState
            val newFeedbackState =
                if (feedbackItem is CarouselFeedbackItem) {
                    // Carousel items keep one type per card index, so the update merges into the
                    // existing map instead of replacing it.
                    if (oldFeedbackStateInDb is FeedbackState.FeedbackMultiple) {
                        // Already has some card-index
                        val updatedFeedbackTypes =
                            oldFeedbackStateInDb.feedbackTypes.toMutableMap().apply {
                                // A null card index leaves the map unchanged, but the state is
                                // still copied and saved.
                                feedbackItem.cardIndex?.let { this[it] = finalFeedbackType }
                            }
                        oldFeedbackStateInDb.copy(feedbackTypes = updatedFeedbackTypes)
                    } else {
                        // It is first time a feedback operation happened on a card index
                        val feedbackTypes =
                            feedbackItem.cardIndex?.let { mapOf(it to finalFeedbackType) } ?: emptyMap()
                        FeedbackState.FeedbackMultiple(finalFeedbackType, feedbackTypes)
                    }
                } else {
                    // Non-carousel items hold a single type, which simply overwrites the old
                    // state.
                    FeedbackState.FeedbackSingle(finalFeedbackType)
                }
            conversationItemInDb.feedbackState = newFeedbackState
            // The state is saved before the network call, so the UI shows the choice at once.
            chatRepo.updateConversationItem(conversationItemInDb)
            val isPostFeedbackSuccess =
                try {
                    feedbackService.postFeedback(
                        messageId,
                        (feedbackItem as? CarouselFeedbackItem)?.cardIndex,
                        finalFeedbackType,
                        guestSessionId.get()
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that a cancelled coroutine stops rather than
                    // being reported as a failed post.
                    throw e
                } catch (e: Exception) {
                    NowChatLog.d("Post feedback failed: ${e.message}")
                    false
                }
            NowChatLog.d("Post feedback result: $isPostFeedbackSuccess")
            // A result is emitted for each post attempt, including ones that throw.
            feedbackResultPublishSubject.onNext(FeedbackResult(isPostFeedbackSuccess))
            if (isPostFeedbackSuccess.not()) {
                // The restored state is the one the UI item held when tapped, not the one read
                // from the repo inside this coroutine.
                conversationItemInDb.feedbackState = originalFeedbackState
                chatRepo.updateConversationItem(conversationItemInDb)
            } else {
                nowChat.nowChatCallback.trackAnalyticsEvent(
                    event = TrackEvent.VIRTUAL_AGENT_FEEDBACK_ACTION,
                    properties = mutableMapOf<TrackPropertyKeys, Any>().apply {
                        put(TrackPropertyKeys.MESSAGE_ID, messageId)
                        // This records the button that was tapped, so a toggle back to Ignored
                        // still reports the tapped type.
                        put(TrackPropertyKeys.FEEDBACK_STATE, feedbackType.name)
                        (feedbackItem as? CarouselFeedbackItem)?.cardIndex?.let { put(TrackPropertyKeys.CARD_INDEX, "$it") }
                    },
                )
            }
        }
    }

    internal fun updateThumbIcons(
        menu: Menu,
        context: Context,
        feedbackItem: FeedbackItem?,
        isButtonsVisible: Boolean
    ) {
        // If the thumbs-up item is missing, the method returns before the thumbs-down visibility
        // is set.
        val thumbsUp = menu.findItem(R.id.thumbs_up_menu_item) ?: return
        thumbsUp.isVisible = isButtonsVisible
        val thumbsDown = menu.findItem(R.id.thumbs_down_menu_item) ?: return
        thumbsDown.isVisible = isButtonsVisible

        // Hidden buttons keep their icons as they were.
        if (isButtonsVisible.not()) {
            return
        }
        feedbackItem ?: return
        val currentFeedbackType = getFeedbackType(feedbackItem)
        val (thumbsUpIcon, thumbsDownIcon) = getIcons(currentFeedbackType)
        thumbsUp.icon = ResourcesCompat.getDrawable(resources, thumbsUpIcon, null)
        thumbsDown.icon = ResourcesCompat.getDrawable(resources, thumbsDownIcon, null)
    }

    companion object {
        private val thumbsUpMap = mapOf(
            FeedbackType.Ignored to R.drawable.snowchat_ic_thumbs_up,
            FeedbackType.Accepted to R.drawable.snowchat_ic_thumbs_up_solid,
            FeedbackType.Rejected to R.drawable.snowchat_ic_thumbs_up,
        )
        /**
         * Only the chosen direction gets a solid icon, and Ignored shows both as outlines.
         */
        private val thumbsDownMap = mapOf(
            FeedbackType.Ignored to R.drawable.snowchat_ic_thumbs_down,
            FeedbackType.Accepted to R.drawable.snowchat_ic_thumbs_down,
            FeedbackType.Rejected to R.drawable.snowchat_ic_thumbs_down_solid,
        )

        // If the newFeedbackType is same as old then we will convert it to Ignored
        fun calculateNewFeedbackType(
            originalFeedbackType: FeedbackType,
            newFeedbackType: FeedbackType
        ): FeedbackType {
            return if (originalFeedbackType == newFeedbackType) FeedbackType.Ignored else newFeedbackType
        }

        /**
         * The current type counts only when the item's state is FeedbackEnabled and the tap is not
         * Ignored. Otherwise Ignored is used, so calculateNewFeedbackType returns the tapped type
         * unchanged.
         */
        fun calculateOldFeedbackType(
            feedbackItem: FeedbackItem,
            newFeedbackType: FeedbackType
        ): FeedbackType {
            return if (feedbackItem.feedbackState is FeedbackState.FeedbackEnabled && newFeedbackType != FeedbackType.Ignored) {
                getFeedbackType(feedbackItem)
            } else {
                FeedbackType.Ignored
            }
        }

        fun getFeedbackType(feedbackItem: FeedbackItem): FeedbackType {
            if (feedbackItem is CarouselFeedbackItem) {
                val feedbackTypes =
                    (feedbackItem.feedbackState as? FeedbackState.FeedbackMultiple)
                        ?.feedbackTypes
                        ?: emptyMap()
                // A card with no entry in the map, or an item with no card index, reads as
                // Ignored.
                return feedbackItem.cardIndex?.let { feedbackTypes[it] } ?: FeedbackType.Ignored
            } else {
                return (feedbackItem.feedbackState as? FeedbackState.FeedbackSingle)?.feedbackType
                    ?: FeedbackType.Ignored
            }
        }

        /**
         * A type missing from either map falls back to the outline icon for that button.
         */
        fun getIcons(feedbackType: FeedbackType): Pair<Int, Int> {
            return Pair<Int, Int>(
                thumbsUpMap[feedbackType] ?: R.drawable.snowchat_ic_thumbs_up,
                thumbsDownMap[feedbackType] ?: R.drawable.snowchat_ic_thumbs_down,
            )
        }
    }
}
