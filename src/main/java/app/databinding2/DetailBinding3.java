/*
 * Binds the parameter list screen to a LiveData of ThemeColors and a ListParamViewModel, plus the
 * view model's filterActive flag, which is observed only once multiselect is found true. Setters
 * and change callbacks set bits in mDirtyFlags. executeBindings takes and clears them, then
 * restyles the toolbar, check box and submit button and sets the empty text's message and
 * visibility. It shows the select-all check box only when multiselect is on and no filter is
 * active.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import res.Ids;
import app.state.ThemeColors;
import app.util.ViewUtils;
import app.counter.ListParamViewModel;

public class DetailBinding3 extends ParamsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 theme LiveData, 0x2 filterActive, 0x4 whole view model, 0x8 property 150, 0x10
     * property 149, 0x20 full rebind; 0x40 and 0x80 record multiselect off or on inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // These four views are found by id in slots 6 to 9 and keep their tags; slots 0 to 5 come
        // from binding tags, which the constructor clears.
        sViewsWithIds.put(Ids.params_content, 6);
        sViewsWithIds.put(Ids.params_divider, 7);
        sViewsWithIds.put(Ids.params_search, 8);
        sViewsWithIds.put(Ids.params_list, 9);
    }

    public DetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the theme LiveData, 1 for filterActive, 2 for the view
        // model.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView) bindings[8]
                , (android.widget.CheckBox) bindings[4]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.selectAllCheckBox.setTag(null);
        this.submitButton.setTag(null);
        this.toolbarTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every branch, because each mask in executeBindings either
                // includes it or is derived from one that does.
                mDirtyFlags = 0x20L;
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
            setThemeData((LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setParams((ListParamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeData(@Nullable LiveData<ThemeColors> themeData) {
        updateLiveDataRegistration(0, themeData);
        this.themeData = themeData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setParams(@Nullable ListParamViewModel params) {
        // Uses updateRegistration rather than the LiveData variant because the view model is
        // observed as an Observable; its property changes arrive in onChangeItem.
        updateRegistration(2, params);
        this.params = params;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFlagObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItem((ListParamViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData<ThemeColors> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 150 only changes the empty text's visibility (bit 0x8) and property 149 only its
     * message (bit 0x10); id 0 marks the whole model dirty.
     */
    private boolean onChangeItem(ListParamViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagObservable(androidx.databinding.ObservableBoolean ObjFlagObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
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
        LiveData<ThemeColors> themeData = this.themeData;
        ListParamViewModel params = this.params;
        ThemeColors themeData1 = null;
        int headerTextColor = 0;
        int checkBoxTextColor = 0;
        int toolbarColor = 0;
        int themeData1AccentColor = 0;

        // Theme colors are read only on a theme change or a full rebind; an unset theme leaves
        // every color 0 and passes null to bindFabTheme.
        if ((dirtyFlags & 0x21L) != 0) {
            if (themeData != null) {
                themeData1 = themeData.getValue();
            }
            if (themeData1 != null) {
                headerTextColor = themeData1.getScreenHeaderTextColor();
                checkBoxTextColor = themeData1.getPrimaryTextColor();
                toolbarColor = themeData1.getToolbarColor();
                themeData1AccentColor = themeData1.getAccentColor();
            }
        }

        boolean flagBoolean = false;
        String paramsMessage = null;
        boolean messageVisible = false;
        if ((dirtyFlags & 0x3eL) != 0) {
            // Multiselect is read as a plain field, so a change to it is seen only when the model
            // is set again, notifies id 0, or filterActive changes.
            if ((dirtyFlags & 0x26L) != 0) {
                if (params != null) {
                    flagBoolean = params.multiselect;
                }
                // 0x80: the observable flag is needed to decide the check box visibility
                if ((dirtyFlags & 0x26L) != 0) {
                    if (flagBoolean) {
                        // Example: multiselect true sets 0x80, which registers filterActive below;
                        // multiselect false sets 0x40 instead.
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // The message is recomputed for property 149, a whole-model change or a full rebind;
            // the empty text's visibility uses isSubmitEnabled for property 150 and the same two
            // cases.
            paramsMessage = (dirtyFlags & 0x34L) != 0 && params != null ? params.getMessage() : null;
            messageVisible = (dirtyFlags & 0x2cL) != 0 && params != null ? params.isSubmitEnabled() : false;
        }

        boolean checkBoxVisible;
        if ((dirtyFlags & 0x80L) != 0) {
            ObservableBoolean flagObservable = (params != null) ? params.filterActive : null;
            // Registering in slot 1 makes later filterActive changes set bit 0x2, which reruns the
            // multiselect branch and recomputes the check box.
            updateRegistration(1, flagObservable);
            checkBoxVisible = !(flagObservable != null ? flagObservable.get() : false);
        } else {
            checkBoxVisible = false;
        }
        // Forces the check box hidden when multiselect is off. Example: multiselect true with
        // filterActive false shows it; filterActive true hides it.
        if ((dirtyFlags & 0x26L) == 0 || !flagBoolean) {
            checkBoxVisible = false;
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            ViewUtils.setVisible(this.emptyText, messageVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, paramsMessage);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Button tint is applied only on API 21 and later.
                this.selectAllCheckBox.setButtonTintList(Converters.convertColorToColorStateList(themeData1AccentColor));
            }
            this.selectAllCheckBox.setTextColor(checkBoxTextColor);
            BindingAdapters.bindFabTheme(this.submitButton, themeData1);
            this.toolbarTitle.setTextColor(headerTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarColor));
            this.toolbar.setTitleTextColor(headerTextColor);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Visibility is written only when the multiselect inputs are dirty, so passes that
            // change only the theme leave it as it was.
            ViewUtils.setVisible(this.selectAllCheckBox, checkBoxVisible);
        }
    }
}
