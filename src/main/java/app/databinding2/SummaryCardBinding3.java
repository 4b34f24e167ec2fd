/*
 * Paints an action card from a single ThemeColors object. The model is a plain value rather than a
 * LiveData, so nothing is observed: the local field count is 0 and onFieldChange always returns
 * false. Colors refresh only when setStatusModel sets bit 0x1 or invalidateAll sets 0x2; changing
 * the object's contents afterwards repaints nothing. executeBindings snapshots and clears the
 * flags, reads five colors and writes them across the views in one block.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters;
import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds one ThemeColors to the card, both buttons, the title, both icons and the content area. Only
 * colors are bound, so the four row layouts are never touched after mapping.
 */
public class SummaryCardBinding3 extends ActionPanelBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views have no binding expression. They are found by id and placed in slots 8
        // to 12, where the constructor's casts expect them.
        sViewsWithIds.put(ViewIds.firstRowLayout, 8);
        sViewsWithIds.put(ViewIds.secondRowLayout, 9);
        sViewsWithIds.put(ViewIds.thirdRowLayout, 10);
        sViewsWithIds.put(ViewIds.fourthRowLayout, 11);
        sViewsWithIds.put(ViewIds.shimmerContainer, 12);
    }

    private long mDirtyFlags = -1L;

    public SummaryCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of view slots. Every bindings[] index used by the private constructor
        // must be below it, or the cast reads past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SummaryCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; the row layouts are passed
        // as slots 11, 8, 10, 9. Each cast must match the view actually mapped into that slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[6]
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayoutCompat) bindings[11]
            , (LinearLayoutCompat) bindings[8]
            , (LinearLayoutCompat) bindings[10]
            , (LinearLayoutCompat) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (LinearLayoutCompat) bindings[12]
            );
        this.root.setTag(null);
        // Only views located through binding tags are cleared. The row layouts and the shimmer
        // container were located by id.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.cardContainer.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation and is covered by the 0x3 mask.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 177 expects a ThemeColors object here. Passing any other type fails with a
        // ClassCastException.
        if (177 == variableId) {
            setStatusModel((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void setStatusModel(@Nullable ThemeColors StatusModel) {
        this.mStatusModel = StatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusModelOnPrimaryColor = 0;
        int statusModelSurfaceColor = 0;
        int statusModelTextColor = 0;
        int statusModelPrimaryColor = 0;
        int statusModelShadowColor = 0;
        ThemeColors statusModel = this.mStatusModel;

        // With a null model all five colors stay 0, and those zeros are still written to every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (statusModel != null) {
                    statusModelOnPrimaryColor = statusModel.getOnPrimaryColor();
                    statusModelSurfaceColor = statusModel.getSurfaceColor();
                    statusModelTextColor = statusModel.getTextColor();
                    statusModelPrimaryColor = statusModel.getPrimaryColor();
                    statusModelShadowColor = statusModel.getShadowColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(statusModelSurfaceColor));
            BindingAdapters.bindButtonDrawableTint(this.primaryButton, statusModelPrimaryColor);
            // The two buttons take opposite roles. The primary button is styled from the surface
            // color then the primary color; the secondary button from the primary color then the
            // on-primary color.
            BindingAdapters.bindButtonStyle(this.primaryButton, statusModelSurfaceColor, statusModelPrimaryColor, statusModelPrimaryColor, 0, 0, 0);
            BindingAdapters.bindButtonStyle(this.secondaryButton, statusModelPrimaryColor, statusModelOnPrimaryColor, 0, 0, 0, 0);
            // The card, the root and the content area all take the surface color.
            this.cardContainer.setCardBackgroundColor(statusModelSurfaceColor);
            this.titleText.setTextColor(statusModelTextColor);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(statusModelSurfaceColor));
            // The ambient shadow color can only be set from API 28 on. Older devices skip it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                this.cardContainer.setOutlineAmbientShadowColor(statusModelShadowColor);
            }
            // Image tint lists exist from API 21 on. Below that level, both icons keep their
            // previous tint.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.leadingIcon.setImageTintList(Converters.convertColorToColorStateList(statusModelPrimaryColor));
                this.trailingIcon.setImageTintList(Converters.convertColorToColorStateList(statusModelPrimaryColor));
            }
        }
    }

}
