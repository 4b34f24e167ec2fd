/*
 * Binds a profile header layout to three variables: a LiveData of theme colors, a user model, and
 * a view model whose LiveData flags drive the search icon, avatar and logo. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose masks they hit. Each
 * observed object (five LiveData and the included binding) has a fixed local field id from 0 to 5,
 * which onFieldChange maps back to a dirty bit. The included header binding receives the user and
 * view model, shares the lifecycle owner, and is executed at the end of each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.nass.compose.SearchIconWithTooltipComposeView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

import util.ViewAdapters;
import app.homepage.AlpViewModel;
import app.binding.BindingAdapters;
import res.LayoutIds;
import res.ViewIds;
import app.livedata.BooleanLiveData;
import app.state.ThemeColors;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has eight binding slots. Slot 1, the ConstraintLayout, holds an include whose
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"action_button_with_badge_layout"},
            new int[] {6},
            new int[] {LayoutIds.action_button_with_badge_layout});
        sViewsWithIds = new SparseIntArray();
        // The toolbar actions view has no binding tag, so it is found by its id and stored in slot
        // 7.
        sViewsWithIds.put(ViewIds.toolbar_actions, 7);
    }

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are reserved, matching ids 0 to 5 in onFieldChange. Each slot index
        // here must agree with the static tables above.
        super(bindingComponent, root, 6
            , (UserHeaderBinding) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (SearchIconWithTooltipComposeView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (NowImageView) bindings[5]
            , (ThemedToolbar) bindings[0]
            , (TextView) bindings[2]
            );
        // Makes this the containing binding, so rebind requests from the included binding are
        // routed up here and it runs through executeBindingsOn.
        setContainedBinding(this.includedView);
        // The layout's binding tags have done their job once mapBindings has found the views, so
        // they are cleared on each view this binding sets.
        this.rootLayout.setTag(null);
        this.searchIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.logoImage.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view. invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough because every mask tested in executeBindings includes it.
                // The one exception is the 0x400 vision check, and that bit is set during the same
                // pass when search is enabled.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        includedView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding runs
        // it through executeBindingsOn.
        if (includedView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 177, 188 and 191 route to setData, setUser and setViewModel. The casts are unguarded, so
     * an object of the wrong class throws ClassCastException. Any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (188 == variableId) {
            setUser((UserModel) variable);
        }
        else if (191 == variableId) {
            setViewModel((AlpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Registering the new LiveData under field 0 first lets later theme changes reach
        // onChangeDataTheme. Bit 0x1 then marks the theme views dirty, and the same id 177 is
        // announced to property listeners before the rebind request.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserModel User) {
        // The user is not registered for observation here. Bit 0x40 re-runs the included user
        // binding and the logo image binding.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AlpViewModel ViewModel) {
        // The view model's LiveData are not observed here. Bit 0x80 makes executeBindings fetch
        // and re-register them under fields 1, 3 and 5, plus field 4 when search is enabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its own LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each object was registered under. fieldId 0 is the whole-object
        // change, which each handler turns into one dirty bit and answers with true so that a
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTheme((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelProfilePageEnabled((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeIncludedView((UserHeaderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSearchEnabled((BooleanLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelVision((BooleanLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelProfilePageIcon((BooleanLiveData) object, fieldId);
        }
        // An unknown slot returns false and leaves the flags untouched.
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored and returns false; the five handlers below follow the
     * same pattern.
     */
    private boolean onChangeDataTheme(LiveData<ThemeColors> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfilePageEnabled(LiveData<Boolean> ViewModelProfilePageEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the included binding, fieldId 0 means all of its properties changed; finer property ids
     * do not dirty this binding.
     */
    private boolean onChangeIncludedView(UserHeaderBinding IncludedView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchEnabled(BooleanLiveData ViewModelSearchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVision(BooleanLiveData ViewModelVision, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfilePageIcon(BooleanLiveData ViewModelProfilePageIcon, int fieldId) {
        if (fieldId == 0) {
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
        // Flags are copied and cleared in one locked step, so a setter or callback firing mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works on one consistent set of
        // variables.
        LiveData<ThemeColors> Data = mData;
        UserModel User = mUser;
        AlpViewModel ViewModel = mViewModel;
        ThemeColors dataThemeGetValue = null;
        int dataThemeGetScreenHeaderTextColor = 0;
        int dataThemeBackgroundColor = 0;
        float searchIconAlpha = 0.0f;
        LiveData<Boolean> ViewModelProfilePageEnabled = null;
        boolean viewModelProfilePageEnabledValue = false;
        LiveData ViewModelSearchEnabled = null;
        boolean viewModelSearchEnabledValue = false;
        LiveData ViewModelProfilePageIcon = null;
        boolean viewModelProfilePageIconValue = false;
        LiveData ViewModelVision = null;
        boolean viewModelVisionValue = false;
        boolean avatarImageVisible = false;

        // 0x141 covers a theme change, a user change and a full pass. The theme value is read in
        // the user case too because bindUserImage below needs it.
        if ((dirtyFlags & 0x141L) != 0) {
                if (Data != null) {
                    dataThemeGetValue = Data.getValue();
                }
                if ((dirtyFlags & 0x101L) != 0) {
                        // A null theme LiveData or a null value leaves both colors at 0, and the
                        // header views then receive 0.
                        if (dataThemeGetValue != null) {
                            dataThemeGetScreenHeaderTextColor = dataThemeGetValue.getScreenHeaderTextColor();
                            dataThemeBackgroundColor = dataThemeGetValue.getScreenHeaderBackgroundColor();
                        }
                }
        }
        // 0x1ba is the union of the view model masks below, so none of them runs when only the
        // theme or the user changed.
        if ((dirtyFlags & 0x1baL) != 0) {

                if ((dirtyFlags & 0x182L) != 0) {

                        if (ViewModel != null) {
                            // With a null view model the LiveData stays null. Registering null
                            // drops any earlier observer on field 1, and safeUnbox turns the
                            // missing value into false.
                            ViewModelProfilePageEnabled = ViewModel.getOfflineStatusLiveData();
                        }
                        updateLiveDataRegistration(1, ViewModelProfilePageEnabled);
                        viewModelProfilePageEnabledValue = ViewDataBinding.safeUnbox(ViewModelProfilePageEnabled != null ? ViewModelProfilePageEnabled.getValue() : null);
                        if ((dirtyFlags & 0x182L) != 0) {
                            if (viewModelProfilePageEnabledValue) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        // Example: offline status true gives alpha 0.3 and dims the search icon;
                        // false or no value gives 1.0.
                        searchIconAlpha = viewModelProfilePageEnabledValue ? 0.3f : 1.0f;
                }
                // 0x198 includes the vision bit 0x10, so a vision change also re-reads search
                // enabled. That read is what sets 0x400 and lets the vision block run.
                if ((dirtyFlags & 0x198L) != 0) {

                        if (ViewModel != null) {
                            ViewModelSearchEnabled = ViewModel.getGlobalSearchEnabled();
                        }
                        updateLiveDataRegistration(3, ViewModelSearchEnabled);
                        viewModelSearchEnabledValue = ViewDataBinding.safeUnbox(ViewModelSearchEnabled != null ? (Boolean) ViewModelSearchEnabled.getValue() : null);
                        if ((dirtyFlags & 0x198L) != 0) {
                            if (viewModelSearchEnabledValue) {
                                    // 0x400 is set only in the local copy of the flags, and only
                                    // when search is enabled.
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (ViewModel != null) {
                            // User icon visibility comes from field 5 and later shows or hides the
                            // logo image.
                            ViewModelProfilePageIcon = ViewModel.getUserIconVisible();
                        }
                        updateLiveDataRegistration(5, ViewModelProfilePageIcon);
                        viewModelProfilePageIconValue = ViewDataBinding.safeUnbox(ViewModelProfilePageIcon != null ? (Boolean) ViewModelProfilePageIcon.getValue() : null);
                }
        }
        // the vision flag is only read while search is enabled
        if ((dirtyFlags & 0x400L) != 0) {

                if (ViewModel != null) {
                    ViewModelVision = ViewModel.getVisionApiEnabled();
                }
                // Field 4 is re-registered only on passes where search is enabled.
                updateLiveDataRegistration(4, ViewModelVision);
                viewModelVisionValue = ViewDataBinding.safeUnbox(ViewModelVision != null ? (Boolean) ViewModelVision.getValue() : null);
        }
        if ((dirtyFlags & 0x198L) != 0) {
                // Example: search true and vision true shows the avatar; search true and vision
                // false hides it; search false hides it without reading vision.
                avatarImageVisible = viewModelSearchEnabledValue ? viewModelVisionValue : false;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The included header gets the user on a user change or full pass, and gets the view
            // model as its user state on a view model change.
            this.includedView.setUser(User);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.includedView.setUserState(ViewModel);
        }
        // setAlpha runs only on build SDK 11 or later, and only when offline status, view model or
        // a full pass is dirty.
        if ((dirtyFlags & 0x182L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.searchIcon.setAlpha(searchIconAlpha);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The search icon's visibility follows search enabled and is re-run on a search, view
            // model or full pass.
            ViewAdapters.setVisible(this.searchIcon, viewModelSearchEnabledValue);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The avatar tint uses the header text color and applies only on API 21 and above. The
            // toolbar background, title color and title text color are set on every theme pass.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.avatarImage.setImageTintList(Converters.convertColorToColorStateList(dataThemeGetScreenHeaderTextColor));
            }
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(dataThemeBackgroundColor));
            this.toolbar.setTitleTextColor(dataThemeGetScreenHeaderTextColor);
            this.titleText.setTextColor(dataThemeGetScreenHeaderTextColor);
        }
        if ((dirtyFlags & 0x198L) != 0) {
            ViewAdapters.setVisible(this.avatarImage, avatarImageVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The logo is shown or hidden by the user icon flag, and its image is rebound from the
            // user and current theme whenever either changes.
            ViewAdapters.setVisible(this.logoImage, viewModelProfilePageIconValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdapters.bindUserImage(this.logoImage, User, dataThemeGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The heading flag is constant, so it is set only when everything is invalidated.
            ViewAdapters.setHeading(this.titleText, true);
        }
        // Running the included binding last means it sees the user and state set above in the same
        // pass.
        executeBindingsOn(includedView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel offline status
        flag 2 (0x4L): includedView
        flag 3 (0x8L): viewModel search enabled
        flag 4 (0x10L): viewModel vision enabled
        flag 5 (0x20L): viewModel user icon visible
        flag 6 (0x40L): user
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): search enabled false
        flag 10 (0x400L): search enabled true
        flag 11 (0x800L): offline status false
        flag 12 (0x1000L): offline status true
    flag mapping end*/
}
