/*
 * Yields false for null preferences; otherwise the negation of
 * isSecurityClearingClipboardInBackground, so true becomes false.
 */
package app.injection2;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public abstract class PropertyNegation {

  static Boolean invertIfPresent(ServerPropertiesPreferences preferences) {
    return preferences == null ? false : !preferences.isSecurityClearingClipboardInBackground();
  }
}
