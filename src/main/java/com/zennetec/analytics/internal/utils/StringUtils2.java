/*
 * String and byte helpers: charset-based byte conversion and stream reading, hex digests through
 * MessageDigest with algorithm names from AuthSupport.decode, prefix and suffix splitting around a
 * separator, blank checks, URL encoding, date formatting, joining and character shifting. Most
 * methods return null or "" for blank input instead of throwing.
 */
package com.zennetec.analytics.internal.utils;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.zennetec.analytics.valk.AuthSupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class StringUtils2 {
    // Looked up where bytes are read or written, so that the string helpers (isBlank...) need no charset.
    private static Charset charset() {
        return Charset.forName(JsonUtils.decodeString(""));
    }

    @TargetApi(9)
    public static byte[] toBytes(String input) {
        return input.getBytes(charset());
    }

    /**
     * Null input gives null. Each byte becomes two lowercase hex digits, so the output is twice
     * the digest length.
     */
    public static String digestHex(byte[] input) throws NoSuchAlgorithmException {
        byte[] digest;
        StringBuilder builder;
        if (input == null) {
            return null;
        }
        digest = MessageDigest.getInstance(AuthSupport.decode("")).digest(input);
        builder = new StringBuilder((digest.length * 4));
        for (byte digestByte : digest) {
            // Masking with 0xff stops sign extension: byte -1 would otherwise print as ffffffff. A
            // single digit such as a is padded to 0a.
            String hex = Integer.toHexString(digestByte & 0xff);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * Same hex layout as digestHex, but with no null guard and padding done by prepending in a
     * loop until two characters.
     */
    public static String hashHex(byte[] inputData) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(AuthSupport.decode(""));
        digest.update(inputData);
        byte[] data = digest.digest();
        StringBuilder sb = new StringBuilder((data.length * 4));
        for (byte byteChar : data) {
            String hex = Integer.toHexString(byteChar & 0xff);
            while (hex.length() < 2) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.insert(0, JsonUtils.decodeString("")).append(hex);
                hex = stringBuilder.toString();
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String hashOfString(String input) throws Exception {
        return hashHex(toBytes(input));
    }

    /**
     * Blank input gives null, and so does a separator that is missing (-1) or at index 0, so a
     * returned prefix is never empty.
     */
    public static String getPrefixBeforeSeparator(String value) {
        if (isEmpty(value)) {
            return null;
        }
        int separatorIdx = value.indexOf(AuthSupport.decode(""));
        if (separatorIdx < 1) {
            return null;
        }
        return value.substring(0, separatorIdx);
    }

    /**
     * The suffix is lowercased before equals, so a lastSegment with uppercase letters never
     * matches, and a null lastSegment gives false.
     */
    public static boolean isLastSegment(String value, String lastSegment) {
        return getSuffixAfterSeparator(value, false).equals(lastSegment);
    }

    /**
     * Whitespace-only strings count as empty, because trim is checked too.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0 || value.trim().length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || isEmpty(s.toString());
    }

    /**
     * Two nulls are equal and one null is not. Lowercasing uses the default locale.
     */
    public static boolean equalsIgnoreCaseTrimmed(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.trim().toLowerCase().equals(b.trim().toLowerCase());
    }

    /**
     * Blank input gives null. If the encoding is unsupported, the error is logged and the input is
     * returned unencoded.
     */
    public static String urlEncode(String input) {
        String defaultValue = null;
        if (isEmpty(input)) {
            return defaultValue;
        }
        try {
            defaultValue = URLEncoder.encode(input, AuthSupport.decode(""));
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.logFormattedException(e, JsonUtils.decodeString(""), input);
            defaultValue = input;
        }
        return defaultValue;
    }

    /**
     * A new formatter on each call, with the default locale and time zone, so no SimpleDateFormat
     * instance is shared between threads.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(JsonUtils.decodeString("")).format(date);
    }

    /**
     * Null or an Iterable with no elements gives null rather than "". Calling iterator() once here
     * means a single-use Iterable is spent before join.
     */
    public static String joinIterable(Iterable vals, String delim) {
        if (vals == null || !vals.iterator().hasNext()) {
            return null;
        }
        return TextUtils.join(delim, vals);
    }

    /**
     * Null or a zero-length array gives null. The elements are not filtered, so empty ones are
     * still joined.
     */
    public static String joinNonEmpty(Object[] vals, String delim) {
        if (vals == null || vals.length == 0) {
            return null;
        }
        return TextUtils.join(delim, vals);
    }

    public static String stackTraceToString(StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            // Stops at the first null frame, so frames after a gap are dropped. Each frame ends
            // with a newline, including the last.
            if (element == null) {
                break;
            }
            builder.append(element.toString()).append('\n');
        }
        return builder.toString();
    }

    /**
     * Uses the English locale and an explicit time zone, so the output does not depend on device
     * settings.
     */
    public static String formatInTimeZone(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AuthSupport.decode(""), Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(JsonUtils.decodeString("")));
        return simpleDateFormat.format(date);
    }

    /**
     * new char[numTimes] holds numTimes NUL characters, and the decoded target is replaced within
     * that string. A negative numTimes throws NegativeArraySizeException.
     */
    public static String repeatReplace(String replace, int numTimes) {
        return new String(new char[numTimes]).replace(AuthSupport.decode(""), replace);
    }

    /**
     * Null or empty is returned as is; otherwise exactly one trailing char is removed.
     */
    public static String removeLastChar(String value) {
        if (value == null || value.length() <= 0) {
            return value;
        }
        return value.substring(0, value.length() - 1);
    }

    /**
     * preferFirst chooses the first separator over the last. The suffix is lowercased, and blank
     * input or no separator gives "".
     */
    public static String getSuffixAfterSeparator(String value, boolean preferFirst) {
        if (isEmpty(value)) {
            return "";
        }
        int separatorIdx;
        if (preferFirst) {
            separatorIdx = value.indexOf(AuthSupport.decode(""));
        } else {
            separatorIdx = value.lastIndexOf(JsonUtils.decodeString(""));
        }
        return separatorIdx >= 0 ? value.substring(separatorIdx + 1).toLowerCase() : "";
    }

    public static boolean isSameAfterZipStrip(String a, String b) {
        return getZipStrippedSuffix(a).equals(b);
    }

    /**
     * Every occurrence of the formatted "zip" pattern is removed first, then the suffix after the
     * first separator is taken. Null input throws from replace.
     */
    public static String getZipStrippedSuffix(String input) {
        return getSuffixAfterSeparator(input.replace(String.format(JsonUtils.decodeString(""), new Object[] { "zip" }), ""), true);
    }

    /**
     * Adds shiftBy to each char code, wrapping within 16 bits through the char cast. Example:
     * "abc" shifted by 1 gives "bcd". Zero or blank input is returned unchanged.
     */
    public static String shiftChars(String value, int shiftBy) {
        if (shiftBy == 0 || isEmpty(value)) {
            return value;
        }
        CharBuffer buffer = CharBuffer.allocate(value.length());
        for (int i = 0; i < buffer.capacity(); i++) {
            buffer.put((char) (value.charAt(i) + shiftBy));
        }
        // put leaves the position at the end, and toString reads from position to limit, so
        // without rewind the result would be empty.
        return ((Buffer) buffer).rewind().toString();
    }

    public static String shortHexDigest(String input, int desiredLength) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance(AuthSupport.decode("")).digest(toBytes(input));
        StringBuilder builder = new StringBuilder((digest.length * 4));
        // Each byte yields two hex digits, so an odd length rounds down (7 gives 3 bytes, 6
        // chars), and the length is capped at the digest size.
        int numRelevantBytes = Math.min(desiredLength / 2, digest.length);
        for (int i = 0; i < numRelevantBytes; i++) {
            String hex = Integer.toHexString(digest[i] & 0xff);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    public static String readStream(InputStream inputStream) throws IOException {
        try {
            try (InputStreamReader isr = new InputStreamReader(inputStream, charset());
                 BufferedReader bufferedReader = new BufferedReader(isr)) {
                StringBuilder sb = new StringBuilder(100);
                while (true) {
                    // readLine strips line terminators and nothing is put back, so "a\nb" is read
                    // as "ab".
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                return sb.toString();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
