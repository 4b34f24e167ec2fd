package com.zennetec.indoormap

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewPropertyAnimatorCompat
import app.resids.BearingListener

class CompassView(context: Context) : AppCompatImageView(context), Runnable,
    BearingListener {
  private var bearing = 0f
  private var animator: ViewPropertyAnimatorCompat? = null
  private var clickListener: ((view: View) -> Unit)? = null

  /** Cancel the compass animation.  */
  private fun cancelAnimation() {
    animator?.apply { cancel() }
    animator = null
  }

  /**
   * Updates the compass for a new bearing.
   *
   *
   * If the compass points north it is hidden after a delay. If not it is shown and rotated.
   *
   *
   *
   * @param bearing in degrees where 0 is heading north
   */
  private fun updateBearing(bearing: Double) {
    // The raw value is stored even while disabled, so setEnabled and run can later judge alignment
    // against the latest bearing.
    this.bearing = bearing.toFloat()
    if (!isEnabled) {
      return
    }
    if (isNorthAligned) {
      // Hide the compass after a delay, unless it is already gone or animating
      if (visibility != View.GONE && animator == null) {
        // Posting this view as the Runnable means run() re-checks alignment after 500 ms; a turn
        // away in between keeps it visible.
        postDelayed(this, 500)
      }
    } else {
      cancelAnimation()
      alpha = 1.0f
      visibility = View.VISIBLE
      // Negated so the needle counters the map rotation; a bearing of 90 rotates the image to -90
      // degrees.
      rotation = -this.bearing
    }
  }

  override fun onBearingChanged(bearing: Double) {
    updateBearing(bearing)
  }

  /**
   * Determines if the compass is pointing north within 1 degree
   *
   * @return True if pointing north within a threshold, false otherwise
   */
  val isNorthAligned: Boolean
    get() = Math.abs(bearing) >= 359 || Math.abs(bearing) <= 1

  var compassImage: Drawable?
    /**
     * Gets the compass image
     *
     * @return the current compass image Drawable
     */
    get() = drawable

    /**
     * Sets the compass image
     * @param compass Drawable to be used for the compass image
     */
    set(compass) {
      setImageDrawable(compass)
    }

  override fun run() {
    // Checked again because the bearing may have changed since the delayed post.
    if (isNorthAligned) {
      visibility = View.GONE
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Disabling, or enabling while north-aligned, hides the view at once with no delay.
    if (enabled && !isNorthAligned) {
      cancelAnimation()
      alpha = 1.0f
      visibility = View.VISIBLE
    } else {
      cancelAnimation()
      alpha = 0.0f
      visibility = View.GONE
    }
  }

  /**
   * Sets the listener for compass clicks.
   *
   * @param clickListener click event listener
   */
  fun setOnCompassClickListener(clickListener: (view: View) -> Unit) {
    this.clickListener = clickListener
  }

  companion object
}
