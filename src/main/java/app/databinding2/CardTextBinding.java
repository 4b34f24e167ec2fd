/*
 * Binds a card layout of a container and two text views to five variables: a ThemeColors item, a
 * title, a subtitle, a text color and a selected flag. Each setter stores its value, sets one
 * dirty bit under the object lock, announces a property id and requests a rebind. executeBindings
 * later takes and clears all bits in one locked step and updates only the views whose bit, or the
 * invalidate-all bit, is set. setVariable routes numeric ids to the same setters, and
 * hasPendingBindings reports whether any bit is still waiting.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Card with a container and two text views. Colors come from ThemeColors, alpha comes from the
 * selected flag, and the container background comes from textColor.
 */
public class CardTextBinding extends CardItemBinding4 {
    /**
     * Both are null because the layout has no included layouts and no views kept by id only, so
     * mapBindings returns just the four bound views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Dirty bits: 1 = item, 2 = subtitle, 4 = text color, 8 = title, 16 = selected, 32 = invalidate all.
    private long mDirtyFlags;

    public CardTextBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills four slots, which the private constructor casts in order as card,
        // container, title view and subtitle view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (CardView) boundViews[0], (LinearLayout) boundViews[1], (TextView) boundViews[2], (TextView) boundViews[3]);
        // -1 marks every bit dirty until invalidateAll below overwrites the flags with 32.
        this.mDirtyFlags = -1L;

        // Clears the tags that mapBindings used to find these views, so the tag slot is free
        // again.
        this.card.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // Requests the first pass; with selected still null, safeUnbox gives false, so that pass
        // sets alpha 1.0 on all three views.
        invalidateAll();
    }

    /**
     * Stores the color before taking the lock, sets bit 4, announces id 17 and schedules
     * executeBindings, which uses this value only as the container background.
     */
    @Override
    public void setTextColor(Integer color) {
        this.textColor = color;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Each view is written only when its own bit or the invalidate-all bit is set. This keeps a
     * single setter call cheap; for example, setTitle sets only bit 8, so only the title text is
     * rewritten.
     */
    @Override
    protected void executeBindings() {
        float alpha;
        int stateSecondaryTextColor;
        long dirtyFlags;
        int statePrimaryTextColor;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so every view in this pass sees the same values even
        // if a setter replaces a field meanwhile.
        ThemeColors state = this.item;
        String subtitle = this.subtitle;
        Integer textColor = this.textColor;
        String title = this.title;
        Boolean isSelected = this.selected;
        // Mask 33 is item bit 1 plus invalidate-all bit 32. The zeros chosen here reach the views
        // only when item is null, because the colors are applied under the same mask.
        if ((dirtyFlags & 33) == 0 || state == null) {
            statePrimaryTextColor = 0;
            stateSecondaryTextColor = 0;
        } else {
            stateSecondaryTextColor = state.getSecondaryTextColor();
            statePrimaryTextColor = state.getPrimaryTextColor();
        }
        // Mask 48 is selected bit 16 plus invalidate-all bit 32.
        long selectedDirtyFlags = dirtyFlags & 48;
        if (selectedDirtyFlags != 0) {
            // A null flag unboxes to false, so an unset selection gives full opacity.
            boolean isSelectedUnbox = ViewDataBinding.safeUnbox(isSelected);
            if (selectedDirtyFlags != 0) {
                if (isSelectedUnbox) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // For example, setSelected(true) sets bit 16, and this pass dims the container and
            // both texts to 0.4 while leaving the colors and texts untouched.
            if (isSelectedUnbox) {
                alpha = 0.4f;
            } else {
                alpha = 1.0f;
            }
        } else {
            // This 0.0 is never applied, because setAlpha below needs the same bits that lead to
            // this branch.
            alpha = 0.0f;
        }
        // setAlpha exists only from API 11 onward.
        if ((dirtyFlags & 48) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.container.setAlpha(alpha);
            this.titleView.setAlpha(alpha);
            this.subtitleView.setAlpha(alpha);
        }
        if ((36 & dirtyFlags) != 0) {
            // Mask 36 is text color bit 4 plus bit 32; the integer color becomes a drawable that
            // fills the container.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(textColor));
        }
        if ((34 & dirtyFlags) != 0) {
            // Mask 34 is subtitle bit 2 plus bit 32.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Colors are not refreshed when fields inside the same ThemeColors object change; only
        // setItem or invalidateAll sets the bits that rewrite them.
        if ((33 & dirtyFlags) != 0) {
            // Both text colors move together because they come from the same ThemeColors.
            this.titleView.setTextColor(statePrimaryTextColor);
            this.subtitleView.setTextColor(stateSecondaryTextColor);
        }
        if ((40 & dirtyFlags) != 0) {
            // Mask 40 is title bit 8 plus bit 32.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    /**
     * Sets bit 2 and announces id 29.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit, including the invalidate-all bit, has not yet been consumed by
        // executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 32, which every mask in executeBindings
            // includes, so the next pass rewrites all views.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Sets bit 16 and announces id 35.
     */
    @Override
    public void setSelected(Boolean isSelected) {
        this.selected = isSelected;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Sets bit 1 and announces id 177.
     */
    @Override
    public void setItem(ThemeColors state) {
        this.item = state;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Sets bit 8 and announces id 180.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    /**
     * The constructor registers no observed fields, so this always returns false and never marks
     * the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingComponent) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 177, 29, 17, 180 and 35 go to their setters and return true, and any other id
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else if (29 == variableId) {
            setSubtitle((String) variable);
        } else if (17 == variableId) {
            setTextColor((Integer) variable);
        } else if (180 == variableId) {
            setTitle((String) variable);
        } else if (35 != variableId) {
            return false;
        } else {
            setSelected((Boolean) variable);
        }
        return true;
    }
}
