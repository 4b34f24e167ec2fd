/*
 * Shows a shared location as a static Google Map preview in an inline chat control, and opens that
 * place in a maps app when tapped. configure builds a GeoMapViewHolder, and its bind sets Compose
 * content on the holder's compose view when given a GeoMapViewModel. That content passes the view
 * model's LatLng to GeoLocationMapItem, together with a lambda that builds a geo: URI, starts a
 * view intent and then calls the caller's onClick. GeoLocationMapItem hosts a MapView through
 * AndroidView, and fixes the camera, marker and click location when the view is created.
 */
package com.zennetec.nowchat.ui.controls.inline.location

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineComposableContainerItemBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.GeoMapViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

class GeoMapCustomControl: InlineControl {
    /**
     *  Configure the required Control - View Holder of the type selected
     */
    override fun configure(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView): InflatedLayoutInlineControlViewHolder {
        // Each call builds a new holder around the given binding and compose view.
        return GeoMapViewHolder(inlineControlContainerBinding,composeView)
    }

    /**
     * The holder is given the inline_composable_container_item layout, and bind reads the compose
     * view out of holderView through that layout's binding.
     */
    class GeoMapViewHolder(inlineControlContainerBinding: InlineControlContainerBinding, composeView : ComposeView): InflatedLayoutInlineControlViewHolder(inlineControlContainerBinding, R.layout.inline_composable_container_item, composeView) {

        /**
         * Binds a view model to a custom control
         */
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // Any other view model type leaves the compose view as it is.
            if (inlineViewModel is GeoMapViewModel) {
                   InlineComposableContainerItemBinding.bind(holderView).composeView.setContent() {
                       val context = LocalContext.current
                       // Opens the location in a maps app, then notifies the caller
                       val onMapClick = { location: LatLng ->
                           val uri = context.getString(R.string.map_your_location).let {
                               Uri.parse("geo:${location.latitude},${location.longitude}?q=${it}@${location.latitude},${location.longitude}")
                           }

                           context.startActivity(
                               Intent(
                                   Intent.ACTION_VIEW,
                                   uri
                               )
                           )

                           onClick.invoke()

                           Unit
                       }

                       // Keyed by the location, so a recycled holder bound to another place gets
                       // a new map, marker and click location instead of keeping the old ones.
                       key(inlineViewModel.latLng) { GeoLocationMapItem(inlineViewModel.latLng, onMapClick) }
                   }
            }
        }

        /**
         * Theme any custom views or the layout of the inline control
         */
        override fun theme(themingManager: ThemingManager) {}
    }

}

@Composable
@ExcludeFromJacocoGeneratedReport
fun GeoLocationMapItem(
    geolocation: LatLng,
    onClick: (LatLng) -> Unit,
) {
    // Every gesture is off, so the map is a static preview and a tap can only reach onMapClick,
    // never pan or zoom. The camera is set once, when the map view is created.
    val mapOptions = GoogleMapOptions()
        .camera(CameraPosition.fromLatLngZoom(geolocation, /* zoom = */ 15f))
        .mapType(GoogleMap.MAP_TYPE_NORMAL)
        .zoomControlsEnabled(false)
        .tiltGesturesEnabled(false)
        .zoomGesturesEnabled(false)
        .rotateGesturesEnabled(false)
        .mapToolbarEnabled(false)
        .scrollGesturesEnabled(false)
    // This is the same string resource used as the label in the geo URI, so the marker title and
    // the label shown by the maps app match.
    val markerTitle = LocalContext.current.getString(R.string.map_your_location)

    // With fillMaxWidth this fixes height as width divided by the ratio, so a card 300dp wide is
    // about 198.5dp tall.
    val mapActualRatio = 1.5115207f

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .aspectRatio(mapActualRatio),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        AndroidView(
            modifier = Modifier,
            factory = { context ->
                MapView(context, mapOptions).apply {
                    // A MapView only works if its lifecycle calls are forwarded to it, so create,
                    // start and resume run here in that order, once, when the view is built, with
                    // no saved state.
                    onCreate(null)
                    // The callback runs once the map is ready, after the factory has returned, so
                    // the marker and listener appear slightly later than the view itself.
                    getMapAsync { map ->
                        map.isBuildingsEnabled = false
                        // Only the base map and the one marker are meant to show, so the building,
                        // indoor, my-location and traffic layers are all switched off.
                        map.isIndoorEnabled = false
                        map.isMyLocationEnabled = false
                        map.isTrafficEnabled = false
                        map.addMarker(MarkerOptions().position(geolocation).title(markerTitle))
                        // The tapped point is ignored, and the location captured at creation is
                        // always passed on, which is why bind keys this composable by the
                        // location.
                        map.setOnMapClickListener { onClick(geolocation) }
                    }
                    onStart()
                    onResume()
                }
            }
        )
    }
}
