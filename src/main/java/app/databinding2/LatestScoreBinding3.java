/*
 * Binds a score card to two inputs: a LatestScoreModel with id 127 and a ThemeColors item with id
 * 177. Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * derives the error state from the score and the colors from the item. The error state decides
 * which text views are visible and whether the value text uses the highlight color or the primary
 * text color. The value color therefore depends on both inputs and is recomputed when either one
 * changes.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.R2;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class LatestScoreBinding3 extends ScoreCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The title and the caption are looked up by id into slots 8 and 9; the other views are found
     * through tags.
     */
    private static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();
    static {
        idIndexMap.put(R2.ViewIds.scoreTitle, 8);
        idIndexMap.put(R2.ViewIds.scoreCaption, 9);
    }

    /**
     * Inner layouts with bound attributes but no field in the base class, so this class holds
     * them.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.LinearLayout mboundView6;

    /**
     * Bit 0x1 is the score, 0x2 the item and 0x4 a full invalidation. Bits 0x8 and 0x10 are only
     * used inside executeBindings.
     */
    private long dirtyFlags = -1;

    public LatestScoreBinding3(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the card, its inner views and the two id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, idIndexMap));
    }

    private LatestScoreBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((com.zennetec.sdk.mam.ui.views.TextView) bindings[8]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[2]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[4]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[7]),
              ((com.google.android.material.card.MaterialCardView) bindings[0]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[9]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[3]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[5])
        );
        this.detail.setTag(null);
        this.note.setTag(null);
        this.trend.setTag(null);
        this.card.setTag(null);
        this.mboundView1 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView6 = ((android.widget.LinearLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.unit.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 127 selects the score and id 177 the theme item; any other id returns false.
        if (127 == variableId) {
            setScore((com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel) variable);
        }
        else if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel Score) {
        this.mScore = Score;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setItem(ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel score = mScore;
        ThemeColors item = mItem;

        boolean scoreIsError = false;
        boolean scoreIsNotError = false;
        int itemSecondaryTextColor = 0;
        int itemBackgroundColor = 0;
        int itemPrimaryTextColor = 0;
        int itemHighlightColor = 0;
        int scoreIsErrorTextColor = 0;

        // Any input change recomputes the error state, and a null score counts as no error. A
        // branch bit records the outcome, 0x10 for an error and 0x8 otherwise, so a later block
        // knows which color to fetch.
        if ((dirtyFlags & 0x7L) != 0) {
                if (score != null) {
                    // read score.isError()
                    scoreIsError = score.isError();
                }
                if(scoreIsError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // Only needed when the score or everything changed, since the result feeds the
                // visibility calls under the same mask.
                if((dirtyFlags & 0x5L) != 0) {
                    // read !score.isError()
                    scoreIsNotError = !scoreIsError;
                }
        }
        // Reads the item's colors only when the item or everything changed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.getSecondaryTextColor()
                    itemSecondaryTextColor = item.getSecondaryTextColor();
                    // read item.getBackgroundColor()
                    itemBackgroundColor = item.getBackgroundColor();

                    // read item.getPrimaryTextColor()
                    itemPrimaryTextColor = item.getPrimaryTextColor();
                    // read item.getHighlightColor()
                    itemHighlightColor = item.getHighlightColor();
                }
        }
        // Needed for a score-only change: the block above was skipped, so without this re-read the
        // chosen color would still be 0. Example: with only bit 0x1 set and an error score, bit
        // 0x10 is added, the highlight color is read here and the value text gets it.
        if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x8L) != 0 && item != null) {
                    itemPrimaryTextColor = item.getPrimaryTextColor();
                }
                if ((dirtyFlags & 0x10L) != 0 && item != null) {
                    itemHighlightColor = item.getHighlightColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // read scoreIsError ? itemHighlightColor : itemPrimaryTextColor
                    scoreIsErrorTextColor = (scoreIsError) ? (itemHighlightColor) : (itemPrimaryTextColor);
        }
        // Shows detail, the inner row layout and unit when the score has no error, and shows note
        // only when it does. The two sets never show together because one flag is the negation of
        // the other.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils.setVisible(this.detail, scoreIsNotError);
            ViewUtils.setVisible(this.note, scoreIsError);
            ViewUtils.setVisible(this.mboundView6, scoreIsNotError);
            ViewUtils.setVisible(this.unit, scoreIsNotError);
        }
        // Theme colors go to the text views and the card; the inner layout gets the same
        // background color as the card.
        if ((dirtyFlags & 0x6L) != 0) {
            this.detail.setTextColor(itemHighlightColor);
            this.note.setTextColor(itemHighlightColor);
            this.trend.setTextColor(itemSecondaryTextColor);
            this.card.setCardBackgroundColor(itemBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            this.unit.setTextColor(itemPrimaryTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any input change because the chosen color depends on both the score and the
            // item.
            this.value.setTextColor(scoreIsErrorTextColor);
        }
    }
}
