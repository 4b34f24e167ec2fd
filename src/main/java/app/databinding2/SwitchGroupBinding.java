/*
 * Exposes a switch row's views (a constraint Group, a divider, the switch and a title) together
 * with two bindable LiveData variables, theme colors and a toggle state. The subclass implements
 * the setters. The getters return the fields as last stored, or null before any set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class SwitchGroupBinding extends ViewDataBinding {
    @NonNull
    public final Group enabledGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View switchDivider;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView titleView;
    /**
     * These are protected so the subclass setters can assign them before scheduling a rebind.
     */
    @Bindable
    protected LiveData<ThemeColors> mDetailData;
    @Bindable
    protected LiveData<Boolean> mToggleState;

    /**
     * The constructor takes rootLayout first and enabledGroup second, the reverse of the field
     * order, so argument order must follow this list.
     */
    protected SwitchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Group enabledGroup
        , View switchDivider
        , SwitchCompat switchView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enabledGroup = enabledGroup;
        this.rootLayout = rootLayout;
        this.switchDivider = switchDivider;
        this.switchView = switchView;
        this.titleView = titleView;
    }
    public abstract void setDetailData(@Nullable LiveData<ThemeColors> detailData);

    public abstract void setToggleState(@Nullable LiveData<Boolean> toggleState);

    @Nullable
    public LiveData<ThemeColors> getDetailData() {
        return mDetailData;
    }

    @Nullable
    public LiveData<Boolean> getToggleState() {
        return mToggleState;
    }
}
