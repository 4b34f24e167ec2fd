/*
 * Declares the shared shape of a themed screen layout binding. The layout's views are public final
 * references, set once by the constructor, so callers use them directly. Two bindable inputs are
 * held for subclasses to use in their binding pass. Concrete subclasses supply the view instances
 * and implement setScreenState.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di8.PhotoSearchViewModel;
import app.state.ThemeColors;

public abstract class ThemedScreenBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final AppCompatImageButton backButton;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final View dividerView;
    public final CoordinatorLayout coordinatorLayout;
    @Bindable
    protected PhotoSearchViewModel paramState;
    @Bindable
    protected ThemeColors screenState;

    protected ThemedScreenBinding(final Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, AppCompatImageButton backButton, ConstraintLayout rootLayout,
        RelativeLayout headerLayout, LinearLayout contentLayout, ProgressBar progressBar,
        View dividerView, CoordinatorLayout coordinatorLayout) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.dividerView = dividerView;
        this.coordinatorLayout = coordinatorLayout;
    }

    public abstract void setScreenState(ThemeColors screenState);

}
