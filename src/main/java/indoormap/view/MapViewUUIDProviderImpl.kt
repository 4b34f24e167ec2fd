/*
 * Returns the template model's own uuid field, always wrapped in a successful Result.
 */
package indoormap.view

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

class MapViewUUIDProviderImpl : MapViewUUIDProvider {

    override fun getUuid(indoorMapTemplateModel: IndoorMapTemplateModel): Result<String> {
        return Result.success(indoorMapTemplateModel.uuid)
    }
}
