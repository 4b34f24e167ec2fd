package custommap2

import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap

/**
 * Names for floors
 */
class CustomMapFloor(var name: String = "") {

  /**
   * Create and populate an instance
   */
  companion object CustomMapFloorFactory {

    /**
     * Use an instruction and list of maps to create a floor
     */
    fun fromInstruction(mpiInstruction: MPIDirections.MPIInstruction?, maps: List<MPIMap>): CustomMapFloor {
      // Null instruction or node map matches no id unless a map id is null too.
      val selectedMap = maps.filter { it.id == mpiInstruction?.node?.map }

      // No matching map gives an empty name.
      return if (selectedMap.isEmpty()) {
        CustomMapFloor()
      } else {
        // First match wins when several maps share the id.
        CustomMapFloor(selectedMap[0].name)
      }
    }
  }

  /**
   * Equality and hash use the name alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomMapFloor) return false

    if (name != other.name) return false

    return true
  }

  override fun hashCode(): Int = name.hashCode()

  override fun toString(): String = "CustomMapFloor(name=${name})"
}
