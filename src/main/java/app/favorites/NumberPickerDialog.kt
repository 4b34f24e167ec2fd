/*
 * Shows a dialog for picking an auto-dismiss duration from the preset minute options of
 * TemporaryBannerSettingsFragment, and stores the choice in BannerPreferences on confirm.
 * onCreateView inflates the binding first, then setupPicker maps picker positions 0 to size-1 onto
 * that options list. The picker value is therefore an index into the list, not a minute count, and
 * both saving and speech convert it back. The binding must be assigned before setupPicker and the
 * accessibility delegate read it. Cancel dismisses without writing anything.
 */
package app.favorites

import android.app.TimePickerDialog.OnTimeSetListener
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding2.PickerBinding2
import app.navigation3.TextScale
import app.res.R
import app.state.ThemeColors
import app.storage.BannerPreferences
import app.upload2.AccessibilityHelper
import app.util.DpConverter
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

/**
 * A NumberPicker dialog for choosing one of the preset minute options.
 */
class NumberPickerDialog : DaggerDialogFragment() {
  @Inject
  lateinit var preferences: BannerPreferences

  @Inject
  lateinit var isDark: LiveData<Boolean>

  @Inject
  lateinit var themeColors: ThemeColors

  private var timeSetListener: OnTimeSetListener? = null
  private lateinit var binding: PickerBinding2

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // The parent fragment is checked first, then the host context. The whole block runs only when
    // a parent fragment exists, so with no parent fragment timeSetListener stays null and nothing
    // is thrown.
    val rawCallBack = parentFragment
    rawCallBack?.let {
      if (rawCallBack is OnTimeSetListener) {
        timeSetListener = rawCallBack
        return
      }
      if (context is OnTimeSetListener) {
        timeSetListener = context
        return
      }
      // Reached only when a parent fragment exists but neither it nor the context implements
      // OnTimeSetListener.
      throw RuntimeException("OnTimeSetListener not found!")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.favorites_auto_dismiss_dialog_number_picker, container, false)
    binding.setPickerItem(themeColors)
    // setupPicker reads this LiveData's current value once to colour the title.
    binding.enabledState = isDark
    val title = getString(R.string.favorites_auto_dismiss_dialog_number_picker_title)
    dialog?.setTitle(title)
    binding.titleView.contentDescription = title
    setupPicker()
    setupClickListeners()
    return binding.root
  }

  /**
   * Sets custom accessibility node info on the input when an accessibility service is enabled.
   */
  private fun installAccessibilityDelegate(editText: EditText) {
    context?.let {
      val a11y = AccessibilityHelper
      if (a11y.isAccessibilityServiceEnabled(it)) {
        // Speaks the value only while the default setting is on and the option 10 is selected.
        a11y.setAccessibilityNodeInfo(editText) {
          if (preferences.isDismissTimeDefault()) {
            val options = TemporaryBannerSettingsFragment.getMinuteOptions()
            // indexOf returns -1 when 10 is not among the options, and -1 never equals a picker
            // value, since the picker starts at 0.
            if (binding.picker.value == options.indexOf(10)) {
              val speakValue = binding.root
                  .context
                  .resources
                  .getString(R.string.favorites_auto_dismiss_dialog_number_picker_accessibility_speech)
              text = String.format(speakValue, options[binding.picker.value].toString())
            }
          }
        }
      }
    }
  }

  private fun setupClickListeners() {
    binding.confirmButton.setOnClickListener {
      onSaveClicked()
    }
    binding.cancelButton.setOnClickListener {
      onCancelClicked()
    }
  }

  private fun onSaveClicked() {
    val options = TemporaryBannerSettingsFragment.getMinuteOptions()
    // The index is turned back into minutes; for example, with options [5, 10, 15] and index 1
    // selected, 10 is stored.
    preferences.setAutoDismissDuration(options[binding.picker.value])
    dismiss()
  }

  private fun onCancelClicked() {
    dismiss()
  }

  /**
   * Returns the index of the specified value in the minute options, or 0 if it is absent.
   */
  private fun findValueIndex(
    value: Int
  ): Int {
    val index = TemporaryBannerSettingsFragment.getMinuteOptions().indexOf(value)
    // A stored duration missing from the list falls back to index 0, the first option.
    return if (index <= -1) {
      0
    } else {
      index
    }
  }

  private fun setupPicker() {
    val picker = binding.picker
    picker.apply {
      minValue = 0
      maxValue = TemporaryBannerSettingsFragment.getMinuteOptions().size - 1
      // NumberPicker clamps value to the current range, so this must come after minValue and
      // maxValue are set.
      value = findValueIndex(preferences.getAutoDismissDuration())
      // The value may be null before the LiveData has emitted, and only an explicit true selects
      // the dark colour.
      val isDarkModeValue = isDark.value
      binding.titleView.setTextColor(
          if (isDarkModeValue == true) {
            themeColors.darkTextColor
          } else {
            themeColors.lightTextColor
          }
      )
      val minuteOptions = TemporaryBannerSettingsFragment.getMinuteOptions()
      val displayedValues = mutableListOf<String>()
      minuteOptions.forEach { minute ->
        val resource = binding.root.context.resources
        displayedValues += String.format(
            resource.getString(R.string.favorites_auto_dismiss_dialog_number_picker_value_desc),
            minute.toString()
        )
      }
      // One label per option, so the array length matches maxValue - minValue + 1, as NumberPicker
      // requires.
      setDisplayedValues(displayedValues.toTypedArray())
      // The picker's inner text field is found by its framework id name; if it isn't found, the
      // numeric input type and the speech delegate are skipped.
      val input = picker.findViewById<EditText>(
          this@NumberPickerDialog.resources.getIdentifier("android:id/numberpicker_input", "id", picker.context.packageName)
      )
      if (input != null) {
        input.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        installAccessibilityDelegate(input)
      }
      val context = this@NumberPickerDialog.context
      if (context != null) {
        val res = context.applicationContext.resources
        // The fixed width is applied only when the system font scale is above TextScale.Largest's
        // value.
        if (res.configuration.fontScale > TextScale.Largest.value) {
          picker.layoutParams.width = this@NumberPickerDialog.resources.getDimensionPixelSize(
              R.dimen.favorites_auto_dismiss_dialog_number_picker_width
          )
        }
      }
    }
  }
}
