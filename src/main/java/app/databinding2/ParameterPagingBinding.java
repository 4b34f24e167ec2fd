/*
 * Binds a paging parameter list: an included header binding above a RecyclerView inside a
 * LinearLayout root, themed by a ThemeColors LiveData and faded when the Input is read-only.
 * setInput, setLiveItem and setHeaderVisible set dirty bits and request a rebind. setItem,
 * setOptionsSource and setOptionList only store their value and schedule nothing. executeBindings
 * clears the flags under the lock, applies the background color, the alpha, and the header's
 * input, state and required flag, then runs the header's own bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.inject.DragStartListener;
import app.inject.RankingActionHandler;
import app.parameter.inject.ParameterView;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterPagingBinding extends RecyclerListBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 hosts the included header layout, which is stored at array index 1; the recycler
        // view is found by id at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_parameter_paging_header"},
            new int[] {1},
            new int[] {R.layout.item_parameter_paging_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_input_content_view, 2);
    }
    /**
     * Bits: 0x1 liveItem, 0x2 input, 0x10 header visibility, 0x40 full refresh. 0x80 and 0x100
     * record the read-only branch during a pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ParameterInputBinding14 pagingHeader;

    public ParameterPagingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ParameterPagingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by liveItem and handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.pagingHeader = (ParameterInputBinding14) bindings[1];
        setContainedBinding(this.pagingHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to full refresh only, and invalidates the header so that it
                // redraws too.
                mDirtyFlags = 0x40L;
        }
        pagingHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pagingHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; matching ids are cast and forwarded to their setter.
        if (177 == variableId) {
            setLiveItem((LiveData<ThemeColors>) variable);
        }
        else if (56 == variableId) {
            setInput((Input) variable);
        }
        else if (169 == variableId) {
            setOptionList((RankingActionHandler) variable);
        }
        else if (140 == variableId) {
            setOptionsSource((DragStartListener) variable);
        }
        else if (76 == variableId) {
            setHeaderVisible((Boolean) variable);
        }
        else if (1 == variableId) {
            setItem((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ParameterView Item) {
        // Only stores the field: no dirty bit is set and no rebind is requested.
        this.item = Item;
    }
    @Override
    public void setInput(@Nullable Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setLiveItem(@Nullable LiveData<ThemeColors> LiveItem) {
        updateLiveDataRegistration(0, LiveItem);
        this.liveItem = LiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    /**
     * Stored as selectable and passed to the header's setRequired on the next bind.
     */
    public void setHeaderVisible(@Nullable Boolean Visible) {
        this.selectable = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setOptionsSource(@Nullable DragStartListener OptionsSource) {
        // Like setItem, this setter and setOptionList only store the value without scheduling a
        // rebind.
        this.optionsSource = OptionsSource;
    }
    @Override
    public void setOptionList(@Nullable RankingActionHandler OptionList) {
        this.optionList = OptionList;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pagingHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveItem((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveItem(LiveData<ThemeColors> liveItem, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> liveItem = this.liveItem;
        Input input = this.input;
        Boolean selectable = this.selectable;
        boolean inputReadOnly = false;
        ThemeColors model = null;
        int modelBackgroundColor;

        // The background color comes from the current ThemeColors value; a null LiveData or a null
        // value gives 0, a fully transparent color.
        if ((dirtyFlags & 0x41L) != 0L) {
            if (liveItem != null) {
                model = liveItem.getValue();
            }
            if (model != null) {
                modelBackgroundColor = model.getBackgroundColor();
            } else {
                modelBackgroundColor = 0;
            }
        } else {
            modelBackgroundColor = 0;
        }
        long inputDirty = dirtyFlags & 0x42L;
        float inputReadOnlyAlpha;
        // A null input counts as editable. Example: getReadOnly true gives alpha 0.8, and false
        // gives 1.0.
        if (inputDirty != 0L) {
            if (input != null) {
                inputReadOnly = input.getReadOnly();
            }
            if (inputDirty != 0L) {
                if (inputReadOnly) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            inputReadOnlyAlpha = inputReadOnly ? 0.8F : 1.0F;
        } else {
            inputReadOnlyAlpha = 0.0F;
        }
        // The header's required flag updates when header visibility or the full-refresh bit is
        // dirty.
        long selectableDirty = dirtyFlags & 0x50L;
        if ((dirtyFlags & 0x42L) != 0L) {
                if (ViewDataBinding.getBuildSdkInt() >= 11) {
                        this.rootLayout.setAlpha(inputReadOnlyAlpha);
                }
                this.pagingHeader.setInput(input);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
                this.rootLayout.setBackgroundColor(modelBackgroundColor);
                this.pagingHeader.setState(model);
        }
        if (selectableDirty != 0L) {
                this.pagingHeader.setRequired(selectable);
        }
        // The header runs its pending bindings after it has received the new values.
        ViewDataBinding.executeBindingsOn(pagingHeader);
    }
}
