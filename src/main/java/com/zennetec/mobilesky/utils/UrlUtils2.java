package com.zennetec.mobilesky.utils;

import android.content.res.Resources;

import app.res.ResourceIds3;

public class UrlUtils2 {

    /**
     * Simple convenience function for when we show the webpage rather
     * than the url in certain places in the UI
     */
    public static String getUrlOrDefault(String enteredUrl, String defaultUrl){
        // Null or empty input falls back to the default, which is lowercased and has its scheme
        // stripped. defaultUrl must not be null.
        if (enteredUrl == null || enteredUrl.length() == 0){
            return defaultUrl.toLowerCase()
                    .replace("https://", "")
                    .replace("http://", "");
        } else {
            return enteredUrl;
        }
    }

    /**
     * Normalize the url to the format that the app expects. If the url
     * does not end with domain and has no dot, then it is assumed they are entering just the
     * base instance url.
     */
    public static String normalizeUrl(String url, String domain){
        boolean hasScheme = url.toLowerCase().startsWith("http://");
        if (hasScheme) {
            url = "http://" + url.substring(7);
        } else if (url.toLowerCase().startsWith("https://")) {
            url = "https://" + url.substring(8);
        } else{
            // Input with no scheme gets https.
            url = "https://" + url;
        }

        return StringExtensionsKt.removeTrailingSlash(!url.endsWith(domain) && !url.contains(".") ? url + domain : url);
    }

    public static String buildStatusMessage(boolean showStatusMessage, boolean isLastAuthSuccess,
                                            String lastAuthError, Resources resources) {
        // Returns null rather than an empty string when the message is disabled.
        if (!showStatusMessage) return null;

        StringBuilder messageHolder = new StringBuilder();
        if (isLastAuthSuccess) {
            messageHolder.append(resources.getString(ResourceIds3.resId2132018410));
        } else {
            messageHolder.append(resources.getString(ResourceIds3.resId2132018409));
        }

        if (lastAuthError != null) {
            messageHolder.append(" ").append(resources.getString(ResourceIds3.resId2132018411, lastAuthError));
        }
        return messageHolder.toString();
    }

    /**
     * The input is normalized first, so the result has no scheme and no trailing slash.
     */
    public static String toDisplayUrl(String enteredUrl, String expectedDomain) {
        enteredUrl = normalizeUrl(enteredUrl, expectedDomain);
        return enteredUrl.replace("https://", "").replace("http://", "");
    }
}
