/*
 * Holds the string literals the SDK uses, such as HTTP method and header names and other labels,
 * plus one numeric constant. unscramble rebuilds text by XORing each character with one of two
 * alternating masks.
 */
package com.zennetec.analytics.constants;

/**
 * Holds the string constants used in the sdk.
 */

public final class ConstantStrings {
    public static final String POST = "POST";
    public static final String GET = "GET";
    public static final String APPLICATION_JSON = "application/json";
    public static final String COOKIE = "Cookie";
    public static final String AUTHORIZATION = "Authorization";
    public static final String USER_ID = "Userid";
    public static final String UX_TOKEN = "UX-Token";
    public static final String ORIGIN = "Origin";
    public static final String INSTANCE_NAME = "InstanceName";
    public static final String DEVICE_ID = "DeviceId";
    public static final String VERSION = "Version";
    public static final String PLATFORM = "Platform";
    public static final String ANALYTICS_CHANNEL_TYPE = "AnalyticsChannelType";
    public static final String APPSYS_ID = "AppsysId";
    public static final String ANDROID = "android";
    public static final String HOST = "Host";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_LENGTH = "Content-Length";
    public static final String SESSION_TIMEOUT = "SessionTimeout";
    public static final String ANALYTICS_CHANNEL_NUMBER = "AnalyticsChannelNumber";
    public static final String PHONE = "Phone";
    public static final String TABLET = "Tablet";
    public static final String LEGACY = "Legacy";
    public static final String VALK = "Valk";
    public static final String BOTH = "Both";
    public static final String ESSENTIAL = "Essential";
    public static final String UPLOAD_DEBOUNCE_DURATION = "UploadDebounceDuration";
    public static final String FILE_SAVE_DEBOUNCE_DURATION = "FileSaveDebounceDuration";
    public static final String UPLOAD_RETRY_ATTEMPTS = "UploadRetryAttempts";
    public static final String MAX_DIRECTORY_SIZE = "MaxDirectorySize";
    public static final String IDLE_TIMEOUT = "IdleTimeout";
    public static final double VALUE_EIGHT = 8.0;
    public static final String IGNORE_PERFORMANCE_DATA = "IgnorePerformanceData";

    /**
     * Decodes a scrambled string: walking from the end, characters are
     * alternately XORed with 0x18 and 0x6e.
     */
    public static String unscramble(Object encoded) {
        // The argument must be a String. Any other type throws ClassCastException, and null fails
        // at length().
        String source = (String) encoded;
        int length = source.length();
        char[] chars = new char[length];
        // Walking from the last index in steps of two ties each mask to the distance from the end:
        // the last character gets 0x18 and the one before it 0x6e. For length 3, index 2 uses
        // 0x18, index 1 uses 0x6e and index 0 uses 0x18.
        int index = length - 1;
        while (index >= 0) {
            char current = source.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 0x18);
            // With an odd length the loop ends here at index 0, which has no partner to its left.
            if (previous < 0) {
                break;
            }
            index -= 2;
            // With an even length the final pass fills index 0 here, then index drops to -1 and
            // the loop exits.
            chars[previous] = (char) (source.charAt(previous) ^ 0x6e);
        }
        return new String(chars);
    }
}
