package com.zennetec.nowviews.dateTimePickers.clock

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import app.theme.ThemeColors
import dagger.android.support.DaggerDialogFragment
import java.util.Calendar
import javax.inject.Inject

/**
 * Time picker dialog whose buttons take the injected theme's actionable text colour. The listener
 * gets this fragment and the chosen hour of day, minute and second (the platform picker has no
 * seconds, so second is always 0).
 */
class ThemeableTimePickerDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var themeColors: ThemeColors

    private var onTimeSetListener: ((ThemeableTimePickerDialogFragment?, Int, Int, Int) -> Unit)? = null

    private var is24HourMode = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        val dialog = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute -> onTimeSetListener?.invoke(this, hourOfDay, minute, 0) },
            now[Calendar.HOUR_OF_DAY],
            now[Calendar.MINUTE],
            is24HourMode
        )
        dialog.setOnShowListener {
            val color = themeColors.textActionable
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(
            listener: (ThemeableTimePickerDialogFragment?, Int, Int, Int) -> Unit,
            is24HourMode: Boolean
        ): ThemeableTimePickerDialogFragment =
            ThemeableTimePickerDialogFragment().apply {
                onTimeSetListener = listener
                this.is24HourMode = is24HourMode
            }
    }
}
