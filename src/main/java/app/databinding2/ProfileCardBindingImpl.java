/*
 * Binds a themed card to six plain values: four Booleans (visible, loading, selected, enabled), a
 * title string and a ThemeColors item. Its views include title, subtitle and label texts, icons, a
 * progress bar and panels. None of the values is observable, so only the setters set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and re-applies only the parts
 * whose bits are set. Bit 0x40 means everything. Bits 0x80 and 0x100 are set inside
 * executeBindings to pick which item color fills the left panel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.state.ThemeColors;
import res.Ids;
import util.ViewAdapters;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ProfileCardBindingImpl extends ItemStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; three views are found by id rather than by binding tag and go into
        // slots 9, 10 and 11.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.label, 9);
        sViewsWithIds.put(Ids.iconEnd, 10);
        sViewsWithIds.put(Ids.badgeIcon, 11);
    }
    /**
     * Two views kept privately here rather than in the base class, taken from slots 1 and 4.
     */
    private final NestedScrollView scrollView;
    private final ImageView loadingIcon;

    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, the last three filled from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[2]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Clears binding tags on the stored views and takes the two private views from slots 1 and
        // 4 between those calls.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.iconStart.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.loadingIcon = (ImageView) bindings[4];
        this.loadingIcon.setTag(null);
        this.progressBar.setTag(null);
        this.leftPanel.setTag(null);
        this.label.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // First full bind, scheduled only once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 appears in every apply mask (0x41, 0x42, 0x44, 0x48, 0x4a, 0x50, 0x60), so every
        // view is refreshed; there is no child binding to invalidate.
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since it holds no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps ids to setters: 74 visible, 177 item, 86 loading, 79 selected, 129 title, 73
        // enabled; unknown ids return false with no change, and a value of the wrong class fails
        // at the cast.
        boolean variableSet = true;
        if (74 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (86 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (79 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (129 == variableId) {
            setTitle((String) variable);
        }
        else if (73 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setItem(ThemeColors item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock and works on local copies, so setters called
        // during the pass queue bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        ThemeColors item = this.item;
        Boolean loading = this.loading;
        Boolean selected = this.selected;
        String title = this.title;
        Boolean enabled = this.enabled;
        boolean safeUnboxVisible = false;
        boolean safeUnboxLoading = false;
        boolean safeUnboxSelected = false;
        boolean safeUnboxEnabled = false;
        int itemAccentColor = 0;
        int itemTextColor = 0;
        int itemSurfaceColor = 0;
        int itemEnabledColor = 0;
        int topPanelColor = 0;

        if ((dirtyFlags & 0x41L) != 0) {
                // safeUnbox maps a null Boolean to false, so an unset visible flag passes false
                // for the container and scroll view.
                safeUnboxVisible = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // A null item leaves both colors at 0.
                if(item != null) {
                itemAccentColor = item.getAccentColor();
                itemTextColor = item.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
        }
        // Example: selected is true and dirty is 0x8, so safeUnboxSelected is true and 0x100 is
        // added; the block below then reads getEnabledColor for the panel. With selected false or
        // null, 0x80 is added and the surface color is used.
        if ((dirtyFlags & 0x4aL) != 0) {
                safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            // choose which background color of the item is read below
            if((dirtyFlags & 0x4aL) != 0) {
                    if(safeUnboxSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                safeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
        }
        // Only the color chosen above is read; the other stays 0, which is harmless because the
        // ternary below uses the same choice.
        if ((dirtyFlags & 0x180L) != 0) {
                    if((dirtyFlags & 0x80L) != 0) {
                        if(item != null) {
                            itemSurfaceColor = item.getSurfaceColor();
                        }
                    }
                    if((dirtyFlags & 0x100L) != 0) {
                        if(item != null) {
                            itemEnabledColor = item.getEnabledColor();
                        }
                    }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                topPanelColor = safeUnboxSelected ? itemEnabledColor : itemSurfaceColor;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ViewAdapters.setVisible(this.container, safeUnboxVisible);
            ViewAdapters.setVisible(this.scrollView, safeUnboxVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.titleView.setTextColor(itemTextColor);
            this.label.setTextColor(itemTextColor);
            // ProgressBar.setIndeterminateTintList exists only from API 21, so older builds keep
            // the default tint.
            if(getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(itemAccentColor));
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapters.setVisible(this.titleView, safeUnboxEnabled);
            ViewAdapters.setVisible(this.iconStart, safeUnboxEnabled);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ViewAdapters.setVisible(this.loadingIcon, safeUnboxLoading);
            ViewAdapters.setVisible(this.label, safeUnboxLoading);
        }
        // The progress bar follows the selected flag, not loading.
        if ((dirtyFlags & 0x48L) != 0) {
            ViewAdapters.setVisible(this.progressBar, safeUnboxSelected);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            ViewBindingAdapter.setBackground(this.leftPanel, Converters.convertColorToDrawable(topPanelColor));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, title);
        }
    }

    /**
     * All bits set at first; invalidateAll at the end of construction replaces them with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
