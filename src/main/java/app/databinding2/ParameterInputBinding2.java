/*
 * Binds a parameter input row. Its root holds two included layouts, header and inputFormContainer,
 * plus dividers, icons and three text views. Setters store variables, OR dirty bits into
 * mDirtyFlags and request a rebind, and LiveData for theme colours, visibility and the view
 * model's attached-file map are observed through local slots that report back through
 * onFieldChange. executeBindings derives colours, label, alpha, attachment lists and per-source
 * visibility, writes them, forwards variables to the included bindings and then runs their
 * bindings. Three icon listeners share onItemClick, which passes the current input's name and
 * read-only flag to the ParameterView.
 */
package app.databinding2;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.attachments.FileFormatterKt;
import app.parameter.inject.ParameterView;
import app.res.R2;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.ui.StringIds;
import app.ui.listeners.ClickListener;
import app.upload.AttachmentSource;
import app.upload.SourceFilter;
import app.util.ViewUtils;

import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.NowImageView;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements ClickListener.ClickCallback so the three icon listeners created in the constructor
 * can route clicks back into onItemClick.
 */
public class ParameterInputBinding2 extends ParameterInputBinding implements ClickListener.ClickCallback {

    /**
     * Twenty slots in all: the root view in slot 0 includes item_input_action into slot 17, and
     * the view in slot 1 includes item_input_action_icon into slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback37;
    /**
     * Each of the three listeners is built with this object and an id that matches a case in
     * onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback36;

    /**
     * Pending-work bitmask: 0x1 liveItem, 0x2 slot 1, 0x4 liveVisibility, 0x8 slot 3, 0x10 the
     * attached-file LiveData, 0x20 sectionState, 0x40 inputDescriptor, 0x100 input, 0x200
     * viewState, 0x400 expanded and 0x800 rebind everything. Bits 0x1000 to 0x8000 are added only
     * to the local copy in executeBindings. All access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(
                        20);
        sIncludes.setIncludes(
                0,
                new String[] {"item_input_action"},
                new int[] {17},
                new int[] {R2.LayoutIds.item_input_action});
        sIncludes.setIncludes(
                1,
                new String[] {"item_input_action_icon"},
                new int[] {16},
                new int[] {R2.LayoutIds.item_input_action_icon});
        // The two content and action layouts have ids but no expressions and take slots 18 and 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.input_content_layout, 18);
        sViewsWithIds.put(R2.ViewIds.input_actions_layout, 19);
    }

    /**
     * mapBindings walks root, including the two included layouts, and fills the 20-slot array that
     * the private constructor casts.
     */
    public ParameterInputBinding2(
            @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        20,
                        sIncludes,
                        sViewsWithIds));
    }

    /**
     * The 5 passed up is the number of observable local slots, 0 to 4, used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private ParameterInputBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                5,
                (ActionBinding) bindings[16],
                (LinearLayout) bindings[19],
                (ConstraintLayout) bindings[18],
                (View) bindings[10],
                (View) bindings[6],
                (View) bindings[8],
                (ConstraintLayout) bindings[11],
                (ParameterInputDescriptionView) bindings[4],
                (InputCardBinding) bindings[17],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[9],
                (NowImageView) bindings[12],
                (AppCompatImageView) bindings[7],
                (ImageView) bindings[2],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[3]);
        // Registers the included bindings as children of this one; the same is done for
        // inputFormContainer below.
        setContainedBinding(this.header);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.divider.setTag(null);
        this.descriptionLayout.setTag(null);
        this.descriptionView.setTag(null);
        setContainedBinding(this.inputFormContainer);
        this.helpIcon.setTag(null);
        this.expandIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.typeIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.imageView.setTag(null);
        // The root and the first inner layout are kept in fields here because they are not passed
        // to the superclass; mboundView1 receives the read-only alpha.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new ClickListener(this, 1);
        mCallback38 = new ClickListener(this, 2);
        mCallback36 = new ClickListener(this, 3);
        // Marks everything dirty so the first pass writes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Pending work counts in either included binding as well as in this binding's own bits.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x800 is enough because it is part of each mask the pass tests. The
            // children are invalidated too, so their views are rewritten as well.
            mDirtyFlags = 0x800L;
        }
        header.invalidateAll();
        inputFormContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveItem((LiveData<ThemeColors>) variable);
        } else if (50 == variableId) {
            setSectionState((FileVault2) variable);
        } else if (66 == variableId) {
            setLiveVisibility((LiveData<Boolean>) variable);
        } else if (192 == variableId) {
            setInputDescriptor((ParameterViewModel) variable);
        } else if (13 == variableId) {
            setMode((AttachmentSource) variable);
        } else if (56 == variableId) {
            setInput((Input) variable);
        } else if (1 == variableId) {
            setViewState((ParameterView) variable);
        } else if (83 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveItem(
            @Nullable
            LiveData<ThemeColors> LiveItem) {
        // Slot 0 tracks the theme LiveData; a change returns through onChangeLiveItem with bit
        // 0x1.
        updateLiveDataRegistration(0, LiveItem);
        this.liveItem = LiveItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSectionState(
            @Nullable
            FileVault2 sectionState) {
        this.sectionState = sectionState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setLiveVisibility(
            @Nullable
            LiveData<Boolean> LiveVisibility) {
        // Visibility uses slot 2, not 1, and reports back with bit 0x4.
        updateLiveDataRegistration(2, LiveVisibility);
        this.liveVisibility = LiveVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setInputDescriptor(
            @Nullable
            ParameterViewModel inputDescriptor) {
        this.inputDescriptor = inputDescriptor;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setMode(
            @Nullable
            AttachmentSource mode) {
        this.inputStatus = mode;
    }
    @Override
    public void setInput(
            @Nullable
            Input input) {
        this.input = input;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setViewState(
            @Nullable
            ParameterView viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setExpanded(
            @Nullable
            Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Each case casts the observed object for its slot and sets that slot's bit when the whole
     * value changed (fieldId 0); unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveItem((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeInputBinding((FooterBinding3) object, fieldId);
            case 2 :
                return onChangeLiveVisibility((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeHeader((ActionBinding) object, fieldId);
            case 4 :
                return onChangeInputDescriptorFormLiveData((LiveData<Map<String, List<AttachedFile>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputBinding(FooterBinding3 InputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ActionBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveVisibility(LiveData<Boolean> LiveVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveItem(LiveData<ThemeColors> LiveItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered in executeBindings, because the LiveData comes from whichever
     * inputDescriptor is current.
     */
    private boolean onChangeInputDescriptorFormLiveData(LiveData<Map<String, List<AttachedFile>>> InputDescriptorFormLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock keeps bits set during this pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> liveItem = this.liveItem;
        FileVault2 sectionState = this.sectionState;
        LiveData<Boolean> liveVisibility = this.liveVisibility;
        ParameterViewModel inputDescriptor = this.inputDescriptor;
        Input input = this.input;
        ParameterView viewState = this.viewState;
        Boolean expanded = this.expanded;
        boolean inputReadOnly = false;
        int actionBackgroundColor;
        int dividerColor;
        int actionIconTintColor;
        ThemeColors liveItemState;
        int labelTextColor;
        int secondaryTextColor;

        // liveItemState is needed for the colours and later for bindAttachmentIcon, so mask 0x951
        // covers both uses. The colours themselves are read only on 0x801, which is a theme change
        // or a full rebind, and are 0 when the theme is missing.
        if ((dirtyFlags & 0x951L) != 0) {
            if (liveItem != null) {
                // read LiveItem.value
                liveItemState = liveItem.getValue();
            } else {
                liveItemState = null;
            }
            if ((dirtyFlags & 0x801L) != 0 && liveItemState != null) {
                labelTextColor = liveItemState.labelTextColor();
                secondaryTextColor = liveItemState.secondaryTextColor();
                actionBackgroundColor = liveItemState.actionBackgroundColor();
                dividerColor = liveItemState.dividerColor();
                actionIconTintColor = liveItemState.actionIconTintColor();
            } else {
                labelTextColor = 0;
                secondaryTextColor = 0;
                actionBackgroundColor = 0;
                dividerColor = 0;
                actionIconTintColor = 0;
            }
        } else {
            labelTextColor = 0;
            secondaryTextColor = 0;
            actionBackgroundColor = 0;
            dividerColor = 0;
            actionIconTintColor = 0;
            liveItemState = null;
        }
        if ((dirtyFlags & 0x804L) != 0 && liveVisibility != null) {
            // read LiveVisibility.value
            Boolean isVisibleValue = liveVisibility.getValue();
        }
        String descriptionRenderType;
        String description;
        Set<String> attachmentSourcesVisibilitySources;
        boolean mandatory;
        String label;
        String inputName;
        float alpha;
        boolean hasAttachments;
        List<AttachedFile> attachedFiles;
        // Mask 0x971 adds sectionState, because the attachment bindings below use the file list
        // together with it.
        if ((dirtyFlags & 0x971L) != 0) {
            LiveData<Map<String, List<AttachedFile>>> inputDescriptorAttachedFiles;
            if (inputDescriptor != null) {
                inputDescriptorAttachedFiles = inputDescriptor.getAttachedFiles();
            } else {
                inputDescriptorAttachedFiles = null;
            }
            // Moves slot 4 to the current view model's attached-file LiveData, or drops it when
            // inputDescriptor is null, so changes to the file map trigger bit 0x10.
            updateLiveDataRegistration(4, inputDescriptorAttachedFiles);
            if (input != null) {
                // read Input.name
                inputName = input.getName();
            } else {
                inputName = null;
            }
            Map<String, List<AttachedFile>> InputDescriptorFormLiveDataGetValue;
            if (inputDescriptorAttachedFiles != null) {
                // read inputDescriptorAttachedFiles.value
                InputDescriptorFormLiveDataGetValue = inputDescriptorAttachedFiles.getValue();
            } else {
                InputDescriptorFormLiveDataGetValue = null;
            }
            // The list is looked up in the file map under the input's name, and a null map gives a
            // null list.
            if (InputDescriptorFormLiveDataGetValue != null) {
                // read inputDescriptorAttachedFiles.value.get(Input.name)
                attachedFiles = InputDescriptorFormLiveDataGetValue.get(inputName);
            } else {
                attachedFiles = null;
            }
            // hasAttachments is true only for a non-empty list: two files give true, while an
            // empty list or null gives false.
            if ((dirtyFlags & 0x950L) != 0 && (attachedFiles != null ? attachedFiles.size() : 0) > 0) {
                hasAttachments = true;
            } else {
                hasAttachments = false;
            }
            long inputDirtyFlags = dirtyFlags & 0x900L;
            // Input fields are read only on an input change or a full rebind. With a null input,
            // inputReadOnly stays at its initial false and mandatory is false.
            if (inputDirtyFlags != 0) {
                Attributes attributes;
                if (input != null) {
                    attributes = input.getAttributes();
                    description = input.getDescription();
                    inputReadOnly = input.getReadOnly();
                    label = input.getLabel();
                    mandatory = input.getMandatory();
                } else {
                    mandatory = false;
                    attributes = null;
                    description = null;
                    label = null;
                }
                if (inputDirtyFlags != 0) {
                    // Read-only adds 0x2000 and otherwise 0x1000; mandatory adds 0x8000 and
                    // otherwise 0x4000. Only 0x8000 is tested again, to decide whether the
                    // formatted label is built.
                    dirtyFlags |= inputReadOnly ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x900L) != 0) {
                    if (mandatory) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                SourceFilter attachmentSourcesVisibility;
                if (attributes != null) {
                    attachmentSourcesVisibility = attributes.getAttachmentSourcesVisibility();
                    descriptionRenderType = attributes.getDescriptionRenderType();
                } else {
                    descriptionRenderType = null;
                    attachmentSourcesVisibility = null;
                }
                // read (Input.readOnly) ? (0.8f) : (1.0f)
                if (inputReadOnly) {
                    // A read-only input dims the inner layout to 0.8 alpha; an editable or missing
                    // input keeps 1.0.
                    alpha = 0.8F;
                } else {
                    alpha = 1.0F;
                }
                if (attachmentSourcesVisibility != null) {
                    attachmentSourcesVisibilitySources = attachmentSourcesVisibility.getSources();
                } else {
                    attachmentSourcesVisibilitySources = null;
                }
            } else {
                description = null;
                attachmentSourcesVisibilitySources = null;
                descriptionRenderType = null;
                label = null;
                mandatory = false;
                alpha = 0.0F;
            }
        } else {
            alpha = 0.0F;
            hasAttachments = false;
            mandatory = false;
            description = null;
            attachmentSourcesVisibilitySources = null;
            descriptionRenderType = null;
            inputName = null;
            attachedFiles = null;
            label = null;
        }
        // The type strings of the three AttachmentSource constants are compared with the
        // allowed-sources set in bindAttachmentVisibility below.
        long inputDirtyFlags = dirtyFlags & 0x900L;
        String cameraType;
        String galleryType;
        String filesType;
        if (inputDirtyFlags != 0) {
            cameraType = AttachmentSource.CAMERA.getType();
            filesType = AttachmentSource.FILES.getType();
            galleryType = AttachmentSource.GALLERY.getType();
        } else {
            cameraType = null;
            galleryType = null;
            filesType = null;
        }
        // Mask 0xa00 is a viewState change or a full rebind, and 0xc00 is an expanded change or a
        // full rebind.
        long viewStateDirtyFlags = dirtyFlags & 0xa00L;
        long expandedDirtyFlags = dirtyFlags & 0xc00L;
        String mandatoryLabel;
        // Built only when the input is mandatory, by passing label as the format argument to the
        // mandatory_label_format string. Otherwise the plain label is used as the content
        // description below.
        if ((dirtyFlags & 0x8000L) != 0) {
            mandatoryLabel = String.format(valueView.getResources().getString(StringIds.mandatory_label_format), label);
        } else {
            mandatoryLabel = null;
        }
        // read Input.mandatory ? (formatted Input.label) : (Input.label)
        String labelContentDescription = inputDirtyFlags != 0 ? mandatory ? mandatoryLabel : label : null;

        // Both included bindings get the same ParameterView.
        if (viewStateDirtyFlags != 0) {
            header.setModel(viewState);
            inputFormContainer.setModel(viewState);
        }
        if (inputDirtyFlags != 0) {
            header.setInput(input);
            // Camera type governs bottomDivider and helpIcon, gallery type governs divider and
            // moreIcon, and files type governs statusIcon, each checked against the same
            // allowed-sources set.
            FileFormatterKt.bindAttachmentVisibility(bottomDivider, cameraType, attachmentSourcesVisibilitySources);
            FileFormatterKt.bindAttachmentVisibility(divider, galleryType, attachmentSourcesVisibilitySources);
            descriptionView.setInputDescContent(description);
            descriptionView.setInputDescStyle(descriptionRenderType);
            inputFormContainer.setInput(input);
            FileFormatterKt.bindAttachmentVisibility(helpIcon, cameraType, attachmentSourcesVisibilitySources);
            FileFormatterKt.bindAttachmentVisibility(statusIcon, filesType, attachmentSourcesVisibilitySources);
            FileFormatterKt.bindAttachmentVisibility(moreIcon, galleryType, attachmentSourcesVisibilitySources);
            util.ViewAdapters.bindEnabled(imageView, mandatory);
            TextViewBindingAdapter.setText(valueView, label);
            // View.setAlpha exists from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                mboundView1.setAlpha(alpha);
            }
            // The spoken description may carry the mandatory formatting while the visible text
            // stays the plain label.
            if (getBuildSdkInt() >= 4) {
                valueView.setContentDescription(labelContentDescription);
            }
        }
        // The LiveData itself is passed down, not its value, so each included binding observes it
        // on its own.
        if ((dirtyFlags & 0x804L) != 0) {
            header.setLoadingState(liveVisibility);
            inputFormContainer.setEnabled(liveVisibility);
        }
        if (expandedDirtyFlags != 0) {
            header.setEnabled(expanded);
        }
        // actionBackgroundColor colours both bottomDivider and divider, dividerColor colours
        // topDivider, and one tint list is applied to the three action icons.
        if ((dirtyFlags & 0x801L) != 0) {
            header.setLiveItem(liveItem);
            ViewBindingAdapter.setBackground(topDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(bottomDivider, Converters.convertColorToDrawable(actionBackgroundColor));
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(actionBackgroundColor));
            inputFormContainer.setState(liveItem);
            titleView.setTextColor(labelTextColor);
            subtitleView.setTextColor(secondaryTextColor);
            valueView.setTextColor(secondaryTextColor);
            if (getBuildSdkInt() >= 21) {
                helpIcon.setImageTintList(Converters.convertColorToColorStateList(actionIconTintColor));
                statusIcon.setImageTintList(Converters.convertColorToColorStateList(actionIconTintColor));
                moreIcon.setImageTintList(Converters.convertColorToColorStateList(actionIconTintColor));
            }
        }
        if ((dirtyFlags & 0x950L) != 0) {
            util.ViewAdapters.bindEnabled(topDivider, hasAttachments);
            util.ViewAdapters.bindEnabled(descriptionLayout, hasAttachments);
            FileFormatterKt.bindFileAttachedText(titleView, attachedFiles);
            FileFormatterKt.bindFileSizeText(subtitleView, attachedFiles);
        }
        // Mask 0x970 covers the file map, sectionState, inputDescriptor, input and a full rebind,
        // which together are every argument of these two calls.
        if ((dirtyFlags & 0x970L) != 0) {
            FileFormatterKt.bindInputFiles(descriptionLayout, inputDescriptor, attachedFiles, input, sectionState);
            FileFormatterKt.bindFileList(typeIcon, attachedFiles, sectionState);
        }
        // The listeners never change, so they are attached only on a full rebind: helpIcon gets id
        // 1, moreIcon id 2 and statusIcon id 3.
        if ((dirtyFlags & 0x800L) != 0) {
            this.helpIcon.setOnClickListener(mCallback37);
            this.statusIcon.setOnClickListener(mCallback36);
            this.moreIcon.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x951L) != 0) {
            FileFormatterKt.bindAttachmentIcon(expandIcon, inputDescriptor, attachedFiles, inputName, liveItemState);
        }
        // The children run after this layout's writes, so the variables just forwarded to them are
        // applied in the same pass.
        executeBindingsOn(header);
        executeBindingsOn(inputFormContainer);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                Input input = this.input;
                ParameterView viewState1 = this.viewState;
                if (viewState1 != null && input != null) {
                    viewState1.setFieldReadOnly(input.getName(), input.getReadOnly());
                }
                break;
            }
            case 2: {
                Input input = this.input;
                ParameterView viewState1 = this.viewState;
                if (viewState1 != null && input != null) {
                    viewState1.setInputReadOnly(input.getName(), input.getReadOnly());
                }
                break;
            }
            case 3: {
                Input input = this.input;
                ParameterView viewState1 = this.viewState;
                if (viewState1 != null && input != null) {
                    viewState1.setFieldEditable(input.getName(), input.getReadOnly());
                }
                break;
            }
        }
    }
}
