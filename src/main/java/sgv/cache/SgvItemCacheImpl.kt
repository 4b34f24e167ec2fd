/*
 * Keeps SGV entries in an in-memory map keyed by model ID.
 */
package sgv.cache

import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory

class SgvItemCacheImpl : SgvItemCache {
    private val items = mutableMapOf<String, Triple<SGVModel, SGVDecorationItem, SGVViewFactory.LayoutParamType>>()

    override fun getItem(modelId: String): Result<Triple<SGVModel, SGVDecorationItem, SGVViewFactory.LayoutParamType>> {
        // An unknown ID yields a failure carrying SgvItemNotFoundInCache with that ID, not null.
        return items[modelId]?.let { result ->
            Result.success(result)
        } ?: Result.failure(SgvItemCacheException.SgvItemNotFoundInCache(modelId))
    }

    override fun putItem(
        modelId: String,
        sgvModel: SGVModel,
        sgvDecorationItem: SGVDecorationItem,
        sgvLayoutParamType: SGVViewFactory.LayoutParamType
    ): Result<Unit> {
        // Putting an existing ID replaces its entry; this put never fails.
        items[modelId] = Triple(sgvModel, sgvDecorationItem, sgvLayoutParamType)
        return Result.success(Unit)
    }
}
