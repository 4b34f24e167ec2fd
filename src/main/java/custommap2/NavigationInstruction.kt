/*
 * Turns one SDK directions step into an instruction the app can display. createInstruction reads
 * the step's action type and builds the matching subtype with localized text, a floor from
 * CustomMapFloor, and a large and a small drawable. Turn steps take their text from
 * BearingInstruction and FloorUnits, and vortex steps take theirs from VortexKind. Several
 * branches insert a destination map name found by getMapName. A null step or action is not
 * rejected; it yields a generic vortex instruction.
 */
package custommap2

import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.custommap.BearingInstruction
import app.res.R
import com.dalrorix.sdk.models.MPIActionType
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import logging.AppLogger
import java.util.Locale

/**
 * Every subtype carries the same four display values. Only VortexInstruction and TurnInstruction
 * keep extra source data, and they hold it privately.
 */
sealed class NavigationInstruction(
  val instruction: String,
  val floor: CustomMapFloor,
  @DrawableRes val icon: Int,
  @DrawableRes val iconSmall: Int,
) {
  class DepartureInstruction(
    instruction: String,
    floor: CustomMapFloor,
    @DrawableRes icon: Int,
    @DrawableRes iconSmall: Int,
  ) : NavigationInstruction(instruction, floor, icon, iconSmall)

  class ArrivalInstruction(
    instruction: String,
    floor: CustomMapFloor,
    @DrawableRes icon: Int,
    @DrawableRes iconSmall: Int,
  ) : NavigationInstruction(instruction, floor, icon, iconSmall)

  class GenericInstruction(
    instruction: String,
    floor: CustomMapFloor,
    @DrawableRes icon: Int,
    @DrawableRes iconSmall: Int,
  ) : NavigationInstruction(instruction, floor, icon, iconSmall)

  class VortexInstruction(
    private val vortexType: VortexKind,
    instruction: String,
    floor: CustomMapFloor,
    @DrawableRes icon: Int,
    @DrawableRes iconSmall: Int,
  ) : NavigationInstruction(instruction, floor, icon, iconSmall)

  class TurnInstruction(
    private val bearing: BearingInstruction,
    private val distance: FloorUnits,
    instruction: String,
    floor: CustomMapFloor,
    @DrawableRes icon: Int,
    @DrawableRes iconSmall: Int,
  ) : NavigationInstruction(instruction, floor, icon, iconSmall)

  companion object {
    fun createInstruction(
      resources: Resources,
      mpiInstruction: MPIDirections.MPIInstruction?,
      maps: List<MPIMap>,
    ): NavigationInstruction {
      // The floor is resolved before branching, so every subtype, including the null fallback,
      // receives one.
      val floor = CustomMapFloor.fromInstruction(mpiInstruction, maps)
      // The when covers each listed action type and null, so a missing instruction or action
      // reaches the generic branch instead of throwing.
      return when (mpiInstruction?.action?.type) {
        MPIActionType.DEPARTURE -> {
          val instruction = resources.getString(R.string.lbl_start)
          DepartureInstruction(
            instruction,
            floor,
            R.drawable.ic_node,
            R.drawable.ic_dest_current_dest,
          )
        }

        MPIActionType.ARRIVAL -> {
          val instruction = resources.getString(R.string.lbl_destination)
          ArrivalInstruction(
            instruction,
            floor,
            R.drawable.ic_dest_arrived,
            R.drawable.ic_dest_small_dest,
          )
        }

        MPIActionType.TURN -> {
          // The bearing supplies the text template and both icons. The template is filled with the
          // distance value and the localized units label, and the units follow the device's
          // default locale.
          val bearing = BearingInstruction.toInstruction(mpiInstruction.action?.bearing)
          val distance = FloorUnits(mpiInstruction.distance, Locale.getDefault())
          val instruction = resources.getString(
            bearing.instructionTextId,
            distance.distanceValue,
            resources.getString(distance.unitsResId),
          )
          TurnInstruction(
            bearing,
            distance,
            instruction,
            floor,
            bearing.instructionIconId,
            bearing.instructionSmallIconId,
          )
        }

        MPIActionType.TAKEVORTEX -> {
          val vortexType = VortexKind.fromVortexType(mpiInstruction?.atVortex?.type)
          val mapName = getMapName(mpiInstruction, maps)
          // Stairs, elevator, escalator and other name the vortex and the target map. Doors and
          // ramps use fixed texts without a map name, but getMapName has already run for them and
          // may still log a miss.
          val instruction = when (vortexType) {
            VortexKind.Stairs, VortexKind.Elevator, VortexKind.Escalator, VortexKind.Other -> {
              resources.getString(
                R.string.lbl_go_to_vortex_on_map,
                resources.getString(vortexType.vortexTextId),
                mapName,
              )
            }

            VortexKind.Door -> {
              resources.getString(R.string.lbl_go_through)
            }

            VortexKind.Ramp -> {
              resources.getString(R.string.lbl_exit)
            }
          }
          VortexInstruction(
            vortexType,
            instruction,
            floor,
            vortexType.vortexIconId,
            vortexType.vortexSmallIconId,
          )
        }

        // Exit steps always use the general template with the vortex label and the target map,
        // whatever the vortex kind.
        MPIActionType.EXITVORTEX -> {
          val vortexType = VortexKind.fromVortexType(mpiInstruction?.atVortex?.type)
          val vortexText = resources.getString(vortexType.vortexTextId)
          val mapName = getMapName(mpiInstruction, maps)
          val instruction = resources.getString(R.string.lbl_general_instruction, vortexText, mapName)

          VortexInstruction(
            vortexType,
            instruction,
            floor,
            vortexType.vortexIconId,
            vortexType.vortexSmallIconId,
          )
        }

        // Reached when the instruction, its action or its type is null. The text reuses the
        // go-to-vortex template with the generic vortex label, and the icons match
        // VortexKind.Other.
        null -> {
          val mapName = getMapName(mpiInstruction, maps)
          val instruction = resources.getString(
            R.string.lbl_go_to_vortex_on_map,
            resources.getString(R.string.lbl_vortext),
            mapName,
          )
          GenericInstruction(instruction, floor, R.drawable.ic_vortex_other_dark, R.drawable.ic_vortex_other_small_dark)
        }
      }
    }

    /**
     * Finds the map whose id equals the action's target map id. When none matches, including a
     * null id with no null-id map in the list, the NoSuchElementException from first is logged and
     * an empty name is returned so the text can still be built.
     */
    private fun getMapName(
      mpiInstruction: MPIDirections.MPIInstruction?,
      maps: List<MPIMap>,
    ): String {
      val mapId = mpiInstruction?.action?.toMap?.id
      return try {
        maps.first { map -> map.id == mapId }.name
      } catch (e: NoSuchElementException) {
        AppLogger.error(e)
        ""
      }
    }
  }
}
