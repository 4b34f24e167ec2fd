package com.zennetec.velvirex;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Implements the protocol for getting and setting properties on the view.
 */
public class ViewLayoutVelvirexPlugin extends VelvirexPlugin {

    private static final String SET_NAVIGATION_BAR_BUTTONS = "setNavigationBarButtons";
    private static final String SET_BOTTOM_BUTTONS = "setBottomButtons";
    private static final String SET_TITLE = "setTitle";
    private static final String SHOW_SPINNER = "showSpinner";
    private static final String HIDE_SPINNER = "hideSpinner";
    private static final String SHOW_BACK_BUTTON = "showBackButton";
    private static final String HIDE_BACK_BUTTON = "hideBackButton";
    private static final String GET_TITLE = "getTitle";

    public interface ViewLayoutVelvirexCallback {

        /**
         * A spinner will be shown on the native view to indicate a background operation.
         *
         * @param shouldMask true if the background should be masked.
         * @param maskColor  color to use when masking the background.
         */
        void showSpinner(boolean shouldMask, String maskColor);

        /**
         * A spinner will no longer be shown to indicate a background operation.  The spinner view should be hidden.
         */
        void hideSpinner();

        /**
         * Creates a host application's page-specific back button.
         */
        void velvirexShowBackButton();

        /**
         * Removes a host application's page-specific back button, which will in turn remove the back button from any
         * shared headers.
         */
        void velvirexHideBackButton();

        /**
         * Notifies the host application that the app content wants the title updated.
         *
         * @param title String to use
         */
        void onSetTitle(String title);

        /**
         * Upon request from the web content, sets the navigation bar buttons.
         *
         * @param buttons the array of buttons from the spec to set in the navigation bar
         */
        void onSetNavigationButtons(List<VelvirexButton> buttons);

        /**
         * Upon request from the web content, sets the bottom toolbar.
         *
         * @param buttons the array of buttons from the spec to set in the bottom bar
         */
        void onSetBottomButtons(List<VelvirexButton> buttons);

        /**
         * Provides the backing view title.
         *
         * @return the title of the view.
         */
        String getTitle();
    }

    /**
     * Package-private, so code in the same package can replace the callback or the Gson instance.
     */
    ViewLayoutVelvirexCallback callback;

    Gson gson;

    /**
     * Constructor.
     */
    public ViewLayoutVelvirexPlugin(Gson logGson, ViewLayoutVelvirexCallback viewLayoutVelvirexCallback) {
        gson = logGson;
        this.callback = viewLayoutVelvirexCallback;
    }

    /**
     * Returns the string identifier of the ViewLayout plugin.
     *
     * @return String identifying the plugin
     */
    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.viewLayout";
    }

    /**
     * Returns an array of the actions implemented by the ViewLayout plugin.
     *
     * @return The actions.
     */
    @Override
    protected String[] getActions() {
        return new String[]{
                SET_NAVIGATION_BAR_BUTTONS,
                SET_BOTTOM_BUTTONS,
                SET_TITLE,
                SHOW_SPINNER,
                HIDE_SPINNER,
                SHOW_BACK_BUTTON,
                HIDE_BACK_BUTTON,
                GET_TITLE
        };
    }

    /**
     * Returns an array of the actions that may be implemented before login.
     *
     * @return The pre login actions.
     */
    @Override
    protected String[] getPreLoginActions() {
        // Every action is also allowed before login, so layout changes work on pre-login pages.
        return new String[]{
                SET_NAVIGATION_BAR_BUTTONS,
                SET_BOTTOM_BUTTONS,
                SET_TITLE,
                SHOW_SPINNER,
                HIDE_SPINNER,
                SHOW_BACK_BUTTON,
                HIDE_BACK_BUTTON,
                GET_TITLE
        };
    }

    /**
     * Always returns true, even for unknown actions, so this plugin never reports a message as
     * unhandled.
     */
    @Override
    public boolean handleMessage(String action, VelvirexMessage m, VelvirexBridge b) {
        switch (action) {
            case SHOW_SPINNER:
                boolean shouldMask = false;
                String maskColor = null;

                // A missing or non-boolean "mask" leaves masking off.
                if (m.getOptions() != null) {
                    JsonPrimitive element = m.getOptions().getAsJsonPrimitive("mask");
                    if (element != null && element.isBoolean()) {
                        shouldMask = element.getAsBoolean();
                    }
                }
                // This only reads options when shouldMask is true, which can only be set when
                // options are non-null, so no null check is needed here.
                if (shouldMask) {
                    // A non-string or absent maskColor is passed on as null, while masking stays
                    // on.
                    JsonPrimitive element = m.getOptions().getAsJsonPrimitive("maskColor");
                    if (element != null && element.isString()) {
                        maskColor = element.getAsString();
                    }
                }
                this.callback.showSpinner(shouldMask, maskColor);
                break;
            case HIDE_SPINNER: {
                this.callback.hideSpinner();
                break;
            }
            case SHOW_BACK_BUTTON: {
                this.callback.velvirexShowBackButton();
                break;
            }
            case HIDE_BACK_BUTTON: {
                this.callback.velvirexHideBackButton();
                break;
            }
            case SET_TITLE: {
                if (m.getOptions() != null) {
                    JsonElement title = m.getOptions().get("title");
                    if (title != null) {
                        // getAsString throws if the title is a JSON object, array or null, because
                        // only a missing key is checked for.
                        String titleString = title.getAsString();
                        this.callback.onSetTitle(titleString);
                    }
                }
                break;
            }
            // Both actions parse the same "buttons" array and differ only in which callback
            // receives the list.
            case SET_NAVIGATION_BAR_BUTTONS:
            case SET_BOTTOM_BUTTONS: {
                if (m.getOptions() != null) {
                    // getAsJsonArray throws if "buttons" exists but is not an array.
                    JsonArray buttonsArray = m.getOptions().getAsJsonArray("buttons");
                    if (buttonsArray != null) {
                        List<VelvirexButton> buttons = gson.fromJson(buttonsArray, new TypeToken<List<VelvirexButton>>() {
                        }.getType());
                        if (buttons != null) {
                            if (action.equals(SET_NAVIGATION_BAR_BUTTONS)) {
                                this.callback.onSetNavigationButtons(buttons);
                            } else {
                                this.callback.onSetBottomButtons(buttons);
                            }
                        }
                    }
                }
                break;
            }
            case GET_TITLE: {
                String title = this.callback.getTitle();
                // Sends the title back to the web content through the bridge; the title may be
                // null if the callback returns none.
                b.executeCallbackScript(m, title);
                break;
            }
        }
        return true;
    }

}
