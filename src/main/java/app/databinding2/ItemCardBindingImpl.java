/*
 * Fills a card with an image background, title and subtitle text, text colours and a ripple, and
 * sets the alpha of the card and its texts from the enabled flag. Each of the four variables owns
 * one dirty bit: item 0x1, title 0x2, subtitle 0x4 and enabled 0x8. 0x10 stands for a full
 * invalidation, so every group in executeBindings tests its own bit combined with 0x10. No
 * variable is observable, so nothing rebinds until a setter or invalidateAll runs.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import app.state.ThemeColors;
import util.ViewAdapters;

/**
 * Binds the five card views to an ThemeColors, a title, a subtitle and an enabled flag; each setter
 * marks one dirty bit and executeBindings applies only the groups whose bits are set.
 */
public class ItemCardBindingImpl extends CardItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs an id lookup, because all five are tagged and mapped to slots 0 to 4.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of slots in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: the card observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.sdk.ui.views.NowImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);

        setRootTag(root);
        // Sets 0x10, so the first pass runs every group.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id. A String for title or subtitle and a Boolean for enabled are
        // cast without checks, so a value of another type throws ClassCastException.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else if (29 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (180 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (35 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All four setters follow the same order: store the value, set their own bit under the lock,
     * notify property observers, then request a rebind rather than binding at once.
     */
    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        ThemeColors item = this.item;
        int containerColor = 0;
        int subtitleColor = 0;
        java.lang.String title = this.title;
        java.lang.Boolean enabled = this.enabled;
        int backgroundColor = 0;
        boolean titleVisible = false;
        int rippleColor = 0;
        // 0x11 means item or full invalidation. A null item leaves all four colours at 0. The
        // title colour read here is kept in containerColor and later applied to the title text.
        if ((dirtyFlags & 0x11L) != 0) {

                if (item != null) {
                    // read item.backgroundColor
                    backgroundColor = item.getBackgroundColor();
                    // read item.rippleColor
                    rippleColor = item.getRippleColor();
                    // read item.subtitleColor
                    subtitleColor = item.getSubtitleColor();
                    // read item.titleColor
                    containerColor = item.getTitleColor();
                }
        }
        // null and the empty string both count as empty, so either one makes titleVisible false.
        if ((dirtyFlags & 0x12L) != 0) {

                // read TextUtils.isEmpty(title)
                titleVisible = !TextUtils.isEmpty(title);
        }
        float disabledAlpha = 0f;
        // safeUnbox turns a null Boolean into false. Example: setEnabled(true) gives 0.4f, while
        // false or null gives 1f.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(enabled)
                boolean enabled_boolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
                // read safeUnbox(enabled) ? 0.4f : 1f
                disabledAlpha = ((enabled_boolean) ? (0.4f) : (1f));
        if((dirtyFlags & 0x18L) != 0) {
            if(enabled_boolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        }

        // The alpha calls run only on build SDK 11 or newer. On older builds the three views keep
        // their previous alpha.
        if ((dirtyFlags & 0x18L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                // api target 11
                this.cardView.setAlpha(disabledAlpha);
                this.subtitleTextView.setAlpha(disabledAlpha);
                this.titleTextView.setAlpha(disabledAlpha);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // The ripple goes through the app's BindingAdapters helper, while the image view
                // only gets a flat background colour.
                BindingAdapters.bindRippleForeground(this.cardView, rippleColor);

                this.imageView.setBackgroundColor(backgroundColor);

                this.titleTextView.setTextColor(containerColor);
                this.subtitleTextView.setTextColor(subtitleColor);
        }
        // 0x14 means subtitle or full invalidation. The subtitle string is also set as the view's
        // content description.
        if ((dirtyFlags & 0x14L) != 0) {

                // contentDescription
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.subtitleTextView.setContentDescription(subtitle);
                }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
        }
        // Visibility is set before the text. With a null title, titleVisible is false and the view
        // receives null as both text and content description.
        if ((dirtyFlags & 0x12L) != 0) {

                // visible
                ViewAdapters.setVisible(this.titleTextView, titleVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
                // contentDescription
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.titleTextView.setContentDescription(title);
                }
        }
    }
}
