/*
 * Applies theme colors and two flags to a footer panel with an action button and an included
 * toolbar child. Bits: 0x1 theme LiveData, 0x2 toolbar child, 0x8 buttonEnabled, 0x10 expanded,
 * 0x20 full invalidation. executeBindings themes the button and footer and passes the LiveData to
 * the child on 0x21. It applies the enabled state on 0x28 and passes expanded to the child's
 * loading state on 0x30, then runs the child's bindings. setSelected only stores its value, and
 * executeBindings does not read it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.R;
import app.binding.BindingAdapters;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarButtonBinding extends ActionPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Six slots: the toolbar include in the layout at index 1 goes to index 3, and the views
        // found by id go to indexes 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"toolbar_simple"}, new int[]{3}, new int[]{R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerAddButton, 4);
        sViewsWithIds.put(R.id.footerRootView, 5);
    }

    public ToolbarButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarButtonBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // 2 is the number of observable local fields: the LiveData (0) and the toolbar binding
        // (1).
        super(bindingComponent, root, 2
                , (Button) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[5], (FrameLayout) bindings[4],
                (ThemedToolbarBinding3) bindings[3],
                (ConstraintLayout) bindings[1]
        );
        this.actionButton.setTag(null);
        this.footer.setTag(null);
        // Registers the toolbar as a contained binding so its rebind requests go through this
        // binding.
        setContainedBinding(this.innerBinding);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of all three masks, so a full invalidation reapplies the theme, the
            // current buttonEnabled value and the current expanded value.
            mDirtyFlags = 0x20L;
        }
        innerBinding.invalidateAll();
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
        return innerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((LiveData<ThemeColors>) variable);
        } else if (93 == variableId) {
            // The Boolean is unboxed for the boolean parameter, so a null value throws
            // NullPointerException, as it does for ids 61 and 65.
            setSelected((java.lang.Boolean) variable);
        } else if (61 == variableId) {
            setButtonEnabled((java.lang.Boolean) variable);
        } else if (65 == variableId) {
            setExpanded((java.lang.Boolean) variable);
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

    public void setSelected(boolean Selected) {
        // Stores the value only: no dirty bit and no rebind request.
        this.selected = Selected;
    }

    @Override
    public void setButtonEnabled(boolean ButtonEnabled) {
        this.buttonEnabled = ButtonEnabled;
        synchronized (this) {
            // 0x8 pairs with the 0x28 mask that applies the enabled state to the action button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            // 0x10 pairs with the 0x30 mask that pushes the value to the innerBinding's loading state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeData(LiveData<ThemeColors> data, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true makes the framework request a
        // rebind with the theme bit set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeToolbar(ThemedToolbarBinding3 toolbar, int fieldId) {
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
                return onChangeToolbar((ThemedToolbarBinding3) object, fieldId);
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
        boolean buttonEnabled = false;
        boolean expanded = false;
        int themeColorsPrimaryForegroundColor = 0;
        int themeColorsPrimaryBackgroundColor = 0;
        LiveData<ThemeColors> liveData = this.liveData;
        ThemeColors themeColors = null;

        // Both flags are read on every pass; only the masks below decide whether they are applied.
        buttonEnabled = this.buttonEnabled;
        expanded = this.expanded;

        // 0x21 means a theme change or a full invalidation; a null LiveData or value leaves both
        // colors 0 and themeColors null.
        if ((dirtyFlags & 0x21L) != 0) {
            if (liveData != null) {
                themeColors = liveData.getValue();
            }

            if (themeColors != null) {
                themeColorsPrimaryForegroundColor = themeColors.getPrimaryForegroundColor();
                themeColorsPrimaryBackgroundColor = themeColors.getPrimaryBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.actionButton.setTextColor(themeColorsPrimaryForegroundColor);
            BindingAdapters.bindButtonBackgroundTheme(this.actionButton, themeColors);
            // The footer's background comes from the primary background color; a color of 0 gives
            // ColorDrawable(0).
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(themeColorsPrimaryBackgroundColor));
            this.innerBinding.setData(liveData);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 means setButtonEnabled (0x8) or a full invalidation (0x20).
            app.binding.BindingAdapters.bindEnabledState(this.actionButton, buttonEnabled);
        }
        // 0x30 means setExpanded (0x10) or a full invalidation (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            this.innerBinding.setLoading(expanded);
        }
        // Runs the child's pending bindings after the LiveData and loading state are set, so it
        // updates in this same pass.
        executeBindingsOn(innerBinding);
    }
}
