/*
 * Binds a themed toolbar from a LiveData of ThemeColors and a loading flag. The LiveData sits in
 * observer slot 0, so a value change arrives through onFieldChange and marks bit 0x1. setLoading
 * marks 0x2 and invalidateAll sets 0x4. executeBindings colours both texts and the toolbar
 * background under 0x1, and sets primaryText's enabled state and alpha under 0x2. It turns on the
 * secondary text marquee only on the 0x4 pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarBinding10 extends ThemedToolbarBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_content, 3);
    }
    private long mDirtyFlags = -1L;

    public ToolbarBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots used by updateLiveDataRegistration(0, …).
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ThemedToolbar) bindings[0]
            , (ConstraintLayout) bindings[3]
            );
        this.toolbar.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (72 == variableId) {
            // safeUnbox turns a null Boolean into false, so a null loading value binds as not
            // loading.
            setLoading(safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Registering before storing moves the observer off the previous LiveData; the value is
        // observed only once a lifecycle owner is set.
        updateLiveDataRegistration(0, Data);
        // The LiveData is kept in the field named status, which executeBindings reads back as
        // Data.
        this.status = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 comes from the LiveData observer on a value change. Marking 0x1 and returning true
     * makes the base class schedule a pass that re-reads the header colours.
     */
    private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int headerTextColor = 0;
        int headerBackgroundColor = 0;
        ThemeColors Value = null;
        float primaryTextAlpha = 0;
        LiveData<ThemeColors> Data = status;
        boolean Loading = loading;

        // A null LiveData or a null current value leaves both header colours at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Data != null) {
                // read Data.getValue()
                Value = Data.getValue();
            }
            if (Value != null) {
                headerTextColor = Value.getScreenHeaderTextColor();
                headerBackgroundColor = Value.getScreenHeaderBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (Loading) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // Worked example: loading true gives alpha 1.0 and loading false gives 0.25. The 0x10
            // and 0x8 bits only record the branch on the local copy.
            primaryTextAlpha = Loading ? 1.0f : 0.25f;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindEnabledState(this.primaryText, Loading);
            // View.setAlpha exists from API 11, so earlier builds keep full opacity.
            if (getBuildSdkInt() >= 11) {
                    this.primaryText.setAlpha(primaryTextAlpha);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.primaryText.setTextColor(headerTextColor);
            this.secondaryText.setTextColor(headerTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(headerBackgroundColor));
        }
        // The marquee is set once per full rebind, not on each colour or loading change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.setMarquee(this.secondaryText, true);
        }
    }
}
