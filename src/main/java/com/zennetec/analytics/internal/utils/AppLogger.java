package com.zennetec.analytics.internal.utils;

import android.os.Handler;
import android.util.Log;

import com.zennetec.analytics.ExternalLogger;
import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Consolidates the SDK's log statements: level filtering, optional external
 * and remote logging, and dumping logcat to a file on the device.
 */
public final class AppLogger {
    private static long bytesWritten;
    /** When set, every written log line is also appended to the SDK store. */
    private static boolean remoteLoggingEnabled = false;
    private static final int LOG_TIMEOUT_MS = 1000;
    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_ERROR = 3;
    public static final int LEVEL_FATAL = 4;
    public static final String EMPTY_MESSAGE = "";
    private static ExternalLogger externalLogger = null;
    private static DateFormat dateFormat = new SimpleDateFormat(FileUtils.decodeString(""));

    private static Handler handler = null;

    /**
     * Logs a message at the given level if that level is enabled.
     * @param msg String message to be logged.
     */
    public static void logAtLevel(int level, String msg) {
        dispatchLog(msg, null, level, false);
    }

    /** Sets a logger that also receives every written log line. */
    public static void setExternalLogger(ExternalLogger logger) {
        externalLogger = logger;
    }

    /** Enables or disables appending written log lines to the SDK store. */
    public static void setRemoteLogging(boolean remoteLoggingEnabled) {
        AppLogger.remoteLoggingEnabled = remoteLoggingEnabled;
    }

    /**
     * Sets the log level across the SDK. Anything below the log level will be skipped
     * @param level  constant log level. One of {@link AppLogger#LEVEL_DEBUG}, {@link AppLogger#LEVEL_INFO},
     *        {@link AppLogger#LEVEL_WARN}, {@link AppLogger#LEVEL_ERROR}, or {@link AppLogger#LEVEL_FATAL}.
     */
    public static void setLogLevel(int level) {
        SNAnalytics.setLogLevel(level);
    }

    /**
     * Getter for the current log level across the SDK. Anything below the log level will be skipped
     * @return level  constant log level. One of {@link AppLogger#LEVEL_DEBUG}, {@link AppLogger#LEVEL_INFO},
     *        {@link AppLogger#LEVEL_WARN}, {@link AppLogger#LEVEL_ERROR}, or {@link AppLogger#LEVEL_FATAL}.
     */
    public static int getLogLevel() {
        return SNAnalytics.getLogLevel();
    }

    /**
     * Writes a message straight to logcat.
     *
     * @param msg String to log.
     */
    static void logRaw(String msg) {
        Log.i (AppLogger.EMPTY_MESSAGE, msg);
    }

    /**
     * Logs a message at the given level if that level is enabled, always writing it to logcat as a warning.
     * @param msg String message to be logged.
     */
    public static void logAlways(int level, String msg) {
        dispatchLog(msg, null, level, true);
    }

    /**
     * Formats and logs a message only if the given level is enabled.
     * @param format Format of the message to be logged.
     */
    public static void logFormatted(int level, String format, Object... args) {
        if (!shouldLog(level)) {
            return;
        }
        AppLogger.dispatchLog(String.format(format, args), null, level, false);
    }

    /**
     * Combines the two parts into one format and logs it through
     * {@link AppLogger#logFormatted(int, String, Object...)} at {@link AppLogger#LEVEL_INFO}.
     */
    public static void logInfoFormatted(String replacements, String format, Object... args) {
        logFormatted(LEVEL_INFO, String.format(CollectionUtils.decodeString(""), replacements, format), args);
    }

    /** Like {@link #logInfoFormatted(String, String, Object...)}, at
     * {@link #LEVEL_WARN}.
     */
    public static void logWarningFormatted(String replacements, String format, Object... args) {
        logFormatted(LEVEL_WARN, String.format(FileUtils.decodeString(""), replacements, format), args);
    }

    /** Like {@link #logInfoFormatted(String, String, Object...)}, at
     * {@link #LEVEL_ERROR}.
     */
    public static void logErrorFormatted(String replacements, String format, Object... args) {
        logFormatted(LEVEL_ERROR, String.format(CollectionUtils.decodeString(""), replacements, format), args);
    }

    static void flushLogcat() {
        if (!(NetworkConfig.getInstance().getEnabledFeatures().contains(LogFlags.LOGCAT_DUMP))) {
            return;
        }

        try {
            dumpLogcatToFile();
        } catch (Exception ex) {
            ErrorReporter.logException(ex, FileUtils.decodeString(""));
        }
    }

