/*
 * Turns a DirectionStep into a DirectionUiModel, filling missing text with fallbacks and decoding
 * the step image through the injected decoder.
 */
package fentelin.direction

import android.content.Context
import app.direction.DirectionStep
import bitmap.PreferencesStore
import res.R

public class DirectionUiModelMapperImpl(
    private val context: Context,
    private val bitmapDecoder: PreferencesStore
) : DirectionUiModelMapper {

    override fun map(model: DirectionStep): DirectionUiModel {
        return with(model) {
            val instruction = message
            // A missing short message becomes empty because the UI field is non-null; only the
            // floor name may stay null.
            val shortInstruction = shortMessage ?: ""
            val buildingName = building?.title ?: context.getString(R.string.sn_app_default_building_address)
            val floorName = floor?.title
            val stepIcon = bitmapDecoder.decode(image)
            DirectionUiModel(instruction, shortInstruction, buildingName, floorName, stepIcon)
        }
    }
}
