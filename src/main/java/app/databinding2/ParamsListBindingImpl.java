/*
 * Keeps a parameter list screen's progress indicator, title, subtitle and floating action button
 * in step with a theme-color LiveData and a ParamListViewModel. Setters and observer callbacks
 * only record what changed, as bits in mDirtyFlags, and then request a rebind. executeBindings
 * later takes and clears those bits, reads only the values the set bits need, and writes only the
 * dependent views. Observer registrations use four local field slots, 0 to 3, matching the cases
 * in onFieldChange.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.counter.ParamListViewModel;
import app.livedata.BooleanLiveData;
import app.state.ThemeColors;
import app.util.ViewUtils;
import app.binding.BindingAdapters;
import app.res.ViewIds;

import java.util.List;

public class ParamsListBindingImpl extends ParamsSearchBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag are placed at these array indexes: 5 for
        // the search view and 6 for the list, after the tagged views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.searchView, 5);
        sViewsWithIds.put(ViewIds.paramsList, 6);
    }
    /**
     * Bit meanings are 0x1 theme data, 0x2 selected list, 0x4 loading, 0x8 view model, 0x10 model
     * property 150, 0x20 model property 149 and 0x40 full refresh; 0x80 and 0x100 appear only
     * inside executeBindings. The field starts at -1 so hasPendingBindings is true until the
     * constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public ParamsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParamsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots are reserved: 0 for the theme LiveData, 1 for the selected list
        // LiveData, 2 for the loading LiveData and 3 for the view model.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[0]
            , (ProgressView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (ParamsSearchView) bindings[5]
            , (FloatingActionButton) bindings[4]
            );
        // Clears the binding tags on the views mapped by tag; the search view and list at indexes
        // 5 and 6 were found by id and are not touched.
        this.root.setTag(null);
        this.progressView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.fab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings (0x41, 0x7e, 0x4a, 0x68, 0x58, 0x4c),
                // so a full refresh rewrites every dependent view.
                mDirtyFlags = 0x40L;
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
        // Variable id 177 selects the theme LiveData and 191 selects the view model; any other id
        // returns false, so the caller knows the variable was not consumed.
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setParams((ParamListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Moves the slot-0 observer to the new LiveData, or drops it for null, before storing the
        // value, so later value changes arrive in onFieldChange case 0.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setParams(@Nullable ParamListViewModel Params) {
        // Observes the view model itself in slot 3, so its property changes reach
        // onChangeSelectedParamsModel, where ids 150 and 149 set 0x10 and 0x20.
        updateRegistration(3, Params);
        this.params = Params;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemsLiveData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSelectedListLiveData((LiveData<List<SelectedParamListItem>>) object, fieldId);
            case 2 :
                return onChangeParamsState((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeSelectedParamsModel((ParamListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsLiveData(LiveData<ThemeColors> ItemsLiveData, int fieldId) {
        // LiveData observers report changes with field id 0; any other id returns false, and then
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedListLiveData(LiveData<List<SelectedParamListItem>> SelectedListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParamsState(BooleanLiveData ParamsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 marks the whole model dirty (0x8), which reruns every model-dependent read; ids 150 and
     * 149 mark only the subtitle visibility (0x10) or the subtitle text (0x20).
     */
    private boolean onChangeSelectedParamsModel(ParamListViewModel SelectedParamsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramsModelMessage = null;
        LiveData<ThemeColors> data = this.data;
        boolean paramsModelSelectedListLiveDataEmpty = false;
        ParamListViewModel params = this.params;
        ThemeColors liveDataValue = null;
        java.lang.Boolean paramsLoadingGetValue = null;
        boolean titleVisible = false;
        List<SelectedParamListItem> paramsModelSelectedListLiveDataValue = null;
        boolean paramsModelIsLoading = false;
        int liveDataValueLabelBackgroundColor = 0;
        BooleanLiveData paramsLoading = null;
        LiveData<List<SelectedParamListItem>> paramsModelSelectedListLiveData = null;
        boolean paramsModelSelectedListLiveDataValueNotNull = false;
        int liveDataValueLabelTextColor = 0;
        boolean paramsModelIsMessageVisible = false;

        // If the LiveData or its value is null, both colors stay 0. The subtitle then gets a
        // transparent ColorDrawable and text color 0, while the progress view and FAB receive a
        // null ThemeColors.
        if ((dirtyFlags & 0x41L) != 0) {
            // read data.value
            if (data != null) {
                liveDataValue = data.getValue();
            }
            if (liveDataValue != null) {
                liveDataValueLabelBackgroundColor = liveDataValue.labelBackgroundColor();
                liveDataValueLabelTextColor = liveDataValue.labelTextColor();
            }
        }
        // 0x7e is the union of every model-derived mask, so a change that touches only the theme
        // (0x1) skips all view model reads.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                // read params.selectedListLiveData
                if (params != null) {
                    paramsModelSelectedListLiveData = params.getSelectedListLiveData();
                }
                // Re-registers slot 1 on each pass that reads the list, so the observer follows
                // whichever LiveData the current model returns; a null model unregisters it.
                updateLiveDataRegistration(1, paramsModelSelectedListLiveData);
                // read params.selectedListLiveData.value
                if (paramsModelSelectedListLiveData != null) {
                    paramsModelSelectedListLiveDataValue = paramsModelSelectedListLiveData.getValue();
                }
                // Sets 0x100 in the local copy only when the list value is non-null, and that bit
                // gates the isEmpty call below.
                paramsModelSelectedListLiveDataValueNotNull = paramsModelSelectedListLiveDataValue != null;
                if (paramsModelSelectedListLiveDataValueNotNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: a model change with only property 149 leaves 0x20. Since 0x20 & 0x68 is
            // nonzero and the other masks miss, only the message is read here and only the
            // subtitle text is written later.
            if ((dirtyFlags & 0x68L) != 0 && params != null) {
                // read params.message
                paramsModelMessage = params.getMessage();
            }
            if ((dirtyFlags & 0x58L) != 0 && params != null) {
                // read params.isMessageVisible
                paramsModelIsMessageVisible = params.isMessageVisible();
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                // read params.loading
                if (params != null) {
                    paramsLoading = params.getLoading();
                }
                // This is the same re-registration as slot 1, applied to the loading LiveData in
                // slot 2.
                updateLiveDataRegistration(2, paramsLoading);
                // read params.loading.value
                if (paramsLoading != null) {
                    paramsLoadingGetValue = paramsLoading.getValue();
                }
                // A null LiveData or a null value unboxes to false, which hides the progress view.
                paramsModelIsLoading = ViewDataBinding.safeUnbox(paramsLoadingGetValue);
            }
        }

        if (((dirtyFlags & 0x100L) != 0) && (paramsModelSelectedListLiveDataValue != null)) {
            // read params.selectedListLiveData.value.isEmpty()
            paramsModelSelectedListLiveDataEmpty = paramsModelSelectedListLiveDataValue.isEmpty();
        }
        if ((dirtyFlags & 0x4aL) != 0 && paramsModelSelectedListLiveDataValueNotNull) {
            // the title shows only for a loaded, empty selection
            titleVisible = paramsModelSelectedListLiveDataEmpty;
        }

        if ((dirtyFlags & 0x4cL) != 0) {
            ViewUtils.setVisible(this.progressView, paramsModelIsLoading);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ProgressView.setThemeColors(this.progressView, liveDataValue);
            ViewBindingAdapter.setBackground(this.subtitleView, Converters.convertColorToDrawable(liveDataValueLabelBackgroundColor));
            this.subtitleView.setTextColor(liveDataValueLabelTextColor);
            BindingAdapters.bindFabTheme(this.fab, liveDataValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, paramsModelMessage);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ViewUtils.setVisible(this.subtitleView, paramsModelIsMessageVisible);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            ViewUtils.setVisible(this.titleView, titleVisible);
        }
    }
    }
