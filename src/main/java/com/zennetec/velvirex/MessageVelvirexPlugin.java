/*
 * Shows a native message for the web "showMessage" action, which appears in both getActions and
 * getPreLoginActions. handleMessage reads the "style" and "title" strings from the message
 * options, maps the style text onto VelvirexMessageStyle and hands both values to the callback
 * given at construction. Messages that lack options, style or title are dropped without calling
 * the callback.
 */
package com.zennetec.velvirex;

import com.google.gson.JsonElement;

public class MessageVelvirexPlugin extends VelvirexPlugin {
    public enum VelvirexMessageStyle {
        SUCCESS_MESSAGE_STYLE("success"),
        WARNING_MESSAGE_STYLE("warning"),
        ERROR_MESSAGE_STYLE("error"),
        INFO_MESSAGE_STYLE("info");

       private String style;
       private VelvirexMessageStyle(String style) {
          this.style = style;
       }

       /**
        * Matches the four style strings without regard to case; for example, "Warning" gives
        * WARNING_MESSAGE_STYLE, and an unknown text such as "notice" gives null.
        */
       public static VelvirexMessageStyle fromString(String style) {
           for (VelvirexMessageStyle x : VelvirexMessageStyle.values()) {
               if (x.style.equalsIgnoreCase(style)) {
                   return x;
               }
           }

           return null;
       }
    }

    private static final String SHOW_MESSAGE = "showMessage";

    private MessageVelvirexCallback callback;

    /**
     * Package-private, so only code in this package, such as the factory, can construct the
     * plugin.
     */
    MessageVelvirexPlugin(MessageVelvirexCallback callback) {
        this.callback = callback;
    }

    public interface MessageVelvirexCallback {
        void onShowMessage(VelvirexMessageStyle message, String title);
    }

    @Override
    protected String[] getActions() {
        return new String[] {
                SHOW_MESSAGE
        };
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[] {SHOW_MESSAGE};
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.message";
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        switch (action) {
            case SHOW_MESSAGE:
                if (message.getOptions() == null) {
                    break;
                }
                JsonElement styleElement = message.getOptions().get("style");
                JsonElement titleElement = message.getOptions().get("title");

                if (styleElement == null || titleElement == null) {
                    break;
                }

                // An unknown style still reaches the callback as a null style, so onShowMessage
                // has to handle null.
                VelvirexMessageStyle messageStyle = VelvirexMessageStyle.fromString(styleElement.getAsString());
                callback.onShowMessage(messageStyle, titleElement.getAsString());
                break;
        }

        // True for every action, including any the switch does not list.
        return true;
    }
}
