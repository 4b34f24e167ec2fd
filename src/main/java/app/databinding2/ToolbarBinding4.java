/*
 * Data-binding implementation for a themed top bar with a title and a subtitle. A LiveData of
 * ThemeColors, observed in field slot 0, supplies the screen-header text and background colors. A
 * nullable Boolean controls whether the title is enabled, clickable and fully opaque. Setters set
 * dirty bits and request a rebind, and executeBindings masks those bits so each input refreshes
 * only its own view properties.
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

import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarBinding4 extends ToolbarBinding3 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includes = null;
        viewIdToIndex = new SparseIntArray();
        // Only toolbarLayout needs an id lookup, at slot 3; slots 0 to 2 are filled from tagged
        // views.
        viewIdToIndex.put(R2.ViewIds.toolbarLayout, 3);
    }

    /**
     * Bits: 1 means colors changed, 2 means the enabled flag changed, and 4 means a full rebind
     * from invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ToolbarBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdToIndex));
    }

    private ToolbarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1], (ThemedToolbar) bindings[0], (ConstraintLayout) bindings[3]);
        // Clears the tags that mapBindings used to find these views, now that each reference is
        // stored.
        this.topBarTitle.setTag((Object) null);
        this.topBarSubtitle.setTag((Object) null);
        this.topBar.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 177 goes to setLiveData and id 170 goes to setEnabled; any other id returns false.
        if (177 == variableId) {
            this.setLiveData((LiveData) variable);
        } else if (170 == variableId) {
            this.setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onColorsChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onColorsChanged(LiveData<ThemeColors> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> liveData) {
        this.updateLiveDataRegistration(0, liveData);
        this.mLiveData = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Stores the Boolean as given; a null value is treated as false when the bindings run.
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData<ThemeColors> liveData = this.mLiveData;
        Boolean enabled = this.mEnabled;
        int dataScreenHeaderTextColor = 0;
        int dataScreenHeaderBackgroundColor = 0;
        // Mask 5 covers bits 1 and 4, so the colors are read after a LiveData change or a full
        // rebind; with no LiveData, or a null value, both colors stay 0.
        if ((dirtyFlags & 5L) != 0L) {
            ThemeColors data = null;
            if (liveData != null) {
                data = liveData.getValue();
            }

            if (data != null) {
                dataScreenHeaderTextColor = data.getScreenHeaderTextColor();
                dataScreenHeaderBackgroundColor = data.getScreenHeaderBackgroundColor();
            }
        }

        float viewEnabledToolbarCornerRadius = 0.0F;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        if ((dirtyFlags & 6L) != 0L) {
            // safeUnbox turns a null Boolean into false instead of throwing.
            androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 6L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // An enabled title is drawn at alpha 1.0, and a disabled or null flag gives 0.25. For
            // example, setEnabled(null) sets flags to 2, and 2 & 6 = 2, so the title becomes 25%
            // opaque, disabled and not clickable.
            viewEnabledToolbarCornerRadius = androidxDatabindingViewDataBindingSafeUnboxEnabled ? 1.0F : 0.25F;
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.topBarTitle.setTextColor(dataScreenHeaderTextColor);
            this.topBarSubtitle.setTextColor(dataScreenHeaderTextColor);
            // Converts the background color to a drawable for the toolbar, and the toolbar's own
            // title text also takes the header text color.
            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(dataScreenHeaderBackgroundColor));
            this.topBar.setTitleTextColor(dataScreenHeaderTextColor);
        }

        if ((dirtyFlags & 6L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.topBarTitle.setAlpha(viewEnabledToolbarCornerRadius);
            }

            this.topBarTitle.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.topBarTitle.setClickable(androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }

    }
}
