/*
 * File helpers: open a buffered UTF-8 writer on a path, decode a stored string, and delete several
 * paths.
 */
package com.zennetec.analytics.internal.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class FileUtils {
    /**
     * An existing file is truncated, and a missing one is created. The caller owns the returned
     * writer and must close it so the buffered text reaches the file.
     */
    public static Writer openWriter(String filePath) throws FileNotFoundException {
        return new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(filePath), StandardCharsets.UTF_8));
    }

    // Decodes a string stored with alternating XOR keys, walking from the end.
    public static String decodeString(Object x) {
        String s = (String) x;
        int len = s.length();
        char[] r = new char[len];
        // Same backward walk as the other decoders, with the first key on the last character and
        // the second key on the one before it.
        for (int i = len - 1; i >= 0; i--) {
            r[i] = (char) (s.charAt(i) ^ 108);
            if (--i < 0) break;
            r[i] = (char) (s.charAt(i) ^ 12);
        }
        return new String(r);
    }

    public static void deleteFiles(String... paths) {
        for (String path : paths) {
            // The boolean result of delete is ignored, so missing or undeletable paths are skipped
            // without notice.
            new File(path).delete();
        }
    }
}
