/*
 * Abstract base for a card header binding. It holds a separator view, a ConstraintLayout root and
 * a title TextView, plus one @Bindable LiveData of ThemeColors that concrete subclasses set
 * through setItemStyleLive.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    // variables
    @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> mItemStyleLive;

    /**
     * Stores the views handed in by a subclass; localFieldCount goes to ViewDataBinding, which
     * uses it to size the set of observed local fields.
     */
    protected CardHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.view.View separator
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.sdk.mam.ui.views.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public abstract void setItemStyleLive(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> ItemStyleLive);

}
