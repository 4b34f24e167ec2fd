/*
 * Binds a ThemeColors view state and a nullable expanded flag to a chart card. The view state
 * colours the title, the subtitle and the card shadow, and the card background takes the expanded
 * colour or the root colour depending on the flag. Each setter stores its value, sets its dirty
 * bit and schedules a rebind, and executeBindings then reads only what the set bits require. The
 * chart container, bar chart and list are located but receive no bound values here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;
import app.state.ThemeColors;

public class ChartCardBinding4 extends ChartCardBinding3 {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Views with no bound expressions are found by id; each value is the view's slot in the
        // six-entry array from mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.chart_container, 3);
        viewIds.put(ViewIds.bar_chart, 4);
        viewIds.put(ViewIds.chart_list, 5);
    }

    /**
     * Dirty bits: 0x1 view state, 0x2 expanded, 0x4 full rebind. 0x8 and 0x10 are set only inside
     * executeBindings, to record the collapsed or the expanded branch.
     */
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent 绑定使用的组件
     * @param root              视图的布局视图
     */
    public ChartCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    /**
     * @param bindingComponent 绑定使用的组件
     * @param root              视图的布局视图
     */
    private ChartCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BarChart) bindings[4], (MaterialCardView) bindings[0], (LinearLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[5]);

        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int expandedColor;
        int viewStateRootColor;
        boolean safeUnboxExpanded;
        int subtitleColor;
        int viewStateLabelColor;
        int shadowColor;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ThemeColors viewState = this.mViewState;
        Boolean expanded = this.mExpanded;

        viewStateLabelColor = 0;
        subtitleColor = 0;
        shadowColor = 0;
        // Text and shadow colours depend only on the view state, so mask 0x5 skips them when only
        // the expanded flag changed.
        long dirtyFlagsViewState = dirtyFlags & 0x5L;
        if (dirtyFlagsViewState != 0 && viewState != null) {
            viewStateLabelColor = viewState.getLabelColor();
            shadowColor = viewState.getShadowColor();
            subtitleColor = viewState.getSubtitleColor();
        }

        safeUnboxExpanded = false;
        // The card colour depends on both inputs, hence mask 0x7. safeUnbox turns a null flag into
        // false, so null counts as collapsed.
        long dirtyFlagsExpandCardColor = 7L & dirtyFlags;
        if (dirtyFlagsExpandCardColor != 0) {
            if (ViewDataBinding.safeUnbox(expanded)) {
                safeUnboxExpanded = true;
            }

            if (dirtyFlagsExpandCardColor != 0) {
                if (safeUnboxExpanded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        expandedColor = 0;
        viewStateRootColor = 0;
        // Only the branch bit set above is present, so just one of the two colour getters is
        // called. Example: setExpanded(true) alone gives 0x2, which becomes 0x12, so
        // getExpandedCardColor is read and getRootColor is not. A null view state leaves the
        // colour at 0.
        long dirtyFlagsExpandCollapsedCardColor = dirtyFlags & 0x18L;
        if (dirtyFlagsExpandCollapsedCardColor != 0) {
            if ((dirtyFlags & 0x10L) != 0 && viewState != null) {
                expandedColor = viewState.getExpandedCardColor();
            }
            if ((dirtyFlags & 0x8L) != 0 && viewState != null) {
                viewStateRootColor = viewState.getRootColor();
            }
        }

        int cardColor = 0;
        if (dirtyFlagsExpandCardColor != 0) {
            cardColor = safeUnboxExpanded ? expandedColor : viewStateRootColor;
        }
        
        if ((dirtyFlags & 0x5L) != 0) {
            // The spot shadow colour setter exists only from API 28, so older builds skip it.
            if (getBuildSdkInt() >= 28) {
                this.card.setOutlineSpotShadowColor(shadowColor);
            }
            this.titleText.setTextColor(viewStateLabelColor);
            this.subtitleText.setTextColor(subtitleColor);
        }

        if (dirtyFlagsExpandCardColor != 0) {
            this.card.setCardBackgroundColor(cardColor);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable ThemeColors viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 177 and 66 match the ids that setVariable dispatches on.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing can report a field
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An argument of the wrong type fails the cast with ClassCastException; an unknown id
        // returns false and changes nothing.
        if (177 == variableId) {
            setViewState((ThemeColors) variable);
        } else if (66 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
