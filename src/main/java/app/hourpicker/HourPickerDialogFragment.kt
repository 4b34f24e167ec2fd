/*
 * Dialog for choosing a number of hours from 1 to 23, or turning on a toggle that reports 0
 * instead. onAttach finds the OnTimeSetListener that receives the result. onCreateView inflates
 * the binding and then calls setupPicker and bindClickListeners, which both depend on that
 * binding. On confirm, the listener gets the hours with minute 0 and the dialog closes; cancel
 * only closes it.
 */
package app.hourpicker

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding2.ThemedButtonsBinding
import app.res.LayoutResources
import app.res.StringResources
import app.state.ThemeColors
import app.upload2.AccessibilityHelper
import com.zennetec.mobilesky.utils.DateTimeUtils
import dagger.android.support.DaggerAppCompatDialogFragment
import geolocation.GeolocationPreferences
import javax.inject.Inject

class HourPickerDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject
    lateinit var themeColors: ThemeColors
    @Inject
    lateinit var isDark: LiveData<Boolean>
    @Inject
    lateinit var geolocationPreferences: GeolocationPreferences
    /**
     * Assigned in onCreateView; setupPicker, the click handlers and the accessibility callback all
     * expect it to be set.
     */
    private lateinit var binding: ThemedButtonsBinding
    private lateinit var timeSetListener: TimePickerDialog.OnTimeSetListener

    private fun bindClickListeners() {
        // Here the secondary button confirms and the primary button cancels.
        binding.secondaryButton.setOnClickListener(this::onConfirmClicked)
        binding.primaryButton.setOnClickListener(this::onCancelClicked)
    }

    private fun onConfirmClicked(view: View?) {
        // A checked toggle overrides the picker. For example, with the toggle off and the picker
        // at 5 the call is onTimeSet(null, 5, 0); with the toggle on it is onTimeSet(null, 0, 0).
        val hoursSelected = if (binding.toggleSwitch.isChecked) 0 else binding.numberPicker.value
        timeSetListener.onTimeSet(null, hoursSelected, 0)
        dismiss()
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    private fun setupPicker() {
        binding.titleView.contentDescription =
            getString(StringResources.hourPickerTitle) + getString(StringResources.hourPickerTitleSuffix)
        // Sets the range, the hour-text formatter and the spoken announcements, then removes all
        // input filters from the picker's first child when that child is an EditText.
        binding.numberPicker.run {
            minValue = 1
            maxValue = 23
            setFormatter(::formatHours)
            setOnValueChangedListener(::announceValueChange)
            (getChildAt(0) as? EditText)?.filters = arrayOfNulls<InputFilter>(0)
        }

        // A saved value is divided by 60 using integer division, so 150 becomes 2. A value of 0
        // leaves the picker at its minimum of 1 and checks the toggle.
        val manualDuration = geolocationPreferences.getManualTrackingDuration()

        if (manualDuration != 0) {
            binding.numberPicker.value = manualDuration / 60
        }

        // A null dark-mode value is treated as light mode.
        val switchTextColor = if (isDark.value == true) {
            themeColors.darkModeTextColor
        } else {
            themeColors.lightModeTextColor
        }
        binding.toggleSwitch.run {
            setTextColor(switchTextColor)
            // The listener is attached before isChecked is set, so checking the toggle for a
            // duration of 0 fires it and disables the picker.
            setOnCheckedChangeListener { _, isChecked ->
                binding.numberPicker.isEnabled = !isChecked
            }
            isChecked = manualDuration == 0
        }
    }

    private fun formatHours(value: Int): String {
        return String.format("%s", DateTimeUtils.formatHours(resources, value))
    }

    private fun announceValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Announces the new value, the word "replace", then the old value. For example, moving
        // from 3 to 4 speaks the formatted 4 hours, "replace", then the formatted 3 hours.
        val text = DateTimeUtils.formatHours(resources, newVal) + " replace " + DateTimeUtils.formatHours(resources, oldVal)
        AccessibilityHelper.announceText(am, text, context?.packageName ?: "")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes precedence over the host context. If neither implements the
        // listener, attaching throws, so the dialog cannot be used without a receiver.
        timeSetListener = parentFragment as? TimePickerDialog.OnTimeSetListener
            ?: context as? TimePickerDialog.OnTimeSetListener
            ?: throw RuntimeException("OnTimeSetListener not found!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutInflater = LayoutInflater.from(context)
        // Inflates with no parent and no attachment; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutResources.hourPickerDialog,
            null,
            false
        )

        setupPicker()
        bindClickListeners()

        binding.theme = themeColors
        // The binding's enabled variable receives the isDark LiveData itself, not its current
        // value.
        binding.setEnabled(isDark)

        // The dialog title uses the same two strings joined together as the title view's content
        // description set in setupPicker.
        dialog?.setTitle(getString(StringResources.hourPickerTitle) + getString(StringResources.hourPickerTitleSuffix))
        dialog?.window?.requestFeature(1)

        return binding.root
    }
}
