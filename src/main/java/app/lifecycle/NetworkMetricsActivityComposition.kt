/*
 * Shows a floating debug menu for network metrics on top of an activity's window, but only while
 * the network-metrics debug preference is on. showNetworkMetricsButton adds two views to the decor
 * view: a ComposeView holding the expandable FAB, and a full-screen touch view that pushes each
 * MotionEvent into the shared touchEvents subject. TouchEventObserver subscribes to that subject
 * from inside the composition and collapses the menu when a touch lands outside the FAB.
 * overlayView records whether the overlay is attached. removeTouchInterceptor detaches both views,
 * but only once the preference has been turned off.
 */
package app.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity
import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository
import app.di.debug.DebugPreferences
import app.rx.RxHelper
import app.ui.DrawableIds
import app.util.KeyboardUtils2
import io.reactivex.rxjava3.kotlin.subscribeBy

class NetworkMetricsActivityComposition(
    private val activity: Activity,
    private val debugPreferences: DebugPreferences,
    private val networkMetricsRepository: NetworkMetricsRepository,
) {
    /**
     * Non-null while the ComposeView is attached. The show path checks it so the overlay is added
     * once, and the remove path resets it to null so the overlay can be added again later.
     */
    private var overlayView: View? = null
    /**
     * Connects the view-system touch listener to the Compose observer. It keeps no past events, so
     * touches that arrive before the observer subscribes are never seen.
     */
    private val touchEvents = io.reactivex.rxjava3.subjects.PublishSubject.create<MotionEvent>()

    companion object {
        // No reference to the full-screen touch view is kept, so this tag is the only way
        // removeTouchInterceptor can find it again.
        private const val TOUCH_INTERCEPTOR_VIEW_TAG = "touchInterceptorViewTag"
    }

    @Composable
    @Suppress("SpreadOperator")
    private fun FabButton() {
        MaterialTheme {
            // Saveable, so the open or closed state can be restored from saved state. The FAB
            // bounds need no saving because layout reports them again.
            val isExpanded = rememberSaveable { mutableStateOf(false) }
            // Bounds of the FAB in window coordinates, updated on layout
            val fabPosition = remember { mutableStateOf(Rect.Zero) }

            FabButtonComponent(isExpanded, fabPosition)

            // Listen for touch events
            TouchEventObserver(isExpanded, fabPosition)
        }
    }

    @Composable
    fun FabButtonComponent(
        expanded: MutableState<Boolean>,
        buttonPosition: MutableState<Rect>,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The fixed height matches the expanded menu: three 40dp buttons plus four 8dp spacers
            // give 3 × 40 + 4 × 8 = 152dp. The space stays reserved when the menu is hidden, so
            // the FAB below does not move.
            Column(modifier = Modifier.height(152.dp).width(150.dp)) {
                AnimatedVisibility(visible = expanded.value) {
                    Column(
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // With the preference now false, refreshOverlay's show step returns at
                        // once, and its remove step passes the guard and detaches both views.
                        Button(
                            onClick = {
                                debugPreferences.setNetworkMetricEnabled(false)
                                refreshOverlay()
                            },
                            modifier =
                                Modifier
                                    .height(40.dp)
                                    .fillMaxWidth(),
                            shape = RoundedCornerShape(50),
                            content = ButtonLabels.disableLabel(),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Empties the repository and confirms with a toast; the overlay is left as
                        // it is.
                        Button(
                            onClick = {
                                networkMetricsRepository.clear()
                                Toast.makeText(activity, "Cleared!", Toast.LENGTH_SHORT).show()
                            },
                            modifier =
                                Modifier
                                    .height(40.dp)
                                    .fillMaxWidth(),
                            shape = RoundedCornerShape(50),
                            content = ButtonLabels.clearLabel(),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Button(
                            onClick = { startNetworkMetricsActivity() },
                            modifier =
                                Modifier
                                    .height(40.dp)
                                    .fillMaxWidth(),
                            shape = RoundedCornerShape(50),
                            content = ButtonLabels.openLabel(),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
            // onGloballyPositioned rewrites the FAB's window bounds after every layout, and
            // TouchEventObserver tests touches against those bounds.
            FloatingActionButton(
                onClick = { expanded.value = !expanded.value },
                modifier =
                    Modifier
                        .onGloballyPositioned {
                            buttonPosition.value =
                                it.boundsInWindow()
                        },
                backgroundColor = MaterialTheme.colors.primary,
            ) {
                if (expanded.value) {
                    Icon(painterResource(id = DrawableIds.expandedIcon), contentDescription = "")
                } else {
                    Icon(painterResource(id = DrawableIds.collapsedIcon), contentDescription = "")
                }
            }
        }
    }

    @Composable
    fun TouchEventObserver(
        expanded: MutableState<Boolean>,
        buttonPositionState: MutableState<Rect>,
    ) {
        // Keyed on Unit, so the subscription is made once when this composable enters the
        // composition. The state objects are read when each event arrives, so later values are
        // still seen.
        DisposableEffect(Unit) {
            val wireTap = touchEvents.subscribe(
                { event ->
                    val touchX = event.x
                    val touchY = event.y
                    // x and y are relative to the full-screen touch view, which fills the decor
                    // view, so they are compared directly with the FAB's window bounds. Before the
                    // first layout the bounds are Rect.Zero, so a touch almost anywhere collapses
                    // the menu.
                    val fabBounds = buttonPositionState.value
                    val x = touchX in fabBounds.left..fabBounds.right
                    val y = touchY in fabBounds.top..fabBounds.bottom
                    // A touch inside the FAB leaves the state untouched, so the FAB's own click
                    // toggle is not undone.
                    if (!x || !y) {
                        expanded.value = false
                    }
                },
                { error -> timber.log.Timber.e(error) },
            )

            // Dispose the subscription when the composable is removed from the composition
            onDispose {
                wireTap.dispose()
            }
        }
    }

    fun subscribeMetricsUpdates() {
        // Only an AppCompatActivity is handled, by casting it to LifecycleOwner; for any other
        // activity nothing is subscribed. Updates are observed on the main thread because
        // refreshOverlay changes the view hierarchy.
        activity.takeIf { it is AppCompatActivity }?.let { compatActivity ->
            RxHelper.bindToLifecycle(
                compatActivity as LifecycleOwner,
                networkMetricsRepository.metricsUpdates(),
            )
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { refreshOverlay() }
        }
    }

    /**
     * While the preference is on, the remove step returns early, so this call leaves the overlay
     * in place.
     */
    fun hideOverlay(){
        removeTouchInterceptor()
    }

    /**
     * Adds the overlay if the preference is on and it is missing, then removes it if the
     * preference is off. Repeated calls with the preference on add nothing more.
     */
    fun refreshOverlay() {
        showNetworkMetricsButton()
        removeTouchInterceptor()
    }

    fun showOverlay() {
        showNetworkMetricsButton()
    }

    private fun removeTouchInterceptor() {
        if (debugPreferences.isNetworkMetricEnabled()) {
            return
        }

        overlayView?.let { touchInterceptor ->
            (activity.window?.decorView as? ViewGroup)?.let { decorView ->
                decorView.removeView(touchInterceptor)
                // findViewWithTag returns the first view carrying the tag, so each call removes at
                // most one touch view.
                decorView.removeView(decorView.findViewWithTag(TOUCH_INTERCEPTOR_VIEW_TAG))
            }
            overlayView = null
        }
    }

    private fun startNetworkMetricsActivity() {
        // The activity is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when a non-Activity context starts an activity.
        val activityContext = activity.application
        val metricsIntent =
            Intent(activity.application, NetworkMetricsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        activityContext.startActivity(metricsIntent)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showNetworkMetricsButton() {
        if (overlayView != null || !debugPreferences.isNetworkMetricEnabled()) {
            return
        }

        // If there is no ViewGroup decor view, nothing is attached and overlayView stays null.
        val decorView = activity.window?.decorView as? ViewGroup ?: return

        overlayView = ComposeView(activity).apply {
            setContent {
                FabButton()
            }
        }

        overlayView?.let {
            val fabBottomMarginDp = 54.0f
            val density = KeyboardUtils2.dpToPxRounded(fabBottomMarginDp, activity.resources)
            val fabLayoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, // Width of the FAB
                    FrameLayout.LayoutParams.WRAP_CONTENT, // Height of the FAB
                ).apply {
                    // Anchors the FAB to the bottom-start corner. The margin is
                    // KeyboardUtils2.dpToPxRounded applied to 54.0f with the activity's resources.
                    gravity = Gravity.BOTTOM or Gravity.START
                    // Convert 54dp to pixels and set it as the bottom margin
                    bottomMargin = density
                }
            decorView.addView(it, fabLayoutParams)
        }

        // Full-screen view on top of the FAB that only observes touches,
        // so the menu can collapse when the user touches outside of it
        View(activity).apply {
            tag = TOUCH_INTERCEPTOR_VIEW_TAG
            // This view is added after the ComposeView, so it gets touches first. Returning false
            // leaves each touch unconsumed, so dispatch goes on to the FAB beneath it. Android
            // then normally stops sending the rest of that gesture to this view.
            setOnTouchListener {
                    _,
                    event,
                ->
                emitTouchEvent(event)
                false // Allow the event to propagate
            }
            decorView.addView(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ),
            )
        }
    }

    /**
     * Null events are dropped because RxJava 3 subjects throw a NullPointerException on null
     * items.
     */
    fun emitTouchEvent(it: MotionEvent?) {
        it?.let { event ->
            touchEvents.onNext(event)
        }
    }
}
