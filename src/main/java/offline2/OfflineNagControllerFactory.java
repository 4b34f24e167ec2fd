/*
 * Creates an OfflineNagController, giving code outside this package access to its package-private
 * constructor.
 */
package offline2;

import androidx.appcompat.app.AppCompatActivity;

import offline.CacheManager;

public final class OfflineNagControllerFactory {

    public static OfflineNagController create(AppCompatActivity activity, CacheManager cacheManager) {
        return new OfflineNagController(activity, cacheManager);
    }
}
