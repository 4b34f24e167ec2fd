/*
 * Shows a combined date and time picker inside a fragment layout, swapping between a DatePicker
 * and a TimePicker with a shared header that shows both values. onCreateView builds both pickers
 * in a themed context, chooses the 12- or 24-hour format, and restores or clamps the starting
 * values through the DatePickerRangeBinder. The pickers' change callbacks update the year to
 * minute fields and the header text through updateDisplay. Confirming runs the DateRangeValidator
 * and reports the values to the OnDateTimeSetListener found in onAttach, or shows an error
 * snackbar. DateTimeState carries the observable values that the data-bound layout reads.
 */
package app.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.ui.SnackbarBuilder;
import app.ui.Severity;

import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;

import app.state.ThemeColors;

import app.safeargs.SafeArgsDaggerFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.res.ResourceIds2;
import app.res.ResourceIds3;

import app.databinding2.DetailBinding2;

import app.parameter.inject.DateRangeValidator;
import app.parameter.inject.DateRangeValidator.DateRangeValidationResult;
import app.parameter.inject.DateRangeValidator.DateRangeValidationResult.MaxDateExceeded;
import app.parameter.inject.DateRangeValidator.DateRangeValidationResult.MinDateExceeded;
import app.parameter.inject.DateRangeValidator.DateRangeValidationResult.Valid;
import app.parameter.inject.DatePickerRangeBinder;

public class DateTimeDialogFragment extends SafeArgsDaggerFragment {
  public static final String TAG = "j";

  /**
   * Which picker is visible. It is saved under "mod" so a recreated dialog reopens on the same
   * picker.
   */
  private enum PickerMode {
    DATE, TIME
  }

  public interface OnDateTimeSetListener {
    /**
     * Called when the user finishes the date and time picker and presses the button to confirm.
     *
     * @param year Chosen year.
     * @param month Chosen month.
     * @param day Chosen day.
     * @param hour Chosen hour.
     * @param minute Chosen minute.
     */
    void onDateTimeSet(int year, int month, int day, int hour, int minute);
  }

  /**
   * Observable model bound to the layout. Changing mode flips both picker visibilities and both
   * label flags together, so exactly one picker is visible at a time.
   */
  public static class DateTimeState {
    /** Observable model for data binding */
    public final ObservableField<String> dateText = new ObservableField<>();
    public final ObservableField<String> timeText = new ObservableField<>();
    public final ObservableInt datePickerVisibility = new ObservableInt();
    public final ObservableInt timePickerVisibility = new ObservableInt();
    public final ObservableInt dateLabelVisibility = new ObservableInt();
    public final ObservableInt timeLabelVisibility = new ObservableInt();

    /**
     * Starts at DATE, but the visibility fields only become meaningful once setDateMode or
     * setTimeMode has run.
     */
    private PickerMode mode = PickerMode.DATE;

    PickerMode getMode() {
      return mode;
    }

    void setDateMode() {
      mode = PickerMode.DATE;
      datePickerVisibility.set(View.VISIBLE);
      timePickerVisibility.set(View.GONE);
      // Unlike the picker visibilities, the label flags hold 1 for the active mode and 0 for the
      // other, not View constants.
      dateLabelVisibility.set(1);
      timeLabelVisibility.set(0);
    }

    void setTimeMode() {
      mode = PickerMode.TIME;
      timePickerVisibility.set(View.VISIBLE);
      datePickerVisibility.set(View.GONE);
      dateLabelVisibility.set(0);
      timeLabelVisibility.set(1);
    }
  }

  /** Time formatters for 12/24 hr views */
  private final SimpleDateFormat time24Format = new SimpleDateFormat("HH:mm", Locale.getDefault());

  private final SimpleDateFormat time12Format =
      new SimpleDateFormat("h:mm aaa", Locale.getDefault());

  private final DateTimeState state = new DateTimeState();

  /** Listener to trigger callback when date/time is selected by user */
  private OnDateTimeSetListener listener;

  private DatePicker datePicker;

  private TimePicker timePicker;

  private int year;

  private int month;

  private int day;

  private int hour;

  private int minute;

  /**
   * Overwritten from the "is24HourView" argument in onCreateView. It drives both the TimePicker
   * mode and which formatter fills the header.
   */
  private boolean is24Hour = true;

  ThemeColors themeConfig;

  LiveData<Boolean> darkMode;

  /**
   * Clamps the initial values and limits the DatePicker's range. This is a separate object from
   * attributesHelper, which validates on confirm.
   */
  DatePickerRangeBinder dataBindingHelper;

  /**
   * Validates the full date and time when the user confirms. Both helpers receive the same
   * Attributes in onCreateView.
   */
  DateRangeValidator attributesHelper;

