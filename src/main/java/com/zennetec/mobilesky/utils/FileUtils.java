/*
 * Builds timestamp-named File objects, resolves names and extensions for URIs, copies a stream
 * into a file inside an RxJava Single, and shares a stored file through a chooser. The timestamp
 * helpers and createFileForMimeType all end in createFile. getFileName first asks the content
 * resolver for a display name, then falls back to the URI path. shareFile chains FileVault2,
 * FileProvider and IntentFactory, and shows a snackbar at each failure point.
 */
package com.zennetec.mobilesky.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import logging.Logger;

import com.google.common.io.ByteStreams;

import logging.Logger2;

import app.res.ResourceIds3;

import app.state.ThemeColors;

import app.storage.FileVault2;

import app.ui.Severity;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class FileUtils {
    /**
     * Names have one-second resolution, so two calls in the same second produce the same name in
     * the same directory. Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    public static Single<File> saveStreamAsync(InputStream inputStream, String extension, File dir) {
        // Nothing is written until the Single is subscribed. An exception thrown by the write is
        // delivered to the subscriber as an error.
        return Single.create(emitter -> writeStreamToFile(extension, dir, inputStream, emitter));
    }

    public static File createTimestampFile(File dir) {
        return createFile(dateFormat.format(new Date()), null, dir);
    }

    public static File createTimestampFileWithExtension(File dir, String extension) {
        return createFile(dateFormat.format(new Date()), extension, dir);
    }

    /**
     * This only builds a File object; nothing is created on disk. For example, ("report", "pdf")
     * gives report.pdf, and (null, null) gives a bare yyyyMMddHHmmss name.
     */
    public static File createFile(String fileName, String extension, File dir) {
        if (fileName == null) {
            fileName = dateFormat.format(new Date());
        }

        if (extension != null) {
            fileName = fileName + "." + extension;
        }

        return new File(dir, fileName);
    }

    public static File createFileForMimeType(File dir, String mimeType) {
        // MimeTypeMap returns null for an unknown MIME type, and the file then gets no extension.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return createTimestampFileWithExtension(dir, extension);
    }

    private static String getExtensionFromResolver(ContentResolver resolver, Uri uri) {
        // take the extension from the file name resolved for the URI
        try {
            String path = getFileName(uri, resolver);
            // The text after the last dot is taken. A name with no dot returns the whole name,
            // because lastIndexOf gives -1, plus 1 is 0. A null name throws inside the try, and
            // the method returns null.
            return path.substring(path.lastIndexOf(".") + 1);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFileName(final Uri uri, ContentResolver resolver) {
        // try querying the display name
        final String uriName = queryDisplayName(uri, resolver);
        if (uriName != null) {
            return uriName;
        }
        // display name query failed, try parsing the path for a name
        return getFileNameFromPath(uri);
    }


    /**
     * For example, the path "/docs/a.pdf" gives "a.pdf", and a null path or one with no slash
     * gives null.
     */
    private static String getFileNameFromPath(Uri uri) {
        if (uri == null) {
            return null;
        }

        final String path = uri.getPath();
        if (path == null || !path.contains("/")) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String queryDisplayName(Uri uri, ContentResolver resolver) {
        if (uri == null) {
            return null;
        }

        final String scheme = uri.getScheme();
        // Only content URIs are queried. Any other scheme returns null here, and getFileName then
        // falls back to parsing the path.
        if (scheme != null && scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            // ask the resolver for the display name
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                // A null cursor or an empty result leaves the name unresolved. try-with-resources
                // closes the cursor on every path.
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 when the provider does not expose DISPLAY_NAME.
                    if (nameIndex >= 0) {
                        return cursor.getString(nameIndex);
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // Permission and argument errors are logged and then treated as "no name", so the
                // caller can still try the path.
                Logger.logError(e);
            }
        }
        return null;
    }

    private static void writeStreamToFile(String extension, File dir,
                                          InputStream inputStream, SingleEmitter emitter)
            throws Throwable {
        final File file = createFile(extension, null, dir);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A null stream throws NullPointerException before anything is copied, and the Single
            // reports that as an error. The output stream is closed either way.
            ByteStreams.copy(Objects.requireNonNull(inputStream), fos);
        }
        // Success is emitted only after the output stream has closed, so subscribers see the
        // complete file.
        emitter.onSuccess(file);
    }

    public static void shareFile(
            Context context, FileVault2 downloadDir, IntentFactory intentFactory,
            String fileName, String mimeType, View view, ThemeColors themeColors) {
        Intent intent;
        File file;
        try {
            // A file missing from the vault ends with an error snackbar and no share.
            file = downloadDir.getFile(fileName);
        } catch (FileNotFoundException e) {
            Logger2.logException(e);
            CustomSnackbar.fromText(context.getString(ResourceIds3.resId2132017826),
                            Severity.ERROR,themeColors)
                    .showOn(view);
            return;
        }

        // The authority must match a FileProvider declared in the app manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(
                context,
                "com.example.mobile.fulfiller.fileprovider",
                file);

        try {
            intent = intentFactory.viewFileIntent(
                    mimeType, fileUri, context.getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            CustomSnackbar.fromResourceShort(
                    ResourceIds3.resId2132017602,
                            Severity.ERROR,themeColors)
                    .setActionResource(ResourceIds3.resId2132017699, BaseTransientBottomBar::dismiss)
                    .setDuration(3)
                    .showOn(view);
            return;
        }

        // If the factory returns no intent, the error message names the file's extension, or the
        // MIME type when no extension can be resolved from the URI.
        if (intent != null) {
            context.startActivity(Intent.createChooser(intent,
                    context.getString(ResourceIds3.resId2132017512)));
        } else {
            String extension = FileUtils.getExtensionFromResolver(context.getContentResolver(), fileUri);
            String extensionOrMimeType = extension != null ? extension : mimeType;
            CustomSnackbar.fromText(context.getString(ResourceIds3.resId2132017805, extensionOrMimeType),
                            Severity.ERROR,themeColors)
                    .showOn(view);
        }
    }
}
