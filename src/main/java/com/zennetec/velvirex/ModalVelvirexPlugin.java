/*
 * Opens and closes a native modal for web content and carries a result script back. "presentModal"
 * turns the options into ModalParameters and hands them, with the JSON of a VelvirexCallback made
 * from the message's callback name and context, to modalVelvirexCallback. dismissModal takes the
 * callback string that modalVelvirexCallback supplies, adds the "results" value and puts the JSON
 * under the "callback" extra of an Intent. An Intent carrying that extra under request code 72 is
 * decoded by handleOnActivityResult and run on the bridge, so callback state travels as JSON
 * strings rather than in fields.
 */
package com.zennetec.velvirex;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import logging.Logger2;

public class ModalVelvirexPlugin extends VelvirexPlugin {
    public static final String EXTRA_CALLBACK = "callback";
    public static final int REQUEST_CODE_MODAL = 72;

    Gson gson;
    ModalVelvirexCallback modalVelvirexCallback;

    /**
     * Options for presentModal read by Gson, which matches the fields title, url, closeButtonStyle
     * and modalPresentationStyle by name.
     */
    public static class ModalParameters {
        public enum CloseButtonStyle {
            @SerializedName("close")
            CLOSE,
            @SerializedName("cancel")
            CANCEL,
            @SerializedName("done")
            DONE,
        }

        String title;
        String url;
        CloseButtonStyle closeButtonStyle;

        String modalPresentationStyle;

        public CloseButtonStyle getCloseButtonStyle() {
            // A missing or unrecognised style falls back to CLOSE.
            if (closeButtonStyle == null) return CloseButtonStyle.CLOSE;

            return closeButtonStyle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            ModalParameters that = (ModalParameters) o;
            // Compares the raw closeButtonStyle field, so a null style and an explicit CLOSE are
            // unequal even though getCloseButtonStyle returns CLOSE for both.
            return Objects.equals(title, that.title)
                    && Objects.equals(url, that.url)
                    && closeButtonStyle == that.closeButtonStyle
                    && Objects.equals(modalPresentationStyle, that.modalPresentationStyle);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal objects hash alike.
            return Objects.hash(title, url, closeButtonStyle, modalPresentationStyle);
        }
    }

    public interface ModalVelvirexCallback {
        void presentModal(ModalParameters parameters, String callbackScript);

        void dismissModal(Intent data);

        String provideDismissModalVelvirexCallbackString();
    }

    public ModalVelvirexPlugin(Gson gson, ModalVelvirexCallback modalVelvirexCallback) {
        this.gson = gson;
        this.modalVelvirexCallback = modalVelvirexCallback;
    }

    @Override
    protected String[] getActions() {
        return new String[] {"presentModal", "dismissModal"};
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[0];
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.modal";
    }

    @Override
    public boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        switch (action) {
            case "presentModal":
                if (message.getOptions() != null) {
                    ModalParameters modalParameters = gson.fromJson(message.getOptions(), ModalParameters.class);
                    // Without a url no modal is presented and nothing is reported back to the
                    // page.
                    if (modalParameters.getUrl() != null) {
                        VelvirexCallback velvirexCallback =
                                new VelvirexCallback(
                                        message.getCallbackName(), message.getCallbackContext(), null);
                        if (modalVelvirexCallback != null) {
                            modalVelvirexCallback.presentModal(modalParameters, gson.toJson(velvirexCallback));
                        }
                    }
                }
                break;
            case "dismissModal":
                // Missing options and a missing "results" key both pass null results on.
                JsonElement results = null;
                if (message.getOptions() != null) {
                    results = message.getOptions().get("results");
                }

                dismissModal(results);
                break;
            default:
                Logger2.error("IMPLEMENT THIS! " + action);
                break;
        }

        // False for every action, whichever branch ran.
        return false;
    }

    @Override
    public boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, VelvirexBridge bridge) {
        // A null Intent or another request code yields false, as does an Intent without the
        // "callback" extra.
        if (requestCode == REQUEST_CODE_MODAL && data != null) {
            Logger2.info("On modal activity result");

            String callbackString = data.getStringExtra(EXTRA_CALLBACK);
            if (callbackString != null) {
                bridge.executeCallbackScript(gson.fromJson(callbackString, VelvirexCallback.class));
                return true;
            }
        }

        return false;
    }

    public void dismissModal(JsonElement results) {
        Intent data = new Intent();

        String scriptCallback = modalVelvirexCallback.provideDismissModalVelvirexCallbackString();
        // If no callback string is supplied, the Intent is sent without a "callback" extra, and
        // handleOnActivityResult then returns false for it.
        if (scriptCallback != null) {
            VelvirexCallback velvirexCallback =
                    gson.fromJson(scriptCallback, VelvirexCallback.class);
            // For example, a stored callback plus results {"ok":true} becomes the same callback
            // with results set, serialized again under "callback".
            velvirexCallback.setResults(results);
            data.putExtra(EXTRA_CALLBACK, gson.toJson(velvirexCallback));
        }

        modalVelvirexCallback.dismissModal(data);
    }
}
