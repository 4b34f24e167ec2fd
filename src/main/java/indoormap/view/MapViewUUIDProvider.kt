/*
 * Supplies the uuid string handed to IndoorMapView for a template model.
 */
package indoormap.view

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

interface MapViewUUIDProvider {

    fun getUuid(indoorMapTemplateModel: IndoorMapTemplateModel): Result<String>

}
