/*
 * Builds MapViewOptions from a template model by copying its view type, wrapping its customMapId
 * as the single campus id and parsing the colour string, then choosing how the map is targeted: a
 * fentelin building, a centre building or a centre campus. The class keeps no state between calls.
 */
package indoormap.view

import android.graphics.Color
import app.map2.MapViewOptions
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

class MapViewOptionsFactoryImpl : MapViewOptionsFactory {

    /**
     * Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for anything else, which the caller's mapCatching turns into a
     * failed Result.
     */
    override fun createFentelinOptions(instanceUrl: String,
                                indoorMapTemplateModel: IndoorMapTemplateModel,
                                mainColorHexString: String
    ): MapViewOptions {
        val viewTypeId = indoorMapTemplateModel.viewTypeId
        // campusesIds always holds exactly one id here; customMapId "C7" gives ["C7"].
        val customMapIds = listOf(indoorMapTemplateModel.customMapId)
        val centerOnId = indoorMapTemplateModel.centerOnId

        // Fentelin passes centerOnId as the fentelin building, not as a centre target, so
        // neither centerOn field is set.
        val options = MapViewOptions(
            instanceUrl = instanceUrl,
            viewTypeId = viewTypeId,
            mainColor = Color.valueOf(Color.parseColor(mainColorHexString)),
            campusesIds = customMapIds,
            fentelinBuildingId = centerOnId
        )

        return options
    }


    override fun createOptions(instanceUrl: String,
                               indoorMapTemplateModel: IndoorMapTemplateModel,
                               mainColorHexString: String
    ): MapViewOptions {
        val viewTypeId = indoorMapTemplateModel.viewTypeId
        val customMapIds = listOf(indoorMapTemplateModel.customMapId)

        var options = MapViewOptions(
            instanceUrl = instanceUrl,
            viewTypeId = viewTypeId,
            mainColor = Color.valueOf(Color.parseColor(mainColorHexString)),
            campusesIds = customMapIds,
        )

        // For centerOnId "B1" and customMapId "C7", the result gets centerOnBuildingId "B1"; with
        // centerOnId null, it gets centerOnCampusId "C7" instead, so exactly one centre field is
        // set.
        options = if (indoorMapTemplateModel.centerOnId != null) {
            options.copy(
                centerOnBuildingId = indoorMapTemplateModel.centerOnId
            )
        } else {
            options.copy(
                centerOnCampusId = indoorMapTemplateModel.customMapId
            )
        }

        return options
    }

    override fun createReservationOptions(instanceUrl: String,
                                          indoorMapTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
                                          mainColorHexString: String
    ): MapViewOptions {
        val viewTypeId = indoorMapTemplateModel.viewTypeId
        val customMapIds = listOf(indoorMapTemplateModel.customMapId)
        // This method centres the map on the reserved building and does not set centerOnCampusId
        // or fentelinBuildingId.
        val reservedBuildingId = indoorMapTemplateModel.reservedBuildingId

        val options = MapViewOptions(
            instanceUrl = instanceUrl,
            viewTypeId = viewTypeId,
            mainColor = Color.valueOf(Color.parseColor(mainColorHexString)),
            campusesIds = customMapIds,
            centerOnBuildingId = reservedBuildingId
        )

        return options
    }

}
