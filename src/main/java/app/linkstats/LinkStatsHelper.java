package app.linkstats;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

/**
 * Collects the campaign (UTM) parameters of a resolved dynamic link's deep link when it is built.
 */
public class LinkStatsHelper {
    private static final String[] UTM_KEYS = {"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"};

    private final Bundle utmParams = new Bundle();

    public LinkStatsHelper(DynamicLinkData dynamicLinkData) {
        String deepLink = dynamicLinkData.getDeepLink();
        if (deepLink == null) {
            return;
        }
        Uri uri = Uri.parse(deepLink);
        for (String key : UTM_KEYS) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                utmParams.putString(key, value);
            }
        }
    }
}
