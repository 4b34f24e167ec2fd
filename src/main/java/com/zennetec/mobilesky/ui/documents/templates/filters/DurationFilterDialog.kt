/*
 * Shows a dialog fragment where the user picks a duration with day, hour and minute pickers, for
 * either the "from" or the "to" end of a DurationFilter. State is set up in order: the day, hour,
 * minute and flag fields are filled first from saved state or arguments, and then from the
 * filter's current selection. Only after that are the pickers configured and set to those values.
 * Picker changes update the fields and the summary title. Confirm writes the duration into the
 * filter as "day hour:minute:0", reports the filter to the host and dismisses the dialog. Reset
 * clears both the fields and the filter's stored value at once.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import android.widget.NumberPicker.OnValueChangeListener
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import app.core2.ServiceNowManager
import app.databinding2.NumberPickerDialogBinding
import app.itemstream.FilterHost
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject
import logging.AppLogger
import res.R
import app.safeargs.SafeArgsDaggerFragment
import app.state.ThemeColors

/**
 *  A dialog with day, hour and minute pickers for choosing the value of a Duration filter
 *  and handling the user's selection.
 */
class DurationFilterDialog : SafeArgsDaggerFragment(), OnValueChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter below throws outside
     * that window.
     */
    private var _binding: NumberPickerDialogBinding? = null
    /**
     * Receives the filter on confirm. It is resolved in onAttach, so it is set before any view
     * callback runs.
     */
    private var listener: FilterHost? = null

    /**
     * Filter being edited. When null, parsing, applying and resetting skip all filter work, but
     * confirm still reports null to the host.
     */
    private var durationFilter: DurationFilter? = null
    /**
     * Picker-backed parts of the duration, limited to 0..999 days, 0..23 hours and 0..59 minutes
     * by setupPickers.
     */
    private var day: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0
    /**
     * True edits selection position 0 (the from value), false edits position 1 (the to value).
     */
    private var isFromDuration: Boolean = true
    /**
     * While true, the title reads "any", the binding is disabled and confirm leaves the filter
     * untouched. Any picker change clears it.
     */
    private var showAny = true

    /**
     * Fallback unit labels from resources, used when the properties component or its prefix is
     * null. They are loaded in setupPickers before any formatter can run.
     */
    private lateinit var dayAbbreviation: String
    private lateinit var hourAbbreviation: String
    private lateinit var minuteAbbreviation: String

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var serviceNow: ServiceNowManager

    val binding: NumberPickerDialogBinding get() = _binding!!

    /**
     * The parent fragment is preferred over the hosting context. If neither implements FilterHost,
     * attaching fails with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = when {
            parentFragment is FilterHost -> parentFragment as FilterHost
            context is FilterHost -> context
            else -> throw RuntimeException("FilterListener not found!")
        }
    }

    /**
     * The order matters: handleSavedState must fill the fields before setupPickers copies them
     * into the pickers and builds the title.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with a null parent and without attaching; the root is returned to the fragment
        // framework.
        _binding = DataBindingUtil.inflate(layoutInflater, R.layout.number_picker_dialog, null, false)

        binding.isEnabled = false
        binding.model = themeColors
        handleSavedState(savedInstanceState)

        setupPickers()
        setupClickListeners()

        dialog?.apply {
            // Asks the dialog window for no title bar while the content is still being built.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding?.unbind()
        _binding = null
    }

    /**
     * Saves the working fields under the same keys that handleSavedState reads, so the picker
     * position survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable("duration_filter", durationFilter)
        outState.putBoolean("is_from_duration", isFromDuration)
        outState.putInt("day", day)
        outState.putInt("hour", hour)
        outState.putInt("minute", minute)
        outState.putBoolean("show_any", showAny)
    }

    /**
     * Any change, even back to the old value, turns off the "any" state.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        showAny = false
        picker?.apply {
            // The pickers carry the layout's ids first/second/third_picker, so they are matched by
            // their binding views.
            when (this) {
                binding.valuePicker -> day = newVal
                binding.hourPicker -> hour = newVal
                binding.minutePicker -> minute = newVal
            }

            updateSummaryText()
        }
    }

    /**
     * Saved state wins over arguments. In both sources a missing key falls back to null, false, 0
     * or true. newInstance only puts the filter and the flag, so a fresh dialog starts at 0/0/0
     * with showAny true. parseSelectedDuration then overrides these from the filter's current
     * selection when it has one.
     */
    private fun handleSavedState(savedInstanceState: Bundle?) {
        val arguments = safeArguments

        if (savedInstanceState != null) {
            durationFilter = if (savedInstanceState.containsKey("duration_filter")) {
                savedInstanceState.getParcelable("duration_filter")
            } else {
                null
            }
            isFromDuration = if (savedInstanceState.containsKey("is_from_duration")) {
                savedInstanceState.getBoolean("is_from_duration")
            } else {
                false
            }
            day = if (savedInstanceState.containsKey("day")) savedInstanceState.getInt("day") else 0
            hour = if (savedInstanceState.containsKey("hour")) savedInstanceState.getInt("hour") else 0
            minute = if (savedInstanceState.containsKey("minute")) savedInstanceState.getInt("minute") else 0
            showAny = if (savedInstanceState.containsKey("show_any")) savedInstanceState.getBoolean("show_any") else true
        } else {
            durationFilter = if (arguments.containsKey("duration_filter")) {
                arguments.getParcelable("duration_filter")
            } else {
                null
            }
            isFromDuration = if (arguments.containsKey("is_from_duration")) {
                arguments.getBoolean("is_from_duration")
            } else {
                false
            }
            day = if (arguments.containsKey("day")) arguments.getInt("day") else 0
            hour = if (arguments.containsKey("hour")) arguments.getInt("hour") else 0
            minute = if (arguments.containsKey("minute")) arguments.getInt("minute") else 0
            showAny = if (arguments.containsKey("show_any")) {
                arguments.getBoolean("show_any")
            } else {
                true
            }
        }

        parseSelectedDuration()
    }

    private fun setupPickers() {
        val res = resources

        // The abbreviations must be loaded before the formatters run, because they are the
        // fallback prefixes.
        dayAbbreviation = res.getString(R.string.days_abbrev)
        hourAbbreviation = res.getString(R.string.hours_abbrev)
        minuteAbbreviation = res.getString(R.string.minutes_abbrev)

        binding.valuePicker.minValue = 0
        binding.valuePicker.maxValue = 999
        binding.valuePicker.setOnValueChangedListener(this)
        enableOneStepChange(binding.valuePicker)

        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = 23
        binding.hourPicker.setOnValueChangedListener(this)
        enableOneStepChange(binding.hourPicker)

        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59
        binding.minutePicker.setOnValueChangedListener(this)
        enableOneStepChange(binding.minutePicker)

        // Formatters render each picker row, for example hour 7 as "07" followed by the plural
        // hour prefix.
        binding.valuePicker.setFormatter { value -> formatDayValue(value) }
        binding.hourPicker.setFormatter { value -> formatHourValue(value) }
        binding.minutePicker.setFormatter { value -> formatMinuteValue(value) }

        // Values are set after the ranges, since NumberPicker limits a value to its min and max.
        setPickerValues()
        // The subtitle shows the filter's title; it is empty text when the filter is null.
        binding.subtitleView.text = durationFilter?.getTitle()
        updateSummaryText()

        setDividerColor(binding.minutePicker, themeColors.dividerColor)
        setDividerColor(binding.hourPicker, themeColors.dividerColor)
        setDividerColor(binding.valuePicker, themeColors.dividerColor)
    }

    /**
     * Uses reflection to call NumberPicker's private changeValueByOne(true) on the given picker. A
     * missing method, wrong argument, denied access or an exception inside the call is logged, and
     * setup continues.
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun enableOneStepChange(numberPicker: NumberPicker) {
        try {
            val numberPickerClass = numberPicker.javaClass

            val changeValueByOneField =
                numberPickerClass.getDeclaredMethod("changeValueByOne", Boolean::class.javaPrimitiveType)
            changeValueByOneField.isAccessible = true

            changeValueByOneField.invoke(numberPicker, true)
        } catch (e: NoSuchMethodException) {
            AppLogger.e(e)
        } catch (e: IllegalArgumentException) {
            AppLogger.e(e)
        } catch (e: IllegalAccessException) {
            AppLogger.e(e)
        } catch (e: InvocationTargetException) {
            AppLogger.e(e)
        }
    }

    /**
     * Zero-pads to two digits and picks the plural prefix above 1. For example, 1 becomes "01"
     * with the singular day prefix, and 5 becomes "05" with the plural one.
     */
    private fun formatDayValue(value: Int): String {
        val prefix = if (value > 1) {
            serviceNow.propertiesComponent?.formattingDaysPrefix ?: dayAbbreviation
        } else {
            serviceNow.propertiesComponent?.formattingDayPrefix ?: dayAbbreviation
        }

        return String.format("%02d%s", value, prefix)
    }

    private fun formatHourValue(value: Int): String {
        val prefix = if (value > 1) {
            serviceNow.propertiesComponent?.formattingHoursPrefix ?: hourAbbreviation
        } else {
            serviceNow.propertiesComponent?.formattingHourPrefix ?: hourAbbreviation
        }

        return String.format("%02d%s", value, prefix)
    }

    private fun formatMinuteValue(value: Int): String {
        val prefix = if (value > 1) {
            serviceNow.propertiesComponent?.formattingMinutesPrefix ?: minuteAbbreviation
        } else {
            serviceNow.propertiesComponent?.formattingMinutePrefix ?: minuteAbbreviation
        }

        return String.format("%02d%s", value, prefix)
    }

    /**
     * Reads the selected value at position 0 for the from dialog or position 1 for the to dialog.
     * It expects the "day hour:minute..." shape that applyDuration writes, so "2 5:30:0" gives day
     * 2, hour 5 and minute 30. An empty selection leaves the fields and showAny unchanged.
     */
    private fun parseSelectedDuration() {
        durationFilter?.apply {
            val selectedDurationString = if (isFromDuration) {
                getSelectedItemPosition(position = 0)
            } else {
                getSelectedItemPosition(position = 1)
            }

            if (selectedDurationString.isNotEmpty()) {
                showAny = false
                val firstPartsOfString = selectedDurationString.split(" ")
                day = firstPartsOfString[0].toInt()
                val secondPartsOfString = firstPartsOfString[1].split(":")
                hour = secondPartsOfString[0].toInt()
                minute = secondPartsOfString[1].toInt()
            }
        }
    }

    /**
     * Scans the picker's declared fields for mSelectionDivider and replaces it with a
     * ColorDrawable of the given color. The loop stops after the first match. If no field has that
     * name, nothing changes.
     */
    private fun setDividerColor(picker: NumberPicker, @ColorInt color: Int) {
        val pickerFields = picker.javaClass.declaredFields

        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true

                try {
                    val colorDrawable = ColorDrawable(color)
                    pf.set(picker, colorDrawable)
                } catch (e: IllegalArgumentException) {
                    AppLogger.e(e)
                } catch (e: Resources.NotFoundException) {
                    AppLogger.e(e)
                } catch (e: IllegalAccessException) {
                    AppLogger.e(e)
                }

                break
            }
        }
    }

    private fun setPickerValues() {
        binding.valuePicker.value = day
        binding.hourPicker.value = hour
        binding.minutePicker.value = minute
    }

    /**
     * Builds an unpadded title, so day 1, hour 2, minute 0 gives "1" with the singular day prefix,
     * " 2" with the plural hour prefix and " 0" with the singular minute prefix. The binding is
     * enabled only when a concrete duration is shown.
     */
    private fun updateSummaryText() {
        binding.isEnabled = !showAny

        if (showAny) {
            binding.titleView.text = getString(R.string.any)
        } else {
            val title = StringBuilder().apply {
                append("$day")

                val prefix = if (day > 1) {
                    serviceNow.propertiesComponent?.formattingDaysPrefix ?: dayAbbreviation
                } else {
                    serviceNow.propertiesComponent?.formattingDayPrefix ?: dayAbbreviation
                }

                append(prefix)
                append(" ")
                append("$hour")

                val hourPrefix = if (hour > 1) {
                    serviceNow.propertiesComponent?.formattingHoursPrefix ?: hourAbbreviation
                } else {
                    serviceNow.propertiesComponent?.formattingHourPrefix ?: hourAbbreviation
                }

                append(hourPrefix)
                append(" ")
                append("$minute")

                val minutePrefix = if (minute > 1) {
                    serviceNow.propertiesComponent?.formattingMinutesPrefix ?: minuteAbbreviation
                } else {
                    serviceNow.propertiesComponent?.formattingMinutePrefix ?: minuteAbbreviation
                }

                append(minutePrefix)
            }

            binding.titleView.text = title.toString()
        }
    }

    /**
     * Encodes the fields as "day hour:minute:0", for example 2, 5, 30 as "2 5:30:0". This is the
     * format parseSelectedDuration reads back.
     */
    private fun applyDuration() {
        durationFilter?.apply {
            val distinctValue = StringBuilder().apply {
                append("$day")
                append(" ")
                append("$hour")
                append(":")
                append("$minute")
                append(":")
                append("0")
            }

            val selectedValuesSize = getSelectedValues().size

            // With no selection yet, the to dialog first adds and selects an empty value. This
            // puts its duration after an empty from entry, matching position 1, which
            // parseSelectedDuration reads.
            if (selectedValuesSize == 0) {
                if (isFromDuration) {
                    addValue(distinctValue.toString())
                    selectValue(distinctValue.toString())
                } else {
                    addValue("")
                    selectValue("")
                    addValue(distinctValue.toString())
                    selectValue(distinctValue.toString())
                }
            } else {
                // With existing selections, the old value at this dialog's position is removed
                // from all values and the new one is added. For the from dialog, the new value is
                // selected at position 0 in place of the old one.
                if (isFromDuration) {
                    removeValueFromAllValues(value = getSelectedItemPosition(position = 0))
                    addValue(distinctValue.toString())
                    removeSelectedItem(position = 0)
                    selectValueAtPosition(distinctValue.toString(), position = 0)
                } else {
                    removeValueFromAllValues(value = getSelectedItemPosition(position = 1))
                    addValue(distinctValue.toString())

                    // The to value is removed only if a second selection exists; the new duration
                    // is then selected.
                    if (selectedValuesSize > 1) {
                        removeSelectedItem(position = 1)
                    }

                    selectValue(distinctValue.toString())
                }
            }
        }
    }

    /**
     * The minus button cancels and the plus button confirms.
     */
    private fun setupClickListeners() {
        with(binding) {
            resetButton.setOnClickListener { onResetClick(it) }
            minusButton.setOnClickListener { onCancelClick(it) }
            plusButton.setOnClickListener { onConfirmClick(it) }
        }
    }

    /**
     * When showAny is true, the filter is passed on as it is, so a prior reset or the untouched
     * selection is what the host receives.
     */
    private fun onConfirmClick(v: View) {
        if (!showAny) {
            applyDuration()
        }

        listener?.onFilterApplied(durationFilter)
        dismiss()
    }

    /**
     * Dismisses without touching the filter. Changes already made by reset stay in place.
     */
    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Resets the pickers and title, and also edits the filter right away. The from dialog replaces
     * its position 0 value with an empty selected value when a selection exists. The to dialog
     * removes position 1 only when more than one selection exists.
     */
    private fun onResetClick(v: View) {
        day = 0
        hour = 0
        minute = 0

        setPickerValues()
        showAny = true

        durationFilter?.apply {
            if (isFromDuration) {
                if (getSelectedValues().size > 0) {
                    removeValueFromAllValues(value = getSelectedItemPosition(position = 0))
                    addValue("")
                    removeSelectedItem(position = 0)
                    selectValueAtPosition("", position = 0)
                }
            } else {
                if (getSelectedValues().size > 1) {
                    removeValueFromAllValues(value = getSelectedItemPosition(position = 1))
                    removeSelectedItem(position = 1)
                }
            }
        }

        updateSummaryText()
    }

    companion object {
        /**
         * @param durationFilter the Duration object capable of resetting all selections and adding new ones.
         * @param isFromDuration a flag to determine whether it's the "Duration from" dialog or
         *                                 the "Duration to" dialog.
         */
        fun newInstance(durationFilter: DurationFilter, isFromDuration: Boolean): DurationFilterDialog {
            // Only the filter and the flag go into the arguments. The picker fields are derived
            // later from the filter's selection.
            val fragment = DurationFilterDialog()

            fragment.safeArguments = Bundle().apply {
                putParcelable("duration_filter", durationFilter)
                putBoolean("is_from_duration", isFromDuration)
            }

            return fragment
        }
    }
}
