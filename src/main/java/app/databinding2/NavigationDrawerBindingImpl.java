/*
 * Binds a navigation drawer layout to a theme LiveData and a Boolean LiveData, and forwards the
 * theme to an included toolbar binding. Both setters register their LiveData, on slots 0 and 1,
 * and set dirty bits, and the change callbacks set the same bits. executeBindings reads both
 * values and applies only the groups whose bits are set. The switch is themed from both inputs at
 * once, so a change to either reapplies it. The banner, divider, scroll view and text colors
 * follow the theme alone.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public class NavigationDrawerBindingImpl extends NavDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 for the theme, 0x2 for the Boolean LiveData, 0x4 for the toolbar child and 0x8
     * for a full rebind. The field starts as all ones until the constructor's invalidateAll sets
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are eleven slots. The LinearLayout at slot 2 holds the toolbar_simple include,
        // whose binding goes in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
                new String[]{"toolbar_simple"},
                new int[]{8},
                new int[]{LayoutIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // These two layouts are looked up by view id into slots 9 and 10.
        sViewsWithIds.put(ViewIds.header_layout, 9);
        sViewsWithIds.put(ViewIds.items_layout, 10);
    }

    public NavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingItems) {
        // There are 3 local slots: 0 for the theme, 1 for the Boolean LiveData and 2 for the
        // toolbar child, matching onFieldChange.
        super(bindingComponent, root, 3
                , (SwitchCompat) bindingItems[6]
                , (BannerMessageView) bindingItems[3]
                , (View) bindingItems[7]
                , (LinearLayout) bindingItems[2]
                , (ScrollView) bindingItems[1]
                , (com.google.android.material.navigation.NavigationView) bindingItems[0]
                , (ThemedToolbarBinding3) bindingItems[8]
                , (ConstraintLayout) bindingItems[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingItems[5]
                , (LinearLayout) bindingItems[10]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingItems[4]
        );
        this.toggle.setTag(null);
        this.banner.setTag(null);
        this.divider.setTag(null);
        this.contentPanel.setTag(null);
        this.scroll.setTag(null);
        this.navigation.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 0x8, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // The toolbar child is invalidated too, so a full rebind reaches it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 177 sets the theme and 66 sets the Boolean LiveData. Other ids return false.
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        } else if (66 == variableId) {
            setVisibility((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> state) {
        updateLiveDataRegistration(0, state);
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setVisibility(@Nullable LiveData<Boolean> Visibility) {
        // Registers on slot 1 before storing the new LiveData, so its value changes reach
        // onToggleChanged and set 0x2. A null argument leaves no observer.
        updateLiveDataRegistration(1, Visibility);
        this.visibility = Visibility;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar child gets the same lifecycle owner, so its LiveData observers become active
        // and inactive together with this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onToggleChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(LiveData<ThemeColors> State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the Boolean LiveData passed to setVisibility.
     */
    private boolean onToggleChanged(LiveData<Boolean> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ThemedToolbarBinding3 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps changes that arrive during the pass
        // for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = this.state;
        LiveData<Boolean> visibility = this.visibility;

        Boolean viewModelGetVisibleValue = null;
        ThemeColors stateValueTheme = null;
        int shadowColor = 0;
        int dividerColor = 0;
        int bannerBackgroundColor = 0;
        int primaryTextColor = 0;
        int backgroundColor = 0;
        int secondaryTextColor = 0;
        // 0xb covers the theme, the Boolean and a full rebind. Both values are read whenever any
        // of these is set, because bindSwitchTheme needs the theme even when only the Boolean
        // changed.
        if ((dirtyFlags & 0xbL) != 0) {
            if (state != null) {
                // read state.getValue()
                stateValueTheme = state.getValue();
            }
            if (visibility != null) {
                // read visibility.getValue()
                viewModelGetVisibleValue = visibility.getValue();
            }

            // Colors are extracted only under 0x9. With no theme they all stay 0, which gives
            // transparent backgrounds and transparent text.
            if ((dirtyFlags & 0x9L) != 0) {
                if (stateValueTheme != null) {
                    dividerColor = stateValueTheme.getDividerColor();
                    bannerBackgroundColor = stateValueTheme.getBannerBackgroundColor();
                    primaryTextColor = stateValueTheme.getPrimaryTextColor();
                    backgroundColor = stateValueTheme.getBackgroundColor();
                    secondaryTextColor = stateValueTheme.getSecondaryTextColor();
                    shadowColor = stateValueTheme.getShadowColor();
                }
            }
        }

        // For example, a Boolean change alone gives flags 0x2. Since 0x2 & 0x9 is 0, this block is
        // skipped and only bindSwitchTheme below runs.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setShadowColor(this.toggle, shadowColor);
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.banner, stateValueTheme);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.scroll, Converters.convertColorToDrawable(backgroundColor));
            this.toolbarBinding.setData(state);
            this.title.setTextColor(primaryTextColor);
            this.subtitle.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The Boolean is passed boxed, so it is null when the LiveData is unset or holds no
            // value yet.
            BindingAdapters.bindSwitchTheme(this.toggle, stateValueTheme, viewModelGetVisibleValue);
        }
        // The child's pending bindings run after it has received the LiveData above.
        executeBindingsOn(this.toolbarBinding);
    }
}
