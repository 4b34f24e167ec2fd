/*
 * Applies server-driven security settings to the app window and clipboard. Each method fetches
 * ServerPropertiesPreferences from the provider at call time, so a settings change takes effect on
 * the next call, and a null settings object turns every check off. Once registered with a
 * Lifecycle, the observer reacts to ON_PAUSE by clearing the clipboard through ClipboardHelper
 * when the clear-in-background flag is set. The owner of a Window must call applySecureFlag
 * itself; that method only adds FLAG_SECURE and never removes it.
 */
package app.core2;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.upload2.ClipboardHelper;

import javax.inject.Provider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public class SecureWindowObserver implements LifecycleObserver {

    private final Provider<ServerPropertiesPreferences> settingsProvider;
    private final ClipboardHelper cleanupHelper;
    private Context context;

    public SecureWindowObserver(Provider<ServerPropertiesPreferences> settingsProvider,
                                Context context,
                                ClipboardHelper cleanupHelper) {
        this.settingsProvider = settingsProvider;
        this.context = context;
        this.cleanupHelper = cleanupHelper;
    }

    /**
     * Receives the stored context from onAppGoesToBackground; the parameter shadows the field of
     * the same name.
     */
    private void clearOnPause(Context context) {
        ServerPropertiesPreferences settings = settingsProvider.get();
        if (settings == null) {
            return;
        }
        if (settings.isSecurityClearingClipboardInBackground()) {
            cleanupHelper.clearClipboard(context);
        }
    }

    public boolean isEnabledByConfig() {
        ServerPropertiesPreferences settings = settingsProvider.get();
        if (settings == null) {
            return false;
        }
        return settings.isSecurityBlockAttachmentSharing();
    }

    public boolean isDebugEnabled() {
        ServerPropertiesPreferences settings = settingsProvider.get();
        if (settings == null) {
            return false;
        }
        return settings.isSecurityPinCodeRequired();
    }

    public void applySecureFlag(Window window) {
        ServerPropertiesPreferences settings = settingsProvider.get();
        if (settings == null) {
            return;
        }
        if (settings.isSecurityBlurredInBackground()) {
            // FLAG_SECURE is passed as both value and mask, so only that bit changes; the system
            // then blocks screenshots and hides the window content in the recent apps view.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppGoesToBackground() {
        clearOnPause(context);
    }
}
