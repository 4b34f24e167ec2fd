/*
 * Gets Glide's request manager for a Context or a View, typed as AppRequestManager.
 */
package app.account;

import android.content.Context;
import android.view.View;

/**
 * Helps to get the request manager for customization.
 */
public final class GlideUtils {

    public static AppRequestManager getRequestManager(Context context) {
        // Throws ClassCastException unless Glide is set up to produce AppRequestManager instances.
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static AppRequestManager getRequestManager(View view) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(view);
    }
}
