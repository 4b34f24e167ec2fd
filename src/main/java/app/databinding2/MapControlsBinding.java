/*
 * Binds a map controls layout. It maps the inflated view tree into a ten-slot array, hands the
 * views and four include bindings to its base class, and repaints them from a ThemeColors
 * LiveData. Setters and observer callbacks only set bits in dirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, applies colors when the
 * theme bit or the full-invalidate bit is set, then flushes each include. invalidateAll,
 * setLifecycleOwner and hasPendingBindings each cascade to the four includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.res.R;
import app.state.ThemeColors;

public class MapControlsBinding extends FooterActionsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Ten slots: 0 is the root, 1 and 2 the tagged buttons, 3 to 6 the four includes nested
        // under the root, and 7 to 9 the untagged views listed in VIEW_IDS.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"include_indoor_map_banner", "include_fentelin_edit_start_location_toolbar", "include_more_actions_button", "map_accessibility_zoom_controls_layout"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.include_indoor_map_banner, R.layout.include_fentelin_edit_start_location_toolbar, R.layout.include_more_actions_button, R.layout.map_accessibility_zoom_controls_layout});
        VIEW_IDS = new SparseIntArray();
        // Views that have an id but no binding tag are found by id and stored at these slot
        // indexes.
        VIEW_IDS.put(R.id.header_layout, 7);
        VIEW_IDS.put(R.id.body_layout, 8);
        VIEW_IDS.put(R.id.loading_progress_bar, 9);
    }

    // fields
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public MapControlsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private MapControlsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] images) {
        // The 5 is the count of observed local fields. Id 0 is the theme LiveData and ids 1 to 4
        // are the includes, matching the onFieldChange switch.
        super(dataBindingComponent, view, 5,
                (AppCompatImageButton) images[2],
                (FrameLayout) images[7],
                (ButtonBinding3) images[3],
                (CardButtonBinding) images[5],
                (ImageView) images[8],
                (ProgressBar) images[9],
                (ToolbarBinding9) images[4],
                (AppCompatButton) images[1],
                (ImageButtonCardBinding) images[6]);
        // mapBindings has already located these views through their tags, so the tags are cleared.
        actionButton.setTag(null);
        setContainedBinding(headerInclude);
        rootLayout = (ConstraintLayout) images[0];
        rootLayout.setTag(null);
        setContainedBinding(bodyInclude);
        setContainedBinding(footerInclude);
        submitButton.setTag(null);
        setContainedBinding(cancelInclude);
        setRootTag(view);
        // invalidateAll runs last, after every field is assigned, so the first rebind applies all
        // bindings.
        invalidateAll();
    }

    @Override
    public void setStateData(final LiveData<ThemeColors> stateLiveData) {
        // Registering under local id 0 swaps the observed LiveData. Later value changes then
        // arrive as onFieldChange(0, …) and set bit 1 again.
        updateLiveDataRegistration(0, stateLiveData);
        this.stateData = stateLiveData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 177 is the same variable id that setVariable accepts.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 marks a full rebind. Assigning rather than OR-ing drops the single change
            // bits, but the 33 mask in executeBindings still matches through bit 32.
            dirtyFlags = 32L;
        }
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        bodyInclude.invalidateAll();
        cancelInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the includes are asked only when this binding has
            // nothing pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return headerInclude.hasPendingBindings() || footerInclude.hasPendingBindings() || bodyInclude.hasPendingBindings() || cancelInclude.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(final int i, final Object object, final int i2) {
        // Each local id maps to one bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to 16. In every handler
        // only fieldId 0, the whole-object change, sets its bit; any other field id returns false.
        switch (i) {
            case 0:
                return onLocationChange((LiveData<ThemeColors>) object, i2);
            case 1:
                return onToolbarChange((ToolbarBinding9) object, i2);
            case 2:
                return onButtonChange((ButtonBinding3) object, i2);
            case 3:
                return onMoreActionsChange((ImageButtonCardBinding) object, i2);
            case 4:
                return onZoomChange((CardButtonBinding) object, i2);
            default:
                return false;
        }
    }

    private boolean onZoomChange(final CardButtonBinding cardButtonBinding, final int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onButtonChange(final ButtonBinding3 buttonBinding, final int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onMoreActionsChange(final ImageButtonCardBinding imageButtonCardBinding, final int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bits 2, 4, 8 and 16 are not tested in executeBindings. Setting them keeps hasPendingBindings
     * true until the next pass clears dirtyFlags.
     */
    private boolean onToolbarChange(final ToolbarBinding9 toolbarBinding, final int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onLocationChange(final LiveData<ThemeColors> liveData, final int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Data binding only observes LiveData once a lifecycle owner is set, so the same owner is
        // passed to each include.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
        bodyInclude.setLifecycleOwner(lifecycleOwner);
        cancelInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int i, final Object obj) {
        // Only variable 177 is handled; any other id returns false without changing state. The
        // value must be a LiveData or null, or the cast throws.
        if (177 != i) {
            return false;
        }
        setStateData((LiveData<ThemeColors>) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        int valuePrimaryColor = 0;
        int primaryColor = 0;
        long j;
        // Flags are read and zeroed in one locked step. A change arriving during this pass sets
        // fresh bits and requests another rebind instead of being lost.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        final LiveData<ThemeColors> stateLiveData = stateData;
        // 33 is bit 1 (theme LiveData changed) plus bit 32 (invalidateAll). After construction
        // dirtyFlags is 32, and 32 & 33 = 32, so the colors are read. With a null LiveData or a
        // null value both colors stay 0.
        if ((j & 33L) != 0L) {
            ThemeColors value = null;
            if (stateLiveData != null) {
                value = stateLiveData.getValue();
            }
            if (value != null) {
                valuePrimaryColor = value.getPrimaryColor();
                primaryColor = value.getPrimaryTextColor();
            }
        }
        if ((j & 33L) != 0L) {
            // Tint lists are applied only from API 21. Below that, the text color and drawable
            // tint further down still update.
            if (getBuildSdkInt() >= 21) {
                actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(valuePrimaryColor));
                actionButton.setImageTintList(Converters.convertColorToColorStateList(primaryColor));
                submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(valuePrimaryColor));
            }
            // The includes receive the LiveData itself rather than the extracted color values.
            headerInclude.setItem(stateLiveData);
            bodyInclude.setState(stateLiveData);
            footerInclude.setItems(stateLiveData);
            submitButton.setTextColor(primaryColor);
            BindingAdapters.bindButtonDrawableTint(submitButton, primaryColor);
            cancelInclude.setItem(stateLiveData);
        }
        // Includes are flushed on every pass, even when no bit matched, so their own pending
        // changes are applied now.
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(bodyInclude);
        executeBindingsOn(cancelInclude);
    }
}
