// Stand-in for Firebase Dynamic Links' DynamicLinkData: holds a resolved link's deep link and click time; only the members this app calls.
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
    private final String dynamicLink;
    private final String deepLink;
    private long clickTimestamp;

    public DynamicLinkData(String dynamicLink, String deepLink, long clickTimestamp) {
        this.dynamicLink = dynamicLink;
        this.deepLink = deepLink;
        this.clickTimestamp = clickTimestamp;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }

    public void setClickTimestamp(long clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }
}
