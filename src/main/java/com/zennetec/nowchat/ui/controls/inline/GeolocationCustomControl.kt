/*
 * Answers a server geolocation prompt in the chat by building a GeolocationResponse and passing it
 * to UIInteractionHandler as an Option whose label is the response's string form. When bind runs,
 * it checks the host's blocking callback first; if collection is blocked, it sends an error
 * response and shows a snackbar. Otherwise, if fine-location permission is held, the last known
 * position is sent at once. Without that permission, it requests permission from the activity and
 * waits for the answer on the activity's permissionLiveData through a one-shot observer. The three
 * private factory methods build every response, so the status, error text and error type strings
 * stay consistent.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.Error
import com.zennetec.nowchat.network.GeolocationResponse
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.GeolocationCustomViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.LocationUtils
import com.zennetec.nowchat.utilities.TAG

class GeolocationCustomControl(
    val activity: ChatActivity,
    val sessionContext: SessionContextDao,
    val uiInteractionHandler: UIInteractionHandler,
    val nowChat: NowChat,
    val themingManager: ThemingManager
    ) : InlineControl{

    /**
     * This LiveData is shared with the activity and carries the outcome of a permission request as
     * a Boolean, which the one-shot observer in bind reads.
     */
    val permissionLiveData = activity.permissionLiveData

    /**
     * The constant names, through toString, become the status string of each response: "OK" or
     * "ERROR".
     */
    enum class GeolocationResponseStatus {
        OK,
        ERROR
    }

    /**
     * The human-readable text that is passed as the first argument of the response's Error.
     */
    enum class GeolocationResponseErrorMessage(val errorString: String) {
        DEVICE_ERROR ("Error on device"),
        PERMISSION_DENIED_ERROR ("User did not grant permission to obtain geolocation coordinates")
    }
    /**
     * The error type is sent as the constant name through toString; a device failure and a policy
     * block both report POSITION_UNAVAILABLE.
     */
    enum class GeolocationResponseErrorType {
        PERMISSION_DENIED,
        POSITION_UNAVAILABLE
    }

    /**
     * Used only when the user refused the permission request; the flag is false and no coordinates
     * are set.
     */
    private fun createPermissionDeniedErrorGeolocationResponse() : GeolocationResponse {
        return GeolocationResponse(
            status = GeolocationResponseStatus.ERROR.toString(),
            isGeoPermissionGrantedForNextUse = false,
            error = Error(
                GeolocationResponseErrorMessage.PERMISSION_DENIED_ERROR.errorString,
                GeolocationResponseErrorType.PERMISSION_DENIED.toString()))
    }

    /**
     * Reports POSITION_UNAVAILABLE; the flag is true when permission is held but no fix was found,
     * and false for a policy block or a caught exception.
     */
    private fun createDeviceErrorGeolocationResponse(isGeoPermissionGrantedForNextUse:Boolean) : GeolocationResponse {

        return GeolocationResponse(
            status = GeolocationResponseStatus.ERROR.toString(),
            isGeoPermissionGrantedForNextUse = isGeoPermissionGrantedForNextUse,
            error = Error(
                GeolocationResponseErrorMessage.DEVICE_ERROR.errorString,
                GeolocationResponseErrorType.POSITION_UNAVAILABLE.toString()))
    }

    /**
     * This is the only response with OK status; the flag is true because it is built only after
     * permission was found or reported as granted.
     */
    private fun createSuccessfulGeolocationResponse(latitude:Double, longitude:Double) : GeolocationResponse {

        return GeolocationResponse(
            status = GeolocationResponseStatus.OK.toString(),
            longitude = longitude,
            latitude = latitude,
            isGeoPermissionGrantedForNextUse = true
        )
    }

    /**
     * The snackbar is indefinite, so it stays until the user taps dismiss; requireViewById throws
     * if fragment_holder is absent.
     */
    private fun showActionBlockedByPolicySnackBar() {
        val container = activity.requireViewById<FrameLayout>(R.id.fragment_holder)
        var snackBar = Snackbar.make(container, R.string.action_blocked_message, Snackbar.LENGTH_INDEFINITE)
        themingManager.themeSnackbar(snackBar)
        snackBar.setAction(R.string.dismiss) {
            snackBar.dismiss()
        }
        snackBar.show()
    }


    /**
     * Row holder whose bind drives the whole geolocation exchange for one model.
     */
    inner class GeolocationCustomControlViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_typing_indicator,
        composeView
    ) {
        lateinit var themingManager: ThemingManager

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // This is an unchecked cast, so a null or other model type throws here, outside the
            // try, and no error response is sent for it.
            inlineViewModel as GeolocationCustomViewModel

            prepareAnimateIn()
            itemView.visibility = View.VISIBLE

            // Start the animation if it exists
            super.animateIn()?.start()

            // When the host blocks collection, the conversation still gets a POSITION_UNAVAILABLE
            // answer with the flag false, and bind returns before any permission check or request.
            if(nowChat.nowChatCallback.isLocationCollectionBlocked())
            {
                var response = createDeviceErrorGeolocationResponse(false)

                uiInteractionHandler.handleInlineViewModel(
                    inlineViewModel,
                    Option(response.toString(), response)
                )

                showActionBlockedByPolicySnackBar()
                return
            }

            try {
                // This is set only when a request is issued below, and it decides whether the
                // observer gets registered.
                var permissionRequested = false

                // ACCESS_FINE_LOCATION permission has not been granted. Request it directly.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                    // The request uses request code 1; its answer is expected through
                    // permissionLiveData, so this path sends no response yet.
                    ActivityCompat.requestPermissions(activity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1)
                    permissionRequested = true
                }
                else
                {
                    var response: GeolocationResponse
                    // getLastKnownLocation is called once, so latitude and longitude come
                    // from the same fix.
                    val lastKnownLocation = LocationUtils.getLastKnownLocation(activity)
                    var lastKnownLat = lastKnownLocation?.latitude
                    var lastKnownLong = lastKnownLocation?.longitude

                    // Both values are null together when no fix is known, which gives a device
                    // error with the flag true because permission is held; for example, a fix at
                    // 51.5, -0.12 yields status OK with those coordinates.
                    if (lastKnownLat != null && lastKnownLong != null) {
                        response = createSuccessfulGeolocationResponse(lastKnownLat, lastKnownLong)
                    }
                    else
                    {
                        response = createDeviceErrorGeolocationResponse(true)
                    }

                    uiInteractionHandler.handleInlineViewModel(
                        inlineViewModel,
                        Option(response.toString(), response)
                    )
                }

                // Observe the result of the permission request made through the activity;
                // the observer removes itself after its first answer.
                var registering = true
                // Declaring it lateinit lets the lambda refer to itself so it can unregister.
                lateinit var observer: Observer<Boolean>
                // LiveData may hand its current value to a new observer while observe() is still
                // running; registering is true at that point, so such a stale answer is skipped.
                // The first value handled removes the observer, so each request produces at most
                // one response.
                observer = Observer { isGranted: Boolean ->
                    if (registering) return@Observer
                    permissionLiveData.removeObserver(observer)
                    var response: GeolocationResponse
                    // If granted, the last known fix is read exactly as in the already-granted
                    // branch; if refused, a permission-denied error is sent.
                    if (isGranted) {

                        val lastKnownLocation = LocationUtils.getLastKnownLocation(activity)
                        var lastKnownLat = lastKnownLocation?.latitude
                        var lastKnownLong = lastKnownLocation?.longitude

                        if (lastKnownLat != null && lastKnownLong != null) {
                            response = createSuccessfulGeolocationResponse(lastKnownLat, lastKnownLong)
                        }
                        else
                        {
                            response = createDeviceErrorGeolocationResponse(true)
                        }
                    }
                    else
                    {
                        response = createPermissionDeniedErrorGeolocationResponse()
                    }

                    uiInteractionHandler.handleInlineViewModel(
                        inlineViewModel,
                        Option(response.toString(), response)
                    )
                }
                // The observer is registered only when a request was issued, tied to the
                // activity's lifecycle; registering is cleared only after observe() returns, for
                // the reason given above.
                if (permissionRequested) permissionLiveData.observe(activity, observer)
                registering = false
            }
            catch (e: Exception)
            {
                // Exceptions raised while bind runs, from the permission check, the request, the
                // location lookup or the handler call, end here with a device error and flag
                // false; exceptions raised later inside the observer are outside this try.
                NowChatLog.e("$TAG: ${e.message}")
                var response = createDeviceErrorGeolocationResponse(false)

                uiInteractionHandler.handleInlineViewModel(
                    inlineViewModel,
                    Option(response.toString(), response)
                )
            }
        }

        /**
         * This only stores the manager; this holder's bind never reads it.
         */
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        // Each call creates a new holder that shares this control's activity, handler and host
        // objects.
        return GeolocationCustomControlViewHolder(inlineControlContainerBinding, composeView)
    }


}
