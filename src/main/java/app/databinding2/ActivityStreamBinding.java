package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import app.state.ThemeColors;

/**
 * Base class for the activity stream layout binding.
 */
public abstract class ActivityStreamBinding extends ViewDataBinding {
    /**
     * Views are captured once by the constructor and stay final.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final View separator;
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View footer;

    /**
     * A LiveData so a subclass can observe theme changes and rebind without setTheme being called
     * again.
     */
    @Bindable
    protected LiveData<ThemeColors> themeData;

    /**
     * Only subclasses read it during binding; change it through setActivity so a rebind is
     * scheduled.
     */
    @Bindable
    protected ActivityModel activity;

    /**
     * Initialize the base class so that subclasses can set all of their fields.
     */
    protected ActivityStreamBinding(Object component, View view, int bindingLayoutId, LinearLayout root, TextView titleText, FrameLayout frame, RecyclerView list, View separator, ConstraintLayout card, TextView subtitleText, View footer) {
        // The superclass constructor must run before the view fields are assigned.
        super(component, view, bindingLayoutId);
        this.root = root;
        this.titleText = titleText;
        this.frame = frame;
        this.list = list;
        this.separator = separator;
        this.card = card;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

    /**
     * Sets the variable {@code themeData}.
     *
     * @param themeData the new value to assign to the variable {@code themeData}
     */
    public abstract void setTheme(@Nullable LiveData<ThemeColors> themeData);

    /**
     * Sets the variable {@code activity}.
     *
     * @param activity the new value to assign to the variable {@code activity}
     */
    public abstract void setActivity(@Nullable ActivityModel activity);
}
