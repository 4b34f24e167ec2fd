/*
 * Declares the shared shape of a calendar dialog's data binding: final references to its two
 * layouts, three buttons, calendar view and three text views, plus three bindable variables whose
 * setters are left to a concrete subclass. The constructor only passes the binding component, root
 * and local field count to ViewDataBinding and stores the view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class CalendarDialogBinding extends ViewDataBinding {

@Bindable protected boolean flagVisible;
    @Bindable protected boolean flagEnabled;
    @Bindable protected ThemeColors model;

    public final ConstraintLayout topLayout;
public final Button firstButton;
public final Button secondButton;
public final Button thirdButton;
public final MaterialCalendarView calendarView;
    public final TextView titleText;
public final TextView subtitleText;
public final ConstraintLayout bottomLayout;
    public final TextView infoText;

    public abstract void setModelData(ThemeColors model);

    public abstract void setFlagVisible(boolean flagVisible);

    public abstract void setFlagEnabled(boolean flagEnabled);

    /**
     * Parameters arrive in a different order from the field declarations (bottomLayout comes
     * before calendarView), so callers must follow this parameter list, not the field order.
     */
    protected CalendarDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout topLayout, Button firstButton, Button secondButton,
            Button thirdButton, ConstraintLayout bottomLayout, MaterialCalendarView calendarView,
            TextView titleText, TextView subtitleText, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
this.firstButton = firstButton;
this.secondButton = secondButton;
this.thirdButton = thirdButton;
this.bottomLayout = bottomLayout;
this.calendarView = calendarView;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.infoText = infoText;
}
}
