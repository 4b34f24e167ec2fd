/*
 * Binds a score card: a theme, a ScoreReportModel and a showScore flag drive the card background,
 * the title and score visibility, the score text and the label color. Each setter ORs its own bit
 * (0x1, 0x2 or 0x4) and requests a rebind. executeBindings copies and clears the bits, then
 * derives extra bits from the current values (0x10 or 0x20 from showScore, 0x40 or 0x80 from the
 * report's error state) to pick which theme colors to read. Each view is updated only when a bit
 * it depends on is set, so one setter touches just the views fed by its variable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.state.ThemeColors;
import app.util.ViewUtils;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel;

public class ScoreCardBinding3 extends ScoreCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // 0x1: screenTheme, 0x2: scoreReport, 0x4: showScore, 0x8: invalidate all;
    // 0x10..0x80 are derived while binding (showScore false/true, isError false/true)
    private long mDirtyFlags = -1L;

    public ScoreCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all filled from binding tags because there is no ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }

    private ScoreCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        this.scoreView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles IDs 177, 165 and 66 and returns false for others; a value of the wrong type
        // throws ClassCastException.
        if (177 == variableId) {
            setScreenTheme((ThemeColors) variable);
        } else if (165 == variableId) {
            setScoreReport((ScoreReportModel) variable);
        } else if (66 == variableId) {
            setShowScore((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenTheme(@Nullable ThemeColors ScreenTheme) {
        this.mScreenTheme = ScreenTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setScoreReport(@Nullable ScoreReportModel ScoreReport) {
        this.mScoreReport = ScoreReport;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setShowScore(@Nullable java.lang.Boolean ShowScore) {
        this.mShowScore = ShowScore;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask used below, so after an invalidate every view is
                // reapplied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors screenTheme = mScreenTheme;
        ScoreReportModel scoreReport = mScoreReport;
        java.lang.Boolean showScore = mShowScore;
        // also reused as the label color when the report is an error
        int screenThemeSecondaryTextColor;
        // 0x9 is the theme or invalidate bit. Otherwise the title color is not reapplied later,
        // and the 0 is only a placeholder.
        if ((dirtyFlags & 0x9L) != 0 && screenTheme != null) {
            screenThemeSecondaryTextColor = screenTheme.getSecondaryTextColor();
        } else {
            screenThemeSecondaryTextColor = 0;
        }
        // 0xb covers every input the report branch and the label depend on.
        long reportFlags = dirtyFlags & 0xbL;
        String scoreReportScoreText = null;
        boolean scoreReportIsError;
        boolean scoreVisible;
        if (reportFlags != 0) {
            // The score text is read only when the report or invalidate bit is set. A theme-only
            // change leaves it null, but the text update below also tests 0xa and is skipped.
            if ((dirtyFlags & 0xaL) != 0 && scoreReport != null) {
                scoreReportScoreText = scoreReport.getScoreText();
            }
            // A null report counts as not an error.
            if (scoreReport != null) {
                scoreReportIsError = scoreReport.isError();
            } else {
                scoreReportIsError = false;
            }
            if (reportFlags != 0) {
                // Records which label color branch the pass needs: 0x80 for an error report, 0x40
                // otherwise.
                if (scoreReportIsError) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // The score counts as visible only when the report is not an error.
                scoreVisible = !scoreReportIsError;
            } else {
                scoreVisible = false;
            }
        } else {
            scoreReportScoreText = null;
            scoreReportIsError = false;
            scoreVisible = false;
        }
        long showScoreFlags = dirtyFlags & 0xdL;
        boolean showScoreValue;
        if (showScoreFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showScore behaves as false.
            showScoreValue = ViewDataBinding.safeUnbox(showScore);
            if (showScoreFlags != 0) {
                // 0x20 selects the surface color for a shown score and 0x10 the background color
                // for a hidden one.
                if (showScoreValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            showScoreValue = false;
        }
        int screenThemeSurfaceColor;
        int screenThemeBackgroundColor;
        int labelTextColor;
        // Reads only the colors whose derived bit was set. Example: setShowScore(true) alone gives
        // 0x4, then 0x24, so only the surface color is read and the card gets it; the label and
        // title are left alone.
        if ((dirtyFlags & 0xf0L) != 0) {
            screenThemeSurfaceColor = (dirtyFlags & 0x20L) != 0 && screenTheme != null ? screenTheme.getSurfaceColor() : 0;
            screenThemeBackgroundColor = (dirtyFlags & 0x10L) != 0 && screenTheme != null ? screenTheme.getBackgroundColor() : 0;
            labelTextColor = (dirtyFlags & 0x40L) != 0 && screenTheme != null ? screenTheme.getPrimaryTextColor() : 0;
            // For an error report, the secondary color is read here even when the theme bit is
            // clear, so it can serve as the label color.
            if ((dirtyFlags & 0x80L) != 0 && screenTheme != null) {
                screenThemeSecondaryTextColor = screenTheme.getSecondaryTextColor();
            }
        } else {
            labelTextColor = 0;
            screenThemeSurfaceColor = 0;
            screenThemeBackgroundColor = 0;
        }
        long cardFlags = dirtyFlags & 0xdL;
        // A hidden score gives the background color and a shown score the surface color; the value
        // is used only when cardFlags is set.
        int cardBackgroundColor = cardFlags != 0 ? !showScoreValue ? screenThemeBackgroundColor : screenThemeSurfaceColor : 0;
        long labelFlags = dirtyFlags & 0xbL;
        if (labelFlags != 0) {
            // Example: setScoreReport with an error report gives 0x2, then 0x82. The label gets
            // the secondary text color, while the title's color is not touched because 0x9 is
            // clear.
            if (scoreReportIsError) {
                labelTextColor = screenThemeSecondaryTextColor;
            }
        } else {
            labelTextColor = 0;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // ViewUtils.setVisible gets the error state for the title and its inverse for the
            // score.
            ViewUtils.setVisible(this.titleView, scoreReportIsError);
            ViewUtils.setVisible(this.scoreView, scoreVisible);
            TextViewBindingAdapter.setText(this.scoreView, scoreReportScoreText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleView.setTextColor(screenThemeSecondaryTextColor);
        }
        if (cardFlags != 0) {

            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if (labelFlags != 0) {

            this.labelView.setTextColor(labelTextColor);
        }
    }
}
