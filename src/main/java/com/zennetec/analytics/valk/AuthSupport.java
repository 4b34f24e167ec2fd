package com.zennetec.analytics.valk;

/**
 * internal class to handle authorization information
 *
 */
public final class AuthSupport {

    public static ISNAnalyticsAuthTokenProvider authTokenProvider;

    public static String getAuthToken() {
        return authTokenProvider.getAuthToken();
    }

    // Walks the string from the end, XOR-ing characters alternately with 0x48 and 0x1f.
    public static String decode(Object encoded) {
        String source = (String) encoded;
        int length = source.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = source.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 0x48);
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (source.charAt(previous) ^ 0x1f);
        }
        return new String(chars);
    }

}
