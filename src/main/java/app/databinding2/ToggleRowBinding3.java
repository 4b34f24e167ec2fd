/*
 * Binds a switch row to a LiveData<Boolean> and ThemeColors. The theme colors the indicator
 * background and the label text, and both inputs together style the switch through
 * BindingAdapters.bindSwitchTheme. setEnabledLive observes the LiveData as local field 0, so its
 * value changes arrive through onFieldChange and set the same bit as the setter. The bits are 0x1
 * live value, 0x2 theme and 0x4 full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ToggleRowBinding3 extends SwitchBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // state
    private long dirtyFlags = -1L;

    public ToggleRowBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots with none found by id: the root layout at 0, a TextView at 1, the
        // SwitchCompat at 2 and a plain View at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ToggleRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 matches the single LiveData observed at index 0.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (SwitchCompat) bindings[2]
            , (TextView) bindings[1]
            );
        this.indicator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggle.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x6 and 0x7 masks, so the first pass writes every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 66 goes to setEnabledLive and 177 to setThemeColors. Unknown ids return false, and a
            // wrong type for a known id fails the cast.
            if (66 == variableId) {
                setEnabledLive((LiveData<Boolean>) variable);
            }
            else if (177 == variableId) {
                setThemeColors((ThemeColors) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEnabledLive(@Nullable LiveData<Boolean> EnabledLive) {
        // Observes the LiveData as local field 0; its later value changes come back through
        // onFieldChange and set 0x1, just as this setter does.
        updateLiveDataRegistration(0, EnabledLive);
        this.enabledLive = EnabledLive;
        synchronized(this) {
            // Bit 0x1 reaches only the switch styling (mask 0x7); the indicator and label colors
            // need 0x6.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveStateChanged((LiveData<Boolean>) observable, fieldId);
        }
        return false;
    }
    private boolean onLiveStateChanged(LiveData<Boolean> LiveState, int fieldId) {
        switch (fieldId) {
            // Only change id 0 sets the live bit and returns true, which makes the base class
            // schedule a rebind; any other id returns false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean beanLiveStateValue = null;
        LiveData<Boolean> beanLiveState = this.enabledLive;
        ThemeColors beanThemeColors = this.themeColors;
        int beanThemeColorsIndicatorColor = 0;
        int beanThemeColorsPrimaryTextColor = 0;

        // The live value is read whenever any bit is set, including a change to the theme alone,
        // because bindSwitchTheme takes both inputs. A null LiveData leaves the value null.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read beanLiveState.value
                    if (beanLiveState != null) {
                        beanLiveStateValue = beanLiveState.getValue();
                    }
        }
        // A null theme leaves both colors at 0, the fully transparent ARGB value.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read beanThemeColors.indicatorColor
                    if (beanThemeColors != null) {
                        beanThemeColorsIndicatorColor = beanThemeColors.indicatorColor();
                    }
                    // read beanThemeColors.primaryTextColor
                    if (beanThemeColors != null) {
                        beanThemeColorsPrimaryTextColor = beanThemeColors.primaryTextColor();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.indicator, Converters.convertColorToDrawable(beanThemeColorsIndicatorColor));
            this.labelView.setTextColor(beanThemeColorsPrimaryTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the current theme and live value, and either one may be null.
            BindingAdapters.bindSwitchTheme(this.toggle, beanThemeColors, beanLiveStateValue);
        }
    }
}
