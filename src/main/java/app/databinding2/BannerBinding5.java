/*
 * Binds a banner screen layout to a LiveData of ThemeColors and a banner-visibility flag, with one
 * included toolbar binding and a view stub. Setters and LiveData callbacks OR bits into
 * pendingFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs are dirty. Bit 0x1 marks a model change, 0x2 a
 * change in the included binding, 0x4 a visibility change and 0x8 a full invalidate. The included
 * statusView shares the model, the lifecycle owner and the pending-state checks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;

import app.R;
import app.binding.BindingAdapters;
import app.state.ThemeColors;

public class BannerBinding5 extends BannerBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 5 is the included toolbar_velvirex layout bound as statusView; slots 6 to 8 are
        // looked up by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under slot 0, the root view, so mapBindings fills slot 5 with the
        // toolbar_velvirex binding rather than a plain view.
        includedLayouts.setIncludes(0, 
            new String[] {"toolbar_velvirex"}, 
            new int[] {5}, 
            new int[] {R.layout.toolbar_velvirex});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content_container, 6);
        viewIds.put(R.id.view_stub, 7);
        viewIds.put(R.id.prelogin_footer, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before the
     * first bind.
     */
    private long pendingFlags = -1L;

    public BannerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    @SuppressWarnings("RestrictedApi")
    private BannerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the model LiveData and slot 1
        // for the included statusView. The footer binding is null when the layout has no
        // prelogin_footer view.
        super(bindingComponent, root, 2
                , (BannerMessageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ProgressView) bindings[4]
                , (LinearLayout) bindings[3]
                , (ToolbarContentBinding) bindings[5]
                , (RelativeLayout) bindings[0]
                , new ViewStubProxy((ViewStub) bindings[7])
                , (LinearLayout) bindings[6]
                , bindings[8] != null ? PreloginFooterBinding.bind((View) bindings[8]) : null
                );
        // These tags were used by mapBindings to find the views, so they can only be cleared after
        // it has run.
        this.bannerView.setTag(null);
        this.bannerContainer.setTag(null);
        this.progressView.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.statusView);
        this.rootLayout.setTag(null);
        // A layout inflated later from the stub gets this binding as its parent.
        this.stubView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means bits that setters add during the pass are
            // kept for the next pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        LiveData<ThemeColors> model = this.model;
        boolean bannerVisible = this.bannerVisible;
        int bannerVisibleGetValueGONEVISIBLE = 0;
        ThemeColors modelGetValue = null;
        int modelGetValuePrimaryColor = 0;
        int modelGetValueSecondaryColor = 0;
        // Mask 0x9 covers a model change (0x1) or a full invalidate (0x8). If the LiveData or its
        // value is null, both colors stay 0.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    modelGetValue = model.getValue();
                }


                if (modelGetValue != null) {
                    // read model.get().getPrimaryColor()
                    modelGetValuePrimaryColor = modelGetValue.getPrimaryColor();
                    // read model.get().getSecondaryColor()
                    modelGetValueSecondaryColor = modelGetValue.getSecondaryColor();
                }
        }
        // Mask 0xc covers a visibility change (0x4) or a full invalidate. Visibility stays 0,
        // which is View.VISIBLE, when bannerVisible is true and becomes View.GONE when it is
        // false.
        long bannerFlags = dirtyFlags & 0xcL;
        if (bannerFlags != 0) {
            if (bannerFlags != 0) {
                dirtyFlags |= bannerVisible ? 0x20L : 0x10L;
            }
            if (!bannerVisible) {
                bannerVisibleGetValueGONEVISIBLE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null theme the backgrounds become ColorDrawables of color 0. bindBannerTheme
            // and setThemeColors receive the raw value, which may be null.
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(modelGetValuePrimaryColor));
            BindingAdapters.bindBannerTheme(this.bannerView, modelGetValue);
            ViewBindingAdapter.setBackground(this.bannerContainer, Converters.convertColorToDrawable(modelGetValueSecondaryColor));
            ProgressView.setThemeColors(this.progressView, modelGetValue);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(modelGetValueSecondaryColor));
            // The included binding is given the LiveData itself, not its current value.
            this.statusView.setData(model);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.statusView.getRoot().setVisibility(bannerVisibleGetValueGONEVISIBLE);
        }
        // statusView is run on every pass, whatever bits are dirty, and the stub's binding runs
        // only once the stub has been inflated. No mask above tests 0x2; this call is what
        // refreshes the included binding.
        executeBindingsOn(statusView);
        if (stubView.getBinding() != null) {
            executeBindingsOn(stubView.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR. 0x8 alone passes both the 0x9 and 0xc masks,
            // so every view is rebound. The child is invalidated as well.
            pendingFlags = 0x8L;
        }
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model LiveData registered in setModel and field 1 is the included
        // binding. Returning true makes the base class schedule a rebind; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(LiveData<ThemeColors> liveDataInstance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarContentBinding ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        pendingFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe its LiveData under the same
        // lifecycle.
        statusView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setModel(@Nullable LiveData<ThemeColors> Model) {
        // Registering before storing moves the observer from any previous LiveData to the new one.
        // A null model leaves slot 0 unobserved.
        updateLiveDataRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            pendingFlags |= 0x1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setBannerVisible(boolean BannerVisible) {
        this.bannerVisible = BannerVisible;
        synchronized(this) {
            pendingFlags |= 0x4;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 sets the model and 164 sets visibility; any other id returns false. For 164 the
        // value is unboxed, so it must be a non-null Boolean.
        if (177 == variableId) {
            setModel((LiveData<ThemeColors>) variable);
        }
        else if (164 == variableId) {
            setBannerVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
