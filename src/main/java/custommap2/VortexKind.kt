/*
 * Maps SDK vortex types onto app kinds, and each kind bundles a label string and the large and
 * small icons that NavigationInstruction shows for vortex steps. fromVortexType folds portal,
 * slide, other and null into Other, so every input gets a label and icons.
 */
package custommap2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.R
import com.dalrorix.sdk.models.MPINavigatable.MPIVortexType

enum class VortexKind(
  @StringRes private val vortextTextId: Int,
  @DrawableRes val vortexIconId: Int,
  @DrawableRes val vortexSmallIconId: Int,
) {
  Stairs(R.string.vortex_type_stairs, R.drawable.ic_stairs_dark, R.drawable.ic_stairs_small_dark),
  Elevator(
    R.string.vortex_type_elevator,
    R.drawable.ic_destination_elevator_dark,
    R.drawable.ic_destination_elevator_small_dark,
  ),
  Escalator(
    R.string.vortex_type_escalator,
    R.drawable.ic_escalator_dark,
    R.drawable.ic_escalator_small_dark,
  ),
  Door(R.string.vortex_type_door, R.drawable.ic_door_dark, R.drawable.ic_door_small_dark),
  Ramp(R.string.vortex_type_ramp, R.drawable.ic_ramp_dark, R.drawable.ic_ramp_small_dark),
  /**
   * Other reuses the generic vortex label, the same text NavigationInstruction uses when a step
   * has no action.
   */
  Other(R.string.lbl_vortext, R.drawable.ic_vortex_other_dark, R.drawable.ic_vortex_other_small_dark),
  ;

  /**
   * Exposes the private text id read-only under the name NavigationInstruction reads.
   */
  val vortexTextId
    get() = vortextTextId

  companion object {
    fun fromVortexType(mpiVortexType: MPIVortexType?): VortexKind = when (mpiVortexType) {
      MPIVortexType.STAIRS -> Stairs
      MPIVortexType.ELEVATOR -> Elevator
      MPIVortexType.ESCALATOR -> Escalator
      MPIVortexType.DOOR -> Door
      MPIVortexType.RAMP -> Ramp
      MPIVortexType.PORTAL, MPIVortexType.SLIDE, MPIVortexType.OTHER -> Other
      null -> Other
    }
  }
}
