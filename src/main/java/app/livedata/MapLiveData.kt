package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData holding a mutable map.
 *
 * Changing the map itself does not notify observers; changes made through
 * [updateMap] or [updateMapAsync] do. Setting or posting a value from outside
 * has no effect.
 */

class MapLiveData<K, V, MAP_TYPE : Map<K, V>>(
  factory: () -> MAP_TYPE
) :
  LiveData<Map<K, V>>() {
  /**
   * Observers are attached to this inner LiveData, so notifications come from it only.
   */
  private val mapData = MutableLiveData<MAP_TYPE>(factory())
  /**
   * Never null, since it is created from factory() and is only ever set back to the same map.
   */
  private val map: MAP_TYPE
    get() = mapData.value!!

  /**
   * Manipulates the map and sets it as the new value.
   */
  fun updateMap(manipulator: (MAP_TYPE) -> Unit) {
    // The same instance is mutated and set again, so observers receive that one map each time.
    val map = this.map
    manipulator(map)
    mapData.value = map
  }

  /**
   * Manipulates the map and posts it as the new value.
   */
  fun updateMapAsync(manipulator: (MAP_TYPE) -> Unit) {
    val map = this.map
    manipulator(map)
    mapData.postValue(map)
  }

  override fun getValue(): Map<K, V> {
    return map
  }

  override fun postValue(value: Map<K, V>) {
    // ignored: the value changes only through updateMapAsync
  }

  /**
   * Equality and hashing delegate to the inner LiveData.
   */
  override fun equals(other: Any?): Boolean {
    return mapData == other
  }

  override fun setValue(value: Map<K, V>) {
    // ignored: the value changes only through updateMap
  }

  override fun hasActiveObservers(): Boolean {
    return mapData.hasActiveObservers()
  }

  override fun hasObservers(): Boolean {
    return mapData.hasObservers()
  }

  override fun hashCode(): Int {
    return mapData.hashCode()
  }

  override fun observe(owner: LifecycleOwner, observer: Observer<in Map<K, V>>) {
    mapData.observe(owner, observer)
  }

  override fun observeForever(observer: Observer<in Map<K, V>>) {
    mapData.observeForever(observer)
  }

  override fun removeObserver(observer: Observer<in Map<K, V>>) {
    mapData.removeObserver(observer)
  }

  override fun removeObservers(owner: LifecycleOwner) {
    mapData.removeObservers(owner)
  }

  override fun toString(): String {
    return mapData.toString()
  }
}
