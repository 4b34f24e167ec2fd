/*
 * Manages one named directory under the app's no-backup files directory, holding appended trace
 * logs, deflate-compressed copies, PNG images and other saved entries. Every write goes through
 * writeToFile, which creates the directory on demand and reports the resulting file length. The
 * listing helpers (collectFiles, flattenFiles, listFilesMatching) feed deletion, renaming, size
 * checks and trimming. trimCache deletes groups of files that share a base name until the total
 * size fits a configured limit; a static flag shared by all instances and the upload state gate
 * it. The directory path is resolved lazily by getCacheDir and then reused by every method on the
 * instance.
 */
package com.zennetec.analytics.internal.layers.store;

import android.annotation.TargetApi;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zennetec.analytics.JsonSharedPreferences;
import com.zennetec.analytics.TraceRecord;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.CounterRegistry;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.LogQueue;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.Stopwatch2;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.network.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class DiskCache {

    // cache directory name
    private String cacheName;
    /**
     * Stays null until the first getCacheDir call. After that it is reused, so the path is built
     * only once per instance.
     */
    private File cacheDir;

    // shared buffer sized based on configuration
    private byte[] sharedBuffer;
    /**
     * Allocated on the first compressFile call and reused by later calls on the same instance,
     * which avoids a new 8 KiB array per compression.
     */
    private byte[] deflateBuffer;

    /**
     * Chunk size for each read in copyStream.
     */
    private static final int copyBufferSize = 1024;
    /**
     * Chunk size for each read in compressFile.
     */
    private static final int deflateBufferSize = 8192;


    public static final String emptyPath = "";
    private static final String emptyName = "";

    /**
     * used to specify the log extension when creating log files
     */
    public static final String
            logExtension = "log",
            zipExtension = "zip",
            pngExtension = "png",
            jniDirName = "jni",
            iconExtension = "ico",
            emptySuffix = "",
            emptyPrefix = "",
            emptyKey    = "";
    private static final String emptyTag = "";

    /**
     * Built once at class load by formatting the log extension into a decoded pattern. appendLog
     * always writes to this one file.
     */
    private static final String
            logFileName = String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), logExtension);

    /**
     * max size limit for log files in bytes
     */
    public static final int maxLogSize = 1024 * 1024;

    /**
     * Static, so it is shared by every DiskCache. trimCache claims it with compareAndSet and
     * clears it in its finally block, so only one trim runs at a time across instances.
     */
    public static final AtomicBoolean trimInProgress = new AtomicBoolean(false);

    /**
     * Stores the name only. No filesystem access happens until getCacheDir is first called.
     */
    public DiskCache(String cacheName) {
        this.cacheName = cacheName;

    }

    /**
     * For null or empty data nothing is written, and the current length (or 0 for a missing file)
     * is returned. Otherwise it returns the channel position after the write, which is the new
     * length. Example: appending 20 bytes to a 100-byte file returns 120, and a non-append write
     * of 20 bytes returns 20.
     */
    private long writeToFile(File target, byte[] data, boolean append) throws IOException {
        if (data == null || data.length == 0) {
            if (target.exists()) {
                return target.length();
            } else {
                return 0;
            }
        }

        // FileOutputStream cannot create missing parent directories, so the cache directory must
        // exist before the stream is opened.
        if (!getCacheDir().exists()) {
            ensureDirectory();
        }
        try (FileOutputStream fos = new FileOutputStream(target, append)) {
            fos.write(data);
            return fos.getChannel().position();
        }
    }


    /**
     * The filter is applied at every level, so a subdirectory is entered only if its own name
     * passes the filter. Directories named jniDirName are skipped whole, as is the
     * JsonSharedPreferences cache file. Matches are added as absolute paths.
     */
    private static void collectFiles(File dir, List<File> collector, FilenameFilter filter) {
        for (File file : dir.listFiles(filter)) {
            if (file.isDirectory() && !file.getName().equals(jniDirName)) {
                collectFiles(file, collector, filter);
            } else if (!file.isDirectory() && !file.getName().equals(JsonSharedPreferences.CACHE_FILE_NAME)) {
                collector.add(file.getAbsoluteFile());
            }
        }
    }

    /**
     * Closes both streams when done, so callers must not use either stream afterwards.
     */
    private static void copyStream(OutputStream destination, InputStream source) throws IOException {
        byte[] buffer = new byte[copyBufferSize];
        int count;
        while ((count = source.read(buffer)) != -1) {
            destination.write(buffer, 0, count);
        }
        source.close();
        destination.flush();
        destination.close();
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It stops at the
     * first failure and returns false, leaving the remaining entries in place. A plain file is
     * simply deleted.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            String[] entries = dir.list();
            for (int i = 0; i < entries.length; i++) {
                boolean success = deleteDirectory(new File(dir, entries[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Acts as a move for directory contents: each entry is copied and then its source is deleted,
     * but the source directory itself remains. An empty source directory is logged and the
     * destination is not created. File data is appended, so an existing destination file grows
     * rather than being replaced.
     */
    public static void copyRecursively(File source, File destination) throws IOException {
        if (source.isDirectory()) {
            String[] entries = source.list();
            if (entries == null || entries.length <= 0) {
                AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), source.toString());
                return;
            }
            if (!destination.exists()) {
                destination.mkdir();
            }

            for (String entry : entries) {
                File sourceEntry = new File(source, entry);
                File destEntry = new File(destination, entry);
                AppLogger.logFormatted(1, TapDetector.decodeString(""), sourceEntry.toString(), destEntry.toString());
                copyRecursively(sourceEntry, destEntry);
                deleteSilently(sourceEntry);
            }
        } else {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(destination, true);
            copyStream(out, in);
        }
    }

    private void deleteByNames(String... nameParts) {
        // The non-empty parts are joined into one file name inside the cache directory, and only
        // that single path is deleted.
        deleteSilently(getFile(StringUtils2.joinNonEmpty(nameParts, TapDetector.decodeString(""))));
    }

    /**
     * Returns the count from a single read into buffer after skipping offset bytes, so at most
     * buffer.length bytes come back, or -1 at end of file.
     */
    public static int readFromOffset(File file, long offset, byte[] buffer) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            fis.skip(offset);
            return fis.read(buffer);
        }
    }

    /**
     * Returns false as soon as any nested deletion fails, which can leave part of the directory
     * behind.
     */
    public static boolean clearNoBackupCache() {
        File baseDir = AppContextHolder.getApplication().getNoBackupFilesDir();
        File toDelete = new File(String.format(TapDetector.decodeString(""), baseDir, File.separator, ""));
        return deleteDirectory(toDelete);
    }

    /**
     * The buffer is sized from available() and the bytes are decoded with the platform default
     * charset. Any IOException yields null, so callers must handle null.
     */
    public static String readFileAsString(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            return new String(buffer);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Moves each non-empty, readable top-level file by renaming it into the target directory,
     * keeping its name. Subdirectories and empty or unreadable files stay where they are. The
     * result is false if the source has no entries or if ensureDirectory throws.
     */
    public static boolean moveFiles(DiskCache source, DiskCache target) {
        try {
            source.ensureDirectory();
            target.ensureDirectory();
            File[] files = source.getCacheDir().listFiles();

            File sourceFolder = source.getCacheDir();
            boolean success = true;

            if (files == null || files.length == 0) {
                AppLogger.logFormatted(1, TapDetector.decodeString(""), sourceFolder.getAbsolutePath());
                return false;
            }

            File targetFolder = target.getCacheDir();
            for (File file : files) {
                if (file.isFile() && file.length() > 0 && file.canRead()) {
                    File targetPath = new File(targetFolder, file.getName());
                    AppLogger.logAtLevel(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("") + file.getAbsolutePath() + TapDetector.decodeString("") + targetPath.getAbsolutePath());

                    // After a successful rename the old path no longer exists, so delete returns
                    // false and the first branch is taken. A failed rename goes to the else branch
                    // and makes the overall result false.
                    if (file.renameTo(targetPath) && !file.delete()) {
                        AppLogger.logFormatted(1, TapDetector.decodeString(""), file.getAbsolutePath(), targetPath.getAbsolutePath());
                    } else {
                        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), file.getAbsolutePath(), targetPath.getAbsolutePath());
                        success = false;
                    }
                }
            }
            return success;
        } catch (IOException e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return false;
        }
    }

    /**
     * Returns the name up to the first separator, or null when the name has no separator.
     * trimCache uses this to group files by task.
     */
    private String getBaseName(File file) {
        if (file.getName() != null && file.getName().contains(TapDetector.decodeString(""))) {
            return file.getName().substring(0, file.getName().indexOf(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")));
        }

        return null;
    }

    /**
     * The result of renameTo is ignored, and a missing source file is skipped without notice.
     */
    static void renameFile(String oldName, String newName) {
        File myfile = new File(oldName);
        if (myfile.exists()) {
            myfile.renameTo(new File(newName));
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the output. A null bitmap
     * yields null, which saveBitmap logs and skips.
     */
    private static byte[] compressBitmapToPng(Bitmap bitmap) throws IOException {
        if (bitmap == null) return null;

        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
    }

    /**
     * Sums the lengths of all files recursively. A missing or unlistable directory counts as 0.
     */
    private static long directorySize(File dir) {
        long total = 0;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) return 0;
            for (File file : files) {
                total += file.isDirectory() ? directorySize(file) : file.length();
            }
        }
        return total;
    }

    /**
     * Returns the argument itself for a regular file, or every file below it for a directory.
     * Unlike collectFiles, it applies no filter and does not skip the jni directory or the
     * preferences file.
     */
    private List<File> flattenFiles(File folder) {
        List<File> result = new ArrayList();

        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files == null) return result;

            for (File file : files) {
                result.addAll(flattenFiles(file));
            }
        } else {
            result.add(folder);
        }

        return result;
    }

    /**
     * File.length returns 0 for a file that no longer exists, so files deleted after listing add
     * nothing.
     */
    private long totalSize(List<File> files) {
        long result = 0;
        for (File file : files) {
            result += file.length();
        }
        return result;
    }

    /**
     * Children are removed first because a directory must be empty to delete. Every failure is
     * ignored.
     */
    public static void deleteSilently(File targetFile) {
        if (targetFile != null && targetFile.exists()) {
            if (targetFile.isDirectory()) {
                String[] children = targetFile.list();
                for (String child : children) {
                    deleteSilently(new File(targetFile, child));
                }
            }
            targetFile.delete();
        }
    }

    private void sortFiles(List<File> files) {
        // The comparator gets this instance, so the ordering can depend on this cache's state.
        Collections.sort(files, new NewestFirstComparator(this));
    }


    /**
     * mkdirs returns false when the directory already exists. An IOException is raised only if,
     * after the attempt, the path is missing or is not a directory.
     */
    void ensureDirectory() throws IOException {
        File toCheck = getCacheDir();
        boolean status = toCheck.mkdirs();
        if (status)
            AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), emptyPath);
        if (!status && (!toCheck.exists() || !toCheck.isDirectory())) {
            throw new IOException(TapDetector.decodeString(""));
        }
    }

    /**
     * Appends every queued record to a file named from taskId and offset. Each record learns
     * whether the file already exists, so the first record written can differ from later ones. It
     * returns the file length after the last successful write, or the starting length if the queue
     * was empty or every write failed.
     */
    public long writeQueued(Queue<TraceRecord> queue, String taskId, long offset) throws IOException {
        File logFile = getFile(String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), taskId, offset, emptySuffix));
        long newOffset = logFile.length();

        // logging errors shouldn't prevent the rest of the loop from going
        while (queue.peek() != null) {
            try {
                TraceRecord entry = queue.poll();
                // Each record is removed before it is written, so a record whose write throws is
                // dropped rather than retried.
                newOffset = writeToFile(logFile, StringUtils2.toBytes(entry.toLogString(logFile.exists())), true);
            } catch (Exception e) {
                AppLogger.logFormatted(1, TapDetector.decodeString(""), e);
                //increment failed writes counter
                LogQueue.getInstance().incrementFailures();
            }
        }

        return newOffset;
    }

    public boolean hasMatchingFiles(String prefix, String suffix) {
        return listFilesMatching(new PrefixSuffixFilter(prefix, suffix)).size() > 0;
    }

    /**
     * getNoBackupFilesDir needs API 21. The path joins that directory, a fixed segment and
     * cacheName, and is cached in cacheDir after the first call.
     */
    @TargetApi(21)
    public File getCacheDir() {
        if (cacheDir == null) {
            File baseDir = AppContextHolder.getApplication().getNoBackupFilesDir();
            cacheDir = new File(String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), baseDir, File.separator, "", File.separator, cacheName));
            AppLogger.logAtLevel(1, TapDetector.decodeString("") + cacheDir.getAbsolutePath());
        }
        return cacheDir;
    }

    /**
     * Returns the input unchanged if its name already ends with the zip extension, null if it does
     * not exist, and the input again if compression fails. On success it returns a new zlib-format
     * deflate file next to the input.
     */
    public File compressFile(File inputFile) throws IOException {
        if (inputFile.getName().endsWith(zipExtension)) {
            ErrorReporter.logWarning(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return inputFile;
        }
        if (!inputFile.exists()) {
            ErrorReporter.logWarning(TapDetector.decodeString(""));
            return null;
        }

        Stopwatch2 timer = CounterRegistry.getInstance().getOrCreate(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        timer.start();
        String zipFileName = String.format(TapDetector.decodeString(""), inputFile.getAbsolutePath(), zipExtension);
        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), zipFileName);

        boolean failed = false;
        File zipFile = new File(zipFileName);

        FileInputStream fis = null;
        FileOutputStream fos = null;
        DeflaterOutputStream dos = null;
        Deflater deflater = null;
        try {
            // Opened in append mode, so an existing file with the same name would receive the new
            // data after its old content.
            fos = new FileOutputStream(zipFile, true);
            fis = new FileInputStream(inputFile);
            deflater = new Deflater();
            dos = new DeflaterOutputStream(fos, deflater);
            if (deflateBuffer == null) {
                deflateBuffer = new byte[deflateBufferSize];
            }

            int count;
            while ((count = fis.read(deflateBuffer)) > 0) {
                dos.write(deflateBuffer, 0, count);
            }
            // finish flushes the deflater's remaining compressed data before the stream is closed.
            dos.finish();
        } catch (Exception e) {
            failed = true;
            ErrorReporter.logFormattedException(e, TapDetector.decodeString(""), inputFile.getName());
        } finally {
            // Closing the deflater stream also closes fos. A Deflater passed in by the caller is
            // not ended by close, so end is called explicitly to release its native memory.
            if (dos != null) dos.close();
            if (fis != null) fis.close();
            if (deflater != null) deflater.end();

            // Removes a partly written output so a broken compressed file is not left beside the
            // input.
            if (failed) {
                try {
                    deleteSilently(zipFile);
                } catch (Exception ignored) {

                }
            }
        }
        if (failed) {
            return inputFile;
        }

        AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), zipFileName);
        timer.stop();
        timer.logStats();

        return zipFile;
    }

    /**
     * appends log entry to the log file
     *
     * @param log log entry to append
     */
    public void appendLog(String log) {
        try {
            File logFile = getFile(logFileName);
            // The size check runs before the write, so the file can end a little over maxLogSize.
            // Example: at 1,048,500 bytes, a 200-byte entry is still appended, giving 1,048,700,
            // and every later call returns early.
            if (logFile.exists() && logFile.length() >= maxLogSize) {
                return;
            }
            // Each entry is stamped with the elapsed foreground time from EventBuffer.
            long timeStamp = EventBuffer.getInstance().getForegroundElapsed();
            String content = String.format(Locale.US, TapDetector.decodeString(""), timeStamp, log);
            writeToFile(logFile, StringUtils2.toBytes(content), true);
        } catch (Exception e) {
                // Failures go only to the Android log, so appending a log line never throws to the
                // caller.
                Log.e(emptyPrefix, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), e);

        }
    }

    public void deleteMatching(String prefix, String suffix) {
        deleteFiltered(new PrefixSuffixFilter(prefix, suffix));
    }

    /**
     * Collects every regular file under the cache directory, however deep, and orders the list
     * with LastModifiedComparator. A missing directory yields an empty list.
     */
    public List<File> listCachedFiles() {
        File[] files = getCacheDir().listFiles();
        List<File> results = new ArrayList<File>();
        if (files != null) {
            for (File file : files) {
                results.addAll(flattenFiles(file));
            }
            Collections.sort(results, new LastModifiedComparator(this));
        }
        return results;
    }

    /**
     * Looks only at top-level files whose names end in the decoded suffix, then orders them with
     * NewestFirstComparator through sortFiles.
     */
    public List<File> listZipFiles() {
        List<File> results = new ArrayList();
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(TapDetector.decodeString(""))) {
                    results.add(file);
                }
            }
        }

        sortFiles(results);
        return results;
    }


    public void clearEntries(String taskId, boolean withPng, boolean withJson) {
        // The JSON branch deletes files anywhere under the cache whose names match taskId with
        // each suffix. The PNG branch deletes exact single paths built from taskId and extension
        // parts.
        if (withJson) {
            deleteMatching(taskId, emptySuffix);
            deleteMatching(taskId, String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), emptySuffix, zipExtension));
        }
        if (withPng) {
            deleteByNames(taskId, emptySuffix);
            deleteByNames(taskId, emptySuffix);
            deleteByNames(taskId, pngExtension);
            deleteByNames(taskId, iconExtension);
            deleteByNames(taskId, emptySuffix, zipExtension);
            deleteByNames(taskId, emptySuffix, zipExtension);
        }

    }

    /**
     * synchronized guards only this instance, while trimInProgress also blocks trims on other
     * instances. Nothing is trimmed while UploadManager reports an upload in progress.
     */
    public synchronized void trimCache(String currentTaskId) {
        if (UploadManager.uploading.get()) {
            AppLogger.logInfoFormatted("", com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }
        if(!trimInProgress.compareAndSet(false, true)) {
            AppLogger.logInfoFormatted("", TapDetector.decodeString(""));
            return;
        }
        try {
            List<File> files = listCachedFiles();
            if (files == null || files.size() == 0) {
                return;
            }
            // The limit comes from configuration as text. A missing or non-numeric value throws
            // inside the try and is reported by the catch below.
            long totalLimit = Long.parseLong(AnalyticsSdk.getConfigs().get(emptyKey));
            long usedBytes = totalSize(files);
            if (usedBytes <= totalLimit) {
                AppLogger.logInfoFormatted("", com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
                return;
            }

            // Each pass lists the files again and picks the first base name, in listing order,
            // that differs from currentTaskId. It then deletes every file whose name contains that
            // base name. Example: with a limit of 1000 and 1500 bytes used, deleting a task's 300
            // and 400 byte files leaves 800, and the loop ends.
            while (usedBytes > totalLimit) {
                files = listCachedFiles();
                if (files == null || files.size() == 0) return;
                String targetTaskId = null;
                for (File file : files) {
                    String baseName = getBaseName(file);
                    if (baseName == null || baseName.equals(currentTaskId)) continue;
                    targetTaskId = baseName;
                    break;
                }
                // Stops when only the current task's files or files without a base name remain, so
                // the cache can stay over the limit.
                if (targetTaskId == null) {
                    AppLogger.logInfoFormatted("", com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
                    return;
                }

                for (File file : files) {
                    if (file.getName().contains(targetTaskId)) {
                        usedBytes -= file.length();
                        file.delete();
                    }
                }
                AppLogger.logInfoFormatted("", TapDetector.decodeString("") + targetTaskId);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, TapDetector.decodeString(""));
        }finally {
            // Runs on every early return inside the try as well, so the flag is always released
            // and the next trim can proceed.
            trimInProgress.set(false);
        }

    }

    public File getFile(String fileName) {
        // Builds the path only. The file may not exist.
        return new File(getCacheDir(), fileName);
    }

    /**
     * Each deletion has its own catch, so a failure on one file does not stop deletion of the
     * rest.
     */
    public void deleteFiltered(FilenameFilter filter) {
        List<File> files = listFilesMatching(filter);
        if (files != null) {
            for (File file : files) {
                try {
                    deleteSilently(file);
                } catch (Throwable t) {
                    AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), file.getAbsolutePath(), t.getMessage());
                }
            }
        }
    }

    public void saveDrawable(String fileName, Drawable drawable) throws IOException {
        // The drawable is turned into a bitmap and then saved as PNG through saveBitmap.
        Bitmap bitmap = ViewUtils.toBitmap(drawable);

        saveBitmap(fileName, bitmap);
    }


    public void renameFiles(String from, String to) {
        // A null suffix is passed, so only the prefix is meant to select files.
        List<File> files = listFilesMatching(new PrefixSuffixFilter(from, null));

        if (files != null) {
            for (File file : files) {
                // Every occurrence of from in the name is replaced, not just the prefix. Example:
                // "a1_a1" with from "a1" and to "b2" becomes "b2_b2". Each file stays in its own,
                // possibly nested, directory.
                String newName = file.getName().replace(from, to);
                file.renameTo(new File(file.getParentFile(), newName));
            }
        }
    }

    /**
     * store specified content using the target fileName, writing a temporary file first
     *
     * @param content   contents to save
     * @param fileName  filename to write to
     * @param overwrite whether an existing file may be replaced
     * @return the saved file, or null if the file exists and overwrite is false
     * @throws IOException if writing failed
     */
    File saveEntry(String content, String fileName, boolean overwrite) throws IOException {
        // The content is written to a temporary file and then renamed onto the target, so the
        // target never holds a partial write. If the rename fails, the temporary file is returned
        // instead.
        String targetFileName = String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), fileName, overwrite ? "" : "");
        String tempFileName = String.format(TapDetector.decodeString(""), targetFileName);

        File targetFile = getFile(targetFileName);
        File tempFile = getFile(tempFileName);

        if (!overwrite && targetFile.exists()) {
            ErrorReporter.logWarning(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return null;
        }

        AppLogger.logFormatted(!overwrite ? 1 : 0, TapDetector.decodeString(""), tempFile.getAbsolutePath());

        byte[] data = StringUtils2.toBytes(content);
        writeToFile(tempFile, data, false);
        File result = targetFile;
        if (!tempFile.renameTo(targetFile)) {
            result = tempFile;
        }
        return result;
    }

    public boolean hasSizeAtLeast(int i) {
        // Measures the whole cache tree recursively on each call, so the cost grows with the
        // number of files.
        return directorySize(getCacheDir()) >= i;
    }

    public void saveBitmap(String fileName, Bitmap bitmap) throws IOException {
        // A null bitmap is a silent no-op. Any later failure is reported through ErrorReporter
        // instead of being thrown.
        if (bitmap == null) {
            return;
        }
        try {
            byte[] bytes = compressBitmapToPng(bitmap);
            if (bytes == null) {
                AppLogger.logFormatted(2, TapDetector.decodeString(""), fileName);
                return;
            }
            AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), fileName);

            saveBytes(fileName, bytes);
        } catch (Throwable t) {
            ErrorReporter.logFormattedException(t, TapDetector.decodeString(""), fileName);
        }
    }

    public boolean writeStringToFile(String data, String targetFile) {
        try {
            // Replaces any existing content. It returns false only when writing raises an
            // IOException.
            writeToFile(getFile(targetFile), StringUtils2.toBytes(data), false);
        } catch (IOException e) {
            return false;
        }
        return true;
    }
    /**
     * store specified bytes using the target fileName
     *
     * @param bytes    bytes to save
     * @param fileName filename to write to
     * @throws IOException if writing failed
     */
    public void saveBytes(String fileName, byte[] bytes) throws IOException {
        // Replaces any existing file. Null or empty bytes leave an existing file as it was.
        writeToFile(getFile(fileName), bytes, false);
    }

    public synchronized byte[] getSharedBuffer() {
        // Sized from the configured cache size and reallocated whenever that size changes.
        // Example: while the config stays at 4096, every caller gets the same 4096-byte array, so
        // callers share its contents.
        int fileSize = (int) NetworkConfig.getInstance().getCacheSizeBytes();
        if (sharedBuffer == null || sharedBuffer.length != fileSize) {
            sharedBuffer = new byte[fileSize];
        }

        return sharedBuffer;
    }

    public byte[] readAssetBytes() throws IOException {
        // Reads the whole asset into memory. available() only sets the starting capacity, and
        // copyStream closes both streams.
        InputStream in = AppContextHolder.getApplication().getAssets().open(emptyPrefix, AssetManager.ACCESS_BUFFER);
        ByteArrayOutputStream out = new ByteArrayOutputStream(in.available());
        copyStream(out, in);
        return out.toByteArray();
    }

    public List<File> listFilesMatching(FilenameFilter filter) {
        ArrayList<File> result = new ArrayList<File>();
        File startDir = getCacheDir();
        // A missing cache directory yields an empty list instead of an error.
        if (startDir.exists()) {
            collectFiles(startDir, result, filter);
        }

        return result;
    }
}
