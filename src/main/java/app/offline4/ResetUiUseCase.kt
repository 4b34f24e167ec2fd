/*
 * Returns a lazy Completable that, on the main thread, closes non-tab activities and then
 * refreshes the bottom tabs.
 */
package app.offline4

import android.app.Activity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

class ResetUiUseCase(
    private val bottomTabsController: TabMenuController
) {

    fun resetUi(
        activity: Activity,
        shouldRemainOnCurrentTab: Boolean
    ): Completable =
        Completable.fromAction {
            finishAndResetTabs(activity, shouldRemainOnCurrentTab)
        }.subscribeOn(AndroidSchedulers.mainThread())

    private fun finishAndResetTabs(
        activity: Activity,
        shouldRemainOnCurrentTab: Boolean
    ) {
        // A TabsActivity stays open. Any other activity is finished before the tabs are refreshed.
        if (activity !is TabsActivity) {
            activity.finish()
        }

        // True refreshes only the other tabs. False refreshes all of them and selects index 0.
        if (shouldRemainOnCurrentTab) {
            bottomTabsController.refreshOtherTabs()
        } else {
            bottomTabsController.refreshAllTabs()
            bottomTabsController.selectTab(0)
        }
    }
}
