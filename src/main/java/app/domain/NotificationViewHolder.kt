/*
 * Fills one swipeable notification row and wires its clicks and accessibility to a
 * PushClickListener. bind sets the data-binding variables and connects the two side labels to
 * delete and toggle read and the row body to open. It shows a relative sent time, builds a spoken
 * description, and installs an accessibility delegate that routes read, unread and delete to the
 * same listener calls.
 */
package app.domain

import android.os.Bundle
import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import app.databinding2.SwipeSectionBinding
import app.res.R2
import app.state.ThemeColors

import com.zennetec.mobilesky.utils.DateTimeUtils

class NotificationViewHolder(

    private val binding: SwipeSectionBinding,
    private val listener: PushClickListener?,
    private val themeColorsLiveData: LiveData<ThemeColors>,

    ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Adds a custom accessibility action with the given id and spoken label; removeAction builds
     * the same pair to drop one.
     */
    private fun addAction(action: Int, node: AccessibilityNodeInfoCompat, text: String) {
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(action, text))
    }

    private fun removeAction(action: Int, node: AccessibilityNodeInfoCompat, text: String) {
        node.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(action, text))
    }

    fun bind(item: NotificationListItem) {
        // Bind UI
        val notification = item.notification
        binding.section = notification
        binding.itemData = themeColorsLiveData
        val context = binding.root.context
        val pushNotification = notification.pushNotificationWrapper
        // A null request id becomes an empty string, so every callback receives a non-null id.
        val notificationId = pushNotification.mobileRequestId.orEmpty()

        binding.leftLabel.setOnClickListener { listener?.onDelete(notificationId) }

        binding.rightLabel.setOnClickListener { listener?.onToggleRead(notificationId) }

        // The divider is hidden only on the first row; bindingAdapterPosition is read once at bind
        // time.
        binding.swipeBackground.divider.visibility = if (bindingAdapterPosition == 0) View.GONE else View.VISIBLE

        // Open When Clicked
        binding.swipeBackground.container.setOnClickListener { listener?.onOpen(notificationId) }

        val notificationDate = pushNotification.sentOn.time
        val timeString = DateTimeUtils.getRelativeTimeString(context, notificationDate)

        binding.swipeBackground.title.text = timeString

        // content description
        val contentDescription = buildString {
            // Each part ends with a comma and a space, so an unread, non-critical message with no
            // labels reads as the unread label, the message, then the received label and time,
            // each followed by ", ".
            if(!pushNotification.isRead) {
                append(context.getString(R2.string.push_notification_unread_content_description) + ", ")
            }
            append(pushNotification.data.message + ", ")
            append(context.getString(R2.string.received) + " " + timeString + ", ")

            if(pushNotification.data.isCritical()) {
                append(context.getString(R2.string.critical) + ", ")
            }
            if(pushNotification.hasStatusLabel()) {
                append("${pushNotification.statusLabel}, ")
            }
            if(pushNotification.hasIdentifierLabel()) {
                append("${pushNotification.identifierLabel}, ")
            }
            if(pushNotification.hasDescriptionLabel()) {
                append("${pushNotification.descriptionLabel}, ")
            }
        }

        // delegate
        ViewCompat.setAccessibilityDelegate(binding.swipeBackground.container, object : AccessibilityDelegateCompat() {
            // Runs when the accessibility node is built; the delegate is replaced on every bind,
            // so it reflects the item bound last.
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.roleDescription = context.getString(R2.string.button)
                info.contentDescription = contentDescription
                // Only the action matching the current state is offered: a read item offers mark
                // unread, and an unread item offers mark read.
                if(pushNotification.isRead) {
                    removeAction(R2.id.markReadId, info, context.getString(R2.string.markRead))
                    addAction(R2.id.markUnreadId, info, context.getString(R2.string.markUnread))
                } else {
                    removeAction(R2.id.markUnreadId, info, context.getString(R2.string.markUnread))
                    addAction(R2.id.markReadId, info, context.getString(R2.string.markRead))
                }
                addAction(R2.id.deleteId, info, context.getString(R2.string.delete))
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                // Both read actions go to onToggleRead, so the listener flips the state rather
                // than being given a target; the action is reported as handled even with no
                // listener.
                return if(action ==  R2.id.markReadId || action == R2.id.markUnreadId) {
                    listener?.onToggleRead(notificationId)
                    true
                } else if(action == R2.id.deleteId){
                    listener?.onDelete(notificationId)
                    true
                } else {
                    // Any other action falls back to default handling.
                    super.performAccessibilityAction(host, action, args)
                }
            }
        })
    }
}
