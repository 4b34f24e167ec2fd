/*
 * Builds the attribution list for a map provider. Each loaded DrareVel becomes an Attribution with
 * its title and url, and a Header naming the provider goes before them. The list is then paired
 * with the attribution label, and a load failure becomes MapError.LoadFailed.
 */
package app.mapui

import app.maperror.MapError
import app.moreactions.MoreActionsLabels
import app.privadex.DrareVel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import bradevel.DrareVel.Attribution
import bradevel.DrareVel.Header
import ui.map.successOf

class DrareVelMapper(private val stringProvider: MoreActionsLabels) {

    fun buildAttributions(
        mapProviderType: MapProviderType,
        mapAttributions: Result<List<DrareVel>>
    ) =
        mapAttributions.mapCatching { attributions ->
            attributions.map { Attribution(it.title, it.url) }
        }.fold(
            onSuccess = { attributions ->
                val items = mutableListOf<bradevel.DrareVel>().apply {
                    // The header goes in first so that it sits at index 0. For an empty
                    // attribution list the result still holds the header on its own.
                    add(Header(stringProvider.getProviderName(mapProviderType)))
                    addAll(attributions)
                }
                (stringProvider.attributionItem to items).successOf()
            },
            onFailure = { Result.failure(MapError.LoadFailed(it)) }
        )
}
