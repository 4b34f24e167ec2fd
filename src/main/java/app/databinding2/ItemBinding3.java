/*
 * Binds a list row from a ThemeColors item and three strings. The theme colours tint the arrow,
 * colour the three labels and fill the background, while the subtitle, title and hint set the
 * label text. Each of those four setters ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings then touches only the views whose bits are set, and 0x40 forces every group on a
 * full rebind. setSelected and setBadgeCount only store their value; they mark no bit and request
 * no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.R;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ItemBinding3 extends ItemStatusBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is located by id; slots 0 to 5 come from binding tags.
        sViewsWithIds.put(R.id.item_icon, 6);
    }
    /**
     * This view is held here rather than in the superclass, so only this class sets its
     * background.
     */
    @NonNull
    private final LinearLayoutCompat backgroundView;
    /**
     * Bits are 0x1 for the item, 0x2 for subtitle, 0x8 for title, 0x20 for hint and 0x40 for a
     * full rebind. Each mask in executeBindings pairs one variable bit with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.ChartHeaderCard.setTag(null);
        this.arrow.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.backgroundView = (LinearLayoutCompat) bindings[1];
        this.backgroundView.setTag(null);
        this.tertiaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Each id maps to one setter and the value is cast to that setter's type; an id outside
        // the six listed returns false and changes nothing.
        boolean variableSet = true;
        if (190 == variableId) {
            setHint((String) variable);
        }
        else if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (182 == variableId) {
            setSubtitle((String) variable);
        }
        else if (66 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (28 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (100 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(190);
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
        ThemeColors Item = item;
        String Subtitle = subtitle;
        String Title = title;
        String Hint = hint;
        int highlightBackgroundColor = 0;
        int secondaryTextColor = 0;
        int iconTintColor = 0;
        int primaryTextColor = 0;

        // Worked example: after only setTitle, dirtyFlags is 0x8. Only the 0x48 check passes, so
        // secondaryLabel gets the new title while the colours and the other texts stay as they
        // were.
        if ((dirtyFlags & 0x41L) != 0 && Item != null) {
            highlightBackgroundColor = Item.getHighlightBackgroundColor();
            secondaryTextColor = Item.getSecondaryTextColor();
            iconTintColor = Item.getIconTintColor();
            primaryTextColor = Item.getPrimaryTextColor();
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // setImageTintList exists from API 21, so on older builds the arrow keeps its default
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.arrow.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
            this.primaryLabel.setTextColor(primaryTextColor);
            this.secondaryLabel.setTextColor(secondaryTextColor);
            // The highlight colour is wrapped in a ColorDrawable before being applied as the row
            // background.
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(highlightBackgroundColor));
            this.tertiaryLabel.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // primaryLabel shows the subtitle and secondaryLabel the title, while tertiaryLabel
            // shows the hint but shares the primary text colour.
            TextViewBindingAdapter.setText(this.primaryLabel, Subtitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, Title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryLabel, Hint);
        }
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
    }
    @Override
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
