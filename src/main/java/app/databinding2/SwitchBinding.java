/*
 * Abstract binding for a switch row. It exposes three text views, a separator, a background view,
 * a ConstraintLayout root, a SwitchCompat toggle and a nested ThemedToolbarBinding3. It also
 * declares three @Bindable inputs, a LockScreenViewModel, a LiveData of ThemeColors and a LiveData
 * of Boolean, whose setters concrete subclasses must implement.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView textView;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;
    /**
     * Held as a binding object of type ThemedToolbarBinding3 rather than as a plain view; the
     * views inside it are reached through that object.
     */
    @NonNull
    public final ThemedToolbarBinding3 contentBinding;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    // variables
    @Bindable
    protected app.lockscreen.LockScreenViewModel mModel;
    @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> mItemStyleLive;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mHighlightedLive;

    /**
     * Stores each passed view in the field of the same name; localFieldCount goes to
     * ViewDataBinding, which uses it to size the set of observed local fields.
     */
    protected SwitchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView textView
        , android.view.View separator
        , android.view.View backgroundView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.SwitchCompat toggle
        , ThemedToolbarBinding3 contentBinding
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.separator = separator;
        this.backgroundView = backgroundView;
        this.rootLayout = rootLayout;
        this.toggle = toggle;
        this.contentBinding = contentBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(@Nullable app.lockscreen.LockScreenViewModel Model);

    public abstract void setItemStyleLive(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> ItemStyleLive);

    public abstract void setHighlightedLive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HighlightedLive);

}
