/*
 * Renders a list of Param form fields in a RecyclerView, with one view holder per field input
 * type, and writes the user's edits back into those Params and out to listeners. setParams diffs
 * the new list against the old and replaces the adapter's backing list. getItemViewType turns each
 * Param into either the multi-entry code 999 or the ordinal of its resolved input type, and
 * onCreateViewHolder turns that code back into an inflated binding. Text, switch and QR holders
 * store new ParamValues through setParamValueAndNotify (for valueListener) or updateParamValue
 * (for actionListener). The flags enabled, displayMode, clearDisabled and focusedPosition are read
 * by holders only at bind time, so a change needs a rebind to show.
 */
package com.zennetec.mobilesky.ui.params;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.utils.ActivityUtils;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import app.storage.EncryptedFileInputStream;
import app.storage.FileVault2;

import com.zennetec.nowchat.utilities.KeyboardUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.ResourceIdsExtra;
import app.res.ViewIds;

import app.databinding2.DetailFormBinding;
import app.databinding2.ParamBinding;
import app.databinding2.ParamBinding3;
import app.databinding2.ParamInputBinding2;
import app.databinding2.ParamItemBinding;
import app.databinding2.ParamItemBinding2;
import app.databinding2.ParamItemBinding3;
import app.databinding2.ParamLayoutBinding;
import app.databinding2.SwitchItemBinding;

import app.settings2.PreferenceFlags;
import app.navigation3.DecimalInputFilter;
import app.navigation3.LongInputFilter;
import app.account.GlideUtils;
import app.upload2.AccessibilityHelper;
import app.upload2.ViewUtils;
import app.state.ThemeColors;
import diff.ListDiffCallback;
import logging.Logger;

/**
 * Holders declared as non-static inner classes read and write adapter fields directly, such as
 * themeLiveData, the listeners and the params list. Static holders see only what is passed to
 * their constructor or to bind.
 */
public class ParamListAdapter extends RecyclerView.Adapter {
    /**
     * One filter array instance is shared by every NUMERIC text field, and the next one by every
     * DECIMAL field.
     */
    private static final InputFilter[] NUMERIC_FILTERS = new InputFilter[]{new LongInputFilter()};
    private static final InputFilter[] DECIMAL_FILTERS = new InputFilter[]{new DecimalInputFilter()};
    /**
     * Read from isOffline() only once, in the constructor. ListPickerViewHolder.bind uses it
     * together with hasNoList() to disable a picker.
     */
    private final boolean compactLayout;
    /**
     * The adapter's own backing list. setParams replaces its contents, getParams hands out a copy,
     * and the value writers replace a Param's value in place.
     */
    private final List<Param> params;
    private final LiveData<Boolean> enabledLiveData;
    private LiveData<ThemeColors> themeLiveData;
    private final ImageParam imageMediator;
    private final FileVault2 fileVault;
    private PreferenceFlags settings;
    /**
     * Read only by QrViewHolder.bind. disableInput and enableInput change it and rebind
     * everything.
     */
    private boolean enabled;
    /**
     * -1 means no pending focus. The value is not reset after use, so each later bind of that
     * position requests focus again.
     */
    private int pendingPosition;
    /**
     * The position whose QR input field takes focus in focusIfActive. It starts at 0 because no
     * value is assigned.
     */
    private int focusedPosition;
    /**
     * A one-shot latch for the automatic keyboard in onBindViewHolder. Once it is true, nothing
     * sets it back to false.
     */
    private boolean autoFocused;
    private AccessibilityTextHelper accessibilityHelper;
    private ParamSelectionListener listener;
    private ParamCallback pickerListener;
    private ParamActionListener actionListener;
    private ParamValueListener valueListener;
    /**
     * Picks the watcher set in QrViewHolder.bind. It is also handed to each QR binding when that
     * holder is created.
     */
    private ParamMode displayMode = ParamMode.SINGLE;
    /**
     * When true, the QR lead icon stays hidden even for an empty field.
     */
    private boolean clearDisabled;

    public ParamListAdapter(
            OfflineModeManager offlineModeManager,
            LiveData<ThemeColors> themeLiveData,
            ImageParam imageMediator,
            FileVault2 fileVault,
            PreferenceFlags settings,
            LiveData<Boolean> enabledLiveData,
            AccessibilityTextHelper accessibilityHelper) {
        params = new ArrayList<>();
        enabled = true;
        // Starts at -1 so that no position receives the delayed focus until setPendingFocus is
        // called.
        pendingPosition = -1;
        compactLayout = offlineModeManager.isOffline();
        this.themeLiveData = themeLiveData;
        this.imageMediator = imageMediator;
        this.fileVault = fileVault;
        this.settings = settings;
        this.enabledLiveData = enabledLiveData;
        this.accessibilityHelper = accessibilityHelper;
    }

    /**
     * This and the five click handlers after it behave the same way: they report the position
     * first and then the Param, and do nothing while no selection listener is set. The position
     * comes from getAdapterPosition() at click time. It can be RecyclerView.NO_POSITION if the row
     * is being removed, and it is passed on unchanged.
     */
    private void onMultiEntryClicked(int position, Param param, View view) {
        if (listener != null) {
            listener.onPositionSelected(position);
            listener.onParamSelected(param);
        }
    }

