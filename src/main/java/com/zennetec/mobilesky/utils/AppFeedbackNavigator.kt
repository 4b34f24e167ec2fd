/*
 * Decides when to prompt for app feedback, and opens the error dialog and the store listing. A
 * launch counter kept in AppPreferences is advanced by shouldShowFeedback until it reaches
 * MAX_LAUNCH_COUNT, and at that point the method returns true. showFeedbackPrompt then shows the
 * dialog and sets the counter to -1, so later checks neither prompt nor count. The store-install
 * check reads the PackageManager once and caches the answer in a field.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dialogs.FeedbackDialogFragment
import app.dialogs.TaskStackDialogFragment
import app.request.DeepLinkLauncher
import app.res.ResourceIds3

class AppFeedbackNavigator(private val appPreferenceManager: AppPreferences, private val mobileAppDeepLinkUtil: DeepLinkLauncher) {
    /**
     * Null until the first check made with a non-null context, and from then on it holds the
     * cached answer.
     */
    private var installedFromStore: Boolean? = null

    private val launchCount: Int
        get() = appPreferenceManager.countDownForFeedbackPrompt

    private fun isInstalledFromStore(context: Context?): Boolean {
        // A null context returns false without caching, so a later call that has a context still
        // does the lookup.
        return installedFromStore ?: run {
            context?.let {
                var isFromStore = false
                val installerPackage = it.packageManager.getInstallerPackageName(it.packageName)
                val requestorStoreName = it.getString(ResourceIds3.playstore_app_name)
                // The installer package name is compared with a string resource, not with a fixed
                // literal.
                if (installerPackage == requestorStoreName) {
                    isFromStore = true
                }
                installedFromStore = isFromStore
                isFromStore
            } ?: false
        }
    }

    fun isFulfillerBuild(): Boolean {
        return APPLICATION_ID == "com.zennetec.requestor" || APPLICATION_ID == "com.zennetec.fulfiller"
    }

    fun showErrorDialog(activity: FragmentActivity) {
        val errorTitle = activity.getString(ResourceIds3.fulfiller_download_error_title)
        val errorMessage = activity.getString(ResourceIds3.fulfiller_download_error_message)
        // The dialog is added under the tag "ERROR" in the activity's fragment manager.
        TaskStackDialogFragment.newInstance(errorTitle, errorMessage)
            .show(activity.supportFragmentManager, "ERROR")
    }

    fun launchFulfillerApp(activity: FragmentActivity) {
        openFulfillerApp(activity)
    }

    fun shouldShowFeedback(context: Context?): Boolean {
        var shouldShow = false
        if (isFulfillerBuild() && isInstalledFromStore(context)) {
            val launchCount = launchCount
            // Example: a counter of 0 is stored as 1, the next call stores 2, and the call after
            // that returns true. The counter is not reset here, so the result stays true until
            // showFeedbackPrompt runs. Negative values such as -1 match neither branch.
            if (launchCount == MAX_LAUNCH_COUNT) {
                shouldShow = true
            } else if (launchCount >= 0 && launchCount < MAX_LAUNCH_COUNT) {
                appPreferenceManager.countDownForFeedbackPrompt = launchCount + 1
            }
        }
        return shouldShow
    }

    fun showFeedbackPrompt(activity: FragmentActivity?) {
        // With a null activity neither the dialog nor the counter reset happens.
        activity?.let {
            showFeedbackDialog(it)
            // reset it so the user will not be asked for feedback for the next sessions
            appPreferenceManager.countDownForFeedbackPrompt = -1
        }
    }

    private fun showFeedbackDialog(activity: FragmentActivity) {
        val feedbackFragment = FeedbackDialogFragment.newInstance(activity)
        feedbackFragment.show(activity.supportFragmentManager, "AppFeedbackDialogFragment")
    }

    private fun openFulfillerApp(activity: FragmentActivity) {
        // Opens the store listing for APPLICATION_ID through the deep-link launcher.
        mobileAppDeepLinkUtil.openPlayStore(activity, APPLICATION_ID)
    }

    companion object {
        private const val MAX_LAUNCH_COUNT = 2
        private const val APPLICATION_ID = "com.zennetec.public.examplecorp.fulfiller"
    }
}
