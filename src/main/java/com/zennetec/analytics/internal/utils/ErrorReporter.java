package com.zennetec.analytics.internal.utils;

import android.util.Log;

import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.valk.AuthSupport;

/**
 * Common reporting of issues in SNAnalytics to the local log and,
 * optionally, to the SDK's remote log.
 */
public final class ErrorReporter {

	public static SdkSessionView externalSink = null;

	private static void reportToSdk(String message,String fmt) {
		try{
			// first check to see if this log should be logged for this session
			LogMode enabled = NetworkConfig.getInstance().getCodec();
			if (enabled != LogMode.NONE) {
				externalSink.getStore().appendLog(String.format(fmt,message));
			}
		} catch (Exception e) {
			AppLogger.logFormatted(AppLogger.LEVEL_ERROR, ComponentFactory.decodeString(""), Log.getStackTraceString(e));
		}
	}

	/** Logs a warning and also reports it to the SDK's remote log. */
	public static void logWarning(String logMessage) {
		AppLogger.logAtLevel(AppLogger.LEVEL_WARN, logMessage);
		reportToSdk(logMessage, AuthSupport.decode(""));
	}

	public static void logException(Throwable t, String logMessage) {
		logThrowable(t, logMessage, false);
	}

	public static void logThrowable(Throwable t, String logMessage, boolean remote) {
		String errorMessage;

		if (logMessage == null) {
			if (t.getMessage() == null) {
				logMessage = "";
			} else {
				logMessage = t.getMessage();
			}
		}

		if (t != null) {
			errorMessage = String.format(AuthSupport.decode(""), logMessage, Log.getStackTraceString(t));
		} else {
			errorMessage = logMessage;
		}
        AppLogger.logAlways(AppLogger.LEVEL_WARN, errorMessage);
		if (remote) {
			reportToSdk(errorMessage,ComponentFactory.decodeString(""));
		}
	}

	public static void logFormattedException(Throwable t, String format, Object... args) {
		String msg = String.format(format, args);
		logThrowable(t, msg, false);
	}

	public static void failWith(String message) throws Exception {
		logException(null, message);
		throw new Exception(String.format(AuthSupport.decode(""), message));
	}
}
