package app.core2;

import android.content.Context;
import android.net.Uri;

/**
 * Decides whether a link belongs to this handler.
 */
public interface DeepLinkHandler {

    /**
     * @param uri     link to check
     * @param context context of the check
     * @return true if this handler handles the link, false otherwise
     */
    boolean canHandle(final Uri uri, final Context context);

}
