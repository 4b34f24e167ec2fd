/*
 * Binds a user card to an AlpViewModel. setUserState stores the model and marks it dirty.
 * executeBindings then reads three observables from the model (a title ObservableField, a
 * badge-count ObservableField and a Boolean LiveData) and registers them as local fields 0 to 2.
 * Later changes to any of them call onFieldChange, which sets that field's bit and schedules
 * another pass. The Boolean flag controls the avatar's visibility, its accessibility importance
 * and the root's width, and the title becomes the avatar's content description. The count text is
 * visible only when the flag is true and the count is above 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.homepage.AlpViewModel;
import app.livedata.BooleanLiveData;
import util.ViewAdapters;

public class UserCardBinding extends UserHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 title, 0x2 badge count, 0x4 icon visibility, 0x10 userState, 0x20 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout at 0, the avatar at 1 and the count text at 2. No
        // views are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one for each observable that executeBindings reads from the
        // model.
        super(bindingComponent, root, 3
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.ui.views.IconView) bindings[1]
            );
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every executeBindings mask (0x31, 0x32, 0x34, 0x36, 0x37),
                // so a full invalidate recomputes every group.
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
        // Id 188 routes to setUser and id 191 to setUserState. Any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (188 == variableId) {
            setUser((com.zennetec.sdk.rest.models.general.UserModel) variable);
        }
        else if (191 == variableId) {
            setUserState((AlpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zennetec.sdk.rest.models.general.UserModel User) {
        // Stores the user without setting a dirty bit or requesting a rebind. executeBindings does
        // not read this value, so calling this setter alone changes no view.
        this.mUser = User;
    }
    @Override
    public void setUserState(@Nullable AlpViewModel UserState) {
        // Setting a new model marks 0x10, which every group mask contains. All three observables
        // are therefore re-read and re-registered against the new model.
        this.mUserState = UserState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 match the registration calls in executeBindings. Returning true
        // leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onStateChanged((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports a whole-value change as fieldId 0, which is the only id that
     * marks the title bit.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> userStateTitle, int fieldId) {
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
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> userStateBadgeCount, int fieldId) {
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
    /**
     * LiveData updates also arrive as fieldId 0, and they mark the visibility bit 0x4.
     */
    private boolean onStateChanged(BooleanLiveData userStateFontOrImageIconVisible, int fieldId) {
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
        // Flags are copied and cleared under the lock. The branch bits 0x40 and above, added
        // further down, live only in this local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlpViewModel userState = this.mUserState;
        ObservableField<String> userStateTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisible = false;
        String userStateTitleGet = null;
        ObservableField<Integer> userStateBadgeCount = null;
        Integer androidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCount = null;
        String javaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCount = null;
        LiveData userStateFontOrImageIconVisible = null;
        Boolean userStateFontOrImageIconVisibleGetValue = null;
        int userStateIsKickerVisibleViewVISIBLEViewGONETypeLinearLayoutLayoutParamsWRAP_CONTENT2 = 0;
        int userStateIsKickerVisibleViewVISIBLEViewINVISIBLETypeViewIMPORTANT_FOR_ACCESSIBILITY_YESViewIMPORTANT_FOR_ACCESSIBILITY_NO6 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCountTypeInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisibleAndroidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCountTypeInt0 = false;

        // 0x37 is the union of all group masks. Example: a title change alone gives 0x1, so only
        // the 0x31 group runs and only the content description is reapplied.
        if ((dirtyFlags & 0x37L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        if (userState != null) {
                            // read userState.title
                            userStateTitle = userState.getTitleField();
                        }
                        // Registering even a null field keeps local field 0 tied to the current
                        // model's title, so a later set() on it reaches onTitleChanged.
                        updateRegistration(0, userStateTitle);


                        if (userStateTitle != null) {
                            // read userState.title.get()
                            userStateTitleGet = userStateTitle.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (userState != null) {
                            // read userState.badgeCount
                            userStateBadgeCount = userState.getBadgeCount();
                        }
                        updateRegistration(1, userStateBadgeCount);


                        // A null field or null value unboxes to 0, which shows as "0"; a count of
                        // 12 shows as "12".
                        if (userStateBadgeCount != null) {
                            // read userState.badgeCount.get()
                            androidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCount = userStateBadgeCount.get();
                        }
                        // read String.valueOf(ViewDataBinding.safeUnbox(userState.badgeCount.get()))
                        javaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCount = java.lang.String.valueOf(ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCount));
                }
                if ((dirtyFlags & 0x36L) != 0) {
                        if (userState != null) {
                            // read userState.isKickerFontOrImageIconVisible
                            userStateFontOrImageIconVisible = userState.getFontOrImageIconVisible();
                        }
                        updateLiveDataRegistration(2, userStateFontOrImageIconVisible);


                        if (userStateFontOrImageIconVisible != null) {
                            // read userState.isKickerFontOrImageIconVisible.getValue()
                            userStateFontOrImageIconVisibleGetValue = (Boolean) userStateFontOrImageIconVisible.getValue();
                        }
                        // A null LiveData or a null value unboxes to false.
                        androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisible = ViewDataBinding.safeUnbox(userStateFontOrImageIconVisibleGetValue);
                    // Bit 0x80 records that the flag is true. That is the only case in which the
                    // count is compared with 0 below.
                    if((dirtyFlags & 0x36L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisible) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisible) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // Example: a true flag gives IMPORTANT_FOR_ACCESSIBILITY_YES and WRAP_CONTENT
                    // for the root's width; a false flag gives IMPORTANT_FOR_ACCESSIBILITY_NO and
                    // the literal 8.
                    if ((dirtyFlags & 0x34L) != 0) {

                        // read userState.isKickerFontOrImageIconVisible.getValue() ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        userStateIsKickerVisibleViewVISIBLEViewINVISIBLETypeViewIMPORTANT_FOR_ACCESSIBILITY_YESViewIMPORTANT_FOR_ACCESSIBILITY_NO6 = ((androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisible) ? (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES) : (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO));
                        // read userState.isKickerFontOrImageIconVisible.getValue() ? LinearLayout.LayoutParams.WRAP_CONTENT : 8
                        userStateIsKickerVisibleViewVISIBLEViewGONETypeLinearLayoutLayoutParamsWRAP_CONTENT2 = ((androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisible) ? (android.widget.LinearLayout.LayoutParams.WRAP_CONTENT) : (8));
                    }
                }
        }


        // Re-reads and re-registers the badge count here because a visibility change alone (0x4)
        // skips the 0x32 block above but can still set 0x80.
        if ((dirtyFlags & 0x80L) != 0) {

                if (userState != null) {
                    // read userState.badgeCount
                    userStateBadgeCount = userState.getBadgeCount();
                }
                updateRegistration(1, userStateBadgeCount);


                if (userStateBadgeCount != null) {
                    // read userState.badgeCount.get()
                    androidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCount = userStateBadgeCount.get();
                }
                // read ViewDataBinding.safeUnbox(userState.badgeCount.get()) > 0
                androidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCountTypeInt0 = (ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCount) > 0);
        }

        // Example: a true flag and a count of 3 give true. A false flag skips 0x80, so the
        // comparison stays false and the count text is hidden whatever the count.
        if ((dirtyFlags & 0x36L) != 0) {

                // read (ViewDataBinding.safeUnbox(userState.badgeCount.get()) > 0) && ViewDataBinding.safeUnbox(userState.isKickerFontOrImageIconVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisibleAndroidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCountTypeInt0 = ((androidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCountTypeInt0) && (androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisible));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // nameText shows the badge count as text, not a name.
            TextViewBindingAdapter.setText(this.nameText, javaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCount);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            ViewAdapters.setVisible(this.nameText, androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisibleAndroidxDatabindingViewDataBindingSafeUnboxUserStateBadgeCountTypeInt0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // A null title clears the avatar's content description.
                if (getBuildSdkInt() >= 4) {
                    this.avatarView.setContentDescription(userStateTitleGet);
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setImportantForAccessibility exists only from API 16, hence the guard.
            if (getBuildSdkInt() >= 16) {
                this.avatarView.setImportantForAccessibility(userStateIsKickerVisibleViewVISIBLEViewINVISIBLETypeViewIMPORTANT_FOR_ACCESSIBILITY_YESViewIMPORTANT_FOR_ACCESSIBILITY_NO6);
            }
            ViewAdapters.setVisible(this.avatarView, androidxDatabindingViewDataBindingSafeUnboxUserStateFontOrImageIconVisible);
            // bindCustomWidth receives the root ConstraintLayout and the width value chosen above
            // from the flag.
            BindingAdapters.bindCustomWidth(this.mboundView0, userStateIsKickerVisibleViewVISIBLEViewGONETypeLinearLayoutLayoutParamsWRAP_CONTENT2);
        }
    }
}
