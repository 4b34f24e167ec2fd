package util2;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Whether the user has granted the app Do Not Disturb (notification policy) access.
 */
public final class NotificationPolicyHelper {

    private NotificationPolicyHelper() {
    }

    public static boolean isAccessGranted(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.isNotificationPolicyAccessGranted();
    }
}
