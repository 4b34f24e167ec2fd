/*
 * Shows a typing indicator whose bound view stays hidden until a delay has passed, and which then
 * reveals itself and plays an animation. configure builds a TypingIndicatorViewHolder. theme must
 * run before bind, because bind styles the latency text with the stored ThemingManager. bind hides
 * the item, sets the latency text and starts a main-thread timer that reveals the item. bindUpdate
 * can replace that text later from a payload. The holder's own animateIn returns null and calls
 * the inherited animation itself when the timer fires.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlLlmTypingIndicatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LlmTypingIndicatorViewModel
import com.zennetec.nowchat.utilities.RxUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class LlmTypingIndicatorControl(
  val sessionContext: SessionContextDao,
  val sessionInformationDao: SessionInformationDao
) : InlineControl {

  /**
   * Delay in milliseconds before the indicator appears. It is read on each bind, so a value of 250
   * shows the indicator a quarter second after binding.
   */
  var typingDelay = 250L

  override fun configure(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView
  ): TypingIndicatorViewHolder {
    return TypingIndicatorViewHolder(inlineControlContainerBinding, composeView)
  }

  inner class TypingIndicatorViewHolder(
    val inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView
  ) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding, R.layout.inline_control_llm_typing_indicator, composeView
  ) {

    private val binding = InlineControlLlmTypingIndicatorBinding.bind(holderView)
    /**
     * Pending reveal from the latest bind. It is disposed before a new timer starts, so a recycled
     * holder is never revealed by a timer left from its previous bind.
     */
    private var revealTimer: Disposable? = null
    /**
     * Set only in theme(). bind reads it, so calling bind before theme throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themingManager: ThemingManager

    override fun bind(
      inlineViewModel: InlineViewModel?,
      recyclerView: RecyclerView,
      onClick: () -> Unit
    ) {
      (binding.sparkleView.drawable as? android.graphics.drawable.Animatable)?.start()

      // Both the avatar and the item stay hidden for the whole delay, so nothing shows until the
      // timer fires.
      inlineControlContainerBinding.avatarContainer.visibility = View.GONE
      itemView.visibility = View.GONE

      themingManager.themeTextViewPrimary(binding.latencyResponseText)

      // For any other view model type, the text from an earlier bind stays in place.
      if (inlineViewModel is LlmTypingIndicatorViewModel) {
        binding.latencyResponseText.text = inlineViewModel.latencyResponse
      }

      // Stops animations left over from a previous bind before the delayed reveal starts its own.
      itemView.clearAnimation()
      inlineControlContainerBinding.inlineControlContainer.clearAnimation()

      // Reveal the indicator only once the typing delay has elapsed
      revealTimer?.dispose()
      revealTimer = io.reactivex.rxjava3.core.Completable.timer(typingDelay, TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
          {
            // The holder's own animateIn returns null, so the inherited animation is called
            // directly here once the item is visible.
            prepareAnimateIn()
            itemView.visibility = View.VISIBLE
            super.animateIn()?.start()
          },
          { t ->
            RxUtils.handleError(t)
          })
    }

    override fun bindUpdate(inlineViewModel: InlineViewModel?, payload: List<Any?>) {
      super.bindUpdate(inlineViewModel, payload)
      // The first payload, converted with toString, replaces the latency text. An empty payload or
      // a null first element leaves the text unchanged.
      payload.firstOrNull()?.toString()?.let {
        binding.latencyResponseText.text = it
      }
    }

    override fun theme(themingManager: ThemingManager) {
      this.themingManager = themingManager
    }

    // The holder animates itself in after the typing delay
    override fun animateIn(): ViewPropertyAnimator? {
      return null
    }

    override fun animateOut(): ViewPropertyAnimator? {
      return null
    }

    override fun animateMoveEnabled() = false
  }
}
