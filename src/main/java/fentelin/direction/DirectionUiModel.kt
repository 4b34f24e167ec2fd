/*
 * Holds the text and icon shown for one direction step; equals and hashCode are written by hand
 * over the same four text fields.
 */
package fentelin.direction

import android.graphics.Bitmap

public data class DirectionUiModel(
    val instruction: String,
    val shortInstruction: String,
    val buildingName: String,
    val floorName: String?,
    val stepIcon: Bitmap
) {
    // The step icon takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionUiModel

        if (instruction != other.instruction) return false
        if (shortInstruction != other.shortInstruction) return false
        if (buildingName != other.buildingName) return false
        if (floorName != other.floorName) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with the usual 31 multiplier, and any field hashed here must also be
        // compared in equals.
        var result = instruction.hashCode()
        result = 31 * result + shortInstruction.hashCode()
        result = 31 * result + buildingName.hashCode()
        // A null floor name hashes as 0, consistent with two null floor names comparing equal.
        result = 31 * result + (floorName?.hashCode() ?: 0)
        return result
    }
}
