/*
 * Shows a bottom sheet with an acknowledgement message and a confirm control whose label comes
 * from the Acknowledgement. The text and label travel in the fragment arguments. Injection and
 * listener lookup happen in onAttach, and onCreateView binds the theme and both strings.
 * Confirming notifies the listener and dismisses, while the close button only dismisses.
 */
package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;

import app.navigation3.ExpandedBottomSheetFragment;

import app.res.ResourceIds2;

import app.state.ThemeColors;

import app.databinding2.ScrollFormBinding;

import javax.inject.Provider;

/**
 * Implements the display of {@link Acknowledgement}
 */
public class AcknowledgeDialog extends ExpandedBottomSheetFragment {

    private static final String ARG_ACKNOWLEDGE_TEXT = "ARG_ACKNOWLEDGE_TEXT";
    private static final String ARG_ACKNOWLEDGE_BUTTON_TEXT = "ARG_ACKNOWLEDGE_BUTTON_TEXT";

    /**
     * Injected in onAttach and read in onCreateView, so injection must happen before the view is
     * built.
     */
    Provider<ThemeColors> settings;

    private ScrollFormBinding binding;

    /**
     * Resolved in onAttach from the parent fragment or the host; attach fails with an exception if
     * neither implements the interface.
     */
    private AcknowledgementListener listener;

    /**
     * Listener on the component where the {@link AcknowledgeDialog} is included
     */
    public interface AcknowledgementListener {
        void onAcknowledged();
    }

    /**
     * Copies only the message text and the button label, so the dialog never holds the
     * Acknowledgement itself.
     */
    public static Bundle newArguments(Acknowledgement ackowledgement) {
        Bundle args = new Bundle();
        args.putString(ARG_ACKNOWLEDGE_TEXT, ackowledgement.getText());
        args.putString(ARG_ACKNOWLEDGE_BUTTON_TEXT, ackowledgement.getButtonLabel());
        return args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

        // finds the fragment or activity that 'listens' for callbacks from this dialog
        Fragment fragment = getParentFragment();
        // When both the parent fragment and the host context implement the listener, the parent
        // fragment wins.
        if (fragment instanceof AcknowledgementListener) {
            listener = (AcknowledgementListener) fragment;
        } else if (context instanceof AcknowledgementListener) {
            listener = (AcknowledgementListener) context;
        } else {
            throw new RuntimeException("AcknowledgementListener not found!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.scroll_form, container, false);
        binding.setTheme(settings.get());
        // The view named subtitle shows the message, and the view named title carries the button
        // label and acts as the confirm control.
        binding.subtitle.setText(getMessageText());
        binding.title.setText(getButtonText());
        binding.title.setOnClickListener(this::onConfirmClick);
        binding.closeButton.setOnClickListener(this::onDismissClick);
        return binding.getRoot();
    }

    private void onConfirmClick(View view) {
        confirmAndDismiss();
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Uses the simple class name as the fragment tag.
     */
    public static void showAcknowledgement(FragmentManager fragmentManager, Acknowledgement acknowledgement) {
        AcknowledgeDialog sheet = new AcknowledgeDialog();
        sheet.setSafeArguments(newArguments(acknowledgement));
        sheet.show(fragmentManager, AcknowledgeDialog.class.getSimpleName());
    }

    private String getButtonText() {
        Bundle args = getSafeArguments();
        // Returns null when no arguments were set, which leaves the bound text empty.
        return args != null ? args.getString(ARG_ACKNOWLEDGE_BUTTON_TEXT) : null;
    }

    private String getMessageText() {
        Bundle args = getSafeArguments();
        return args != null ? args.getString(ARG_ACKNOWLEDGE_TEXT) : null;
    }

    private void confirmAndDismiss() {
        // The listener is notified before dismiss, so the callback runs while the dialog is still
        // attached.
        if (listener != null) {
            listener.onAcknowledged();
        }
        dismiss();
    }

}
