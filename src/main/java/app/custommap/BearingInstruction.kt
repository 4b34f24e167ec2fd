/*
 * Turns the SDK's nullable bearing type into a display instruction. Each instruction carries a
 * string resource, a large drawable and a small drawable, and toInstruction is the only conversion
 * from SDK values.
 */
package app.custommap

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.R
import com.dalrorix.sdk.models.MPIBearingType

/**
 * This enumeration defines constants similar to [MPIBearingType],
 * but packages the names and corresponding icon resource IDs.
 */
enum class BearingInstruction(
  @StringRes val instructionTextId: Int,
  @DrawableRes val instructionIconId: Int,
  @DrawableRes val instructionSmallIconId: Int
) {
  STRAIGHT(
    R.string.instructions_continue_straight,
    R.drawable.fentelin_continue_straight,
    R.drawable.fentelin_small_continue_straight
  ),
  TURN_RIGHT(
    R.string.instructions_turn_right,
    R.drawable.fentelin_turn_right,
    R.drawable.fentelin_small_turn_right
  ),
  SLIGHT_RIGHT(
    R.string.instructions_turn_slight_right,
    R.drawable.fentelin_slight_right,
    R.drawable.fentelin_small_slight_right
  ),
  TURN_LEFT(
    R.string.instructions_turn_left,
    R.drawable.fentelin_turn_left,
    R.drawable.fentelin_small_turn_left
  ),
  SLIGHT_LEFT(
    R.string.instructions_turn_slight_left,
    R.drawable.fentelin_slight_left,
    R.drawable.fentelin_small_slight_left
  ),
  /**
   * NONE reuses the straight-ahead text and both icons, so a missing bearing looks exactly like
   * STRAIGHT on screen.
   */
  NONE(
    R.string.instructions_continue_straight,
    R.drawable.fentelin_continue_straight,
    R.drawable.fentelin_small_continue_straight
  );

  companion object {
    /**
     * The when is an expression over a nullable enum, so it must cover every SDK value plus null.
     * A new bearing type in the SDK therefore fails to compile until it gets a branch here.
     */
    fun toInstruction(bearing: MPIBearingType?) = when (bearing) {
      null -> NONE
      MPIBearingType.STRAIGHT -> STRAIGHT
      MPIBearingType.RIGHT -> TURN_RIGHT
      MPIBearingType.SLIGHTRIGHT -> SLIGHT_RIGHT
      MPIBearingType.LEFT -> TURN_LEFT
      MPIBearingType.SLIGHTLEFT -> SLIGHT_LEFT
    }
  }
}
