/*
 * Concrete binding for an environment list row. It applies colours from a ThemeColors value to the
 * row, icon, container, divider and two text views, and shows the environment's name and URL as
 * title and subtitle. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the view groups whose bits
 * were set. Neither variable is a LiveData, so changes inside an object that is already set are
 * not picked up until its setter is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import app.state.ThemeColors;

public class EnvironmentItemBinding3 extends ItemEnvironmentBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Bit 0x1 is state, 0x2 is environment and 0x4 is the full invalidation set by invalidateAll.
     * The constructor replaces the initial all-ones value through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public EnvironmentItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, EnvironmentItemBinding3.includedLayouts, EnvironmentItemBinding3.viewIds));
    }

    private EnvironmentItemBinding3(DataBindingComponent bindingContext, View assetView1, Object[] variables) {
        super(bindingContext, assetView1, 0, (View) variables[2], (ImageView) variables[1], (ConstraintLayout) variables[0], (View) variables[5], (TextView) variables[3], (TextView) variables[4]);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(assetView1);

        this.invalidateAll();
    }

    public void setEnvironment(@Nullable EnvironmentModel environment) {
        this.environment = environment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dfFlags;
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // re-marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dfFlags = dirtyFlags;
            dirtyFlags = 0;
        }


        ThemeColors state = this.state;
        EnvironmentModel environment = this.environment;

        String environmentGetName = null;
        String environmentGetUrl = null;
        int dividerColor = 0;
        int secondaryTextColor = 0;
        int backgroundColor = 0;
        int primaryTextColor = 0;

        // Mask 5 is state plus full invalidation, and mask 6 is environment plus full
        // invalidation. For example, setEnvironment sets 0x2: 6 & 2 is 2, so the texts refresh,
        // while 5 & 2 is 0, so the colours are left alone.
        if ((5L & dfFlags) != 0L) {
            // With a null state every colour stays 0, which as an ARGB int is fully transparent
            // for both backgrounds and text.
            if (state != null) {
                dividerColor = state.getDividerColor();
                secondaryTextColor = state.getSecondaryTextColor();
                backgroundColor = state.getBackgroundColor();
                primaryTextColor = state.getPrimaryTextColor();
            }
        }
        if ((6L & dfFlags) != 0L) {
            if (environment != null) {
                environmentGetName = environment.getName();
                environmentGetUrl = environment.getUrl();
            }
        }

        if ((5L & dfFlags) != 0L) {

            // The outer root takes the divider colour as its background, the same colour as the
            // divider view.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(dividerColor));
            BindingAdapters.bindImageTheme(this.icon, state);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.titleView.setTextColor(primaryTextColor);
            this.subtitleView.setTextColor(secondaryTextColor);
        }
        if ((6L & dfFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, environmentGetName);
            TextViewBindingAdapter.setText(this.subtitleView, environmentGetUrl);
        }
    }

    public void setState(@Nullable ThemeColors state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object var, int action) {
        // No observable fields are registered here (localFieldCount is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object action) {
        boolean variableSet = false;
        if (177 == index) {
            this.setState((ThemeColors) action);
            variableSet = true;
        } else if (43 == index) {
            this.setEnvironment((EnvironmentModel) action);
            variableSet = true;
        }
        return variableSet;
    }

}
