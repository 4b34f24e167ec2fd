package app.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import logging.AppLogger
import java.util.Objects

/**
 * Custom Tabs를 통해 외부 브라우저를 실행하는 런처.
 */
public open class CustomTabsLauncher : BrowserLauncher {

    /**
     * 알려진 스킴이 없는 URL에 https 스킴을 붙여서 반환한다.
     * http/https/tel/sms/mailto/geo로 시작하는 URL은 변경 없이 반환한다.
     *
     * @param fullUrl 대상 URL
     * @return 완전한 URL
     */
    public fun addSchemeIfMissing(fullUrl: String): String {
        val schemes = listOf("http://", "https://", "tel:", "sms:", "mailto:", "geo:")
        return if (schemes.any { fullUrl.startsWith(it) }) {
            fullUrl
        } else {
            "https://$fullUrl"
        }
    }

    /**
     * 패키지 이름을 이용한 Play Store 인텐트를 생성한다.
     *
     * @param packageName 설치할 앱의 패키지 이름
     */
    public open fun createPlayStoreIntent(packageName: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = "https://play.google.com/store/apps/details?id=$packageName".toUri()
        intent.setPackage("com.android.vending")
        return intent
    }

    /**
     * 전달된 URL을 Custom Tabs로 연다.
     * Custom Tabs를 지원하는 브라우저가 없으면 일반 VIEW 인텐트로 열고,
     * 지정한 브라우저가 선택되지 않으면 그 브라우저의 Play Store 페이지를 연다.
     */
    public override fun openInExternalBrowser(
        context: Context,
        customTabsOptions: CustomTabsOptions?,
        url: String,
        errorString: Int,
        handleAppLinkWithIntent: Boolean,
        externalBrowserPackageName: String
    ) {
        // Null means no installed browser offers a Custom Tabs service for this URL.
        val browserPackage = resolveBrowserPackage(context, url, externalBrowserPackageName)
        if (browserPackage == null) {
            openUrlFallback(context, url, errorString)
        } else {
            // A preferred browser that was not chosen and offers no Custom Tabs service is treated
            // as not installed, so the user is sent to its store page instead of the URL.
            if (externalBrowserPackageName.isNotEmpty() &&
                externalBrowserPackageName != browserPackage &&
                context.packageManager.resolveService(
                    Intent("android.support.customtabs.action.CustomTabsService")
                        .setPackage(externalBrowserPackageName),
                    0
                ) == null
            ) {
                val playStoreIntent = createPlayStoreIntent(externalBrowserPackageName)
                context.startActivity(playStoreIntent)
                return
            }
            // Lets the system pick the handler, so app links open in their app instead of a tab.
            if (handleAppLinkWithIntent) {
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                context.startActivity(intent)
                return
            }
            @Suppress("DEPRECATION")
            val cct = customTabsOptions?.build() ?: CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
            // Pins the tab to the resolved browser so no chooser appears.
            cct.intent.setPackage(browserPackage)
            cct.launchUrl(context, url.toUri())
        }
    }

    /**
     * Custom Tabs를 지원하는 브라우저 패키지를 고른다.
     * 지정한 브라우저가 목록에 있고 특화된 핸들러가 없으면 그 브라우저를,
     * 그렇지 않으면 목록의 첫 번째 브라우저를 반환한다.
     * 지원하는 브라우저가 없으면 null을 반환한다.
     */
    private fun resolveBrowserPackage(
        context: Context,
        url: String,
        externalBrowserPackageName: String?
    ): String? {
        val packageManager = context.packageManager
        val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
        val resolvedActivity = packageManager.resolveActivity(browserIntent, 0)
        var externalBrowser = externalBrowserPackageName
        // Only null falls back to the default handler; an empty string stays empty and later picks
        // the first browser.
        if (externalBrowser == null) {
            externalBrowser = if (resolvedActivity != null) resolvedActivity.activityInfo.packageName else null
        }
        // MATCH_ALL also lists non-default handlers so every browser is checked for Custom Tabs
        // support.
        val urlResolveList = packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_ALL)
        val sortedApplications = mutableListOf<String>()
        for (info in urlResolveList) {
            val customTabServiceIntent = Intent()
            customTabServiceIntent.action = "android.support.customtabs.action.CustomTabsService"
            customTabServiceIntent.setPackage(info.activityInfo.packageName)
            // Only packages exposing a Custom Tabs service are kept, in the order the package
            // manager returned them.
            if (packageManager.resolveService(customTabServiceIntent, 0) != null) {
                sortedApplications.add(info.activityInfo.packageName)
            }
        }
        return if (sortedApplications.isEmpty()) {
            null
        } else if (TextUtils.isEmpty(externalBrowser) ||
            hasSpecializedHandler(context, browserIntent) ||
            !(externalBrowser in sortedApplications)
        ) {
            sortedApplications[0]
        } else {
            externalBrowser
        }
    }

    /**
     * 주어진 intent를 다룰 특화된(specialized) 핸들러가 있는지 조사한다.
     * 만약 특화된 핸들러가 있다면 일반적 intent의 대상이 아니다.(브라우저)
     */
    private fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        try {
            val handlers = context.packageManager.queryIntentActivities(
                intent, PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.isEmpty()) return false
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A filter with both hosts and paths marks a site-specific handler rather than a
                // general browser.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            AppLogger.d("Runtime exception while getting specialized handlers")
        }
        return false
    }

    private fun openUrlFallback(context: Context, externalUrl: String, alertMessageResId: Int) {
        // An empty URL is dropped silently with no toast.
        if (TextUtils.isEmpty(externalUrl)) {
            return
        }
        val externalUrlWithScheme = addSchemeIfMissing(externalUrl)
        val intent = Intent(Intent.ACTION_VIEW, externalUrlWithScheme.toUri())
        Objects.requireNonNull(context, "Context not found.")
        // Checking first avoids ActivityNotFoundException; with no handler the user sees the error
        // message instead.
        if (intent.resolveActivity(context.packageManager) != null) {
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            context.startActivity(intent)
        } else {
            val ct = context
            Toast.makeText(ct, alertMessageResId, Toast.LENGTH_LONG).show()
        }
    }
}
