/*
 * Binds a score row to a ScoreReportModel and ThemeColors. When the report is not an error, the
 * label shows the score text and the value view is hidden. When it is an error, the value view is
 * shown instead, and the detail text switches from the primary text color to the error color.
 * Setters set one bit each (0x1 theme, 0x2 report) and request a rebind; invalidateAll sets 0x4.
 * executeBindings derives 0x8 (not error) or 0x10 (error) from the report and reads only the
 * colors that branch needs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel;

public class ScoreReportBinding2 extends ScoreReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // state
    private long dirtyFlags = -1L;

    public ScoreReportBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots: the root layout at 0 and three text views at 1 to 3, none found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ScoreReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.valueView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x5, 0x6 and 0x7 masks, so a full refresh rewrites visibility,
                // the score text and both colors.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes by id to the typed setter that notifies the same id. Unknown ids return
            // false, and a wrong type for a known id fails the cast.
            if (177 == variableId) {
                setThemeColors((ThemeColors) variable);
            }
            else if (165 == variableId) {
                setScoreReport((ScoreReportModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setScoreReport(@Nullable ScoreReportModel ScoreReport) {
        this.scoreReport = ScoreReport;
        synchronized(this) {
            // The report bit 0x2 drives visibility, the score text and the detail color.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            // The theme bit 0x1 drives the value view's color (mask 0x5) and the detail color
            // (mask 0x7), but not the score text or visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors beanThemeColors = this.themeColors;
        int beanThemeColorsErrorColor = 0;
        ScoreReportModel beanScoreReport = this.scoreReport;
        String beanScoreReportScoreText = null;
        boolean beanScoreReportIsError = false;
        int beanScoreReportIsErrorDetailColor = 0;
        boolean value_not_beanScoreReportIsError = false;

        // The error color for the value view is needed only when the theme bit or the full-refresh
        // bit is set.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read beanThemeColors.errorColor
                    if (beanThemeColors != null) {
                        beanThemeColorsErrorColor = beanThemeColors.getErrorColor();
                    }
        }
        // The score text needs 0x6, so a pass driven only by the theme leaves it null and unused.
        // isError is read on any of the three low bits because the detail color depends on it. A
        // null report counts as not an error.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read beanScoreReport.ScoreText
                    if ((dirtyFlags & 0x6L) != 0 && beanScoreReport != null) {
                        beanScoreReportScoreText = beanScoreReport.getScoreText();
                    }


                    // read beanScoreReport.isError
                    if (beanScoreReport != null) {
                        beanScoreReportIsError = beanScoreReport.isError();
                    }
            // 0x10 and 0x8 record which color the detail text takes
            if((dirtyFlags & 0x7L) != 0) {
                if(beanScoreReportIsError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read !beanScoreReport.isError
                    if ((dirtyFlags & 0x6L) != 0) {
                        value_not_beanScoreReportIsError = !beanScoreReportIsError;
                    }
        }
        // Reads only the color the chosen branch needs. errorColor is read again here so that an
        // error report gets it even when only the report changed and the earlier read was skipped.
        if ((dirtyFlags & 0x18L) != 0) {

                            // read beanThemeColors.primaryTextColor
                            if ((dirtyFlags & 0x8L) != 0 && beanThemeColors != null) {
                                beanScoreReportIsErrorDetailColor = beanThemeColors.primaryTextColor();
                            }

                            // read beanThemeColors.errorColor
                            if ((dirtyFlags & 0x10L) != 0 && beanThemeColors != null) {
                                beanThemeColorsErrorColor = beanThemeColors.getErrorColor();
                            }
        }
        // Example: a report change with isError true sets 0x10, reads errorColor, and the detail
        // text takes that color. With isError false, 0x8 reads primaryTextColor straight into the
        // detail color. A null theme leaves either color at 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (beanScoreReportIsError) {
                beanScoreReportIsErrorDetailColor = beanThemeColorsErrorColor;
            }
        }
        else {
            beanScoreReportIsErrorDetailColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Exactly one of the two views is made visible, because the second flag is the
            // negation of the first.
            ViewUtils.setVisible(this.valueView, beanScoreReportIsError);
            ViewUtils.setVisible(this.labelView, value_not_beanScoreReportIsError);
            TextViewBindingAdapter.setText(this.labelView, beanScoreReportScoreText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.valueView.setTextColor(beanThemeColorsErrorColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.detailView.setTextColor(beanScoreReportIsErrorDetailColor);
        }
    }
}
