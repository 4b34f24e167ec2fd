/*
 * Asks the user for a name in a rounded bottom sheet and passes it to a NameListener found in
 * onAttach. Pressing Done with empty text shows an error under the field, and any later edit
 * clears it. A non-empty value goes to the listener and turns on the progress bar. The dialog
 * stays open after submitting; hideProgress, showError and dismiss are left to the caller.
 */
package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.SkyNowApp;

import app.state.ThemeColors;

import app.navigation3.ExpandedBottomSheetFragment;

import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.StyleIds2;

import app.databinding2.InputFieldBinding;

/**
 * Displays an input field query
 */
public class TextInputDialog extends ExpandedBottomSheetFragment {
    /**
     * Listener for input submission
     */
    public interface NameListener {
        /**
         * Fires on submit.
         * @param name the typed input
         */
        void onNameSubmitted(String name);
    }

    /**
     * Injected in onAttach and handed to the binding as a LiveData rather than a resolved value.
     */
    LiveData<ThemeColors> settings;

    private InputFieldBinding binding;

    // Notified when the user submits a name.
    private NameListener listener;

    private void clearError() {
        binding.inputLayout.setError(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext())
                .getAppComponent()
                .inject(this);

        // finds the listener from all possible callers
        Fragment parentFragment = getParentFragment();
        // The parent fragment is checked first, then the host. Attach throws when neither
        // implements NameListener, so the listener is always set once attach completes.
        if (parentFragment instanceof NameListener) {
            listener = (NameListener) parentFragment;
        } else if (context instanceof NameListener) {
            listener = (NameListener) context;
        } else {
            throw new RuntimeException(NameListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, StyleIds2.DialogRounded);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.input_field, container, false);
        binding.setState(settings);
        binding.inputField.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               // no op
           }

           @Override
           public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               // Any change to the text removes a previous error message.
               clearError();
           }

           @Override
           public void afterTextChanged(Editable editable) {
               // no op
           }
        });
        binding.inputField.setOnEditorActionListener(this::onEditorAction);
        return binding.getRoot();
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only Done submits; other actions return false and are left to the system.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitName();
            return true;
        }
        return false;
    }

    private void submitName() {
        // A null Editable is treated as empty text.
        String name = binding.inputField.getText() != null
                ? binding.inputField.getText().toString() : "";
        // Only the empty string is rejected; whitespace such as " " is passed to the listener
        // unchanged.
        if (name.isEmpty()) {
            showError(getString(ResourceIds3.no_name_specified));
        } else if (listener != null) {
            listener.onNameSubmitted(name);
            // Progress is shown after notifying the listener, and nothing in this method hides it
            // again.
            showProgress();
        }
    }

    /**
     * The message stays until the next text change clears it.
     */
    public void showError(String errorMessage) {
        binding.inputLayout.setError(errorMessage);
    }

    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }
    public void hideProgress() {
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

}
