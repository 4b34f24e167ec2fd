/*
 * Binds a card that hosts an offline cloud view to a theme-color object and applies that object's
 * shadow color to the card outline. setState stores the object, raises bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and,
 * for either bit, reads the shadow color and applies it.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CornerCardBinding extends CloudCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The cloud view is found by id into slot 1; slot 0 is the card, located through its
        // binding tag.
        sViewsWithIds.put(app.res.ViewIds.corner_offline_cloud, 1);
    }

    public CornerCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CornerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 177 is accepted; any other id returns false and changes nothing.
        if (177 == variableId) {
            setState((app.state.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.state.ThemeColors State_) {
        this.state = State_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors State = state;
        int stateShadowColorInt = 0;

        // Both bits share mask 0x3 because the shadow color is the only output; a null color
        // object leaves it at 0.
        if ((dirtyFlags & 0x3L) != 0) {


                if (State != null) {
                    // read state.shadowColor
                    stateShadowColorInt = State.getShadowColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // outline shadow colors exist from API 28 on
            if (getBuildSdkInt() >= 28) {

                this.cardView.setOutlineSpotShadowColor(stateShadowColorInt);
                // Spot and ambient shadows get the same color; below API 28 neither outline color
                // is changed.
                this.cardView.setOutlineAmbientShadowColor(stateShadowColorInt);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