  /**
   * Create new instance to show date time picker
   *
   * @param year year of initial display
   * @param month month of initial display (0 based)
   * @param day day of initial display
   * @param hour hour of initial display
   * @param minute minute of initial display
   *
   * @param is24Hour indicator of 12 hr or 24 hr time format
   * @return new instance of DateTimeDialogFragment
   */
  public static DateTimeDialogFragment newInstance(int year, int month, int day, int hour,
      int minute, boolean is24Hour) {
    return newInstanceWithAttributes(year, month, day, hour, minute, is24Hour, null);
  }

  /**
   * Packs the initial values, time format and optional attributes into the safe-arguments bundle.
   * onCreateView reads them back under the same keys.
   */
  private static DateTimeDialogFragment newInstanceWithAttributes(int year, int month, int day,
      int hour, int minute, boolean is24Hour, Attributes inputAttributes) {
    final DateTimeDialogFragment dateTimeDialogFragment = new DateTimeDialogFragment();
    final Bundle args = new Bundle();
    args.putInt("year", year);
    args.putInt("month", month);
    args.putInt("day", day);
    args.putInt("hour", hour);
    args.putInt("minute", minute);
    args.putBoolean("is24HourView", is24Hour);
    args.putParcelable("inputAttributes", inputAttributes);
    dateTimeDialogFragment.setSafeArguments(args);
    return dateTimeDialogFragment;
  }

