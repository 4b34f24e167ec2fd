/*
 * Binds an input card layout to three sources: theme colors from a LiveData, an enabled flag from
 * a LiveData<Boolean>, and an Input paired with a ParameterView. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views that depend on them, reading current values from the two observed LiveData
 * objects. Clicks on the label come back through onItemClick, which hands the current input to the
 * model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import app.ui.listeners.ClickListener;
import res.Ids;
import app.state.ThemeColors;

public class CardItemBinding2 extends InputCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the card container id to slot 9 of the bindings array; the other nine slots are filled
     * from binding tags in the layout, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 theme LiveData, 0x2 enabled LiveData, 0x4 input, 0x8 model, 0x10 full rebind; 0x20
     * and 0x40 are set only inside executeBindings. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback463;

    static {
        sViewsWithIds.put(Ids.card_container, 9);
    }

    public CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
                );
        this.cardView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.closeIcon.setTag(null);
        this.content.setTag(null);
        this.label.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback463 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough, because every mask in executeBindings except
                // 0x60 includes it, and 0x60 is derived from one that does.
                mDirtyFlags = 0x10L;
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
        // Any variable id not listed returns false, so the caller knows this layout has no such
        // variable and nothing was stored.
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (56 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (1 == variableId) {
            setModel((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> state) {
        // Registers the LiveData in slot 0 so its value changes reach onFieldChange; passing null
        // or a new object drops the previous registration.
        updateLiveDataRegistration(0, state);
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> enabled) {
        updateLiveDataRegistration(1, enabled);
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input) {
        // Input and model are not observed: only calling these setters again marks them dirty,
        // their bits 0x4 and 0x8 feed no view update in executeBindings, and onItemClick reads
        // whatever is stored at click time.
        this.input = input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ParameterView model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; any slot other than 0 or 1
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLiveData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLiveData(LiveData<ThemeColors> DataLiveData, int fieldId) {
        // A LiveData value change is reported with field id 0, so any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a setter that runs during the update
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = this.state;
        LiveData<Boolean> enabled = this.enabled;
        int cardBackgroundColor = 0;
        ThemeColors state1 = null;
        int dividerColor = 0;
        int iconTintColor = 0;
        int state1PrimaryTextColor = 0;
        int state1AccentColor = 0;
        int titleColor = 0;

        // Theme colors are read only when the theme LiveData changed or a full rebind is pending;
        // with no LiveData or a null value every color stays 0.
        if ((dirtyFlags & 0x11L) != 0) {
            if (state != null) {
                state1 = state.getValue();
            }
            if (state1 != null) {
                dividerColor = state1.getDividerColor();
                iconTintColor = state1.getIconTintColor();
                state1PrimaryTextColor = state1.getPrimaryTextColor();
                state1AccentColor = state1.getAccentColor();
                titleColor = state1.getTitleTextColor();
            }
        }

        boolean enabledGetValue = false;
        if ((dirtyFlags & 0x13L) != 0) {
            // safeUnbox turns a null LiveData or a null value into false, so an unset enabled flag
            // selects the disabled card color.
            enabledGetValue = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            // 0x40: enabled card color is needed, 0x20: disabled card color is needed
            if ((dirtyFlags & 0x13L) != 0) {
                // Only one of the two card colors is fetched. Example: only enabled changed, so
                // flags are 0x2 and the value is true; 0x40 is added, the theme value is read in
                // the next step even though the 0x11 branch skipped it, and the card gets
                // getEnabledCardBackgroundColor.
                if (enabledGetValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        int disabledCardColor = 0;
        int enabledCardColor = 0;
        if ((dirtyFlags & 0x60L) != 0) {
            if (state != null) {
                // Re-read here because state1 is still null when only the enabled bit is dirty.
                state1 = state.getValue();
            }
            disabledCardColor = (dirtyFlags & 0x20L) != 0 && state1 != null ? state1.getCardBackgroundColor() : 0;
            enabledCardColor = (dirtyFlags & 0x40L) != 0 && state1 != null ? state1.getEnabledCardBackgroundColor() : 0;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            cardBackgroundColor = enabledGetValue ? enabledCardColor : disabledCardColor;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.title.setTextColor(titleColor);
            this.subtitle.setTextColor(state1PrimaryTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.label.setTextColor(state1AccentColor);
            this.caption.setTextColor(state1AccentColor);
            // Image tint lists are applied only on API 21 and later.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
                this.closeIcon.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.label.setOnClickListener(mCallback463);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg) {
        Input input = this.input;
        ParameterView model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // A null model makes the click do nothing; input may be null and is passed on as stored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.showInputElement(input);
        }
    }
}
