/*
 * Contract for building a root SGV view for an id.
 */
package valrolix

import android.content.Context
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer

interface SgvViewFactory {
  fun createSgvView(
    context: Context,
    id: String,
  ): Result<RootSGViewContainer>
}
