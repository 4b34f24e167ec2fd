/*
 * Binds a detail fragment's views to two LiveData sources, a ThemeColors model and a Boolean flag,
 * plus an included toolbar binding. The setters register each LiveData under a local field id and
 * set a bit in dirtyFlags, and later LiveData changes arrive through onFieldChange and set the
 * same bits. executeBindings takes and clears those bits under the object lock. It repaints text
 * and background colors when the model or full-rebind bit is set and rethemes both switches when
 * the model, flag or full-rebind bit is set. It then always runs the toolbar's own bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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

import com.zennetec.sdk.mam.ui.views.TextView;

public class FragmentDetailBinding extends FragmentDetailBindingBase  {

    /**
     * Filled in the static block; mapBindings uses them to put the toolbar include at slot 16 and
     * the views found by id at slots 17 to 21 of the 22-slot array.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;
    /**
     * Bits: 1 model, 2 toolbar, 4 flag, 8 full rebind, always read and written while synchronized
     * on this. The constructor's invalidateAll replaces the initial -1 with 8.
     */
    private long dirtyFlags = -1L;
    /**
     * Root view of the included toolbar (slot 15), kept here so its background follows the theme
     * color.
     */
    private final View toolbarRoot;

    public FragmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdToIndex));
    }

    private FragmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked: 0 model, 1 toolbar, 2 flag. Each slot is cast to the
        // type expected at that parameter position, so these slot numbers must match the ones
        // mapBindings fills.
        super(bindingComponent, root, 3, (Barrier)bindings[21], (LinearLayout)bindings[19], (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[5], (View)bindings[4], (TextView)bindings[20], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[18], (NestedScrollView)bindings[17], (TextView)bindings[7], (TextView)bindings[14], (SwitchCompat)bindings[13], (TextView)bindings[12], (View)bindings[6], (View)bindings[11], (ThemedToolbarBinding3)bindings[16], (TextView)bindings[10], (SwitchCompat)bindings[9], (TextView)bindings[8]);
        // Tags used to locate views are cleared once the views are held in fields.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        this.headerLayout.setTag(null);
        this.labelView.setTag(null);
        this.captionView.setTag(null);
        this.toolbarRoot = (View)bindings[15];
        this.toolbarRoot.setTag(null);
        this.detailView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.footerText.setTag(null);
        this.backgroundView.setTag(null);
        this.overlayView.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        this.setContainedBinding((ViewDataBinding)this.toolbarBinding);
        this.actionText.setTag(null);
        this.secondaryToggle.setTag(null);
        this.extraText.setTag(null);
        this.setRootTag(root);

        // Marks everything dirty so the first executeBindings applies every value.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a change made while views are being updated sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> modelLiveData = this.model;
        LiveData<Boolean> flagLiveData = this.liveFlag;
        // Defaults used when a LiveData or its value is null: the colors stay 0 and are still
        // applied, and the switches receive a null model or flag.
        ThemeColors model = null;
        Boolean flagEnabled = null;
        int backgroundColor = 0;
        int primaryColor = 0;
        int shadowColor = 0;
        int secondaryColor = 0;
        int tertiaryColor = 0;
        // 0xD covers bits 1, 4 and 8. Example: after only setLiveFlag, dirtyFlags is 4, so 4 & 0xD
        // is nonzero and both values are read, but 4 & 0x9 is 0, so no colors are read or applied.
        if ((0xDL & dirtyFlags) != 0L) {

            if ((0xDL & dirtyFlags) != 0L) {

                if (modelLiveData != null) {

                    model = modelLiveData.getValue();
                }
            }

            if ((0xDL & dirtyFlags) != 0L) {

                if (flagLiveData != null) {

                    flagEnabled = flagLiveData.getValue();
                }
            }
            if ((0x9L & dirtyFlags) != 0L &&  model != null) {

                backgroundColor = model.getBackgroundColor();
                primaryColor = model.getPrimaryColor();
                shadowColor = model.getShadowColor();
                secondaryColor = model.getSecondaryColor();
                tertiaryColor = model.getTertiaryColor();
            }
        }
        // Runs only for bits 1 or 8, so a flag change alone leaves colors as they were; the same
        // background color is turned into a separate drawable for each of the four views.
        if ((0x9L & dirtyFlags) != 0L) {

            this.titleView.setTextColor(primaryColor);
            this.subtitleView.setTextColor(secondaryColor);
            this.bodyView.setTextColor(secondaryColor);
            this.footerView.setTextColor(tertiaryColor);
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(backgroundColor));
            this.captionView.setTextColor(primaryColor);
            View view = this.toolbarRoot;
            ViewBindingAdapter.setBackground(view, Converters.convertColorToDrawable(backgroundColor));
            this.detailView.setTextColor(secondaryColor);
            this.footerText.setTextColor(primaryColor);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.overlayView, Converters.convertColorToDrawable(backgroundColor));
            // The toolbar receives the LiveData itself, not the unwrapped model.
            this.toolbarBinding.setData(modelLiveData);
            this.actionText.setTextColor(secondaryColor);
            TextViewBindingAdapter.setShadowColor(this.secondaryToggle, shadowColor);
            this.extraText.setTextColor(primaryColor);
        }
        // Both switches need model and flag together, so a change to either re-applies both.
        if ((0xDL & dirtyFlags) != 0L) {

            BindingAdapters.bindSwitchTheme(this.toggleSwitch, model, flagEnabled);
            BindingAdapters.bindSwitchTheme(this.secondaryToggle, model, flagEnabled);
        }
        // Runs even when no bit above was set, for example when only bit 2 (toolbar) is dirty,
        // since that bit is in neither mask.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any of this binding's bits is set; otherwise the answer comes from the toolbar
        // binding.
        long l;
        Object object = this;
        synchronized (object) {
            l = ((FragmentDetailBinding)object).dirtyFlags;
            boolean bl = true;
            if (l != 0L) {
                return bl;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs bit 8, which alone passes every mask in executeBindings (8 & 0xD
        // and 8 & 0x9 are both nonzero), then invalidates the toolbar and schedules a rebind.
        Object object = this;
        synchronized (object) {
            ((FragmentDetailBinding)object).dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLiveFlag(LiveData<Boolean> liveData) {
        // Moves the observation for local field 2 to the new LiveData, so its later changes reach
        // onFieldChange case 2.
        this.updateLiveDataRegistration(2, liveData);
        this.liveFlag = liveData;
        Object object = this;
        synchronized (object) {
            this.dirtyFlags |= 4L;
        }
        // 66 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setModel(LiveData<ThemeColors> liveData) {
        this.updateLiveDataRegistration(0, liveData);
        this.model = liveData;
        Object object = this;
        synchronized (object) {
            this.dirtyFlags |= 1L;
        }
        // 177 is the id setVariable routes to setModel; the model uses local field 0 and dirty bit
        // 1.
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // n is the local field id given at registration, n2 is the change id; unknown field ids
        // report no change.
        switch (n) {
            case 2: {
                return this.onLiveFlagChanged((LiveData)object, n2);
            }
            case 1: {
                return this.onToolbarChanged((ThemedToolbarBinding3)object, n2);
            }
            case 0: {
                return this.onModelChanged((LiveData)object, n2);
            }
        }
        return false;
    }

    private boolean onLiveFlagChanged(LiveData<Boolean> liveData, int n) {
        // Only change id 0 marks the flag dirty; any other id is ignored and reported as no
        // change.
        if ((n == 0)) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChanged(LiveData<ThemeColors> liveData, int n) {
        if ((n == 0)) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ThemedToolbarBinding3 themedToolbarBinding, int n) {

        // Sets bit 2, which no mask in executeBindings tests; the toolbar is refreshed by the
        // unconditional executeBindingsOn call instead.
        if ((n == 0)) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 2L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar so its LiveData-driven bindings observe with it
        // too.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Slot 0, the root, contains the toolbar_simple include, whose binding is placed at slot
        // 16.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{16}, new int[]{LayoutIds.toolbar_simple});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.scroll_view, 17);
        viewIdToIndex.put(ViewIds.content_layout, 18);
        viewIdToIndex.put(ViewIds.container, 19);
        viewIdToIndex.put(ViewIds.label_text, 20);
        viewIdToIndex.put(ViewIds.barrier, 21);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {

        // Unknown ids return false. The casts check only that the value is a LiveData; a wrong
        // element type passes here and fails with ClassCastException when executeBindings reads
        // the value.
        if (177 == variableId) {

            this.setModel((LiveData<ThemeColors>)object);
        } else {

            if (66 != variableId) return false;

            this.setLiveFlag((LiveData<Boolean>)object);
        }

        return true;
    }

}
