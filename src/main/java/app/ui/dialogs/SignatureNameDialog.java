/*
 * Asks for a typed name before signing, then hands over to SignatureDialog. The Signature arrives
 * in the arguments under this dialog's own key. The keyboard Done action passes the entered text
 * on as the name, and the skip control opens SignatureDialog without one. Either way, this dialog
 * dismisses itself after showing the next one.
 */
package app.ui.dialogs;

import android.app.Dialog;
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
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.ui.params.ParamValueListener;
import com.zennetec.sdk.rest.models.general.signature.Signature;

import org.parceler.Parcels;

import app.navigation3.ExpandedBottomSheetFragment;

import app.res.ResourceIds2;
import app.res.StyleIds2;

import app.databinding2.EditSearchBinding;

public class SignatureNameDialog extends ExpandedBottomSheetFragment {
    /**
     * Found in onAttach from the parent fragment or the host; attach throws if neither implements
     * ParamValueListener.
     */
    private ParamValueListener listener;
    private EditSearchBinding binding;

    /**
     * Displays the signature input field
     * @param fragmentManager the manager for the component the input is presented
     * @param signature the {@link Signature}
     */
    public static void showSignatureNameDialog(FragmentManager fragmentManager, Signature signature) {
        SignatureNameDialog dialog = new SignatureNameDialog();
        dialog.setSafeArguments(SignatureNameDialog.newArguments(signature));
        dialog.show(fragmentManager, SignatureNameDialog.class.getSimpleName());
    }

    /**
     * Creates the arguments to be passed to the dialog
     * @param signature the {@link Signature}
     * @return the Bundle containing the arguments
     */
    public static Bundle newArguments(Signature signature) {
        Bundle args = new Bundle();
        // Stored under "Signature" with a capital S. SignatureDialog uses its own lower-case key
        // and builds fresh arguments, so the two never share a bundle.
        args.putParcelable("Signature", Parcels.wrap(signature));
        return args;
    }

    private Signature getSignature() {
        Bundle args = getSafeArguments();
        // Null when arguments are missing; SignatureDialog then receives a null Signature.
        if (args != null && args.containsKey("Signature")) {
            return Parcels.unwrap(args.getParcelable("Signature"));
        }
        return null;
    }

    private void onSkipClick(View view) {
        openSignatureDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // finds the listener from all possible callers
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ParamValueListener) {
            listener = (ParamValueListener) parentFragment;
        } else if (context instanceof ParamValueListener) {
            listener = (ParamValueListener) context;
        } else {
            throw new RuntimeException("SingleParamListener not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must run before super builds the dialog, otherwise the style is not applied to
        // it.
        setStyle(STYLE_NO_TITLE, StyleIds2.DialogRounded);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.edit_search, container, false);
        // The layout's back button is hidden and its clear button is repurposed as skip.
        binding.backButton.setVisibility(View.GONE);
        binding.clearButton.setOnClickListener(this::onSkipClick);
        binding.searchInput.setOnEditorActionListener(this::onNameEditorAction);
        return binding.getRoot();
    }

    private boolean onNameEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so the keyboard handles them normally.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String name = binding.searchInput.getText().toString();
            submitName(name);
            return true;
        }
        return false;
    }

    private void openSignatureDialog() {
        // Shows the next dialog on this fragment's manager before dismissing, so the signature
        // flow continues after this sheet closes.
        SignatureDialog.showSignatureDialog(getFragmentManager(), getSignature());
        dismiss();
    }

    private void submitName(String name) {
        // Whitespace-only input such as "  " becomes null; signatureArguments would blank it out
        // as well.
        if (name.trim().isEmpty()) {
            name = null; // image signature will be used
        }
        SignatureDialog.showSignatureDialog(getFragmentManager(), getSignature(), name);
        dismiss();
    }

}
