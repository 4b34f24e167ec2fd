package com.zennetec.analytics.valk.layers.lifecycle.sdk;

import com.zennetec.analytics.valk.ISNAnalyticsAuthTokenProvider;

/**
 * holder for the auth token provider
 */

public final class AuthProviderHolder {
    private ISNAnalyticsAuthTokenProvider provider;

    /**
     * constructur which takes in the ISNAnalyticsAuthTokenProvider instance.
     *
     * @param provider
     */
    public AuthProviderHolder(ISNAnalyticsAuthTokenProvider provider) {
        this.provider = provider;
    }

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating keys 0x4d and 0x17.
     */
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = text.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 0x4d);
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (text.charAt(previous) ^ 0x17);
        }
        return new String(chars);
    }

    /**
     * setter for provider
     *
     * @param provider
     */
    public void setProvider(ISNAnalyticsAuthTokenProvider provider) {
        this.provider = provider;
    }

    /**
     * getter for provider
     *
     * @return
     */
    public ISNAnalyticsAuthTokenProvider getProvider() {
        return provider;
    }
}
