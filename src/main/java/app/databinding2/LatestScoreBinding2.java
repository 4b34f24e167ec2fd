/*
 * Shows a latest-score card whose visible views and colors depend on whether the LatestScoreModel
 * reports an error and on a plain ThemeColors object. Bit 0x1 marks the score, 0x2 the theme and
 * 0x4 a full refresh, and executeBindings combines these into masks to decide what to recompute.
 * An error hides the value, the unit and the row in slot 5, shows the trend view, and switches the
 * footer to the error color. Neither variable is observed, so changes inside either one appear
 * only after a setter call or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import util.ViewAdapters;
import app.res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

public class LatestScoreBinding2 extends LatestScoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views with ids table and score are located through this map at slots 8 and 9 rather than
     * by binding tags. Their tags are not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * These views are kept only in this class, not in the superclass. They are the root layout,
     * the row hidden on error, and the table painted with the background color.
     */
    private final LinearLayout mboundView5;
    private final ConstraintLayout mboundView0;
    private final TableLayout mboundView6;

    public LatestScoreBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LatestScoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.valueView.setTag(null);
        this.trendView.setTag(null);
        this.maxView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TableLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.unitView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sViewsWithIds.put(ViewIds.table, 8);
        sViewsWithIds.put(ViewIds.score, 9);
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setScore((LatestScoreModel) variable);
        }
        else if (177 == variableId) {
            setThemeState((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(LatestScoreModel Score) {
        mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setThemeState(ThemeColors State) {
        mThemeState = State;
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
            mDirtyFlags = 0;
        }
        LatestScoreModel score = mScore;
        ThemeColors state = mThemeState;
        boolean scoreIsError = false;
        boolean scoreIsNotError = false;
        int stateBackgroundColor = 0;
        int stateTextColor = 0;
        int stateErrorColor = 0;
        int statusColor = 0;

        // Any dirty bit recomputes the error state, even a theme-only change, because the footer
        // color below depends on both variables. A null score counts as not in error.
        if ((dirtyFlags & 0x7L) != 0) {

            if (score != null) {
                scoreIsError = score.isError();
            }
            // 0x10 selects the error color, 0x8 the normal text color
            if (scoreIsError) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            // scoreIsNotError is filled only when the score or a full refresh is dirty. On a
            // theme-only pass it stays false, but the visibility block that reads it is skipped as
            // well.
            if ((dirtyFlags & 0x5L) != 0) {
                scoreIsNotError = !scoreIsError;
            }
        }
        // A null theme leaves all three colors 0.
        if ((dirtyFlags & 0x6L) != 0 && state != null) {
            stateBackgroundColor = state.getBackgroundColor();
            stateTextColor = state.getTextColor();
            stateErrorColor = state.getErrorColor();
        }
        // Rereads whichever of the two colors the error branch chose, so the footer color is
        // correct even when only the score changed and the block above did not run.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x8L) != 0 && state != null) {
                stateTextColor = state.getTextColor();
            }
            if ((dirtyFlags & 0x10L) != 0 && state != null) {
                stateErrorColor = state.getErrorColor();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a score in error with an error color of E gives a footer color of E.
            // Without an error the footer takes the text color.
            statusColor = scoreIsError ? stateErrorColor : stateTextColor;
        }
        // Visibility follows the score only. The value, unit and slot-5 row show when there is no
        // error, and the trend view shows when there is one.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapters.setVisible(this.valueView, scoreIsNotError);
            ViewAdapters.setVisible(this.trendView, scoreIsError);
            ViewAdapters.setVisible(this.mboundView5, scoreIsNotError);
            ViewAdapters.setVisible(this.unitView, scoreIsNotError);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.valueView.setTextColor(stateTextColor);
            this.trendView.setTextColor(stateErrorColor);
            this.maxView.setTextColor(stateTextColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(stateBackgroundColor));
            this.unitView.setTextColor(stateTextColor);
        }
        // The footer uses the combined status color, so it updates when either the score or the
        // theme changes.
        if ((dirtyFlags & 0x7L) != 0) {
            this.footerView.setTextColor(statusColor);
        }
    }
}
