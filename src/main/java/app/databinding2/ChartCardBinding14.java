/*
 * Binds a theme-color object to a chart card layout. setState stores the colors and marks them
 * dirty, and executeBindings later copies the background, text and outline colors onto the card
 * and its title. The constructor maps six view slots, hands them to the parent, clears their
 * binding tags and calls invalidateAll, so the first bind pass always applies the colors. Dirty
 * bits live in mDirtyFlags and are guarded by the binding's own lock: setters and invalidateAll
 * set bits, and executeBindings reads them and clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import res.R;
import app.state.ThemeColors;

public class ChartCardBinding14 extends ChartCardBinding11 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are found by id. Each id maps to its slot in the
        // six-entry bindings array, here slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legacy_card_title_separator, 3);
        sViewsWithIds.put(R.id.legacy_card_legend, 4);
        sViewsWithIds.put(R.id.empty_legacy_card_chart, 5);
    }

    /**
     * Bit 0x2 marks a changed state and 0x4 a full rebind. The all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ChartCardBinding14(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChartCardBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (com.github.mikephil.charting.charts.LineChart) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending state bit. Nothing is lost, because
            // 0x4 alone still passes the 0x6 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 66 and 177 are the only ones this layout accepts. Any other id returns false.
        if (66 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else if (177 == variableId) {
            setState((ThemeColors) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // Stores the flag only. It sets no dirty bit and sends no notification, and
        // executeBindings never reads it, so it changes no view.
        this.checked = Checked;
    }
    @Override
    public void setState(@Nullable ThemeColors State) {
        this.state = State;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock. A setter that runs during the view
            // updates therefore sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        ThemeColors State = state;
        int stateOutlineColor = 0;
        int stateBackgroundColor = 0;
        int stateTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state each color stays 0, so the card background and the title text
                // become fully transparent.
                if (State != null) {
                    // read state.backgroundColor
                    stateBackgroundColor = State.getBackgroundColor();
                    // read state.textColor
                    stateTextColor = State.getTextColor();
                    // read state.outlineColor
                    stateOutlineColor = State.getOutlineColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setOutlineSpotShadowColor exists only from API 28. On older builds the shadow keeps
            // its color, while the background and text still update.
            if (getBuildSdkInt() >= 28) {
                this.cardView.setOutlineSpotShadowColor(stateOutlineColor);
            }
            this.cardView.setCardBackgroundColor(stateBackgroundColor);
            this.titleView.setTextColor(stateTextColor);
        }
    }
}
