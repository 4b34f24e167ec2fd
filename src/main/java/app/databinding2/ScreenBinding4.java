/*
 * Abstract base for a screen layout binding. It holds a frame, a title TextView and a coordinator
 * layout, plus two bindable variables: a ListViewModel and a LiveData<ThemeColors>. Subclasses
 * supply both setters and decide how each variable reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

import viewmodel2.ListViewModel;

public abstract class ScreenBinding4 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView title;
    @NonNull
    public final CoordinatorLayout coordinator;
    // variables
    @Bindable
    protected ListViewModel viewModel;
    @Bindable
    protected LiveData<ThemeColors> liveState;

    /**
     * The three views arrive already mapped from the root. The local field count tells the base
     * class how many observables a subclass may register.
     */
    protected ScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        , TextView title
        , CoordinatorLayout coordinator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.title = title;
        this.coordinator = coordinator;
    }
    public abstract void setLiveState(@Nullable LiveData<ThemeColors> LiveState);

    public abstract void setViewModel(@Nullable ListViewModel viewModel);
}