  /**
   * Creates a date time dialog from a calendar with relevant attributes
   *
   * @param calendar Calendar to create the dialog from
   * @param is24Hour indicator of 12 or 24 hr time format
   * @param inputAttributes used to determine view and selectable/modifiable date ranges
   */
  public static DateTimeDialogFragment newInstanceFromCalendar(Calendar calendar,
      boolean is24Hour, Attributes inputAttributes) {
    // Unlike the date-only dialog, this keeps the calendar's hour of day and minute as the initial
    // time.
    return newInstanceWithAttributes(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE), is24Hour, inputAttributes);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The parent fragment is checked first, then the host context. If neither implements
    // OnDateTimeSetListener, attaching throws, so listener is always set once attach succeeds.
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof OnDateTimeSetListener) {
      listener = (OnDateTimeSetListener) parentFragment;
    } else if (context instanceof OnDateTimeSetListener) {
      listener = (OnDateTimeSetListener) context;
    } else {
      throw new RuntimeException("OnDateTimeSetListener not found!");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    DetailBinding2 binding =
        DataBindingUtil.inflate(inflater, ResourceIds2.dialogDateTimePicker, container, false);

    // Style header
    binding.setHeader(themeConfig);

    // Set observable lifecycle
    binding.setLifecycleOwner(getViewLifecycleOwner());

    // Create picker themed context
    Context context = requireContext();
    // The same dark-mode value themes both pickers, read once here, so a later change has no
    // effect on an open dialog.
    ContextThemeWrapper wrapper = PickerThemeHelper.createThemeContext(darkMode.getValue(), context);

    // Create fresh DatePicker using themed context
    datePicker = new DatePicker(wrapper);
    datePicker.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    // Add DatePicker to view
    binding.overviewDetailRow.addView(datePicker);

    // Create fresh TimePicker
    timePicker = PickerThemeHelper.createTimePicker(darkMode.getValue(), context);
    binding.actionRow.addView(timePicker);

    // Style pickers
    stylePickers(binding);

    // Get initial time format from arguments
    Bundle args = getSafeArguments();
    // Defaults to 24-hour when the argument is missing.
    is24Hour = args.getBoolean("is24HourView", true);

    // Initialize time picker to configured format
    timePicker.setIs24HourView(is24Hour);

    // Initialize attribute utils
    Attributes attributes = args.getParcelable("inputAttributes");
    // Both helpers must be updated before the calendar clamp below and before apply on the
    // DatePicker.
    dataBindingHelper.update(attributes);
    attributesHelper.update(attributes);

    // On recreation the saved fields win and skip the range clamp. A missing or null "mod" value
    // leaves the state's visibilities untouched.
    if (savedInstanceState != null) {
      // Restore previous state on configuration change
      year = savedInstanceState.getInt("year");
      month = savedInstanceState.getInt("month");
      day = savedInstanceState.getInt("day");
      hour = savedInstanceState.getInt("hour");
      minute = savedInstanceState.getInt("minute");
      PickerMode mode =
          (PickerMode) savedInstanceState.getSerializable("mod");
      if (mode != null) {
        switch (mode) {
          case DATE:
            state.setDateMode();
            break;
          case TIME:
            state.setTimeMode();
            break;
        }
      }
    } else {
      // Initial picker state
      year = args.getInt("year");
      month = args.getInt("month");
      day = args.getInt("day");
      hour = args.getInt("hour");
      minute = args.getInt("minute");
      state.setDateMode();

      // Put picker to closest possible calendar within Attributes
      Calendar calendar = dataBindingHelper.toCalendar(year, month, day, hour, minute);
      year = calendar.get(Calendar.YEAR);
      month = calendar.get(Calendar.MONTH);
      day = calendar.get(Calendar.DAY_OF_MONTH);
      hour = calendar.get(Calendar.HOUR_OF_DAY);
      minute = calendar.get(Calendar.MINUTE);
    }

    binding.setModel(state);
    // statusText switches to the date picker and hintText to the time picker.
    binding.statusText.setOnClickListener(this::onDateModeClicked);
    binding.hintText.setOnClickListener(this::onTimeModeClicked);

    // DATE
    // Initialize date picker state
    datePicker.init(year, month, day, this::onDateChanged);
    dataBindingHelper.apply(datePicker);

    // TIME
    // Initialize time picker state
    timePicker.setHour(hour);
    timePicker.setMinute(minute);
    timePicker.setOnTimeChangedListener(this::onTimeChanged);

    // CONFIRM BUTTON
    binding.subtitleView.setOnClickListener(this::onConfirmClicked);
    binding.titleView.setOnClickListener(this::onCancelClicked);

    // Fills the header once at the start, since the change listeners only fire on later user
    // edits.
    updateDisplay();
    return binding.getRoot();
  }

  /** Format timestamp with time part only */
  private String formatTime(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);
    return DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime());
  }

  /** Apply theme and styling for picker dialog view */
  private void stylePickers(DetailBinding2 binding) {
    Context context = requireContext();
    PickerThemeHelper.applyDatePickerTheme(datePicker, themeConfig, context);
    PickerThemeHelper.applyTimePickerTheme(timePicker, themeConfig, context);
    PickerThemeHelper.adjustTimePickerLayout(timePicker, binding.subtitleView, context);
  }

  /**
   * Returns true only for a Valid result. For MinDateExceeded or MaxDateExceeded it shows a
   * message built from that result's bound, and any other result type returns false without a
   * message.
   */
  private boolean validateSelection() {
    DateRangeValidationResult result = attributesHelper.validate(year, month, day, hour, minute);
    if (result instanceof Valid) {
      return true;
    } else if (result instanceof MinDateExceeded) {
      showError(ResourceIds3.resId2132018135,
          formatTime(((MinDateExceeded) result).getMinRangeDate()));
    } else if (result instanceof MaxDateExceeded) {
      showError(ResourceIds3.resId2132018134,
          formatTime(((MaxDateExceeded) result).getMaxRangeDate()));
    }
    return false;
  }

  /**
   * Fills the string resource with the given arguments, then shows it as an ERROR snackbar styled
   * with the theme colors on the fragment's view.
   */
  private void showError(int stringResource, String... args) {
    String error = String.format(getString(stringResource, args));
    SnackbarBuilder snackbarUtils =
        SnackbarBuilder.createFromText(error, 0, Severity.ERROR, themeConfig);
    snackbarUtils.show(getView());
  }

  private void onDateModeClicked(View view) {
    state.setDateMode();
  }

  private void onTimeModeClicked(View view) {
    state.setTimeMode();
  }

  /**
   * Copies the picker's values into the fields that confirm, validation and saved state all read,
   * then refreshes the header.
   */
  private void onDateChanged(DatePicker datePicker, int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
    updateDisplay();
  }

  private void onTimeChanged(TimePicker timePicker, int hour, int minute) {
    this.hour = hour;
    this.minute = minute;
    updateDisplay();
  }

  /**
   * Nothing is sent and the dialog stays open while validation fails. Because onAttach throws
   * without a listener, the null check only matters before attach.
   */
  private void onConfirmClicked(View view) {
    if (validateSelection()) {
      if (listener != null) {
        listener.onDateTimeSet(year, month, day, hour, minute);
        dismiss();
      }
    }
  }

  private void onCancelClicked(View view) {
    dismiss();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putInt("year", year);
    savedInstanceState.putInt("month", month);
    savedInstanceState.putInt("day", day);
    savedInstanceState.putInt("hour", hour);
    savedInstanceState.putInt("minute", minute);
    // Enums are Serializable, so the mode round-trips and is cast back to PickerMode in
    // onCreateView.
    savedInstanceState.putSerializable("mod", state.getMode());
  }

  /**
   * Rebuilds a calendar from the five fields with seconds and milliseconds zeroed, then renders
   * the header. For example, hour 14 and minute 5 show as 14:05 in 24-hour mode, and with the
   * "h:mm aaa" pattern as 2:05 followed by the locale's PM marker.
   */
  private void updateDisplay() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    state.dateText.set(getDateFormat().format(calendar.getTime()));

    if (is24Hour) {
      state.timeText.set(time24Format.format(calendar.getTime()));
    } else {
      state.timeText.set(time12Format.format(calendar.getTime()));
    }
  }

  /**
   * A new formatter is created on each call. The Korean locale gets its own pattern with the day
   * suffix and the weekday last, while every other locale shows the weekday first.
   */
  private SimpleDateFormat getDateFormat() {
    if (Locale.getDefault().getLanguage().equals(Locale.KOREAN.getLanguage())) {
      return new SimpleDateFormat("MMM d일, EEE", Locale.getDefault());
    }

    return new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
  }
}
