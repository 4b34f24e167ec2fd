/*
 * Applies theme colors to a signature-form layout and sets its title from an Input, while driving
 * two included child bindings, a toolbar and a footer. Theme changes set bit 0x1, whether they
 * come from setLiveData or from the observed LiveData. setInput sets 0x8, and invalidateAll sets
 * 0x10 and also invalidates both children. executeBindings reads colors and the label only when
 * their masks match. It pushes those values into its own views and into the children, applies
 * fixed defaults on a full invalidation, and finally runs the children's own pending bindings in
 * the same pass. Lifecycle owner changes and pending-binding checks are passed on to both
 * children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import app.R;
import app.binding.BindingAdapters;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterDetailBinding extends SignatureFormBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view at index 0, kept here because it is not passed to the superclass; it receives
     * the primary background color.
     */
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * The view at index 1, which holds both includes; it receives the secondary background color.
     */
    @NonNull
    private final ConstraintLayout constraintRoot;
    /**
     * Bits: 0x1 theme LiveData, 0x2 toolbar child, 0x4 footer child, 0x8 input, 0x10 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sixteen slots; the toolbar and footer includes inside slot 1 are stored at indexes 8
        // and 9.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[]{"toolbar_parameter_modal", "footer_button"}, new int[]{8, 9}, new int[]{R.layout.toolbar_parameter_modal, R.layout.footer_button});
        sViewsWithIds = new SparseIntArray();
        // These views have no binding tag, so they are found by id; they fill indexes 10 to 15,
        // after the tagged views and the two includes.
        sViewsWithIds.put(R.id.toolbarContent, 10);
        sViewsWithIds.put(R.id.checkmark, 11);
        sViewsWithIds.put(R.id.closeButton, 12);
        sViewsWithIds.put(R.id.earPlane, 13);
        sViewsWithIds.put(R.id.clear, 14);
        sViewsWithIds.put(R.id.text, 15);
    }

    public ParameterDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        16,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ParameterDetailBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(
                bindingComponent,
                root,
                3,
                (AppCompatImageView) bindings[6],
                (View) bindings[11],
                (View) bindings[5],
                (AppCompatImageView) bindings[4],
                (BannerMessageView) bindings[2],
                (ImageView) bindings[13],
                (SignatureView) bindings[12],
                (CounterButtonBinding) bindings[9],
                (TextView) bindings[7],
                (LinearLayout) bindings[10],
                (TextView) bindings[3],
                (ToggleRowBinding2) bindings[8],
                (AppCompatImageView) bindings[14],
                (TextView) bindings[15]
        );

        this.closeIcon.setTag(null);
        this.forwardTransitioner.setTag(null);
        this.addIcon.setTag(null);

        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[1];
        constraintRoot.setTag(null);

        this.constraintRoot.setTag(null);
        // Registers the footer as a contained binding so its rebind requests go through this
        // binding.
        setContainedBinding(this.footerBinding);

        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.listBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 0x10 is part of all three masks (0x11, 0x18, 0x10), so a
            // full invalidation recomputes the theme, the title and the defaults.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, because their values are set from this binding's
        // executeBindings, which then runs their bindings.
        listBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either child also counts as pending here, because this binding runs
        // their bindings.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            // Unchecked cast: a value of another type throws ClassCastException, here or at the
            // first use of getValue.
            setLiveData((LiveData<ThemeColors>) variable);
        } else if (56 == variableId) {
            setInput((Input) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> LiveData) {
        // Slot 0 registration replaces any LiveData observed before, so value changes of the new
        // one reach onFieldChange case 0.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setInput(@Nullable Input Input) {
        this.input = Input;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeData(LiveData<ThemeColors> data, int fieldId) {
        // fieldId 0 means the observed object changed as a whole; returning true makes the
        // framework request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeToolbar(ToggleRowBinding2 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x2, so a toolbar change only reruns the pass
                // and the children's pending bindings.
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFooter(CounterButtonBinding footerButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeToolbar((ToggleRowBinding2) object, fieldId);
            case 2:
                return onChangeFooter((CounterButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData = this.liveData;
        Input input = this.input;

        ThemeColors themeColors = null;
        int dividerColor = 0;
        int secondaryBackgroundColor = 0;
        int primaryBackgroundColor = 0;
        int accentColor = 0;
        int buttonColor = 0;
        int titleTextColor = 0;
        boolean hasLabel = false;
        String inputLabel = null;
        String titleText = null;

        // 0x11 means the theme changed (0x1) or a full invalidation (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            if (liveData != null) {
                themeColors = liveData.getValue();
            }

            // With no LiveData or a null value, every color stays 0, so the backgrounds become
            // ColorDrawable(0) and the text colors 0; themeColors stays null for the adapters.
            if (themeColors != null) {
                dividerColor = themeColors.getDividerColor();
                secondaryBackgroundColor = themeColors.getSecondaryBackgroundColor();
                primaryBackgroundColor = themeColors.getPrimaryBackgroundColor();
                accentColor = themeColors.getAccentColor();
                buttonColor = themeColors.getButtonColor();
                titleTextColor = themeColors.getTitleTextColor();
            }
        }
        // 0x18 means the input changed (0x8) or a full invalidation (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            if (input != null) {
                inputLabel = input.getLabel();
                hasLabel = inputLabel != null;
            }
            // Without an input label the default title text is shown
            titleText = hasLabel ? input.getLabel() : this.titleView.getResources().getString(R.string.default_signature_title);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // setImageTintList exists only from API 21; on older builds the close icon keeps its
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.closeIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
            }
            ViewBindingAdapter.setBackground(this.forwardTransitioner, Converters.convertColorToDrawable(dividerColor));
            BindingAdapters.bindImageTheme(this.addIcon, themeColors);
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(primaryBackgroundColor));
            ViewBindingAdapter.setBackground(this.constraintRoot, Converters.convertColorToDrawable(secondaryBackgroundColor));
            BindingAdapters.bindBannerTheme(this.bannerView, themeColors);
            // Both footer setters take buttonColor.
            this.footerBinding.setCount(buttonColor);
            this.footerBinding.setIndex(buttonColor);
            this.subtitleView.setTextColor(accentColor);
            this.titleView.setTextColor(titleTextColor);
            this.listBinding.setLiveData(liveData);
        }
        // Only a full invalidation applies these fixed values: footer offset -1 and the toolbar
        // child disabled.
        if ((dirtyFlags & 0x10L) != 0) {
            this.footerBinding.setOffset(-1);
            this.listBinding.setEnabled(false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // The children run their bindings after receiving new values above, so their views update
        // in this same pass.
        executeBindingsOn(listBinding);
        executeBindingsOn(footerBinding);
    }
}
