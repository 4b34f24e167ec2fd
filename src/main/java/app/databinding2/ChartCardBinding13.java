/*
 * Binds a card holding a line chart, a list and a caption to a theme-color object and a checked
 * flag, recoloring the card's title, shadow and background. Setters store the value, raise a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and updates only the views that the raised bits affect. Bit 0x1 marks the color object,
 * 0x2 the checked flag and 0x4 a full refresh, while 0x8 and 0x10 are set during a pass to record
 * which background branch the checked flag chose.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChartCardBinding13 extends ChartCardBinding11  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.res.ViewIds.chart_line_chart, 3);
        sViewsWithIds.put(app.res.ViewIds.chart_list, 4);
        sViewsWithIds.put(app.res.ViewIds.chart_caption, 5);
    }

    public ChartCardBinding13(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has 6 slots, one for each view handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChartCardBinding13(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate the root, card and title views.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 is in both the 0x5 and 0x7 masks, so
                // one full pass covers both variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 177 is the color object and 66 the checked flag, and any
        // other id returns false without touching state.
        if (177 == variableId) {
            setState((app.state.ThemeColors) variable);
        }
        else if (66 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.state.ThemeColors State_) {
        this.state = State_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked_) {
        this.checked = Checked_;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so change callbacks never
        // mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during the pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors State = state;
        int stateTextColorInt = 0;
        java.lang.Boolean Checked = checked;
        int stateShadowColorInt = 0;
        int stateSelectedBackgroundColorInt = 0;
        int stateBackgroundColorInt = 0;
        boolean checkedSafeUnbox = false;

        // Text and shadow depend only on the color object, so they are read for bit 0x1 or 0x4; a
        // null color object leaves both at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (State != null) {
                    // read state.textColor
                    stateTextColorInt = State.getPrimaryTextColor();
                    // read state.shadowColor
                    stateShadowColorInt = State.getShadowColor();
                }
        }
        // The background depends on both variables, so 0x1, 0x2 or 0x4 recomputes it, and a null
        // checked flag unboxes to false. For example, setChecked(true) alone gives bits 0x2, skips
        // the text and shadow block, adds 0x10 here, and paints the card with the selected
        // background color.
        if ((dirtyFlags & 0x7L) != 0) {
                // read safeUnbox(checked)
                checkedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(Checked);
            if((dirtyFlags & 0x7L) != 0) {
                if(checkedSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Only the color for the branch chosen above is read; the other stays 0 and is not used.
        if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x10L) != 0 && State != null) {
                    // read state.selectedBackgroundColor
                    stateSelectedBackgroundColorInt = State.getSelectedBackgroundColor();
                }
                if ((dirtyFlags & 0x8L) != 0 && State != null) {
                    // read state.backgroundColor
                    stateBackgroundColorInt = State.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // outline shadow colors exist from API 28 on
            if (getBuildSdkInt() >= 28) {

                this.cardView.setOutlineSpotShadowColor(stateShadowColorInt);
            }
            this.titleView.setTextColor(stateTextColorInt);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.cardView.setCardBackgroundColor(checkedSafeUnbox ? stateSelectedBackgroundColorInt : stateBackgroundColorInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
