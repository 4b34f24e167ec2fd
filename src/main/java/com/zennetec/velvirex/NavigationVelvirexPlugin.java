package com.zennetec.velvirex;

import com.google.gson.JsonObject;

import logging.Logger2;

/**
 * Implements protocol for navigation actions.
 */
public class NavigationVelvirexPlugin extends VelvirexPlugin {

    private static final String URI_KEY = "uri";
    private static final String NEW_WINDOW_KEY = "newWindow";

    private static final String GOTO = "goto";
    private static final String GO_BACK = "goBack";

    /**
     * Callback for NavigationVelvirexPlugin.
     */
    public interface NavigationVelvirexCallback {

        /**
         * Initiate a navigation to a specific uri.
         * @param uri - to go to.
         * @param newWindow - whether to open a new window.
         */
        void goTo(final String uri,
                  final Boolean newWindow);

        /**
         * Inform the host application that the user wants to go back.
         */
        void goBack();
    }

    private NavigationVelvirexCallback callback;

    /**
     * Constructor.
     */
    public NavigationVelvirexPlugin(NavigationVelvirexCallback navigationVelvirexCallback) {
        this.callback = navigationVelvirexCallback;
    }

    /**
     * Returns false both when the key is absent and when its value cannot be read as a boolean, so
     * callers cannot tell a missing flag from an explicit false.
     */
    private Boolean getBoolean(JsonObject data, String key) {
        if (data.has(key)) {
            try {
                return data.get(key).getAsBoolean();
            } catch (Exception ex) {
                Logger2.f(ex);
            }
        }

        return false;
    }

    /**
     * Returns null when the key is absent or its value cannot be read as a string; the failure is
     * logged rather than thrown.
     */
    private String getString(JsonObject data, String key) {
        if (data.has(key)) {
            try {
                return data.get(key).getAsString();
            } catch (Exception ex) {
                Logger2.f(ex);
            }
        }

        return null;
    }

    /**
     * Always returns true, even when options are null and no navigation happens.
     */
    private boolean handleGoto(final VelvirexMessage m) {
        if (m.getOptions() != null) {
            JsonObject obj = m.getOptions();
            String uri = getString(obj, URI_KEY);
            // Never null here, because getBoolean falls back to false.
            Boolean newWindow = getBoolean(obj, NEW_WINDOW_KEY);

            // A missing or unreadable uri does not navigate, and the message still counts as
            // handled.
            if (uri != null) {
                this.callback.goTo(uri, newWindow);
            } else {
                Logger2.e("Null uri string in handleGoto()");
            }
        }

        return true;
    }

    private boolean handleGoBack() {
        this.callback.goBack();

        return true;
    }

    /**
     * Returns the string identifier of the Navigation plugin.
     * @return String identifying the plugin
     */
    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.navigation";
    }

    /**
     * Returns an array of the actions implemented by the Navigation plugin.
     * @return The actions.
     */
    @Override
    protected String[] getActions() {
        return new String[]{
                GOTO, GO_BACK
        };
    }

    /**
     * Returns an array of the actions that may be implemented before login.
     * @return The pre login actions.
     */
    @Override
    protected String[] getPreLoginActions() {
        // Only going back is allowed before login; goto needs a logged-in session.
        return new String[]{GO_BACK};
    }

    /**
     * Returns false for any action not listed in getActions, so the caller can treat it as
     * unhandled.
     */
    @Override
    boolean handleMessage(String action, VelvirexMessage m, VelvirexBridge b) {
        if (action.equals(GOTO)) {
            return handleGoto(m);

        } else if (action.equals(GO_BACK)) {
            return handleGoBack();

        } else {
            return false;
        }
    }
}
