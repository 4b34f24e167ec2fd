/*
 * Binds one banner layout to a LiveData of ThemeColors. setData registers the LiveData and sets
 * dirty bit 0x1, a later value change sets the same bit through onFieldChange, and invalidateAll
 * sets bit 0x2; each of these only requests a rebind. executeBindings then takes the bits under
 * the lock and reads the current ThemeColors once. It applies those colors to the banner, the two
 * layout backgrounds, the empty-state text and the icon tint. The accessibility-header flag on the
 * empty view is applied only on a pass that carries bit 0x2.
 */
package app.databinding2;

import android.view.View;

import app.binding.BindingAdapters;
import app.res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class BannerBinding2 extends BannerListBinding4 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The notification list has an id but no binding expression, so this entry gives it slot 5
        // and mapBindings still puts it in the bindings array.
        sViewsWithIds.put(R.id.notification_message_all, 5);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first pass applies both the colors and the accessibility flag.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BannerBinding2(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        // mapBindings walks the inflated tree and fills a six-slot array; slot 0 is the layout's
        // top view, which becomes rootLayout below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed LiveData, which is registered as
        // local field 0 in setData.
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        // Clears the tags the bound views carried from the layout now that mapBindings has used
        // them to fill the array.
        this.bannerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.root.setTag(null);
        this.iconView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the views get their colors even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
                // the only step guarded by 0x1 uses mask 0x3, which 0x2 also satisfies.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 177 is the only variable id this binding accepts; any other id returns false to tell the
        // caller the variable was not set.
        if (177 == variableId) {
            setData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<ThemeColors> data) {
        // Registering as local field 0 is what routes later value changes to onFieldChange with
        // localFieldId 0.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScreenState((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenState(androidx.lifecycle.LiveData<ThemeColors> ScreenState, int fieldId) {
        // Field id 0 is the only change that sets 0x1 and returns true; any other id returns false
        // and leaves the dirty bits alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a flag set while the views are being
            // updated starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> data = this.data;
        int dataGetValueBannerBackgroundColor = 0;
        int dataGetValueGetScreenHeaderTextColor = 0;
        int dataGetValueGetBackgroundColor = 0;
        int dataGetValueGetStatusBarColor = 0;
        ThemeColors dataGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no LiveData or a null value, every color stays 0, so
                // convertColorToDrawable(0) gives transparent backgrounds, the empty text turns
                // transparent and bindBannerTheme receives null.
                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read data.getValue().getBannerBackgroundColor()
                    dataGetValueBannerBackgroundColor = dataGetValue.getBannerBackgroundColor();
                    // read data.getValue().getScreenHeaderTextColor()
                    dataGetValueGetScreenHeaderTextColor = dataGetValue.getScreenHeaderTextColor();
                    // read data.getValue().getBackgroundColor()
                    dataGetValueGetBackgroundColor = dataGetValue.getBackgroundColor();
                    // read data.getValue().getStatusBarColor()
                    dataGetValueGetStatusBarColor = dataGetValue.getStatusBarColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetValueBannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.bannerView, dataGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetValueGetBackgroundColor));
            // The outer root view takes the status-bar color, while rootLayout takes the screen
            // background color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetValueGetStatusBarColor));
            this.emptyView.setTextColor(dataGetValueGetScreenHeaderTextColor);

            // Image tint lists need API 21, so older builds keep the icon's own colors; the tint
            // reuses the header text color given to the empty-state text.
            if(getBuildSdkInt() >= 21) {

                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataGetValueGetScreenHeaderTextColor));
            }
        }
        // Only invalidateAll sets 0x2, so this runs on the first pass and after a full
        // invalidation, not on every color change.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.setAccessibilityHeader(this.emptyView, true);
        }
    }

}
