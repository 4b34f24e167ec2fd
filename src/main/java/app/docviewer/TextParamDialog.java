/*
 * Bottom sheet for entering one text parameter. newInstance stores the field id, title, hint,
 * default value and the mandatory and single-line flags in safe arguments. onCreateView binds them
 * through a TextParamConfig and wires the keyboard action, and confirming sends a StringParamValue
 * to the listener found in onAttach. The host must implement ParamValueListener, because attaching
 * anywhere else throws.
 */
package app.docviewer;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.TextParamBinding;
import app.navigation3.ExpandedBottomSheetFragment;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.StyleIds2;

import com.zennetec.mobilesky.ui.params.ParamValueListener;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

public class TextParamDialog extends ExpandedBottomSheetFragment {
    /**
     * Non-null after a successful onAttach, since onAttach throws instead of leaving it unset.
     */
    private ParamValueListener listener;

    private Bundle getBundleArgs() {
        return getSafeArguments();
    }

    private String getTitle() {
        return getBundleArgs().getString("title");
    }

    private String getDefaultValue() {
        return getBundleArgs().getString("default_value");
    }

    private String getHint() {
        return getBundleArgs().getString("hint");
    }

    private boolean isMandatory() {
        // Bundle.getBoolean yields false when the key is absent, so missing flags mean optional
        // and multi-line.
        return getBundleArgs().getBoolean("is_mandatory");
    }

    private boolean isSingleLine() {
        return getBundleArgs().getBoolean("is_single_line");
    }

    private String getParamFieldId() {
        return getBundleArgs().getString("param_field_id");
    }

    /**
     * Any IME action bit, such as done, next or go, confirms the input. With no action bits, as
     * with IME_NULL from a hardware Enter key, it returns false and default handling runs.
     */
    private boolean onEditorAction(boolean mandatory, TextParamBinding b, String msg, TextView textView, int actionId, KeyEvent event) {
        if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
            // The text is trimmed, so "  " counts as empty and fails the mandatory check, and the
            // value sent is trimmed as well.
            String value = textView.getText().toString().trim();
            //if the editText is mandatory and value its empty then show the remind message setError
            if (value.isEmpty() && mandatory) {
                b.editText.setError(msg);
                return true;
            }
            // The field id from the arguments keys the result, so the receiver can tell which
            // parameter changed.
            if(listener != null)listener.onParamValueChanged(new StringParamValue(getParamFieldId(), value));
            this.dismiss();
            return true;
        }
        return false;
    }

    public static TextParamDialog newInstance(String paramFieldId,
                                              String title, String hint, String defaultValue, boolean mandatory, boolean singleLine) {
        TextParamDialog dialog = new TextParamDialog();
        Bundle bundle = new Bundle();
        bundle.putString("param_field_id", paramFieldId);
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        bundle.putString("default_value", defaultValue);
        bundle.putBoolean("is_mandatory", mandatory);
        bundle.putBoolean("is_single_line", singleLine);
        dialog.setSafeArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ParamValueListener) {
            listener = (ParamValueListener) parentFragment;
        } else if (context instanceof ParamValueListener) {
            listener = (ParamValueListener) context;
        } else {
            // Fails fast at attach time instead of silently dropping the entered value later.
            throw new RuntimeException(ParamValueListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, StyleIds2.styleDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        final TextParamBinding binding = DataBindingUtil.inflate(inflater,
                ResourceIds2.layout_text_param, container, false);
        TextParamConfig param = new TextParamConfig(getTitle(), getHint(), getDefaultValue(), isSingleLine());
        binding.setConfig(param);
        boolean mandatory = isMandatory();
        String msgRemind = getString(ResourceIds3.doc_system_message_mandatory_param);
        // mandatory and the reminder text are captured once when the view is created, so the
        // listener does not reread the arguments on each key action.
        binding.editText.setOnEditorActionListener((view, action, event) -> onEditorAction(mandatory, binding, msgRemind, view, action, event));
        // executePendingBindings pushes the bound default text into the field now; setSelection
        // beyond the current text length would throw. For "hello" the cursor lands at 5, after the
        // last character.
        if(param.defaultValue != null) {
            binding.executePendingBindings();
            binding.editText.setSelection(param.defaultValue.length());
        }
        return binding.getRoot();
    }

    /**
     * Immutable values handed to the layout binding in a single object.
     */
    public static class TextParamConfig {
        public final String title;
        public final String hint;
        public final String defaultValue;
        public final boolean singleLine;

        TextParamConfig(String t, String h, String d, boolean s) {
            title = t;
            hint = h;
            defaultValue = d;
            singleLine = s;
        }
    }
}
