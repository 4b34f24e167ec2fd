/*
 * Shows an input as an inline indoor map panel. Each bind hides the enclosing section label,
 * titles the panel's toggle row with the input's label, and launches a coroutine in the lifecycle
 * owner's scope. That coroutine moves the wrapper view model to its idle state and then has the
 * reservation flow show the map inside the panel's frame layout. Theme colors are bound last.
 * Without a lifecycle owner no coroutine is launched, so showInlineMapView is never called from
 * this holder.
 */
package app.parameter.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.databinding2.ChartPanelBinding
import app.di.factories.InputValue
import app.zalbebex.CustomMapViewModel
import app.state.ThemeColors
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import indoormap.reservation.IndoorMapReservationWrapperViewModel
import indoormap.reservation.MapProviderState
import indoormap.reservation.ReservationFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParameterIndoorMapReservationWrapperInlineViewHolder(
    val binding: ChartPanelBinding,
    val indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
    val indoorMapReservationViewModel: IndoorMapReservationViewModel?,
    val parameterCustomMapViewModel: CustomMapViewModel?,
    val parameterViewModel: ParameterViewModel?,
    val indoorMapReservationConductor: ReservationFlow,
    val lifecycleOwner: LifecycleOwner?,
    private val hideParentSectionLabel: () -> Unit,
) : ParameterBarcodeBaseViewHolder(binding) {
    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        val input = inputValue.inputElement
        // The section label is hidden on every bind, because this holder supplies its own map
        // panel, whose header is titled with the input's label.
        hideParentSectionLabel.invoke()
        binding.toggleRow.setTitle(input.label)

        // Auto-launch map
        lifecycleOwner?.lifecycleScope?.launchWhenCreated {
            // Both calls run on the IO dispatcher, in order: the idle action is sent before the
            // map is requested. bind itself does not wait for them.
            withContext(Dispatchers.IO) {
                // Kick the FSM start state
                indoorMapReservationWrapperViewModel?.onAction(MapProviderState.Idle)

                // The panel binding and its frame layout are passed as the map's host. The
                // nullable view models are forwarded as they are.
                indoorMapReservationConductor.showInlineMapView(
                    indoorMapReservationWrapperViewModel,
                    indoorMapReservationViewModel,
                    parameterCustomMapViewModel,
                    parameterViewModel,
                    binding,
                    binding.frameLayout,
                    input,
                    lifecycleOwner
                )
            }
        }

        // This runs without waiting for the map work, because that work is suspended in
        // withContext on the IO dispatcher.
        binding.setDataLiveData(themeColorsLiveData)
    }
}
