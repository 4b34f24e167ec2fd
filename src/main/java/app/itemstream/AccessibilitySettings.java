package app.itemstream;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

/**
 * The device accessibility display settings the list screens read.
 */
final class AccessibilitySettings {

    private final Context context;

    AccessibilitySettings(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * True when the system contrast level is raised above standard (Android 14 and later); earlier
     * versions have no public contrast setting, so this is false there.
     */
    boolean isHighContrastEnabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false;
        }
        UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        return uiModeManager != null && uiModeManager.getContrast() > 0f;
    }
}
