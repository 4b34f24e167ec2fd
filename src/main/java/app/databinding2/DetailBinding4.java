/*
 * Binds header theme colors and a date-time picker state onto a detail layout. The header colors
 * drive four text colors and two backgrounds. Six observables on the picker state drive the
 * visibility of two rows and the text and style of the title and subtitle views. Setters and
 * observable callbacks only set bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings drains the bits and touches only the views whose mask matches. The model's
 * observables sit in slots 0 to 5, and onFieldChange maps each slot back to its bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.picker.DateTimeDialogFragment;
import app.res.R2;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.sdk.mam.ui.views.TextView;

public class DetailBinding4 extends DetailBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 8 and 9 come from view ids, and the ten-slot array passed to mapBindings covers
        // indices 0 to 9.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R2.ViewIds.buttonBar, 8);
        VIEWS_WITH_IDS.put(R2.ViewIds.pickerLayout, 9);
    }

    private long dirtyFlags;

    public DetailBinding4(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private DetailBinding4(DataBindingComponent component, final View view, final Object[] bindings) {
        // The count 6 reserves observable slots 0 to 5, which executeBindings fills with
        // updateRegistration and onFieldChange switches on.
        super(component, view, 6
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[4]
                , (View) bindings[2]
                , (View) bindings[0]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.hintText.setTag(null);
        this.statusText.setTag(null);
        this.actionRow.setTag(null);
        this.bottomDivider.setTag(null);
        this.topDivider.setTag(null);
        this.overviewDetailRow.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the all-ones start value with the full-rebind bit 0x100 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Both known ids store a variable and mark it dirty; any other id returns false.
        if (177 == variableId) {
            setHeader((ThemeColors) variable);
        }
        else if (191 == variableId) {
            setModel((DateTimeDialogFragment.DateTimeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so the casts hold only
        // while each slot keeps its pairing with one model field: slot 0 is the time-picker
        // visibility, slot 1 the date text style, and so on.
        switch (localFieldId) {
            case 0 :
                return onTimePickerVisibilityChanged((ObservableInt) object, fieldId);
            case 1 :
                return onDateTextStyleChanged((ObservableInt) object, fieldId);
            case 2 :
                return onDatePickerVisibilityChanged((ObservableInt) object, fieldId);
            case 3 :
                return onTimeTextChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onTimeTextStyleChanged((ObservableInt) object, fieldId);
            case 5 :
                return onDateTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onDatePickerVisibilityChanged(ObservableInt DatePickerVisibility, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableInt and ObservableField send from
        // set. Other ids return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateTextChanged(ObservableField<String> DateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateTextStyleChanged(ObservableInt DateTextStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimePickerVisibilityChanged(ObservableInt TimePickerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeTextChanged(ObservableField<String> TimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeTextStyleChanged(ObservableInt TimeTextStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHeader(@Nullable ThemeColors status) {
        this.header = status;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0x140, so a new header recolors the views without
            // re-reading any picker field.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set while the views are updated lead to
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors status = this.header;
        DateTimeDialogFragment.DateTimeState viewModel = this.model;
        int statusBackgroundColor = 0;
        int statusAccentColor = 0;
        int statusSecondaryTextColor = 0;
        int statusDividerColor = 0;
        ObservableInt timePickerVisibility = null;
        int timePickerVisibilityGet = 0;
        ObservableInt dateTextStyle = null;
        int dateTextStyleGet = 0;
        ObservableInt datePickerVisibility = null;
        int datePickerVisibilityGet = 0;
        ObservableField<java.lang.String> timeText = null;
        java.lang.String timeTextGet = null;
        ObservableInt timeTextStyle = null;
        int timeTextStyleGet = 0;
        ObservableField<java.lang.String> dateText = null;
        java.lang.String dateTextGet = null;

        // 0x140 is the header bit plus the full-rebind bit. A null header leaves all four colors
        // at 0.
        if ((dirtyFlags & 0x140L) != 0) {


                if (status != null) {
                    statusBackgroundColor = status.getBackgroundColor();
                    statusAccentColor = status.getAccentColor();
                    statusSecondaryTextColor = status.getSecondaryTextColor();
                    statusDividerColor = status.getDividerColor();
                }
        }
        // Each of the six blocks tests its own field bit plus the model bit 0x80 and the full bit
        // 0x100. setModel sets 0x80, so all six run and re-register on the new model's
        // observables. A later dateText.set sets only 0x20, so only the 0x1a0 blocks run.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    timePickerVisibility = viewModel.timePickerVisibility;
                }
                // This runs even when the observable is null, which drops the listener on the
                // previous model's field so that field stops marking this binding dirty.
                updateRegistration(0, timePickerVisibility);

                if (timePickerVisibility != null) {
                    // A null model or field leaves the value at 0, which equals View.VISIBLE.
                    timePickerVisibilityGet = timePickerVisibility.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    dateTextStyle = viewModel.dateLabelVisibility;
                }
                updateRegistration(1, dateTextStyle);

                if (dateTextStyle != null) {
                    dateTextStyleGet = dateTextStyle.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    datePickerVisibility = viewModel.datePickerVisibility;
                }
                updateRegistration(2, datePickerVisibility);

                if (datePickerVisibility != null) {
                    datePickerVisibilityGet = datePickerVisibility.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    timeText = viewModel.timeText;
                }
                updateRegistration(3, timeText);

                if (timeText != null) {
                    timeTextGet = timeText.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    timeTextStyle = viewModel.timeLabelVisibility;
                }
                updateRegistration(4, timeTextStyle);

                if (timeTextStyle != null) {
                    timeTextStyleGet = timeTextStyle.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    dateText = viewModel.dateText;
                }
                updateRegistration(5, dateText);

                if (dateText != null) {
                    dateTextGet = dateText.get();
                }
        }
        // Each apply block repeats its read block's mask, so a view is written only when the
        // values it depends on were just re-read.
        if ((dirtyFlags & 0x140L) != 0) {

            this.hintText.setTextColor(statusAccentColor);
            this.statusText.setTextColor(statusAccentColor);
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(statusDividerColor));
            ViewBindingAdapter.setBackground((LinearLayout) this.topDivider, Converters.convertColorToDrawable(statusBackgroundColor));
            this.subtitleView.setTextColor(statusSecondaryTextColor);
            this.titleView.setTextColor(statusSecondaryTextColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The date-picker visibility drives actionRow and the time-picker visibility drives
            // overviewDetailRow. Each value goes straight to setVisibility, so it has to be a View
            // visibility constant.
            this.actionRow.setVisibility(datePickerVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.overviewDetailRow.setVisibility(timePickerVisibilityGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // subtitleView gets the date text and the style read from dateLabelVisibility.
            // titleView gets the time text and the style read from timeLabelVisibility.
            TextViewBindingAdapter.setText(this.subtitleView, dateTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ViewUtils.setTextStyle(this.subtitleView, dateTextStyleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, timeTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ViewUtils.setTextStyle(this.titleView, timeTextStyleGet);
        }
    }

    @Override
    public void setModel(@Nullable DateTimeDialogFragment.DateTimeState viewModel) {
        this.model = viewModel;
        synchronized(this) {
            // 0x80 is in every picker mask but not in 0x140, so swapping the model re-reads all
            // six observables and leaves the header colors alone.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.timePickerVisibility
        flag 1 (0x2L): viewModel.dateTextStyle
        flag 2 (0x4L): viewModel.datePickerVisibility
        flag 3 (0x8L): viewModel.timeText
        flag 4 (0x10L): viewModel.timeTextStyle
        flag 5 (0x20L): viewModel.dateText
        flag 6 (0x40L): status
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
