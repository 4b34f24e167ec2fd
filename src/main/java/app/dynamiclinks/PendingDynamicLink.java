/*
 * Wraps DynamicLinkData, giving it a click time if it lacks one, and exposes its deep link as a
 * Uri. Null data produces a wrapper whose link is always null.
 */
package app.dynamiclinks;

import android.net.Uri;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import app.upload2.Clock;
import app.linkstats.LinkStatsHelper;

public class PendingDynamicLink {
    private final DynamicLinkData dynamicLinkData;
    private final LinkStatsHelper statsHelper;

    public PendingDynamicLink(DynamicLinkData dynamicLinkData) {
        if (dynamicLinkData == null) {
            this.dynamicLinkData = null;
            statsHelper = null;
            return;
        }

        long clickTimestamp = dynamicLinkData.getClickTimestamp();

        // A zero timestamp is treated as unset. It is replaced with the current time from Clock,
        // which modifies the caller's DynamicLinkData object itself.
        if (clickTimestamp == 0) {
            dynamicLinkData.setClickTimestamp(new Clock().currentTimeMillis());
        }
        this.dynamicLinkData = dynamicLinkData;
        // Built only for non-null data, after the timestamp fix, so the helper sees the adjusted
        // click time.
        this.statsHelper = new LinkStatsHelper(dynamicLinkData);
    }

    public Uri getLink() {
        if (dynamicLinkData == null) {
            return null;
        }

        // Returns null both when the wrapper has no data and when the data has no deep link, so
        // callers cannot tell these two cases apart.
        String link = dynamicLinkData.getDeepLink();
        if (link != null) {
            return Uri.parse(link);
        }

        return null;
    }
}
