/*
 * Caches an SGV model, decoration and layout param type per model ID. getItem and putItem report
 * their outcomes as Result values.
 */
package sgv.cache

import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory

interface SgvItemCache {
    fun getItem(modelId: String): Result<Triple<SGVModel, SGVDecorationItem, SGVViewFactory.LayoutParamType>>
    fun putItem(
        modelId: String,
        sgvModel: SGVModel,
        sgvDecorationItem: SGVDecorationItem,
        sgvLayoutParamType: SGVViewFactory.LayoutParamType
    ): Result<Unit>
}
