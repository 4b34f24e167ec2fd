/*
 * Tracks a multi-message selection that a long click starts, and drives the action bar from it.
 * Selection lives in a map keyed by feedback id and is mirrored into per-id StateFlows that the UI
 * can collect. Every change refreshes the chat and invalidates the options menu, so
 * onCreateOptionsMenu shows a close icon with copy and thumb items while anything is selected.
 * Copy, home and thumb feedback end the selection through reset.
 */
package com.zennetec.nowchat.ui.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.FeedbackState
import com.zennetec.nowchat.utilities.ClipboardHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@NowChatScope
class LongClickMenuManager(
    private val clipboardConversationStringBuilder: ClipboardConversationStringBuilder,
    private val clipboardHandler: ClipboardHandler,
    private val chatRepo: ChatRepo,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val feedbackUiHandler: FeedbackUIHandler
){

    companion object {
        /**
         * Looking this up in Compose without a provided manager fails at once with an error
         * instead of falling back to a default.
         */
        val LocalLongClickMenuManagerSupplier: ProvidableCompositionLocal<LongClickMenuManager> = compositionLocalOf {
            error("No LongClickMenuManager provided")
        }
    }

    
    /**
     * Its emptiness is what isLongClickActive reports. Because mutableMapOf keeps insertion order,
     * firstOrNull returns the earliest selected item.
     */
    private val selectedMessages = mutableMapOf<FeedbackId, FeedbackItem>()
    /**
     * Holds one flow per id ever requested through selectedMessageFlow. Entries are never removed,
     * and toggleClick updates only flows that already exist.
     */
    private val stateFlows
        = mutableMapOf<FeedbackId, MutableStateFlow<Boolean>>()

    private val coroutineScope = CoroutineScope(coroutineDispatcher)


    fun isSelected(feedbackItem: FeedbackItem) = selectedMessages.keys.contains(feedbackItem.feedbackId)

    /**
     * Overload for when only the id is at hand, as when selectedMessageFlow first creates a flow.
     */
    fun isSelected(feedbackId: Any) = selectedMessages.keys.contains(feedbackId)

    private fun handleThumbClicked(
        context: Context,
        feedbackType: FeedbackType
    ) {
        // Feedback applies only when exactly one item is selected and its state is
        // FeedbackEnabled. Otherwise the click is ignored and the selection kept.
        if (!isShowFeedbackActive()) return
        val item = selectedMessages.values.firstOrNull() ?: return
        feedbackUiHandler.handleThumbClicked(feedbackType, item)
        // Ends the selection but skips the chat refresh; only the menu is invalidated.
        reset(context, false)
    }
    
    private fun isShowFeedbackActive() =
        selectedMessages.size == 1
            && selectedMessages.values.firstOrNull()?.feedbackState is FeedbackState.FeedbackEnabled

    /**
     * Invalidating the options menu makes the framework call onCreateOptionsMenu again, so the bar
     * follows the selection. Contexts that are not an AppCompatActivity get no menu refresh.
     */
    private fun refreshUi(activity: Context, triggerMessageRefresh: Boolean) {
        if (triggerMessageRefresh) {
            chatRepo.triggerRefreshUi()
        }
        (activity as? AppCompatActivity)?.invalidateOptionsMenu()
    }

    private fun toggleClick(feedbackItem: FeedbackItem) {
        if (isSelected(feedbackItem)) {
            selectedMessages.remove(feedbackItem.feedbackId)
            stateFlows[feedbackItem.feedbackId]?.value = false
        } else {
            // An item with a null feedbackId cannot be selected, so the toggle does nothing for
            // it, though callers still refresh the UI.
            feedbackItem.feedbackId?.let { id ->
                selectedMessages[id] = feedbackItem
                stateFlows[id]?.value = true
            }
        }
    }

    fun isLongClickActive() = selectedMessages.isNotEmpty()
    
    /**
     * Returns true when selection mode consumed the click. It returns false so the caller handles
     * an ordinary click.
     */
    fun onClicked(
        activity: Context,
        feedbackItem: FeedbackItem,
        triggerMessageRefresh: Boolean = true
    ) = if (isLongClickActive()) {
        toggleClick(feedbackItem)
        refreshUi(activity, triggerMessageRefresh)
        true
    } else {
        false
    }

    fun onCreateOptionsMenu(
        activity: AppCompatActivity,
        menu: Menu,
        defaultUpIcon: Drawable?,
        closeIcon: Drawable?
    ): Boolean {
        // Without a support action bar, nothing changes and no menu is shown.
        val supportActionBar = activity.supportActionBar ?: return false
        return if (isLongClickActive()) {
            supportActionBar.setHomeAsUpIndicator(closeIcon)
            activity.menuInflater.inflate(R.menu.chat_activity_selected_menu, menu)
            // Thumb icons get the first selected item and whether single-item feedback is
            // possible.
            feedbackUiHandler.updateThumbIcons(
                menu,
                activity,
                selectedMessages.values.firstOrNull(),  // may be null
                isShowFeedbackActive()
            )
            true
        } else {
            supportActionBar.setHomeAsUpIndicator(defaultUpIcon)
            false
        }
    }

    /**
     * Only items with text to copy can be selected, and a long click on an already selected item
     * removes it. Other items return false and are left alone.
     */
    fun onLongClicked(
        activity: Context,
        feedbackItem: FeedbackItem,
        triggerMessageRefresh: Boolean = true
    ): Boolean =
        if (feedbackItem.stringRepresentation != null) {
            toggleClick(feedbackItem)
            refreshUi(activity, triggerMessageRefresh)
            true
        } else {
            false
        }

    fun onOptionsItemSelected(activity: AppCompatActivity, item: MenuItem): Boolean {
        when (item.itemId) {
            // Home ends selection mode when it is active. Otherwise it returns false and falls
            // through to the default up handling.
            android.R.id.home -> if (isLongClickActive()) reset(activity) else return false
            R.id.copy_menu_item ->
                coroutineScope.launch {
                    val s = clipboardConversationStringBuilder.buildString(selectedMessages)
                    clipboardHandler.addTextToClipboard(s)
                    // Reset runs only after the text is on the clipboard, since buildString reads
                    // the selection map.
                    reset(activity)
                }
            R.id.thumbs_up_menu_item ->
                handleThumbClicked(activity, FeedbackType.Accepted)
            R.id.thumbs_down_menu_item ->
                handleThumbClicked(activity, FeedbackType.Rejected)
            else -> return false
        }
        // Every matched menu item counts as handled, even when a thumb click was ignored.
        return true
    }

    fun reset(context: Context, triggerMessageRefresh: Boolean = true) {
        selectedMessages.clear()
        // Flows are set to false rather than removed, so collectors keep the same flow for later
        // selections.
        stateFlows.forEach { (_, flow) ->
            flow.value = false
        }
        refreshUi(context, triggerMessageRefresh)
    }

    /**
     * A new flow starts from the id's current selection, and later calls for that id return the
     * same flow.
     */
    fun selectedMessageFlow(feedbackId: FeedbackId): StateFlow<Boolean> =
        stateFlows.getOrPut(feedbackId) {
            MutableStateFlow(isSelected(feedbackId))
        }

}
