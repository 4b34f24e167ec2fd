package app.input;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.general.signature.SignInputForm;
import com.zennetec.sdk.rest.models.general.signature.SignType;

import java.io.IOException;
import java.io.InputStream;

import app.storage.FileVault2;

/**
 * Binding adapters of the signature row (item_settings). A signature is held as the saved image's
 * file name (ending in ".png", kept in the file vault) or as typed text; the modals store it in the
 * view model's signature values, the row itself as the input's value.
 */
public final class MaterialMethods {

    private static final String IMAGE_SUFFIX = ".png";

    private MaterialMethods() {
    }

    /**
     * Shows the saved signature image, read from the file vault (or decoded from an image form);
     * hidden while the input has no image signature.
     */
    public static void bindActionIcon(ImageView view, Input input, ParameterViewModel viewModel, FileVault2 fileVault) {
        Object value = signatureOf(input, viewModel);
        Bitmap image = null;
        if (value instanceof String && ((String) value).endsWith(IMAGE_SUFFIX) && fileVault != null) {
            try (InputStream stream = fileVault.openInputStream((String) value)) {
                image = BitmapFactory.decodeStream(stream);
            } catch (IOException | IllegalArgumentException e) {
                // A missing or unreadable file shows no image.
            }
        } else if (value instanceof SignInputForm && ((SignInputForm) value).signatureType == SignType.IMAGE) {
            byte[] bytes = Base64.decode(((SignInputForm) value).signatureValue, Base64.DEFAULT);
            image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        view.setImageBitmap(image);
        view.setVisibility(image != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a typed signature as the row's value; an image signature or none leaves the text empty,
     * so the placeholder hint shows.
     */
    public static void bindValue(TextView view, Input input, ParameterViewModel viewModel) {
        Object value = signatureOf(input, viewModel);
        String text = null;
        if (value instanceof String && !((String) value).endsWith(IMAGE_SUFFIX)) {
            text = (String) value;
        } else if (value instanceof SignInputForm && ((SignInputForm) value).signatureType == SignType.TEXT) {
            text = ((SignInputForm) value).signatureValue;
        }
        view.setText(text);
    }

    private static Object signatureOf(Input input, ParameterViewModel viewModel) {
        if (input == null || viewModel == null) {
            return null;
        }
        Object saved = viewModel.getSignatureValues().get(input.getName());
        return saved != null ? saved : viewModel.getInputValue(input);
    }
}
