/*
 * Binds a small legend row made of an icon and a title text, styled by a theme object. Three
 * setters record a badge count, a theme and a title, each setting its own dirty bit and requesting
 * a rebind. `executeBindings` then applies only the changed values: the title text, the title
 * colour from the theme, and the badge count as the icon's background tint colour. Views are found
 * purely by their binding tags, and nothing is observed, so only the setters or `invalidateAll`
 * trigger updates.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public class DebugDrawerTransactionDetailLegendLayoutBinding extends ImageTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray idIndexMap;

    static {
        // There are no included layouts and no views found only by id, so all three views come
        // from binding tags.
        includedLayouts = null;      idIndexMap = null;
    }
    /**
     * The root layout and the text view are held here, while the icon is exposed as a field on the
     * base class.
     */
    private final android.widget.LinearLayout mboundView0;
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView2;

    // one bit per changed variable, the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    public DebugDrawerTransactionDetailLegendLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, idIndexMap));
    }
    private DebugDrawerTransactionDetailLegendLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why `onFieldChange` has no
        // cases.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.icon.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those each setter notifies with, and any other id returns false. Unboxing
        // a null `variable` for id 101 throws.
        boolean variableSet = true;
            if (101 == variableId) {
                setBadgeCount((int) variable);
            }
            else if (177 == variableId) {
                setModel((ThemeColors) variable);
            }
            else if (102 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setBadgeCount(int BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setModel(ThemeColors Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter running during this pass sets
        // its bit again and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int badgeCount = this.badgeCount;
        ThemeColors model = this.model;
        java.lang.String title = this.title;
        android.content.res.ColorStateList icon1Drawable = null;
        int modelTitleTextColor = 0;

        // 0x9 is the badge bit 0x1 or the full-rebind bit 0x8. The int badge count is converted
        // straight into a colour state list.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 21

            icon1Drawable = androidx.databinding.adapters.Converters.convertColorToColorStateList(badgeCount);
        }
        // 0xa is the theme bit 0x2 or 0x8. With a null theme, the title colour stays 0.
        if ((dirtyFlags & 0xaL) != 0) {


                // read model != null
                if (model != null) {
                    // read model.titleTextColor
                    modelTitleTextColor = model.getTitleTextColor();
                }
        }
        // 0xc is the title bit 0x4 or 0x8. For example, after only `setTitle` the flags are 0x4:
        // the text is set, while the icon and colour blocks are skipped because 0x4 & 0x9 and 0x4
        // & 0xa are both 0.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // Background tint lists exist only from API level 21, so on older devices the icon is left
        // unchanged even when the badge count changes.
        if ((dirtyFlags & 0x9L) != 0 && getBuildSdkInt() >= 21) {
            // api target 21

            this.icon.setBackgroundTintList(icon1Drawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setTextColor(modelTitleTextColor);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own flags decide whether work is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, which every mask above includes, so the next
                // pass rewrites all three values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
