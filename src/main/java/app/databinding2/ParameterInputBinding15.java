/*
 * Binds a parameter input row: a title, a subtitle label, a description view and an icon inside a
 * constraint layout root. Three variables drive it: theme colors, a required flag and an input
 * model. Each setter stores its value, raises its own dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits, recomputes only the values whose bits are
 * set, adds derived bits for the mandatory and required branches, and writes each group of views
 * under its own mask.
 */
package app.databinding2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.state.ThemeColors;
import app.ui.StringIds;
import util.ViewAdapters;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterInputBinding15 extends ParameterInputBinding14 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ParameterInputBinding15(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, so all five slots (the root at 0 and four views) are found through
        // their layout tags, which the constructor clears afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding15(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ParameterInputDescriptionView) bindings[4]
            , (TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        // The root is not a base class field, so this class keeps it, and its tag is cleared like
        // the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of the 0x9, 0xc and 0xe masks, so a
                // full pass refreshes every group of views.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 selects state, 76 selects required and 56 selects input; any other id returns false
        // so the caller knows it was not handled.
        if (177 == variableId) {
            setState((ThemeColors) variable);
        }
        else if (76 == variableId) {
            setRequired((java.lang.Boolean) variable);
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
    public void setState(@Nullable ThemeColors State) {
        this.state = State;
        // The flag is changed under the instance lock because executeBindings reads and clears it
        // under the same lock; listeners are notified before the rebind is scheduled.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setRequired(@Nullable java.lang.Boolean Required) {
        this.required = Required;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors state = this.state;
        java.lang.Boolean required = this.required;
        Input input = this.input;

        int stateIconColor = 0;
        int statePrimaryTextColor = 0;
        int stateLabelTextColor = 0;
        // 0x9 is state or invalidate-all; with a null state all three colors stay 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (state != null) {
                    stateIconColor = state.getIconColor();
                    statePrimaryTextColor = state.getPrimaryTextColor();
                    stateLabelTextColor = state.getLabelTextColor();
                }
        }
        long dirtyFlagsPart2 = dirtyFlags & 0xeL;
        boolean requiredBoolean = false;
        // safeUnbox turns a null required into false, so a missing value takes the 0x40 branch.
        if (dirtyFlagsPart2 != 0) {
                // read required
                requiredBoolean = ViewDataBinding.safeUnbox(required);

            if (dirtyFlagsPart2 != 0) {
                if (requiredBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        long dirtyFlagsPart2Part2 = dirtyFlags & 0xcL;
        java.lang.String inputCategory = null;
        java.lang.String inputLabel = null;
        java.lang.String inputAttributesDescriptionRenderType = null;
        java.lang.String inputDescription = null;
        boolean inputMandatory = false;
        // 0xc is input or invalidate-all; a null input leaves category, label and description null
        // and mandatory false, which selects the 0x10 branch.
        if (dirtyFlagsPart2Part2 != 0) {
            Attributes inputAttributes = null;
            if (input != null) {
                // read input.category
                inputCategory = input.getCategory();
                // read input.label
                inputLabel = input.getLabel();
                // read input.attributes
                inputAttributes = input.getAttributes();
                // read input.description
                inputDescription = input.getDescription();
                // read input.mandatory
                inputMandatory = input.getMandatory();
            }
            if (dirtyFlagsPart2Part2 != 0) {
                if (inputMandatory) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (inputAttributes != null) {
                // read input.attributes.descriptionRenderType
                inputAttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
            }
        }
        boolean inputCategoryShown = false;
        // Bit 0x80 exists only after the required-true branch, and category is read again because
        // that branch can run without the input block. For example, flags 0x2 with required true
        // become 0x82: the 0xc block is skipped, but input.category is still needed here.
        if ((dirtyFlags & 0x80L) != 0) {
            if (input != null) {
                // read input.category
                inputCategory = input.getCategory();
            }
            inputCategoryShown = !TextUtils.isEmpty(inputCategory);
        }

        java.lang.String stringFormatInputReqStarCdInputRe = null;
        // Reached only when input.mandatory set 0x20 in this pass, so the label is passed through
        // the mandatory_label_format string.
        if ((dirtyFlags & 0x20L) != 0) {
            stringFormatInputReqStarCdInputRe = java.lang.String.format(subtitleView.getResources().getString(StringIds.mandatory_label_format), inputLabel);
        }

        java.lang.String cdInputReqkotlinLangStringStringFormatInputReqStarCdInputReqkotlinLangStringLabel = null;
        // Example: with mandatory true the formatted label is chosen, and with mandatory false the
        // raw label is used unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            // read input.mandatory ? formatted label : input.label
            cdInputReqkotlinLangStringStringFormatInputReqStarCdInputReqkotlinLangStringLabel = inputMandatory ? stringFormatInputReqStarCdInputRe : inputLabel;
        }
        // the category is only shown when required is set and the category is not empty
        if ((dirtyFlags & 0xeL) == 0 || !requiredBoolean) {
            inputCategoryShown = false;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, inputCategory);
            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(inputAttributesDescriptionRenderType);
            TextViewBindingAdapter.setText(this.subtitleView, inputLabel);
            ViewAdapters.setVisible(this.iconView, inputMandatory);
            // setContentDescription exists only from API level 4, so the check guards the call.
            if(getBuildSdkInt() >= 4) {
                this.subtitleView.setContentDescription(cdInputReqkotlinLangStringStringFormatInputReqStarCdInputReqkotlinLangStringLabel);
            }
        }
        // Colors are written only for a state change or a full pass; a null state paints the views
        // with color 0.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleView.setTextColor(statePrimaryTextColor);
            this.subtitleView.setTextColor(stateLabelTextColor);
            ViewAdapters.setImageTint(this.iconView, stateIconColor);
        }
        // This mask covers required, input and invalidate-all, the inputs of inputCategoryShown,
        // so a change of state alone leaves the title's visibility untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewAdapters.setVisible(this.titleView, inputCategoryShown);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): required
        flag 2 (0x4L): input
        flag 3 (0x8L): null
        flag 4 (0x10L): input.mandatory is false
        flag 5 (0x20L): input.mandatory is true
        flag 6 (0x40L): required is false
        flag 7 (0x80L): required is true
    flag mapping end*/
}
