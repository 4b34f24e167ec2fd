/*
 * Binds one parameter input row: a label, value text, a description view, icons and two included
 * child bindings. It is driven by an Input, a ParameterView model, a mandatory flag, a mandatory
 * LiveData and a ThemeColors LiveData. Setters and change callbacks set bits in mDirtyFlags (0x1
 * status, 0x2 and 0x8 the two child bindings, 0x4 mandatory LiveData, 0x10 mandatory, 0x20 input,
 * 0x40 model, 0x80 full invalidation). executeBindings reads only what those bits touch, adds
 * derived bits for the read-only state, writes the views, passes variables down to the children
 * and then runs the children's bindings. Tapping the row asks the model to show the current input.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import util.ViewAdapters;
import app.ui.listeners.ClickListener;
import app.parameter.inject.ParameterView;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;

public class ParameterInputBinding5 extends InputItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two layouts are included under the root (slot 0) and bound into slots 7 and 8 as the
        // child bindings; 10 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"item_input_action_icon", "item_input_action"}
            , new int[] {7, 8}
            , new int[] {LayoutIds.item_input_action_icon, LayoutIds.item_input_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.inputContainer, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ParameterInputDescriptionView inputDescription;
    // listeners
    private final View.OnClickListener clickListener;

    public ParameterInputBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, matching onFieldChange: 0 status, 1 the binding in slot
        // 8, 2 mandatoryLive, and 3 the binding in slot 7.
        super(bindingComponent, root, 4
            , (ImageInputBinding) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[6]
            , (FrameLayout) bindings[3]
            , (InputCardBinding) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Makes this binding the child's containing binding, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.headerBinding);
        this.rowLayout.setTag(null);
        this.iconView.setTag(null);
        this.iconFrame.setTag(null);
        setContainedBinding(this.inputFormContainer);
        this.actionIcon.setTag(null);
        this.labelView.setTag(null);
        this.inputDescription = (ParameterInputDescriptionView) bindings[4];
        this.inputDescription.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so the first pass rebinds the whole row.
        this.headerBinding.invalidateAll();
        this.inputFormContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either child has any, not only when this binding's own bits are
        // set.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (inputFormContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Five ids are accepted: 177 status, 66 mandatoryLive, 83 mandatory, 56 input and 1 model;
        // any other id returns false.
        if (177 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setMandatoryLive((LiveData<Boolean>) variable);
        }
        else if (83 == variableId) {
            setMandatory((Boolean) variable);
        }
        else if (56 == variableId) {
            setInput((Input) variable);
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so their LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setStatus(LiveData<ThemeColors> Status) {
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setMandatoryLive(LiveData<Boolean> MandatoryLive) {
        // mandatoryLive is observed as local field 2, while status is observed as field 0.
        updateLiveDataRegistration(2, MandatoryLive);
        this.mandatoryLive = MandatoryLive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setMandatory(Boolean Mandatory) {
        // Plain values (mandatory, input, model) are not observed; they refresh only through their
        // setters or invalidateAll.
        this.mandatory = Mandatory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setModel(ParameterView Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Fields 0 and 2 are LiveData value changes. Fields 1 and 3 are the child bindings, where
     * field id 0 marks a change that dirties 0x2 or 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onIconChanged((InputCardBinding) object, fieldId);
            case 2 :
                return onVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onActionChanged((ImageInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onActionChanged(ImageInputBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(InputCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(LiveData<Boolean> MandatoryLive, int fieldId) {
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
    private boolean onItemChanged(LiveData<ThemeColors> Status, int fieldId) {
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

    @Override
    public final void onItemClick(int sourceId, View view) {
        Input input = this.input;
        ParameterView model = this.model;
        if (model != null) {
            model.showInputElement(input);
        }
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock, so changes made during this pass set new bits and
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> status = this.status;
        LiveData<Boolean> mandatoryLive = this.mandatoryLive;
        Boolean mandatory = this.mandatory;
        Input input = this.input;
        ParameterView model = this.model;
        ThemeColors statusValue;
        int statusValueIconColor;
        int statusValueSelectedColor;
        int statusValueLabelColor;
        int statusValueHintColor;
        // The labeled block exits early only when a status value was read. Every other path falls
        // through and zeroes the four colors; for example, a null status LiveData gives label,
        // icon, selected and hint color 0.
        readStatus: {
            if ((dirtyFlags & 0x81L) != 0) {
                if (status != null) {
                    // read status.getValue()
                    statusValue = status.getValue();
                } else {
                    statusValue = null;
                }
                if (statusValue != null) {
                    statusValueIconColor = statusValue.getIconColor();
                    statusValueSelectedColor = statusValue.getSelectedColor();
                    statusValueLabelColor = statusValue.getLabelColor();
                    statusValueHintColor = statusValue.getHintColor();
                    break readStatus;
                }
            } else {
                statusValue = null;
            }
            statusValueLabelColor = 0;
            statusValueIconColor = 0;
            statusValueSelectedColor = 0;
            statusValueHintColor = 0;
        }
        if ((dirtyFlags & 0x84L) != 0 && mandatoryLive != null) {
            // read mandatoryLive.getValue()
            mandatoryLive.getValue();
        }
        long readOnlyDirtyFlags = dirtyFlags & 0xa1L;
        float defaultAlpha = 0.0f;
        boolean inputReadOnly;
        String descriptionRenderType;
        float rowLayoutAlpha;
        String inputLabel;
        boolean hasDescription;
        String description;
        boolean inputMandatory;
        // Mask 0xa1 covers status, input or invalidation. The input's label, attributes,
        // description and mandatory flag are read only for 0xa0, but its read-only flag is read
        // for any of the three because the text color depends on it and on status.
        if (readOnlyDirtyFlags != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                Attributes inputAttributes;
                if (input != null) {
                    inputLabel = input.getLabel();
                    inputAttributes = input.getAttributes();
                    description = input.getDescription();
                    inputMandatory = input.getMandatory();
                } else {
                    inputLabel = null;
                    inputAttributes = null;
                    description = null;
                    inputMandatory = false;
                }
                descriptionRenderType = inputAttributes != null ? inputAttributes.getDescriptionRenderType() : null;
                // A null or zero-length description counts as none and hides the icon frame below.
                hasDescription = !TextUtils.isEmpty(description);
            } else {
                descriptionRenderType = null;
                inputLabel = null;
                hasDescription = false;
                description = null;
                inputMandatory = false;
            }
            if (input != null) {
                inputReadOnly = input.getReadOnly();
            } else {
                inputReadOnly = false;
            }
            // 0x200: read-only text color, 0x100: editable text color
            if (readOnlyDirtyFlags != 0) {
                if (inputReadOnly) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                dirtyFlags |= inputReadOnly ? 0x800L : 0x400L;
            }
            // Read-only rows fade to 0.8 and others stay at 1.0; the 0.0 fallback is never applied
            // because alpha is set only under 0xa0.
            rowLayoutAlpha = (dirtyFlags & 0xa0L) != 0 ? inputReadOnly ? 0.8f : 1.0f : defaultAlpha;
        } else {
            rowLayoutAlpha = 0.0f;
            inputLabel = null;
            description = null;
            descriptionRenderType = null;
            inputReadOnly = false;
            hasDescription = false;
            inputMandatory = false;
        }
        long modelDirtyFlags = dirtyFlags & 0xc0L;
        int statusValueTextColor;
        // One of the two derived bits is set whenever 0xa1 was, so this re-reads status even when
        // only input changed and statusValue is still null. An editable input takes the theme text
        // color; a read-only one replaces the hint color with the theme hint color, and otherwise
        // the value from above is kept.
        if ((dirtyFlags & 0x300L) != 0) {
            if (status != null) {
                statusValue = status.getValue();
            }
            statusValueTextColor = (dirtyFlags & 0x100L) != 0 && statusValue != null ? statusValue.getTextColor() : 0;
            statusValueHintColor = (dirtyFlags & 0x200L) != 0 && statusValue != null ? statusValue.getHintColor() : statusValueHintColor;
        } else {
            statusValueTextColor = 0;
        }
        long hintColorDirtyFlags = dirtyFlags & 0xa1L;
        // Example: a read-only input yields 0x200, so valueTextView shows its text in the hint
        // color; an editable one yields 0x100 and uses the text color.
        int hintViewTextColor = hintColorDirtyFlags != 0 ? inputReadOnly ? statusValueHintColor : statusValueTextColor : 0;
        if (modelDirtyFlags != 0) {
                this.headerBinding.setModel(model);
                this.inputFormContainer.setModel(model);
        }
        // iconFrame shows only when there is a description, and actionIcon only for mandatory
        // input.
        if ((dirtyFlags & 0xa0L) != 0) {
                this.headerBinding.setInput(input);
                ViewAdapters.setVisible(this.iconFrame, hasDescription);
                this.inputFormContainer.setInput(input);
                ViewAdapters.setVisible(this.actionIcon, inputMandatory);
                TextViewBindingAdapter.setText(this.labelView, inputLabel);
                this.inputDescription.setInputDescContent(description);
                this.inputDescription.setInputDescStyle(descriptionRenderType);
                // setAlpha exists only from API 11, hence the check.
                if(ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.rowLayout.setAlpha(rowLayoutAlpha);
                }
        }
        // The same LiveData goes to headerBinding as its loading state and to inputFormContainer
        // as its enabled state.
        if ((dirtyFlags & 0x84L) != 0) {
                this.headerBinding.setLoadingState(mandatoryLive);
                this.inputFormContainer.setEnabled(mandatoryLive);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                this.headerBinding.setEnabled(mandatory);
        }
        // The children receive the status LiveData itself, while this binding's own label, hint
        // and icon tints take the colors read above; tints are applied only on API 21 and later.
        if ((dirtyFlags & 0x81L) != 0) {
                this.headerBinding.setLiveItem(status);
                this.inputFormContainer.setState(status);
                this.labelView.setTextColor(statusValueLabelColor);
                this.labelView.setHintTextColor(statusValueHintColor);
                this.valueTextView.setHintTextColor(statusValueHintColor);
                if(ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.iconView.setImageTintList(Converters.convertColorToColorStateList(statusValueSelectedColor));
                    this.actionIcon.setImageTintList(Converters.convertColorToColorStateList(statusValueIconColor));
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                this.rowLayout.setOnClickListener(this.clickListener);
        }
        if (hintColorDirtyFlags != 0) {
                this.valueTextView.setTextColor(hintViewTextColor);
        }
        // The children run after their variables were set above, so they bind this pass's values;
        // they run on every pass, even when this binding had no own bits dirty.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(inputFormContainer);
    }
}
