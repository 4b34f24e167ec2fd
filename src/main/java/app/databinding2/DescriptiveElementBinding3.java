/*
 * Binds one descriptive element row to its views. It maps the inflated layout into the superclass
 * view fields and accepts eight variables through setVariable. It turns theme colours, a
 * visibility flag, a checked flag, the element's label and a shimmer flag into view properties.
 * Most setters OR a bit into mDirtyFlags and request a rebind, and LiveData sources observed in
 * local slots 0 to 2 set the same bits through onFieldChange. executeBindings then takes the bits,
 * recomputes only the values whose bits are set and writes them, so setters may run in any order
 * before that pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.R2;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * View fields such as card, icon and valueView, and variable fields such as liveItem and
 * colorState, are inherited from DescriptiveElementBinding2; this class fills and reads them.
 */
public class DescriptiveElementBinding3 extends DescriptiveElementBinding2  {

    /**
     * No included layouts exist here, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-work bitmask: 0x1 liveItem, 0x2 liveVisibility, 0x4 the shimmer LiveData, 0x8
     * checked, 0x20 descriptiveElement, 0x80 colorState and 0x200 rebind everything. Bits 0x400
     * and up are added only to the local copy inside executeBindings. It starts as all ones until
     * the constructor's invalidateAll sets it to 0x200, and every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Gives the five views that have ids but no binding expressions their slots 7 to 11 in the
        // 12-slot bindings array; slots 0 to 6 hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.element_layout, 7);
        sViewsWithIds.put(R2.ViewIds.element_image, 8);
        sViewsWithIds.put(R2.ViewIds.element_icon, 9);
        sViewsWithIds.put(R2.ViewIds.element_start_card, 10);
        sViewsWithIds.put(R2.ViewIds.element_end_card, 11);
    }

    /**
     * mapBindings walks root and fills a 12-element array with one view per slot, which the
     * private constructor then casts to the superclass's parameter types.
     */
    public DescriptiveElementBinding3(
            @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        12,
                        sIncludes,
                        sViewsWithIds));
    }

    /**
     * The 3 passed up is the number of observable local slots, matching slots 0 to 2 used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private DescriptiveElementBinding3(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                3,
                (CardView) bindings[4],
                (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[5],
                (AppCompatImageView) bindings[9],
                (ConstraintLayout) bindings[0],
                (CardView) bindings[11],
                (CardView) bindings[3],
                (NowImageView) bindings[8],
                (CardView) bindings[10],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[7]);
        // Tags on the views with expressions are cleared once they are mapped, and setRootTag then
        // ties this binding to the root view.
        this.card.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.rowLayout.setTag(null);
        this.secondCard.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    /**
     * Reports true while any bit is pending; this layout has no contained bindings to ask.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 is part of each mask executeBindings tests.
            // The card colour block, whose mask lacks 0x200, still runs through the bits the
            // visibility step adds.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Dispatches by variable id and returns false for ids this layout does not declare, so a
     * caller can tell the value was not taken. The casts are unchecked, so a value of the wrong
     * type under a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveItem((LiveData<ThemeColors>) variable);
        }
        else if (87 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (66 == variableId) {
            setLiveVisibility((LiveData<Boolean>) variable);
        }
        else if (76 == variableId) {
            setIsEnabled((Boolean) variable);
        }
        else if (34 == variableId) {
            setDescriptiveElement((DescriptiveElement) variable);
        }
        else if (88 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (6 == variableId) {
            setColorState((ShimmerAffectedInputBinder) variable);
        }
        else if (1 == variableId) {
            setViewState((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveItem(
            @Nullable

            LiveData<ThemeColors> LiveItem) {
        // Moves the slot 0 observer from the previous LiveData to this one, or drops it when null,
        // so later value changes arrive in onFieldChange case 0.
        updateLiveDataRegistration(0, LiveItem);
        this.liveItem = LiveItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(
            @Nullable

            Boolean enabled) {
        this.enabled = enabled;
    }
    @Override
    public void setLiveVisibility(
            @Nullable

            LiveData<Boolean> liveVisibility) {
        // Slot 1 follows the visibility LiveData; its changes return through
        // onChangeLiveVisibility with bit 0x2.
        updateLiveDataRegistration(1, liveVisibility);
        this.liveVisibility = liveVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(
            @Nullable

            Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setDescriptiveElement(
            @Nullable DescriptiveElement input) {
        // Bit 0x20 makes the next pass read getLabel again.
        this.descriptiveElement = input;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(
            @Nullable

            Boolean selected) {
        this.selected = selected;
    }
    @Override
    public void setColorState(
            @Nullable

            ShimmerAffectedInputBinder state) {
        this.colorState = state;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewState(
            @Nullable

            ParameterView state) {
        this.viewState = state;
    }

    /**
     * Runs when a LiveData observed in slot 0, 1 or 2 changes; returning true asks for a rebind,
     * and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveItem((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeLiveVisibility((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeColorStateShimmerVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveItem(LiveData<ThemeColors> LiveItem, int fieldId) {
        // fieldId 0 means the whole observed value changed, and only then is the bit set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveVisibility(LiveData<Boolean> LiveVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered inside executeBindings rather than in a setter, because it tracks
     * whichever LiveData the current colorState hands out.
     */
    private boolean onChangeColorStateShimmerVisible(LiveData<Boolean> ColorStateShimmerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock keeps any bit set by a setter or callback
        // during this pass for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<ThemeColors> liveItem = this.liveItem;
        Boolean checked = this.checked;
        LiveData<Boolean> liveVisibility = this.liveVisibility;
        DescriptiveElement descriptiveElement = this.descriptiveElement;
        ShimmerAffectedInputBinder colorState = this.colorState;
        ThemeColors liveItemState;
        int iconTintColor;
        int labelTextColor;
        int primaryTextColor;

        // Theme colours are read on a liveItem change or a full rebind; a null LiveData or null
        // value gives 0 for every colour.
        if ((dirtyFlags & 0x201L) != 0) {
            if (liveItem != null) {
                // read LiveItem.value
                liveItemState = liveItem.getValue();
            } else {
                liveItemState = null;
            }
            if (liveItemState != null) {
                iconTintColor = liveItemState.iconTintColor();
                labelTextColor = liveItemState.labelTextColor();
                primaryTextColor = liveItemState.primaryTextColor();
            } else {
                labelTextColor = 0;
                primaryTextColor = 0;
                iconTintColor = 0;
            }
        } else {
            liveItemState = null;
            labelTextColor = 0;
            primaryTextColor = 0;
            iconTintColor = 0;
        }

        // read Boolean.safeUnbox(Checked)
        boolean checkedBooleanSafeUnboxChecked = (dirtyFlags & 0x208L) != 0 ? ViewDataBinding.safeUnbox(checked) : false;
        // Mask 0x203 includes liveItem because the card colours below depend on both inputs. The
        // value goes through safeUnbox, so a null LiveData or null value counts as false. True
        // adds 0x2000 and 0x800 to the local bits, and false adds 0x1000 and 0x400.
        long visibilityDirtyFlags = dirtyFlags & 0x203L;
        boolean liveVisibilityBooleanSafeUnboxLiveVisibility;
        if (visibilityDirtyFlags != 0) {
            // read Boolean.safeUnbox(LiveVisibility.value)
            liveVisibilityBooleanSafeUnboxLiveVisibility = ViewDataBinding.safeUnbox(liveVisibility != null ? liveVisibility.getValue() : null);
            if (visibilityDirtyFlags != 0) {
                dirtyFlags |= liveVisibilityBooleanSafeUnboxLiveVisibility ? 0x2800L : 0x1400L;
            }
        } else {
            liveVisibilityBooleanSafeUnboxLiveVisibility = false;
        }
        String label;
        // A null descriptiveElement leaves label null, which clears the text and content
        // description below.
        if ((dirtyFlags & 0x220L) != 0 && descriptiveElement != null) {
            // read DescriptiveElement.label
            label = descriptiveElement.getLabel();
        } else {
            label = null;
        }
        // Mask 0x284 covers a shimmer value change, a new colorState and a full rebind.
        long shimmerDirtyFlags = dirtyFlags & 0x284L;
        int colorStateShimmerVisibleAndroidVisibilityGone;
        if (shimmerDirtyFlags != 0) {
            LiveData colorStateShimmerVisible;
            if (colorState != null) {
                // read ColorState.ShimmerVisible
                colorStateShimmerVisible = colorState.getShimmerVisible();
            } else {
                colorStateShimmerVisible = null;
            }
            // Points slot 2 at the current colorState's shimmer LiveData, or unregisters it when
            // either is null, so replacing colorState stops observing the old one.
            updateLiveDataRegistration(2, colorStateShimmerVisible);
            // read Boolean.safeUnbox(ColorState.ShimmerVisible.value)
            boolean colorStateShimmerVisibleBooleanSafeUnboxColorStateShimmerVisible = ViewDataBinding.safeUnbox(colorStateShimmerVisible != null ? (Boolean) colorStateShimmerVisible.getValue() : null);
            if (shimmerDirtyFlags != 0) {
                dirtyFlags |= colorStateShimmerVisibleBooleanSafeUnboxColorStateShimmerVisible ? 0x8000L : 0x4000L;
            }
            // read Boolean.safeUnbox(ColorState.ShimmerVisible.value) ? (View.GONE) : (View.VISIBLE)
            if (colorStateShimmerVisibleBooleanSafeUnboxColorStateShimmerVisible) {
                // A shimmer value of true hides the container as GONE; false or null keeps it
                // VISIBLE.
                colorStateShimmerVisibleAndroidVisibilityGone = View.GONE;
            } else {
                colorStateShimmerVisibleAndroidVisibilityGone = View.VISIBLE;
            }
        } else {
            colorStateShimmerVisibleAndroidVisibilityGone = 0;
        }

        int activeCardColor;
        int inactiveCardColor;
        // Mask 0x1800 (0x1000 or 0x800) reads activeCardColor and 0x2400 (0x2000 or 0x400) reads
        // inactiveCardColor, so either visibility outcome reads both. liveItemState is fetched
        // again because the earlier theme block leaves it null when only liveVisibility changed.
        if ((dirtyFlags & 0x3c00L) != 0) {
            if (liveItem != null) {
                // read LiveItem.value
                liveItemState = liveItem.getValue();
            }
            if ((dirtyFlags & 0x1800L) != 0 && liveItemState != null) {
                activeCardColor = liveItemState.activeCardColor();
            } else {
                activeCardColor = 0;
            }
            if ((dirtyFlags & 0x2400L) != 0 && liveItemState != null) {
                inactiveCardColor = liveItemState.inactiveCardColor();
            } else {
                inactiveCardColor = 0;
            }
        } else {
            activeCardColor = 0;
            inactiveCardColor = 0;
        }

        long cardDirtyFlags = dirtyFlags & 0x203L;
        int secondCardColor;
        if (cardDirtyFlags != 0) {
            // the two cards swap colours with the visibility state
            secondCardColor = liveVisibilityBooleanSafeUnboxLiveVisibility ? activeCardColor : inactiveCardColor;
            if (liveVisibilityBooleanSafeUnboxLiveVisibility) {
                activeCardColor = inactiveCardColor;
            }
        } else {
            activeCardColor = 0;
            secondCardColor = 0;
        }

        if (cardDirtyFlags != 0) {
            // Colours become ColorDrawable backgrounds, so the 0 used for a missing theme gives a
            // transparent background.
            ViewBindingAdapter.setBackground(card, Converters.convertColorToDrawable(activeCardColor));
            ViewBindingAdapter.setBackground(secondCard, Converters.convertColorToDrawable(secondCardColor));
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // setImageTintList exists on ImageView only from API 21, so older devices keep the
            // icon untinted.
            if (getBuildSdkInt() >= 21) {
                icon.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
            // The title takes primaryTextColor and the value text takes labelTextColor.
            titleView.setTextColor(primaryTextColor);
            valueView.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Gets false when checked is null, because of safeUnbox.
            util.ViewAdapters.bindEnabled(icon, checkedBooleanSafeUnboxChecked);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            container.setVisibility(colorStateShimmerVisibleAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(valueView, label);
            // The content description repeats the label, so accessibility services read the same
            // words shown on screen.
            if (getBuildSdkInt() >= 4) {
                valueView.setContentDescription(label);
            }
        }
    }
}
