/*
 * Binds a theme-colour LiveData, a title string and selected and enabled flags to a header row
 * made of a label, an icon, a badge layout and a value text. Each setter stores its value, sets
 * one dirty bit, notifies its property id and schedules a rebind. setLiveData also registers the
 * LiveData in observed slot 0, so later value changes come back through onFieldChange and mark the
 * colours dirty. executeBindings reads the bits once and touches only the views whose inputs
 * changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

public class HeaderOverlayBinding extends ToggleRowBinding2  {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Two layout views without bound values, found by id in the six-entry array.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.header_content, 4);
        viewIds.put(ViewIds.header_frame, 5);
    }

    /**
     * Dirty bits: 1 LiveData, 2 title, 4 selected, 8 enabled, 16 full rebind. Bits 32 and 64 are
     * set only in the local copy inside executeBindings. The field starts with every bit set until
     * the constructor's invalidateAll narrows it to 16.
     */
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent 绑定使用的组件
     * @param root              视图的布局视图
     */
    public HeaderOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    /**
     * @param bindingComponent 绑定使用的组件
     * @param root              视图的布局视图
     */
    private HeaderOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that setLiveData fills.
        super(bindingComponent, root, 1, (FrameLayout) bindings[5], (TextView) bindings[3], (AppCompatImageView) bindings[1], (FrameLayout) bindings[0], (ConstraintLayout) bindings[4], (TextView) bindings[2]);

        this.labelText.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.badgeLayout.setTag((Object)null);
        this.valueText.setTag((Object)null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSelected(boolean value) {
        // setSelected writes the selected field and sets bit 4; setEnabled below writes the
        // enabled field and sets bit 8. The ids are 68 for selected and 69 for enabled.
        this.mSelected = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        boolean selected;
        float onramp;
        boolean enabled;
        int itemColorsScreenHeaderTextColor;

        LiveData<ThemeColors> liveData;
        // Copy and clear under the lock, so changes made during this pass stay pending for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        liveData = this.mLiveData;
        title = this.mTitle;
        selected = this.mSelected;
        enabled = this.mEnabled;

        itemColorsScreenHeaderTextColor = 0;
        int itemColorsBackgroundColor = 0;

        long dirtyFlagsLiveData = dirtyFlags & 0x11L;
        // A null LiveData or a null current value leaves both colours at 0, and they are still
        // applied below.
        if (dirtyFlagsLiveData != 0 && liveData != null) {
            ThemeColors itemColors = liveData.getValue();
            if (itemColors != null) {
                itemColorsScreenHeaderTextColor = itemColors.getScreenHeaderTextColor();
                itemColorsBackgroundColor = itemColors.getBackgroundColor();
            }
        }

        onramp = 0.0F;
        long dirtyFlagsEnabled = dirtyFlags & 0x18L;
        if (dirtyFlagsEnabled != 0L) {
            if (dirtyFlagsEnabled != 0L) {
                dirtyFlags |= enabled ? 64L : 32L;
            }

            // Disabled rows are dimmed to 25% opacity; enabled ones are fully opaque.
            onramp = enabled ? 1.0F : 0.25F;
        }

        if ((dirtyFlagsEnabled) != 0) {
            BindingAdapters.bindEnabledState(this.labelText, enabled);

            // setAlpha exists from API 11; on older builds only the enabled state is bound.
            if (getBuildSdkInt() >= 11) {
                this.labelText.setAlpha(onramp);
            }
        }

        // Mask 20 is selected (4) or full rebind (16), and the label's visibility follows the
        // selected flag.
        if ((dirtyFlags & 20L) != 0) {
            ViewAdapters.setVisible(this.labelText, selected);
        }

        if ((dirtyFlagsLiveData) != 0) {
            this.labelText.setTextColor(itemColorsScreenHeaderTextColor);
            ViewBindingAdapter.setBackground(this.badgeLayout, Converters.convertColorToDrawable(itemColorsBackgroundColor));
            this.valueText.setTextColor(itemColorsScreenHeaderTextColor);

            // Image tint lists exist from API 21, so older builds skip the icon tint.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(itemColorsScreenHeaderTextColor));
            }
        }

        // Mask 18 is title (2) or full rebind (16). The title goes to the value text, and a null
        // title is passed on as is.
        if ((dirtyFlags & 18L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, title);
        }

        // Only bit 16 triggers this, so the bold style is set on the first bind and on each
        // invalidateAll, never after a single setter.
        if ((dirtyFlags & 16L) != 0) {
            ViewAdapters.setBold(this.valueText, true);
        }
    }

    @Override
    public void setEnabled(boolean value) {
        this.mEnabled = value;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> liveData) {
        // Moves the observation in slot 0 to the new LiveData, so changes to the old one no longer
        // reach onFieldChange.
        updateLiveDataRegistration(0, liveData);
        this.mLiveData = liveData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    private boolean onItemChanged(LiveData<ThemeColors> liveData, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the only observed field; any other slot returns false, which means no
                // rebind.
                return this.onItemChanged((LiveData) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((LiveData) variable);
        } else if (181 == variableId) {
            setTitle((String) variable);
        } else if (69 == variableId) {
            // safeUnbox maps a null Boolean to false before the primitive setter runs.
            setEnabled(safeUnbox((Boolean) variable));
        } else if (68 == variableId) {
            setSelected(safeUnbox((Boolean) variable));
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
