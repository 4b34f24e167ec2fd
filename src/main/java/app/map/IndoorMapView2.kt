/*
 * Hosts a Mapbox MapView and forwards an observed Lifecycle's events to it, saving and restoring
 * the view's state through the owner's SavedStateRegistry under the given key. getMapAsync wraps
 * the ready map in an IndoorLocationController and reports source attributions each time a style
 * finishes loading.
 */
package app.map

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

import com.mapbox.mapboxsdk.maps.MapView

class IndoorMapView2(
  context: Context,
  lifecycle: Lifecycle,
  savedStateProviderKey: String
) : MapView2, DefaultLifecycleObserver {
  private val mapView: MapView = MapView(context)
  private val savedStateKey = savedStateProviderKey
  override fun onCreate(owner: LifecycleOwner) {
    if (owner is SavedStateRegistryOwner) {
      val savedStateRegistry: SavedStateRegistry = owner.savedStateRegistry
      // Registering a key that is already registered throws, so any earlier provider for this key
      // is removed first.
      savedStateRegistry.unregisterSavedStateProvider(savedStateKey)
      savedStateRegistry.registerSavedStateProvider(savedStateKey) {
        Bundle().apply {
          mapView.onSaveInstanceState(this)
        }
      }
      // The restored bundle is consumed once; later reads for the same key return null.
      mapView.onCreate(savedStateRegistry.consumeRestoredStateForKey(savedStateKey))
    } else {
      mapView.onCreate(null)
    }
  }

  override fun onStart(owner: LifecycleOwner) {
    mapView.onStart()
  }

  override fun onResume(owner: LifecycleOwner) {
    mapView.onResume()
  }

  override fun onPause(owner: LifecycleOwner) {
    mapView.onPause()
  }

  override fun onStop(owner: LifecycleOwner) {
    mapView.onStop()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    mapView.onDestroy()
  }

  companion object

  private var controller: MapController? = null
  override fun getMapAsync(
    callback: ((MapController) -> Unit)?,
    attributionCallback: ((List<String>) -> Unit)?
  ) {
    mapView.getMapAsync { map ->
      val controller = IndoorLocationController(map)
      this.controller = controller
      callback?.invoke(controller)
    }
    // If a style finishes loading before the map callback has stored the controller, no
    // attribution is reported for that style.
    mapView.addOnDidFinishLoadingStyleListener {
      controller?.let { controller ->
        val ids = controller.getLayerIds()
        if (ids != null && attributionCallback != null) {
          attributionCallback.invoke(ids)
        }
      }
    }
  }

  override fun isDestroyed(): Boolean {
    return mapView.isDestroyed
  }

  override fun getView(): View {
    return mapView
  }

  /**
   * addObserver can dispatch onCreate at once when the lifecycle is already past it, so this block
   * must stay after mapView and savedStateKey are initialized.
   */
  init {
    run {
      lifecycle.addObserver(this)
    }
  }
}
