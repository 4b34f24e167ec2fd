/*
 * Binds one parameter input row. Setters store variables and set dirty bits, and executeBindings
 * turns the collected bits into reads of the input model, theme colors and flags. It then writes
 * the results into the row's views and passes values to two included bindings. Three LiveData
 * sources are observed as local fields 0, 2 and 4: theme colors, a Boolean flag and the filter
 * model's shimmer visibility. onFieldChange maps their changes back to dirty bits, and every
 * access to mDirtyFlags happens under the instance lock. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach both included bindings, and onItemClick forwards the current input
 * to the ParameterView.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.ui.StringIds;
import app.ui.listeners.ClickListener;
import app.util.ColorUtils2;
import app.util.ViewUtils;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

public class ParameterInputItemBinding extends ReportInputBinding implements ClickListener.ClickCallback  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Seventeen binding slots in all: slots 0 to 11 hold tagged views, slot 13 holds
        // item_input_action included under the root (slot 0), and slot 12 holds
        // item_input_action_icon included under slot 3.
        includedLayouts = new IncludedLayouts(17);
        includedLayouts.setIncludes(0,
            new String[] {"item_input_action"},
            new int[] {13},
            new int[] {LayoutIds.item_input_action});
        includedLayouts.setIncludes(3,
            new String[] {"item_input_action_icon"},
            new int[] {12},
            new int[] {LayoutIds.item_input_action_icon});
        // Views that have an id but no binding tag are found by id into slots 14 to 16, so the
        // constructor can pass them on like the others.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.icon_container, 14);
        viewIdToIndex.put(ViewIds.icon, 15);
        viewIdToIndex.put(ViewIds.separator, 16);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final ParameterInputDescriptionView descriptionView;
    // listeners
    private final View.OnClickListener clickListener;

    public ParameterInputItemBinding(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings walks the inflated hierarchy once and fills a 17-entry array indexed as set
        // up in the static block; the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdToIndex));
    }
    private ParameterInputItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 5 is the number of observed local fields and matches cases 0 to 4 in onFieldChange.
        // Each slot must be cast in the base constructor's parameter order; a slot of the wrong
        // type fails with ClassCastException.
        super(bindingComponent, root, 5
            , (ImageInputBinding) bindings[12]
            , (IconView) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (AppCompatImageButton) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (FrameLayout) bindings[6]
            , (InputCardBinding) bindings[13]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[16]
            , (TextView) bindings[4]
            , (EditText) bindings[9]
            , (FrameLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            );
        // Marks this binding as the container of each included binding, which is then invalidated,
        // checked and executed from this class.
        setContainedBinding(this.header);
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // no longer carry them.
        this.subtitleView.setTag(null);
        this.tvParamLabel.setTag(null);
        this.actionButton.setTag(null);
        this.arrowView.setTag(null);
        this.footer.setTag(null);
        setContainedBinding(this.inputFormContainer);
        this.logoView.setTag(null);
        // Slot 7 is kept in a private field instead of going to the base class; executeBindings
        // sets its description content and style.
        this.descriptionView = (ParameterInputDescriptionView) bindings[7];
        this.descriptionView.setTag(null);
        this.rootLayout.setTag(null);
        this.helperText.setTag(null);
        this.valueEditText.setTag(null);
        this.shimmerView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Sets bit 0x4000 so the first pass computes and applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4000 is part of every mask tested in executeBindings, so one full invalidate
        // refreshes all views; the included bindings keep their own flags and are invalidated
        // separately.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        header.invalidateAll();
        inputFormContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own check runs under the same lock the setters use. Any pending bit here or in
        // either included binding makes the result true.
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a variable id to its setter. An id not handled here returns false, telling
        // the caller this layout has no such variable, and a value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (177 == variableId) {
            setValueLiveData((LiveData<ThemeColors>) variable);
        }
        else if (87 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (66 == variableId) {
            setFlagLiveData((LiveData<Boolean>) variable);
        }
        else if (56 == variableId) {
            setInput((Input) variable);
        }
        else if (71 == variableId) {
            setShowHint((Boolean) variable);
        }
        else if (1 == variableId) {
            setSortOrder((ParameterView) variable);
        }
        else if (76 == variableId) {
            setShowIcon((Boolean) variable);
        }
        else if (83 == variableId) {
            setIsEnabled((Boolean) variable);
        }
        else if (88 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (105 == variableId) {
            setMaxLines((Integer) variable);
        }
        else if (6 == variableId) {
            setFilterModel((ShimmerAffectedInputBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueLiveData(LiveData<ThemeColors> ValueLiveData) {
        // LiveData setters first register the object as an observed local field (0 here, 2 for the
        // flag). Later value changes then come through onFieldChange and set the same dirty bit as
        // this call does.
        updateLiveDataRegistration(0, ValueLiveData);
        this.valueLiveData = ValueLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(Boolean Expanded) {
        // Plain setters only store the value, set their own bit (0x20 here, up to 0x2000 for the
        // filter model), notify the property id and schedule a rebind; nothing is read until
        // executeBindings.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setFlagLiveData(LiveData<Boolean> FlagLiveData) {
        updateLiveDataRegistration(2, FlagLiveData);
        this.flagLiveData = FlagLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setShowHint(Boolean ShowHint) {
        this.showHint = ShowHint;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setSortOrder(ParameterView SortOrder) {
        this.sortOrder = SortOrder;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShowIcon(Boolean ShowIcon) {
        this.showIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setMaxLines(Integer MaxLines) {
        this.maxLines = MaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setFilterModel(ShimmerAffectedInputBinder FilterModel) {
        this.filterModel = FilterModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their own LiveData registrations observe
        // under it too.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 2 and 4 are the LiveData registrations made in this class. Each handler
        // sets one bit (0x1, 0x2, 0x4, 0x8 or 0x10) and returns true only for field id 0, so any
        // other property id from that object causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeValueLiveData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemBinding((InputCardBinding) object, fieldId);
            case 2 :
                return onChangeFlagLiveData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeHeader((ImageInputBinding) object, fieldId);
            case 4 :
                return onChangeFilterModelHintVisibleLive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueLiveData(LiveData<ThemeColors> LiveScheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBinding(InputCardBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagLiveData(LiveData<Boolean> FlagLiveScheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ImageInputBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterModelHintVisibleLive(LiveData<Boolean> HintVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock. A setter that runs while bindings are applied
        // therefore sets fresh bits for another pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals once, so the whole pass sees one set of values even if a
        // setter replaces a field midway.
        LiveData<ThemeColors> valueLiveData = this.valueLiveData;
        Boolean expanded = this.expanded;
        LiveData<Boolean> flagLiveData = this.flagLiveData;
        Input input = this.input;
        Boolean showHint = this.showHint;
        ParameterView sortOrder = this.sortOrder;
        Boolean showIcon = this.showIcon;
        Boolean enabled = this.enabled;
        Boolean selected = this.selected;
        Integer maxLines = this.maxLines;
        ShimmerAffectedInputBinder filterModel = this.filterModel;
        // Defaults used when a source is null or its block is skipped: colors stay 0, strings stay
        // null and booleans stay false.
        String labelContentDescription = null;
        ThemeColors valueColorScheme = null;
        int iconColor = 0;
        int backgroundColor = 0;
        int titleColor = 0;
        int categoryColor = 0;
        int hintColor = 0;
        int buttonTint = 0;
        int logoColor = 0;

        // Runs on a theme change or a full invalidate. A null LiveData or a null current value
        // leaves every color at 0, and those zeros are still written to the views below.
        if ((dirtyFlags & 0x4001L) != 0L) {
            if (valueLiveData != null) {
                // read valueLiveData.getValue()
                valueColorScheme = valueLiveData.getValue();
            }
            if (valueColorScheme != null) {
                iconColor = valueColorScheme.getIconColor();
                backgroundColor = valueColorScheme.getBackgroundColor();
                titleColor = valueColorScheme.getTitleColor();
                categoryColor = valueColorScheme.getCategoryColor();
                hintColor = valueColorScheme.getHintColor();
                buttonTint = valueColorScheme.getButtonTint();
                logoColor = valueColorScheme.getLogoColor();
            }
        }
        // Example: expanded true gives arrowVisibility 0 (VISIBLE); false, or null (which
        // safeUnbox turns into false), gives 8 (GONE). Bit 0x40000 or 0x20000 records which branch
        // was taken.
        long expandedFlags = dirtyFlags & 0x4020L;
        int arrowVisibility = 0;
        if (expandedFlags != 0L) {
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0L) {
                dirtyFlags |= expandedValue ? 0x40000L : 0x20000L;
            }
            arrowVisibility = expandedValue ? 0 : 8;
        }
        if ((dirtyFlags & 0x4004L) != 0L && flagLiveData != null) {
            flagLiveData.getValue();
        }
        float inputAlpha = 0.0F;
        boolean readOnly = false;
        boolean notLoading = false;
        String descriptionRenderType = null;
        boolean hasDescription = false;
        String description = null;
        String placeholder = null;
        String label = null;
        boolean editable = false;
        String category = null;
        boolean mandatory = false;
        // Input-derived values are needed when the input, the selected flag, the theme colors or
        // everything changed, because the read-only text color and the field visibility combine
        // input fields with those sources.
        if ((dirtyFlags & 0x4841L) != 0L) {
            // Text fields are re-read only when the input itself changed or on a full invalidate;
            // a null input leaves them null and mandatory false.
            long inputFlags = dirtyFlags & 0x4040L;
            if (inputFlags != 0L) {
                Attributes attributes = null;
                if (input != null) {
                    category = input.getCategory();
                    attributes = input.getAttributes();
                    description = input.getDescription();
                    placeholder = input.getPlaceholder();
                    label = input.getLabel();
                    mandatory = input.getMandatory();
                }
                if (inputFlags != 0L) {
                    // A mandatory input sets 0x10000, which later causes the mandatory label
                    // format to be filled in with the label.
                    dirtyFlags |= mandatory ? 0x10000L : 0x8000L;
                }
                descriptionRenderType = attributes != null ? attributes.getDescriptionRenderType() : null;
                // TextUtils.isEmpty treats both a null and an empty description as absent, so the
                // footer is hidden in either case.
                hasDescription = !TextUtils.isEmpty(description);
            }
            if ((dirtyFlags & 0x4041L) != 0L) {
                if (input != null) {
                    readOnly = input.getReadOnly();
                }
                if ((dirtyFlags & 0x4040L) != 0L) {
                    dirtyFlags |= readOnly ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x4041L) != 0L) {
                    // Bit 0x10000000 (read-only) makes the faded text color be computed below, and
                    // 0x8000000 makes the title color be re-read from the scheme.
                    dirtyFlags |= readOnly ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x4040L) != 0L) {
                    // Example: a read-only input gives root alpha 0.8 and a disabled value field;
                    // otherwise alpha is 1.0 and the field is enabled.
                    inputAlpha = readOnly ? 0.8F : 1.0F;
                    editable = !readOnly;
                }
            }
            long loadingFlags = dirtyFlags & 0x4840L;
            if (loadingFlags != 0L) {
                // A null input counts as not loading, so notLoading is true and the value field
                // stays visible.
                notLoading = !(input != null ? input.isLoading() : false);
                if (loadingFlags != 0L) {
                    // While loading, bit 0x800000 is set, so the selected flag is read below and
                    // decides the field's visibility.
                    dirtyFlags |= notLoading ? 0x1000000L : 0x800000L;
                }
            }
        }
        // The value field is focusable only when showHint unboxes to true; null counts as false.
        boolean focusable = (dirtyFlags & 0x4080L) != 0L ? ViewDataBinding.safeUnbox(showHint) : false;
        long showIconFlags = dirtyFlags & 0x4240L;
        boolean showIconValue = false;
        // Bit 0x400000 is set only when showIcon is true, and only then are the category and
        // hasCategory computed below.
        if (showIconFlags != 0L) {
            showIconValue = ViewDataBinding.safeUnbox(showIcon);
            if (showIconFlags != 0L) {
                dirtyFlags |= showIconValue ? 0x400000L : 0x200000L;
            }
        }
        int maxLength = 0;
        // A null maxLines unboxes to 0, and that 0 is what is passed as the maximum length.
        if ((dirtyFlags & 0x5000L) != 0L) {
            maxLength = ViewDataBinding.safeUnbox(maxLines);
        }
        long hintFlags = dirtyFlags & 0x6010L;
        int overlayVisibility = 0;
        if (hintFlags != 0L) {
            LiveData<Boolean> filterModelShimmerVisible = null;
            if (filterModel != null) {
                // read filterModel.getShimmerVisible()
                filterModelShimmerVisible = filterModel.getShimmerVisible();
            }
            // Registers the current shimmer LiveData as local field 4 in place of the previous
            // one, so after the filter model is replaced, changes to the new model's LiveData
            // reach onChangeFilterModelHintVisibleLive.
            updateLiveDataRegistration(4, filterModelShimmerVisible);
            boolean hintVisible = ViewDataBinding.safeUnbox(filterModelShimmerVisible != null ? filterModelShimmerVisible.getValue() : null);
            if (hintFlags != 0L) {
                dirtyFlags |= hintVisible ? 0x4000000L : 0x2000000L;
            }
            // Example: a shimmer value of true gives 4 (INVISIBLE) for shimmerView; false, null or
            // a null filter model gives 0 (VISIBLE).
            overlayVisibility = hintVisible ? 4 : 0;
        }
        int readOnlyTextColor = 0;
        // Example: when only setInput ran (bit 0x40), the colors block above was skipped, so the
        // scheme and title color are fetched here before the text color is chosen.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            if (valueLiveData != null) {
                valueColorScheme = valueLiveData.getValue();
            }
            if ((dirtyFlags & 0x8000000L) != 0L && valueColorScheme != null) {
                titleColor = valueColorScheme.getTitleColor();
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                // read-only inputs use the text color at 80% alpha
                readOnlyTextColor = ColorUtils2.withAlpha(valueColorScheme != null ? valueColorScheme.getTextColor() : 0, 0.8F);
            }
        }
        boolean hasCategory = false;
        // Example: when only setShowIcon(true) ran (bit 0x200), the input block was skipped, so
        // the category is fetched here; a null or empty category gives hasCategory false.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (input != null) {
                category = input.getCategory();
            }
            hasCategory = !TextUtils.isEmpty(category);
        }
        boolean selectedValue = false;
        // The selected flag is read only while the input is loading; null counts as false.
        if ((dirtyFlags & 0x800000L) != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
        }
        String mandatoryLabel = null;
        // Built only for a mandatory input, by formatting the resource string fetched through the
        // helper text's resources with the label.
        if ((dirtyFlags & 0x10000L) != 0L) {
            mandatoryLabel = String.format(helperText.getResources().getString(StringIds.mandatory_label_format), label);
        }
        long labelFlags = dirtyFlags & 0x4040L;
        if (labelFlags != 0L) {
            // Example: a mandatory input labelled Amount gets the formatted mandatory text as its
            // content description, while a non-mandatory one gets Amount itself.
            labelContentDescription = mandatory ? mandatoryLabel : label;
        }
        long categoryFlags = dirtyFlags & 0x4240L;
        // The category view is shown only when showIcon is true and the category is non-empty.
        boolean showCategory = categoryFlags != 0L ? (showIconValue ? hasCategory : false) : false;
        long inputVisibleFlags = dirtyFlags & 0x4840L;
        // Example: a loading input with selected null gives false, so the value field is hidden; a
        // non-loading input always shows it.
        boolean showInputField = inputVisibleFlags != 0L ? (notLoading ? true : selectedValue) : false;
        long textColorFlags = dirtyFlags & 0x4041L;
        // Read-only inputs use the faded text color and all others use the scheme's title color.
        int textColor = textColorFlags != 0L ? (readOnly ? readOnlyTextColor : titleColor) : 0;
        // batch finished
        if ((dirtyFlags & 0x4100L) != 0L) {
            this.header.setModel(sortOrder);
            this.inputFormContainer.setModel(sortOrder);
        }
        // Input-driven updates: both included bindings receive the input, the category goes to
        // tvParamLabel, and the label goes to helperText.
        if (labelFlags != 0L) {
            this.header.setInput(input);
            TextViewBindingAdapter.setText(this.tvParamLabel, category);
            ViewUtils.setVisible(this.footer, hasDescription);
            this.inputFormContainer.setInput(input);
            ViewUtils.setVisible(this.logoView, mandatory);
            this.descriptionView.setInputDescContent(description);
            this.descriptionView.setInputDescStyle(descriptionRenderType);
            TextViewBindingAdapter.setText(this.helperText, label);
            this.valueEditText.setEnabled(editable);
            this.valueEditText.setHint(placeholder);
            // The alpha and content description calls are guarded by SDK level checks; below those
            // levels those values are not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(inputAlpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.helperText.setContentDescription(labelContentDescription);
            }
        }
        if ((dirtyFlags & 0x4004L) != 0L) {
            // The included bindings receive the LiveData object itself, not its current value.
            this.header.setLoadingState(flagLiveData);
            this.inputFormContainer.setEnabled(flagLiveData);
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            this.header.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x4001L) != 0L) {
            // Every color is written on a theme change or full invalidate, including 0 when no
            // scheme is present; the image tints are applied only on API 21 or later.
            this.header.setLiveItem(valueLiveData);
            this.subtitleView.setTextColor(titleColor);
            this.tvParamLabel.setTextColor(categoryColor);
            ViewBindingAdapter.setBackground(this.actionButton, Converters.convertColorToDrawable(backgroundColor));
            this.inputFormContainer.setState(valueLiveData);
            ViewUtils.tintImageView(this.logoView, logoColor);
            this.valueEditText.setHintTextColor(hintColor);
            ViewUtils.applyCursorTheme(this.valueEditText, valueColorScheme);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setImageTintList(Converters.convertColorToColorStateList(buttonTint));
                this.arrowView.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
        }
        if (categoryFlags != 0L) {
            ViewUtils.setVisible(this.tvParamLabel, showCategory);
        }
        if ((dirtyFlags & 0x4020L) != 0L) {
            this.arrowView.setVisibility(arrowVisibility);
        }
        if (textColorFlags != 0L) {
            this.helperText.setTextColor(textColor);
            this.valueEditText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4080L) != 0L) {
            this.valueEditText.setFocusable(focusable);
            this.valueEditText.setFocusableInTouchMode(focusable);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.valueEditText, maxLength);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // The listener is final, so attaching it only on a full invalidate is enough.
            this.valueEditText.setOnClickListener(clickListener);
        }
        if (inputVisibleFlags != 0L) {
            ViewUtils.setVisible(this.valueEditText, showInputField);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.shimmerView.setVisibility(overlayVisibility);
        }
        // The included bindings run their pending bindings after this pass has given them their
        // variables, so their views update in the same pass.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(inputFormContainer);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        Input input = this.input;
        // sortOrder
        ParameterView sortOrder = this.sortOrder;

        // Nothing happens while no ParameterView is set; the input passed on may be null if none
        // has been set.
        if (sortOrder != null) {
            sortOrder.showInputElement(input);
        }
    }
}