    private static void dumpLogcatToFile() throws Exception {
        String LogcatFilter = FileUtils.decodeString("");
        Process LogProcess = Runtime.getRuntime().exec(LogcatFilter);
        BufferedReader SystemLog = new BufferedReader(new InputStreamReader(LogProcess.getInputStream()));
        String line = null;
        String end_message = String.format(CollectionUtils.decodeString(""), new Date().toString());

        Log.d (AppLogger.EMPTY_MESSAGE, end_message);
        long startTime = Clock.now();
        bytesWritten = 0;
        FileOutputStream writeStream = null;

        try {
            while (Clock.now() - startTime <= LOG_TIMEOUT_MS && (line = SystemLog.readLine()) != null) {
                // read until and EOF is hit or we hit our "end_message" message
                if (line.contains(end_message))
                    break;
                if (writeStream == null) {
                    File logFile = SNAnalytics.getCurrInstanceContext().getStore().getFile(FileUtils.decodeString(""));
                    if (logFile.exists()) {
                        bytesWritten = logFile.length();
                    }
                    writeStream = new FileOutputStream(logFile, true);
                    if (!writeBytes(writeStream, CollectionUtils.decodeString(""))) {
                        break;
                    }
                }
                if (!writeBytes(writeStream, line)) {
                    break;
                }
            }
        } finally {
            if (writeStream != null ) {
                writeStream.close();
            }
            SystemLog.close();
            LogProcess.destroy();
        }
    }

    private static boolean writeBytes(FileOutputStream writeStream, String line) throws Exception {
        byte[] bytes = StringUtils2.toBytes(String.format(CollectionUtils.decodeString(""), line));
        bytesWritten += bytes.length;
        if (bytesWritten >= 1024*1024) {
            return false; // bailing because file is getting too big
        }
        writeStream.write(bytes);
        return true;
    }

    public static void setHandler(Handler handler) {
        AppLogger.handler = handler;
    }

    public static boolean shouldLog(int level) {
        try {
            if (level < SNAnalytics.getLogLevel()) {
                return false;
            }
            if (level == LEVEL_DEBUG) {
                boolean enabled = NetworkConfig.getInstance().getEnabledFeatures().contains(LogFlags.DEBUG_SAMPLING);
                // debug logs are sampled only while debug sampling is enabled
                return !enabled || Clock.now() % 1000 < 200;
            }
            return true;
        } catch (Exception ex) {
            Log.e (AppLogger.EMPTY_MESSAGE, String.format(CollectionUtils.decodeString(""), Log.getStackTraceString(ex)));
            return true;
        }
    }


    private static void dispatchLog(String msg, Exception error, int level, boolean forceWarn) {
        if (!shouldLog(level)) {
            return;
        }
        long now = System.currentTimeMillis();
        String threadInfo = String.format(FileUtils.decodeString(""), Thread.currentThread().getName(), Thread.currentThread().getId());

        Handler inHandler = handler;
        if (inHandler == null) {
            writeLog(msg, error, level, forceWarn, now, threadInfo);
        } else {
            inHandler.post(() -> {
                writeLogOnHandler(msg, error, level, forceWarn, now, threadInfo);
            });
        }
    }

    private static void writeLogOnHandler (String msg, Exception error, int level, boolean forceWarn, long now, String threadInfo) {
        writeLog(msg, error, level, forceWarn, now, threadInfo);
    }

    private static void writeLog (String msg, Exception error, int level, boolean forceWarn, long now, String threadInfo) {
        try {
            if (msg == null) {
                msg = AppLogger.EMPTY_MESSAGE;
            }
            if (error != null) {
                msg = String.format(FileUtils.decodeString(""), msg, Log.getStackTraceString(error));
            }
            msg = String.format(Locale.US, CollectionUtils.decodeString(""), dateFormat.format(new Date(now)), threadInfo, msg);
            ExternalLogger externalLogger_ = externalLogger;
            if (externalLogger_ != null) {
                externalLogger_.log(level, msg);
            }
            if (forceWarn || level >= LEVEL_ERROR) {
                Log.w(AppLogger.EMPTY_MESSAGE, msg);
            } else {
                Log.d(AppLogger.EMPTY_MESSAGE, msg);
            }

            if (remoteLoggingEnabled) {
                SNAnalytics.getCurrInstanceContext().getStore().appendLog(msg);
            }
        } catch (Exception ex) {
            String exStackTrace;
            try {
                exStackTrace = Log.getStackTraceString(ex);
            } catch (Exception ignored) {
                exStackTrace = FileUtils.decodeString("");
            }
            Log.e(AppLogger.EMPTY_MESSAGE, String.format(CollectionUtils.decodeString(""), exStackTrace, msg));
        }
    }
}
