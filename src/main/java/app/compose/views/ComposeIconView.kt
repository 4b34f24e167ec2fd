/*
 * Wraps the view-based IconView for use in Compose, applying an optional font colour, the icon
 * model and a description on each update pass.
 */
package app.compose.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.ui.views.IconView

@Composable
fun ComposableIconView(
    iconModel: IconModel,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    fontColor: String? = null
) {
    // The factory builds the IconView once, while update reruns and writes fontColor into the
    // caller's own iconModel.
    AndroidView(
        factory = { IconView(it) },
        modifier = modifier,
        update = {
            if (!fontColor.isNullOrBlank()) iconModel.fontColor = fontColor
            if (iconModel.backgroundColor.isNullOrEmpty()) {
                // With no background colour, the icon is bound without its background; otherwise
                // setIcon takes the whole model.
                it.bindIcon(iconModel, false)
            } else {
                it.setIcon(iconModel)
            }

            if (contentDescription.isNullOrBlank().not()) {
                // A null or blank description leaves any earlier description on the view.
                it.contentDescription = contentDescription
            }
        }
    )
}
