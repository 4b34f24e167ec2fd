/*
 * Binds one parameter input row: an Input supplies the label, description, mandatory marker and
 * read-only dimming, a theme LiveData colors the label and mandatory icon, and two included child
 * bindings receive the input, page model, theme and enabled state. Each setter stores its value,
 * raises one dirty bit and requests a rebind, and observed LiveData changes return through
 * onFieldChange and raise the same bits. executeBindings snapshots and clears the bits, derives
 * further bits for read-only, mandatory, loading and visibility, updates only the affected views,
 * then runs the children's pending work in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import util.ViewAdapters;
import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.StringIds;
import app.state.ThemeColors;

public class ParameterInputBinding13 extends DetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The view in slot 0 includes one child layout into slot 6 and the view in slot 2 includes
        // another into slot 5; slots 7 to 9 have no expressions and are found by id, ten slots in
        // all.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0
            , new String[] {"item_input_action"}
            , new int[] {6}
            , new int[] {LayoutIds.item_input_action});
        includes.setIncludes(2
            , new String[] {"item_input_action_icon"}
            , new int[] {5}
            , new int[] {LayoutIds.item_input_action_icon});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.input_container, 7);
        viewIds.put(ViewIds.options_list, 8);
        viewIds.put(ViewIds.options_card, 9);
    }
    /**
     * Root layout taken from slot 0; its alpha drops to 0.8 for read-only inputs.
     */
    @NonNull
    private final ConstraintLayout rootLayout11;
    /**
     * Shows the input's description in the style named by the description render type of the
     * input's attributes.
     */
    @NonNull
    private final ParameterInputDescriptionView descriptionView;
    /**
     * Bits 0x1, 0x4 and 0x10 mark the theme, enabled and shimmer LiveData, 0x2 and 0x8 are raised
     * for local fields 1 and 3, 0x20 to 0x100 mark flag, input, color spec and page model, and
     * 0x200 marks a full invalidation. Higher bits are only ever set on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ParameterInputBinding13(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private ParameterInputBinding13(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields can be observed: index 0 is the theme LiveData, 2 the enabled LiveData
        // and 4 the shimmer LiveData, while 1 and 3 are routed to onIconChanged and
        // onActionChanged.
        super(bindingComponent, root, 5
            , (ActionBinding) bindings[5]
            , (FrameLayout) bindings[7]
            , (InputCardBinding) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[8]
            , (CardView) bindings[9]
            , (ConstraintLayout) bindings[2]
            );
        // Attaching the children makes their rebind requests go through this binding, which
        // flushes them at the end of executeBindings.
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.inputFormContainer);
        this.labelTextView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout11 = (ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        this.descriptionView = (ParameterInputDescriptionView) bindings[4];
        this.descriptionView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so a full invalidation
                // reaches every view; the children keep their own flags and are invalidated
                // separately.
                dirtyFlags = 0x200L;
            }
        toolbarInclude.invalidateAll();
        inputFormContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here because executeBindings runs it.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (inputFormContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unlisted ids return false; the LiveData casts are unchecked, so a LiveData of another
        // element type is only noticed when its value is read.
        if (177 == variableId) {
            setScreenState((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setEnabledState((LiveData<Boolean>) variable);
        }
        else if (83 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setInput((Input) variable);
        }
        else if (4 == variableId) {
            setColorSpec((ShimmerAffectedInputBinder) variable);
        }
        else if (1 == variableId) {
            setPageModel((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenState(@Nullable LiveData<ThemeColors> ScreenState) {
        // Registering as local field 0 moves the observer from any earlier LiveData to this one,
        // so later value changes come back through onFieldChange; a null argument just drops the
        // observer.
        updateLiveDataRegistration(0, ScreenState);
        this.screenState = ScreenState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(@Nullable LiveData<Boolean> EnabledState) {
        updateLiveDataRegistration(2, EnabledState);
        this.enabledState = EnabledState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable Boolean Flag) {
        // The flag is not observed; it changes only through this setter and is combined with the
        // loading state in executeBindings.
        this.flag = Flag;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        this.input = Input;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setColorSpec(@Nullable ShimmerAffectedInputBinder ColorSpec) {
        this.colorSpec = ColorSpec;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPageModel(@Nullable ParameterView PageModel) {
        this.pageModel = PageModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the library a rebind is needed; unknown local fields, and field ids
        // other than 0 (the whole value), return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onIconChanged((InputCardBinding) object, fieldId);
            case 2 :
                return onReadOnlyChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onActionChanged((ImageInputBinding) object, fieldId);
            case 4 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(LiveData<ThemeColors> InputItem, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onIconChanged(InputCardBinding MarginCallback, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onReadOnlyChanged(LiveData<Boolean> InputReadOnly, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onActionChanged(ImageInputBinding ParamsActionGroup, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> ParamsLoading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives both children the same owner so their LiveData observation follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock; every bit added later in this method
        // goes only to this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> screenState = this.screenState;
        LiveData<Boolean> enabledState = this.enabledState;
        java.lang.Boolean flag = this.flag;
        Input input = this.input;
        ShimmerAffectedInputBinder colorSpec = this.colorSpec;
        ParameterView pageModel = this.pageModel;
        int screenStateSecondaryTextColor = 0;
        int screenStateIconColor = 0;
        java.lang.String inputGetLabel = null;
        java.lang.String descriptionRenderType = null;
        float rootAlpha = 0.0f;
        java.lang.String inputGetDescription = null;
        boolean inputGetMandatory = false;
        boolean notLoading = false;
        java.lang.String mandatoryLabel = null;
        boolean flagVisible = false;
        java.lang.String titleContentDescription = null;
        int actionVisibility = 0;

        // Mask 0x201 is the theme bit plus invalidation; a null LiveData or a null current value
        // leaves both colors 0, which is transparent.
        if ((dirtyFlags & 0x201L) != 0) {
                ThemeColors screenStateGetValue = null;
                if (screenState != null) {
                    screenStateGetValue = screenState.getValue();
                }
                if (screenStateGetValue != null) {
                    screenStateIconColor = screenStateGetValue.getIconColor();
                    screenStateSecondaryTextColor = screenStateGetValue.getSecondaryTextColor();
                }
        }

        // The value is read and discarded; the children receive the LiveData object itself further
        // down.
        if ((dirtyFlags & 0x204L) != 0) {
                if (enabledState != null) {
                    // read enabledState.getValue()
                    enabledState.getValue();
                }
        }

        // Mask 0x240 is the input bit plus invalidation. Besides reading the input, this block
        // sets paired bits for read-only (0x2000 true, 0x1000 false) and mandatory (0x8000 true,
        // 0x4000 false) that later steps test.
        if ((dirtyFlags & 0x240L) != 0) {
            Attributes attributes = null;
            boolean inputGetReadOnly = false;
            if (input != null) {
                // read input.getLabel()
                inputGetLabel = input.getLabel();
                // read input.getAttributes()
                attributes = input.getAttributes();
                // read input.getDescription()
                inputGetDescription = input.getDescription();
                // read input.getReadOnly()
                inputGetReadOnly = input.getReadOnly();
                // read input.getMandatory()
                inputGetMandatory = input.getMandatory();
            }
            if((dirtyFlags & 0x240L) != 0) {
                if(inputGetReadOnly) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x240L) != 0) {
                if(inputGetMandatory) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if (attributes != null) {
                // read input.getAttributes().getDescriptionRenderType()
                descriptionRenderType = attributes.getDescriptionRenderType();
            }
            // A null input counts as not read-only and gives full opacity; a read-only input gives
            // 0.8.
            rootAlpha = inputGetReadOnly ? 0.8f : 1.0f;
        }

        // Mask 0x2b0 covers invalidation, color spec, flag and shimmer LiveData changes, since
        // each can change whether the first child include is shown.
        if ((dirtyFlags & 0x2b0L) != 0) {
                LiveData<Boolean> colorSpecShimmerVisible = null;
                if (colorSpec != null) {
                    // read colorSpec.getLoading()
                    colorSpecShimmerVisible = colorSpec.getShimmerVisible();
                }
                // Registers the LiveData the color spec exposes now as local field 4, so a change
                // in it raises 0x10 through onLoadingChanged and reruns this block; a null color
                // spec removes the registration.
                updateLiveDataRegistration(4, colorSpecShimmerVisible);
                java.lang.Boolean colorSpecLoadingGetValue = null;
                if (colorSpecShimmerVisible != null) {
                    colorSpecLoadingGetValue = colorSpecShimmerVisible.getValue();
                }
                // A null LiveData or a null value counts as not loading.
                notLoading = !(colorSpecLoadingGetValue != null ? colorSpecLoadingGetValue.booleanValue() : false);
                if((dirtyFlags & 0x2b0L) != 0) {
                    if(notLoading) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // Bit 0x8000 is only set for a mandatory input, so the label is formatted into the
        // mandatory_field_label resource only in that case.
        if ((dirtyFlags & 0x8000L) != 0) {
                // mandatory inputs get a formatted content description
                mandatoryLabel = String.format(this.labelTextView.getResources().getString(StringIds.mandatory_field_label), inputGetLabel);
        }
        // Unboxing runs only when not loading; a null flag becomes false.
        if ((dirtyFlags & 0x20000L) != 0) {
                flagVisible = ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                // For a label "Name", a mandatory input uses the formatted mandatory string and
                // any other input uses "Name" unchanged.
                titleContentDescription = inputGetMandatory ? mandatoryLabel : inputGetLabel;
        }
        if ((dirtyFlags & 0x2b0L) != 0) {
                // Loading always hides the include. Traced: shimmer value true gives notLoading
                // false, 0x20000 stays clear, flagVisible keeps false and the result is GONE;
                // shimmer null with flag true gives notLoading true, bit 0x20000, flagVisible true
                // and VISIBLE.
                if (!notLoading) {
                    flagVisible = false;
                }
                if((dirtyFlags & 0x2b0L) != 0) {
                    if(flagVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                actionVisibility = flagVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2b0L) != 0) {
            // Shows or hides the whole root of the first child include.
            this.toolbarInclude.getRoot().setVisibility(actionVisibility);
        }
        // Both children get the page model on bit 0x100 or a full invalidation.
        if ((dirtyFlags & 0x300L) != 0) {
            this.toolbarInclude.setModel(pageModel);
            this.inputFormContainer.setModel(pageModel);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.toolbarInclude.setInput(input);
            this.inputFormContainer.setInput(input);
            TextViewBindingAdapter.setText(this.labelTextView, inputGetLabel);
            ViewAdapters.setVisible(this.imageView, inputGetMandatory);
            this.descriptionView.setInputDescContent(inputGetDescription);
            this.descriptionView.setInputDescStyle(descriptionRenderType);
            // Each setter is guarded by the API level from which it exists: content description
            // from 4, alpha from 11.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.labelTextView.setContentDescription(titleContentDescription);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout11.setAlpha(rootAlpha);
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The same enabled LiveData is handed to the first child as its loading input and to
            // the second as its enabled input; the flag goes to the first child separately.
            this.toolbarInclude.setLoading(enabledState);
            this.inputFormContainer.setEnabled(enabledState);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.toolbarInclude.setEnabled(flag);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.toolbarInclude.setLiveItem(screenState);
            this.inputFormContainer.setState(screenState);
            this.labelTextView.setTextColor(screenStateSecondaryTextColor);
            ViewAdapters.setTintColor(this.imageView, screenStateIconColor);
        }
        // Runs the children's pending bindings now, after their variables were set above, so
        // parent and children update in one pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(inputFormContainer);
    }
}
