/*
 * Shows a waiting-for-agent message and, when the view model asks for it, an estimate of the
 * minutes left that counts down once a minute. bind casts the view model to MessageViewModel and
 * sets the message text. It then either hides the wait-time label or starts a CountDownTimer that
 * rewrites the label through a plurals resource. The holder keeps at most one timer, and every
 * bind cancels the old one first. theme styles both labels and the loading dots.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.res.Resources
import android.os.CountDownTimer
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlWaitingForAgentBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MessageViewModel
import java.util.concurrent.TimeUnit

internal class WaitingForAgentViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    private val resources: Resources
) :
    InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_waiting_for_agent,
        composeView,
        InlineControlViewHolder.GrowFrom.Center
    ) {
    private val binding = InlineControlWaitingForAgentBinding.bind(holderView)
    /**
     * Timer for the current binding; it is replaced or cleared on every bind.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun bind(
        inlineViewModel: InlineViewModel?,
        recyclerView: RecyclerView,
        onClick: () -> Unit
    ) {
        // Cancelling comes before the early return, so a recycled holder also stops a timer left
        // over from an earlier message.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.waitingForAgentTextView.text = (inlineViewModel as? MessageViewModel)?.message
        val waitTimeForAgent = (inlineViewModel as? MessageViewModel)?.waitTimeForLiveAgent
        val displayWaitTime = (inlineViewModel as? MessageViewModel)?.displayWaitTime

        // The label is hidden unless displayWaitTime is true and the wait time is at least 1.0;
        // the wait time is treated as milliseconds below.
        if ((displayWaitTime == null ||
                displayWaitTime == false) ||
            waitTimeForAgent == null || waitTimeForAgent < 1.0
        ) {
            binding.waitTimeForAgentTextView.visibility = View.GONE
            return
        }

        val minute = TimeUnit.MINUTES.toMillis(1)
        // Example: 150000 ms / 60000 = 2.5, which rounds up to 3 minutes; 30000 ms gives ceil(0.5)
        // = 1.
        val waitTimeInMinutes = kotlin.math.ceil(waitTimeForAgent / (minute))
        // Remaining minutes shown to the user, counted down once per minute and never below 1
        var waitTimeCountdown = if (waitTimeInMinutes >= 2) kotlin.math.ceil(waitTimeInMinutes).toInt() else 1
        // Timer length is the shown minutes in milliseconds, e.g. 3 gives 180000 ms, ticking every
        // 60000 ms.
        val millisecs = minute * waitTimeCountdown

        binding.waitTimeForAgentTextView.visibility = View.VISIBLE
        countDownTimer = object : CountDownTimer(millisecs, minute) {
            override fun onTick(millisUntilFinished: Long) {
                // CountDownTimer calls onTick right after start, so the first text shows the full
                // count; for 3 the label reads 3, then 2, then 1.
                binding.waitTimeForAgentTextView.text =
                    resources.getQuantityString(
                        R.plurals.expected_wait_time_in_minute,
                        waitTimeCountdown,
                        waitTimeCountdown
                    )
                if (waitTimeCountdown > 1) waitTimeCountdown--
            }

            // Nothing happens on finish, so the last "1" text stays visible.
            override fun onFinish() {}
        }.start()
    }

    override fun theme(themingManager: ThemingManager) {
        themingManager.themeWaitingForAgentTextView(binding.waitingForAgentTextView)
        themingManager.themeWaitingForAgentTextView(binding.waitTimeForAgentTextView)
        themingManager.themeLoadingDotIndicator(binding.loadingDotsIndicator)
    }
}
