/*
 * Shows the platform date picker opened at today's date, forwards the picked date to the listener
 * given to newInstance, and colours both buttons with the injected actionable colour once the
 * dialog is on screen.
 */
package com.zennetec.nowviews.dateTimePickers.calendar

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.theme.ThemeColors
import dagger.android.support.DaggerDialogFragment
import java.util.Calendar
import javax.inject.Inject

/**
 * Date picker dialog whose buttons take the injected theme's actionable text colour. The listener
 * gets this fragment and the chosen year, month (0-based) and day of month.
 */
class ThemeableDatePickerDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * Stays null unless the fragment came from newInstance; the safe call then makes a pick do
     * nothing.
     */
    private var onDateSetListener: ((ThemeableDatePickerDialogFragment?, Int, Int, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default time zone and locale give today; Calendar.MONTH is 0-based, matching what
        // the dialog expects.
        val now = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onDateSetListener?.invoke(this, year, month, dayOfMonth) },
            now[Calendar.YEAR],
            now[Calendar.MONTH],
            now[Calendar.DAY_OF_MONTH]
        )
        // The buttons exist only once the dialog is shown and getButton returns null before that,
        // so colouring waits for the show listener.
        dialog.setOnShowListener {
            val color = themeColors.textActionable
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: (ThemeableDatePickerDialogFragment?, Int, Int, Int) -> Unit): ThemeableDatePickerDialogFragment =
            ThemeableDatePickerDialogFragment().apply { onDateSetListener = listener }
    }
}