    private void onDateClicked(int position, Param param, View view) {
        if (listener != null) {
            listener.onPositionSelected(position);
            listener.onParamSelected(param);
        }
    }

    private void onTextBoxClicked(int position, Param param, View view) {
        if (listener != null) {
            listener.onPositionSelected(position);
            listener.onParamSelected(param);
        }
    }

    private void onListClicked(int position, Param param, View view) {
        if (listener != null) {
            listener.onPositionSelected(position);
            listener.onParamSelected(param);
        }
    }

    private void onSignatureClicked(int position, Param param, View view) {
        if (listener != null) {
            listener.onPositionSelected(position);
            listener.onParamSelected(param);
        }
    }

    private void onSubFormClicked(int position, Param param, View view) {
        if (listener != null) {
            listener.onPositionSelected(position);
            listener.onParamSelected(param);
        }
    }

    /**
     * Sends an accessibility TYPE_VIEW_FOCUSED event so that a screen reader moves to this view.
     */
    private static void sendFocusEvent(View view) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Searches params linearly and stores the value on the first Param whose id equals the value's
     * id. If no id matches, nothing is stored and onItemEdit is not called. The position and the
     * offline flag go to the action listener unchanged.
     */
    private void updateParamValue(ParamValue paramValue, int position, boolean updateOfflineLiveData) {
        Param item = null;
        Iterator<Param> iterator = params.iterator();
        while (true) {
            Param currentParam;
            if (!iterator.hasNext()) {
                break;
            }
            currentParam = iterator.next();
            if (currentParam.getId().equals(paramValue.getId())) {
                currentParam.setParamValue(paramValue);
                item = currentParam;
                break;
            }
        }
        if (actionListener != null && item != null) {
            actionListener.onItemEdit(item, position, updateOfflineLiveData);
        }
    }

    /**
     * Before replacing a Param's value, copies the encryption table, field and context from the
     * old value onto the new one, so that an edit keeps them. If the old value is null, the new
     * value keeps its own settings. Unlike updateParamValue, this method notifies valueListener
     * even when no Param id matched.
     */
    private void setParamValueAndNotify(ParamValue paramValue) {
        Iterator it2 = this.params.iterator();
        while (it2.hasNext()) {
            Param param = (Param) it2.next();
            if (param.getId().equals(paramValue.getId())) {
                if (param.getParamValue() != null) {
                    paramValue.setEncryptionTable(param.getParamValue().getEncryptionTable());
                    paramValue.setEncryptionField(param.getParamValue().getEncryptionField());
                    paramValue.setEncryptionContext(param.getParamValue().getEncryptionContext());
                }
                param.setParamValue(paramValue);
                break;
            }
        }
        ParamValueListener paramValueListener = this.valueListener;
        if (paramValueListener != null) {
            paramValueListener.onParamValueChanged(paramValue);
        }
    }

    private void requestFocusDelayed(final View view) {
        // Focus is taken at once. The accessibility focus event follows 1500 ms later on the
        // Handler of the calling thread's looper.
        view.requestFocus();
        new Handler().postDelayed(() -> sendFocusEvent(view), 1500L);
    }

    private Input.InputType getInputTypeAt(int index) {
        return resolveInputType(params.get(index).getParamField());
    }

    /**
     * A field with no Input maps to UNSUPPORTED, which gets an empty holder. A BOOLEAN field
     * always becomes CHECK_BOX whatever its declared input. For example, a BOOLEAN field declared
     * as TEXT_BOX renders as a switch. Any other field uses its declared input type.
     */
    private Input.InputType resolveInputType(ParamFieldModel fieldModel) {
        if (fieldModel.getInput() == null) {
            return Input.InputType.UNSUPPORTED;
        }
        switch (fieldModel.getParamType()) {
            case BOOLEAN:
                return Input.InputType.CHECK_BOX;
            default:
                return fieldModel.getInput().getInputType();
        }
    }

    /**
     * Sends no notify. The focus is applied the next time this position is bound.
     */
    public void setPendingFocus(int index) {
        pendingPosition = index;
    }

    /**
     * Rebinds both the old row and the new row, so the old QR holder clears its focus and the new
     * one requests it. For example, going from 2 to 5 rebinds rows 2 and 5. Passing the current
     * value does nothing.
     */
    public void setFocusedPosition(int index) {
        int i = focusedPosition;
        if (i != index) {
            focusedPosition = index;
            notifyItemChanged(i);
            notifyItemChanged(index);
        }
    }

    void setClearDisabled(boolean disabled) {
        clearDisabled = disabled;
    }

    void setListener(ParamSelectionListener newListener) {
        listener = newListener;
    }

    void setPickerListener(ParamCallback paramCallback) {
        pickerListener = paramCallback;
    }

    public void setParams(List<Param> newParams) {
        // The diff is computed before the list is replaced, because the diff callback needs the
        // old contents. Clearing first would make every old item read as missing.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback<>(params, newParams));

        params.clear();
        params.addAll(newParams);

        // Updates are dispatched only after params holds the new contents, because RecyclerView
        // may bind straight away and reads from params.
        result.dispatchUpdatesTo(this);
    }

    void setActionListener(ParamActionListener newListener) {
        actionListener = newListener;
    }

