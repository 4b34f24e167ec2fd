/*
 * Creates the indoor map view for a template model. It fetches the theme colour, builds
 * MapViewOptions through the options factory for the model's subtype, looks up the view's uuid,
 * and constructs an IndoorMapView backed by a repository that passes token requests to the
 * UpdateFetcher. Each step runs inside mapCatching, so a failed colour lookup passes through
 * unchanged. Any exception in a later step, such as a bad colour string or a uuid failure, becomes
 * a failed Result. The provider holds no mutable state, and createView is its only public method.
 */
package indoormap.view

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.map2.AuthHeader
import app.map2.Authorization
import app.map2.MapRepository
import app.map2.MapViewOptions
import app.sync.UpdateFetcher
import com.zennetec.indoormap.IndoorMapView
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import app.indoormap.style.ColorSource

class MapViewProviderImpl(
    private val instanceUrl: String,
    private val authTokenProvider: UpdateFetcher,
    private val indoorMapColorFactory: ColorSource,
    private val mapViewOptionsFactory: MapViewOptionsFactory,
    private val mapViewUUIDProvider: MapViewUUIDProvider
) : MapViewProvider {

    private fun buildMapViewOptions(
        indoorMapTemplateModel: IndoorMapTemplateModel
    ): Result<MapViewOptions> {
        // getColors yields the main colour as a hex string. If it fails, that failure is returned
        // unchanged and no factory method is called.
        return indoorMapColorFactory.getColors().mapCatching { colors ->
            when (indoorMapTemplateModel) {
                is IndoorMapTemplateModel.EditStartLocationTemplateModel -> {
                    mapViewOptionsFactory.createOptions(
                        instanceUrl = instanceUrl,
                        indoorMapTemplateModel = indoorMapTemplateModel,
                        mainColorHexString = colors
                    )
                }
                is IndoorMapTemplateModel.ReservationTemplateModel -> {
                    mapViewOptionsFactory.createReservationOptions(
                        instanceUrl = instanceUrl,
                        indoorMapTemplateModel = indoorMapTemplateModel,
                        mainColorHexString = colors
                    )
                }
                is IndoorMapTemplateModel.FentelinTemplateModel -> {
                    mapViewOptionsFactory.createFentelinOptions(
                        instanceUrl = instanceUrl,
                        indoorMapTemplateModel = indoorMapTemplateModel,
                        mainColorHexString = colors
                    )
                }
            }
        }
    }

    private fun createServiceNowView(
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        indoorMapTemplateModel: IndoorMapTemplateModel,
    ): Result<IndoorMapView> {
        return buildMapViewOptions(
            indoorMapTemplateModel,
        ).mapCatching { options ->
            val uuid = mapViewUUIDProvider.getUuid(indoorMapTemplateModel).getOrThrow()
            // A fresh repository is built for each view and captures authTokenProvider. Each
            // method maps a token result into the type the map view expects, and an exception in
            // that mapping becomes a failure.
            val repository = object : MapRepository {
                override suspend fun fetchMarkers(): Result<AuthHeader> {
                    return authTokenProvider.getDeviceToken().mapCatching {
                        AuthHeader(it.header, it.token)
                    }
                }

                override suspend fun fetchAuthorization(): Result<Authorization> {
                    return authTokenProvider.getToken().mapCatching {
                        Authorization.Access(it)
                    }
                }

                // This only triggers a token refresh, and its result is discarded.
                override suspend fun fetchConfig() {
                    authTokenProvider.refreshToken()
                }
            }

            IndoorMapView(context, options, viewLifecycleOwner, repository, uuid).apply {
                // NO_HIDE_DESCENDANTS hides the map view and all of its children from
                // accessibility services.
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }



    override fun createView(
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        indoorMapTemplateModel: IndoorMapTemplateModel
    ): Result<MapViewState> {
        // The provider type decides how the view is built; the branch that succeeds wraps the
        // IndoorMapView in the matching MapViewState subtype.
        val mapProvider = indoorMapTemplateModel.mapProvider
        return when (mapProvider) {
            MapProviderType.ServiceNow -> {
                createServiceNowView(
                    context = context,
                    viewLifecycleOwner = viewLifecycleOwner,
                    indoorMapTemplateModel = indoorMapTemplateModel,
                ).mapCatching { mapView ->
                    MapViewState.ServiceNowView(mapView)
                }
            }
            MapProviderType.DalroRix -> TODO()
        }
    }
}
