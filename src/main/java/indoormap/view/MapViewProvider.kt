/*
 * Defines how a screen gets a map view for a template model, with any setup problem reported
 * through the returned Result.
 */
package indoormap.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

interface MapViewProvider {
    fun createView(
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        indoorMapTemplateModel: IndoorMapTemplateModel
    ): Result<MapViewState>
}
