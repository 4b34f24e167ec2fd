/*
 * Binds one parameter input row: a header and an input card from included layouts, plus label,
 * caption, placeholder, badge, icon, arrow and description views inside a container. Each setter
 * stores its variable, sets one dirty bit and requests a rebind. The two LiveData variables are
 * observed in slots 0 and 2, and changes from them or from the included bindings arrive through
 * onFieldChange. executeBindings takes and clears the flags under the lock and derives colours,
 * texts, paddings and visibility from whichever inputs are dirty. It then pushes shared variables
 * into the header and input card and runs their pending bindings. A click on the container asks
 * the settings callback to show the current input.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.binding.BindingAdapters;
import app.input.MaterialMethods;
import app.parameter.inject.ParameterView;
import app.res.R;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.ui.listeners.ClickListener;
import app.util.ColorUtils2;
import util.ViewAdapters;

public class ParameterInputBinding3 extends ItemSettingsBinding implements ClickListener.ClickCallback {
    /**
     * Sized for the twelve views mapBindings returns; the static block records the two included
     * layouts and the one view found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits 0x1 to 0x400 track the nine variables and the two included bindings (see the setters
     * and the on...Changed methods), and 0x800 means rebind everything. executeBindings adds
     * higher bits only in its local copy.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout container5;
    private final ParameterInputDescriptionView descriptionView;
    /**
     * Built once so the same listener can be attached on every full rebind; it receives this
     * binding as its callback.
     */
    private final View.OnClickListener mCallback22;

    static {
        // The include under view 0 lands at slot 10 and is cast to InputCardBinding in the
        // constructor. The include under view 3 lands at slot 9 as ImageInputBinding.
        INCLUDES.setIncludes(0, new String[]{"item_input_action"}, new int[]{10}, new int[]{R.layout.item_input_action});
        INCLUDES.setIncludes(3, new String[]{"item_input_action_icon"}, new int[]{9}, new int[]{R.layout.item_input_action_icon});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The dropdown view is looked up by its id and placed in slot 11, which is the FrameLayout
        // passed to the superclass.
        VIEWS_WITH_IDS.put(R.id.dropdown, 11);
    }

    public ParameterInputBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private ParameterInputBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Four observable slots: 0 is liveItem, 1 the input card, 2 liveEnabled and 3 the header,
        // matching the dispatch in onFieldChange.
        super(dataBindingComponent, view, 4, (ImageInputBinding) objArr[9], (TextView) objArr[1], (FrameLayout) objArr[11], (InputCardBinding) objArr[10],
                (AppCompatImageView) objArr[7], (ImageView) objArr[2], (AppCompatImageView) objArr[8], (TextView) objArr[4],
                (TextView) objArr[5], (ConstraintLayout) objArr[3]);
        // Registers the included bindings as children of this binding; the lifecycle methods below
        // also forward to these two.
        setContainedBinding(this.header);
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.caption.setTag(null);
        setContainedBinding(this.inputFormContainer);
        this.badge.setTag(null);
        this.icon.setTag(null);
        this.container5 = (ConstraintLayout) objArr[0];
        this.container5.setTag(null);
        this.descriptionView = (ParameterInputDescriptionView) objArr[6];
        this.descriptionView.setTag(null);
        this.arrow.setTag(null);
        this.label.setTag(null);
        this.tvPlaceholder.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        this.mCallback22 = new ClickListener(this, 1);
        // Sets the flags to 0x800 so the first pass computes every value.
        invalidateAll();
    }

    /**
     * Slot 1: a whole-object change (field id 0) on the input card marks bit 0x2. Other field ids
     * return false, so no rebind is scheduled.
     */
    private boolean onInput3Changed(InputCardBinding inputCardBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2: a new value in liveEnabled marks bit 0x4, the same bit setLiveEnabled sets.
     */
    private boolean onLiveEnabledChanged(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0: a new ThemeColors value marks bit 0x1, which reruns every colour step masked by
     * 0x801 or 0x811.
     */
    private boolean onLiveItemChanged(LiveData<ThemeColors> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3: whole-object changes in the header binding mark bit 0x8.
     */
    private boolean onHeaderChanged(ImageInputBinding imageInputBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int i, View view2) {
        Input input = this.mInput;
        ParameterView parameterCallback = this.mSettings;
        if (parameterCallback != null) {
            parameterCallback.showInputElement(input);
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock so that setters running during this pass set fresh
            // bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<ThemeColors> liveItem = this.mLiveItem;
        LiveData<Boolean> liveEnabled = this.mLiveEnabled;
        Input input = this.mInput;
        FileVault2 summary = this.mSummary;
        ParameterView parameterCallback = this.mSettings;
        Boolean showBadge = this.mShowBadge;
        Boolean showIcon = this.mShowIcon;
        Boolean showDivider = this.mShowDivider;
        ParameterViewModel parameterViewModel = this.mParameter;
        String contentDescription = null;
        int defaultColor = 0;
        int hintTextColor;
        int labelTextColor;
        ThemeColors itemState;
        // Bit 0x1 or 0x800: read the current theme value. With no LiveData or no value, the label
        // and hint colours fall back to 0.
        if ((j & 0x801L) != 0) {
            if (liveItem != null) {
                itemState = liveItem.getValue();
            } else {
                itemState = null;
            }
            if (itemState != null) {
                labelTextColor = itemState.getLabelTextColor();
                hintTextColor = itemState.getHintTextColor();
            } else {
                labelTextColor = 0;
                hintTextColor = 0;
            }
        } else {
            itemState = null;
            labelTextColor = 0;
            hintTextColor = 0;
        }
        if ((j & 0x804L) != 0 && liveEnabled != null) {
            Boolean liveEnabledValue = liveEnabled.getValue();
        }
        float paddingTop = 0.0f;
        String descriptionRenderType;
        boolean readOnly;
        String description;
        String placeholder;
        String label;
        boolean editable;
        String category;
        boolean mandatory;
        float alpha;
        // Runs when liveItem, input, summary, parameter or a full rebind is dirty. The reads
        // inside are further gated by 0x810 and 0x811.
        if ((j & 0xc31L) != 0) {
            long inputFlags = j & 0x810L;
            // Input fields are read only for a new input or a full rebind; a null input yields
            // null strings and mandatory false.
            if (inputFlags != 0) {
                Attributes attributes;
                if (input != null) {
                    category = input.getCategory();
                    attributes = input.getAttributes();
                    description = input.getDescription();
                    placeholder = input.getPlaceholder();
                    label = input.getLabel();
                    mandatory = input.getMandatory();
                } else {
                    category = null;
                    attributes = null;
                    description = null;
                    placeholder = null;
                    label = null;
                    mandatory = false;
                }
                if (inputFlags != 0) {
                    // Bit 0x2000 later triggers formatting of the mandatory label used as the
                    // content description.
                    if (mandatory) {
                        j |= 0x2000L;
                    } else {
                        j |= 0x1000L;
                    }
                }
                if (attributes != null) {
                    descriptionRenderType = attributes.getDescriptionRenderType();
                } else {
                    descriptionRenderType = null;
                }
            } else {
                descriptionRenderType = null;
                category = null;
                description = null;
                placeholder = null;
                label = null;
                mandatory = false;
            }
            // readOnly is also needed when only the theme changed (bit 0x1), because the value
            // text colour below depends on both.
            if ((j & 0x811L) != 0) {
                if (input != null) {
                    readOnly = input.getReadOnly();
                } else {
                    readOnly = false;
                }
                if ((j & 0x810L) != 0) {
                    j |= readOnly ? 557056L : 278528L;
                }
                // 0x2000000 selects the read-only colour and 0x1000000 the normal one, so only the
                // colour in use is fetched from the theme.
                if ((j & 0x811L) != 0) {
                    if (readOnly) {
                        j |= 0x2000000L;
                    } else {
                        j |= 0x1000000L;
                    }
                }
                if ((j & 0x810L) != 0) {
                    editable = !readOnly;
                    // A read-only input dims the badge and label to 40% opacity and disables the
                    // badge; otherwise both stay fully opaque.
                    alpha = readOnly ? 0.4f : 1.0f;
                } else {
                    editable = false;
                    alpha = 0.0f;
                }
            } else {
                editable = false;
                alpha = 0.0f;
                readOnly = false;
            }
        } else {
            descriptionRenderType = null;
            category = null;
            label = null;
            description = null;
            placeholder = null;
            readOnly = false;
            mandatory = false;
            editable = false;
            alpha = 0.0f;
        }
        long badgeFlags = j & 0x880L;
        float containerPaddingBottom;
        float rootPaddingBottom;
        // safeUnbox turns a null showBadge into false. With the badge shown, the container gets
        // spacing_m at the bottom and the root gets spacing_xxs; with it hidden, the two are
        // swapped.
        if (badgeFlags != 0) {
            boolean badgeShown = ViewDataBinding.safeUnbox(showBadge);
            if (badgeFlags != 0) {
                j |= badgeShown ? 136314880L : 68157440L;
            }
            containerPaddingBottom = this.container.getResources().getDimension(badgeShown ? R.dimen.spacing_m : R.dimen.spacing_xxs);
            rootPaddingBottom = this.container5.getResources().getDimension(badgeShown ? R.dimen.spacing_xxs : R.dimen.spacing_m);
        } else {
            containerPaddingBottom = 0.0f;
            rootPaddingBottom = 0.0f;
        }
        long iconFlags = j & 0x910L;
        boolean iconShown;
        // Bit 0x20000, set only when the icon is shown, is the gate for computing caption
        // visibility below.
        if (iconFlags != 0) {
            iconShown = ViewDataBinding.safeUnbox(showIcon);
            if (iconFlags != 0) {
                if (iconShown) {
                    j |= 0x20000L;
                } else {
                    j |= 0x10000L;
                }
            }
        } else {
            iconShown = false;
        }
        int readOnlyTextColor;
        int inputTextColor;
        // The theme is read again here because itemState is filled only when 0x801 was dirty.
        // After a bare setInput it would still be null.
        if ((j & 0x3000000L) != 0) {
            if (liveItem != null) {
                itemState = liveItem.getValue();
            }
            if ((j & 0x1000000L) != 0 && itemState != null) {
                inputTextColor = itemState.getPrimaryTextColor();
            } else {
                inputTextColor = 0;
            }
            // Read-only value text uses the label colour with alpha 0.8 via ColorUtils2.withAlpha.
            // If the theme is null, the label colour from above, or 0, is kept.
            if ((j & 0x2000000L) != 0) {
                labelTextColor = itemState != null ? itemState.getLabelTextColor() : labelTextColor;
                readOnlyTextColor = ColorUtils2.withAlpha(labelTextColor, 0.8f);
            } else {
                readOnlyTextColor = 0;
            }
        } else {
            inputTextColor = 0;
            readOnlyTextColor = 0;
        }
        boolean captionVisible;
        // category is re-read because it is filled only under 0x810. A call to setShowIcon alone
        // sets 0x100, which reaches this point through 0x910 and 0x20000 with category still null.
        if ((j & 0x20000L) != 0) {
            if (input != null) {
                category = input.getCategory();
            }
            captionVisible = !TextUtils.isEmpty(category);
        } else {
            captionVisible = false;
        }
        String mandatoryLabel;
        // The mandatory_field format string gets the label as its argument, and it is built only
        // for mandatory inputs.
        if ((j & 0x2000L) != 0) {
            mandatoryLabel = String.format(this.label.getResources().getString(app.common.R.string.mandatory_field), label);
        } else {
            mandatoryLabel = null;
        }
        if ((j & 0x810L) != 0) {
            contentDescription = mandatory ? mandatoryLabel : label;
        }
        long captionFlags = j & 0x910L;
        // The caption shows only when the icon is shown and the category is non-empty. For
        // example, showIcon true with an empty category hides it and gives the container spacing_m
        // top padding, while a visible caption gives spacing_xxs.
        if (captionFlags != 0) {
            if (!iconShown) {
                captionVisible = false;
            }
            if (captionFlags != 0) {
                j |= captionVisible ? 8388608L : 4194304L;
            }
            if (captionVisible) {
                paddingTop = this.container.getResources().getDimension(R.dimen.spacing_xxs);
            } else {
                paddingTop = this.container.getResources().getDimension(R.dimen.spacing_m);
            }
        } else {
            captionVisible = false;
        }
        long valueColorFlags = j & 0x811L;
        // Read-only inputs take the dimmed label colour and others take the primary text colour;
        // outside 0x811 the value is not applied.
        int valueTextColor = valueColorFlags != 0 ? readOnly ? readOnlyTextColor : inputTextColor : defaultColor;
        // Settings changes reach both included bindings as their model, and those bindings apply
        // it in their own executeBindings at the end of this pass.
        if ((j & 0x840L) != 0) {
            this.header.setModel(parameterCallback);
            this.inputFormContainer.setModel(parameterCallback);
        }
        if ((j & 0x810L) != 0) {
            this.header.setInput(input);
            TextViewBindingAdapter.setText(this.caption, category);
            this.inputFormContainer.setInput(input);
            this.badge.setEnabled(editable);
            ViewAdapters.setVisible(this.icon, mandatory);
            this.descriptionView.setInputDescContent(description);
            this.descriptionView.setInputDescStyle(descriptionRenderType);
            TextViewBindingAdapter.setText(this.label, label);
            this.tvPlaceholder.setHint(placeholder);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.badge.setAlpha(alpha);
                this.label.setAlpha(alpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.label.setContentDescription(contentDescription);
            }
        }
        // The LiveData itself, not its current value, is handed down.
        if ((j & 0x804L) != 0) {
            this.header.setLoadingState(liveEnabled);
            this.inputFormContainer.setEnabled(liveEnabled);
        }
        if ((j & 0xa00L) != 0) {
            this.header.setEnabled(showDivider);
        }
        // bindImageTheme receives the unwrapped value, which is null when no theme is set.
        if ((j & 0x801L) != 0) {
            this.header.setLiveItem(liveItem);
            this.inputFormContainer.setState(liveItem);
            BindingAdapters.bindImageTheme(this.badge, itemState);
            this.label.setTextColor(labelTextColor);
            this.tvPlaceholder.setHintTextColor(hintTextColor);
        }
        if ((j & 0x910L) != 0) {
            ViewAdapters.setVisible(this.caption, captionVisible);
            ViewBindingAdapter.setPaddingTop(this.container, paddingTop);
        }
        if ((j & 0x880L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.container5, rootPaddingBottom);
            ViewBindingAdapter.setPaddingBottom(this.container, containerPaddingBottom);
        }
        // The arrow depends on input, parameter and summary, so a change to any of them, or a full
        // rebind, redraws it.
        if ((j & 0xc30L) != 0) {
            MaterialMethods.bindActionIcon(this.arrow, input, parameterViewModel, summary);
        }
        if (valueColorFlags != 0) {
            this.tvPlaceholder.setTextColor(valueTextColor);
        }
        // The value text is rebuilt from input and parameter; summary does not affect it.
        if ((j & 0xc10L) != 0) {
            MaterialMethods.bindValue(this.tvPlaceholder, input, parameterViewModel);
        }
        // The listener is attached only on a full rebind. It needs no rebinding because
        // onItemClick reads the current fields.
        if ((j & 0x800L) != 0) {
            this.container.setOnClickListener(this.mCallback22);
        }
        // The included bindings run last so they see the model, input, state and enabled values
        // set above in this same pass.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.inputFormContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.inputFormContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x800 alone satisfies every top-level mask in executeBindings,
            // and the included bindings are invalidated too.
            this.mDirtyFlags = 2048;
        }
        this.header.invalidateAll();
        this.inputFormContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setShowBadge(Boolean bool) {
        this.mShowBadge = bool;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(Boolean bool) {
        this.mShowDivider = bool;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(Boolean bool) {
        this.mShowIcon = bool;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setSettings(ParameterView parameterCallback) {
        this.mSettings = parameterCallback;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setInput(Input input) {
        this.mInput = input;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bindings observe their LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLiveEnabled(LiveData<Boolean> liveData) {
        // Registering slot 2 first replaces any previous observer, so updates from an old LiveData
        // stop. Changes from the new one arrive through onFieldChange as slot 2.
        updateLiveDataRegistration(2, liveData);
        this.mLiveEnabled = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLiveItem(LiveData<ThemeColors> liveData) {
        // Same order as setLiveEnabled, but in slot 0 with bit 0x1.
        updateLiveDataRegistration(0, liveData);
        this.mLiveItem = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setParameter(ParameterViewModel parameterViewModel) {
        this.mParameter = parameterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setSummary(FileVault2 fileVault2) {
        this.mSummary = fileVault2;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onLiveItemChanged((LiveData) obj, i2);
        }
        if (i == 1) {
            return onInput3Changed((InputCardBinding) obj, i2);
        }
        if (i == 2) {
            return onLiveEnabledChanged((LiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onHeaderChanged((ImageInputBinding) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (177 == i) {
            setLiveItem((LiveData) obj);
        } else if (66 == i) {
            setLiveEnabled((LiveData) obj);
        } else if (56 == i) {
            setInput((Input) obj);
        } else if (46 == i) {
            setSummary((FileVault2) obj);
        } else if (1 == i) {
            setSettings((ParameterView) obj);
        } else if (78 == i) {
            setShowBadge((Boolean) obj);
        } else if (76 == i) {
            setShowIcon((Boolean) obj);
        } else if (83 == i) {
            setShowDivider((Boolean) obj);
        } else if (135 == i) {
            setParameter((ParameterViewModel) obj);
        } else {
            return false;
        }
        return true;
    }
}
