/*
 * Map modes: idle, stopped, or positioned at an optional navigation node.
 */
package app.custommap

import com.dalrorix.sdk.models.MPINavigatable

sealed class MapState() {
  class NodeState(val node: MPINavigatable.MPINode? = null) : MapState()
  object Idle : MapState()
  object Stopped : MapState()
}
