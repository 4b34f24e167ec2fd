/*
 * Binds a settings layout that holds two copies of the same toolbar include, and forwards one
 * theme LiveData to both. Setting the theme marks bit 0 dirty and requests a rebind.
 * executeBindings then passes the LiveData to each toolbar's setData and runs their bindings in
 * the same pass. The lifecycle owner, invalidation and pending checks are forwarded to both
 * toolbars as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Binding of the settings_banner layout: the views come from their binding tags, the two toolbar
 * includes from toolbar_simple, and the theme LiveData given to setStatus is handed on to both
 * toolbars.
 */
public class SettingsBannerBindingImpl extends SettingsBannerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Null means no view is looked up by id, so every slot comes from a binding tag or an include.
     */
    private static final SparseIntArray VIEWS_BY_ID = null;

    // bit 0: viewState, bit 1: left toolbar, bit 2: right toolbar, bit 3: full invalidation
    private long dirtyFlags = -1L;

    static {
        // Slots 0 to 13 are the tagged views; the left toolbar include sits in the root and lands
        // in slot 14, the right one sits in rightContainer (slot 13) and lands in slot 15.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{14}, new int[]{com.zennetec.mobilesky.R.layout.toolbar_simple});
        INCLUDES.setIncludes(13, new String[]{"toolbar_simple"}, new int[]{15}, new int[]{com.zennetec.mobilesky.R.layout.toolbar_simple});
    }

    public SettingsBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 16-slot array: slots 0 to 13 hold
        // tagged views, and slots 14 and 15 hold the bindings created for the two includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_BY_ID));
    }

    private SettingsBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
                (BannerMessageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0],
                (SwitchCompat) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6],
                (TextView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (ScrollView) bindings[11], (NavigationView) bindings[12],
                (ThemedToolbarBinding3) bindings[14], (LinearLayout) bindings[13],
                (ThemedToolbarBinding3) bindings[15]);
        this.banner.setTag(null);
        this.title.setTag(null);
        this.root.setTag(null);
        this.switchToggle.setTag(null);
        this.statusView.setTag(null);
        this.divider.setTag(null);
        this.footer.setTag(null);
        this.subtitle.setTag(null);
        this.contentContainer.setTag(null);
        this.clearText.setTag(null);
        this.export.setTag(null);
        this.scrollContainer.setTag(null);
        this.navigationView.setTag(null);
        this.rightContainer.setTag(null);
        // Registers each include as a child binding, so its rebind requests are passed up to this
        // binding rather than scheduled on their own.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 3 alone makes executeBindings redo
            // everything, so earlier bits do not matter.
            dirtyFlags = 8L;
        }
        leftPanel.invalidateAll();
        rightPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return leftPanel.hasPendingBindings() || rightPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 177 is the theme LiveData's variable id, as in the other bindings.
        if (177 == variableId) {
            setStatus((LiveData<ThemeColors>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(LiveData<ThemeColors> viewState) {
        // Moves observer slot 0 from the old LiveData to this one. A later value change then
        // reaches onFieldChange with local id 0 and sets bit 0.
        updateLiveDataRegistration(0, viewState);
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData observation needs a lifecycle owner, and each toolbar observes through its own
        // binding, so both get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        leftPanel.setLifecycleOwner(lifecycleOwner);
        rightPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is what a LiveData value change reports, so any other id, or a slot outside 0
        // to 2, is ignored. Slot 1, for example, sets bit 1, which hasPendingBindings sees even
        // though the 0x9 mask in executeBindings does not act on it.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets a fresh flag for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = this.viewState;
        // 0x9 covers bit 0 (viewState changed) and bit 3 (full invalidation).
        if ((dirtyFlags & 0x9L) != 0) {
            this.leftPanel.setData(viewState);
            this.rightPanel.setData(viewState);
        }
        // Runs each toolbar's pending bindings now, after setData, so they are applied in the same
        // pass as this binding.
        ViewDataBinding.executeBindingsOn(this.leftPanel);
        ViewDataBinding.executeBindingsOn(this.rightPanel);
    }
}
