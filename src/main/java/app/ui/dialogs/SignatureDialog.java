/*
 * Collects a signature in a bottom sheet and reports it to a ParamValueListener, either as a drawn
 * image or as a typed name passed in from SignatureNameDialog. The Signature and the optional name
 * travel through fragment arguments wrapped with Parceler. onCreateView themes the controls and
 * sets which are enabled, and onSignatureChanged keeps that in step with drawing. With a name,
 * submitting sends a StringParamValue at once; otherwise the drawing is saved on an io thread into
 * an ImageParamValue delivered on the main thread. The name control swaps this dialog for
 * SignatureNameDialog.
 */
package app.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.params.ParamValueListener;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.signature.Signature;

import org.parceler.Parcels;

import app.storage.FileVault2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import app.state.ThemeColors;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import app.navigation3.ExpandedBottomSheetFragment;

import app.res.LayoutIds;

import app.databinding2.SignatureInputBinding;

import app.util.ColorUtils2;

import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public class SignatureDialog extends ExpandedBottomSheetFragment {

    public static final String TAG = "r";

    /**
     * Provides server properties; when get returns a value, its submit label replaces the button
     * text.
     */
    Provider<ServerPropertiesPreferences> settings;
    /**
     * Despite its name, this provides ThemeColors, which onCreateView and the handlers read for
     * the button, stroke and icon colours.
     */
    Provider<ThemeColors> tracker;
    FileVault2 fileVault;

    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    private SignatureInputBinding binding;

    /**
     * Left null when no ParamValueListener host is found, because onAttach then dismisses instead
     * of throwing; each delivery path checks it.
     */
    private ParamValueListener listener;

    /**
     * Presents the signature dialog
     * @param fragmentManager the manager for the component that starts the dialog
     * @param signature the enclosing {@link Signature}
     */
    public static void showSignatureDialog(FragmentManager fragmentManager, Signature signature) {
        // This variant stores no name, so getName returns null and submit takes the image path.
        SignatureDialog dialog = new SignatureDialog();
        dialog.setSafeArguments(SignatureDialog.signatureArguments(signature));
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Presents the signature dialog
     * @param fragmentManager the manager for the component that starts the dialog
     * @param signature the enclosing {@link Signature}
     * @param name the name to be displayed
     */
    public static void showSignatureDialog(FragmentManager fragmentManager, Signature signature,
                                           String name) {
        SignatureDialog dialog = new SignatureDialog();
        dialog.setSafeArguments(SignatureDialog.signatureArguments(signature, name));
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Creates the bundle for the signature information which is passed to the dialog
     * @param signature the signature
     * @return the bundle
     */
    public static Bundle signatureArguments(Signature signature) {
        Bundle args = new Bundle();
        args.putParcelable("signature", Parcels.wrap(signature));
        return args;
    }

    /**
     * Creates the bundle for the signature information and the typed name which is passed to the dialog
     * @param signature the signature
     * @param name the name
     * @return the bundle
     */
    public static Bundle signatureArguments(Signature signature, String name) {
        // Blank or whitespace-only names become null, so submit treats them like a missing name.
        // For example, "  " ends up as no name and the drawn image is used.
        if (name != null && name.trim().isEmpty()) {
            name = null;
        }
        Bundle args = new Bundle();
        args.putParcelable("signature", Parcels.wrap(signature));
        args.putParcelable("name", Parcels.wrap(name));
        return args;
    }

    private String getName() {
        Bundle args = getSafeArguments();
        // Returns null when arguments are absent or were built without a name.
        if (args != null && args.containsKey("name")) {
            return Parcels.unwrap(args.getParcelable("name"));
        }
        return null;
    }

    private Signature getSignature() {
        Bundle args = getSafeArguments();
        if (args != null && args.containsKey("signature")) {
            return Parcels.unwrap(args.getParcelable("signature"));
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext())
                .getAppComponent().inject(this);

        Fragment fragment = getParentFragment();
        if (fragment instanceof ParamValueListener) {
            listener = (ParamValueListener) fragment;
        } else if (context instanceof ParamValueListener) {
            listener = (ParamValueListener) context;
        } else {
            // Unlike the sibling dialogs, a missing listener does not throw; it is logged and the
            // dialog closes itself.
            Timber.e("wrong configuration");
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.signature_input, container, false);
        binding.setParam(tracker.get());
        // The submit button and the signature stroke take their colours from the current
        // ThemeColors.
        binding.includedBinding.button.setBackgroundTintList(ColorStateList.valueOf(tracker.get().getButtonColor()));
        binding.includedBinding.button.setTextColor(tracker.get().getButtonTextColor());
        binding.signatureView.setSignatureColor(tracker.get().getSignatureColor());
        // clearButton is hidden; clearing is done through the signature icon instead.
        binding.clearButton.setVisibility(View.GONE);
        if (settings.get() != null) {
            binding.includedBinding.button.setText(settings.get().getUiWritebackSubmitLabel());
        }
        // Submit and clear start disabled, with the icon dimmed to 25% alpha, until there is
        // something to submit.
        binding.includedBinding.button.setEnabled(false);
        binding.signatureIcon.setColorFilter(ColorUtils2.withAlpha(tracker.get().getIconColor(), 0.25f));
        binding.signatureIcon.setOnClickListener(this::onClearClick);
        binding.signatureIcon.setEnabled(false);
        binding.includedBinding.button.setOnClickListener(this::onSubmitClick);
        binding.cancelIcon.setOnClickListener(this::onNameClick);
        binding.signatureView.setFileVault(fileVault);
        binding.signatureView.setSignatureViewListener(this::onSignatureChanged);
        // A typed name counts as content: it is shown in the title and enables both submit and
        // clear, even while the drawing is empty.
        if (getName() != null) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setText(getName());
            binding.signatureIcon.setEnabled(true);
            binding.includedBinding.button.setEnabled(true);
        }
        // After recreation, the saved enabled states override the defaults chosen above, including
        // the name-based ones.
        if (savedInstanceState != null) {
            binding.includedBinding.button.setEnabled(savedInstanceState.getBoolean("is_submit_enabled"));
            binding.signatureIcon.setEnabled(savedInstanceState.getBoolean("is_clear_enabled"));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only while a view exists, since both flags are read from the bound controls.
        if (getView() != null) {
            outState.putBoolean("is_submit_enabled", binding.includedBinding.button.isEnabled());
            outState.putBoolean("is_clear_enabled", binding.signatureIcon.isEnabled());
        }
        super.onSaveInstanceState(outState);
    }

    private void onClearClick(View view) {
        // Resets everything that enabled submit (the dimmed icon, the drawing, the stored name and
        // its title), then disables submit.
        binding.signatureIcon.setColorFilter(ColorUtils2.withAlpha(tracker.get().getIconColor(), 0.25f));
        binding.signatureView.clear();
        clearName();
        binding.includedBinding.button.setEnabled(false);
    }

    private void onSubmitClick(View view) {
        submitSignature();
    }

    // reopens the name dialog
    private void onNameClick(View view) {
        openNameDialog();
    }

    /**
     * The signature view calls this with whether it is now empty. Drawing hides the name title and
     * ties submit and clear to the drawing alone.
     */
    private void onSignatureChanged(boolean signatureEmpty) {
        if (signatureEmpty) {
            binding.signatureIcon.setColorFilter(ColorUtils2.withAlpha(tracker.get().getIconColor(), 0.25f));
        } else {
            binding.signatureIcon.setColorFilter(tracker.get().getIconColor());
        }
        binding.titleView.setVisibility(View.GONE);
        binding.includedBinding.button.setEnabled(!signatureEmpty);
        binding.signatureIcon.setEnabled(!signatureEmpty);
    }

    private void openNameDialog() {
        // Passes only the Signature on, not the current name.
        SignatureNameDialog.showSignatureNameDialog(getFragmentManager(), getSignature());
        dismiss();
    }

    @SuppressLint("CheckResult")
    private void submitImageSignature() {
        Signature signature = getSignature();
        if (signature == null) {
            dismiss();
        }
        // Saving runs on the io scheduler and delivery on the main thread. Errors are only logged,
        // and in that case the dialog stays open.
        Single.<ImageParamValue>create(emitter -> buildImage(signature, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliverImage, Timber::e);
    }

    private void submitSignature() {
        // TextUtils.isEmpty treats null and "" alike, so a cleared or never-given name selects the
        // image path.
        if (TextUtils.isEmpty(this.getName())) {
            submitImageSignature();
        } else {
            submitNamedSignature();
        }
    }

    private void buildImage(Signature signature, SingleEmitter emitter) throws Throwable {

        // With no Signature, the image value is created with a null field id.
        String signatureFieldId = signature != null ? signature.getSignatureFieldId() : null;
        ImageParamValue imageParamValue = new ImageParamValue(signatureFieldId);
        // The Single completes only when saveSignature invokes this callback with the image data
        // string.
        binding.signatureView.saveSignature(s -> emitImage(imageParamValue, emitter, s));
    }

    private static void emitImage(ImageParamValue imageParamValue, SingleEmitter emitter, String imageData) {
        ArrayList<ImageParamValue.ImageData> imagesData = new ArrayList<>();
        // Wraps the single image string as one ImageData entry typed image/png.
        imagesData.add(new ImageParamValue.ImageData(imageData, "image/png"));
        imageParamValue.setImagesData(imagesData);
        emitter.onSuccess(imageParamValue);
    }

    /**
     * Runs on the main thread; the listener receives the value before the dialog closes.
     */
    private void deliverImage(ImageParamValue value) throws Throwable {
        if (listener != null) {
            listener.onParamValueChanged(value);
        }
        dismiss();
    }

    private void submitNamedSignature() {
        Signature signature = getSignature();
        // All three conditions must hold; otherwise nothing is sent and the dialog stays open.
        if (signature != null && listener != null && !TextUtils.isEmpty(getName())) {
            // The typed name goes to the signature's typed-name field, not to the image field id.
            StringParamValue value =
                    new StringParamValue(signature.getTypedNameFieldId(), getName());
            listener.onParamValueChanged(value);
            dismiss();
        }
    }

    private void clearName() {
        binding.titleView.setVisibility(View.GONE);

        Bundle args = getSafeArguments();
        if (args != null && args.containsKey("name")) {
            // Writes null under the existing key, so getName yields null and the next submit uses
            // the drawn image.
            args.putParcelable("name", null);
        }
    }
}