    /**
     * Sends no notify. Bound QR holders keep their old watcher until they are rebound.
     */
    public void setDisplayMode(ParamMode displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Holders created after this call receive the new LiveData. Inner-class holders read this
     * field again at each bind, while static holders keep the LiveData given to them at creation.
     */
    public void setThemeLiveData(LiveData<ThemeColors> themeLiveData) {
        this.themeLiveData = themeLiveData;
    }

    void setValueListener(ParamValueListener newListener) {
        valueListener = newListener;
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    /**
     * A multi-entry field takes precedence over its input type. The value 999 stays apart from the
     * input-type ordinals as long as Input.InputType has fewer than 999 constants. Because view
     * types are ordinals, onCreateViewHolder must decode them with the same enum order.
     */
    @Override
    public int getItemViewType(int position) {
        if (params.get(position).getParamField().isMultiEntry()) {
            return 999;
        }
        Input.InputType inputType = getInputTypeAt(position);
        return inputType.ordinal();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Param param = params.get(position);
        // The view type is computed again here, so a holder is always cast to the class that
        // onCreateViewHolder built for that code.
        if (getItemViewType(position) == 999) {
            ((SubFormViewHolder) viewHolder).bind(param);
            // The Param is captured at bind time, but the position is read when the click happens,
            // so clicks still report the right row after items move.
            viewHolder.itemView.setOnClickListener(v -> onMultiEntryClicked(viewHolder.getAdapterPosition(), param, v));
            return;
        }
        switch (getInputTypeAt(position)) {
            case CHECK_BOX:
                ((CheckBoxViewHolder) viewHolder).bind(param);
                break;
            case INLINE_TEXT_FIELD:
            case INLINE_TEXT_VIEW: {
                TextFieldViewHolder textFieldHolder = (TextFieldViewHolder) viewHolder;
                // This holds only when the holder is rebound to the same Param it showed before,
                // since boundParam is updated later inside bind. It fires only once for the life
                // of the adapter.
                if (!autoFocused && param == textFieldHolder.boundParam) {
                    autoFocused = true;
                    KeyboardUtils.showKeyboard(viewHolder.itemView.getContext(), textFieldHolder.binding.inputView);
                }
                textFieldHolder.bind(param);
                break;
            }
            case TEXT_BOX:
                ((TextBoxViewHolder) viewHolder).bind(param);
                viewHolder.itemView.setOnClickListener(v -> onTextBoxClicked(viewHolder.getAdapterPosition(), param, v));
                break;
            case SEARCH_LIST_PICKER:
            case LIST_PICKER:
                ((ListPickerViewHolder) viewHolder).bind(param, compactLayout);
                // The listener is attached only when bind left the row enabled. The disabled
                // branch of bind has already removed it.
                if (viewHolder.itemView.isEnabled()) {
                    viewHolder.itemView.setOnClickListener(v -> onListClicked(viewHolder.getAdapterPosition(), param, v));
                    break;
                }
                break;
            case SIGNATURE_PICKER:
                ((SignatureViewHolder) viewHolder).bind(param);
                viewHolder.itemView.setOnClickListener(v -> onSignatureClicked(viewHolder.getAdapterPosition(), param, v));
                break;
            // No row click listener is set here. ImageViewHolder handles taps itself on its root
            // layout.
            case IMAGE_PICKER:
                ((ImageViewHolder) viewHolder).bind(param, fileVault);
                break;
            case INLINE_DATE_PICKER:
            case INLINE_DATE_TIME_PICKER:
                ((DateViewHolder) viewHolder).bind(param);
                viewHolder.itemView.setOnClickListener(v -> onDateClicked(viewHolder.getAdapterPosition(), param, v));
                break;
            case SUB_FORM:
                ((SubFormViewHolder) viewHolder).bind(param);
                viewHolder.itemView.setOnClickListener(v -> onSubFormClicked(viewHolder.getAdapterPosition(), param, v));
                break;
            case QR:
                ((QrViewHolder) viewHolder).bind(param,position );
                break;
        }
        // Pending focus is applied after any type-specific bind, including for UNSUPPORTED rows,
        // which bind nothing.
        if (position == pendingPosition) {
            requestFocusDelayed(viewHolder.itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The multi-entry code gets the same layout and holder class as SUB_FORM.
        if (viewType == 999) {
            ParamItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_sub_form, parent, false);
            binding.setLiveData(themeLiveData);
            return new SubFormViewHolder(binding);
        }

        // This reverses getItemViewType. An index outside the enum range would throw, but the only
        // codes produced are ordinals and 999.
        Input.InputType inputType = Input.InputType.values()[viewType];
        switch (inputType) {
            case CHECK_BOX: {
                SwitchItemBinding binding = SwitchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.setItemData(themeLiveData);
                binding.setEnabledData(enabledLiveData);
                return new CheckBoxViewHolder(binding);
            }
            case INLINE_TEXT_VIEW:
            case INLINE_TEXT_FIELD: {
                ParamInputBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_text_field, parent, false);
                binding.setViewModelLiveData(themeLiveData);
                return new TextFieldViewHolder(binding);
            }
            case TEXT_BOX: {
                ParamItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_text_box, parent, false);
                binding.setParamLiveData(themeLiveData);
                return new TextBoxViewHolder(binding);
            }
            case SEARCH_LIST_PICKER:
            case LIST_PICKER: {
                ParamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_list_picker, parent, false);
                binding.setState(themeLiveData);
                return new ListPickerViewHolder(binding, themeLiveData);
            }
            case SIGNATURE_PICKER: {
                ParamItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_signature, parent, false);
                binding.setTicket(themeLiveData);
                return new SignatureViewHolder(binding, fileVault);
            }
            case IMAGE_PICKER: {
                ParamLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_image_picker, parent, false);
                binding.setStatus(themeLiveData);
                // The theme value is read once, at creation, so this setter on paramLayout does
                // not see later theme changes. It also requires the LiveData to already hold a
                // value.
                binding.paramLayout.setThemeColors(themeLiveData.getValue());
                return new ImageViewHolder(binding, imageMediator);
            }
            case INLINE_DATE_PICKER:
            case INLINE_DATE_TIME_PICKER:
                ParamBinding3 binding = ParamBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.setHeaderData(themeLiveData);
                return new DateViewHolder(binding, themeLiveData, settings);
            case SUB_FORM:
                ParamItemBinding subformBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_sub_form, parent, false);
                subformBinding.setLiveData(themeLiveData);
                return new SubFormViewHolder(subformBinding);
            case QR:
                DetailFormBinding detailFormBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_qr, parent, false);
                detailFormBinding.setDataLiveData(themeLiveData);
                return new QrViewHolder(detailFormBinding);
            case UNSUPPORTED:
            default:
                // A bare View for fields with no usable input. onBindViewHolder has no case for
                // it, so it stays blank.
                return new EmptyViewHolder(new View(parent.getContext()));
        }
    }

    /**
     * Does nothing when input is already disabled, which avoids a full rebind. Otherwise it
     * rebinds every row, because each QR holder reads enabled only during bind.
     */
    public void disableInput() {
        if (!enabled) {
            return;
        }
        enabled = false;
        notifyDataSetChanged();
    }

    public void enableInput() {
        if (enabled) {
            return;
        }
        enabled = true;
        notifyDataSetChanged();
    }

    /**
     * Callers get a new list, so adding or removing items cannot change the adapter's backing
     * list. The Param objects themselves are shared.
     */
    public List<Param> getParams() {
        return new ArrayList<>(params);
    }

    private static class SubFormViewHolder extends RecyclerView.ViewHolder {
        private final ParamItemBinding binding;

        SubFormViewHolder(ParamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Changes the label only for a MultiEntryParamValue and otherwise leaves whatever data
         * binding set. A null entry list counts as 0. For example, three wrappers are formatted
         * into the multi_entry_count string with 3.
         */
        private void updateMultiEntryLabel(Param param) {
            if (param.getParamValue() instanceof MultiEntryParamValue) {
                ArrayList<ParamValueWrapper> values = ((MultiEntryParamValue) param.getParamValue()).getValue();
                int numCandidates = values == null ? 0 : values.size();
                String text = binding.getRoot().getResources().getString(ResourceIds3.multi_entry_count, numCandidates);
                binding.valueText.setText(text);
            }
        }

        public void bind(Param param) {
            binding.setParam(param);
            binding.subtitleText.setText(ParamLabels.getDisplayTitle(param));
            updateMultiEntryLabel(param);
        }
    }

    private class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        private final SwitchItemBinding binding;

        private String paramId;

        CheckBoxViewHolder(SwitchItemBinding binding) {
            super(binding.getRoot());
            paramId = null;
            this.binding = binding;
            // The switch itself is made non-clickable, so every tap goes through the container
            // listener and is announced and stored only once.
            binding.toggleSwitch.setClickable(false);
            binding.containerLayout.setOnClickListener(v -> toggleChecked(binding, v));
        }

        /**
         * The new state is the inverse of the switch's current state, and the announcement is
         * chosen from that new state. For example, a checked switch becomes unchecked, the
         * unchecked text is announced, and false is stored. While paramId is null, the visual
         * toggle still happens but no value is stored.
         */
        private void toggleChecked(SwitchItemBinding binding, View v) {
            boolean newShowState = !binding.toggleSwitch.isChecked();
            String announcement = newShowState 
                ? binding.getRoot().getContext().getString(ResourceIds3.checked_state)
                : binding.getRoot().getContext().getString(ResourceIds3.unchecked_state);
            
            binding.toggleSwitch.setChecked(newShowState);
            AccessibilityHelper.announceText(
                (AccessibilityManager) binding.getRoot().getContext().getSystemService(Context.ACCESSIBILITY_SERVICE),
                announcement,
                binding.getRoot().getContext().getPackageName()
            );
            
            String str = paramId;
            if (str != null) {
                setParamValueAndNotify(new BooleanParamValue(str, newShowState));
            }
        }

        public void bind(Param param) {
            // paramId stays null while the binding updates and is set only afterwards, so a toggle
            // during that window stores nothing.
            paramId = null;
            binding.setParam(param);
            binding.setItemData(themeLiveData);
            paramId = param.getId();
            ViewCompat.setAccessibilityDelegate(binding.containerLayout, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setRoleDescription(binding.getRoot().getContext().getString(ResourceIds3.switch_role_description));
                    
                    // The state is read when the accessibility node is built, so it reflects the
                    // switch as it is at that moment, not as it was at bind.
                    String state = binding.toggleSwitch.isChecked() 
                        ? binding.getRoot().getContext().getString(ResourceIds3.checked_state)
                        : binding.getRoot().getContext().getString(ResourceIds3.unchecked_state);
                    info.setStateDescription(state);
                    
                    info.setContentDescription(param.getParamField().getVisualization().getTitle());
                    
                    // Add custom click action
                    String toggleAction = binding.getRoot().getContext().getString(ResourceIds3.toggle_action_label);
                    // Replaces the click action's label with the toggle wording, and keeps the
                    // standard ACTION_CLICK id so that activating it performs a normal click.
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(), 
                        toggleAction));
                }
            });
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {
        private final ParamBinding3 binding;
        private final PreferenceFlags settings;
        private final LiveData<ThemeColors> themeLiveData;

        DateViewHolder(ParamBinding3 binding, LiveData<ThemeColors> liveData, PreferenceFlags settings) {
            super(binding.getRoot());
            this.binding = binding;
            themeLiveData = liveData;
            this.settings = settings;
        }

        /**
         * Both casts require the Param's value to be a DateParamValue. getInput() is non-null here
         * because resolveInputType returns date types only when an Input exists.
         */
        public void bind(Param param) {
            binding.setParam(param);
            String contentDescription = "";
            int icon = ResourceIdsExtra.ic_date;

            if (param.getParamField().getInput().getInputType() == Input.InputType.INLINE_DATE_TIME_PICKER) {
                icon = ResourceIdsExtra.ic_date_time;
                contentDescription = binding.getRoot().getResources().getString(ResourceIds3.date_time_picker_description);
                // A date-time field shows getDateTimeInUTC() when isMetric() is true and
                // Param.toString() otherwise. A date-only field always shows getDateInUTC().
                if (settings.isMetric()){
                    binding.titleText.setText(((DateParamValue) param.getParamValue()).getDateTimeInUTC());
                }else {
                    binding.titleText.setText(param.toString());
                }
            }
            else {
                binding.titleText.setText(((DateParamValue)param.getParamValue()).getDateInUTC());
                contentDescription = binding.getRoot().getResources().getString(ResourceIds3.date_picker_description);
            }
            Drawable fullIcon = ContextCompat.getDrawable(itemView.getContext(), icon);
            // The icon is tinted with the theme's primary colour, which requires themeLiveData to
            // hold a value at bind time.
            fullIcon.setColorFilter(themeLiveData.getValue().getPrimaryColor(), PorterDuff.Mode.SRC_IN);
            binding.iconStart.setImageDrawable(fullIcon);
            binding.iconStart.setContentDescription(contentDescription);

            AccessibilityHelper.setRoleAndContentDescription(binding.getRoot(), DatePicker.class.getSimpleName(), null);
        }
    }

    /**
     * Uses two watchers. styleWatcher is fixed for the holder's lifetime and only restyles.
     * watcher is rebuilt on each bind for the field's type and stores the typed value under
     * boundId.
     */
    private class TextFieldViewHolder extends RecyclerView.ViewHolder {
        private final ParamInputBinding2 binding;
        private String boundId;
        private TextWatcher watcher;
        private final TextWatcher styleWatcher = new TextChangeWatcher(this::onTextChanged);

        private Param boundParam;

        TextFieldViewHolder(ParamInputBinding2 binding) {
            super(binding.getRoot());
            this.boundId = null;
            this.binding = binding;
        }

        private Context context() {
            return itemView.getContext();
        }

        private void onTextChanged(String text) {
            refreshStyle();
        }

        private void onFocusChanged(Param param, View v, boolean hasFocus) {
            // The picker listener is told about both gaining and losing focus.
            if (pickerListener != null) {
                pickerListener.onParamChanged(param);
            }

            if (hasFocus) {
                KeyboardUtils.showKeyboard(context(), binding.inputView);
            } else {
                KeyboardUtils.hideKeyboard(binding.inputView);
            }
            refreshStyle();
        }

        /**
         * Empty text or a lone "-" stores null, so typing a sign first does not throw. Any other
         * text must parse as a long, or Long.valueOf throws. For example, "-12" stores -12.
         */
        private void onNumericChanged(String text) {
            if (boundId != null) {
                Long value = TextUtils.isEmpty(text) || text.equals("-") ? null : Long.valueOf(text);
                setParamValueAndNotify(new IntegerParamValue(boundId, value));
            }
        }

        /**
         * Follows the same rule as onNumericChanged but for Double. For example, "3.5" stores 3.5,
         * and "-" stores null.
         */
        private void onDecimalChanged(String text) {
            if (boundId != null) {
                Double value = TextUtils.isEmpty(text) || text.equals("-") ? null : Double.valueOf(text);
                setParamValueAndNotify(new DecimalParamValue(boundId, value));
            }
        }

        private void onStringChanged(String text) {
            if (boundId != null) {
                setParamValueAndNotify(new StringParamValue(boundId, text));
            }
        }

        /**
         * A focused field gets the primary colour and a 2 dp divider, and an unfocused one gets
         * the divider colour and 1 dp. The floating hint appears when the field is focused or has
         * text. Otherwise the label is shown and the field title becomes the input hint. This
         * method needs boundParam to be set, so it is only valid after bind has started.
         */
        private void refreshStyle() {
            if (binding.inputView.isFocused()) {
                binding.divider.setBackgroundColor(themeLiveData.getValue().getPrimaryColor());
                binding.divider.getLayoutParams().height = ViewUtils.dpToPx(context(), 2.0F);
                binding.hintView.setTextColor(themeLiveData.getValue().getPrimaryColor());
            }else {
                binding.divider.setBackgroundColor(themeLiveData.getValue().getDividerColor());
                binding.divider.getLayoutParams().height = ViewUtils.dpToPx(context(), 1.0F);
                binding.hintView.setTextColor(themeLiveData.getValue().getSecondaryTextColor());
            }

            if (binding.inputView.isFocused() || !TextUtils.isEmpty(binding.inputView.getText())) {
                binding.hintView.setVisibility(View.VISIBLE);
                binding.labelView.setVisibility(View.GONE);
                binding.inputView.setHint(null);
            } else {
                binding.hintView.setVisibility(View.GONE);
                binding.labelView.setVisibility(View.VISIBLE);
                binding.inputView.setHint(boundParam.getParamField().getVisualization().getTitle());
            }
            accessibilityHelper.applyAccessibility(binding, boundParam.isMandatory);
        }

        public void bind(Param param) {
            boundParam = param;
            // The previous watcher is removed before the holder is rebound, so text set for the
            // new Param doesn't write into the old id. The style watcher is removed too, so only
            // one is attached at a time.
            binding.inputView.removeTextChangedListener(watcher);
            binding.inputView.removeTextChangedListener(styleWatcher);
            // boundId stays null until the new watcher exists, so any path that writes through a
            // watcher in the meantime stores nothing.
            boundId = null;
            ParamFieldModel fieldModel = param.getParamField();
            binding.setParam(param);
            // Styling runs before any watcher is attached, so the binding's initial text is not
            // reported by styleWatcher.
            refreshStyle();

            binding.inputView.addTextChangedListener(styleWatcher);
            binding.inputView.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(param, v, hasFocus));
            // NUMERIC fields get a signed integer keyboard and the long filter. DECIMAL fields
            // also allow a decimal point and use the decimal filter. Every other type stores its
            // text as a string.
            switch (fieldModel.getParamType()) {
                case NUMERIC:
                    binding.inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    binding.inputView.setFilters(NUMERIC_FILTERS);
                    watcher = new TextChangeWatcher(this::onNumericChanged);
                    break;
                case DECIMAL:
                    binding.inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    binding.inputView.setFilters(DECIMAL_FILTERS);
                    watcher = new TextChangeWatcher(this::onDecimalChanged);
                    break;
                default:
                    watcher = new TextChangeWatcher(this::onStringChanged);
                    break;
            }
            // Keeps the field multi-line and suppresses the IME enter action, so Enter inserts a
            // newline.
            binding.inputView.setSingleLine(false);
            binding.inputView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);

            boundId = param.getId();
            binding.inputView.addTextChangedListener(watcher);
            binding.inputView.setContentDescription(param.getParamField().getName());
            // executePendingBindings runs after the new watcher is attached, so text the binding
            // sets here is reported through that watcher under the new id.
            binding.executePendingBindings();

            // Moves the cursor to the end of the current text.
            binding.inputView.setSelection(binding.inputView.length());

            // if there is just one field in the form, always show the keyboard
            if (params.size() == 1) {
                binding.inputView.requestFocus();
            }else {
                // With more than one field, each rebind clears focus. If the field had focus,
                // onFocusChanged then hides the keyboard.
                binding.inputView.clearFocus();
            }
        }
    }

    /**
     * Display only. The row click that opens the editor is attached in onBindViewHolder.
     */
    private static class TextBoxViewHolder extends RecyclerView.ViewHolder {
        private final ParamItemBinding3 binding;

        TextBoxViewHolder(ParamItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Param param) {
            binding.setParam(param);
        }
    }

    private static class ListPickerViewHolder extends RecyclerView.ViewHolder {
        private final ParamBinding binding;

        ListPickerViewHolder(ParamBinding binding, LiveData<ThemeColors> liveData) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Recurses into ViewGroups without dimming the groups themselves, and sets 0.5 or 1 alpha
         * on each leaf view except value_text, which keeps its alpha. It changes only alpha, not
         * the enabled state of the children.
         */
        private void setEnabledRecursive(View view, boolean enabled) {
            float opacity = enabled ? 1 : 0.5f;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    setEnabledRecursive(child, enabled);
                }
            } else if (view.getId() != ViewIds.value_text) {
                view.setAlpha(opacity);
            }
        }

        public void bind(Param param, boolean compactLayout) {
            // The picker is disabled when the list is in compact layout and the field has no list,
            // or when the Param is inactive. For example, compact layout with hasNoList() true
            // disables even an active Param.
            if ((compactLayout && param.paramField.hasNoList()) || !param.isActive()) {
                itemView.setEnabled(false);
                itemView.setOnClickListener(null);
                setEnabledRecursive(itemView, false);
            } else {
                setEnabledRecursive(itemView, true);
                itemView.setEnabled(true);
            }
            binding.setParam(param);
        }
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ParamLayoutBinding binding;

        ImageViewHolder(ParamLayoutBinding binding, ImageParam imageParamMediator) {
            super(binding.getRoot());
            this.binding = binding;
            // The mediator is set once, when the holder is created, and every bind reuses it. A
            // tap on the root layout calls its clear().
            binding.paramLayout.setImageParameterMediator(imageParamMediator);
            binding.rootLayout.setOnClickListener(v -> onImageClicked(imageParamMediator, v));
        }

        private static void onImageClicked(ImageParam imageParamMediator, View v) {
            imageParamMediator.clear();
        }

        public void bind(Param param, FileVault2 fileVault) {
            binding.setParam(param);
            binding.paramLayout.setFileVault(fileVault);
            // Image data is passed on only when the value is an ImageParamValue. The param id
            // comes from the field model and is skipped when that model is null.
            if (param.getParamValue() instanceof ImageParamValue) {
                ImageParamValue value = (ImageParamValue) param.getParamValue();
                if (value != null) {
                    binding.paramLayout.setImageData(value.getImageData());
                }
            }
            ParamFieldModel field = param.getParamField();
            if (field != null) {
                binding.paramLayout.setParamID(field.getId());
            }
        }
    }

    /**
     * Reads the adapter's enabled, displayMode, clearDisabled, focusedPosition and actionListener
     * on each bind, and writes edits through updateParamValue.
     */
    private class QrViewHolder extends RecyclerView.ViewHolder {
        private final DetailFormBinding binding;

        private TextChangeWatcher watcher;

        QrViewHolder(DetailFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setDataLiveData(themeLiveData);
            // displayMode is given to the binding only here, at creation, so a later
            // setDisplayMode does not reach this binding variable.
            binding.setParamValue(displayMode);
        }

        private void setButtonVisible(boolean visible) {
            binding.leadIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * The field is dimmed only when both the pending text and the saved Param are empty. For
         * example, "" with an empty Param gives 0.25 alpha, and "a" gives full alpha.
         */
        private void updateClearIcon(String pendingValue, boolean savedEmpty) {
            updateClearIcon((pendingValue == null || pendingValue.isEmpty()) && savedEmpty);

        }

        private void updateClearIcon(boolean empty) {
            if (empty) {
                binding.inputField.setAlpha(0.25f);
            } else {
                binding.inputField.setAlpha(1f);
            }
        }

        /**
         * The placeholder shows only for empty text, and value must not be null.
         */
        private void updatePlaceholder(String value) {
            binding.valueView.setVisibility(value.isEmpty() ? View.VISIBLE : View.GONE);
        }

        private void setClearVisible(boolean visible) {
            binding.trailIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void bindKeyListener(Param param, int position) {
            binding.inputField.setOnKeyListener((v, keyCode, event) -> onKeyPressed(param, position, v, keyCode, event));
        }

        /**
         * Both watcher builders capture the bound position, not the current adapter position. Each
         * one only builds the watcher, and bind attaches it afterwards.
         */
        private void bindMultiLineWatcher(Param param, int position) {
            watcher = new TextChangeWatcher(value -> onMultiLineTextChanged(param, position, value));
        }

        private void bindSingleLineWatcher(Param param, int position) {
            watcher = new TextChangeWatcher(value -> onSingleLineTextChanged(param, position, value));
        }

        private void onFocusChanged(Param param, int position, View v, boolean hasFocus) {
            // The action listener's onItemRemove is called only when the field gains focus, not
            // when it loses it.
            if (actionListener != null && hasFocus) {
                actionListener.onItemRemove(param, position);
            }
        }

        private void onFieldClicked(Param param, int position, View view) {
            if (actionListener != null) {
                actionListener.onItemViewClick(param, position, view);
            }
        }


        private void onActionClicked(Param param, int position, View view) {
            if (actionListener != null) {
                actionListener.onItemExpand(param, position);
            }
        }

        private void onScanClicked(Param param, int position, View view) {
            if (actionListener != null) {
                actionListener.onItemMove(param, position);
            }
        }

        private boolean onKeyPressed(Param param, int position, View v, int keyCode, KeyEvent event) {
            // Enter commits the text with the offline update flag set and consumes the key.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // The key listener is set only on inputField, so v is that EditText.
                String pendingValue = ((android.widget.EditText) v).getText().toString();
                updateParamValue(new StringParamValue(param.getParamField(), pendingValue), position, true);
                return true;
            }
            return false;
        }

        private void onMultiLineTextChanged(Param param, int position, String pendingValue) {
            // The clear-icon state uses the raw text, before the trailing newline is removed.
            updateClearIcon(pendingValue, param.isEmpty());
            // Only one trailing newline is removed, and only from the stored value, not from the
            // field itself. For example, "abc\n" stores "abc", and "abc\n\n" stores "abc\n". The
            // stored value is sent with the offline flag false, and Enter sends it with true.
            if (!pendingValue.isEmpty() && pendingValue.charAt(pendingValue.length() - 1) == '\n') {
                pendingValue = pendingValue.substring(0, pendingValue.length() - 1);
            }
            updateParamValue(new StringParamValue(param.getParamField(), pendingValue), position, false);
            setClearVisible(!pendingValue.isEmpty());
            updatePlaceholder(pendingValue);
            setButtonVisible(!clearDisabled && pendingValue.isEmpty());
        }

        /**
         * Single-line mode stores every change with the offline update flag set.
         */
        private void onSingleLineTextChanged(Param param, int position, String pendingValue) {
            updateClearIcon(pendingValue, param.isEmpty());
            updateParamValue(new StringParamValue(param.getParamField(), pendingValue), position, true);
            setClearVisible(!pendingValue.isEmpty());
            updatePlaceholder(pendingValue);
            setButtonVisible(!clearDisabled && pendingValue.isEmpty());
        }

        /**
         * Focus is requested while the window's soft input mode is hidden, and the mode is
         * switched to visible only afterwards. When the Context has no Activity, or this row is
         * not the focused position, the field clears focus instead.
         */
        private void focusIfActive(int position) {
            Activity activity = ActivityUtils.getActivity(binding.inputField.getContext());
            if (position == focusedPosition && activity != null) {
                activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                binding.inputField.requestFocus();
                activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            } else {
                binding.inputField.clearFocus();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bind(Param param, int position) {
            binding.setParam(param);
            // The old watcher is removed first, so that changing the enabled state and rebinding
            // do not store text under the previous Param.
            binding.inputField.removeTextChangedListener(watcher);
            binding.inputField.setEnabled(enabled);
            // When input is disabled, listeners and watchers are not reattached. The field's
            // earlier listeners stay in place except the lead icon's, which is cleared, and only
            // the lead icon is shown.
            if (!enabled) {
                // In the disabled path the watcher is not reattached, so text changes are not
                // stored until input is enabled again and the row is rebound.
                binding.leadIcon.setOnClickListener(null);
                setClearVisible(false);
                setButtonVisible(true);
                return;
            }
            // The field takes focus without bringing up the soft keyboard on its own.
            binding.inputField.setShowSoftInputOnFocus(false);
            // The focus and click callbacks read getAdapterPosition() when the event happens. The
            // key listener and text watchers use the bound position.
            binding.inputField.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(param, getAdapterPosition(), v, hasFocus));
            binding.inputField.setOnClickListener(v -> onFieldClicked(param, getAdapterPosition(), v));
            binding.leadIcon.setOnClickListener(v -> onActionClicked(param, getAdapterPosition(), v));
            binding.trailIcon.setColorFilter(themeLiveData.getValue().getPrimaryColor(), PorterDuff.Mode.SRC_IN);
            binding.trailIcon.setOnClickListener(v -> onScanClicked(param, getAdapterPosition(), v));
            switch (displayMode) {
                case MULTI:
                    bindKeyListener(param, position);
                    bindMultiLineWatcher(param, position);
                    break;
                case GROUPED:
                    bindKeyListener(param, position);
                    bindMultiLineWatcher(param, position);
                    // GROUPED mode behaves like MULTI but also shows the clear icon when the saved
                    // Param already has a value.
                    setClearVisible(!param.isEmpty());
                    break;
                case SINGLE:
                    bindSingleLineWatcher(param, position);
                    break;
            }
            // Without an action listener, bind leaves the lead icon's visibility as it was.
            if (actionListener != null) {
                setButtonVisible(!clearDisabled && param.isEmpty());
            }
            // The watcher is attached only after the mode switch has built it, and then the clear
            // icon and focus are updated from the field's current text.
            binding.inputField.addTextChangedListener(watcher);

            Editable text = binding.inputField.getText();
            String temp = text != null ? text.toString() : null;
            updateClearIcon(temp, param.isEmpty());
            focusIfActive(position);
        }
    }

    private static class SignatureViewHolder extends RecyclerView.ViewHolder {
        private final ParamItemBinding2 binding;
        private final FileVault2 fileVault;

        SignatureViewHolder(ParamItemBinding2 binding, FileVault2 fileVault) {
            super(binding.getRoot());
            this.binding = binding;
            this.fileVault = fileVault;
        }

        public void bind(Param param) {
            binding.setParam(param);
            // Only the first image entry's file key is loaded, opened as an encrypted stream from
            // the vault and passed to Glide. The list must not be null. If the file is missing,
            // the error is logged and the previous image and description stay as they were.
            if (param.getParamValue() instanceof ImageParamValue) {
                ImageParamValue value = (ImageParamValue) param.getParamValue();
                if (value != null && !value.getImageData().isEmpty()) {
                    EncryptedFileInputStream fis;
                    try {
                        fis = fileVault.openInputStream(value.getImageData().get(0).getFileKey());
                        GlideUtils.getRequestManager(binding.icon).load(fis).into(binding.icon);
                        binding.headerLayout.setContentDescription("signature");
                    } catch (FileNotFoundException e) {
                        Logger.logError(e);
                    }
                } else {
                    binding.icon.setImageDrawable(null);
                    binding.headerLayout.setContentDescription("signature-empty");
                }
            } else {
                binding.icon.setImageDrawable(null);
                binding.headerLayout.setContentDescription("signature-empty");
            }
        }
    }

    /**
     * Used only for UNSUPPORTED fields, and it shows an empty View.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }
    }
}
