/*
 * Binds a card row to a ThemeColors instance and an expanded flag. Each setter stores its value in
 * a superclass field, ORs its bit into mDirtyFlags and calls requestRebind. The next
 * executeBindings pass reads a snapshot of those bits and recolours only the views they cover.
 * Text colours come straight from the theme, while the card background is chosen between two theme
 * colours by the expanded flag. Every read and write of mDirtyFlags is made under the instance
 * lock, so setters and the binding pass see a consistent set of bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.R;
import app.state.ThemeColors;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class CardBinding4 extends CardListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_status, 5);
        sViewsWithIds.put(R.id.expandable_fields, 6);
        sViewsWithIds.put(R.id.card_icon, 7);
        sViewsWithIds.put(R.id.card_value, 8);
    }
    /**
     * Bits are 0x1 for the view model, 0x2 for expanded and 0x4 for a full rebind. 0x8 and 0x10
     * are set only on the local copy inside executeBindings, to record which background branch was
     * taken. The field starts at -1, meaning every bit is set, until invalidateAll narrows it in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public CardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a nine-slot array; slots 5 to 8 come
        // from sViewsWithIds and the rest from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tags free, and
        // setRootTag then ties the root view back to this binding.
        this.cardView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 0x4, which every mask in executeBindings includes, so
        // all views are bound once even if no variable has been set.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x2, so the next pass recomputes the background but leaves the text colours
     * alone.
     */
    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ThemeColors ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ExpandedBoolean = false;
        ThemeColors ViewModel = viewModel;
        Boolean Expanded = expanded;
        int primaryTextColor = 0;
        int cardTextColor = 0;
        int highlightBackgroundColor = 0;
        int cardBackgroundColor = 0;
        int backgroundColor = 0;

        if ((dirtyFlags & 0x5L) != 0 && ViewModel != null) {
            primaryTextColor = ViewModel.getPrimaryTextColor();
            cardTextColor = ViewModel.getCardTextColor();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Expanded into false, so a card with no expanded value gets
            // the card background colour.
            ExpandedBoolean = ViewDataBinding.safeUnbox(Expanded);
            if (ExpandedBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Worked example: with expanded true and a view model present, bit 0x10 is set, so only
        // getHighlightBackgroundColor is read. With no view model, both colours stay 0, which
        // setCardBackgroundColor applies as fully transparent.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x10L) != 0 && ViewModel != null) {
                highlightBackgroundColor = ViewModel.getHighlightBackgroundColor();
            }
            if ((dirtyFlags & 0x8L) != 0 && ViewModel != null) {
                cardBackgroundColor = ViewModel.getCardBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // expanded cards use the highlight background
            backgroundColor = ExpandedBoolean ? highlightBackgroundColor : cardBackgroundColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.timeView.setTextColor(cardTextColor);
            this.titleView.setTextColor(cardTextColor);
            this.subtitleView.setTextColor(cardTextColor);
            this.captionView.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.cardView.setCardBackgroundColor(backgroundColor);
        }
    }
}
