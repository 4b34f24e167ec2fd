/*
 * Abstract data-binding base for a menu screen. It holds twelve view references found during
 * inflation and two nullable bindable inputs: a menu view model and a LiveData of ThemeColors. A
 * concrete subclass implements the two setters to push those inputs into the views. The
 * constructor hands the owner, the root and the observed field count to ViewDataBinding before it
 * stores the views, and every view field is final, so the references never change after
 * construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class DynamicMenuBinding extends ViewDataBinding
{
    @Nullable
    @Bindable
    protected DynamicMenuViewModel menuModel;
    /**
     * Both inputs are nullable, so any code that reads this field must handle a null stream as
     * well as a null current value.
     */
    @Nullable
    @Bindable
    protected LiveData<ThemeColors> menuItems;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final CoordinatorLayout snackbarContainer;
    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * View arguments are matched by position only. Swapping two of the same type, such as the two
     * TextViews or any of the three FrameLayouts, still compiles but wires the wrong view into the
     * field.
     */
    protected DynamicMenuBinding(
        Object userActivity,
        View root,
        int localFieldCount,
        LinearLayout container,
        CardView cardView,
        AppCompatImageView iconView,
        ProgressBar progressBar,
        TextView titleView,
        TextView subtitleView,
        FrameLayout leftFrame,
        FrameLayout rightFrame,
        BottomNavigationView bottomNavigation,
        ProgressView progressView,
        CoordinatorLayout snackbarContainer,
        FrameLayout overlayFrame
    )
    {
        super( userActivity, root, localFieldCount );
        this.container = container;
        this.cardView = cardView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.bottomNavigation = bottomNavigation;
        this.progressView = progressView;
        this.snackbarContainer = snackbarContainer;
        this.overlayFrame = overlayFrame;
    }

    public abstract void setMenuModel( DynamicMenuViewModel menuModel );
    public abstract void setMenuItems( LiveData<ThemeColors> menuItems );
}
