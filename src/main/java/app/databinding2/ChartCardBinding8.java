/*
 * Binds a card layout with a bar chart, a list, a title and a footer to two inputs: a ThemeColors
 * object and an enabled flag. Each setter stores its value, sets a dirty bit under the object lock
 * and asks for a rebind. executeBindings later takes and clears the bits in one locked step and
 * updates only the views those bits reach. The theme supplies the title colour, the card's shadow
 * colour and two background colours, and the enabled flag picks which background is shown. No
 * observable field is tracked, so a change inside a ThemeColors object shows only after it is set
 * again or all bindings are invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ChartCardBinding8 extends ChartFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The card and title fill slots 0 and 1 of the bindings array, and these ids fill slots 2
        // to 4, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.bar_chart, 2);
        sViewsWithIds.put(app.R.id.chart_list, 3);
        sViewsWithIds.put(app.R.id.chart_footer_text, 4);
    }

    /**
     * Bit 0x1 marks the theme, 0x2 the enabled flag and 0x4 a full invalidation. 0x8 and 0x10 only
     * record, inside executeBindings, which background branch was taken. Starting at -1 keeps
     * every bit set until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ChartCardBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChartCardBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BarChart) bindings[2]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[3]
        );
        // Clears the tags the layout placed on these views once they have been mapped into fields.
        this.card.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the card gets its colours (0 while no theme is set) before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone is enough, because every mask tested in
            // executeBindings (0x5 and 0x7) contains it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, so the caller can tell the
        // variable is not one of this layout's.
        if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        } else if (66 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ThemeColors ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 is inside both masks 0x5 and 0x7, so a new theme reapplies the title colour, the
            // shadow and the card background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            // 0x2 is inside 0x7 but not 0x5, so a changed flag only reselects the background and
            // does not reread the title or shadow colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during this pass sets a
        // fresh bit and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetCardBackground = 0;
        int viewModelGetHeaderForeground = 0;
        ThemeColors viewModel = mViewModel;
        int viewModelSelectedBackground = 0;
        int viewModelBackground = 0;
        int viewModelShadowColor = 0;
        Boolean enabled = mEnabled;

        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHeaderForeground()
                    viewModelGetHeaderForeground = viewModel.getHeaderForeground();
                    // read viewModel.getShadowColor()
                    viewModelShadowColor = viewModel.getShadowColor();
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null flag unboxes to false, so an unset flag selects the normal background.
            androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            // 0x10 / 0x8 mark which card background the enabled flag selects
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Only the colour for the chosen branch is read. For example, with the flag true the bits
        // gain 0x10, so only getSelectedBackgroundColor is called and viewModelBackground stays 0.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x10L) != 0 && viewModel != null) {
                viewModelSelectedBackground = viewModel.getSelectedBackgroundColor();
            }
            if ((dirtyFlags & 0x8L) != 0 && viewModel != null) {
                viewModelBackground = viewModel.getBackgroundColor();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                    // With viewModel null both candidates stay 0, so the card background becomes
                    // colour 0.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetCardBackground = androidxDatabindingViewDataBindingSafeUnboxEnabled ? viewModelSelectedBackground : viewModelBackground;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setOutlineSpotShadowColor exists only from API 28, so older devices keep their
            // default shadow while the title colour is still applied.
            if (getBuildSdkInt() >= 28) {
                this.card.setOutlineSpotShadowColor(viewModelShadowColor);
            }
            this.title.setTextColor(viewModelGetHeaderForeground);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.card.setCardBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxViewModelGetCardBackground);
        }
    }
}
