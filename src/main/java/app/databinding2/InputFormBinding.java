/*
 * Concrete binding for a signature input form that turns three inputs (a ThemeColors model, an
 * observed LiveData<Boolean> and an Input) into text, visibility, colours and tints on the
 * inherited views. Each setter stores its value, sets its dirty bit and requests a rebind, and
 * onFieldChange sets bit 1 when the observed LiveData changes. executeBindings snapshots and
 * clears the flags, then derives extra bits from the boolean and from Input.getMandatory() to
 * choose which colours and labels to read. It then applies only the view updates whose bits are
 * set.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.binding.BindingAdapters;
import resources.ViewIds;
import app.ui.StringIds;
import app.state.ThemeColors;
import util.ViewAdapters;

/**
 * Binds an ThemeColors, a mandatory LiveData and an Input. Dirty bits: 1 MandatoryLive, 2 Model, 4
 * Input, 8 full rebind; bits 0x10 to 0x200 are set only within executeBindings to pick derived
 * values.
 */
public class InputFormBinding extends SignatureInputBinding3  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 8 to 11 of the twelve-slot binding array come from these ids; the remaining slots are
     * found through the layout's binding tags.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(ViewIds.signature_container, 8);
        VIEW_IDS.put(ViewIds.signature_layout, 9);
        VIEW_IDS.put(ViewIds.signature_view, 10);
        VIEW_IDS.put(ViewIds.signature_image, 11);
    }
    /**
     * Every read and write of this field happens while holding this object's monitor.
     */
    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    public InputFormBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        12,
                        INCLUDES,
                        VIEW_IDS));
    }

    private InputFormBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the LiveData registered in
        // setLoadingState.
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[1],
                (AppCompatImageView) bindings[6],
                (TextView) bindings[7],
                (View) bindings[5],
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[2],
                (AppCompatImageView) bindings[11],
                (SignatureView) bindings[10],
                (LinearLayout) bindings[9],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[8]);
        mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.hintView.setTag(null);
        this.divider.setTag(null);
        this.clearIcon.setTag(null);
        this.imageView.setTag(null);
        // Kept locally so executeBindings can give the root its background colour.
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 8, which passes every mask test that includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMandatoryChanged((LiveData<Boolean> ) object, fieldId
                );
            default:
                return false;
        }
    }

    private boolean onMandatoryChanged(LiveData<Boolean> MandatoryLive, int fieldId) {
        // Only field id 0 marks bit 1 and returns true, which tells the base class a rebind is
        // needed; other ids change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes ids 177, 66 and 56 to setModel, setLoadingState and setInput. An unknown id returns
     * false and the variable is dropped, and an argument of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setModel((ThemeColors) variable);
        }
        else if (66 == variableId) {
            setLoadingState((LiveData<Boolean> ) variable);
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
    public void setInput(Input Input) {
        // The Input is read directly, not observed, so later changes inside the same object show
        // only after another setInput or a full rebind.
        this.mInput = Input;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(LiveData<Boolean> MandatoryLive) {
        // Moves the observer from the previous LiveData to this one in slot 0, and a null argument
        // just drops the old registration. LiveData observation through data binding needs a
        // lifecycle owner set on the binding.
        updateLiveDataRegistration(0, (LiveData<?>) MandatoryLive);
        this.mLoadingState = MandatoryLive;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setModel(ThemeColors Model) {
        // Model is not observed, so its colours are reread only when bit 2 or 8 is set, or when
        // bit 1 triggers the derived colour reads.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change made during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors Model = this.mModel;
        androidx.lifecycle.LiveData<Boolean> MandatoryLive = this.mLoadingState;
        Input Input = this.mInput;
        int modelDividerColor = 0;
        int modelTextColor = 0;
        boolean mandatoryLiveValue = false;
        String inputCategory = null;
        String inputPlaceholder = null;
        String inputLabel = null;
        boolean Mandatory = false;
        boolean inputCategoryNotEmpty = false;
        int modelHighlightColor = 0;
        int backgroundColor = 0;
        int iconTint = 0;
        String mandatoryLabel = null;
        String contentDescription = null;

        // Bits 2 or 8 read the divider and text colours; a null Model leaves both at 0.
        if ((dirtyFlags & 0xaL) != 0 && Model != null) {
            // read Model.getDividerColor()
            modelDividerColor = Model.getDividerColor();
            // read Model.getTextColor()
            modelTextColor = Model.getTextColor();
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(MandatoryLive.getValue())
            mandatoryLiveValue = ViewDataBinding.safeUnbox(MandatoryLive != null ? MandatoryLive.getValue() : null);
            // 0x200/0x80 select the highlight colour, 0x100/0x40 the text and background colours
            if (mandatoryLiveValue) {
                // Example: flags 8 with a true value become 0x288, so the highlight colour is read
                // below.
                dirtyFlags |= 0x280L;
            }
            else {
                // Example: flags 8 with a false value become 0x148, so the background and text
                // colours are read instead.
                dirtyFlags |= 0x140L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null Input every field stays null or false, so the title and the mandatory
            // image are hidden.
            if (Input != null) {
                // read Input.getCategory()
                inputCategory = Input.getCategory();
                // read Input.getLabel()
                inputLabel = Input.getLabel();
                // read Input.getMandatory()
                Mandatory = Input.getMandatory();
                // read Input.getPlaceholder()
                inputPlaceholder = Input.getPlaceholder();
            }
            // 0x20 requests the formatted mandatory label
            if (Mandatory) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            // read !android.text.TextUtils.isEmpty(Input.getCategory())
            inputCategoryNotEmpty = !TextUtils.isEmpty(inputCategory);
        }
        // 0x3c0 covers the four derived colour bits, which are set only when the boolean block
        // above ran.
        if ((dirtyFlags & 0x3c0L) != 0) {
            if ((dirtyFlags & 0x280L) != 0 && Model != null) {
                modelHighlightColor = Model.getHighlightColor();
            }
            if ((dirtyFlags & 0x40L) != 0 && Model != null) {
                backgroundColor = Model.getBackgroundColor();
            }
            if ((dirtyFlags & 0x100L) != 0 && Model != null) {
                modelTextColor = Model.getTextColor();
            }
        }
        // 0x20 is set only when the Input is mandatory, so the resource string is formatted with
        // the label only in that case.
        if ((dirtyFlags & 0x20L) != 0) {
            // read errorView.getResources().getString(StringIds.mandatory_label) formatted with inputLabel
            mandatoryLabel = String.format(this.errorView.getResources().getString(StringIds.mandatory_label), inputLabel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mandatory inputs get the formatted label as content description, others the raw
            // label; for example, a non-mandatory Input labelled L gives L.
            contentDescription = Mandatory ? mandatoryLabel : inputLabel;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // When false, backgroundColor keeps the model background read under 0x40; when true,
            // it takes the highlight colour.
            if (mandatoryLiveValue) {
                backgroundColor = modelHighlightColor;
            }
            // Example: true tints the icon with the highlight colour, false with the text colour
            // read under 0x100.
            iconTint = mandatoryLiveValue ? modelHighlightColor : modelTextColor;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, inputCategory);
            ViewAdapters.setVisible(this.titleView, inputCategoryNotEmpty);
            this.hintView.setHint(inputPlaceholder);
            ViewAdapters.setVisible(this.imageView, Mandatory);
            TextViewBindingAdapter.setText(this.errorView, inputLabel);
            // setContentDescription is gated at API 4 and setImageTintList below at API 21, the
            // levels where those methods appeared.
            if (getBuildSdkInt() >= 4) {
                this.errorView.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
            // Root background: the highlight colour when the boolean is true, otherwise the model
            // background, or 0 when Model is null.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.hintView.setTextColor(modelTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(modelDividerColor));
            // Runs on bits 2 or 8 only, so it is not repeated when just the LiveData changes.
            BindingAdapters.bindImageTheme(this.clearIcon, Model);
        }
    }
}
