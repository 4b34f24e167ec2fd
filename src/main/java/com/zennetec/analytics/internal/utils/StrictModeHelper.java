/*
 * Installs StrictMode thread and VM policies that turn on every detection and log each violation.
 * Thread violations also flash the screen.
 */
package com.zennetec.analytics.internal.utils;

import android.annotation.TargetApi;
import android.os.StrictMode;

public final class StrictModeHelper
{
	private StrictModeHelper()
	{
	}

	/**
	 * Turns on StrictMode detection with logging for the thread and VM policies
	 */
	@TargetApi(11)
	public static void enableStrictMode()
	{
		StrictMode.ThreadPolicy.Builder threadPolicy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog();

		StrictMode.VmPolicy.Builder vmPolicy = new StrictMode.VmPolicy.Builder().detectAll().penaltyLog();

		// Non-SDK API use is permitted here, yet it is also detected and logged.
		vmPolicy.permitNonSdkApiUsage().detectNonSdkApiUsage().penaltyLog();

		threadPolicy.penaltyFlashScreen();

		StrictMode.setThreadPolicy(threadPolicy.build());

		StrictMode.setVmPolicy(vmPolicy.build());
	}
}
