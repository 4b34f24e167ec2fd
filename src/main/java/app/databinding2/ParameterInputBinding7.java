/*
 * Binds a parameter input card. The input definition supplies label, description and the mandatory
 * and read-only flags, theme colors and an enabled flag arrive as LiveData, and a parameter view
 * model receives taps. Two included bindings receive the model, the input, the enabled LiveData
 * and the theme, and both are rebound at the end of each pass. Setters and observers set bits in
 * mDirtyFlags. executeBindings copies and clears those bits, derives bits for read-only and
 * mandatory, and updates only the affected views. Tapping the root view asks the model to show the
 * input.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.listeners.ClickListener;
import app.parameter.inject.ParameterView;
import app.res.ResourceIds2;
import res.ViewIds;
import app.ui.StringIds;
import app.state.ThemeColors;
import app.util.ViewUtils;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

@SuppressWarnings("unchecked")
public class ParameterInputBinding7 extends ImageCardBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots. The root (slot 0) includes the input action layout into slot 8, and the view
        // in slot 2 includes the action icon layout into slot 7.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"item_input_action"},
                new int[]{8},
                new int[]{ResourceIds2.item_input_action});
        sIncludes.setIncludes(2,
                new String[]{"item_input_action_icon"},
                new int[]{7},
                new int[]{ResourceIds2.item_input_action_icon});
        sViewsWithIds = new SparseIntArray();
        // The frame layout is found by its ID and fills slot 9.
        sViewsWithIds.put(ViewIds.frame_layout, 9);
    }

    /**
     * Set from slots 0 and 4 in the constructor. rootLayout carries the read-only alpha, and
     * descriptionView the input's description and its render style.
     */
    private final ConstraintLayout rootLayout;
    private final ParameterInputDescriptionView descriptionView;
    private final View.OnClickListener mClickCallback1;
    /**
     * Starts with every bit set. The invalidateAll call in the constructor replaces this with
     * 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ParameterInputBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ParameterInputBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots: 0 the theme LiveData, 1 the InputCardBinding include, 2 the enabled
        // LiveData and 3 the ImageInputBinding include, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageInputBinding) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (FrameLayout) bindings[9]
                , (InputCardBinding) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[2]
        );
        // Both includes are attached as contained bindings, so this binding drives their rebinds.
        this.setContainedBinding(this.header);
        this.backButton.setTag(null);
        this.setContainedBinding(this.inputFormContainer);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (ParameterInputDescriptionView) bindings[4];
        this.descriptionView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.root.setTag(null);
        this.setRootTag(root);
        // listeners
        mClickCallback1 = new ClickListener(this, 1);
        // rebind dirty flag
        invalidateAll();
    }

    /**
     * Pending if this binding or either include has work, because executeBindings rebinds both
     * includes at its end.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (inputFormContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x80 sits inside every mask tested below (0x81, 0x84, 0x90, 0xa0, 0xc0 and 0x80 itself), so
     * one pass binds everything. Both includes are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        header.invalidateAll();
        inputFormContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards the owner so both includes observe their LiveData under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Unknown IDs return false. A value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        } else if (66 == variableId) {
            setEnabled((LiveData<Boolean>) variable);
        } else if (83 == variableId) {
            setShowing((Boolean) variable);
        } else if (56 == variableId) {
            setInput((Input) variable);
        } else if (1 == variableId) {
            setModel((ParameterView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new LiveData in slot 0, replacing any earlier one. Bit 0x1 recolors the icon,
     * the texts and the back button, and hands the theme to both includes.
     */
    @Override
    public void setState(LiveData<ThemeColors> State) {
        updateLiveDataRegistration(0, State);
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Uses slot 2 and bit 0x4. The LiveData itself, not its current value, is what both includes
     * receive.
     */
    @Override
    public void setEnabled(LiveData<Boolean> Enabled) {
        updateLiveDataRegistration(2, Enabled);
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * A plain value that is not observed. Bit 0x10 only forwards it to the header's setEnabled.
     */
    @Override
    public void setShowing(Boolean Showing) {
        this.showing = Showing;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Bit 0x20 recomputes every input-derived value and hands the input to both includes.
     */
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Bit 0x40 only hands the model to both includes. The click callback reads this field
     * directly.
     */
    @Override
    public void setModel(ParameterView Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches by local slot. Each handler sets its bit only for fieldId 0 and returns false for
     * other field IDs, asking for no rebind then.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeCard((InputCardBinding) object, fieldId);
            case 2:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeIcon((ImageInputBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(LiveData<ThemeColors> State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No mask below tests bits 0x2 and 0x8, which come from the two includes. They only schedule a
     * pass, and that pass rebinds both includes at its end.
     */
    private boolean onChangeCard(InputCardBinding Card, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(ImageInputBinding Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 state, 0x4 enabled, 0x10 showing, 0x20 input, 0x40 model, 0x80 full pass.
     * The derived bits 256/512 record read-only false/true, and 0x400/0x800 record mandatory
     * false/true.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = this.state;
        LiveData<Boolean> enabled = this.enabled;
        Boolean showing = this.showing;
        Input input = this.input;
        ParameterView model = this.model;
        int stateIconColor;
        int stateActionIconColor;
        int stateLabelTextColor;
        int stateSecondaryTextColor;
        readColors: {
            // Colors are read on a theme change or full pass. A null LiveData or a null value
            // leaves all four at 0, and those zeros are still applied below.
            if ((dirtyFlags & 0x81L) != 0L) {
                ThemeColors stateValue;
                if (state != null) {
                    stateValue = state.getValue();
                } else {
                    stateValue = null;
                }
                if (stateValue != null) {
                    stateIconColor = stateValue.getIconColor();
                    stateActionIconColor = stateValue.getActionIconColor();
                    stateLabelTextColor = stateValue.getLabelTextColor();
                    stateSecondaryTextColor = stateValue.getSecondaryTextColor();
                    break readColors;
                }
            }
            stateSecondaryTextColor = 0;
            stateLabelTextColor = 0;
            stateIconColor = 0;
            stateActionIconColor = 0;
        }
        if ((dirtyFlags & 0x84L) != 0L && enabled != null) {
            Boolean enabledGetValue = enabled.getValue();
        }
        // input changed
        long inputFlags = dirtyFlags & 0xa0L;
        float viewUtilsGetEnableAlpha;
        String inputGetDescriptionRenderType;
        String inputLabel;
        String inputDescription;
        boolean inputGetMandatory;
        if (inputFlags != 0L) {
            boolean inputGetReadOnly;
            Attributes inputAttributes;
            // A null input reads as neither read-only nor mandatory, with no label, description or
            // render type. The title clears, the mandatory icon hides and alpha stays 1.0.
            if (input != null) {
                inputLabel = input.getLabel();
                inputAttributes = input.getAttributes();
                inputDescription = input.getDescription();
                inputGetReadOnly = input.getReadOnly();
                inputGetMandatory = input.getMandatory();
            } else {
                inputGetReadOnly = false;
                inputLabel = null;
                inputAttributes = null;
                inputDescription = null;
                inputGetMandatory = false;
            }
            if (inputFlags != 0L) {
                dirtyFlags |= inputGetReadOnly ? 512L : 256L;
            }
            if ((dirtyFlags & 0xa0L) != 0L) {
                if (inputGetMandatory) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            inputGetDescriptionRenderType = inputAttributes != null ? inputAttributes.getDescriptionRenderType() : null;
            // read-only inputs are dimmed
            viewUtilsGetEnableAlpha = inputGetReadOnly ? 0.8F : 1.0F;
        } else {
            // This 0.0F never reaches the view, because alpha is applied only under the same 0xa0
            // mask.
            viewUtilsGetEnableAlpha = 0.0F;
            inputGetDescriptionRenderType = null;
            inputGetMandatory = false;
            inputLabel = null;
            inputDescription = null;
        }
        long modelFlags = dirtyFlags & 0xc0L;
        // mandatory inputs announce a formatted label, others the plain label
        String labelContentDescription = (dirtyFlags & 0x800L) != 0L
                ? String.format(this.title.getResources().getString(StringIds.mandatory_label_format), inputLabel)
                : null;
        // Example: with label Serial and mandatory true, bit 0x800 is set and the description is
        // the mandatory_label_format string with Serial substituted. With mandatory false it is
        // plain Serial. Outside input or full passes it is null, and then it is not applied.
        long labelFlags = dirtyFlags & 0xa0L;
        if (labelFlags != 0L) {
            if (!inputGetMandatory) {
                labelContentDescription = inputLabel;
            }
        } else {
            labelContentDescription = null;
        }
        // The model reaches both includes on a model change or full pass (0xc0).
        if (modelFlags != 0L) {
            this.header.setModel(model);
            this.inputFormContainer.setModel(model);
        }
        // On an input change or full pass, the label, description, mandatory icon, alpha and
        // content description are all refreshed together.
        if (labelFlags != 0L) {
            this.header.setInput(input);
            this.inputFormContainer.setInput(input);
            ViewUtils.setVisible(this.icon, inputGetMandatory);
            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(inputGetDescriptionRenderType);
            TextViewBindingAdapter.setText(this.title, inputLabel);
            // setAlpha and setContentDescription are guarded by the API levels at which View
            // gained them.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(viewUtilsGetEnableAlpha);
            }
            if (getBuildSdkInt() >= 4) {
                this.title.setContentDescription(labelContentDescription);
            }
        }
        // The enabled LiveData goes to the header as its loading state and to the form container
        // as its enabled state.
        if ((dirtyFlags & 0x84L) != 0L) {
            this.header.setLoadingState(enabled);
            this.inputFormContainer.setEnabled(enabled);
        }
        // The header's setEnabled is driven by showing, not by the enabled LiveData.
        if ((dirtyFlags & 0x90L) != 0L) {
            this.header.setEnabled(showing);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            this.header.setLiveItem(state);
            this.inputFormContainer.setState(state);
            // The mandatory icon is tinted with the theme icon color, while its visibility follows
            // the input's mandatory flag.
            ViewUtils.tintImageView(this.icon, stateIconColor);
            this.title.setTextColor(stateLabelTextColor);
            this.subtitle.setTextColor(stateSecondaryTextColor);
            if (getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(stateActionIconColor));
            }
        }
        // The click listener never changes, so attaching it on a full pass is enough.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.root.setOnClickListener(mClickCallback1);
        }
        // The includes are rebound last, after all their setters above, so they apply this pass's
        // values.
        executeBindingsOn(header);
        executeBindingsOn(inputFormContainer);
    }

    /**
     * A root tap asks the model to show this input, passing it along even when null. With no model
     * set, the tap does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // input
        Input input = this.input;
        // model
        ParameterView model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.showInputElement(input);
        }
    }
}
