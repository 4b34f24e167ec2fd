/*
 * Fills a barcode input row: label, description, hint, entered text, button visibility and editor
 * listeners come from one source, and tints and text colours from the other. Each setter ORs a bit
 * into dirtyFlags (0x1 for the colours, 0x2 for the item) and requests a rebind. invalidateAll
 * sets 0x4, which falls inside every mask, so it redraws everything and also attaches the click
 * and text listeners. User actions flow back the other way: each listener carries an id that
 * routes into onItemClick or onItemTextChanged, which forward the event to the item with its name.
 */
package app.databinding2;

import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.barcode2.BarcodeItem;
import app.res.R;
import app.state.ThemeColors;
import app.ui.listeners.ClickListener;
import app.ui.listeners.TextChangedListener;
import util.ViewAdapters;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds a barcode input row: BarcodeItem supplies text, flags and listeners, and ThemeColors
 * supplies the colours; both may be null.
 */
public class ParameterInputBinding10 extends ParameterInputBinding8 implements ClickListener.ClickCallback, TextChangedListener.TextChangedCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    private final android.view.View.OnClickListener clickListener;
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;
    private final android.view.View.OnClickListener iconClickListener;
    private long dirtyFlags;

    public ParameterInputBinding10(DataBindingComponent component, View root) {
        // 8 slots, one per view handed to the super constructor; with no id map, every view is
        // located by its tag.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewIdMap));
    }

    private ParameterInputBinding10(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[7]
                , (ParameterInputDescriptionView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (EditText) bindings[4]
        );
        // All bits set, then replaced by 0x4 in invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings read to locate each view.
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.descriptionView.setTag(null);
        this.arrowImage.setTag(null);
        this.labelText.setTag(null);
        this.actionImage.setTag(null);
        this.inputEdit.setTag(null);
        setRootTag(root);
        // Created here so the first binding pass, scheduled by invalidateAll, can attach them. Ids
        // 2 and 3 select the case in onItemClick; id 1 reaches onItemTextChanged.
        this.clickListener = new ClickListener(this, 2);
        this.textWatcher = new TextChangedListener(this, 1);
        this.iconClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        BarcodeItem viewModel;
        // Id 2 belongs to the listener set on iconImage and reports a rescan; id 3 is on
        // actionImage and reports a removal. With no BarcodeItem bound, the click is dropped.
        switch (position) {
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.notifyRescanButtonClicked(viewModel.getName());
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.notifyRemoveButtonClicked(viewModel.getName());
                }
                break;
        }
    }

    // callback impls
    @Override
    public final void onItemTextChanged(int position, Editable callbackArg_0) {
        // The position is ignored because only one text listener exists; with no item or a null
        // Editable, the change is not forwarded.
        BarcodeItem viewModel = this.viewModel;
        if (viewModel != null) {
            String name = viewModel.getName();
            if (callbackArg_0 != null) {
                callbackArg_0.toString();
                viewModel.notifyTextChanged(name, callbackArg_0.toString());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. The later ORs of 0x8 to 0x100 change only
        // this local copy, so they steer the rest of this pass and never the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemTextColor = 0;
        String barcodeItemGetPlaceholder = null;
        boolean viewModelMandatory = false;
        CharSequence inputEditTouchFlagHint = null;
        View.OnFocusChangeListener viewModelFocusChangeListener = null;
        View.OnKeyListener viewModelKeyListener = null;
        int itemGetBackgroundColor = 0;
        String viewModelLabel = null;
        int itemGetIconColor = 0;
        String viewModelDescription = null;
        String viewModelDescriptionRenderType = null;
        boolean viewModelDividerShow = false;
        boolean viewModelScanButtonShow = false;
        boolean barcodeItemDescriptionShow = false;
        String viewModelInputString = null;
        int itemGetArrowColor = 0;
        int itemGetTextColor = 0;
        int itemGetActionColor = 0;
        BarcodeItem viewModel = this.viewModel;
        boolean viewModelRemoveButtonShow = false;
        float itemColorEditHintText = 0.0F;
        android.widget.TextView.OnEditorActionListener viewModelEditorActionListener = null;
        boolean inputEditTouchFlagFocusable = false;
        int itemPlaceholderColor = 0;
        boolean viewModelReadOnly = false;
        ThemeColors item = this.item;
        // Colours are read on 0x1 (setItem) or 0x4 (invalidateAll); with no ThemeColors they stay
        // 0, which is transparent.
        if ((dirtyFlags & 0x5) != 0) {
            if (item != null) {
                itemGetBackgroundColor = item.getBackgroundColor();
                itemGetArrowColor = item.getArrowColor();
                itemGetIconColor = item.getIconColor();
                itemGetTextColor = item.getLabelTextColor();
                itemGetActionColor = item.getActionColor();
                itemPlaceholderColor = item.getPlaceholderColor();
            }
        }
        // 0x7 covers every setter, so this block runs even when only the colours changed, because
        // the input's text colour set at the end depends on readOnly as well as on the colours.
        if ((dirtyFlags & 0x7) != 0) {
            // Item fields are read only on 0x2 or 0x4; when the item is null, every flag stays
            // false and every string null, and those are the values setVisible and the setters
            // below receive.
            if ((dirtyFlags & 0x6) != 0) {
                if (viewModel != null) {
                    barcodeItemGetPlaceholder = viewModel.getPlaceholder();
                    viewModelKeyListener = viewModel.getKeyListener();
                    viewModelLabel = viewModel.getLabel();
                    viewModelDescription = viewModel.getDescription();
                    viewModelDescriptionRenderType = viewModel.getDescriptionRenderType();
                    viewModelRemoveButtonShow = viewModel.isRemoveButtonShow();
                    viewModelMandatory = viewModel.isMandatory();
                    viewModelDividerShow = viewModel.isDividerShow();
                    viewModelEditorActionListener = viewModel.getEditorActionListener();
                    viewModelFocusChangeListener = viewModel.getFocusChangeListener();
                    viewModelInputString = viewModel.getInputString();
                    viewModelScanButtonShow = viewModel.isScanButtonShow();
                }

                // Example: a null placeholder makes utilsIsEmpty true, then false after the
                // negation, so the resource hint is used; a non-empty placeholder becomes the hint
                // unchanged.
                boolean utilsIsEmpty = TextUtils.isEmpty(barcodeItemGetPlaceholder);
                barcodeItemDescriptionShow = !TextUtils.isEmpty(viewModelDescription);
                utilsIsEmpty = !utilsIsEmpty;
                if ((dirtyFlags & 0x6) != 0) {
                    if (utilsIsEmpty) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }
                // fall back to the default scan hint when no placeholder is set
                if (!utilsIsEmpty) {
                    barcodeItemGetPlaceholder = this.inputEdit.getResources().getString(R.string.ALP_BARCODES_HINT_SCAN);
                }

                inputEditTouchFlagHint = barcodeItemGetPlaceholder;
            }
            // readOnly is read outside the 0x6 check, so a colours-only change still picks the
            // right text colour.
            if (viewModel != null) {
                viewModelReadOnly = viewModel.isReadOnly();
            }
            if ((dirtyFlags & 0x6) != 0) {
                if (viewModelReadOnly) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            // 0x40 marks read-only and 0x20 editable; the next block uses them to read only the
            // colour it needs.
            if ((dirtyFlags & 0x7) != 0) {
                if (viewModelReadOnly) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
            // Read-only rows become unfocusable and the whole container is dimmed to 25% alpha;
            // editable rows get full alpha.
            if ((dirtyFlags & 0x6) != 0) {
                if (viewModelReadOnly) {
                    inputEditTouchFlagFocusable = false;
                    itemColorEditHintText = 0.25F;
                } else {
                    inputEditTouchFlagFocusable = true;
                    itemColorEditHintText = 1.0F;
                }
            }
        }
        // Example: an editable item sets 0x20 and reads getTextColor; a read-only one sets 0x40
        // and rereads getPlaceholderColor. With a null item, both stay as they were.
        if ((dirtyFlags & 0x60) != 0) {
            if ((dirtyFlags & 0x20) != 0) {
                if (item != null) {
                    itemTextColor = item.getTextColor();
                }
            }
            if ((dirtyFlags & 0x40) != 0) {
                if (item != null) {
                    itemPlaceholderColor = item.getPlaceholderColor();
                }
            }
        }
        if ((dirtyFlags & 0x6) != 0) {
            // Each visibility follows one item flag: the scan flag drives iconImage and the remove
            // flag drives actionImage, matching the click listeners attached below.
            ViewAdapters.setVisible(this.iconImage, viewModelScanButtonShow);
            ViewAdapters.setVisible(this.divider, viewModelDividerShow);
            ViewAdapters.setVisible(this.descriptionView, barcodeItemDescriptionShow);
            this.descriptionView.setInputDescContent(viewModelDescription);
            this.descriptionView.setInputDescStyle(viewModelDescriptionRenderType);
            ViewAdapters.setVisible(this.arrowImage, viewModelMandatory);
            TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
            ViewAdapters.setVisible(this.actionImage, viewModelRemoveButtonShow);
            this.inputEdit.setFocusable(inputEditTouchFlagFocusable);
            this.inputEdit.setHint(inputEditTouchFlagHint);
            this.inputEdit.setOnEditorActionListener(viewModelEditorActionListener);
            this.inputEdit.setOnKeyListener(viewModelKeyListener);
            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // echoing the typed value back does not disturb the cursor.
            TextViewBindingAdapter.setText(this.inputEdit, viewModelInputString);
            this.inputEdit.setOnFocusChangeListener(viewModelFocusChangeListener);
            // View.setAlpha needs API 11; getBuildSdkInt returns the device's SDK level.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setAlpha(itemColorEditHintText);
            }
        }
        // Listeners are attached only on invalidateAll because they are fixed objects that do not
        // change with the bound values. Only the after-text callback is given; the before and
        // on-change callbacks are null.
        if ((dirtyFlags & 0x4) != 0) {
            this.iconImage.setOnClickListener(this.clickListener);
            this.actionImage.setOnClickListener(this.iconClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.textWatcher, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x5) != 0) {
            // setImageTintList exists only from API 21, so on older devices the three icons keep
            // their own colours.
            if (getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(itemGetIconColor));
                this.arrowImage.setImageTintList(Converters.convertColorToColorStateList(itemGetArrowColor));
                this.actionImage.setImageTintList(Converters.convertColorToColorStateList(itemGetActionColor));
            }
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemGetBackgroundColor));
            this.labelText.setTextColor(itemGetTextColor);
            this.inputEdit.setHintTextColor(itemPlaceholderColor);
            // applyCursorTheme receives the ThemeColors object itself, which may be null.
            app.util.ViewUtils.applyCursorTheme(this.inputEdit, item);
        }
        if ((dirtyFlags & 0x7) != 0) {
            // Example: a read-only item shows its text in the placeholder colour and an editable
            // one in the text colour; both are 0 when no ThemeColors is set.
            this.inputEdit.setTextColor(viewModelReadOnly ? itemPlaceholderColor : itemTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call until the next executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x4, so the next pass rebinds every view and attaches
            // the listeners.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BarcodeItem viewModel) {
        // Bit 0x2 marks only the item; 16 is the same id setVariable maps to this setter.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        // Bit 0x1 marks only the colours; 177 is the id setVariable maps to this setter.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 177 or 16 returns false and leaves both fields untouched.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else if (16 == variableId) {
            setViewModel((BarcodeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
