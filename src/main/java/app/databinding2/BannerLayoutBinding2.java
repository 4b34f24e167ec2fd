/*
 * Abstract data-binding for the banner layout. It holds the inflated views, including the included
 * ParameterInputBinding8 toolbar, and three bindable variables: a BarcodeSingleScanViewModel, a
 * LiveData of theme colors and a LiveData enabled flag. Callers create it through inflate, which
 * routes to inflateWithComponent with the default binding component. The concrete binding that
 * inflation produces implements the setters that store each variable and refresh the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import resources.LayoutIds;
import app.state.ThemeColors;
import app.viewmodel.BarcodeSingleScanViewModel;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class BannerLayoutBinding2 extends ViewDataBinding {

    public final BannerMessageView banner;
    public final ParameterInputBinding8 toolbar;
    public final MotionLayout motionLayout;
    public final ConstraintLayout container;
    public final TextView title;
    public final LinearLayout actionRow;
    public final SwitchCompat switchControl;
    public final TextView statusText;
    public final FragmentContainerView fragmentContainer;

    /**
     * Only the concrete setters assign these variables. State and enabled have getters below;
     * model has none.
     */
    @Bindable
    protected BarcodeSingleScanViewModel model;
    @Bindable
    protected LiveData<ThemeColors> state;
    @Bindable
    protected LiveData<Boolean> enabled;

    @NonNull
    @Deprecated
    public static BannerLayoutBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates LayoutIds.banner_layout into root, attaching it only when
        // attachToRoot is true. It returns the binding the data-binding mapper builds for that
        // layout, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.banner_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Only stores the views the subclass mapped from the layout. Root goes to ViewDataBinding, and
     * localFieldCount tells it how many observed fields the subclass tracks.
     */
    protected BannerLayoutBinding2(Object bindingComponent, View root, int localFieldCount, BannerMessageView banner, ParameterInputBinding8 toolbar, MotionLayout motionLayout, ConstraintLayout container, TextView title, LinearLayout actionRow, SwitchCompat switchControl, TextView statusText, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.toolbar = toolbar;
        this.motionLayout = motionLayout;
        this.container = container;
        this.title = title;
        this.actionRow = actionRow;
        this.switchControl = switchControl;
        this.statusText = statusText;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static BannerLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing DataBindingUtil's default component means binding adapters registered through
        // DataBindingUtil.setDefaultComponent are the ones used.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable BarcodeSingleScanViewModel model);

    public abstract void setState(@Nullable LiveData<ThemeColors> state);

    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    @Nullable
    public LiveData<ThemeColors> getState() {
        return state;
    }

    @Nullable
    public LiveData<Boolean> getEnabled() {
        return enabled;
    }
}
