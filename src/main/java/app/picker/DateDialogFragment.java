/*
 * Shows a platform DatePickerDialog whose start date is pulled within bounds taken from an
 * optional Attributes parcel. The factory methods pack year, month, day and the attributes into
 * the safe-arguments bundle. onAttach finds the listener that will receive the chosen date.
 * onCreateDialog reads the arguments, lets the injected DatePickerRangeBinder adjust the start
 * date and limit the picker, and styles the dialog once it is shown. The year, month and day
 * fields are saved on recreation and take precedence over the arguments when saved state exists.
 * All three injected fields must be set before onCreateDialog runs.
 */
package app.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;

import app.state.ThemeColors;

import app.parameter.inject.DatePickerRangeBinder;

import app.safeargs.SafeArgsDaggerFragment;

import java.util.Calendar;

public class DateDialogFragment extends SafeArgsDaggerFragment {
  public static final String TAG = "b";

  /**
   * Kept so styleDialog, which runs later from the show listener, can reach the picker, buttons
   * and window.
   */
  private DatePickerDialog dialog;

  /**
   * Passed directly to DatePickerDialog, so the dialog itself invokes the listener when the user
   * confirms a date.
   */
  private DatePickerDialog.OnDateSetListener onDateSetListener;

  /**
   * The values the dialog opens on. Month uses Calendar numbering when built from a calendar
   * (Calendar.MONTH is 0 for January). These values are what onSaveInstanceState writes.
   */
  private int year, month, day;

  ThemeColors themeConfig;

  LiveData<Boolean> darkMode;

  DatePickerRangeBinder attributesHelper;

  /** Creates a new date dialog which displays the specified year, month, and day. */
  public static DateDialogFragment newInstance(int year, int month, int day) {
    return newInstanceWithAttributes(year, month, day, null);
  }

  /**
   * The Attributes may be null, as with newInstance. The null is stored in the bundle as-is and
   * later passed to attributesHelper.update.
   */
  private static DateDialogFragment newInstanceWithAttributes(int year, int month, int day,
      Attributes inputAttributes) {
    final DateDialogFragment dateDialogFragment = new DateDialogFragment();
    final Bundle args = new Bundle();
    args.putInt("year", year);
    args.putInt("month", month);
    args.putInt("day", day);
    args.putParcelable("inputAttributes", inputAttributes);
    dateDialogFragment.setSafeArguments(args);
    return dateDialogFragment;
  }

  /**
   * Creates a date dialog from a calendar with relevant attributes
   *
   * @param calendar Calendar to create the dialog from
   * @param inputAttributes used to determine view and selectable/modifiable date ranges
   */
  public static DateDialogFragment newInstanceFromCalendar(Calendar calendar,
      Attributes inputAttributes) {
    // Only the date fields are read from the calendar. Its time of day is dropped.
    return newInstanceWithAttributes(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH), inputAttributes);
  }

  /**
   * Looks for the listener on the parent fragment first, then on the host context. If neither
   * implements OnDateSetListener, attaching fails with a RuntimeException, so a listener is always
   * set once attach succeeds.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof DatePickerDialog.OnDateSetListener) {
      onDateSetListener = (DatePickerDialog.OnDateSetListener) parentFragment;
    } else if (context instanceof DatePickerDialog.OnDateSetListener) {
      onDateSetListener = (DatePickerDialog.OnDateSetListener) context;
    } else {
      throw new RuntimeException("OnDateTimeSetListener not found!");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getSafeArguments();
    Attributes attributes = args.getParcelable("inputAttributes");
    // Must run before toCalendar and apply below, because both rely on the range these attributes
    // define.
    attributesHelper.update(attributes);
    // Saved values are restored as they are, without the range clamp applied to fresh arguments.
    if (savedInstanceState != null) {
      year = savedInstanceState.getInt("year");
      month = savedInstanceState.getInt("month");
      day = savedInstanceState.getInt("day");
    } else {
      year = args.getInt("year");
      month = args.getInt("month");
      day = args.getInt("day");
      // make sure initial values are within range specified by attributes
      Calendar calendar = attributesHelper.toCalendar(year, month, day, 0, 0);
      year = calendar.get(Calendar.YEAR);
      month = calendar.get(Calendar.MONTH);
      day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    Context context = requireContext();
    // The dark-mode value is read once, when the dialog is created. A later change does not
    // re-theme an open dialog.
    int theme = PickerThemeHelper.getAccentColorRes(darkMode.getValue());

    dialog = new DatePickerDialog(context, theme, onDateSetListener, year, month, day);

    // Limits the picker's selectable range from the same attributes used for the start date.
    attributesHelper.apply(dialog.getDatePicker());
    // Styling waits for the show event because the dialog's buttons are only available once it is
    // shown.
    dialog.setOnShowListener(this::styleDialog);

    return dialog;
  }

  /**
   * Recolors the picker and both buttons with the injected ThemeColors, and replaces the window
   * background with a plain rectangle in the dialog background color.
   */
  private void styleDialog(DialogInterface dialogInterface) {
    PickerThemeHelper.applyDatePickerTheme(dialog.getDatePicker(), themeConfig, requireContext());

    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positiveButton.setTextColor(themeConfig.getButtonTextColor());

    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negativeButton.setTextColor(themeConfig.getButtonTextColor());

    GradientDrawable background = new GradientDrawable();
    background.setShape(GradientDrawable.RECTANGLE);
    background.setColor(ColorStateList.valueOf(themeConfig.getDialogBackgroundColor()));

    Window window = dialog.getWindow();
    window.setBackgroundDrawable(background);
  }

  /**
   * Writes the current fields under the same keys onCreateDialog reads back when
   * savedInstanceState is not null.
   */
  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putInt("year", year);
    savedInstanceState.putInt("month", month);
    savedInstanceState.putInt("day", day);
  }
}
