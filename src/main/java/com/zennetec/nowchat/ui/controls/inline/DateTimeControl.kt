package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.TimeSelectFragment
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration
import java.io.Serializable
import java.util.Date

/**
 * Abstracted base class for managing the interaction between a single/multi select view and a ViewModel that can be bound
 */
abstract class DateTimeControl(
    interactionHandler: UIInteractionHandler
) : ListSelectInlineControl(interactionHandler), ListConfigProvider, Serializable {

    /**
     * Set by getViewConfig; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel : SelectOptionViewModel
    /**
     * Epoch until a date is picked; subclasses store the selected date here.
     */
    var yearMonthDayDate : Date = Date(0)

    /**
     * Draws a single select view that launches a  [TimeSelectFragment] when selected
     */
    override fun getViewConfig(viewModel: SelectOptionViewModel): DateTimeSelectionConfig {
        val config = DateTimeSelectionConfig(viewModel)
        // Stored so the picker callbacks can report against the view model that was last
        // configured.
        this.viewModel = viewModel
        return config
    }

    /**
     * Launches a [TimeSelectFragment] then
     *
     * on date selected :
     * sets `yearMonthDayDate` to the date
     *
     * on time selected :
     * creates a time from `millisecondsFromMidnight` and updates with the time object `yearMonthDayDate` to the exact date
     *
     * handles option selection through [DateTimeControl.interactionHandler]
     */
    fun initializeDateTimePickers(view: View) {
        // This control is passed as both callback arguments, so date and time results come back to
        // onDateSelected and onTimeSelected.
        TimeSelectFragment.newInstance(
            viewModel,
            this,
            this
        ).show(
            (view.context as AppCompatActivity).supportFragmentManager,
            "timePicker"
        )
    }

    abstract fun onDateSelected(date: Date, context: Context)
    abstract fun onTimeSelected(millisecondsFromMidnight: Long)

    inner class DateTimeSelectionConfig(viewModel: SelectOptionViewModel) : SelectionConfiguration(
        SelectionType.SINGLE,
        viewModel.message,
        viewModel.initialOptions as MutableList<Option<*>>,
        R.layout.inline_control_single_select_item_cell) {

        // Every item opens the pickers; the chosen item itself is not used.
        override fun itemSelected(view: View, item: Option<*>) {
            initializeDateTimePickers(view)
        }
    }
}
