/*
 * Binds a pie-chart report card. A ThemeColors value colors the texts and the card shadow, and a
 * Boolean expanded flag chooses between two card background colors. mapBindings fills ten slots:
 * slots 0 to 5 hold tagged views, and the chart, its container, the header and the item list are
 * found by id in slots 6 to 9. Each setter ORs its own bit into mDirtyFlags. executeBindings uses
 * masks on those bits so text colors are recomputed only when the colors or a full rebind are
 * pending, while the card background is recomputed whenever any bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PieChartCardBindingImpl extends PieChartCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(resources.ViewIds.cardHeader, 6);
        viewIdIndex.put(resources.ViewIds.pieChart, 7);
        viewIdIndex.put(resources.ViewIds.chartContainer, 8);
        // These four views carry no binding expressions and are found by id only.
        viewIdIndex.put(resources.ViewIds.itemList, 9);
    }

    public PieChartCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndex));
    }
    private PieChartCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: neither variable is observed, so updates only happen through the
        // setters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Only the six views that receive values in executeBindings had tags; those tags are
        // cleared here.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.totalView.setTag(null);
        this.percentView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x4 falls inside both the 0x5 and 0x7 masks, so every view
                // update runs on the next pass.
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
        // Id 177 carries the colors and id 66 the expanded flag; any other id returns false.
        if (177 == variableId) {
            setReportItem((app.state.ThemeColors) variable);
        }
        else if (66 == variableId) {
            // A null Boolean is accepted here and later treated as false by safeUnbox.
            setExpandedFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportItem(@Nullable app.state.ThemeColors ReportItem) {
        this.reportItem = ReportItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setExpandedFlag(@Nullable java.lang.Boolean ExpandedFlag) {
        this.expandedFlag = ExpandedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass schedules a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors reportItem = this.reportItem;
        int reportItemShadowColor = 0;
        int reportItemTextActive = 0;
        int reportItemTextInactive = 0;
        java.lang.Boolean expandedFlag = this.expandedFlag;
        boolean expandedFlagBoolean = false;
        int reportItemHighlightBackgroundColor = 0;
        int reportItemBackgroundColor = 0;
        int cardViewCardBackgroundColorReportItemCardBackgroundCollapsedReportItemAppBgColorReportItemCardBackgroundExpandedReportItemAppBgSelected = 0;

        // Mask 0x5: text and shadow colors depend only on the colors value or a full rebind. A
        // null value leaves all three at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (reportItem != null) {
                    reportItemTextActive = reportItem.getPrimaryTextColor();
                    reportItemShadowColor = reportItem.getShadowColor();
                    reportItemTextInactive = reportItem.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns null into false, so a missing flag selects the collapsed colors.
                expandedFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expandedFlag);
                // 0x10 marks the expanded branch, 0x8 the collapsed one
                if((dirtyFlags & 0x7L) != 0) {
                    if(expandedFlagBoolean) {
                            // The extra bits go only into the local copy, never back into
                            // mDirtyFlags, so they last for this pass alone.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Only the color for the chosen branch is fetched. Example: flag true and colors present
        // gives 0x10, so the highlight color is read and the collapsed color stays 0.
        if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x10L) != 0 && reportItem != null) {
                    reportItemHighlightBackgroundColor = reportItem.getHighlightBackgroundColor();
                }
                if ((dirtyFlags & 0x8L) != 0 && reportItem != null) {
                    reportItemBackgroundColor = reportItem.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // card background depends on the expanded state
                cardViewCardBackgroundColorReportItemCardBackgroundCollapsedReportItemAppBgColorReportItemCardBackgroundExpandedReportItemAppBgSelected = ((expandedFlagBoolean) ? (reportItemHighlightBackgroundColor) : (reportItemBackgroundColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setOutlineSpotShadowColor exists only from API 28, so older devices skip the shadow
            // tint.
            if(getBuildSdkInt() >= 28) {
                this.cardView.setOutlineSpotShadowColor(reportItemShadowColor);
            }
            // Title, total and percent use the primary text color; subtitle and label use the
            // secondary one.
            this.titleView.setTextColor(reportItemTextActive);
            this.subtitleView.setTextColor(reportItemTextInactive);
            this.totalView.setTextColor(reportItemTextActive);
            this.percentView.setTextColor(reportItemTextActive);
            this.labelView.setTextColor(reportItemTextInactive);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Under mask 0x7 this runs for every pending pass; with null colors the card
            // background becomes 0.
            this.cardView.setCardBackgroundColor(cardViewCardBackgroundColorReportItemCardBackgroundCollapsedReportItemAppBgColorReportItemCardBackgroundExpandedReportItemAppBgSelected);
        }
    }
    // 0x1: reportItem, 0x2: expandedFlag, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
