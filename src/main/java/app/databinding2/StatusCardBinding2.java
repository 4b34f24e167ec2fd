/*
 * Themes a status card and toggles its icon from a theme LiveData and a nullable selected flag.
 * setData registers the LiveData in local field 0 and marks bit 0x1, and LiveData changes arriving
 * through onFieldChange also mark 0x1. setSelected marks 0x2, and invalidateAll sets 0x4, which
 * both masks include. executeBindings snapshots and clears the bits, derives colors for the theme
 * group (mask 0x5) and visibility for the selected group (mask 0x6), then writes only those views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;
import theme.binding.ThemeBindingAdapters;

import com.zennetec.sdk.mam.ui.views.TextView;

public class StatusCardBinding2 extends ListItemBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 7 are resolved by view id and slots 0 to 3 by binding tags, which gives the
        // array its 8 entries.
        viewsWithIds.put(ViewIds.cardContent, 4);
        viewsWithIds.put(ViewIds.cardImage, 5);
        viewsWithIds.put(ViewIds.cardGuideline, 6);
        viewsWithIds.put(ViewIds.iconFrame, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All ones until the constructor's invalidateAll sets the flags to 0x4.
     */
    private long dirtyFlags = -1;


    public StatusCardBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            8,
            includedLayouts,
            viewsWithIds));
    }

    private StatusCardBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // One local field, slot 0, for the theme LiveData; the view arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent,
            root,
            1,
            (ImageView) bindings[1],
            (FrameLayout) bindings[7],
            (TextView) bindings[3],
            (ConstraintLayout) bindings[4],
            (ImageView) bindings[5],
            (TextView) bindings[2],
            (Guideline) bindings[6]);
        // Initialize.
        this.icon.setTag(null);
        // After mapping, the tags on the tag-mapped views and on the root are cleared.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A whole-value change of the theme LiveData (fieldId 0) marks 0x1 and returns true; other
     * field ids are ignored.
     */
    private boolean onChangeData(@Nullable final LiveData<ThemeColors> data, final int fieldId) {
        boolean ret;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                ret = true;
                break;
            default:
                ret = false;
        }
        return ret;
    }

    @Override
    protected void executeBindings() {
        // Temp variables.
        int tempTheme0IconColor = 0;
        int tempTheme0CardBackgroundColor = 0;
        ThemeColors tempTheme0 = null;
        int tempTheme0ImageBackgroundColor = 0;
        int tempColor2 = 0;
        boolean tempBool0 = false;
        Boolean tempSelected0 = null;
        int tempTheme0CardTextColor = 0;
        final LiveData<ThemeColors> tempStateData0;
        final long dirtyFlagsTemp;
        // Setup.
        synchronized (this) {
            dirtyFlagsTemp = dirtyFlags;
            dirtyFlags = 0;
        }
        // Get data from state
        tempStateData0 = data;
        tempSelected0 = selected;
        // Transform data to temp variables.
        if ((dirtyFlagsTemp & 0x5L) != 0) {
            // A null LiveData or a null value leaves all colors at 0.
            if (tempStateData0 != null) {
                tempTheme0 = tempStateData0.getValue();
            }
            if (tempTheme0 != null) {
                tempTheme0IconColor = tempTheme0.getIconColor();
                tempTheme0CardBackgroundColor = tempTheme0.getCardBackgroundColor();
                tempTheme0ImageBackgroundColor = tempTheme0.getImageBackgroundColor();
                tempTheme0CardTextColor = tempTheme0.getCardTextColor();
            }
            // Computed even when there is no theme, in which case withAlpha receives color 0; the
            // result tints the icon background.
            tempColor2 = ThemeBindingAdapters.withAlpha(tempTheme0ImageBackgroundColor, 65);
        }
        // 0x6 is 0x2|0x4; a null selected value unboxes to false, which hides the icon.
        if ((dirtyFlagsTemp & 0x6L) != 0) {
            tempBool0 = ViewDataBinding.safeUnbox(tempSelected0);
        }
        // Bind temp variables.
        if ((dirtyFlagsTemp & 0x5L) != 0) {
            // Background tint lists need API 21; older builds skip only this step.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setBackgroundTintList(Converters.convertColorToColorStateList(tempColor2));
            }
            ViewUtils.tintImageView(this.icon, tempTheme0IconColor);
            this.title.setTextColor(tempTheme0CardTextColor);
            this.subtitle.setTextColor(tempTheme0CardTextColor);
            // The card background color is converted to a drawable before it is set on the root
            // layout.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(tempTheme0CardBackgroundColor));
        }
        if ((dirtyFlagsTemp & 0x6L) != 0) {
            // For example, setSelected(true) alone leaves a snapshot of 0x2, which matches 0x6 but
            // not 0x5, so only icon visibility changes and the colors stay as they were.
            ViewUtils.setVisible(this.icon, tempBool0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which both masks include.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(@Nullable final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 14 is the id that setVariable routes to setSelected.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable final LiveData<ThemeColors> data) {
        // Registered before storing, so theme changes reach onChangeData through onFieldChange;
        // null drops the previous registration for slot 0.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 177 is the id that setVariable routes to setData.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 exists.
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        } else if (14 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
