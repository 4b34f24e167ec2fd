/*
 * Applies theme colors to a layout with a banner and a list, plus an included toolbar child, from
 * a LiveData of ThemeColors. Theme updates set bit 0x1 and a full invalidation sets 0x8.
 * executeBindings paints the banner and container backgrounds, themes the banner and passes the
 * LiveData to the child. On a full invalidation it also disables the child, and then it runs the
 * child's bindings. setInput only stores its value and sets no bit, and executeBindings never
 * reads the input.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.binding.BindingAdapters;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterListBinding2 extends BannerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 theme LiveData, 0x2 toolbar child, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: the toolbar include in the root's layout goes to index 2, and the recycler
        // view found by id goes to index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_parameter_modal"}, new int[]{2}, new int[]{R.layout.toolbar_parameter_modal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ParameterListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ParameterListBinding2(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // 2 is the number of observable local fields: the LiveData (0) and the toolbar binding
        // (1).
        super(bindingComponent, root, 2
                , (BannerMessageView) bindings[1], (LinearLayout) bindings[0],
                (RecyclerView) bindings[3],
                (ToggleRowBinding2) bindings[2]
        );
        this.bannerView.setTag(null);
        this.listContainer.setTag(null);
        // Registers the toolbar as a contained binding so its rebind requests go through this
        // binding.
        setContainedBinding(this.contentView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both 0x9 masks and the 0x8 mask, so a full invalidation reapplies the
            // theme and the disabled state.
            mDirtyFlags = 0x8L;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts too, because this binding runs the child's bindings.
        return contentView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((LiveData<ThemeColors>) variable);
        } else if (56 == variableId) {
            setInput((Input) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> LiveData) {
        // Slot 0 registration replaces any LiveData observed before, so its value changes reach
        // onChangeData.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setInput(@Nullable Input Input) {
        // Stores the value only: no dirty bit, no notifyPropertyChanged and no rebind request.
        this.input = Input;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeData(LiveData<ThemeColors> data, int fieldId) {
        // Returning true for fieldId 0 makes the framework request a rebind with the theme bit
        // set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeToolbar(ToggleRowBinding2 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x2, so a toolbar change only reruns the
                // child's pending bindings.
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeToolbar((ToggleRowBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeColorsSecondaryBackgroundColor = 0;
        int themeColorsPrimaryBackgroundColor = 0;
        LiveData<ThemeColors> liveData = this.liveData;
        ThemeColors themeColors = null;

        // 0x9 means a theme change (0x1) or a full invalidation (0x8); a null LiveData or value
        // leaves both colors 0 and themeColors null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (liveData != null) {
                themeColors = liveData.getValue();
            }

            if (themeColors != null) {
                themeColorsPrimaryBackgroundColor = themeColors.getPrimaryBackgroundColor();
                themeColorsSecondaryBackgroundColor = themeColors.getSecondaryBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The banner first gets a plain background, and then the adapter applies its theme to
            // it.
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(themeColorsSecondaryBackgroundColor));
            BindingAdapters.bindBannerTheme(this.bannerView, themeColors);
            ViewBindingAdapter.setBackground(this.listContainer, Converters.convertColorToDrawable(themeColorsPrimaryBackgroundColor));
            this.contentView.setLiveData(liveData);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation disables the toolbar child; theme updates leave its enabled
            // state alone.
            this.contentView.setEnabled(false);
        }
        // Runs the child's pending bindings now, so the LiveData just passed to it takes effect in
        // this pass.
        executeBindingsOn(contentView);
    }
}
