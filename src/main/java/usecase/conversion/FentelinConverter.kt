package usecase.conversion

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import app.indoormap.template.FentelinTemplateMapper
import sgv.cache.SgvItemCache

class FentelinConverter(
    sgvItemRepository: SgvItemCache,
    private val fentelinTemplateModelFactory: FentelinTemplateMapper
) : TemplateConverter(sgvItemRepository) {

    /**
     * Succeeds only if the cache fill and the fentelin mapping both succeed. Either failure is
     * passed on as this Result's failure.
     */
    fun convertFentelin(
        customMapTemplateModel: CustomMapTemplateModel
    ): Result<IndoorMapTemplateModel.FentelinTemplateModel> {
        // mapCatching also turns an exception from the mapper's getOrThrow into a failed Result.
        return convert(customMapTemplateModel).mapCatching {
            fentelinTemplateModelFactory.toFentelin(customMapTemplateModel).getOrThrow()
        }
    }
}
