/*
 * Builds a ParameterCustomMapManager and hands it the item or fragment binding, both view models,
 * the three adapters, the Input, the lifecycle owner and the two factories unchanged.
 */
package app.zalbebex

import androidx.lifecycle.LifecycleOwner
import app.databinding2.LayoutListBinding
import app.databinding2.MapFragmentBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class ParameterCustomMapFactory {

    fun createController(
        itemParameterCustomMapBinding: LayoutListBinding?,
        fragmentParameterCustomMapTemplateBinding: MapFragmentBinding?,
        parameterCustomMapViewModel: CustomMapViewModel,
        parameterViewModel: ParameterViewModel,
        parameterCustomMapCarouselAdapter: CarouselAdapter,
        selectedItemsAdapter: MapListAdapter,
        floorSwitcherAdapter: FloorSwitcherAdapter,
        input: Input,
        lifecycleOwner: LifecycleOwner?,
        mapViewListenerFactory: MapEventListenerFactory,
        customMapViewManagerFactory: MapPresenterFactory,
    ): ParameterCustomMapManager {
        // Arguments are positional, so their order must match the manager's constructor. No checks
        // happen here, so null bindings or a null lifecycle owner reach the manager as given.
        return ParameterCustomMapManager(
            itemParameterCustomMapBinding,
            fragmentParameterCustomMapTemplateBinding,
            parameterCustomMapViewModel,
            parameterViewModel,
            parameterCustomMapCarouselAdapter,
            selectedItemsAdapter,
            floorSwitcherAdapter,
            input,
            lifecycleOwner,
            mapViewListenerFactory,
            customMapViewManagerFactory,
        )
    }
}
