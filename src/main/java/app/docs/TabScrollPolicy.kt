/*
 * Decides whether a pager's current tab may scroll, based on the selected template's type and
 * offline state.
 */
package app.docs

import androidx.viewpager.widget.PagerAdapter

import app.res.OfflineModeManager

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

class TabScrollPolicy {
    fun canScroll(pagerAdapter: PagerAdapter?, selectedTabPosition: Int, offlineModeTracker: OfflineModeManager, isWebViewScrolledToTop: Boolean): Boolean {
        // Any other adapter type, or none, never allows scrolling.
        if (pagerAdapter == null || pagerAdapter !is TemplatePagerAdapter) {
            return false
        } else {
            val templateType = pagerAdapter.getModel(selectedTabPosition)?.templateType
            // A missing model or type gives null, which falls through to the offline-only check.
            val hasExternalUrl = templateType?.let { it is TemplateType && it == TemplateType.URL }
            // For example, a URL tab that is online but whose web view is scrolled down returns
            // false.
            return if (hasExternalUrl == true) { !offlineModeTracker.isOffline() && isWebViewScrolledToTop }
            else { !offlineModeTracker.isOffline() }
        }
    }
}
