/*
 * Fills a debug drawer that shows one trace's details in four included title/subtitle rows,
 * colored from a theme-color LiveData. Two variables are set through setVariable or the typed
 * setters: the state and an ItemModel. The model's trace and details LiveData are registered as
 * observer slots 0 and 2, and the state as slot 1. Each source owns one dirty bit: 0x1 trace, 0x2
 * state, 0x4 details, 0x8 model and 0x10 full invalidate. executeBindings recomputes only the
 * groups whose masks meet the taken flags, pushes style, title and subtitle into the included
 * rows, and runs their binding passes in the same pass. Lifecycle owner, invalidation and pending
 * checks are forwarded to all four includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.di.factories3.DebugTrace;
import app.res.R2;
import app.state.ThemeColors;
import app.di.debug.ItemModel;

public class DebugDrawerBinding extends RecyclerBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Nine binding slots. Slot 1 contains one include placed at slot 4, and slot 2 contains
        // three includes at slots 5, 6 and 7, all of the same title/label/value layout. The trace
        // list is found by id and placed at slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, 
            new String[] {"debug_drawer_trace_title_label_value_layout"},
            new int[] {4},
            new int[] {R2.LayoutIds.debug_drawer_trace_title_label_value_layout});
        includedLayouts.setIncludes(2, 
            new String[] {"debug_drawer_trace_title_label_value_layout", "debug_drawer_trace_title_label_value_layout", "debug_drawer_trace_title_label_value_layout"},
            new int[] {5, 6, 7},
            new int[] {R2.LayoutIds.debug_drawer_trace_title_label_value_layout, R2.LayoutIds.debug_drawer_trace_title_label_value_layout, R2.LayoutIds.debug_drawer_trace_title_label_value_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R2.ViewIds.trace_list, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The included rows: 1 shows the details title, 2 the formatted execution time, 3 the
     * hierarchy depth and 5 the trace text; see executeBindings.
     */
    @NonNull
    private final app.databinding2.TitleBinding mboundView1;
    @NonNull
    private final app.databinding2.TitleBinding mboundView2;
    @NonNull
    private final app.databinding2.TitleBinding mboundView3;
    /**
     * mboundView4 is the LinearLayout in slot 2 that holds rows 2, 3 and 5; it gets nothing beyond
     * a cleared tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final app.databinding2.TitleBinding mboundView5;

    public DebugDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private DebugDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three observer slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.databinding2.TitleBinding) bindings[4];
        // setContainedBinding attaches each include to this binding; each still needs the explicit
        // forwarding in invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (app.databinding2.TitleBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (app.databinding2.TitleBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (android.widget.LinearLayout) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView5 = (app.databinding2.TitleBinding) bindings[7];
        setContainedBinding(this.mboundView5);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that makes executeBindings load the four row titles from
                // resources, and it also meets every other mask (0x12, 0x19, 0x1c), so a full
                // invalidate recomputes everything.
                mDirtyFlags = 0x10L;
        }
        // Includes are invalidated as well, so each row rebinds its own content and not just the
        // values this class pushes in.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The drawer has pending work if its own flags or any include's flags are set.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setModel((ItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> State) {
        // Slot 1 holds the state LiveData; its later emissions come through onFieldChange case 1,
        // which calls onTraceChanged and sets the same 0x2 bit.
        updateLiveDataRegistration(1, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ItemModel Model) {
        // No registration happens here: the model is a plain variable, and its LiveData members
        // are registered in executeBindings once bit 0x8 is seen.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData inside each included row is observed with the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model's trace LiveData, slot 1 the state and slot 2 the model's details;
        // each handler marks its own bit.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onTraceChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 2 :
                return onDetailsChanged((androidx.lifecycle.MutableLiveData<app.di.factories3.DebugTrace>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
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
    private boolean onTraceChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> Trace, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetailsChanged(androidx.lifecycle.MutableLiveData<app.di.factories3.DebugTrace> Details, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        LiveData<ThemeColors> state = this.state;
        ItemModel model = this.model;
        ThemeColors stateAutoUnbox = null;
        int stateDividerColor = 0;
        int stateSurfaceColor = 0;
        int stateBackgroundColor = 0;
        String modelTraceValue = null;
        String modelDetailsValueTitle = null;
        Object modelDetailsValueExecutionTime = null;
        String modelDetailsHierarchyText = null;
        String modelDetailsExecutionTimeText = null;

        // Mask 0x12 means the state changed or a full invalidate. A missing state or value leaves
        // all three colors at 0.
        if ((dirtyFlags & 0x12L) != 0) {
            if (state != null) {
                // read state.getValue()
                stateAutoUnbox = state.getValue();
            }
            if (stateAutoUnbox != null) {
                stateDividerColor = stateAutoUnbox.getDividerColor();
                stateSurfaceColor = stateAutoUnbox.getSurfaceColor();
                stateBackgroundColor = stateAutoUnbox.getBackgroundColor();
            }
        }
        // The outer mask 0x1d is the union of the inner masks 0x19 and 0x1c, so a state-only
        // change (0x2) skips the model entirely.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The trace is re-read when its LiveData emitted (0x1), the model was replaced (0x8)
            // or on a full invalidate (0x10). For example, setModel alone gives 0x8, which passes
            // both 0x19 and 0x1c but not 0x12, so the texts update and the colors stay.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> modelTrace = null;
                if (model != null) {
                    // read model.getTrace()
                    modelTrace = model.getTrace();
                }
                // Re-registered on each pass so slot 0 follows whatever LiveData the current model
                // returns.
                updateLiveDataRegistration(0, modelTrace);
                if (modelTrace != null) {
                    modelTraceValue = modelTrace.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<DebugTrace> modelDetails = null;
                DebugTrace modelDetailsValue = null;
                int modelDetailsValueHierarchy = 0;
                if (model != null) {
                    // read model.getDetails()
                    modelDetails = model.getDetails();
                }
                // Re-registered on each pass so slot 2 follows the current model's details
                // LiveData.
                updateLiveDataRegistration(2, modelDetails);
                if (modelDetails != null) {
                    modelDetailsValue = modelDetails.getValue();
                }
                if (modelDetailsValue != null) {
                    modelDetailsValueTitle = modelDetailsValue.getTitle();
                    modelDetailsValueHierarchy = modelDetailsValue.getHierarchy();
                    modelDetailsValueExecutionTime = modelDetailsValue.getExecutionTime();
                }
                // Without details the hierarchy stays 0 and shows "0"; a hierarchy of 3 shows "3".
                modelDetailsHierarchyText = Integer.toString(modelDetailsValueHierarchy);
                // The execution time goes as an object into the resource format string, so its
                // text depends on that format; with no details the argument is null.
                modelDetailsExecutionTimeText = String.format(
                        getRoot().getResources().getString(R2.ResourceIds3.debug_trace_execution_time_format),
                        modelDetailsValueExecutionTime);
            }
        }
        // Backgrounds use the three colors, and each row receives the whole ThemeColors object,
        // possibly null, as its style.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(stateDividerColor));
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(stateSurfaceColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(stateBackgroundColor));
            this.mboundView1.setStyle(stateAutoUnbox);
            this.mboundView2.setStyle(stateAutoUnbox);
            this.mboundView3.setStyle(stateAutoUnbox);
            this.mboundView5.setStyle(stateAutoUnbox);
        }
        // Titles are fixed resource strings, so only a full invalidate rewrites them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setTitle(getRoot().getResources().getString(R2.ResourceIds3.debug_trace_title));
            this.mboundView2.setTitle(getRoot().getResources().getString(R2.ResourceIds3.debug_trace_execution_time));
            this.mboundView3.setTitle(getRoot().getResources().getString(R2.ResourceIds3.debug_trace_hierarchy));
            this.mboundView5.setTitle(getRoot().getResources().getString(R2.ResourceIds3.debug_trace));
        }
        // Rows 1 to 3 follow the details LiveData; row 5 follows the trace LiveData below.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView1.setSubtitle(modelDetailsValueTitle);
            this.mboundView2.setSubtitle(modelDetailsExecutionTimeText);
            this.mboundView3.setSubtitle(modelDetailsHierarchyText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView5.setSubtitle(modelTraceValue);
        }
        // Runs each include's pending bindings now, so the values pushed above show in this same
        // pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(mboundView3);
        ViewDataBinding.executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
