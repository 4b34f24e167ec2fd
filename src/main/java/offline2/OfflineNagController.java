/*
 * Watches an activity's resume events and leads the user to offline settings when the cache state
 * calls for it. The constructor registers one ON_RESUME callback. Each resume either opens
 * settings at once, waits for a tab activity's busy state to clear first, or shows a nag dialog
 * whose positive button opens settings. The observer field is the one piece of mutable state,
 * shared by the callback and removeTabObserver.
 */
package offline2;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.dialogs.BaseAlertDialogFragment;
import app.navigation3.LifecycleDispatcher;
import app.res.ResourceIds3;
import app.res.StyleIds2;
import app.ui2.MenuSource;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.utils.DateTimeUtils;

import logging.Logger;

import offline.CacheManager;

public class OfflineNagController extends LifecycleDispatcher<AppCompatActivity> {

    private Observer<Boolean> observer = null;
    /**
     * May be null, and the resume callback then does nothing.
     */
    private final CacheManager offlineStatus;

    OfflineNagController(AppCompatActivity activity, CacheManager cacheManager) {
        super(activity);
        offlineStatus = cacheManager;

        addCallback(Lifecycle.Event.ON_RESUME, resumedActivity -> {
            if (offlineStatus == null) {
                return;
            }

            // hasExpired takes priority: when it is true, the nag dialog is never shown on this
            // resume, because the branch returns before the isExpired check.
            if (offlineStatus.hasExpired()) {
                if (resumedActivity instanceof TabsActivity) {
                    // Only one observer is kept. Any earlier observer is removed before a later
                    // resume overwrites the field.
                    removeTabObserver(resumedActivity);
                    // The observer reacts to each busy-state value. Observing with the activity as
                    // lifecycle owner lets LiveData drop it when the activity is destroyed.
                    observer = expired ->
                            onTabVisibilityChanged(resumedActivity, expired);
                    ((TabsActivity) resumedActivity).getBusyState().observe(resumedActivity, observer);
                } else if (resumedActivity instanceof SingleTabActivity) {
                    // A SingleTabActivity opens settings at once; activities of neither type are
                    // left alone.
                    openOfflineSettings(resumedActivity);
                }
                return;
            }

            // Reached only when hasExpired is false. getRemainingTime is read before resetExpiry,
            // so the dialog shows the time from before the reset.
            if (offlineStatus.isExpired()) {
                showNagDialog(resumedActivity, offlineStatus.getRemainingTime());
                offlineStatus.resetExpiry();
            }
        });
    }

    /**
     * Returns null for activities that are not MenuSource, and callers then log instead of
     * navigating.
     */
    private ScreenStack findStackManager(AppCompatActivity activity) {
        return activity instanceof MenuSource ? ((MenuSource) activity).getMenuProvider().get() : null;
    }

    private void onTabVisibilityChanged(AppCompatActivity activity, Boolean expired) {
        // Settings open on the first false value, once the tab activity stops reporting busy. The
        // observer is then removed so later changes don't push the screen again.
        if (!expired) {
            openOfflineSettings(activity);
            removeTabObserver(activity);
        }
    }

    /**
     * Casts to TabsActivity, so only tab activities may be passed in. The field stays set after
     * removal, and the next resume replaces it.
     */
    private void removeTabObserver(AppCompatActivity activity) {
        if (observer != null) {
            ((TabsActivity) activity).getBusyState().removeObserver(observer);
        }
    }

    private void showNagDialog(AppCompatActivity activity, long remainingTime) {
        String timeLeft = DateTimeUtils.formatDuration(remainingTime, activity.getResources(), true, activity.getString(ResourceIds3.base_units_days));
        NagDialogFragment.newInstance(activity.getString(ResourceIds3.base_label_warning)
                        , activity.getString(ResourceIds3.offline_nag_message, timeLeft)
                        , activity.getString(ResourceIds3.offline_nag_settings)
                        , activity.getString(ResourceIds3.offline__cache_keep))
                .show(activity.getSupportFragmentManager(), "nag_tag");
    }

    private void openOfflineSettings(AppCompatActivity activity) {
        ScreenStack stackManager = findStackManager(activity);
        if (stackManager != null) {
            stackManager.push(OfflineSettingsFragment.destinationScreen());
        } else {
            Logger.log("fragment stack manager is null when opening offline settings fragment");
        }
    }

    public static class NagDialogFragment extends BaseAlertDialogFragment {
        public static NagDialogFragment newInstance(String title, String message, String positiveButtonText, String negativeButtonText) {
            NagDialogFragment fragment = new NagDialogFragment();
            fragment.configure(title, message, positiveButtonText, negativeButtonText, StyleIds2.NagDialogTheme);
            return fragment;
        }

        @Override
        protected void onPositiveClick(DialogInterface dialog, int which) {
            super.onPositiveClick(dialog, which);
            openOfflineSettings();
        }

        private void openOfflineSettings() {
            ScreenStack stackManager = findStackManager();
            if (stackManager != null) {
                stackManager.push(OfflineSettingsFragment.destinationScreen());
            } else {
                Logger.log("fragment stack manager is null when opening offline settings fragment");
            }
        }

        private ScreenStack findStackManager() {
            return getActivity() instanceof MenuSource ? ((MenuSource) getActivity()).getMenuProvider().get() : null;
        }
    }
}
