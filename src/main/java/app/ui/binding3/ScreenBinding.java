/*
 * Keeps a two-field form screen in step with its view model and a theme colours LiveData, in both
 * directions. The theme colours repaint the text, icons, separators, background, toolbar, progress
 * view and action button. Two MutableLiveData strings feed the two edit fields, and a Boolean
 * LiveData is passed to ViewUtils.setVisible for leftContainer. Typing in either field writes back
 * through an InverseBindingListener, and the action button is enabled only when both strings are
 * non-empty and the Boolean is false. Setters and LiveData callbacks only record dirty bits and
 * request a rebind; executeBindings later copies and clears the bits under the lock and applies
 * the changes.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.ids.BR;
import app.ids.ScanQrViewModel;
import app.ids.StyleResIds;
import app.ids.ViewResIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

/**
 * Binds a form screen to a ScanQrViewModel ("state") and a LiveData<ThemeColors> ("data"). Each
 * change sets a bit in mDirtyFlags, and executeBindings refreshes only the views that depend on
 * the bits that are set.
 */
public class ScreenBinding extends FormBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewResIds.containerResId, 13);
        sViewsWithIds.put(ViewResIds.buttonResId, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 12 of the bindings array; in this class it is used only to receive theme colours in
     * executeBindings.
     */
    @NonNull
    private final ProgressView mboundView12;
    // listeners
    private InverseBindingListener titleChangeListener = new InverseBindingListener () {

        // Runs when inputField's text changes, through the watcher attached on the initial bind.
        // It copies the text into state.getOtpCode() and drops it without error when state or that
        // LiveData is null. setValue must run on the main thread, which holds because text
        // watchers fire there. If that LiveData is registered in slot 1, the write then reaches
        // onChangeTitle and marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of state.getOtpCode().getValue()
            //         is state.getOtpCode().setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // state
            ScanQrViewModel state = ScreenBinding.this.mState;
            // state.getOtpCode() != null
            boolean screenTitleLiveDataJavaLangObjectNull = false;
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state.getOtpCode()
            MutableLiveData<String> stateTitleLiveData = null;



            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {




                stateTitleLiveData = state.getOtpCode();

                screenTitleLiveDataJavaLangObjectNull = (stateTitleLiveData) != (null);
                if (screenTitleLiveDataJavaLangObjectNull) {




                    stateTitleLiveData.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Counterpart of titleChangeListener for secondaryInput, writing into state.getAccountName()
     * with the same null handling. A successful write comes back through slot 3 as bit 0x8.
     */
    private InverseBindingListener subtitleChangeListener = new InverseBindingListener () {

        @Override
        public void onChange() {
            // Inverse of state.getAccountName().getValue()
            //         is state.getAccountName().setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondaryInput);
            // localize variables for thread safety
            // state.getAccountName() != null
            boolean screenTextValueJavaLangObjectNull = false;
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            ScanQrViewModel screen = ScreenBinding.this.mState;
            // state.getAccountName()
            MutableLiveData<String> stateTextValue = null;



            stateJavaLangObjectNull = (screen) != (null);
            if (stateJavaLangObjectNull) {




                stateTextValue = screen.getAccountName();

                screenTextValueJavaLangObjectNull = (stateTextValue) != (null);
                if (screenTextValueJavaLangObjectNull) {




                    stateTextValue.setValue((callbackArg_0));
                }
            }
        }
    };
    /* dirty flags:
        0x1L: data
        0x2L: state.getOtpCode()
        0x4L: state.getRegisteringState()
        0x8L: state.getAccountName()
        0x10L: state
        0x20L: initial binding
        0x40L / 0x80L: subtitle empty / not empty
        0x100L / 0x200L: subtitle and title not both filled / both filled
    */
    private long mDirtyFlags = -1L;

    public ScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 15 views under root. The returned array's indices are the slot
        // numbers cast below, so the arguments to the super constructor must match those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, the ids shared by updateLiveDataRegistration and
        // onFieldChange: 0 for data, 1 for getOtpCode, 2 for getRegisteringState and 3 for
        // getAccountName.
        super(bindingComponent, root, 4
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (EditText) bindings[8]
            , (Barrier) bindings[14]
            , (View) bindings[5]
            , (View) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (MaterialButton) bindings[10]
            , (ThemedToolbar) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (EditText) bindings[4]
            );
        // The tags that served to locate these views are cleared once the views are mapped, so
        // later tag reads on them return null.
        this.titleText.setTag(null);
        this.iconStart.setTag(null);
        this.inputField.setTag(null);
        this.separatorTop.setTag(null);
        this.separatorBottom.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ProgressView) bindings[12];
        this.mboundView12.setTag(null);
        this.leftContainer.setTag(null);
        this.actionButton.setTag(null);
        this.toolbar.setTag(null);
        this.subtitleText.setTag(null);
        this.iconEnd.setTag(null);
        this.secondaryInput.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x20 alone passes every mask executeBindings
                // tests (0x21, 0x3e, 0x32, 0x34, 0x38 and 0x20). This one bit therefore forces
                // every view to refresh and reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and executeBindings use, so a flag
            // set on another thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than these two, so the caller knows the variable does not
        // belong to this layout. A matching id with an object of the wrong type throws
        // ClassCastException at the cast.
        if (BR.DEFAULT_LIMIT == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (BR.MAX_LIMIT == variableId) {
            setState((ScanQrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Moves observer slot 0 to the new LiveData so its later emissions reach
        // onChangeScreenData. With null, the old observation is dropped and nothing is observed.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.DEFAULT_LIMIT);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ScanQrViewModel State) {
        // Unlike setData, nothing is registered here; the state's three LiveData objects are
        // registered in executeBindings, so changes inside a new state are observed only after the
        // next bind. Bit 0x10 passes the masks 0x3e, 0x32, 0x34 and 0x38 but not 0x21, so every
        // state-driven view refreshes while theme colours are left alone.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.MAX_LIMIT);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // makes the base class schedule a rebind; an unknown slot returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenData(LiveData<ThemeColors> ScreenData, int fieldId) {
        // Only the field id BR.ZERO_VALUE marks the data bit; any other id returns false and
        // triggers no rebind. The same check guards the three handlers below.
        if (fieldId == BR.ZERO_VALUE) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 passes masks 0x3e and 0x32, so the next bind rewrites inputField and recomputes
     * whether the action button is enabled.
     */
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == BR.ZERO_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 passes masks 0x3e and 0x34, which refreshes the leftContainer visibility and the
     * button state.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR.ZERO_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 passes masks 0x3e and 0x38, which refreshes secondaryInput and the button state.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> Subtitle, int fieldId) {
        if (fieldId == BR.ZERO_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = mData;
        ScanQrViewModel state = this.mState;
        ThemeColors castArgData = null;
        int rootBackgroundColor = 0;
        int colorText = 0;
        int toolbarBackgroundColor = 0;
        int actionButtonTextColor = 0;
        int textPrimaryColor = 0;
        int separatorColor = 0;
        int iconTintColor = 0;
        int screenHeaderTextColor = 0;
        int actionButtonBackgroundColor = 0;
        MutableLiveData<String> title = null;
        String titleGetValue = null;
        MutableLiveData<Boolean> loadingValue = null;
        Boolean loadingGetValue = null;
        boolean loadingSafeUnbox = false;
        MutableLiveData<String> subtitle = null;
        String valSubtitleGetValue = null;
        boolean subtitleNotEmpty = false;
        boolean titleAndSubtitleNotEmpty = false;
        boolean notLoading = false;
        boolean actionButtonEnabled = false;
        // data
        if ((dirtyFlags & 0x21L) != 0) {

                // Runs on bit 0x1 or on the initial bind. If data or its value is null,
                // castArgData stays null and every colour below stays 0. The views then get colour
                // 0, and the cursor theme and ProgressView receive null.
                if (data != null) {
                    // read data.getValue()
                    castArgData = data.getValue();
                }


                if (castArgData != null) {
                    rootBackgroundColor = castArgData.getRootBackgroundColor();
                    colorText = castArgData.getInputTextColor();
                    toolbarBackgroundColor = castArgData.getToolbarBackgroundColor();
                    actionButtonTextColor = castArgData.getActionButtonTextColor();
                    textPrimaryColor = castArgData.getTextPrimaryColor();
                    separatorColor = castArgData.getSeparatorColor();
                    iconTintColor = castArgData.getIconTintColor();
                    screenHeaderTextColor = castArgData.getScreenHeaderTextColor();
                    actionButtonBackgroundColor = castArgData.getActionButtonBackgroundColor();
                }
        }
        // Any state bit or the initial bind enters this block. The account name is read whenever
        // the block is entered, because the button's enabled state depends on it even when only
        // the code or the loading flag changed.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                // read state.getOtpCode()
                if (state != null) {
                    title = state.getOtpCode();
                }

                // Re-pointing slot 1 on each pass makes a newly set state's LiveData observed and
                // releases the previous one; with a null state the slot is cleared.
                updateLiveDataRegistration(1, title);

                if (title != null) {
                    // read state.getOtpCode().getValue()
                    titleGetValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read state.getRegisteringState()
                if (state != null) {
                    loadingValue = state.getRegisteringState();
                }

                updateLiveDataRegistration(2, loadingValue);

                if (loadingValue != null) {
                    // read state.getRegisteringState().getValue()
                    loadingGetValue = loadingValue.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset registering
                // state counts as not loading.
                loadingSafeUnbox = ViewDataBinding.safeUnbox(loadingGetValue);
            }
            // read state.getAccountName()
            if (state != null) {
                subtitle = state.getAccountName();
            }

            updateLiveDataRegistration(3, subtitle);

            if (subtitle != null) {
                // read state.getAccountName().getValue()
                valSubtitleGetValue = subtitle.getValue();
            }
            subtitleNotEmpty = !TextUtils.isEmpty(valSubtitleGetValue);
        // 0x40 and 0x80 are set only on the local copy and never stored back, so they steer just
        // this pass. Exactly one of them is set whenever this block runs.
        if((dirtyFlags & 0x3eL) != 0) {
            if(subtitleNotEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        }
        // the title is only read when the subtitle is not empty
        if ((dirtyFlags & 0x80L) != 0) {
            // read state.getOtpCode()
            if (state != null) {
                // Reached when the account name is non-empty. The code is read again because 0x80
                // can be set on a pass where 0x32 was not, for example when only bit 0x8 changed.
                // Worked case: name "a" and code "" give false, so 0x100 is set and the loading
                // flag is not read below.
                title = state.getOtpCode();
            }

            updateLiveDataRegistration(1, title);

            if (title != null) {
                // read state.getOtpCode().getValue()
                titleGetValue = title.getValue();
            }
            titleAndSubtitleNotEmpty = !TextUtils.isEmpty(titleGetValue);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // If the account name is empty, the code's result is ignored and the combined flag is
            // false whatever the code holds.
            titleAndSubtitleNotEmpty = (subtitleNotEmpty) ? (titleAndSubtitleNotEmpty) : (false);
        if((dirtyFlags & 0x3eL) != 0) {
            if(titleAndSubtitleNotEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        }
        else {
            // With no state bit set, the combined flag is forced false, but the button is not
            // touched either, since its update uses the same mask.
            titleAndSubtitleNotEmpty = false;
        }
        // the loading state is only read when title and subtitle are both filled
        if ((dirtyFlags & 0x200L) != 0) {
            // read state.getRegisteringState()
            if (state != null) {
                // Reached only when both strings are non-empty. Worked case: only 0x2 set, name
                // "a", code "123". The 0x34 test fails, so the flag was not read above; 0x80 and
                // then 0x200 are set, and this read supplies notLoading.
                loadingValue = state.getRegisteringState();
            }

            updateLiveDataRegistration(2, loadingValue);

            if (loadingValue != null) {
                // read state.getRegisteringState().getValue()
                loadingGetValue = loadingValue.getValue();
            }
            loadingSafeUnbox = ViewDataBinding.safeUnbox(loadingGetValue);
            notLoading = !loadingSafeUnbox;
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // Worked case: name "a", code "123" and a null registering state give notLoading true
            // and an enabled button. A registering state of true, or either string empty, gives
            // false.
            actionButtonEnabled = (titleAndSubtitleNotEmpty) ? (notLoading) : (false);
        }
        // Content descriptions and text watchers are set up only on the initial bind; later passes
        // leave the listeners in place.
        if ((dirtyFlags & 0x20L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                titleText.setContentDescription(String.format(titleText.getResources().getString(StyleResIds.primaryStyleRes), titleText.getResources().getString(StyleResIds.secondaryStyleRes)));
                subtitleText.setContentDescription(String.format(subtitleText.getResources().getString(StyleResIds.primaryStyleRes), subtitleText.getResources().getString(StyleResIds.toolbarStyleRes)));
            }
            // Attaching the inverse listeners here is what lets typing reach titleChangeListener
            // and subtitleChangeListener. The three null arguments add no before, on or after text
            // callbacks.
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, titleChangeListener);
            ViewUtils.setAccessibilityHeader(toolbar, true);
            TextViewBindingAdapter.setTextWatcher(secondaryInput, null, null, null, subtitleChangeListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            titleText.setTextColor(textPrimaryColor);
            ViewUtils.tintImageView(iconStart, iconTintColor);
            inputField.setTextColor(colorText);
            // castArgData may be null here when no theme value is available;
            // ViewUtils.applyCursorTheme and ProgressView.setThemeColors receive that null as is.
            ViewUtils.applyCursorTheme(inputField, castArgData);
            ViewBindingAdapter.setBackground(separatorTop, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(separatorBottom, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ProgressView.setThemeColors(mboundView12, castArgData);
            actionButton.setTextColor(actionButtonTextColor);
            ViewBindingAdapter.setBackground(toolbar, Converters.convertColorToDrawable(toolbarBackgroundColor));
            toolbar.setTitleTextColor(screenHeaderTextColor);
            subtitleText.setTextColor(textPrimaryColor);
            ViewUtils.tintImageView(iconEnd, iconTintColor);
            secondaryInput.setTextColor(colorText);
            ViewUtils.applyCursorTheme(secondaryInput, castArgData);
        // setBackgroundTintList exists on View from API 21, so on older builds the button keeps
        // its own background tint.
        if (ViewDataBinding.getBuildSdkInt() >= 21) {
                actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(actionButtonBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // Writing back what the user just typed therefore does not reset the cursor or loop
            // through titleChangeListener.
            TextViewBindingAdapter.setText(inputField, titleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The container follows the unboxed registering state, so a null state or value is
            // passed as false.
            ViewUtils.setVisible(leftContainer, loadingSafeUnbox);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // Updated on any state bit, since either string or the loading flag can change the
            // result.
            actionButton.setEnabled(actionButtonEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Bit 0x8, bit 0x10 or the initial bind rewrites secondaryInput with the account name,
            // or with null text when state or its value is null.
            TextViewBindingAdapter.setText(secondaryInput, valSubtitleGetValue);
        }
    }
}
