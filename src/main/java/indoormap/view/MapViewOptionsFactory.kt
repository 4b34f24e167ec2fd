/*
 * Declares how to turn an indoor map template model, an instance URL and a main colour hex string
 * into MapViewOptions, with one builder for each kind of map screen.
 */
package indoormap.view

import app.map2.MapViewOptions
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

interface MapViewOptionsFactory {

    fun createFentelinOptions(
            instanceUrl: String,
            indoorMapTemplateModel: IndoorMapTemplateModel,
            mainColorHexString: String
    ): MapViewOptions

    fun createOptions(
            instanceUrl: String,
            indoorMapTemplateModel: IndoorMapTemplateModel,
            mainColorHexString: String
    ): MapViewOptions

    fun createReservationOptions(
            instanceUrl: String,
            indoorMapTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
            mainColorHexString: String
    ): MapViewOptions
}
