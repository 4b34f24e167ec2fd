/*
 * Themes a search toolbar from an observed LiveData of ThemeColors, whose value tints the back
 * button, colors the cancel text and fills the toolbar background. setSearchLiveData registers the
 * LiveData on local field 0. Each emitted value, like each setter call, sets bit 0x1 and requests
 * a rebind. executeBindings snapshots and clears the bits, then re-reads the LiveData's current
 * value. Bit 0x2, set by invalidateAll, also marks the cancel text as an accessibility heading, so
 * that happens on a full refresh and not on color changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.Ids;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class ToolbarSearchBinding extends ParamsSearchBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.search_container, 4);
        sViewsWithIds.put(Ids.toolbar_divider, 5);
        sViewsWithIds.put(Ids.search_view, 6);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.title, 7);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.search_icon, 8);
    }

    private long mDirtyFlags = -1;
    /**
     * The base constructor receives no view from slot 0, so the root layout is cast and held here.
     */
    private final ConstraintLayout rootLayout;
    public ToolbarSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, 0 through 8; slots 4 to 8 are id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolbarSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field, matching the LiveData registered at id 0.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (AppCompatImageButton) bindings[3]
            , (ParamsSearchView) bindings[6]
            , (TextView) bindings[2]
            , (ThemedToolbar) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        this.backButton.setTag(null);
        this.cancelText.setTag(null);
        this.toolbar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        if (177 == variableId) {
            // Id 177 routes to setSearchLiveData, the observed setter, not to setThemeColors.
            setSearchLiveData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.mThemeColors = themeColors;
    }

    @Override
    public void setSearchLiveData(@Nullable LiveData<ThemeColors> SearchLiveData) {
        // Moves the observer of local field 0 to this LiveData so its emissions reach
        // onFieldChange. Passing null leaves nothing observed.
        updateLiveDataRegistration(0, SearchLiveData);
        this.mSearchLiveData = SearchLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. The handler's true result is what lets the base class
        // schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<ThemeColors> SearchLiveData, int fieldId) {
        // field id 0 stands for a change of the whole value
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
        // The snapshot and reset share one lock, so an emission that arrives during the pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> searchLiveData = mSearchLiveData;
        int searchLiveDataValueStatusBarColor = 0;
        int searchLiveDataValueScreenHeaderTextColor = 0;
        ThemeColors searchLiveDataValue = null;

        // A LiveData that is null or has no value yet leaves both colors at 0, which gives a
        // transparent tint, text color and background.
        if ((dirtyFlags & 0x3L) != 0) {
                if (searchLiveData != null) {
                    searchLiveDataValue = searchLiveData.getValue();
                }

                if (searchLiveDataValue != null) {
                    searchLiveDataValueScreenHeaderTextColor = searchLiveDataValue.getScreenHeaderTextColor();
                    searchLiveDataValueStatusBarColor = searchLiveDataValue.getStatusBarColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // setImageTintList exists only from API 21, so on older platforms the button keeps
                // its own tint while the text and background still update.
                if (getBuildSdkInt() >= 21) {
                    this.backButton.setImageTintList(Converters.convertColorToColorStateList(searchLiveDataValueScreenHeaderTextColor));
                }
                    this.cancelText.setTextColor(searchLiveDataValueScreenHeaderTextColor);
                    ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(searchLiveDataValueStatusBarColor));
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    // Runs only when 0x2 is set, so theme emissions, which set only 0x1, skip it.
                    ViewUtils.setAccessibilityHeader(this.cancelText, true);
        }
    }
}
