/*
 * Binds a signature form field to an input description, a loading flag held in LiveData and theme
 * colors. Setters and LiveData change callbacks set bits in a shared dirty mask under the object's
 * lock and schedule a rebind. executeBindings takes and clears the mask, adds derived bits for the
 * loading and mandatory cases, then updates only the views whose inputs changed. The bits are 0x1
 * loading state, 0x2 colors, 0x4 input and 0x8 full refresh. The input fills the title, hint,
 * mandatory marker and label, while the loading flag picks which colors tint the icon and paint
 * the root.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import res.ViewIds;
import app.state.ThemeColors;
import app.ui.StringIds;
import app.util.ViewUtils;

public class FormFieldBinding extends SignatureInputBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Four views without binding expressions are located by id into slots 8 to 11, after the
        // eight tagged views in slots 0 to 7.
        sparseIntArray.put(ViewIds.fieldLayout, 8);
        sparseIntArray.put(ViewIds.signatureContainer, 9);
        sparseIntArray.put(ViewIds.signatureView, 10);
        sparseIntArray.put(ViewIds.signatureImage, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout6;
    private long dirtyFlags = -1L;

    public FormFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                includedLayouts, sparseIntArray));
    }
    private FormFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used by the loading-state
        // LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[11]
                , (SignatureView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[8]
                );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.hintView.setTag(null);
        this.divider.setTag(null);
        this.clearIcon.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to every mask tested in executeBindings (0xa, 0xb and 0xc), so this
                // one bit forces a full bind.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 sets the colors, 66 the loading state and 56 the input. Unknown ids return false,
        // and a value of the wrong type fails the cast.
        if (177 == variableId) {
            setModel((ThemeColors) variable);
        }
        else if (66 == variableId) {
            setLoadingState((LiveData<Boolean>) variable);
        }
        else if (56 == variableId) {
            setInput((Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> LoadingState) {
        // Registering in slot 0 replaces any LiveData observed earlier, so later value changes
        // arrive through onFieldChange with local field id 0.
        updateLiveDataRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input input) {
        this.mInput = input;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ThemeColors model) {
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so every other id reports that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<Boolean> data, int fieldId) {
        switch (fieldId) {
            // Returning true tells the base class the binding is dirty. It sets the same bit as
            // setLoadingState, so the loading-dependent colors are recomputed.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping the mask under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeColors model = this.mModel;
        LiveData<Boolean> loadingState = this.mLoadingState;
        Input input = this.mInput;
        int dividerColor;
        int textColor;
        int clearIconTint;
        // Mask 0xa fires on a color change or a full refresh; null colors leave all three values
        // at 0.
        if ((dirtyFlags & 0xaL) != 0L && model != null) {
            dividerColor = model.getDividerColor();
            textColor = model.getTextColor();
            clearIconTint = model.getIconTintColor();
        }
        else {
            dividerColor = 0;
            textColor = 0;
            clearIconTint = 0;
        }
        boolean isNullLoading;
        if ((dirtyFlags & 0xbL) != 0L) {
            // read loadingState.getValue()
            isNullLoading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            if((dirtyFlags & 0xbL) != 0L) {
                // the loading state decides which theme colors are read below
                if(isNullLoading) {
                        // 0x280 marks the loading case (bits 0x80 and 0x200) and 0x140 the idle
                        // case (bits 0x40 and 0x100), so the block below reads only the colors
                        // that case needs.
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
        }
        else {
            isNullLoading = false;
        }
        String inputPlaceholder;
        boolean inputCategoryBoolean;
        String inputCategory;
        String inputLabel;
        boolean mandatory;
        // Mask 0xc fires on an input change or a full refresh; a null input gives null texts and
        // counts as not mandatory.
        if ((dirtyFlags & 0xcL) != 0L) {
            if (input != null) {
                // read input.getCategory()
                inputCategory = input.getCategory();
                // read input.getLabel()
                inputLabel = input.getLabel();
                // read input.getMandatory()
                mandatory = input.getMandatory();
                // read input.getPlaceholder()
                inputPlaceholder = input.getPlaceholder();
            }
            else {
                inputPlaceholder = null;
                inputCategory = null;
                inputLabel = null;
                mandatory = false;
            }
            if((dirtyFlags & 0xcL) != 0L) {
                if(mandatory) {
                        // 0x20 marks a mandatory input, and only that bit enables the formatted
                        // label below; 0x10 marks the optional case.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read !TextUtils.isEmpty(input.getCategory())
            inputCategoryBoolean = !TextUtils.isEmpty(inputCategory);
        }
        else {
            inputPlaceholder = null;
            inputCategory = null;
            inputLabel = null;
            inputCategoryBoolean = false;
            mandatory = false;
        }
        int iconTintColor;
        int rootBackgroundColor;
        // 0x3c0 covers all four derived loading bits, so this block runs whenever the loading
        // state was evaluated.
        if ((dirtyFlags & 0x3c0L) != 0L) {
            if ((dirtyFlags & 0x280L) != 0L && model != null) {
                iconTintColor = model.getAccentColor();
            }
            else {
                iconTintColor = 0;
            }
            // The background color is read only in the idle case. textColor is reread there too,
            // so it is set even when only the loading state changed.
            rootBackgroundColor = (dirtyFlags & 0x40L) != 0L && model != null ? model.getBackgroundColor() : 0;
            if ((dirtyFlags & 0x100L) != 0L && model != null) {
                textColor = model.getTextColor();
            }
        }
        else {
            iconTintColor = 0;
            rootBackgroundColor = 0;
        }
        // Example: a mandatory input labelled X yields the mandatory format string applied to X;
        // an optional input skips the format and leaves this null.
        String stringFormatInputLabelmandatoryStringLabel = (dirtyFlags & 0x20L) != 0L ? String.format(errorView.getResources().getString(StringIds.mandatoryLabelFormat), inputLabel) : null;
        // The error view announces the formatted label for mandatory inputs and the plain label
        // otherwise.
        String contentDescription = (dirtyFlags & 0xcL) != 0L ? mandatory ? stringFormatInputLabelmandatoryStringLabel : inputLabel : null;
        // Example: while loading, the icon tint and the root background both take the accent
        // color. When idle, the root takes the background color and the icon takes the text color.
        if ((dirtyFlags & 0xbL) != 0L) {
            if (isNullLoading) {
                rootBackgroundColor = iconTintColor;
            }
            if (!isNullLoading) {
                iconTintColor = textColor;
            }
        }
        else {
            iconTintColor = 0;
            rootBackgroundColor = 0;
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, inputCategory);
            ViewUtils.setVisible(this.titleView, inputCategoryBoolean);
            this.hintView.setHint(inputPlaceholder);
            ViewUtils.setVisible(this.imageView, mandatory);
            TextViewBindingAdapter.setText(this.errorView, inputLabel);

            if (getBuildSdkInt() >= 4) {
                this.errorView.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // Image tint lists need API level 21, so older devices keep the icon's default tint.
            if (getBuildSdkInt() >= 21){
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
            ViewBindingAdapter.setBackground(this.rootLayout6, Converters.convertColorToDrawable(rootBackgroundColor));
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.hintView.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            // The clear icon gets the theme through the app's own adapter as well as the explicit
            // tint set below.
            BindingAdapters.bindImageTheme(this.clearIcon, model);
            this.errorView.setTextColor(textColor);
            if (getBuildSdkInt() >= 21){
                this.clearIcon.setImageTintList(Converters.convertColorToColorStateList(clearIconTint));
            }
        }
    }
}
