/*
 * Binds a screen header to two inputs: a LiveData of theme colors and a SearchViewModel. The
 * header is made of a toolbar, a search field, three image buttons, a message banner and fragment
 * containers. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the colors and boolean LiveData
 * values, and writes only the view properties whose inputs changed. Theme colors drive
 * backgrounds, text and tints, while the view model's enabled, secondary-enabled and clear-button
 * flags decide whether the left and right buttons are visible.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;

import app.binding.BindingAdapters;
import app.globalsearch.SearchViewModel;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class ScreenHeaderBindingImpl2 extends AppShellBinding  {

    /**
     * No included layouts, so mapBindings relies only on binding tags and the ID table below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding tags are found by ID and stored at slots 7 to 11 of the bindings
        // array, after the tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 7);
        sViewsWithIds.put(ViewIds.contentLayout, 8);
        sViewsWithIds.put(ViewIds.secondaryContainer, 9);
        sViewsWithIds.put(ViewIds.tertiaryContainer, 10);
        sViewsWithIds.put(ViewIds.primaryContainer, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: state, 0x2: clear button visibility, 0x4: enabled state, 0x8: secondary enabled,
    // 0x10: view model, 0x20: invalidate all; higher bits record the branches taken while binding
    private long mDirtyFlags = -1L;
    /**
     * Binds the views of an inflated layout.
     *
     * @param bindingComponent the {@link DataBindingComponent} that supplies the binding adapters
     * @param view The root view of the inflated data binding layout.
     */
    public ScreenHeaderBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // 12 is the length of the bindings array: the tagged slots 0 to 6 plus the five ID slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12,
                sIncludes, sViewsWithIds));
    }
    private ScreenHeaderBindingImpl2(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 4 is the number of local observable fields, matching onFieldChange cases 0 to 3; each
        // array slot is cast to the view type the parent constructor expects, so a layout whose
        // view types differ fails here with ClassCastException.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[7]
                , (BannerMessageView) bindings[6]
                , (AppCompatImageButton) bindings[3]
                , (FragmentContainerView) bindings[11]
                , (FragmentContainerView) bindings[9]
                , (FragmentContainerView) bindings[10]
                , (AppCompatImageButton) bindings[4]
                , (AppCompatImageButton) bindings[5]
                , (EditText) bindings[2]
                , (ConstraintLayout) bindings[8]
                , (ThemedToolbar) bindings[1]
                );
        // Binding tags are only needed while mapping, so they are cleared once each view is held
        // in a field; rootLayout is assigned here because the parent has no field for it.
        this.bannerMessage.setTag(null);
        this.menuButton.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchField.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with the single bit 0x20, which every mask in
        // executeBindings includes, so the first pass binds everything.
        invalidateAll();
    }
    /**
     * Determines if there are any pending variable updates to be processed in the UI bindings.
     * @return true if the UI bindings have pending variable updates, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested by executeBindings (0x21, 0x3e, 0x36, 0x3a), so
                // this one bit forces every view property to be recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Handles a change on a {@link Bindable} variable.
     *
     * @param localFieldId The data binding variable index.
     * @param variable The observable variable instance that has changed.
     * @param bindingId The data binding variable identifier of the changed variable.
     * @return true if this change should be propagated to the entire layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is state, 1 clear-button
        // visibility, 2 enabled state, 3 secondary enabled; any other slot returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenState((LiveData<ThemeColors>) variable, bindingId);
            case 1 :
                return onChangeIsVisible((LiveData<Boolean>) variable, bindingId);
            case 2 :
                return onChangeIsLoading((LiveData<Boolean>) variable, bindingId);
            case 3 :
                return onChangeIsEmpty((LiveData<Boolean>) variable, bindingId);
        }
        return false;
    }
    private boolean onChangeScreenState(LiveData<ThemeColors> Object, int fieldId) {
        // LiveData observers report changes with fieldId 0, so a new theme value sets bit 0x1;
        // other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in both the 0x36 and 0x3a masks because both button visibilities depend on the
     * clear-button value.
     */
    private boolean onChangeIsVisible(LiveData<Boolean> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls only in the 0x36 mask, so an enabled-state change recomputes just the left
     * button.
     */
    private boolean onChangeIsLoading(LiveData<Boolean> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only in the 0x3a mask, so a secondary-enabled change recomputes just the right
     * button.
     */
    private boolean onChangeIsEmpty(LiveData<Boolean> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the variable value
     * @param variableId variable id, BR.aVariable
     * @param variable variable value
     * @return true if the variable is set, false if id was not validated.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 and 191 are the variable ids for state and viewModel. A value of the wrong type
        // throws ClassCastException at the cast, and any other id changes nothing and returns
        // false.
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> State) {
        // Registering slot 0 makes later value changes of this LiveData arrive in onFieldChange
        // case 0; passing null drops the previous registration.
        updateLiveDataRegistration(0, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged only informs outside property observers of id 177; the rebind
        // itself is scheduled by requestRebind.
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // No LiveData is registered here: the view model's LiveData fields are registered in
        // executeBindings, because bit 0x10 is part of both the 0x36 and 0x3a masks.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = this.state;
        SearchViewModel viewModel = this.viewModel;
        // Fallbacks when state, its value or the view model is null: every color stays 0 and every
        // flag stays false.
        int stateSearchBackgroundColor = 0;
        int stateValueBrandColor = 0;
        int stateScreenHeaderTextColor = 0;
        ThemeColors stateValue = null;
        boolean viewModelEnabledStateGetValue = false;
        LiveData<Boolean> viewModelClearButtonVisible = null;
        boolean database = false;
        boolean dataBaseValue = false;
        int stateRootBackgroundColor = 0;
        int stateToolbarBackgroundColor = 0;
        boolean viewModelClearButtonVisibleGetValue = false;
        boolean viewModelSecondaryEnabledValue = false;
        boolean showInput = false;
        LiveData<Boolean> viewModelEnabledState1 = null;
        LiveData<Boolean> viewModelSecondaryEnabled1 = null;

        // Colors are read only when the state bit or the invalidate bit is set. With a null
        // LiveData or a null value, all five colors stay 0, and convertColorToDrawable turns 0
        // into a transparent background.
        if ((dirtyFlags & 0x21L) != 0) {

                if (state != null) {
                    // read state.getValue()
                    stateValue = state.getValue();
                }

                if (stateValue != null) {
                    // read state.Value.getSearchBackgroundColor()
                    stateSearchBackgroundColor = stateValue.getSearchBackgroundColor();
                    // read state.Value.getBrandColor()
                    stateValueBrandColor = stateValue.getBrandColor();
                    // read state.Value.getScreenHeaderTextColor()
                    stateScreenHeaderTextColor = stateValue.getScreenHeaderTextColor();
                    // read state.Value.getBackgroundColor()
                    stateRootBackgroundColor = stateValue.getBackgroundColor();
                    // read state.Value.getToolbarBackgroundColor()
                    stateToolbarBackgroundColor = stateValue.getToolbarBackgroundColor();
                }
        }
        // 0x3e covers every input bit except state: clear button, enabled, secondary, view model
        // and invalidate.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x36 is clear button, enabled, view model and invalidate; the clear-button bit is
            // included because showInput also needs enabledState's value, so it is read again.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEnabledState()
                        viewModelEnabledState1 = viewModel.getEnabledState();
                    }
                    // Registering slot 2 on each pass moves the observer to the current view
                    // model's LiveData; a null view model unregisters it.
                    updateLiveDataRegistration(2, viewModelEnabledState1);

                    // safeUnbox turns a null Boolean into false, so an unset value counts as
                    // disabled.
                    if (viewModelEnabledState1 != null) {
                        // read viewModel.enabledState.getValue()
                        viewModelEnabledStateGetValue = ViewDataBinding.safeUnbox(viewModelEnabledState1.getValue());
                    }

                // The outcome is recorded in local bits, 0x200 for true and 0x100 for false; they
                // only decide below whether the clear-button value must be read.
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelEnabledStateGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Same pattern for the right button, with mask 0x3a (clear button, secondary, view
            // model, invalidate) and slot 3; bit 0x80 records true and 0x40 false.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondaryEnabled()
                        viewModelSecondaryEnabled1 = viewModel.getSecondaryEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelSecondaryEnabled1);

                    if (viewModelSecondaryEnabled1 != null) {
                        // read viewModel.secondaryEnabled.getValue()
                        viewModelSecondaryEnabledValue = ViewDataBinding.safeUnbox(viewModelSecondaryEnabled1.getValue());
                    }

                if((dirtyFlags & 0x3aL) != 0) {
                    if(viewModelSecondaryEnabledValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // 0x280 means enabled or secondary was true. Only then is the clear-button LiveData read
        // and registered in slot 1, since with both false each visibility is false regardless of
        // it.
        if ((dirtyFlags & 0x280L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getClearButtonVisible()
                    viewModelClearButtonVisible = viewModel.getClearButtonVisible();
                }
                updateLiveDataRegistration(1, viewModelClearButtonVisible);

                if (viewModelClearButtonVisible != null) {
                    // read viewModel.clearButtonVisible.getValue()
                    viewModelClearButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelClearButtonVisible.getValue());
                }

                // read !viewModel.clearButtonVisible.getValue()
                database = !viewModelClearButtonVisibleGetValue;
        }

        // Right button: secondary ? !clearVisible : false. Example: secondary true with the clear
        // button visible gives database false, so the right button is hidden.
        if((dirtyFlags & 0x3aL) != 0) {

                // read viewModel.secondaryEnabled.getValue() ? !viewModel.clearButtonVisible.getValue() : false
                dataBaseValue = viewModelSecondaryEnabledValue ? database : false;
        }
        // Left button: enabled ? !clearVisible : false. Example: enabled true with the clear
        // button not visible gives database true, so showInput is true and the left button shows;
        // enabled false gives false without reading the clear button.
        if((dirtyFlags & 0x36L) != 0) {

                // read viewModel.enabledState.getValue() ? !viewModel.clearButtonVisible.getValue() : false
                showInput = viewModelEnabledStateGetValue ? database : false;
        }
        // Brand color goes to the banner, background color to the root, header text color to the
        // search text, hint and cursor, and toolbar color to the toolbar.
        if ((dirtyFlags & 0x21L) != 0) {

            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(stateValueBrandColor));
            BindingAdapters.bindBannerTheme(this.bannerMessage, stateValue);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(stateRootBackgroundColor));
            this.searchField.setTextColor(stateScreenHeaderTextColor);
            this.searchField.setHintTextColor(stateScreenHeaderTextColor);
            ViewUtils.applyCursorTheme(this.searchField, stateValue);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(stateToolbarBackgroundColor));
            // Tint lists need API 21; on older builds the three buttons and the search field keep
            // their existing tints.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.menuButton.setImageTintList(Converters.convertColorToColorStateList(stateScreenHeaderTextColor));
                this.leftButton.setImageTintList(Converters.convertColorToColorStateList(stateScreenHeaderTextColor));
                this.rightButton.setImageTintList(Converters.convertColorToColorStateList(stateScreenHeaderTextColor));
                this.searchField.setBackgroundTintList(Converters.convertColorToColorStateList(stateSearchBackgroundColor));

            }
        }
        // Visibility is written only when one of its inputs changed, so a theme-only change leaves
        // the buttons untouched.
        if ((dirtyFlags & 0x36L) != 0) {

            ViewUtils.setVisible(this.leftButton, showInput);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            ViewUtils.setVisible(this.rightButton, dataBaseValue);
        }
    }
}
