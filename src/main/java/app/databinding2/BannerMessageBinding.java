/*
 * Themes a banner and its included toolbar from one LiveData of ThemeColors. The banner
 * background, text color, icon tint and progress view all follow the current value, and the same
 * LiveData is handed to the toolbar binding. setLiveData registers the LiveData as observed field
 * 0, so each later value arrives through onLiveDataChanged, sets bit 0x1 and requests a rebind.
 * executeBindings reads the value once per pass, pushes it to the views, and then runs the
 * toolbar's pending bindings. Invalidation, pending checks and the lifecycle owner are forwarded
 * to the toolbar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import res.LayoutIds;
import app.state.ThemeColors;

/**
 * Binding for a banner layout whose root includes a toolbar layout; the banner views are colored
 * from the ThemeColors held by the bound LiveData.
 */
public class BannerMessageBinding extends AbstractBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are six slots. Slots 0 to 4 are this layout's own views, and slot 5 receives the
        // toolbar_simple layout included under the root at slot 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {5},
            new int[] {LayoutIds.toolbar_simple});
        VIEW_IDS = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BannerMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private BannerMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: 0 is the LiveData and 1 the included toolbar binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.nowviews.ProgressView) bindings[4]
            , (app.databinding2.ThemedToolbarBinding3) bindings[5]
            );
        this.banner.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        this.progressView.setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full pass here also redraws it.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending bindings makes this binding pending too, even when its own flags
        // are clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveData(@Nullable androidx.lifecycle.LiveData<ThemeColors> LiveData) {
        // Observes the new LiveData as field 0 in place of any earlier one.
        updateLiveDataRegistration(0, LiveData);
        this.mLiveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, which its own LiveData observation depends on.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((app.databinding2.ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<ThemeColors> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2, which is outside the 0x5 mask in executeBindings. A toolbar change alone therefore
     * leads only to the toolbar's own pass at the end.
     */
    private boolean onToolbarChanged(app.databinding2.ThemedToolbarBinding3 Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> liveData = this.mLiveData;
        int backgroundColor = 0;
        int stateForegroundColor = 0;
        ThemeColors state = null;

        // Runs when the LiveData is replaced or changes (0x1) or on full invalidation (0x4). A
        // null LiveData or a null value leaves both colors at 0 and passes a null state to the
        // banner and progress view helpers.
        if ((dirtyFlags & 0x5L) != 0) {



                if (liveData != null) {
                    // read liveData.getValue()
                    state = liveData.getValue();
                }
            if((dirtyFlags & 0x5L) != 0) {

                    if (state != null) {
                        // read ThemeColors.getBackgroundColor()
                        backgroundColor = state.getBackgroundColor();
                        // read ThemeColors.getForegroundColor()
                        stateForegroundColor = state.getForegroundColor();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.banner, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));

            BindingAdapters.bindBannerTheme(this.banner, state);
            this.text.setTextColor(stateForegroundColor);

            com.zennetec.nowviews.ProgressView.setThemeColors(this.progressView, state);
                // The toolbar receives the same LiveData instance, so it follows the same
                // ThemeColors value.
                this.includedBinding.setData(liveData);
            // setImageTintList exists only from API 21, so on older builds the icon keeps its
            // untinted drawable.
            if(getBuildSdkInt() >= 21) {

                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateForegroundColor));
            }
        }
        // Runs after the data is pushed, so the toolbar's pass sees the current LiveData.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
