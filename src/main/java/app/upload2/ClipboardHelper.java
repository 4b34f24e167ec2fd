/*
 * Puts a ClipData on the system clipboard or clears it. The ClipboardManager is fetched from the
 * given Context on each call, and nothing happens when that service is unavailable.
 */
package app.upload2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public static void setClipboard(Context context, ClipData clip) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);

        // getSystemService can return null; the clip is then dropped without any error.
        if (clipboard == null) {
            return;
        }

        clipboard.setPrimaryClip(clip);
    }

    public void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {
            clipboard.setPrimaryClip(
                    ClipData.newPlainText(null, null));
        }
    }

}
