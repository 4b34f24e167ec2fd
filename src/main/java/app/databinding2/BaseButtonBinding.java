/*
 * Abstract base for a data binding that exposes four layout views as final fields and declares two
 * bindable variables: a LiveData of ThemeColors and an EnvironmentManagementViewModel. Subclasses
 * pass in the views through the constructor and implement both setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel;

import app.state.ThemeColors;

public abstract class BaseButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Bindable
    protected LiveData<ThemeColors> mLiveData;
    @Bindable
    protected EnvironmentManagementViewModel mEnvironment;
    /**
     * The views arrive in a fixed positional order, with the root layout first, and are assigned
     * once. The leading three arguments go unchanged to ViewDataBinding.
     */
    protected BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatButton actionButton
        , FrameLayout contentFrame
        , CoordinatorLayout coordinator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.rootLayout = rootLayout;
    }
    public abstract void setLiveData(@Nullable LiveData<ThemeColors> LiveData);
    public abstract void setEnvironment(@Nullable EnvironmentManagementViewModel Environment);
}
